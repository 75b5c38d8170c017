/*
 * Shows a bar of video entry points: search, watch history and a record button. The record button
 * is visible only when SiteConfig has a jump_to_circle value. Tapping it first goes through login,
 * then reads a circle id and name from that value as JSON and opens the post screen with camera
 * video turned on and that circle preset. The bar binds no data.
 */
package net.duohuo.magappx.video.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.UserApi;

public class VideoToolsDataView extends DataView<Object> {

    public VideoToolsDataView(Context context) {
        super(context);
        View rootV = LayoutInflater.from(context).inflate(R.layout.dataview_video_tool, null);
        setView(rootV);

        // Visibility is decided once, at construction. A later change to jump_to_circle does not
        // show or hide the button.
        if (TextUtils.isEmpty(Ioc.get(SiteConfig.class).jump_to_circle)) {
            rootV.findViewById(R.id.recode).setVisibility(View.GONE);
        } else {
            rootV.findViewById(R.id.recode).setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.search)
    public void toSearch() {
        UrlSchemeProxy.videoSearch(getContext()).go();
    }

    @OnClick(R.id.history)
    public void toHistory() {
        UrlSchemeProxy.videoHistory(getContext()).go();
    }

    @OnClick(R.id.recode)
    public void toRecode() {
        try {
            // When the context is not an Activity the cast throws, and the outer catch ends the
            // tap with no effect.
            UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    try {
                        // jump_to_circle is parsed as a JSON object with "id" and "name" keys. If
                        // the parse fails, the inner catch logs it and no screen opens.
                        JSONObject jumpToCircle = JSON.parseObject(Ioc.get(SiteConfig.class).jump_to_circle);
                        String circleId = jumpToCircle.getString("id");
                        String circleName = jumpToCircle.getString("name");
                        // The post screen is opened for a result with request value 4099.
                        UrlSchemeProxy.showPost(context).addVideoFromCamera(true).circle_id(circleId).circleTitle(circleName).goForResult(4099);
                    } catch (Exception e) {
                        Log.e("VideoToolsDataView", "Failed to open post screen for jump_to_circle", e);
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * The bar has no data, so binding has nothing to update.
     */
    @Override
    public void bindView(Object data) {


    }
}
