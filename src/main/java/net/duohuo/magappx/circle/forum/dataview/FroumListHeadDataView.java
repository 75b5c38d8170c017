/*
 * Shows the header of a circle's thread list. bindView fills in the circle's name, icon and info,
 * an optional short description, a join button, up to three moderator avatars and up to four
 * member avatars from a ThreadCircle. It also makes the member row open the circle's member page.
 * Clicking the join button first requires a login, then posts a follow or an unfollow request
 * depending on the current joined flag. On success it flips that flag on the bound data, fires the
 * circle_join_change event and calls notifyChange to refresh the header.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.main.login.UserApi;

public class FroumListHeadDataView extends DataView<ThreadCircle> {

  @BindView(R.id.active_user)
  View activeUserView;

  @BindViews({R.id.head1, R.id.head2, R.id.head3, R.id.head4})
  FrescoImageView[] head;

  @BindViews({R.id.user_head1, R.id.user_head2, R.id.user_head3})
  FrescoImageView[] userHead;

  @BindView(R.id.moderators_count)
  TextView moderatorsCount;

  @BindView(R.id.moderators_view)
  View moderatorsView;

  @BindView(R.id.des)
  TextView des;

  @BindView(R.id.is_add)
  TextView isAdd;

  @BindView(R.id.infor)
  TextView inforV;


  @BindView(R.id.leav)
  FrescoImageView leav;

  @BindView(R.id.store_name)
  TextView title;

  @BindView(net.duohuo.core.R.id.icon)
  FrescoImageView icon;


  /**
   * Inflated with a null parent, so the root's layout_* attributes are not resolved at this point.
   */
  public FroumListHeadDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.fourm_head_view,null));
  }

  @Override
  public void bindView(final ThreadCircle threadCircle) {
    // An id of 0 hides the join button, leaving no way to call isAddClick for that data.
    if (threadCircle.getId()==0){
      isAdd.setVisibility(View.GONE);
    }else{
      isAdd.setVisibility(View.VISIBLE);
    }
    icon.loadView(threadCircle.getIcon(), R.color.image_def);
    title.setText(threadCircle.getName());
    // leav is hidden on every bind, whatever the data holds.
    leav.setVisibility(View.GONE);
    inforV.setText(threadCircle.getInfo());
    des.setVisibility(TextUtils.isEmpty(threadCircle.getSimpleDes()) ? View.GONE : View.VISIBLE);
    des.setText(threadCircle.getSimpleDes());
    // The button's look follows isJoined. Joined shows the joined label in grey on a grey border;
    // otherwise the join label shows in white on a link-coloured background. isAddClick flips this
    // flag after a successful request.
    if(threadCircle.isJoined()) {
      isAdd.setText("已加入");
      isAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
      isAdd.setBackgroundResource(R.drawable.btn_round_grey_border);
    } else {
      isAdd.setText("加入");
      isAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
      isAdd.setBackgroundResource(R.drawable.bg_round_link);
    }
    // Only the first Member entry is read. With no moderators the moderator row is hidden and the
    // member row gets 10dp padding on all four sides. Otherwise the horizontal padding drops to 0.
    if (threadCircle.getMember().get(0)==null||threadCircle.getMember().get(0).getModerators() == null ||
        threadCircle.getMember().get(0).getModerators().size() <= 0) {
      moderatorsView.setVisibility(View.GONE);
      activeUserView.setPadding(IUtil.dip2px(context, 10), IUtil.dip2px(context, 10), IUtil.dip2px(context, 10), IUtil.dip2px(context, 10));
    } else {
      java.util.List<ThreadCircle.Member.Moderators> moderatorses = threadCircle.getMember().get(0).getModerators();

      // Caps the avatars at the three userHead slots. For example, 5 moderators show 3 avatars and
      // the text 5, while exactly 1 moderator shows that moderator's name instead of a count.
      int count = moderatorses.size() > 3 ? 3 : moderatorses.size();
      moderatorsView.setVisibility(View.VISIBLE);
      for (int i = 0; i < count; i++) {
        userHead[i].setVisibility(View.VISIBLE);
        userHead[i].loadView(moderatorses.get(i).getHead(), R.color.image_def, true);
      }
      // Hides the unused slots, so a rebind with fewer moderators does not leave earlier avatars
      // on screen.
      for (int i= count; i< userHead.length;i++) {
        userHead[i].setVisibility(View.GONE);
      }
      if (moderatorses.size() == 1) {
        moderatorsCount.setText(moderatorses.get(0).getName());
      } else {
        moderatorsCount.setText(moderatorses.size() + "");
      }

      activeUserView.setPadding(0, IUtil.dip2px(context, 10), 0, IUtil.dip2px(context, 10));
    }

    java.util.List<ThreadCircle.Member.FansList> fansLists = threadCircle.getMember().get(0) == null ? null : threadCircle.getMember().get(0).getFansList();
    if (fansLists != null) {
      // Same pattern with four slots: 6 fans fill head[0] to head[3], while 2 fans fill two slots
      // and hide head[2] and head[3].
      int count =threadCircle.getMember().get(0).getFansList().size() > 4 ? 4 : threadCircle.getMember().get(0).getFansList().size();
      for (int i = 0; i < count; i++) {
        head[i].loadView(fansLists.get(i).getHead(), R.drawable.default_avatar, true);
        head[i].setVisibility(View.VISIBLE);
      }
      for (int i = count; i < head.length; i++) {
        head[i].setVisibility(View.GONE);
      }
    }


    // The listener is replaced on every bind, so it always uses the current threadCircle's id and
    // fid.
    activeUserView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UrlSchemeProxy.threadMember(context).circle_id(threadCircle.getId()).fid(threadCircle.getFid()).go();
      }
    });
  }

  @OnClick(R.id.is_add)
  public void isAddClick() {
    // context is cast to Activity, so this view must be created with an Activity context or the
    // click throws a ClassCastException.
    UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack(){
      @Override
      public void onLogin() {
        // The request type is chosen from the joined state at the moment of the click: a joined
        // circle sends the cancel-attention request, otherwise the attention request, both with
        // circle_id.
        Net req = Net.url( getData().isJoined() ? "http://app.example/mag/circle/v1/show/circleCancleAttention" :
            "http://app.example/mag/circle/v1/show/circleAttention");
        req.param("circle_id", getData().getId());
        req.post(new Task<Result>() {
          @Override
          public void onResult(Result result) {
            if (result.success()) {
              // The flag flips only after a successful result, so a failed request leaves both the
              // data and the button unchanged.
              getData().setJoined(!getData().isJoined());
              Ioc.get(EventBus.class).fireEvent("circle_join_change");
              notifyChange();
            }
          }
        });
      }
    });
  }

}
