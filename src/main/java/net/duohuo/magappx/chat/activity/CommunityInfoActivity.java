/*
 * Shows the details of one assistant, identified by the assistantId extra. onCreate requests the
 * detail from the assistant detail API. When the result succeeds, bindView fills the avatar, name,
 * description and the enter button's label from the returned JSON. The history link opens
 * CommunityHistoryActivity with the same id, and the enter button only finishes this screen.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("communityInfo")
public class CommunityInfoActivity extends MagBaseActivity {
    @BindView(R.id.assistantHead)
    FrescoImageView assistantHeadV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.go)
    TextView goV;
    @Extra
    String assistantId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_info);
        setTitle("详情");
        // The request shows no progress dialog, and a failed result leaves the views with their
        // layout contents.
        Net.url(API.Chat.assistantDetailInfo)
                .param("id",assistantId)
                .showProgress(false)
                .get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if(result.success()){
                            // bindView runs only for a successful result, and it receives the data
                            // object.
                            bindView(result.getData());
                        }
                    }
                });
    }
    @OnClick(R.id.history)
    public void toHistory(View v){
        // The id is passed on under the key "assistantId", the same name as this screen's extra.
        Intent intent = new Intent(getActivity(),CommunityHistoryActivity.class);
        intent.putExtra("assistantId",assistantId);
        startActivity(intent);

    }

    private void bindView(JSONObject data) {
        // R.color.image_def is the placeholder image. A key missing from the JSON gives null from
        // getString, which leaves that text empty.
        assistantHeadV.loadView(data.getString("pic_url"), R.color.image_def,true);
        titleV.setText(data.getString("name"));
        desV.setText(data.getString("des"));
        goV.setText("进入"+data.getString("name"));
    }

    @OnClick(R.id.go)
    public void goClick(){
        finish();
    }
}
