/*
 * Connects a ChatView to the views of a layout. The constructor looks up each required view by id
 * and stores it in the matching field of the target. For clickable views it also installs a
 * listener that forwards to a handler method on the target. Those views are kept in private fields
 * so that unbind can detach exactly those listeners later. Construction is marked for the UI
 * thread, and unbind may run once: it clears the target's fields, removes the listeners and drops
 * the target.
 */
package net.duohuo.magappx.openimui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.audio.AudioRecorderButton;
import net.duohuo.magappx.chat.view.MsgEditText;
import net.duohuo.magappx.common.view.FaceLayout;

public class ChatView_ViewBinding<T extends ChatView> implements Unbinder {
  /**
   * The bound object, set in the constructor and nulled by unbind; unbind reads null here as the
   * sign of a second call.
   */
  protected T target;

  /**
   * Each of these private fields remembers one view that received a listener, so unbind can still
   * reset that listener after the target's own field has been nulled.
   */
  private View view2131231004;

  private View view2131231029;

  private View view2131231002;

  private View view2131231007;

  private View view2131231003;

  private View view2131231876;

  private View view2131231027;

  private View view2131231492;

  private View view2131231494;

  private View view2131230861;

  private View view2131232485;

  /**
   * Every lookup below uses ButterKnife's findRequired helpers, which throw if the id is absent
   * from source or the view has the wrong type; the quoted description names the field and method
   * in that error. Binding therefore either fills every field or fails partway through.
   */
  @UiThread
  public ChatView_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field assignment and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.chat_bottom_voice, "field 'chatBottomVoice' and method 'onClick'");
    target.chatBottomVoice = Utils.castView(view, R.id.chat_bottom_voice, "field 'chatBottomVoice'", ImageView.class);
    view2131231004 = view;
    // The debouncing listener filters repeat clicks that arrive before the previous one is
    // handled. It hands the clicked view to target.onClick, so that one method serves the voice,
    // more, send, face and type buttons and must tell them apart by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no handler are looked up and typed in one step and get no private field, since
    // unbind has no listener to clear on them.
    target.chatInputFrame = Utils.findRequiredViewAsType(source, R.id.chat_input_frame, "field 'chatInputFrame'", MsgEditText.class);
    view = Utils.findRequiredView(source, R.id.chat_more, "field 'chatMore' and method 'onClick'");
    target.chatMore = Utils.castView(view, R.id.chat_more, "field 'chatMore'", ImageView.class);
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_bottom_send, "field 'chatBottomSend' and method 'onClick'");
    target.chatBottomSend = Utils.castView(view, R.id.chat_bottom_send, "field 'chatBottomSend'", TextView.class);
    view2131231002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chatMainRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_main_recyclerView, "field 'chatMainRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chat_face, "field 'chatFace' and method 'onClick'");
    target.chatFace = Utils.castView(view, R.id.chat_face, "field 'chatFace'", ImageView.class);
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chatBtnRecorder = Utils.findRequiredViewAsType(source, R.id.chat_btn_recorder, "field 'chatBtnRecorder'", AudioRecorderButton.class);
    view = Utils.findRequiredView(source, R.id.chat_bottom_type, "field 'chatBottomType' and method 'onClick'");
    target.chatBottomType = Utils.castView(view, R.id.chat_bottom_type, "field 'chatBottomType'", ImageView.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The grid gets an item-click listener rather than a click listener, and only the position is
    // passed on, so onItemClick must map the position to a menu entry itself.
    view = Utils.findRequiredView(source, R.id.menu_gv, "field 'menuGv' and method 'onItemClick'");
    target.menuGv = Utils.castView(view, R.id.menu_gv, "field 'menuGv'", GridView.class);
    view2131231876 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    // gvLl, like titleMore and sendGoodsLayut below, is bound as a plain View with no cast, so any
    // view type under this id is accepted.
    target.gvLl = Utils.findRequiredView(source, R.id.gv_ll, "field 'gvLl'");
    target.chatMainRefresh = Utils.findRequiredViewAsType(source, R.id.chat_main_refresh, "field 'chatMainRefresh'", SwipeRefreshLayout.class);
    target.activityChat = Utils.findRequiredViewAsType(source, R.id.activity_chat, "field 'activityChat'", LinearLayout.class);
    target.chatLlBottom = Utils.findRequiredViewAsType(source, R.id.chat_ll_bottom, "field 'chatLlBottom'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.facelayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'facelayout'", FaceLayout.class);
    // The announcement close button and the announcement layout call handlers that take no
    // arguments; the clicked view is not forwarded to them.
    view = Utils.findRequiredView(source, R.id.group_announcement_close, "field 'groupAnnouncementClose' and method 'onCloseClick'");
    target.groupAnnouncementClose = Utils.castView(view, R.id.group_announcement_close, "field 'groupAnnouncementClose'", ImageView.class);
    view2131231492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    target.groupAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.group_announcement_content, "field 'groupAnnouncementContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_announcement_layout, "field 'groupAnnouncementLayout' and method 'onLayoutClick'");
    target.groupAnnouncementLayout = Utils.castView(view, R.id.group_announcement_layout, "field 'groupAnnouncementLayout'", LinearLayout.class);
    view2131231494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutClick();
      }
    });
    target.chatMessageTv = Utils.findRequiredViewAsType(source, R.id.chat_message_tv, "field 'chatMessageTv'", TextView.class);
    // The unread-message bar forwards the clicked view to unReadMsgClick.
    view = Utils.findRequiredView(source, R.id.chat_message, "field 'chatMessage' and method 'unReadMsgClick'");
    target.chatMessage = Utils.castView(view, R.id.chat_message, "field 'chatMessage'", LinearLayout.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unReadMsgClick(v);
      }
    });
    target.titleMore = Utils.findRequiredView(source, R.id.navi_action_second, "field 'titleMore'");
    // As with gvLl, the found view is assigned directly without castView, so atMsgView holds a
    // plain View; sendGoodsV below is bound the same way.
    view = Utils.findRequiredView(source, R.id.at_msg, "field 'atMsgView' and method 'atMsgClick'");
    target.atMsgView = view;
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.atMsgClick();
      }
    });
    target.atUser = Utils.findRequiredViewAsType(source, R.id.at_user, "field 'atUser'", TextView.class);
    target.sendGoodsLayut = Utils.findRequiredView(source, R.id.send_goods_layout, "field 'sendGoodsLayut'");
    // sendGoods receives the clicked view, unlike the announcement handlers.
    view = Utils.findRequiredView(source, R.id.send_goods, "field 'sendGoodsV' and method 'sendGoods'");
    target.sendGoodsV = view;
    view2131232485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendGoods(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version. Clearing happens in two passes: first
   * the target's fields, then the listeners on the remembered views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields releases the target's references to the view hierarchy; code on the
    // target that reads them after unbind will see null.
    target.chatBottomVoice = null;
    target.chatInputFrame = null;
    target.chatMore = null;
    target.chatBottomSend = null;
    target.chatMainRecyclerView = null;
    target.chatFace = null;
    target.chatBtnRecorder = null;
    target.chatBottomType = null;
    target.menuGv = null;
    target.gvLl = null;
    target.chatMainRefresh = null;
    target.activityChat = null;
    target.chatLlBottom = null;
    target.rootLayout = null;
    target.facelayout = null;
    target.groupAnnouncementClose = null;
    target.groupAnnouncementContent = null;
    target.groupAnnouncementLayout = null;
    target.chatMessageTv = null;
    target.chatMessage = null;
    target.titleMore = null;
    target.atMsgView = null;
    target.atUser = null;
    target.sendGoodsLayut = null;
    target.sendGoodsV = null;

    // Listeners are reset through the private copies because the target's fields were cleared
    // above; each anonymous listener also refers back to the target.
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    ((AdapterView<?>) view2131231876).setOnItemClickListener(null);
    // The grid's listener was set through an AdapterView cast, so it is cleared the same way with
    // setOnItemClickListener(null).
    view2131231876 = null;
    view2131231492.setOnClickListener(null);
    view2131231492 = null;
    view2131231494.setOnClickListener(null);
    view2131231494 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131232485.setOnClickListener(null);
    view2131232485 = null;

    // Setting target to null last is what the check at the top of unbind uses to detect a cleared
    // binding.
    this.target = null;
  }
}
