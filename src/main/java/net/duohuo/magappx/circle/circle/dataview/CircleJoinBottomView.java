/*
 * Drives a single join or leave button for the circle in a JoinInfo. bindView passes the joined
 * flag to reset, which picks the label and background and remembers the state in isjoined. Once
 * the user is logged in, a tap posts the join or the leave request chosen from that state, asking
 * for confirmation only before leaving. A successful reply calls reset with the new state, and
 * every reply fires a circle_join_change event carrying the circle id and the state after the
 * reply.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.main.login.UserApi;

public class CircleJoinBottomView extends DataView<JoinInfo> {

    @BindView(R.id.join)
    @ClickAlpha
    TextView joinV;
    /**
     * Last state passed to reset; it decides which request the next tap sends.
     */
    private boolean isjoined;


    /**
     * Wraps an existing view, while the single-argument constructor inflates include_join itself.
     */
    public CircleJoinBottomView(Context context, View view) {
        super(context, view);
    }


    public CircleJoinBottomView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.include_join, null));
    }


    @OnClick(R.id.join)
    public void joinClick() {
        if (getData() == null) return;
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The URL and the confirm step both read isjoined when the login callback runs,
                // not when the button was tapped.
                Net net = Net.url(isjoined
                        ? "http://circle.app.example/mag/circle/v1/show/circleCancleAttention"
                        : "http://circle.app.example/mag/circle/v1/show/circleAttention");
                net.param("circle_id", getData().circle_id);
                if (isjoined) {
                    Ioc.get(IDialog.class).showDialog(context, "提示", "确定退出圈子？", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                net.post(new Task<Result>() {

                                    @Override
                                    public void onResult(Result result) {
                                        // On failure reset is skipped, so the event below reports
                                        // the unchanged state.
                                        if (result.success()) {
                                            reset(false);
                                        }
                                        Ioc.get(EventBus.class).fireEvent("circle_join_change", "" + getData().circle_id, isjoined);
                                    }

                                });
                            }
                        }
                    });
                } else {
                    net.post(new Task<Result>() {

                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                reset(true);
                            }
                            Ioc.get(EventBus.class).fireEvent("circle_join_change", "" + getData().circle_id, isjoined);
                        }

                    });
                }
            }
        });
    }


    @Override
    public void bindView(JoinInfo joinInfo) {
        // reset reads type through getData(), not through this argument, so the view's data must
        // already be set when bindView runs.
        reset(joinInfo.isJoined);
    }


    public void reset(boolean isjoined) {
        if (isjoined) {
            // A type of 1 selects the forum wording and any other value the circle wording, for
            // both the joined and the join label.
            joinV.setText(getData().type == 1 ? R.string.forum_info_button_joined : R.string.circle_info_button_joined);
        } else {
            joinV.setText(getData().type == 1 ? R.string.forum_info_button_join : R.string.circle_info_button_join);
        }
        joinV.setBackgroundResource(isjoined ? R.drawable.btn_round_disable_n : R.drawable.btn_round_link_n);
        this.isjoined = isjoined;
    }

}
