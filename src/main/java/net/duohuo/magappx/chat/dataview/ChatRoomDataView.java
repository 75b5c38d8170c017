/*
 * Shows one chat room row. bindView fills a fixed-size avatar, the group name and the description
 * from a ChatRoomBean, and tapping the row opens the room. toGroup reads the bound bean through
 * getData, so it only works after data has been set. Joined rooms open the ChatView activity
 * directly; other rooms go to the group chat index page.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ChatRoomBean;
import net.duohuo.magappx.openimui.chat.ChatView;

public class ChatRoomDataView extends DataView<ChatRoomBean>{
  @BindView(R.id.head)
  FrescoImageView headV;
  @BindView(R.id.name)
  TextView nameV;
  @BindView(R.id.sign)
  TextView signV;
  @BindView(R.id.itemlayout)
  @ClickAlpha
  View itemlayout;
  public ChatRoomDataView(Context context) {
    super(context);
    // Inflating with a null parent discards the layout root's own layout params, so the container
    // that holds the row decides its size.
    setView(LayoutInflater.from(context).inflate(R.layout.item_chat_room, null));
  }

  @Override
  public
  void bindView(ChatRoomBean bean) {
    // The avatar is set to 50 dp square on every bind; dip2px converts this to pixels for the
    // density, for example 150 px at 3x.
    headV.setWidthAndHeight(IUtil.dip2px(context, 50), IUtil.dip2px(context, 50));
    headV.loadView(bean.getPicUrl(), R.color.image_def);
    nameV.setText(bean.getGroupname());
    signV.setText(bean.getDesc());
  }

  @OnClick(R.id.itemlayout)
  public void toGroup(){
    // The chat screen is keyed by getGroupid, while the index page below uses getId, a different
    // field of the same bean.
    if (getData().isJoined()) {
      Intent intent = new Intent(context, ChatView.class);
      intent.putExtra("id", getData().getGroupid());
      intent.putExtra("group", true);
      intent.putExtra("name", getData().getGroupname());
      context.startActivity(intent);
    } else {
      // A room that is not joined gets its id, name, description and picture passed to the index
      // page, so that page can show them before any join.
      UrlSchemeProxy.groupchatindex(context).id(getData().getId()).name(getData().getGroupname()).des(getData().getDesc()).picUrl(getData().getPicUrl()).go();
    }
  }
}
