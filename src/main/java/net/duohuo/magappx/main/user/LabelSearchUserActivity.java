/*
 * Lists users who carry one tag (type "1") or belong to one class (type "2"), both keyed by the
 * tag_id extra. Any other type leaves the list unloaded. init loads the first page, writes the tag
 * name into the header after page 1 succeeds, and installs an empty-state view. Tapping the search
 * or screen control opens a NearByBottomDialog, and the chosen sex becomes an extra request
 * parameter followed by a refresh.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.LabelSearchUserDataView;
import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

@SchemeName("finduserlist")
public class LabelSearchUserActivity extends MagBaseActivity {

  @BindView(R.id.listview)
  MagListView listview;
  @BindView(R.id.label)
  TextView labelV;
  @BindView(R.id.empty_box)
  ViewStub stub;
  @Extra(name = "tag_id", def = "")
  String tagId;
  @Extra(def = "")
  String type;

  DataPageAdapter adapter;

  View viewStub;
  /**
   * Created in onCreate before init, so both init and screenClick can use it. The dialog still
   * opens even when init never ran.
   */
  private NearByBottomDialog dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.label_search_user_activity);
    setTitle("用户列表");
    dialog = new NearByBottomDialog(getActivity());
    if (type.equals("1") || type.equals("2")) {
      init();
    }
  }

  public void init() {
    adapter = new DataPageAdapter(getActivity(), "1".equals(type) ? "http://api.example/mag/user/v1/user/userTagDetailsPage" : "http://api.example/mag/user/v1/User/getUserListByClass", LabelSearchUserItem.class, LabelSearchUserDataView.class);
    adapter.param("tag_id", tagId);
    adapter.next();
    listview.setAdapter(adapter);
    // Picking a sex dismisses the dialog, adds sex to the adapter's parameters and refreshes. The
    // tag_id parameter stays set, so the two filters combine.
    dialog.getSex(new NearByBottomDialog.onSexChosen() {
      @Override
      public void setSex(int sex) {
        dialog.dismiss();
        adapter.param("sex", sex);
        adapter.refresh();
      }
    });
    adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
      @Override
      public void onLoadSuccess(Task task, int page) {
        // tag_name is read from the result body, not from the list. It is read only on page 1, so
        // later pages leave the label alone.
        if (task.getResult().success() && page == 1) {
          String s = task.getResult().get("tag_name").toString();
          labelV.setText(" “ " + s + " ” 标签");
        }
      }
    });
    // A ViewStub can be inflated only once, so init must not run twice. The inflated view becomes
    // the list's empty view with a no-results image and text.
    viewStub = stub.inflate();
    ImageView imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
    TextView textView = (TextView) viewStub.findViewById(R.id.list_empty_text);
    listview.setEmptyView(viewStub);
    imageView.setImageResource(R.drawable.exception_no_search_results);
    textView.setText("暂无内容~");
  }

  @OnClick({R.id.search, R.id.screen})
  public void screenClick() {
    dialog.show();
  }
}
