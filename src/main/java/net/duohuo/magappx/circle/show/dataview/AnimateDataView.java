/*
 * Renders one row of a ranked user list from an AnimateItem, showing the rank number, a top-three
 * badge, the avatar with an optional certification badge, the user name, like and reply totals,
 * and a follow button. The constructor inflates the row and hands its name box to a
 * UserNameDataView. bindView then fills every widget from the item and the row position. Tapping
 * the follow button opens the user's home page when the item is already followed; otherwise
 * attentionToNet sends a follow request after login and redraws the row through notifyChange on
 * success. Tapping the row also opens the user's home page.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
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
import net.duohuo.magappx.circle.show.model.AnimateItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class AnimateDataView extends DataView<AnimateItem> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tagv)
    FrescoImageView headTag;
    @BindView(R.id.des)
    TextView desV;

    /**
     * Fills the name box found in the constructor; bindView hands it the whole item on every bind.
     */
    UserNameDataView userNameDataView;

    @BindView(R.id.ranking)
    TextView randkingV;
    @BindView(R.id.head_tag)
    ImageView headTagV;//排行 1|2|3
    @BindView(R.id.attention)
    Button attentionV;

    @BindColor(R.color.rank_first)
    int rankFirst;
    @BindColor(R.color.rank_second)
    int rankSecond;
    @BindColor(R.color.rank_third)
    int rankThird;
    @BindColor(R.color.grey_light)
    int grey_light;

    public AnimateDataView(Context context) {
        super(context);
        // With a null parent, the root's layout_ attributes are not applied until a container
        // gives the view its own layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.animate_item, null);
        setView(view);

        // The name box is looked up directly on the inflated view because it has no annotated
        // field.
        userNameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
    }

    @Override
    public void bindView(AnimateItem item) {
        // A null item returns early, so the row keeps whatever an earlier bind put there.
        if (item == null) return;
        // The rank shown is the position plus one, so position 0 shows "1".
        randkingV.setText((getPosition() + 1) + "");
        // Every branch sets both the badge visibility and the rank color, so nothing from an
        // earlier bind carries over. For example, position 4 gives rank 5, which hides the badge
        // and uses grey_light.
        switch (getPosition() + 1) {
            case 1:
                headTagV.setVisibility(View.VISIBLE);
                headTagV.setImageResource(R.drawable.topic_activelist_first);
                randkingV.setTextColor(rankFirst);
                break;
            case 2:
                headTagV.setVisibility(View.VISIBLE);
                headTagV.setImageResource(R.drawable.topic_activelist_second);
                randkingV.setTextColor(rankSecond);
                break;
            case 3:
                headTagV.setVisibility(View.VISIBLE);
                headTagV.setImageResource(R.drawable.topic_activelist_third);
                randkingV.setTextColor(rankThird);
                break;
            default:
                headTagV.setVisibility(View.GONE);
                randkingV.setTextColor(grey_light);
        }

        headV.loadView(item.getHead(), R.color.image_def,true);
        // The certification badge is shown only for a non-empty picture URL; null or empty hides
        // it.
        if (TextUtils.isEmpty(item.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(item.getCertPicUrl(), R.color.image_def);
        }

        userNameDataView.setData(item);

        // Likes come first, then replies: 12 likes and 3 replies give 收到12个赞 · 3条回复.
        StringBuilder des = new StringBuilder();
        des.append("收到").append(item.getApplaudCount()).append("个赞").append(" · ");
        des.append(item.getReplyCount()).append("条回复");
        desV.setText(des);
        //去掉是否关注的敢for自己的
        boolean isMy = UserApi.checkLogin() && Ioc.get(UserPreference.class).getUserId() == item.getUserId();
        attentionV.setVisibility(isMy ? View.GONE : View.VISIBLE);
        // The background and the label both follow isIsFans. True gives the unattention shape and
        // 已关注; false gives the attention shape and 关注.
        attentionV.setBackgroundResource(item.isIsFans() ? R.drawable.shape_rectange_unattention : R.drawable.shape_rectange_attention);
        attentionV.setText(item.isIsFans() ? "已关注" : "关注");
    }

    @OnClick(R.id.attention)
    public void attentionClick(View view) {
        // Clicks before any item is bound do nothing.
        if (getData()==null){
            return;
        }
        // Captured as final so the login callback can read it.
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
     * With post=true the request carries remove_his and the local fans flag becomes false. With
     * post=false no remove_his is sent and the flag becomes true. The flag changes and the row
     * redraws through notifyChange only when the result reports success.
     */
    public void attentionToNet(String api, final boolean post, int remove) {
        Net net = Net.url(api);
        if (post) {
            net.param("remove_his", remove);
        }
        // The item is taken before the request, so the callback updates this same object even if
        // the row receives other data while the request runs.
        final AnimateItem item = getData();
        // getData must be non-null here or this line throws NullPointerException; user_id is sent
        // in every case.
        net.param("user_id", item.getUserId());
        // The request goes out through get even when post is true; post only chooses the
        // parameters and the new fans value.
        net.get(new Task<Result>() {
            public void onResult(Result result) {
                if (result.success()) {
                    item.setIsFans(!post);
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
