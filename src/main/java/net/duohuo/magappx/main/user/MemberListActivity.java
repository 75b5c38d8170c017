/*
 * Member list with two tabs over one endpoint. Type 2 lists online members and is shown first, and
 * type 1 lists newest registrations. Each tab switch recolours the two labels, moves the underline
 * and changes the empty-state text. It then calls initData, which builds a fresh cached adapter
 * and loads its first page.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.chat.dataview.NearByDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("activeUserList")
public class MemberListActivity extends MagBaseActivity {

  @BindView(R.id.listview)
  MagListView listView;
  @BindView(R.id.nearby_left)
  TextView newestRegister;
  @BindView(R.id.nearby_right)
  TextView lastActive;
  @BindView(R.id.empty_box)
  ViewStub stub;
  ImageView imageView;
  TextView textView;
  @BindView(R.id.list_line_left)
  View listLineLeft;
  @BindView(R.id.list_line_right)
  View listLineRight;
  @BindView(R.id.padding_views)
  View paddingViews;
  @BindColor(R.color.grey_dark)
  int grey_dark;

  @BindColor(R.color.grey_shallow)
  int grey_shallow;

  DataPageAdapter adapter;
  View viewStub;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_near_by);
    setTitle("会员列表");
    // Going by the texts, newestRegister shows the online-members label and lastActive shows the
    // newest-registrations label, the reverse of what the field names suggest.
    newestRegister.setText("在线会员");
    lastActive.setText("最新注册");
    paddingViews.setVisibility(View.VISIBLE);
    // The empty-state stub is inflated once here. Its image and text views are kept so each tab
    // switch only needs to change the text.
    viewStub = stub.inflate();
    imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
    textView = (TextView) viewStub.findViewById(R.id.list_empty_text);
    listView.setEmptyView(viewStub);
    imageView.setImageResource(R.drawable.exception_no_user);
    initStub();
    initData(2);
  }

  /**
   * Sets the selected state of the online-members tab: left underline shown, left label dark,
   * right label light. onCreate and lastActiveClick both use it.
   */
  private void initStub() {
    listLineLeft.setVisibility(View.VISIBLE);
    listLineRight.setVisibility(View.INVISIBLE);
    textView.setText("暂无在线会员");
    newestRegister.setTextColor(grey_dark);
    lastActive.setTextColor(grey_shallow);
  }

  /**
   * Builds a new adapter on every call instead of changing the old one's parameters, so each tab
   * switch loads from its first page. Type 2 means online members and type 1 means newest
   * registrations.
   */
  public void initData(int type) {
    adapter = new DataPageAdapter(this, "http://api.example/mag/user/v1/User/newRegisterAndLastActive", NearByUserInfo.class, NearByDataView.class);
    adapter.param("type", type);
    adapter.cache();
    adapter.next();
    listView.setAdapter(adapter);
  }

  /**
   * The mirror of initStub for the newest-registrations tab: right underline shown, colours
   * swapped, then a type 1 load.
   */
  @OnClick(R.id.nearby_people)
  public void newestRegisterClick() {
    listLineRight.setVisibility(View.VISIBLE);
    listLineLeft.setVisibility(View.INVISIBLE);
    textView.setText("暂无最新注册");
    newestRegister.setTextColor(grey_shallow);
    lastActive.setTextColor(grey_dark);
    initData(1);

  }

  @OnClick(R.id.nearby_dynamic)
  public void lastActiveClick() {
    initStub();
    initData(2);
  }
}
