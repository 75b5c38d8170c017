/*
 * Connects a CommunityAssistantActivity to its inflated layout. The constructor looks up each
 * required view by id, stores it on the activity's fields, and attaches click and item-click
 * listeners that call back into the activity. It also reads two colors and one string from the
 * view's resources. The constructor must run on the UI thread before the activity uses those
 * fields. unbind reverses the binding once, nulling the activity's view fields and detaching every
 * listener the constructor attached.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.CustomMenuView;
import net.duohuo.magappx.common.view.FaceLayout;

public class CommunityAssistantActivity_ViewBinding<T extends CommunityAssistantActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Holds the view that received a listener, so unbind can remove the listener after the
   * activity's own field has been nulled; the other ...ClickView fields follow the same rule.
   */
  private View chatLLBottomClickView;

  private View chatBottomSendClickView;

  private View chatMoreClickView;

  private View bottomMenuClickView;

  private View menuGvClickView;

  private View chatFaceClickView;

  /**
   * Utils.findRequiredView throws when an id is missing from source, and the message names the
   * field or method in the description string. A layout that lacks any of these ids therefore
   * stops binding at that lookup.
   */
  @UiThread
  public CommunityAssistantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.chatMainRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_main_recyclerView, "field 'chatMainRecyclerView'", RecyclerView.class);
    target.chatMainRefresh = Utils.findRequiredViewAsType(source, R.id.chat_main_refresh, "field 'chatMainRefresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.chat_ll_bottom, "field 'chatLLBottomV' and method 'bottomLayoutClick'");
    target.chatLLBottomV = view;
    chatLLBottomClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched
    // on the main thread, so rapid taps produce one bottomLayoutClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomLayoutClick(p0);
      }
    });
    target.facelayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'facelayout'", FaceLayout.class);
    target.mailChatEt = Utils.findRequiredViewAsType(source, R.id.mail_chat_et, "field 'mailChatEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chat_bottom_send, "field 'chatBottomSend' and method 'onSendClick'");
    target.chatBottomSend = Utils.castView(view, R.id.chat_bottom_send, "field 'chatBottomSend'", TextView.class);
    chatBottomSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_more, "field 'chatMoreV' and method 'onChatMoreClick'");
    target.chatMoreV = Utils.castView(view, R.id.chat_more, "field 'chatMoreV'", ImageView.class);
    chatMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatMoreClick();
      }
    });
    // This layout shares bottomLayoutClick with chat_ll_bottom, and the clicked view p0 is passed
    // through so the activity can tell the two apart.
    view = Utils.findRequiredView(source, R.id.bottom_menu_layout, "field 'bottomMenuLayoutV' and method 'bottomLayoutClick'");
    target.bottomMenuLayoutV = view;
    bottomMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomLayoutClick(p0);
      }
    });
    target.leftkeyboardV = Utils.findRequiredView(source, R.id.leftkeyboard, "field 'leftkeyboardV'");
    target.leftlistV = Utils.findRequiredView(source, R.id.leftlist, "field 'leftlistV'");
    target.customlayoutV = Utils.findRequiredViewAsType(source, R.id.customlayout, "field 'customlayoutV'", CustomMenuView.class);
    target.gvLl = Utils.findRequiredView(source, R.id.gv_ll, "field 'gvLl'");
    view = Utils.findRequiredView(source, R.id.menu_gv, "field 'menuGv' and method 'onItemClick'");
    target.menuGv = Utils.castView(view, R.id.menu_gv, "field 'menuGv'", GridView.class);
    menuGvClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_face, "field 'chatFaceV' and method 'onFaceClick'");
    target.chatFaceV = Utils.castView(view, R.id.chat_face, "field 'chatFaceV'", ImageView.class);
    chatFaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaceClick();
      }
    });
    // Colors are resolved against the source view's context theme, so theme-dependent color
    // resources match what the screen shows.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_bg = Utils.getColor(res, theme, R.color.grey_bg);
    target.grey_light_deep = Utils.getColor(res, theme, R.color.grey_light_deep);
    target.navigatorbgStr = res.getString(R.string.navigator_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of repeating, because the first call nulls target
    // on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatMainRecyclerView = null;
    target.chatMainRefresh = null;
    target.chatLLBottomV = null;
    target.facelayout = null;
    target.mailChatEt = null;
    target.chatBottomSend = null;
    target.chatMoreV = null;
    target.bottomMenuLayoutV = null;
    target.leftkeyboardV = null;
    target.leftlistV = null;
    target.customlayoutV = null;
    target.gvLl = null;
    target.menuGv = null;
    target.chatFaceV = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture the
    // activity.
    chatLLBottomClickView.setOnClickListener(null);
    chatLLBottomClickView = null;
    chatBottomSendClickView.setOnClickListener(null);
    chatBottomSendClickView = null;
    chatMoreClickView.setOnClickListener(null);
    chatMoreClickView = null;
    bottomMenuClickView.setOnClickListener(null);
    bottomMenuClickView = null;
    ((AdapterView<?>) menuGvClickView).setOnItemClickListener(null);
    menuGvClickView = null;
    chatFaceClickView.setOnClickListener(null);
    chatFaceClickView = null;
  }
}
