/*
 * Shows a user's gift box: a horizontal list of received gifts with an empty placeholder, plus a
 * fans header that links to a ranking page. bindView takes a GiftBean, hides the three head
 * images, decides from the rank list whether the fans label is shown, and builds a fresh adapter
 * over the bean's gift list. The click handlers read the same bean back through getData and open
 * its links through UrlScheme; tapping any gift item goes through moreClick. The icon and each
 * gift cell scale with screen width against a 320-unit base.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.GiftBean;

public class GiftBoxDataView extends DataView<GiftBean> {


  @BindView(R.id.recyclerview)
  RecyclerView mRecyclerview;
  @BindView(R.id.empty_view)
  View emptyView;
  @BindViews({R.id.user1, R.id.user2, R.id.user3})
  FrescoImageView[] heads;
  @BindView(R.id.icon)
  ImageView iconV;
  @BindView(R.id.fans)
  TextView fansV;
  /**
   * Set by bindView and read by onClick, so the top area opens the rank link only while a
   * non-empty rank list is shown.
   */
  private boolean showFans;
  public GiftBoxDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.gift_box_data_view, null));
    // Scales a 52-unit size to the screen width, e.g. a 1080-pixel display gives 52*1080/320 = 175
    // pixels; multiplying first avoids the integer 52/320 collapsing to 0.
    int imageSize = 52*IUtil.getDisplayWidth()/320;
    iconV.getLayoutParams().width=imageSize;
  }

  @Override
  public void bindView(GiftBean bean) {
    // A null bean leaves whatever was bound before on screen.
    if (bean == null) return;
    // The heads are hidden on every bind and nothing in this method shows them again.
    for (int i = 0; i < heads.length; i++) {
      heads[i].setVisibility(View.GONE);
    }
    // A null and an empty rank list both hide the fans label.
    showFans = bean.getRankList() != null && bean.getRankList().size() > 0;
    fansV.setVisibility(showFans ? View.VISIBLE : View.GONE);
    // The label text depends on whether the shown profile is the user's own, as recorded in the
    // shared UserPreference.
    fansV.setText(Ioc.get(UserPreference.class).isSelf ? "我的真爱粉" : "TA的真爱粉");
    // A new adapter and layout manager are attached on every bind, so the list always reflects the
    // latest bean.
    RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(bean);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
    mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRecyclerview.setLayoutManager(mLayoutManager);
    mRecyclerview.setAdapter(recyclerViewAdapter);
    // Visibility follows only the gift list: when it is null or empty, emptyView is shown and both
    // the list and the icon are hidden.
    if (bean.getGiftList() != null && bean.getGiftList().size() > 0) {
      mRecyclerview.setVisibility(View.VISIBLE);
      emptyView.setVisibility(View.GONE);
      iconV.setVisibility(View.VISIBLE);
    } else {
      mRecyclerview.setVisibility(View.GONE);
      emptyView.setVisibility(View.VISIBLE);
      iconV.setVisibility(View.GONE);
      // 礼物空元素占位
    }
  }


  @OnClick(R.id.top)
  public void onClick() {
    // Does nothing before data arrives or while the fans label is hidden.
    if (getData() == null || !showFans) return;
    UrlScheme.toUrl(getContext(),getData().getRank_link());
  }

  @OnClick(R.id.more)
  public void moreClick() {
    if (getData() == null) return;
    UrlScheme.toUrl(getContext(),getData().getGift_link());
  }

  public class RecyclerViewAdapter extends RecyclerView.Adapter {
    GiftBean mBean;
    /**
     * Uses the enclosing data view's context field.
     */
    LayoutInflater inflater = LayoutInflater.from(context);

    public RecyclerViewAdapter(GiftBean bean) {
      mBean = bean;
    }

    @Override
    public int getItemCount() {
      // A null gift list counts as zero items, so onBindViewHolder is never asked to read it.
      return mBean.getGiftList() == null ? 0 : mBean.getGiftList().size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ReViewHolder(inflater.inflate(R.layout.gift_box_list_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ReViewHolder reViewHolder = (ReViewHolder) holder;
      reViewHolder.picV.loadView(mBean.getGiftList().get(position).getPic_url(), R.color.image_def);
      int number = mBean.getGiftList().get(position).getCount_gift_user();
      // Counts above 99 are capped in the text: 150 shows "99+", 7 shows "7".
      reViewHolder.numberV.setText(number > 99 ? "99+" : "" + number);
      // A count of zero or less hides the badge entirely.
      reViewHolder.numberV.setVisibility(mBean.getGiftList().get(position).getCount_gift_user() > 0 ? View.VISIBLE : View.GONE);
      reViewHolder.item.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          moreClick();
        }
      });
    }

  }

  class ReViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.number)
    TextView numberV;
    @BindView(R.id.view)
    ViewGroup viewV;
    @BindView(R.id.item)
    View item;

    public ReViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Uses the same width-scaled size as the header icon for the cell, and 42/52 of it for the
      // picture, e.g. 175 gives a 141-pixel picture.
      int imageSize = 52*IUtil.getDisplayWidth()/320;
      ViewGroup.LayoutParams viewParams = viewV.getLayoutParams();
      viewParams.width = imageSize;
      viewParams.height = imageSize;
      viewV.setLayoutParams(viewParams);
      ViewGroup.LayoutParams picParams = picV.getLayoutParams();
      picParams.width = picParams.height = imageSize*42/52;
      picV.setLayoutParams(picParams);
    }
  }


}
