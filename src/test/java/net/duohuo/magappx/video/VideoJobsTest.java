/*
 * End-to-end Robolectric tests of the video features: playback in the detail and full-screen
 * players, comments and replies, a paid video bought through its pay page, search, the video home
 * tab and album list, saving and deleting a downloaded video, and recording or picking, editing
 * and trimming a clip. Each test sets up its data on the fake server, launches the app and follows
 * the activities it starts. Screens started for a result are built by hand from the intent that
 * startedForResult finds. Their results are then fed back with receiveResult, doing the system's
 * part. The player is scripted by VideoTestCase, where every source lasts 20 s and failAt picks
 * one to fail, while recorded and RecorderShadow make recorded or picked files readable to
 * Robolectric's media extractor shadow.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.CamcorderProfile;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

import localserver.User;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.video.fragment.VideoGridFragment;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.util.VideoPlayNumCount;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videorecord.ShotVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

public class VideoJobsTest extends VideoTestCase {

    /**
     * Reads the full-screen player's returned result: the "obj" extra is JSON, and its speed field
     * is the value the tests check. That value is at least 3000 after three seconds of play, and
     * -10086 once playback has run past the 20 s end.
     */
    static int speed(Activity full) {
        return JSONObject.parseObject(shadowOf(full).getResultIntent().getStringExtra("obj")).getIntValue("speed");
    }

    @Test
    public void aVideoPlaysAndGoesOnInFullScreenWhichRetriesAndHandsBackWhereItEnded() {
        int id = server.searchVideo.video("春游", 0, 20, 0);
        IndexTabActivity main = launch();
        UrlSchemeProxy.videoContent(main).contentId(id).go();
        VideoDetailActivity detail = follow(main, VideoDetailActivity.class);
        // A video made with 0 as its second argument shows no pay box. The paid test uses 12,
        // which appears on its purchase button.
        waitUntil(() -> detail.detail != null);
        assertEquals(View.GONE, detail.vipBoxV.getVisibility());
        click(detail, R.id.play_icon);
        idle(2000);
        // After 2000 ms of looper time, both position and seek bar must have reached 1500, a 500
        // ms margin below the idle time.
        assertTrue(detail.videoView.getCurrentPosition() >= 1500 && detail.seekBar.getProgress() >= 1500);

        // full screen (it sets the source twice and plays the second): that fails, the retry plays to the end
        failAt = opened + 1;
        click(detail, R.id.full_screen_image);
        Intent started = startedForResult(detail, VideoPlayFullScreenActivity.class);
        // The full-screen activity is built from the captured intent, so its result can be handed
        // to detail afterwards.
        VideoPlayFullScreenActivity full = Robolectric.buildActivity(VideoPlayFullScreenActivity.class, started).setup().get();
        idle(1000);
        // The error fires 500 ms in, so after 1000 ms the failure toast is up. play_textview
        // retries with a new source, which plays because failAt matches only one count.
        assertEquals(View.VISIBLE, full.videoToastV.getVisibility());
        click(full, R.id.play_textview);
        assertEquals(View.GONE, full.videoToastV.getVisibility());
        // 21000 ms runs the 20 s source past its end.
        idle(21000);
        assertEquals(-10086, speed(full));
        // Once detail receives the finished result, it shows its play-again view.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, shadowOf(full).getResultIntent());
        assertEquals(View.VISIBLE, detail.playAgainV.getVisibility());

        // closed while playing, it hands back where it was
        main.startActivity(new Intent(main, VideoPlayFullScreenActivity.class).putExtra("videoPath", detail.videoPath));
        VideoPlayFullScreenActivity closed = follow(main, VideoPlayFullScreenActivity.class);
        idle(3000);
        click(closed, R.id.finish_view);
        // After 3000 ms of play, the returned speed is at least the 3000 played.
        assertTrue(closed.isFinishing() && speed(closed) >= 3000);
    }

    @Test
    public void aLoggedInUserCommentsOnAVideoAndAnswersAComment() {
        server.addUser("alice", "pw");
        int id = server.searchVideo.video("春游", 0, 20, 0);
        IndexTabActivity main = launch();
        // Uses the raw scheme URL instead of UrlSchemeProxy, so the detail is reached through the
        // app's URL handling.
        UrlScheme.toUrl(main, "community://videoContent?contentId=" + id);
        VideoDetailActivity detail = follow(main, VideoDetailActivity.class);
        // Commenting prompts a login, which logIn answers before the comment screen is caught
        // below.
        click(detail, R.id.comment);
        logIn(detail, "alice", "pw");
        comment(detail, "真美");
        waitUntil(() -> detail.adapter.getCount() == 1);

        // Tapping the first row's item_view starts a reply to alice's comment. The next comment
        // screen shows that target in its hint.
        tap(row(detail.listview, 0), R.id.item_view);
        assertEquals("回复 alice", ((EditText) comment(detail, "谢谢").findViewById(R.id.contentV)).getHint().toString());
        waitUntil(() -> detail.adapter.getCount() == 2);
        // The answer is listed first and carries the comment it replies to under reply.
        JSONObject answer = (JSONObject) detail.adapter.getItem(0);
        assertEquals("谢谢", answer.getString("content"));
        assertEquals("真美", answer.getJSONObject("reply").getString("content"));
    }

    /** Writes text in the comment screen the detail opened and hands its result back. */
    CommentActivity comment(VideoDetailActivity detail, String text) {
        Intent started = startedForResult(detail, CommentActivity.class);
        // Built by hand from the detail's intent so its result can be handed back to detail.
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, started).setup().get();
        ((EditText) comment.findViewById(R.id.contentV)).setText(text);
        click(comment, R.id.navi_action_text);
        waitUntil(comment::isFinishing);
        // Only the result code is passed back, with null data.
        shadowOf(detail).receiveResult(started, shadowOf(comment).getResultCode(), null);
        return comment;
    }

    @Test
    public void aPaidVideoOffersATrialAndPlaysOnceBoughtThroughItsPayPage() {
        User bob = server.addUser("bob", "pw");
        // The 12 appears on the purchase button and the 3 gives the trial tested below. The checks
        // test, made with 0, has no trial button.
        int id = server.searchVideo.video("大片", 12, 600, 3);
        IndexTabActivity main = launch();
        UrlSchemeProxy.videoContent(main).contentId(id).go();
        // Built through a controller instead of followed, so the lifecycle can be cycled after the
        // purchase.
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        VideoDetailActivity detail = controller.get();
        waitUntil(() -> detail.detail != null);
        assertEquals(View.VISIBLE, detail.vipBoxV.getVisibility());
        assertEquals("12金币购买", detail.purchaseV.getText().toString());
        assertEquals(View.VISIBLE, detail.vipOpeningV.getVisibility());

        // the trial plays three seconds, then the pay box comes back
        click(detail, R.id.try_see);
        assertEquals(View.GONE, detail.vipBoxV.getVisibility());
        // 4000 ms covers the three-second trial plus a margin, after which the pay box is back.
        idle(4000);
        assertEquals(View.VISIBLE, detail.vipBoxV.getVisibility());

        click(detail, R.id.purchase);
        logIn(detail, "bob", "pw");
        // The pay page's URL is read from the web activity and then called directly.
        String page = follow(detail, BaseWebActivity.class).getIntent().getStringExtra("url");
        // With no balance set, the page answers code 200001. After a balance of 12, exactly the
        // price, the same page succeeds.
        assertEquals("200001", visit(page).code());
        server.searchVideo.balances.put(bob.id, 12);
        assertTrue(visit(page).success());
        // Cycles detail through pause, stop, restart, start and resume, as on coming back from the
        // pay page. The box is expected to hide after that.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> detail.vipBoxV.getVisibility() == View.GONE);
        click(detail, R.id.play_icon);
        idle(5000);
        // 5000 ms of play runs beyond the three-second trial, with a 500 ms margin.
        assertTrue(detail.videoView.getCurrentPosition() >= 4500);
    }

    @Test
    public void theVideoSearchShowsTheMostPlayedVideosFirstOrThoseMatchingTheWords() {
        // The third argument is shown as a length: 120 is listed as 02:00 and, in the home test,
        // 65 as 01:05.
        int spring = server.searchVideo.video("春游记", 0, 120, 0);
        // Counting one play for the second video puts it first in the list, above the video made
        // earlier.
        VideoPlayNumCount.videoPlayNumCount(String.valueOf(server.searchVideo.video("秋游", 0, 60, 0)));
        IndexTabActivity main = launch();
        UrlSchemeProxy.videoSearch(main).go();
        VideoSearchActivity search = follow(main, VideoSearchActivity.class);
        // With no words typed, the list shows both videos as recommendations.
        waitUntil(() -> rows(search.listView) == 2);
        assertEquals("秋游", text(row(search.listView, 0), net.duohuo.core.R.id.title));

        search.shortSearchEdit.setText("春");
        // Clicking short_search_cancel runs the search for the typed word.
        click(search, R.id.short_search_cancel);
        waitUntil(() -> rows(search.listView) == 1);
        assertEquals("与“春”相关的", search.reecommendTitleV.getText().toString());
        View found = row(search.listView, 0);
        assertEquals("02:00", text(found, R.id.video_time));
        tap(found, R.id.item);
        // Tapping a row starts an activity whose contentId is the video's id as a string.
        assertEquals(String.valueOf(spring), shadowOf(search).getNextStartedActivity().getStringExtra("contentId"));

        search.shortSearchEdit.setText("冬");
        click(search, R.id.short_search_cancel);
        // No title holds 冬, so the list empties and its empty view shows. search_clear then brings
        // back both recommendations.
        waitUntil(() -> rows(search.listView) == 0);
        assertEquals(View.VISIBLE, search.listView.getEmptyView().getVisibility());
        click(search, R.id.search_clear);
        waitUntil(() -> rows(search.listView) == 2);
        assertEquals("推荐视频", search.reecommendTitleV.getText().toString());
    }

    @Test
    public void theVideoHomeShowsItsToolsAndAlbumsAndTheAlbumListOpensEach() {
        server.addUser("alice", "pw");
        // Four 65-second videos, all placed in one album below.
        Integer[] ids = new Integer[4];
        for (int i = 0; i < 4; i++) {
            ids[i] = server.searchVideo.video("片" + i, 0, 65, 0);
        }
        int album = server.searchVideo.album("旅行", "在路上", ids);
        JSONObject tab = new JSONObject();
        tab.put("title", "视频");
        tab.put("link", "community://videoHome");
        // Makes the video home the only tab, so the tab_content fragment's view is the video list.
        server.config("tabs", new JSONArray(java.util.Collections.singletonList(tab)));
        // Circle id 5 here comes back as circle_id on the post screen opened from the tools.
        server.config("jump_to_circle", "{\"id\":\"5\",\"name\":\"旅行圈\"}");
        IndexTabActivity main = launch();
        ListView list = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.tab_content).getView();
        waitUntil(() -> rows(list) == 1);
        View block = row(list, 0);
        assertEquals("旅行", text(block, net.duohuo.core.R.id.title));
        assertEquals("01:05", text(block, R.id.pic_right_duration));
        // pic_left_title shows 片1, the video at ids[1], and tapping pic_small_left opens that id.
        assertEquals("片1", text(block, R.id.pic_left_title));
        tap(block, R.id.pic_small_left);
        assertEquals(String.valueOf(ids[1]), shadowOf(main).getNextStartedActivity().getStringExtra("contentId"));
        tap(block, R.id.album);
        assertEquals(String.valueOf(album), shadowOf(main).getNextStartedActivity().getStringExtra("albumId"));

        // The tools row is the last header, so its child index is the header count minus one, less
        // the first visible position.
        View tools = list.getChildAt(list.getHeaderViewsCount() - 1 - list.getFirstVisiblePosition());
        tap(tools, R.id.search);
        assertEquals(VideoSearchActivity.class.getName(), startedClass(main));
        tap(tools, R.id.history);
        assertEquals(WatchVideoRecordActivity.class.getName(), startedClass(main));
        // The record tool asks for a login, then starts a post screen for a result, set to the
        // configured circle and to adding a video from the camera.
        tap(tools, R.id.recode);
        logIn(main, "alice", "pw");
        Intent post = startedForResult(main, ShowPostActivity.class);
        assertEquals("5", post.getStringExtra("circle_id"));
        assertEquals("true", post.getStringExtra("addVideoFromCamera"));

        UrlScheme.toUrl(main, "community://videoAlbumList");
        AllVideoAlbumActivity albums = follow(main, AllVideoAlbumActivity.class);
        // The album list is the first child of navi_content.
        ListView albumList = (ListView) ((ViewGroup) albums.findViewById(R.id.navi_content)).getChildAt(0);
        waitUntil(() -> rows(albumList) == 1);
        assertEquals("在路上", text(row(albumList, 0), R.id.des));
        tap(row(albumList, 0), R.id.item);
        Intent open = shadowOf(albums).getNextStartedActivity();
        assertEquals(VideoAlbumListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(album), open.getStringExtra("albumId"));
    }

    @Test
    public void aVideoPictureIsDownloadedAndPlayedSavedOnALongPressAndDeletedWhenAsked() {
        server.searchVideo.video("春游", 0, 20, 0);
        String url = "http://app.example/media/video1.mp4";
        IndexTabActivity main = launch();
        main.startActivity(new Intent(main, VideoPicActivity.class).putExtra("url", url));
        VideoPicActivity pic = follow(main, VideoPicActivity.class);
        // opened reaches 1 once the downloaded video has been handed to the player.
        waitUntil(() -> opened == 1);
        pic.findViewById(R.id.videoPicView).performLongClick();
        tapText("保存视频");
        waitUntil(() -> "保存成功".equals(toast()));
        // The saved copy is named from the MD5 of the source URL and placed under DCIM/Camera.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/VIDEO_" + MD5Encoder.encode(url) + ".mp4").exists());

        // With isDelete set to "1", the action icon asks to delete, and confirming finishes the
        // screen with RESULT_OK.
        main.startActivity(new Intent(main, VideoPicActivity.class).putExtra("url", url).putExtra("isDelete", "1"));
        VideoPicActivity delete = follow(main, VideoPicActivity.class);
        click(delete, R.id.navi_action_icon);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());
        assertTrue(delete.isFinishing());
    }

    /** A video file with one track, as the media stand-ins read it. */
    static void recorded(String path) {
        // Registers one 640x360 AVC track with 64 bytes of sample data for path, so a
        // MediaExtractor opened on it finds a video track.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createVideoFormat("video/avc", 640, 360), new byte[64]);
    }

    /** The camera's recorder: the media stand-ins read what it records. */
    @Implements(MediaRecorder.class)
    public static class RecorderShadow extends ShadowMediaRecorder {
        /**
         * Starts recording as the base shadow does, then registers the output path. Later steps
         * that read the recording then find a track.
         */
        @Implementation
        @Override
        protected void start() {
            super.start();
            recorded(getOutputPath());
        }
    }

    /**
     * The Config annotation is written out in full because Config in this file names the app's own
     * class. It installs RecorderShadow for this test only.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = RecorderShadow.class)
    public void aShortVideoIsRecordedJoinedGivenAFilterAndMusicAndSaved() {
        server.searchVideo.track("轻音乐");
        server.config("globalCirlceSeniorShootVoice", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // A high-quality profile for camera 0 lets the shot screen set up its recorder.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(10, 2, 2, 3000000, 30, 1280, 720, 3, 96000, 44100, 2, 1));
        IndexTabActivity main = launch();
        UrlSchemeProxy.seniorShortVideo(main).go();
        ShotVideoActivity shot = follow(main, ShotVideoActivity.class);
        View shutter = shot.findViewById(R.id.video_camera_slider);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Held for 2800 ms, after which the shot timer reads 2.5秒, long enough for concat to
        // accept.
        idle(2800);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // A short idle lets the release update the time label before it is read.
        idle(10);
        assertEquals("2.5秒", text(shot.getWindow().getDecorView(), R.id.shot_time));
        click(shot, R.id.concat);
        // Concat starts the preview for a result. The preview is built by hand so its result can
        // be returned to shot.
        Intent started = startedForResult(shot, VideoPreviewActivity.class);
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, started).setup().get();
        click(preview, R.id.filter_text);
        tapText("暖色");
        assertEquals("warm", preview.name);
        click(preview, R.id.music_text);
        tapText("轻音乐");
        // Waits until the chosen track's file is the one file in MUSIC_DIR.
        waitUntil(() -> new File(Config.MUSIC_DIR).list().length == 1);
        click(preview, R.id.next);
        waitUntil(preview::isFinishing);
        // Once shot receives preview's result, it finishes with the edited file path and mediatype
        // 2.
        shadowOf(shot).receiveResult(started, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertTrue(shot.isFinishing());
        assertEquals(Config.EDITED_FILE_PATH, shadowOf(shot).getResultIntent().getStringExtra("result"));
        assertEquals(2, shadowOf(shot).getResultIntent().getIntExtra("mediatype", 0));
    }

    @Test
    public void aPickedVideoShowsItsOriginalSizeAndIsTrimmed() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Worked number: 1572864 bytes is 1.5 × 1048576, which the transcode screen shows as
            // 1.50M.
            out.write(new byte[1572864]);
        }
        recorded(video.getPath());
        // An 8000 ms duration. Trimming from 2000 leaves the 6000 checked at the end.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        IndexTabActivity main = launch();
        UrlSchemeProxy.seniorShortVideo(main).go();
        ShotVideoActivity shot = follow(main, ShotVideoActivity.class);
        click(shot, R.id.iv_photo);
        // The album pick is answered with a JSON array holding the one path, which sends shot on
        // to the transcode screen.
        shadowOf(shot).receiveResult(startedForResult(shot, PicPickAlbumActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("result", "[\"" + video.getPath() + "\"]"));
        Intent started = startedForResult(shot, VideoTranscodeActivity.class);
        VideoTranscodeActivity transcode = Robolectric.buildActivity(VideoTranscodeActivity.class, started).setup().get();
        // Selecting radioButton_male is what puts the file size into the original-size label.
        click(transcode, R.id.radioButton_male);
        assertEquals("原视频(1.50M)", transcode.radioButton.getText().toString());

        click(transcode, R.id.video_trim);
        Intent trimming = startedForResult(transcode, VideoTrimActivity.class);
        VideoTrimActivity trim = Robolectric.buildActivity(VideoTrimActivity.class, trimming).setup().get();
        ((SeekBar) trim.findViewById(R.id.begin_bar)).setProgress(2000);
        click(trim, R.id.navi_action_text);
        waitUntil(trim::isFinishing);
        // Results go back innermost first, trim to transcode, then transcode to shot.
        shadowOf(transcode).receiveResult(trimming, Activity.RESULT_OK, shadowOf(trim).getResultIntent());
        shadowOf(shot).receiveResult(started, Activity.RESULT_OK, shadowOf(transcode).getResultIntent());
        assertEquals(Config.TRIM_FILE_PATH, shadowOf(shot).getResultIntent().getStringExtra("result"));
        assertEquals("6000", shadowOf(shot).getResultIntent().getStringExtra("duration"));
    }
}
