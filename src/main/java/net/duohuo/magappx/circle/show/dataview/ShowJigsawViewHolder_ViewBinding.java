/*
 * Binds the views of one jigsaw show item to the fields of a ShowJigsawViewHolder and sends their
 * clicks to the holder's handler methods. The constructor looks up each required view under the
 * source view by id, casts it to the field's type and assigns it to the target. It also keeps each
 * view that gets a click listener in a private field. unbind undoes all of this: it nulls the
 * target's bound fields, removes those listeners and drops the target. It may run only once per
 * binding.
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
 * T may be ShowJigsawViewHolder or any subclass, so the same binding fills the inherited fields of
 * a subclass holder.
 */
public class ShowJigsawViewHolder_ViewBinding<T extends ShowJigsawViewHolder> implements Unbinder {
  /**
   * Stays set from construction until unbind. A null value is how unbind detects that it has
   * already run.
   */
  protected T target;

  /**
   * This field and the eleven like it hold the views that received a click listener in the
   * constructor. They exist only so unbind can remove those listeners. Apart from the share view,
   * the target also holds these views in its own fields.
   */
  private View view2131231184;

  private View view2131231191;

  private View view2131231819;

  private View view2131230843;

  private View view2131231164;

  private View view2131231835;

  private View view2131231673;

  private View view2131231152;

  private View view2131233077;

  private View view2131231096;

  private View view2131232266;

  private View view2131232504;

  @UiThread
  public ShowJigsawViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", LinearLayout.class);
    target.connectView = Utils.findRequiredViewAsType(source, R.id.connectView, "field 'connectView'", LinearLayout.class);
    target.viewShare = Utils.findRequiredView(source, R.id.view_share, "field 'viewShare'");
    // The content id comes from the core library's R class, not the app's R. The id must exist in
    // the inflated item layout under that core id.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    view2131231184 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it. A
    // rapid double tap therefore calls itemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // contentMoreV, commentMore and the share view pass the clicked view to their handler. Both
    // contentMoreV and commentMore call the same onClick, so onClick must tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.content_more, "field 'contentMoreV' and method 'onClick'");
    target.contentMoreV = Utils.castView(view, R.id.content_more, "field 'contentMoreV'", TextView.class);
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
    // The location box is both stored on the target and clickable. A tap on it calls
    // locationBoxClick with no arguments.
    view = Utils.findRequiredView(source, R.id.location_box, "field 'locationBox' and method 'locationBoxClick'");
    target.locationBox = Utils.castView(view, R.id.location_box, "field 'locationBox'", LinearLayout.class);
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationBoxClick();
      }
    });
    // Like content, the time id comes from the core library's R.
    target.time = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'time'", TextView.class);
    target.applaudsCount = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCount'", TextView.class);
    // The applauds view is stored in the field applaudboxs as a LinearLayout. The separate
    // applaudsCount text view gets no listener.
    view = Utils.findRequiredView(source, R.id.applauds, "field 'applaudboxs' and method 'applaudsClick'");
    target.applaudboxs = Utils.castView(view, R.id.applauds, "field 'applaudboxs'", LinearLayout.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudsClick();
      }
    });
    // The five comment text views are bound without listeners. Only commentMore and comment react
    // to taps.
    target.firstComment = Utils.findRequiredViewAsType(source, R.id.first_comment, "field 'firstComment'", TextView.class);
    target.secondComment = Utils.findRequiredViewAsType(source, R.id.second_comment, "field 'secondComment'", TextView.class);
    target.thirdComment = Utils.findRequiredViewAsType(source, R.id.third_comment, "field 'thirdComment'", TextView.class);
    target.forthComment = Utils.findRequiredViewAsType(source, R.id.forth_comment, "field 'forthComment'", TextView.class);
    target.fifthComment = Utils.findRequiredViewAsType(source, R.id.fifth_comment, "field 'fifthComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_more, "field 'commentMore' and method 'onClick'");
    target.commentMore = Utils.castView(view, R.id.comment_more, "field 'commentMore'", TextView.class);
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentBox = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'commentBox'", LinearLayout.class);
    target.llBoxV = Utils.findRequiredView(source, R.id.ll_box, "field 'llBoxV'");
    // The content text, the long content text and the whole item view all call itemClick. A tap on
    // any of them leads to the same action.
    view = Utils.findRequiredView(source, R.id.longcontent, "field 'longcontentV' and method 'itemClick'");
    target.longcontentV = Utils.castView(view, R.id.longcontent, "field 'longcontentV'", TextView.class);
    view2131231835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // FrescoImageView comes from the core library. A layout that uses a plain ImageView here would
    // fail the cast.
    target.covepicV = Utils.findRequiredViewAsType(source, R.id.covepic, "field 'covepicV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'itemClick'");
    target.itemV = Utils.castView(view, R.id.item_view, "field 'itemV'", LinearLayout.class);
    view2131231673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'commentV' and method 'commentClick'");
    target.commentV = Utils.castView(view, R.id.comment, "field 'commentV'", TextView.class);
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
    // The zan view is bound as an ImageView, and a tap on it calls zanClick.
    view = Utils.findRequiredView(source, R.id.zan, "field 'zanPic' and method 'zanClick'");
    target.zanPic = Utils.castView(view, R.id.zan, "field 'zanPic'", ImageView.class);
    view2131233077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zanClick();
      }
    });
    // These views are stored without listeners. viewLongV only needs to be a ViewGroup, so any
    // container type in the layout passes.
    target.videoPlayV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlayV'", ImageView.class);
    target.viewLongV = Utils.findRequiredViewAsType(source, R.id.view_long, "field 'viewLongV'", ViewGroup.class);
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    // A tap on the circle name calls circleNameClick.
    view = Utils.findRequiredView(source, R.id.circle_name, "field 'circleNameV' and method 'circleNameClick'");
    target.circleNameV = Utils.castView(view, R.id.circle_name, "field 'circleNameV'", TextView.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleNameClick();
      }
    });
    // The goods views below are bound without listeners. Only the purchase view reacts to taps.
    target.topicPartivipationCover = Utils.findRequiredViewAsType(source, R.id.topic_participation_cover, "field 'topicPartivipationCover'", FrescoImageView.class);
    target.shareIconRedV = Utils.findRequiredViewAsType(source, R.id.share_icon_red, "field 'shareIconRedV'", ImageView.class);
    target.goodsContentBoxV = Utils.findRequiredView(source, R.id.goods_content_box, "field 'goodsContentBoxV'");
    target.goodsPicV = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPicV'", FrescoImageView.class);
    target.goodsTitlev = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitlev'", TextView.class);
    target.goodsLikeNumV = Utils.findRequiredViewAsType(source, R.id.goods_like_num, "field 'goodsLikeNumV'", TextView.class);
    target.goodsPriceV = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPriceV'", TextView.class);
    // purchaseV is stored as a plain View with no cast, so the purchase element may be any view
    // type.
    view = Utils.findRequiredView(source, R.id.purchase, "field 'purchaseV' and method 'purchaseClick'");
    target.purchaseV = view;
    view2131232266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseClick();
      }
    });
    // headBoxV, nameBoxV and picBoxV are plain View fields. They are found by id without a cast.
    target.headBoxV = Utils.findRequiredView(source, R.id.head_box, "field 'headBoxV'");
    target.nameBoxV = Utils.findRequiredView(source, R.id.name_box, "field 'nameBoxV'");
    target.picBoxV = Utils.findRequiredView(source, R.id.pic_box_show, "field 'picBoxV'");
    // The share view is not stored on the target. This binding keeps it only so that unbind can
    // remove the listener that calls setShare.
    view = Utils.findRequiredView(source, R.id.share, "method 'setShare'");
    view2131232504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShare(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first, so the null check and the clearing that follows both
    // work on the same reference.
    T target = this.target;
    // A second call to unbind fails here instead of calling setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here, so the holder no longer keeps these views
    // alive after unbind.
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
    target.headBoxV = null;
    target.nameBoxV = null;
    target.picBoxV = null;

    // Each anonymous listener holds the target. Removing the listeners drops that reference from
    // the views before the stored views themselves are released.
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231835.setOnClickListener(null);
    view2131231835 = null;
    view2131231673.setOnClickListener(null);
    view2131231673 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131233077.setOnClickListener(null);
    view2131233077 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131232266.setOnClickListener(null);
    view2131232266 = null;
    view2131232504.setOnClickListener(null);
    view2131232504 = null;

    // Clearing the target last is what makes any later unbind call hit the guard above.
    this.target = null;
  }
}
