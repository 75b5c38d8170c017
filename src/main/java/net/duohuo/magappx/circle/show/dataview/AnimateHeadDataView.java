/*
 * Renders the header row for an InitiatorItem, showing the avatar, the user name and a follow
 * button, plus a label and a divider line. bindView hides the label, row and line together when
 * the item is null and shows them otherwise, then fills the avatar, name box and button. Tapping
 * the button of an already-followed user opens that user's home page. Otherwise, attentionToNet
 * sends a follow request after login, flips the stored fans flag and redraws through notifyChange
 * on success. Tapping the row opens the user's home page.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.InitiatorItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class AnimateHeadDataView extends DataView<InitiatorItem> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.attention)
    Button attentionV;
    @BindView(R.id.line)
    View lineV;
    @BindView(R.id.label)
    View labelV;
    @BindView(R.id.item_view)
    View itemV;
    UserNameDataView userNameDataView;

    public AnimateHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.show_animate_head_two, null);
        setView(view);

        // The name box is looked up directly on the inflated view because it has no annotated
        // field.
        userNameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));

    }

    @Override
    public void bindView(InitiatorItem item) {
        // A null item collapses the label, row and line with GONE and returns. A later non-null
        // item makes all three visible again.
        boolean empty=item == null;
        labelV.setVisibility(empty?View.GONE:View.VISIBLE);
        itemV.setVisibility(empty?View.GONE:View.VISIBLE);
        lineV.setVisibility(empty?View.GONE:View.VISIBLE);
        if (item==null){
            return;
        }
        headV.loadView(item.getHead(), R.color.image_def,true);
        userNameDataView.setData(item);

        //去掉是否关注的敢for自己的
        boolean isMy = UserApi.checkLogin() && Ioc.get(UserPreference.class).getUserId() == item.getUserId();
        attentionV.setVisibility(isMy ? View.GONE : View.VISIBLE);
        // isIsFans true gives the unattention shape and 已关注; false gives the attention shape and
        // 关注.
        attentionV.setBackgroundResource(item.isIsFans() ? R.drawable.shape_rectange_unattention : R.drawable.shape_rectange_attention);
        attentionV.setText(item.isIsFans() ? "已关注" : "关注");
    }

    @OnClick(R.id.attention)
    public void attentionClick(View view) {
        // Clicks before any item is bound do nothing.
        if (getData()==null){
            return;
        }
        final boolean isFans = getData().isIsFans();
        if (isFans) {//已经关注则点击进入个人中心
            UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
            return;
        }
        // The context must be an Activity or this cast throws ClassCastException. The request is
        // sent from the callback given to UserApi.afterLogin.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (!isFans) {
                    // With post false no remove_his parameter is added, so the -1 is never sent.
                    attentionToNet("http://app.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                } else {
                    ActionSheet actionSheet = new ActionSheet(context);
                    View nameBox = LayoutInflater.from(context).inflate(R.layout.action_sheet_item, null);
                    TextView tvName = (TextView) nameBox.findViewById(R.id.name);
                    tvName.setTextColor(context.getResources().getColor(R.color.grey_light));
                    tvName.setText("确定要取消关注吗");
                    actionSheet.addItemView(nameBox);
                    actionSheet.setItems(new String[]{"取消关注", "取消关注并将我从对方关注列表中删除"});
                    actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                        @Override
                        public void onAction(Integer position) {
                            if (1 == position) {
                                attentionToNet("http://app.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                            } else if (2 == position) {
                                attentionToNet("http://app.example/mag/user/v1/UserRelation/removeRelation", true, 1);
                            }
                        }
                    });
                    actionSheet.show((Activity) context);
                }
            }
        });
    }

    /**
     * post true sends remove_his and sets the fans flag to false on success. post false omits it
     * and sets the flag to true. A non-success result leaves both the flag and the row unchanged.
     */
    public void attentionToNet(String api, final boolean post, int remove) {
        Net net = Net.url(api);
        if (post) {
            net.param("remove_his", remove);
        }
        // getData must be non-null here. It is read again inside the callback, so the new flag
        // lands on whichever item is bound when the result arrives.
        net.param("user_id", getData().getUserId());
        net.get(new Task<Result>() {
            public void onResult(Result result) {
                if (result.success()) {
                    getData().setIsFans(!post);
                    notifyChange();
                }
            }
        });
    }

    @OnClick(R.id.item_view)
    public void headClick() {
        // Opens the bound user's home page; nothing happens when no item is bound.
        if (getData()==null){
            return;
        }
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
}
