/*
 * Binds the views of a comment-entry screen into fields of the target activity and forwards their
 * clicks and text edits to the activity's handler methods. It also reads one hint string from
 * resources. The constructor must run on the UI thread after the layout exists, and each required
 * lookup throws if an id is missing or has the wrong view type. Every view that gets a listener is
 * also kept in a private field, so that unbind can detach that listener later. unbind nulls the
 * target's view fields and works only once.
 */
package net.duohuo.magappx.common.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.VideoUploadView;

/**
 * The type parameter lets any subclass of CommonCommentActivity reuse these bindings, and the
 * subclass's fields are filled in the same way.
 */
public class CommonCommentActivity_ViewBinding<T extends CommonCommentActivity> implements Unbinder {
  /**
   * Holds the activity until unbind runs; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * Each private View field below keeps one view that was given a listener, because unbind needs
   * it to remove that listener.
   */
  private View view2131231335;

  private View view2131231694;

  private View view2131232483;

  private View view2131231615;

  private View view2131230857;

  private View view2131232965;

  private View view2131231695;

  private View view2131230925;

  private View view2131231186;

  /**
   * The watcher is kept because removeTextChangedListener must be passed the same instance that
   * was added.
   */
  private TextWatcher view2131231186TextWatcher;

  @UiThread
  public CommonCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picUploadLayout = Utils.findRequiredViewAsType(source, R.id.picuploadlayout, "field 'picUploadLayout'", PicUploadLayout.class);
    // The edit field is both stored in contentV and watched. Only onTextChanged forwards to the
    // activity, so every edit, including text set from code, calls target.onTextChanged().
    view = Utils.findRequiredView(source, R.id.contentV, "field 'contentV' and method 'onTextChanged'");
    target.contentV = Utils.castView(view, R.id.contentV, "field 'contentV'", EditText.class);
    view2131231186 = view;
    view2131231186TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231186TextWatcher);
    view = Utils.findRequiredView(source, R.id.faceV, "field 'faceV' and method 'onFace'");
    target.faceV = Utils.castView(view, R.id.faceV, "field 'faceV'", ImageView.class);
    view2131231335 = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step runs on the main
    // thread, so a fast double tap calls onFace only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFace();
      }
    });
    target.faceLayout = Utils.findRequiredViewAsType(source, R.id.faceLayout, "field 'faceLayout'", FaceLayout.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onSend'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131232483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'picV' and method 'onImg'");
    target.picV = Utils.castView(view, R.id.img, "field 'picV'", ImageView.class);
    view2131231615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg();
      }
    });
    // videoLayoutV is stored as a plain View with no cast, because only its click matters here.
    view = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayoutV' and method 'videoLayoutClick'");
    target.videoLayoutV = view;
    view2131232965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.videoLayoutClick();
      }
    });
    target.videoThumbnailV = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnailV'", VideoUploadView.class);
    target.picCountV = Utils.findRequiredViewAsType(source, R.id.pic_count, "field 'picCountV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    // Stored without a cast and with no listener, so unbind only nulls the field.
    target.rlRecordBoxV = Utils.findRequiredView(source, R.id.rl_record_box, "field 'rlRecordBoxV'");
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecordV' and method 'ivRecordClick'");
    target.ivRecordV = Utils.castView(view, R.id.iv_record, "field 'ivRecordV'", ImageView.class);
    view2131231694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.at, "field 'atV' and method 'onAt'");
    target.atV = view;
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAt();
      }
    });
    target.replyNameV = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'replyNameV'", TextView.class);
    // This binding is a method only and sets no field on the target; unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_record_img, "method 'ivRcordLayoutClick'");
    view2131231695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivRcordLayoutClick();
      }
    });
    // The blank area is also method-only; a tap on it calls the activity's onClick.
    view = Utils.findRequiredView(source, R.id.blank, "method 'onClick'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });

    // Resolved once from the source view's resources; unbind leaves it alone because it is a
    // string, not a view.
    Resources res = source.getResources();
    target.commentHint = res.getString(R.string.content_bottom_comment);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used so the null check and all the clearing work on one reference; a second
    // call throws here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picUploadLayout = null;
    target.contentV = null;
    target.faceV = null;
    target.faceLayout = null;
    target.send = null;
    target.picV = null;
    target.videoLayoutV = null;
    target.videoThumbnailV = null;
    target.picCountV = null;
    target.headV = null;
    target.rlRecordBoxV = null;
    target.ivRecordV = null;
    target.atV = null;
    target.replyNameV = null;

    ((TextView) view2131231186).removeTextChangedListener(view2131231186TextWatcher);
    // The watcher was removed just above, so the references can now be dropped. Each clicked view
    // then gets a null listener, which stops it from calling into the activity.
    view2131231186TextWatcher = null;
    view2131231186 = null;
    view2131231335.setOnClickListener(null);
    view2131231335 = null;
    view2131232483.setOnClickListener(null);
    view2131232483 = null;
    view2131231615.setOnClickListener(null);
    view2131231615 = null;
    view2131232965.setOnClickListener(null);
    view2131232965 = null;
    view2131231694.setOnClickListener(null);
    view2131231694 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131231695.setOnClickListener(null);
    view2131231695 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;

    // Clearing target makes any later unbind throw instead of silently doing nothing.
    this.target = null;
  }
}
