/*
 * Offers a list of hot circles and requires the user to follow enough of them before entering the
 * main page. initAdapter loads the list, marks every entry checked and counts those already
 * joined; it closes the screen when the list is short, when enough circles are already joined, or
 * when the request fails. choose checks the selection against a minimum of three, sends one follow
 * request per checked circle, and navigates once all responses are in and none failed. The back
 * key is swallowed, so the choose button is the way forward.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.adapter.CheckBoxAdapter;
import net.duohuo.magappx.circle.circle.model.RecommendItem;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

@SchemeName("recommend")
public class RecommendActivity extends LyeahActivity {
    @Inject
    AppPreference appPreference;
    @BindView(R.id.listview)
    ListView listview;
    CheckBoxAdapter boxAdapter;
    List<RecommendItem> itemList;
    /**
     * Circles the server reports as already joined; choose starts its tally from this value.
     */
    int joinedCount = 0;
    /**
     * Ids of the checked circles, rebuilt on each choose click and used to send the follow
     * requests.
     */
    ArrayList<String> list = new ArrayList<String>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_circle);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        Net net = Net.url("http://api.example/mag/circle/v1/circle/circleHotList");
        net.showProgress(true);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    JSONObject jsonObject = result.json();
                    JSONArray array = jsonObject.getJSONArray("list");
                    // A list of three or fewer circles closes the screen.
                    if (array.size() <= 3) {
                        RecommendActivity.this.finish();
                    }

                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        if (object.getBoolean("isjoined")) {
                            joinedCount++;
                        }
                        // Every circle starts checked; the flag is put on the JSON before parsing,
                        // so RecommendItem receives it.
                        object.put("isChecked", true);
                    }
                    // Three or more joined circles already meet the minimum, so the screen closes.
                    if (joinedCount >= 3) {
                        RecommendActivity.this.finish();
                    }
                    itemList = JSON.parseArray(array.toString(), RecommendItem.class);
                    boxAdapter = new CheckBoxAdapter(RecommendActivity.this, itemList);
                    listview.setAdapter(boxAdapter);
                } else {
                    RecommendActivity.this.finish();
                }
            }
        });

    }


    @OnClick(R.id.choose)
    public void choose() {
        // 每次点击重新统计当前勾选的圈子
        list.clear();
        // Already joined circles count toward the minimum of three, and a checked circle adds one
        // only if it is not yet joined. Example: joinedCount 1 with two unjoined circles checked
        // gives 3 and proceeds; with one checked it gives 2 and the toast asks for 1 more.
        int chosen = joinedCount;
        for (int i = 0; i < boxAdapter.getCount(); i++) {
            if (boxAdapter.getItem(i).isChecked) {
                String str = boxAdapter.getItem(i).getId() + "";
                // Every checked circle is added, joined or not, so a follow request goes out for
                // each.
                list.add(str);
                if (!boxAdapter.getItem(i).isIsjoined()) {
                    chosen++;
                }
            }
        }
        if (chosen < 3) {
            showToast("请至少选择" + (3 - chosen) + "个");
        } else {
            // One follow request is sent per checked circle. Navigation waits for all of them
            // and happens only if every one succeeded.
            final int total = list.size();
            // The counters live in one-element arrays so the anonymous callbacks can update them;
            // all callbacks share the same pair.
            final int[] done = {0};
            final boolean[] failed = {false};
            for (int i = 0; i < list.size(); i++) {
                String content = list.get(i);
                Net request = Net.url("http://api.example/mag/circle/v1/show/circleAttention");
                request.param("circle_id", content);
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        done[0]++;
                        if (!result.success()) {
                            failed[0] = true;
                        }
                        // Responses before the last one only record their outcome. Example: with
                        // three requests where the second fails, the third response sees done 3
                        // and failed true, so the failure toast shows and nothing navigates.
                        if (done[0] < total) {
                            return;
                        }
                        if (failed[0]) {
                            showToast("添加失败，请重试");
                            return;
                        }
                        // On full success the receive state is saved under the current user id,
                        // then the main page opens and this screen finishes.
                        Ioc.get(SharedPreferencesUtil.class).setReceiveState(Ioc.get(UserPreference.class).getUserId()+"", true);
                        UrlSchemeProxy.mainIndex(RecommendActivity.this).go();
                        showToast("添加成功");
                        finish();
                    }
                });
            }
        }
    }

    public void showToast(String message){
        Ioc.get(IDialog.class).showToastShort(this, message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and a toast points to the confirm button, so this key does not leave
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showToast("请点击我选好了");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
