/*
 * Looks up the child views of one list item layout by id, stores them into the fields of a
 * ShowItemDataView, and routes taps on twelve of those views to the item's handler methods. The
 * constructor does every lookup and listener wiring in one pass over the source view. unbind
 * reverses that pass by nulling the same target fields, removing each listener and dropping the
 * target. The twelve private view fields exist only so unbind can reach the views whose listeners
 * were set, and unbind may succeed only once per instance.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * The type parameter lets the binding fill in any subclass of ShowItemDataView, and the protected
 * target field can be reached from a subclass of this binding.
 */
public class ShowItemDataView_ViewBinding<T extends ShowItemDataView> implements Unbinder {
  /**
   * Set by the constructor and cleared as the last step of unbind; a null here is how unbind
   * detects that bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these fields holds a view that got a click listener, kept solely so unbind can remove
   * that listener later.
   */
  private View contentClickView;

  private View contentMoreClickView;

  private View locationBoxClickView;

  private View applaudsClickView;

  private View commentMoreClickView;

  private View longcontentClickView;

  private View itemClickView;

  private View commentClickView;

  private View zanClickView;

  private View circleNameClickView;

  private View purchaseClickView;

  private View shareClickView;

  /**
   * Must run on the main thread; every lookup here is required, so a layout lacking any of these
   * ids fails with an exception whose message names the field or method given in the description
   * string.
   */
  @UiThread
  public ShowItemDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", LinearLayout.class);
    target.connectView = Utils.findRequiredViewAsType(source, R.id.connectView, "field 'connectView'", LinearLayout.class);
    target.viewShare = Utils.findRequiredView(source, R.id.view_share, "field 'viewShare'");
    // Scratch reference reused for every view that needs both a field and a listener, so the cast
    // field and the listener land on the same instance.
    View view;
    // This id comes from the core library's R rather than the app's R, so the item layout must use
    // that library id.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    contentClickView = view;
    // DebouncingOnClickListener ignores further taps until its reset, posted to the main thread,
    // has run, so a quick double tap calls itemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.content_more, "field 'contentMoreV' and method 'onClick'");
    target.contentMoreV = Utils.castView(view, R.id.content_more, "field 'contentMoreV'", TextView.class);
    contentMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed on because content_more and comment_more both call onClick,
        // and the target can only tell them apart by that argument.
        target.onClick(clicked);
      }
    });
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_box, "field 'locationBox' and method 'locationBoxClick'");
    target.locationBox = Utils.castView(view, R.id.location_box, "field 'locationBox'", LinearLayout.class);
    locationBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.locationBoxClick();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'time'", TextView.class);
    target.applaudsCount = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCount'", TextView.class);
    // The applauds id is bound to the field applaudboxs and must be a LinearLayout, or the cast
    // throws.
    view = Utils.findRequiredView(source, R.id.applauds, "field 'applaudboxs' and method 'applaudsClick'");
    target.applaudboxs = Utils.castView(view, R.id.applauds, "field 'applaudboxs'", LinearLayout.class);
    applaudsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.applaudsClick();
      }
    });
    target.firstComment = Utils.findRequiredViewAsType(source, R.id.first_comment, "field 'firstComment'", TextView.class);
    target.secondComment = Utils.findRequiredViewAsType(source, R.id.second_comment, "field 'secondComment'", TextView.class);
    target.thirdComment = Utils.findRequiredViewAsType(source, R.id.third_comment, "field 'thirdComment'", TextView.class);
    target.forthComment = Utils.findRequiredViewAsType(source, R.id.forth_comment, "field 'forthComment'", TextView.class);
    target.fifthComment = Utils.findRequiredViewAsType(source, R.id.fifth_comment, "field 'fifthComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_more, "field 'commentMore' and method 'onClick'");
    target.commentMore = Utils.castView(view, R.id.comment_more, "field 'commentMore'", TextView.class);
    commentMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Same handler as content_more; onClick receives the comment_more view here.
        target.onClick(clicked);
      }
    });
    target.commentBox = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'commentBox'", LinearLayout.class);
    target.llBoxV = Utils.findRequiredView(source, R.id.ll_box, "field 'llBoxV'");
    // The content text, this long content view and the whole item_view all call itemClick, so
    // tapping any of them behaves the same.
    view = Utils.findRequiredView(source, R.id.longcontent, "field 'longcontentV' and method 'itemClick'");
    target.longcontentV = Utils.castView(view, R.id.longcontent, "field 'longcontentV'", TextView.class);
    longcontentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick();
      }
    });
    target.covepicV = Utils.findRequiredViewAsType(source, R.id.covepic, "field 'covepicV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'itemClick'");
    target.itemV = Utils.castView(view, R.id.item_view, "field 'itemV'", LinearLayout.class);
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'commentV' and method 'commentClick'");
    target.commentV = Utils.castView(view, R.id.comment, "field 'commentV'", TextView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.zan, "field 'zanPic' and method 'zanClick'");
    target.zanPic = Utils.castView(view, R.id.zan, "field 'zanPic'", ImageView.class);
    zanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.zanClick();
      }
    });
    target.videoPlayV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlayV'", ImageView.class);
    // Typed as ViewGroup, so any layout container under view_long is accepted.
    target.viewLongV = Utils.findRequiredViewAsType(source, R.id.view_long, "field 'viewLongV'", ViewGroup.class);
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    view = Utils.findRequiredView(source, R.id.circle_name, "field 'circleNameV' and method 'circleNameClick'");
    target.circleNameV = Utils.castView(view, R.id.circle_name, "field 'circleNameV'", TextView.class);
    circleNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.circleNameClick();
      }
    });
    target.topicPartivipationCover = Utils.findRequiredViewAsType(source, R.id.topic_participation_cover, "field 'topicPartivipationCover'", FrescoImageView.class);
    target.shareIconRedV = Utils.findRequiredViewAsType(source, R.id.share_icon_red, "field 'shareIconRedV'", ImageView.class);
    target.goodsContentBoxV = Utils.findRequiredView(source, R.id.goods_content_box, "field 'goodsContentBoxV'");
    target.goodsPicV = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPicV'", FrescoImageView.class);
    target.goodsTitlev = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitlev'", TextView.class);
    target.goodsLikeNumV = Utils.findRequiredViewAsType(source, R.id.goods_like_num, "field 'goodsLikeNumV'", TextView.class);
    target.goodsPriceV = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPriceV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchase, "field 'purchaseV' and method 'purchaseClick'");
    // Stored as a plain View with no cast, so the purchase id may be any view type.
    target.purchaseV = view;
    purchaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.purchaseClick();
      }
    });
    // The share view has no field in the target; shareClickView is the only reference to it, which
    // is why unbind needs that field to remove the listener.
    view = Utils.findRequiredView(source, R.id.share, "method 'setShare'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // setShare receives the tapped view, unlike the other handlers except onClick.
        target.setShare(clicked);
      }
    });
  }

  /**
   * Overrides must call this implementation; it undoes exactly what the constructor set up, so a
   * binding added to the constructor needs a matching clear here.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because the last step below nulls it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned on the target is set back to null, so the target stops
    // holding views from the layout.
    target.headView = null;
    target.connectView = null;
    target.viewShare = null;
    target.contentV = null;
    target.contentMoreV = null;
    target.locationName = null;
    target.locationBox = null;
    target.time = null;
    target.applaudsCount = null;
    target.applaudboxs = null;
    target.firstComment = null;
    target.secondComment = null;
    target.thirdComment = null;
    target.forthComment = null;
    target.fifthComment = null;
    target.commentMore = null;
    target.commentBox = null;
    target.llBoxV = null;
    target.longcontentV = null;
    target.covepicV = null;
    target.itemV = null;
    target.commentV = null;
    target.zanPic = null;
    target.videoPlayV = null;
    target.viewLongV = null;
    target.lineV = null;
    target.circleNameV = null;
    target.topicPartivipationCover = null;
    target.shareIconRedV = null;
    target.goodsContentBoxV = null;
    target.goodsPicV = null;
    target.goodsTitlev = null;
    target.goodsLikeNumV = null;
    target.goodsPriceV = null;
    target.purchaseV = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the target reachable; the field is then dropped so this binding releases the
    // view as well.
    contentClickView.setOnClickListener(null);
    contentClickView = null;
    contentMoreClickView.setOnClickListener(null);
    contentMoreClickView = null;
    locationBoxClickView.setOnClickListener(null);
    locationBoxClickView = null;
    applaudsClickView.setOnClickListener(null);
    applaudsClickView = null;
    commentMoreClickView.setOnClickListener(null);
    commentMoreClickView = null;
    longcontentClickView.setOnClickListener(null);
    longcontentClickView = null;
    itemClickView.setOnClickListener(null);
    itemClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    zanClickView.setOnClickListener(null);
    zanClickView = null;
    circleNameClickView.setOnClickListener(null);
    circleNameClickView = null;
    purchaseClickView.setOnClickListener(null);
    purchaseClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;

    // Done last so the guard at the top only trips once every field and listener above has been
    // cleared.
    this.target = null;
  }
}
