/*
 * Renders one entry of a group's manager list: the avatar, an optional certification badge and the
 * plain name. Tapping the entry opens that user's home page. The cancel action immediately posts a
 * request to revoke the manager role, with no dialog and no role check, using the "group_id" extra
 * and the member's user id. On success it closes the swipe menu and removes the row; on failure
 * nothing changes.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupSetManagerDataView extends DataView<GroupMemberBean>{

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.cancel)
    TextView cancelV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    public GroupSetManagerDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_set_manager,null));
    }

    @Override
    public void bindView(GroupMemberBean data) {
        headV.loadView(data.getHead(),R.color.image_def,true);
        if(TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(),R.color.image_def);
        }
        // Set as plain text, so markup in the name is shown literally.
        nameV.setText(data.getName());
    }

    @OnClick(R.id.memberlayout)
    public void layoutClick(){
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    @OnClick(R.id.cancel)
    public void cancelClick(){
        Net addNet = Net.url("http://app.example/mag/easemob/ChatGroups/removeGroupsManager");
        addNet.param("id",get("group_id"));
        addNet.param("user_id",getData().getUserId());
        // Captured before the async post so that the matching bean is removed even if the row is
        // rebound meanwhile.
        final GroupMemberBean member = getData();
        addNet.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    // The menu closes only on success, so after a failure it stays open.
                    swipeMenuLayoutV.quickClose();
                    getAdapter().getValues().remove(member);
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
