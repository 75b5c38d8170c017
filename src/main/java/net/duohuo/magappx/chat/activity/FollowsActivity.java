/*
 * Lists the users a given user follows, using the same layout, row bean and row view as the fans
 * list. onCreate substitutes the signed-in user's id when the user_id extra is empty. initView
 * builds a paged DataPageAdapter for the follows endpoint, starts the first load and installs an
 * empty view. onLoadSuccess puts follow_count from the first page into the title.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.chat.dataview.FansShowDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("followlist")
public class FollowsActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.fans_listView)
    MagListView listView;

    @BindString(R.string.contact_follow)
    String contactFollow;

    /**
     * Despite the name, after the first page loads this field holds the follow count read from
     * follow_count.
     */
    @Extra(name = "fans_count")
    String fansCount;

    @Extra(name = "action_name")
    String action_name;

    @Extra(name = "user_id")
    String user_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        // Example: an empty extra and a stored id of 7 give user_id "7", because of the string
        // concatenation.
        if (TextUtils.isEmpty(user_id)) {
            user_id = Ioc.get(UserPreference.class).getUserId() + "";
        }

        initView();
    }

    private void initView() {
        DataPageAdapter dataPageAdapter = new DataPageAdapter(this,
                "https://community.example/mag/user/v1/UserNotify/MyFollowsList", FansData.class, FansShowDataView.class);
        dataPageAdapter.param("user_id", user_id);
        dataPageAdapter.param("step", 20);
        dataPageAdapter.addOnLoadSuccessCallBack(this);
        dataPageAdapter.cache();
        // Loading starts before the adapter is attached to the list; rows appear once the request
        // returns.
        dataPageAdapter.next();
        listView.setAdapter(dataPageAdapter);
        //加入自定义空视图：
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_user);
        textView.setText("暂无关注");
        // This view is shown whenever the adapter holds no rows.
        listView.setEmptyView(emptyView);


    }

    @Override
    public void onLoadSuccess(Task task, int start) {
        if (task.getResult() != null) {
            // Only the first page updates the title. For example, follow_count "5" gives
            // contactFollow + "(5)", while an empty count leaves plain contactFollow.
            if (start == 1) {
                try {
                    fansCount = task.getResult().json().getString("follow_count");
                    setTitle(TextUtils.isEmpty(fansCount) ? contactFollow : contactFollow + "(" + fansCount + ")");
                } catch (Exception e) {

                }
            }
        }
    }
}
