/*
 * Header above the friend list: a search entry that opens user search, and a nested
 * FriendOptionDataView that receives each OptionData passed to bindView. friendFansTv, friendFans
 * and dataViewOption are bound, but nothing in this class reads them.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.OptionData;

public class FriendSearchHeaderDataView extends DataView<OptionData> {

  @BindView(R.id.friend_search)
  @ClickAlpha
  LinearLayout friendSearch;
  @BindView(R.id.friend_fans_tv)
  TextView friendFansTv;
  @BindView(R.id.friend_fans)
  LinearLayout friendFans;
  @BindView(R.id.data_view_option)
  LinearLayout dataViewOption;
  /**
   * A child data view that draws the options, built on the data_view_option container of this
   * header.
   */
  private FriendOptionDataView optionDataView;

  public FriendSearchHeaderDataView(Context context) {
    super(context);
    View view = LayoutInflater.from(context).inflate(R.layout.dataview_search_header, null);
    setView(view);
    // Uses plain findViewById on the inflated root, so it does not depend on the bound field being
    // set at this point.
    optionDataView = new FriendOptionDataView(context, view.findViewById(R.id.data_view_option));
    // Makes the header visible from construction, before any data is bound.
    getRootView().setVisibility(View.VISIBLE);
  }

  @Override
  public void bindView(OptionData friendData) {
    // The header shows nothing from the data itself; the whole OptionData is passed to the option
    // view.
    optionDataView.setData(friendData);
  }
  @OnClick(R.id.friend_search)
  void onclick(){
    UrlSchemeProxy.usersearch(context).go();
  }

}
