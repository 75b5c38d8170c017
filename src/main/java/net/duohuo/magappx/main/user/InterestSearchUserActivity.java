/*
 * Shows one page of grouped tags or certification classes, chosen by the type extra. Type "1"
 * loads interest tags filtered by tag_group_id, and type "2" loads certification classes filtered
 * by the same id sent as cert_id. Any other type leaves the list unloaded. onCreate calls init
 * only from the UserApi.afterLogin callback, and onRestart finishes the screen if the user is no
 * longer logged in. init builds a DataPageAdapter whose data builder turns each returned group
 * into rows of tags, and a load callback sets the title on page 1.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.dataview.InterestSearchUserDataView;
import net.duohuo.magappx.main.user.model.InterestSearchUserItem;

@SchemeName("findtaglist")
public class InterestSearchUserActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;

    /**
     * Empty by default. With an empty id, the title falls back to a fixed "all" text once data
     * loads.
     */
    @Extra(name = "tag_group_id", def = "")
    String tagGroupId;
    /**
     * Defaults to "0", and with that value init is never called.
     */
    @Extra(def = "0")
    String type;

    DataPageAdapter adapter;
    /**
     * Copied from tagGroupId in onCreate. It is sent as the cert_id parameter whenever type is not
     * "1".
     */
    String cert_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listview.setBackgroundResource(R.color.grey_bg);
        cert_id = tagGroupId;
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (type.equals("1") || type.equals("2")) {
                    init();
                }
            }
        });

    }

    public void init() {
        // Type "1" selects the interest-people endpoint, and any other value selects the
        // certification-class endpoint. Both parse into InterestSearchUserItem rows drawn by
        // InterestSearchUserDataView.
        adapter = new DataPageAdapter(getActivity(), "1".equals(type) ? "http://api.example/mag/user/v1/user/interestInPeopleList" : "http://api.example/mag/user/v1/User/getAllCertAndClass", InterestSearchUserItem.class, InterestSearchUserDataView.class);
        if ("1".equals(type)) {
            adapter.param("tag_group_id", tagGroupId);
        } else {
            adapter.param("cert_id", cert_id);
        }
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if (result.success()) {
                    // Flattens all groups into one array of rows. For example, a group with 7 tags
                    // gives j = 0, 3 and 6, so rows of 3, 3 and 1 tags. Only the j = 0 row gets
                    // title and group_id, which lets the row view draw a header above the group's
                    // first row.
                    JSONArray resultArray = new JSONArray();
                    for (int i = 0; i < result.getList().size(); i++) {
                        JSONObject jsonObject = result.getList().getJSONObject(i);
                        JSONArray jsonArray = jsonObject.getJSONArray("tag");
                        JSONArray childList = new JSONArray();
                        // Split each group's tags into rows of up to three; the first row carries the group title
                        for (int j = 0; j < jsonArray.size(); j += 3) {
                            JSONObject jo = new JSONObject();
                            JSONArray array = new JSONArray();
                            if (j < jsonArray.size()) {
                                array.add(jsonArray.getJSONObject(j));
                            }
                            jo.put("item", array);
                            if (j == 0) {
                                jo.put("title", jsonObject.getString("group_name"));
                                jo.put("group_id", jsonObject.getString("group_id"));
                            }
                            // The row is added before its second and third tags are appended. This
                            // works because array is the same object already stored in jo under
                            // "item".
                            childList.add(jo);
                            if (j + 1 < jsonArray.size()) {
                                array.add(jsonArray.getJSONObject(j + 1));
                            }
                            if (j + 2 < jsonArray.size()) {
                                array.add(jsonArray.getJSONObject(j + 2));
                            }
                        }
                        resultArray.addAll(childList);
                    }
                    // The rows are serialized and parsed again so that each becomes an
                    // InterestSearchUserItem.
                    return TypeBean.parseList(resultArray.toJSONString(), InterestSearchUserItem.class);
                }
                return null;
            }
        });
        // next() starts the first load before the adapter is attached to the list.
        adapter.next();
        listview.setAdapter(adapter);
        adapter.singlePage();
        listview.setAutoLoad();

        // Stores type and the id matching the chosen endpoint on the adapter through set, under
        // the same keys as the request parameters.
        adapter.set("type", type);
        if ("1".equals(type)) {
            adapter.set("tag_group_id", tagGroupId);
        } else {
            adapter.set("cert_id", cert_id);
        }
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (task.getResult().success()) {
                    // The title is set only from page 1. With no group id it uses a fixed "all
                    // tags" text (type "1") or "all certification classes" text. Otherwise it uses
                    // group_name of the first raw list entry, with a "tag" suffix added for type
                    // "1".
                    if (page == 1) {
                        if ("1".equals(type)) {
                            if (TextUtils.isEmpty(tagGroupId)) {
                                setTitle("全部标签");
                            } else {
                                setTitle(((JSONObject) task.getResult().getList().get(0)).getString("group_name") + "标签");
                            }
                        } else {
                            if (TextUtils.isEmpty(tagGroupId)) {
                                setTitle("全部认证分类");
                            } else {
                                setTitle(((JSONObject) task.getResult().getList().get(0)).getString("group_name"));
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the screen comes back to the foreground without a login, it closes instead of
        // showing data loaded for a logged-in user.
        if (!UserApi.checkLogin()) {
            finish();
        }
    }
}
