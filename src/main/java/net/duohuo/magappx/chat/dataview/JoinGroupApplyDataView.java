/*
 * Renders one join-group request: the avatar, a certification badge, the name, the reason and an
 * agree button styled by the request's status. Agreeing posts the request id and, on success, sets
 * the status to 2 and calls notifyChange, so that bindView redraws the button in its agreed style.
 * Deleting posts the id and, on success, closes the swipe menu and removes the row from the
 * adapter.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupApplyBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class JoinGroupApplyDataView extends DataView<GroupApplyBean>{
    @BindView(R.id.avatar)
    FrescoImageView avatarV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.tv_agree)
    Button agreeV;
    @BindView(R.id.tvDelete)
    TextView deleteV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    public JoinGroupApplyDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.dataview_join_group_apply, null));
    }

    @Override
    public void bindView(GroupApplyBean data) {
        // A request with no head image falls back to the default avatar drawable.
        avatarV.loadView(data.getHead(), R.drawable.default_avatar, true);
        if(TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(),R.color.image_def);
        }
        nameV.setText(data.getName());
        contentV.setText(data.getReason());
        // Only status 0 gets the active, clickable button. Any other value, for example the 2 set
        // after agreeing, gets plain, grey, right-aligned and non-clickable text.
        if (data.getStatus() == 0) {
            agreeV.setBackgroundResource(R.drawable.btn_round_link_n);
            agreeV.setTextColor(getContext().getResources().getColor(R.color.white));
            agreeV.setGravity(Gravity.CENTER);
            agreeV.setText("同意");
            // Clickability is set in both branches because rows are reused.
            agreeV.setClickable(true);
        } else {
            agreeV.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            agreeV.setTextColor(getContext().getResources().getColor(R.color.grey_light));
            agreeV.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            agreeV.setText("已同意");
            agreeV.setClickable(false);
        }
    }

    @OnClick(R.id.tv_agree)
    public void agreeClick(View view){
        Net agreeNet = Net.url("http://app.example/mag/easemob/ChatGroups/agreedApplyJoinMember");
        agreeNet.param("id",getData().getId());
        agreeNet.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    GroupApplyBean data = getData();
                    // Setting the status to any non-zero value is enough to switch bindView to the
                    // agreed style.
                    data.setStatus(2);
                    notifyChange();
                }
            }
        });
    }

    @OnClick(R.id.tvDelete)
    public void deleteClick(View view){
        Net deleteNet = Net.url("http://app.example/mag/easemob/ChatGroups/deleteApplyJoinMember");
        deleteNet.param("id",getData().getId());
        // Captured so that the removal targets this request even if the row is rebound before the
        // reply.
        final GroupApplyBean apply = getData();
        deleteNet.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    swipeMenuLayoutV.quickClose();
                    // On success the request row is removed and the list redrawn. On failure
                    // nothing changes.
                    getAdapter().getValues().remove(apply);
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

}
