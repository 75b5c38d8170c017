/*
 * Shows one group in a list and records its name. bindView sets the avatar from getPic_tburl and
 * the title, and also stores the group id with its name in the SharedPreferencesUtil obtained from
 * Ioc, so each bind has a lasting side effect. Tapping opens ChatView for the group when
 * getGroupId is non-empty; otherwise it opens the group info check page by getId.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class GroupListDataView extends DataView<GroupListBean> {
  @BindView(R.id.group_avatar)
  SimpleDraweeView groupAvatar;
  @BindView(R.id.group_list_layout)
  LinearLayout groupListLayout;
  @BindView(R.id.group_name)
  TextView groupName;
  @OnClick(R.id.group_list_layout)
  void onclick(){
    // A null or empty group id sends the tap to the info check page, keyed by getId, instead of
    // opening a chat.
    if (TextUtils.isEmpty(getData().getGroupId())) {
      UrlSchemeProxy.groupInfoCheck(context).id(getData().getId()).go();
    } else {
      // The chat activity gets the group id, a group flag and the display name as extras.
      Intent intent = new Intent(context, ChatView.class);
      intent.putExtra("id", getData().getGroupId());
      intent.putExtra("group", true);
      intent.putExtra("name", getData().getGroupName());
      context.startActivity(intent);
    }
  }
  public GroupListDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.dataview_group_list,null));
  }

  @Override
  public void bindView(GroupListBean bean) {
    // Loads the URL directly into the Fresco view, with no placeholder or size set in code.
    groupAvatar.setImageURI(bean.getPic_tburl());
    groupName.setText(bean.getGroupName());
    // Runs on every bind, so rebinding the same row repeats the write. The id is getGroupId, the
    // same value the click handler uses to open the chat, and it is passed even when empty.
    Ioc.get(SharedPreferencesUtil.class).setGroupName(bean.getGroupId(), bean.getGroupName());
  }
}
