/*
 * Connects FriendIndexActivity's fields to views in its layout and routes taps on eight views to
 * its handlers. Those views are the pair box, gift, chat, like, superlike, edit-info,
 * pair-send-message and ontinue_pair views. A view with both a field and a handler is looked up
 * once and shared. pair_send_msg and ontinue_pair have handlers only, while listV, pairPicV,
 * pairEditTextV and menuViewV are fields only. Each clickable view is also kept in a private field
 * so unbind() can clear its listener; unbind() nulls every target field and throws if called
 * twice.
 */
package net.duohuo.magappx.membermakefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.ScrollListView;

public class FriendIndexActivity_ViewBinding<T extends FriendIndexActivity> implements Unbinder {
  protected T target;

  /**
   * The view fields below exist only for unbind(), which needs the same views to remove their
   * click listeners after the target's fields are nulled.
   */
  private View view2131232078;

  private View view2131231445;

  private View view2131230996;

  private View view2131231757;

  private View view2131232612;

  private View view2131231296;

  private View view2131232082;

  private View view2131232038;

  @UiThread
  public FriendIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Typed lookups cast to the declared class, so listview must be a ScrollListView and pair_pic
    // a FrescoImageView, or binding throws.
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", ScrollListView.class);
    view = Utils.findRequiredView(source, R.id.pair_box, "field 'pairBoxV' and method 'onPairBoxClick'");
    target.pairBoxV = view;
    view2131232078 = view;
    // Each listener here is a DebouncingOnClickListener, which drops rapid repeat taps before they
    // reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPairBoxClick();
      }
    });
    target.pairPicV = Utils.findRequiredViewAsType(source, R.id.pair_pic, "field 'pairPicV'", FrescoImageView.class);
    target.pairEditTextV = Utils.findRequiredViewAsType(source, R.id.pair_edit_text, "field 'pairEditTextV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gift, "field 'giftV' and method 'giftClick'");
    target.giftV = view;
    view2131231445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "field 'chatV' and method 'toChat'");
    target.chatV = view;
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only toChat receives the clicked view; the other handlers take no arguments.
        target.toChat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like, "field 'likeV' and method 'like'");
    // likeV is cast to ImageView, while the listener is set on the same untyped view reference.
    target.likeV = Utils.castView(view, R.id.like, "field 'likeV'", ImageView.class);
    view2131231757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
      }
    });
    view = Utils.findRequiredView(source, R.id.superlike, "field 'superlikeV' and method 'superlike'");
    target.superlikeV = view;
    view2131232612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.superlike();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info, "field 'editInfoV' and method 'editInfoClick'");
    target.editInfoV = view;
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editInfoClick();
      }
    });
    // menuViewV is field-only and gets no listener, so it has no entry in unbind()'s listener
    // cleanup.
    target.menuViewV = Utils.findRequiredView(source, R.id.menu_view, "field 'menuViewV'");
    view = Utils.findRequiredView(source, R.id.pair_send_msg, "method 'pairSendMsgClick'");
    view2131232082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairSendMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ontinue_pair, "method 'onContinuePair'");
    view2131232038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinuePair();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind(), so a repeat call fails here rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listV = null;
    target.pairBoxV = null;
    target.pairPicV = null;
    target.pairEditTextV = null;
    target.giftV = null;
    target.chatV = null;
    target.likeV = null;
    target.superlikeV = null;
    target.editInfoV = null;
    target.menuViewV = null;

    // Listeners are removed through the saved views, because the target fields were already
    // cleared above.
    view2131232078.setOnClickListener(null);
    view2131232078 = null;
    view2131231445.setOnClickListener(null);
    view2131231445 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231757.setOnClickListener(null);
    view2131231757 = null;
    view2131232612.setOnClickListener(null);
    view2131232612 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131232082.setOnClickListener(null);
    view2131232082 = null;
    view2131232038.setOnClickListener(null);
    view2131232038 = null;

    this.target = null;
  }
}
