/*
 * Shows one fan row: the avatar, an optional certification badge, and the name through a
 * UserNameDataView that works inside this same layout. Tapping the row opens that user's home page
 * by getUserId. bindView relies on getData returning the same FansData it receives, because the
 * avatar reads getData while the rest reads the parameter.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class FansShowDataView extends DataView<FansData> {

  /**
   * Shares this row's root view rather than inflating its own, so the name views belong to this
   * layout.
   */
  UserNameDataView userNameDataView;
  @BindView(R.id.friend_fans_avatar)
  FrescoImageView friendFansAvatar;
  @BindView(R.id.head_tag)
  FrescoImageView headTag;
  @BindView(R.id.fans_item)
  LinearLayout fansItem;
  public FansShowDataView(Context context) {
    super(context);
    View view = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show,null);
    setView(view);
    // Created after setView so it receives the inflated root that this row also uses.
    userNameDataView = new UserNameDataView(context, view);
  }

  @Override
  public void bindView(FansData friendData) {
    friendFansAvatar.loadView(getData().getHead(),R.drawable.default_avatar, true);
    // A null or empty badge URL hides the tag. The else branch sets it visible again, because a
    // rebound view keeps whatever visibility the previous bind left.
    if (TextUtils.isEmpty(friendData.getCertPicUrl())) {
      headTag.setVisibility(View.GONE);
    } else {
      headTag.setVisibility(View.VISIBLE);
      headTag.loadView(friendData.getCertPicUrl(), R.color.image_def);
    }
    // The whole FansData goes to the name view, which picks its own fields from it.
    userNameDataView.setData(friendData);
  }
  @OnClick(R.id.fans_item)
  void onClick(){
    UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
  }
}
