/*
 * Shows a received coupon or card offer and lets the user claim it. onCreate slides the content
 * box up, parses the infos extra as JSON into jo, and fills in the sender's head image, name and
 * message. getTicket reuses jo to build the receiveCard request. A successful reply marks the
 * message as received, and a data value of 1 also sets RESULT_OK with the same infos. Each time
 * onResult runs, the screen finishes with a fade and opens the receive page for the item id.
 */
package net.duohuo.magappx.main.user.tool;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

/**
 * 优惠券开奖页面
 */
public class TicketOpenActivity extends LyeahActivity {
    @BindView(R.id.head)
    SimpleDraweeView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.subtitle)
    TextView subtitleV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.box)
    LinearLayout box;
    /**
     * JSON text that onCreate parses into jo; it is also handed back unchanged in the result
     * intent.
     */
    @Extra(name = "infos")
    String infos;

    /**
     * Parsed once in onCreate and read again when the claim button is pressed.
     */
    JSONObject jo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_ticket);
        // Both calls must come before the lines below, which use the bound views and the infos
        // field.
        ButterKnife.bind(this);
        ProxyTool.inject(this);
        // The box starts 400dp, converted to pixels, below its place and moves up to 0 over 200
        // ms.
        ObjectAnimator.ofFloat(box, "translationY", new float[]{IUtil.dip2px(this, 400), 0}).setDuration(200).start();
        jo = JSON.parseObject(infos);
        headV.setImageURI(jo.getString("user_head"));
        nameV.setText(jo.getString("user_name"));
        desV.setText(jo.getString("des"));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @OnClick(R.id.getticket)
    public void getTicket() {
        Net net = Net.url("http://api.example/mag/user/v1/Card/receiveCard");
        net.param("id", jo.getString("id"));
        // The sender id has the chat user prefix removed before it is sent.
        net.param("send_userid", SafeJsonUtil.getString(jo, "user_id").replace(MagappChatCore.user_prefix, ""));
        net.param("group_id", SafeJsonUtil.getString(jo, "group_id"));
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result ret) {
                if (ret.success()) {
                    String msgId = jo.getString("msgId");
                    // Runs for any successful reply, before and regardless of the state value
                    // checked below.
                    Ioc.get(SharedPreferencesUtil.class).setReceiveState(msgId, true);

                    // Only state 1 hands infos back to the caller with RESULT_OK; any other state
                    // leaves the result unset.
                    int state = Integer.valueOf(ret.get("data").toString());
                    if (state == 1) {
                        Intent intent = TicketOpenActivity.this.getIntent();
                        intent.putExtra("infos", infos);
                        TicketOpenActivity.this.setResult(RESULT_OK, intent);
                    }
                }
                // The screen finishes before the receive page for the same id opens, so that page
                // is shown whether or not the claim succeeded.
                finish();
                UrlScheme.toUrl(TicketOpenActivity.this, "http://api.example/mag/user/v1/card/receiveCardView?id=" + jo.getString("id"));
            }
        });
    }
}
