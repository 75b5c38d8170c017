/*
 * onCreate reads the circle and the optional hint and topic extras, then wires the place, topic
 * and camera rows to pickers whose answers come back through onActivityResult under separate
 * request codes and fill topic, address, lat, lng, media and mediatype. send() checks the text,
 * uploads the media if there is any, and only then calls post(), which sends every field, empty
 * defaults included, and fires the reload event before closing. Without a picked place, address is
 * empty and lat and lng are 0.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent;

/**
 * Writes a show post to a circle (link key "showPost", extras "circle_id", "hint", "topicTitle",
 * "latitude" and "longitude"): its text, a place picked with {@link SearchPositionActivity} and a
 * topic picked (or made) with {@link SearchTopicActivity}, and a photo or video from the camera
 * ({@link net.duohuo.magappx.video.videorecord.ShotVideoActivity}). Sending uploads the photo or
 * video (uploader type "1" or "2", as the camera's mediatype), posts it with the upload's aid as
 * "pics" or "video" and tells the lists ("show_post") to reload.
 */
public class ShowPostActivity extends MagBaseActivity {
    /**
     * Request codes that route each picker's result to its branch in onActivityResult.
     */
    private static final int code_position = 0x3401;
    private static final int code_topic = 0x3402;
    private static final int code_shot = 0x3403;

    EditText contentV;
    TextView positionV;
    TextView topicV;
    TextView mediaV;
    FrescoImageView mediaPicV;
    /** The photo or video file from the camera, null if none; mediatype 1 photo, 2 video. */
    String media;
    /**
     * 0 until the camera returns, so a post without media sends its empty aid as "pics".
     */
    int mediatype;
    String circleId;
    /**
     * Empty until a topic is set, and sent as such.
     */
    String topic = "";
    String address = "";
    double lat;
    double lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_post_activity);
        setTitle("发布");
        circleId = getIntent().getStringExtra("circle_id");
        contentV = (EditText) findViewById(net.duohuo.core.R.id.content);
        positionV = (TextView) findViewById(R.id.position);
        topicV = (TextView) findViewById(R.id.topic);
        mediaV = (TextView) findViewById(R.id.media);
        mediaPicV = (FrescoImageView) findViewById(R.id.media_pic);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("hint"))) {
            contentV.setHint(getIntent().getStringExtra("hint"));
        }
        // A topicTitle extra preselects the topic; a missing one shows the prompt.
        setTopic(getIntent().getStringExtra("topicTitle"));
        positionV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchPositionActivity.class);
                // The start coordinates come as strings in this page's extras; number() turns
                // missing or bad ones into 0.
                intent.putExtra("latitude", number(getIntent().getStringExtra("latitude")));
                intent.putExtra("longitude", number(getIntent().getStringExtra("longitude")));
                startActivityForResult(intent, code_position);
            }
        });
        topicV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen or typed topic comes back under code_topic in the "name" extra.
                UrlSchemeProxy.search_topic(getActivity()).circle_id(circleId).isInput("yes").goForResult(code_topic);
            }
        });
        mediaV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.seniorShortVideo(getActivity()).goForResult(code_shot);
            }
        });
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /**
     * Parses text as a double and gives 0 when it is null or not a number: "31.2" gives 31.2, and
     * null gives 0.
     */
    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The topic, without the # marks a new one comes with. */
    private void setTopic(String name) {
        // Every # is stripped, so "#abc#" and "abc" both give topic abc, shown as "#abc#"; null or
        // an empty result shows the prompt.
        topic = name == null ? "" : name.replace("#", "");
        topicV.setText(topic.isEmpty() ? "选择话题" : "#" + topic + "#");
    }

    void send() {
        // Trimmed, so text made only of spaces counts as empty.
        final String content = contentV.getText().toString().trim();
        if (content.isEmpty()) {
            showToast("请输入内容");
            return;
        }
        // Without media nothing is uploaded, and post() gets an empty aid.
        if (media == null) {
            post(content, "");
            return;
        }
        RichContent.Pic file = new RichContent.Pic();
        file.url = media;
        file.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                post(content, pic.aid);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                showToast(TextUtils.isEmpty(pic.customErrorMsg) ? "上传失败" : pic.customErrorMsg);
            }
        });
        // The uploader is chosen by mediatype as a string, "1" or "2"; post() runs only from the
        // success callback, so a failed upload sends nothing and the page stays open.
        FileUploaderUtil.getFileUploader(String.valueOf(mediatype), file).uploadPic(file);
    }

    /** Posts the text with the uploaded photo or video (aid; "" for none). */
    private void post(String content, String aid) {
        // mediatype 2 sends the aid as "video"; any other value sends it as "pics".
        Net.url(API.Show.show_post).param("circle_id", circleId).param("content", content).param("topic", topic)
                .param(mediatype == 2 ? "video" : "pics", aid)
                .param("address", address).param("lat", lat).param("lng", lng).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                showToast("发布成功");
                // Fired only after a successful post and before finish, so the lists listening for
                // it reload.
                Ioc.get(EventBus.class).fireEvent(API.Event.show_post);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier choice in place.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == code_position) {
            address = data.getStringExtra("address");
            // Missing coordinates default to 0.
            lat = data.getDoubleExtra("lat", 0);
            lng = data.getDoubleExtra("lng", 0);
            positionV.setText(address);
        } else if (requestCode == code_topic) {
            setTopic(data.getStringExtra("name"));
        } else if (requestCode == code_shot) {
            media = data.getStringExtra("result");
            // A result without mediatype counts as a photo.
            mediatype = data.getIntExtra("mediatype", 1);
            // duration is in milliseconds: "15300" shows as 15.3 seconds, with one decimal under
            // the China locale.
            mediaV.setText(mediatype == 2 ? String.format(Locale.CHINA, "视频 %.1f秒", number(data.getStringExtra("duration")) / 1000) : "照片");
            mediaPicV.setVisibility(View.VISIBLE);
            // The preview shows from the local file, before anything is uploaded.
            mediaPicV.loadLocalImage(media, R.color.image_def);
        }
    }
}
