/*
 * Renders one group-member row: the avatar, an optional certification badge, the name with a role
 * suffix, level and medal icons, and, for VIP members, a coloured bold name and a row of
 * member-group icons. The row reads the viewer's flags ("is_master", "isManager") and a group id
 * from the data view's extras, which the list's owner must set. It uses those flags both to show
 * or hide the swipe-menu actions and to gate their click handlers. Tapping the row opens the
 * member's home page. Each swipe action asks for confirmation in a dialog, then sends a request
 * and, on success, shows a toast or drops the row.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupMemberDataView extends DataView<GroupMemberBean> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.remove)
    TextView removeV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(R.id.ll_member_group)
    LinearLayout llMemberGroup;

    /**
     * Left margin in pixels, from 5dp, for member-group icons created at bind time.
     */
    private int leftMargin;
    /**
     * Height in pixels, from 13dp, for created member-group icons; their width wraps the content.
     */
    private int memberHeight;

    public GroupMemberDataView(Context context) {
        super(context);
        // removeV and panelAddBlack are used right after this call, so the inflated layout must be
        // attached here first.
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_group_member, null));
        removeV.setText("移出群聊");
        panelAddBlack.setText("禁言");

        // Converted once per row view and reused on every bind.
        leftMargin = IUtil.dip2px(context, 5);
        memberHeight = IUtil.dip2px(context, 13);
    }

    @Override
    public void bindView(GroupMemberBean data) {
        headV.loadView(data.getHead(), R.color.image_def, true);
        if(TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(),R.color.image_def);
        }

        // Both extras are unboxed to primitive booleans, so they must be stored before any bind; a
        // missing value cannot be cast.
        boolean is_master = (boolean) get("is_master");
        boolean isManager = (boolean) get("isManager");
        // The actions show only when the viewer is master or manager and the bound member is
        // neither. For example, a manager viewing an ordinary member sees both actions, but sees
        // neither when viewing another manager or the master.
        if (!is_master && !isManager) {
            removeV.setVisibility(View.GONE);
            panelAddBlack.setVisibility(View.GONE);
        } else {
            removeV.setVisibility(View.VISIBLE);
            panelAddBlack.setVisibility(View.VISIBLE);
            if(data.is_manager() || data.is_master()){
                removeV.setVisibility(View.GONE);
                panelAddBlack.setVisibility(View.GONE);
            }
        }
        // If a bean reports both roles, the manager suffix is applied second and wins. The name
        // goes through Html.fromHtml, so markup in it is rendered.
        if(data.is_master()){
            nameV.setText(Html.fromHtml(data.getName()+ " (群主)"));
        }
        if(data.is_manager()){
            nameV.setText(Html.fromHtml(data.getName()+" (管理员)"));
        }
        if(!data.is_master() && !data.is_manager()){
            nameV.setText(Html.fromHtml(data.getName()));
        }
        //等级图标
        FrescoResizeUtil.loadPic(levelV,data.getLevel());
        if(TextUtils.isEmpty(data.getLevel())){
            levelV.setVisibility(View.GONE);
        }else{
            levelV.setVisibility(View.VISIBLE);
        }
        //勋章
        if(!TextUtils.isEmpty(data.getMedalPicUrl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV,data.getMedalPicUrl());
        }else{
            medalV.setVisibility(View.GONE);
        }
        //vip判断
        if(data.getIsVip()){
            nameV.setTextColor(SafeJsonUtil.parseColor(data.getVipNameColor()));
            nameV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if(data.getMemberGroupIco()!=null&&data.getMemberGroupIco().size()>0){
                llMemberGroup.setVisibility(View.VISIBLE);
                // Existing children are reused by index, new ones are appended past the current
                // count, and an empty URL hides the child at that index. For example, 2 URLs with
                // 3 existing children reuse children 0 and 1, and the loop below hides child 2.
                for(int i=0;i<data.getMemberGroupIco().size();i++){
                    String iconUrl=data.getMemberGroupIco().get(i);
                    if(!TextUtils.isEmpty(iconUrl)){
                        if(i<llMemberGroup.getChildCount()){
                            SimpleDraweeView view1=(SimpleDraweeView)llMemberGroup.getChildAt(i);
                            view1.setVisibility(View.VISIBLE);
                            FrescoResizeUtil.loadPic(view1,iconUrl);
                        }else{
                            // Appended icons get a fixed height of memberHeight and a left gap of
                            // leftMargin.
                            SimpleDraweeView view1=new SimpleDraweeView(context);
                            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,memberHeight);
                            params.leftMargin=leftMargin;
                            FrescoResizeUtil.loadPic(view1,iconUrl);
                            llMemberGroup.addView(view1,params);
                        }
                    }else if(i<llMemberGroup.getChildCount()){
                        llMemberGroup.getChildAt(i).setVisibility(View.GONE);
                    }
                }
                // Hides leftover icons from an earlier bind that had more entries.
                for(int j=data.getMemberGroupIco().size();j<llMemberGroup.getChildCount();j++){
                    llMemberGroup.getChildAt(j).setVisibility(View.GONE);
                }
            }else{
                llMemberGroup.setVisibility(View.GONE);
            }
        }else{
            llMemberGroup.setVisibility(View.GONE);
            nameV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            nameV.setTextColor(ContextCompat.getColor(context, R.color.grey_dark));
        }
    }

    @OnClick(R.id.item)
    void onclick() {
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    @OnClick(R.id.panel_addBlack)
    public void forbidClick(View view) {
        // The group id for muting is read from the "group_id" extra. The role flags are checked
        // again here in addition to the button's visibility.
        String groupId = (String) get("group_id");
        boolean is_master = (boolean) get("is_master");
        boolean isManager = (boolean) get("isManager");
        if (is_master || isManager) {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确定要禁言此用户吗？", new DialogCallBack() {
                @Override
                public void onClick(int position) {
                    // Only position -1 from the dialog sends the request; any other position does
                    // nothing.
                    if (position == -1) {
                        Net forbidNet = Net.url("http://app.example/mag/easemob/ChatGroups/addBlocksUser");
                        forbidNet.param("groupid", groupId);
                        forbidNet.param("user_id", getData().getUserId());
                        forbidNet.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // Success only shows a toast; the row stays and is not rebound.
                                if (result.success()) {
                                    Ioc.get(IDialog.class).showToastShort(getContext(), "禁言成功");
                                }
                            }
                        });
                    }
                }
            });
        }
        // Runs right after the dialog is shown, not after the request finishes.
        swipeMenuLayoutV.quickClose();
    }

    @OnClick(R.id.remove)
    public void removedClick(View view) {
        // Here the group id comes from the "id" extra and is sent as the "id" parameter.
        String groupId = (String) get("id");
        // The bean is captured now, so the removal targets this member even if the row is rebound
        // before the response arrives.
        GroupMemberBean member = getData();
        boolean is_master = (boolean) get("is_master");
        boolean isManager = (boolean) get("isManager");
        if (is_master || isManager) {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确认将用户\"" + getData().getName() + "\"移出群聊么？", new DialogCallBack() {
                @Override
                public void onClick(int position) {
                    if (position == -1) {
                        Net removeNet = Net.url(API.Chat.removeGroupsUser);
                        removeNet.param("id", groupId);
                        removeNet.param("user_id", getData().getUserId());
                        removeNet.get(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    Ioc.get(IDialog.class).showToastShort(getContext(), "移出群聊成功");
                                    // The row's bean is dropped from the adapter list and the
                                    // whole list is redrawn.
                                    getAdapter().getValues().remove(member);
                                    getAdapter().notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            });
        }
        swipeMenuLayoutV.quickClose();
    }
}
