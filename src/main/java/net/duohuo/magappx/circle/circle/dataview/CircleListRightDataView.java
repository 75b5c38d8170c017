/*
 * Shows one row of a right-hand circle list: either a section title or a circle entry with icon,
 * name, description and a join or leave button. Its behavior depends on a catObj JSON object read
 * through get("catObj"). With isChoose set, tapping a row picks that circle, either by opening a
 * post screen directly or by returning circleId, fid and title to the calling activity; otherwise
 * the row opens its link. After login, the add and exit buttons post a join or leave request,
 * confirming first before leaving, and flip the joined flag before the reply arrives.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.circle.circle.model.CircleListRightItem;
import net.duohuo.magappx.main.login.UserApi;

public class CircleListRightDataView extends DataView<CircleListRightItem> {

    @BindView(R.id.title)
    TextView title;

    @BindView(net.duohuo.magapp.R.id.item_view)
    View itemView;

    @BindView(R.id.icon)
    FrescoImageView head;

    @BindView(net.duohuo.magapp.R.id.name)
    TextView name;

    @BindView(net.duohuo.magapp.R.id.des)
    TextView des;

    @BindView(net.duohuo.magapp.R.id.list_line)
    View listLine;

    @BindView(net.duohuo.magapp.R.id.msg_dot)
    View msgDot;

    @BindView(R.id.add)
    ImageView addView;

    @BindView(net.duohuo.magapp.R.id.exit)
    ImageView exitView;

    @BindView(net.duohuo.magapp.R.id.default_view)
    View defaultView;

    @BindView(net.duohuo.magapp.R.id.default_text)
    TextView defaultText;

    public CircleListRightDataView(Context context) {
        super(context);
        setView(View.inflate(context, net.duohuo.magapp.R.layout.listview_right_item, null));
    }

    @Override
    public void bindView(CircleListRightItem data) {
        // Starts hidden, so only a catid "-1" row marked as default shows it; catid must be
        // non-null for the equals call.
        defaultView.setVisibility(View.GONE);

        if (data.getCatid().equals("-1")) {
            defaultView.setVisibility(data.isDefault() ? View.VISIBLE : View.GONE);
        }
        // An empty title makes an entry row with its divider; a non-empty title makes a header row
        // that hides the entry and the divider.
        if (TextUtils.isEmpty(data.getTitle())) {
            title.setVisibility(View.GONE);
            itemView.setVisibility(View.VISIBLE);
            listLine.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.GONE);
            listLine.setVisibility(View.GONE);
            title.setText(data.getTitle());
        }

        msgDot.setVisibility(View.GONE);
        head.loadView(data.getIconUrl(), net.duohuo.magapp.R.color.image_def);
        name.setText(data.getName());
        des.setText(data.getDes());

        // catObj must be set on this view and must contain isChoose, since the value is unboxed
        // into a boolean.
        JSONObject catObj = (JSONObject) get("catObj");
        boolean isChoose = catObj.getBoolean("isChoose");

        // Outside choose mode exactly one button shows: add when not joined and exit when joined.
        // In choose mode neither shows.
        if (!isChoose) {
            addView.setVisibility(data.joined ? View.GONE : View.VISIBLE);
            exitView.setVisibility(data.joined ? View.VISIBLE : View.GONE);
        } else {
            addView.setVisibility(View.GONE);
            exitView.setVisibility(View.GONE);
        }
    }


    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void itemViewClick() {
        JSONObject catObj = (JSONObject) get("catObj");
        Boolean isChoose = catObj.getBoolean("isChoose");
        boolean isDirectPost = SafeJsonUtil.getBoolean(catObj, "isDirectPost");
        if (isChoose) {
            if (isDirectPost) {//可以直接发帖进入插件发帖页面
                // circleId and fid come from the link's parameters and default to "" when absent.
                Bundle bundle = UrlScheme.getParamMap(getData().getLink());

                // A missing fid goes to toShow with the circle id, while a fid goes to toDiscuzz
                // with both ids; the -1L values and false are passed either way.
                if (TextUtils.isEmpty(bundle.getString("fid", ""))) {
                    PostHelper helper = new PostHelper((Activity) context, null);
                    helper.toShow(bundle.getString("circleId", ""), getData().getName(), -1L, -1L, false);
                } else {
                    PostHelper helper = new PostHelper((Activity) context, null);
                    helper.toDiscuzz(bundle.getString("fid", ""), bundle.getString("circleId", ""), getData().getName(), -1L, -1L, false);
                }
            } else {
                Bundle bundle = UrlScheme.getParamMap(getData().getLink());
                // The picked circle is returned as circleId, fid and title extras with RESULT_OK,
                // and then the activity finishes; this needs the context to be an Activity.
                Intent intent = new Intent();
                intent.putExtra("circleId", bundle.getString("circleId", ""));
                intent.putExtra("fid", bundle.getString("fid", ""));
                intent.putExtra("title", getData().getName());
                ((Activity) getContext()).setResult(Activity.RESULT_OK, intent);
                ((Activity) getContext()).finish();
            }
        } else {
            // Outside choose mode, a row without a link does nothing on tap.
            if (!TextUtils.isEmpty(getData().getLink())) {
                UrlScheme.toUrl(getContext(), getData().getLink());
            }
        }
    }

    @OnClick({R.id.add, net.duohuo.magapp.R.id.exit})
    public void addClick() {
        final Activity activity = (Activity) getContext();

        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Leaving needs the dialog's positive button, while joining sends the request
                // straight away.
                if (getData().joined) {
                    IDialog dialog = IocContainer.getShare().get(IDialog.class);
                    dialog.showDialog(getContext(), "", "确定要退出？", "取消", "确定", new DialogCallBack() {

                        @Override
                        public void onClick(int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                isAdd();
                            }
                        }
                    });
                } else {
                    isAdd();
                }
            }
        });


    }

    public void isAdd() {
        // The URL is picked from joined before the flag is flipped, so a row that is not joined
        // posts circleAttention and then becomes joined.
        String url = getData().joined
                ? "http://circle.app.example/mag/circle/v1/show/circleCancleAttention"
                : "http://circle.app.example/mag/circle/v1/show/circleAttention";
        Net net = Net.url(url);
        net.param("circle_id", getData().getId());
        net.post(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                // The reply is not checked, and every reply fires circle_tree_change.
                Ioc.get(EventBus.class).fireEvent("circle_tree_change");
            }
        });
        // The flag flips as soon as the request is queued, without waiting for the reply, and
        // notifyChange follows. For example, false becomes true, and bindView then shows exit
        // instead of add.
        getData().joined = !getData().joined;
        notifyChange();
    }


}
