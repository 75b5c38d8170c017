/*
 * Looks up each view the ShowFriendsViewHolder needs under the given source root, casts it to the
 * declared widget type and stores it in the holder's fields. It then attaches click listeners that
 * forward to the holder's handler methods. The eight clickable views are also kept in this
 * object's own fields, because unbind must reach them again to detach their listeners. The
 * constructor must run before unbind, and unbind clears every field it set plus those listeners,
 * after which this binding cannot be unbound a second time.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

/**
 * Typed on T rather than the holder class itself, so the same binding can fill any subclass of
 * ShowFriendsViewHolder; target stays set until unbind.
 */
public class ShowFriendsViewHolder_ViewBinding<T extends ShowFriendsViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each of these private view fields holds one view that received a click listener in the
   * constructor, kept so unbind can remove that listener afterwards.
   */
  private View view2131231184;

  private View view2131231191;

  private View view2131231819;

  private View view2131231908;

  private View view2131230843;

  private View view2131231164;

  private View view2131231096;

  private View view2131231673;

  @UiThread
  public ShowFriendsViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the quoted field and method if the layout
    // lacks this id, and castView does the same when the view isn't a TextView, so a layout change
    // surfaces here at bind time rather than as a null later. The content and time ids come from
    // the imported core R class, while the rest use net.duohuo.magapp.R.
    view = Utils.findRequiredView(source, R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = Utils.castView(view, R.id.content, "field 'contentV'", TextView.class);
    view2131231184 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on the text calls itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.content_more, "field 'contentMoreV' and method 'onClick'");
    target.contentMoreV = Utils.castView(view, net.duohuo.magapp.R.id.content_more, "field 'contentMoreV'", TextView.class);
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // contentMore, more and commentMore all route to the same onClick, so the clicked view is
        // passed on and the holder must tell them apart by that view.
        target.onClick(p0);
      }
    });
    // Views with no handler, like this one, are fetched and cast in one call and need no stored
    // reference, since unbind only nulls the holder field.
    target.locationName = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.location_name, "field 'locationName'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.location_box, "field 'locationBox' and method 'locationBoxClick'");
    target.locationBox = Utils.castView(view, net.duohuo.magapp.R.id.location_box, "field 'locationBox'", LinearLayout.class);
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationBoxClick();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.longcontentV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.longcontent, "field 'longcontentV'", TextView.class);
    target.covepicV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.covepic, "field 'covepicV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, net.duohuo.magapp.R.id.more, "field 'more'", ImageView.class);
    view2131231908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applaudsCount = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.applauds_count, "field 'applaudsCount'", TextView.class);
    // The field is named applaudboxs but the id looked up is applauds; the count text sits in a
    // separate applauds_count view bound just above.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.applauds, "field 'applaudboxs' and method 'applaudsClick'");
    target.applaudboxs = Utils.castView(view, net.duohuo.magapp.R.id.applauds, "field 'applaudboxs'", LinearLayout.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudsClick();
      }
    });
    // The five comment text views are bound one by one as separate fields, so the holder addresses
    // them by name rather than by index.
    target.firstComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.first_comment, "field 'firstComment'", TextView.class);
    target.secondComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.second_comment, "field 'secondComment'", TextView.class);
    target.thirdComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.third_comment, "field 'thirdComment'", TextView.class);
    target.forthComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.forth_comment, "field 'forthComment'", TextView.class);
    target.fifthComment = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.fifth_comment, "field 'fifthComment'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.comment_more, "field 'commentMore' and method 'onClick'");
    target.commentMore = Utils.castView(view, net.duohuo.magapp.R.id.comment_more, "field 'commentMore'", TextView.class);
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.comment_box, "field 'commentBox'", LinearLayout.class);
    // These are fetched as plain View with no cast, so any widget type in the layout is accepted
    // for them.
    target.commentLineV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.comment_line, "field 'commentLineV'");
    target.llBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.ll_box, "field 'llBoxV'");
    target.commentBoxTopV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.commentboxtop, "field 'commentBoxTopV'");
    target.videoPlayV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_play, "field 'videoPlayV'", ImageView.class);
    target.viewLongV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.view_long, "field 'viewLongV'");
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.circle_name, "field 'circleNameV' and method 'circleNameClick'");
    target.circleNameV = Utils.castView(view, net.duohuo.magapp.R.id.circle_name, "field 'circleNameV'", TextView.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleNameClick();
      }
    });
    target.topicPartivipationCover = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.topic_participation_cover, "field 'topicPartivipationCover'", FrescoImageView.class);
    target.goodsContentBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.goods_content_box, "field 'goodsContentBoxV'");
    target.goodsPicV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.goods_pic, "field 'goodsPicV'", FrescoImageView.class);
    target.goodsTitlev = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.goods_title, "field 'goodsTitlev'", TextView.class);
    target.goodsLikeNumV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.goods_like_num, "field 'goodsLikeNumV'", TextView.class);
    target.goodsPriceV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.goods_price, "field 'goodsPriceV'", TextView.class);
    target.purchaseV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.purchase, "field 'purchaseV'");
    target.certDesV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.cert_des, "field 'certDesV'", TextView.class);
    target.headBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.head_box, "field 'headBoxV'");
    target.nameBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.name_box, "field 'nameBoxV'");
    target.picBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_box, "field 'picBoxV'");
    // item_view is bound for its click only, with no holder field, and it calls the same itemClick
    // as the content text, so a tap on either runs one handler. The reference saved next is the
    // only way unbind can later reach this view.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "method 'itemClick'");
    view2131231673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it again throws instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every holder field drops the holder's references to the views bound in the
    // constructor.
    target.contentV = null;
    target.contentMoreV = null;
    target.locationName = null;
    target.locationBox = null;
    target.time = null;
    target.longcontentV = null;
    target.covepicV = null;
    target.more = null;
    target.applaudsCount = null;
    target.applaudboxs = null;
    target.firstComment = null;
    target.secondComment = null;
    target.thirdComment = null;
    target.forthComment = null;
    target.fifthComment = null;
    target.commentMore = null;
    target.commentBox = null;
    target.commentLineV = null;
    target.llBoxV = null;
    target.commentBoxTopV = null;
    target.videoPlayV = null;
    target.viewLongV = null;
    target.circleNameV = null;
    target.topicPartivipationCover = null;
    target.goodsContentBoxV = null;
    target.goodsPicV = null;
    target.goodsTitlev = null;
    target.goodsLikeNumV = null;
    target.goodsPriceV = null;
    target.purchaseV = null;
    target.certDesV = null;
    target.headBoxV = null;
    target.nameBoxV = null;
    target.picBoxV = null;

    // Each stored view gets a null listener first, which removes the anonymous listener and with
    // it its captured reference to the holder; the field is cleared afterwards.
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
    view2131231908.setOnClickListener(null);
    view2131231908 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231673.setOnClickListener(null);
    view2131231673 = null;

    // Cleared last, so the guard at the top makes any later unbind throw.
    this.target = null;
  }
}
