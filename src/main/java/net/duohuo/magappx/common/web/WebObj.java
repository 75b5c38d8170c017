package net.duohuo.magappx.common.web;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.model.RedPacketItem;
import net.duohuo.magappx.common.view.RedPacketPopupWindow;

/**
 * The object a web page's scripts call (as {@link BaseWebActivity#JS_NAME}); the app answers by
 * calling the page's function of a given name with one JSON object (see {@link #jsCallBack}).
 * Script calls come on a background thread, so what touches views runs on the UI thread.
 */
public class WebObj {
    protected final BaseWebActivity activity;

    public WebObj(BaseWebActivity activity) {
        this.activity = activity;
    }

    /** Calls the page's function name with data (a JSON object) as its argument. */
    public void jsCallBack(final String name, final Object data) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.loadUrl("javascript:" + name + "(" + (data == null ? "{}" : data.toString()) + ")");
            }
        });
    }

    /**
     * Answers getLocation with the device's last known "latitude" and "longitude", or an empty
     * object when there is none.
     */
    @JavascriptInterface
    public void getLocation() {
        JSONObject location = new JSONObject();
        try {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            Location last = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (last != null) {
                location.put("latitude", last.getLatitude());
                location.put("longitude", last.getLongitude());
            }
        } catch (SecurityException e) {
            // no permission: no location
        }
        jsCallBack("getLocation", location);
    }

    /** Lets the user take a photo or choose one; the page hears of it as PicUpload tells. */
    @JavascriptInterface
    public void pickPic() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getPicUpload().onPickPic();
            }
        });
    }

    /** Lets the user choose up to limit pictures (0: the picker's own limit). */
    @JavascriptInterface
    public void pickPics(final int limit) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getPicUpload().getPicFromPhoto(limit);
            }
        });
    }

    /** Shows the comment bar below the page, filled from config (see {@link CommentBar#setConfig}). */
    @JavascriptInterface
    public void setCommentBar(final String config) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.getCommentBar() != null) {
                    activity.getCommentBar().setConfig(SafeJsonUtil.parseJSONObject(config));
                }
            }
        });
    }

    /**
     * Shows the red packet the page offers (a JSON object of {@link RedPacketItem}'s fields); the
     * page hears redPacket({}) once the user has received a share of it.
     */
    @JavascriptInterface
    public void redPacket(final String item) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RedPacketPopupWindow window = new RedPacketPopupWindow(activity, JSON.parseObject(item, RedPacketItem.class));
                window.setOnClickRedPacketListener(new RedPacketPopupWindow.OnClickRedPacketListener() {
                    @Override
                    public void onClickRedPacket() {
                        jsCallBack("redPacket", null);
                    }
                });
                window.show(activity);
            }
        });
    }

    @JavascriptInterface
    public void close() {
        activity.closeWin();
    }
}
