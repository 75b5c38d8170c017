/*
 * Lists the fans of a user in a paged list. onCreate falls back to the signed-in user's id when
 * the user_id extra is empty. initView then builds a DataPageAdapter for the fans-list endpoint,
 * starts the first load and attaches a custom empty view. onLoadSuccess reads fans_count from the
 * first page's response and puts it in the title.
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

/**
 * 粉丝列表
 */
@SchemeName("fanslist")
public class FansActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {


    @BindView(R.id.fans_listView)
    MagListView listView;

    @BindString(R.string.contact_fans)
    String contactFans;

    /**
     * Filled from the intent extra, then overwritten by the count in the first page's response.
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
        // The + "" turns the stored id into a String; for example, a stored id of 42 gives "42".
        if (TextUtils.isEmpty(user_id)) {
            user_id = Ioc.get(UserPreference.class).getUserId() + "";
        }
        initView();
    }

    private void initView() {
        DataPageAdapter dataPageAdapter = new DataPageAdapter(this,
                "https://community.example/mag/user/v1/UserNotify/myFansList", FansData.class, FansShowDataView.class);
        dataPageAdapter.param("user_id", user_id);
        dataPageAdapter.param("step", 20);
        dataPageAdapter.addOnLoadSuccessCallBack(this);
        dataPageAdapter.cache();
        // next() starts loading the first page, and the adapter is attached to the list right
        // after.
        dataPageAdapter.next();
        listView.setAdapter(dataPageAdapter);
        //加入自定义空视图：
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_user);
        textView.setText("积极发布内容，更容易获得粉丝哦");
        // The list shows this view whenever the adapter has no rows.
        listView.setEmptyView(emptyView);
    }

    @Override
    public void onLoadSuccess(Task task, int start) {
        if (task.getResult() != null) {
            // Only the first page updates the title. For example, fans_count "12" gives
            // contactFans + "(12)", while an empty or missing count leaves plain contactFans.
            if (start == 1) {
                // If the JSON cannot be read, the exception is swallowed and the title keeps its
                // previous text.
                try {
                    fansCount = task.getResult().json().getString("fans_count");
                    setTitle(TextUtils.isEmpty(fansCount) ? contactFans : contactFans + "(" + fansCount + ")");
                } catch (Exception e) {

                }
            }
        }
    }

}
