/*
 * Shows the details screen of one group chat and lets the user act on it. The chat id arrives in
 * the launching intent. initView uses it to load the local conversation and wire the mute and pin
 * toggles. initData then asks the server for group info and fills in the announcement, member
 * count, role flags and a second, server-side group id (maggroupId). Management, reporting and
 * leaving send that server id, and the role flags decide which rows and labels appear. An
 * event-bus listener closes the screen with a new announcement as its result and is removed in
 * onDestroy.
 */
package net.duohuo.magappx.openimui.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.activity.group.GroupManageAcitivity;
import net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("groupchatdetail")
public class GroupDetailActivity extends MagBaseActivity {

    /**
     * Chat id from the intent's "chatterid" extra. It is used for the local conversation, the info
     * request, the mute request and the scheme links.
     */
    String group_id;
    /**
     * Group id returned by the info request. It stays null until that request succeeds, which is
     * why several click handlers return early when it is empty.
     */
    String maggroupId;

    @BindView(R.id.group_announcement_layout)
    LinearLayout groupAnnouncementLayout;
    @BindView(R.id.group_announcement)
    TextView groupAnnouncement;
    @BindView(R.id.group_member_layout)
    RelativeLayout groupMemberLayout;
    @BindView(R.id.group_members)
    TextView groupMembers;
    @BindView(R.id.dissolution_group)
    TextView dissolutionGroup;
    @BindView(R.id.add_group_number)
    TextView addGroupNumber;
    @BindView(R.id.apply_text)
    TextView applyText;
    @BindView(R.id.group_notify_tb)
    ToggleButton groupNotifyTb;
    @BindView(R.id.group_manage)
    LinearLayout groupManageView;
    private EventBus bus;
    @BindView(R.id.group_top_chat)
    ToggleButton topChat;
    /**
     * Filled from the info reply; until then qrcodeUrl and need_audit are null and both role flags
     * are false.
     */
    String qrcodeUrl;
    boolean is_master;
    boolean isManager;
    String need_audit ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        appPreference = Ioc.get(AppPreference.class);
        try {
            initView();
        }catch (Exception e){
            e.printStackTrace();
            showToast("参数有误");
            finish();
        }

        // initData must follow initView because its request sends group_id, which initView sets.
        initData();
        bus = Ioc.get(EventBus.class);
        bus.clearEvents("announcementSend");
        // Registered under the class name, the same key onDestroy uses to unregister.
        bus.registerListener("announcementSend", this.getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // The sent announcement text, taken from the first event parameter, is put on the
                // launching intent and returned with RESULT_OK, then the screen closes.
                Intent intent = getIntent();
                intent.putExtra("announcement", event.getParams()[0].toString());
                setResult(RESULT_OK, intent);
                finish();
                return false;
            }
        });
    }

    boolean isTopChat = false;
    AppPreference appPreference ;


    private void initData() {
        // The request sends the intent's chat id; the reply carries the server's own group id,
        // which is stored separately.
        Net net = Net.url("http://app.example/mag/easemob/ChatGroups/getChatGroupInfo");
        net.param("groupid", group_id);
        net.cache();
        net.showProgress(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    JSONObject data  = result.getData();
                    is_master = data.getBoolean("is_master");
                    isManager = data.getBoolean("is_manager");
                    // An empty or missing announcement shows the "no announcement yet" placeholder
                    // instead.
                    if (TextUtils.isEmpty(data.getString("announcement"))) {
                        groupAnnouncement.setText("暂无公告");
                    } else {
                        groupAnnouncement.setText(data.getString("announcement"));
                    }
                    groupMembers.setText(data.getString("members_number"));
                    maggroupId = data.getString("group_id");
                    need_audit = data.getString("need_audit");
                    qrcodeUrl = data.getString("qrcode_url");
                    // Masters see the dissolve label and everyone else the leave label;
                    // dissolutionGroupClick makes the same split.
                    dissolutionGroup.setText(is_master?"解散该群":"退出群聊");
                    //根据是否为群主 选择入群申请的显示方式
                    groupManageView.setVisibility(is_master ? View.VISIBLE:View.GONE);
                    // Masters and managers see the join-request row with a count badge; the badge
                    // shows when apply_count is above zero. For example, apply_count 3 shows "3",
                    // while 0 hides the badge. Other users lose the row entirely.
                    if(is_master||isManager){
                        applyText.setText("入群申请");
                        if(data.getInteger("apply_count")<=0){
                            addGroupNumber.setVisibility(View.GONE);
                        }else {
                            addGroupNumber.setVisibility(View.VISIBLE);
                        }
                        addGroupNumber.setText(data.getInteger("apply_count") + "");
                    }else {
                        findViewById(R.id.group_dispose).setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @OnClick(R.id.group_member_layout)
    void onclick() {
        Intent intent = new Intent();

        intent.setClass(this,GroupListInfoActivity.class);
        intent.putExtra("groupId",group_id);
        intent.putExtra("isManager",isManager);
        intent.putExtra("is_master",is_master);
        intent.putExtra("id",maggroupId);
       startActivity(intent);
    }

    @OnClick(R.id.group_announcement_layout)
    void click() {
        UrlSchemeProxy.groupAnnouncement(GroupDetailActivity.this).group_id(group_id).go();
    }

    @OnClick(value = R.id.group_qrcode_layout)
    public void groupQRcodeClick() {
        // qrcodeUrl is still null if the info reply has not arrived.
        UrlSchemeProxy.groupQRcode(getActivity()).groupid(group_id).qrcode_url(qrcodeUrl).go();
    }

    @OnClick(R.id.group_dispose)
    public void groupRisposeClick() {
        // The badge is hidden on every tap, even when the checks below return early.
        addGroupNumber.setVisibility(View.GONE);
        // An empty server id means the info reply has not arrived, so nothing opens.
        if(TextUtils.isEmpty(maggroupId)){
            return;
        }
        if(!is_master&&!isManager){//不是群主或管理员 不允许进入管理
            return;
        }
        Intent intent = new Intent(this, JoinGroupApplysActivity.class);
        intent.putExtra("groupId", maggroupId);
        startActivity(intent);
    }

    @OnClick(R.id.report)
    public void groupReportClick() {
        if (TextUtils.isEmpty(maggroupId)) {
            return;
        }
        // The report targets the group by its server id with type 10; type_value is a JSON string
        // nested inside the JSON, not an object. The generic edit screen receives the title,
        // report URL, content key "des" and this payload as text.
        JSONObject object = new JSONObject();
        object.put("type_value", "{\"id\":10}");
        object.put("toUserId", maggroupId);
        object.put("type", 10);
        UrlSchemeProxy.simple_edit(this).
                contentKey("des").title("群聊举报").
                url("http://app.example/mag/user/v1/User/userReport")
                .commonJsonStr(object.toString()).go();

    }

    @OnClick(R.id.group_manage)
    public void groupManageClick() {
        // Only masters see this entry (initData hides it otherwise). It passes the server id, the
        // audit setting and the intent id as "longGroupId".
        if (TextUtils.isEmpty(maggroupId)) {
            return;
        }
        Intent intent = new Intent(this, GroupManageAcitivity.class);
        intent.putExtra("groupId", maggroupId);
        intent.putExtra("need_audit",need_audit);
        intent.putExtra("longGroupId",group_id);
        startActivity(intent);
    }

    @OnClick(R.id.dissolution_group)
    public void dissolutionGroupClick() {
        // Masters get a dissolve request and everyone else a quit request; both send maggroupId,
        // and on success both fire "dissolveGroup" and close the screen.
        if(is_master){
            Ioc.get(IDialog.class).showDialog(this, "提示", "确定解散该群？", new DialogCallBack() {
                @Override
                public void onClick(int id) {
                    // Only the positive button sends a request; other buttons do nothing here.
                    if (id == DialogInterface.BUTTON_POSITIVE) {
                        Net net = Net.url(API.Chat.dismissGroups);
                        net.param("id", maggroupId);
                        net.get(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    showToast("解散成功");
                                    Ioc.get(EventBus.class).fireEvent("dissolveGroup");
                                    finish();
                                } else {
                                    showToast("解散失败");
                                }
                            }
                        });
                    }
                }
            });

        }else{
            Ioc.get(IDialog.class).showDialog(this, "提示", "确定退出该群？", new DialogCallBack() {
                @Override
                public void onClick(int id) {
                    if (id == DialogInterface.BUTTON_POSITIVE) {
                        Net net = Net.url(API.Chat.quitGroups);
                        net.param("id", maggroupId);
                        net.get(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    showToast("退出成功");
                                    Ioc.get(EventBus.class).fireEvent("dissolveGroup");
                                    finish();
                                } else {
                                    showToast("退出失败");
                                }
                            }
                        });
                    }
                }
            });
        }

    }

    private void initView() {
        group_id = getIntent().getStringExtra("chatterid");
        getNavigator().setTitle("群聊详情");
        MagappChatConversation conversation = MagappChatCore.getInstance().
                getConversationService().createConversatinIfNotExist(group_id,2);
        // The mute toggle is set before its listener is attached, so restoring its state sends no
        // request.
        groupNotifyTb.setChecked(conversation.isNotice());
        groupNotifyTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Net net = Net.url(API.Chat.noDisturbGroup);
                net.param("user_id", Ioc.get(UserPreference.class).userId);
                net.param("group_id", group_id);
                // open is 1 when switched on and -1 when off; the local notice flag changes only
                // when the server reports success.
                net.param("open", isChecked?1:-1);
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            if(isChecked){
                                MagappChatCore.getInstance().getConversationService().setNotice(conversation);
                            }else {
                                MagappChatCore.getInstance().getConversationService().clearNotice(conversation);
                            }
                        }
                    }
                });
            }
        });
        // The pin toggle changes only local conversation state, with no server call.
        topChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    MagappChatCore.getInstance().getConversationService().addTop(conversation);
                } else {
                    MagappChatCore.getInstance().getConversationService().removeTop(conversation);
                }
            }
        });
        // This toggle is set after its listener is attached. So when the stored value differs from
        // the button's state, the listener runs and calls addTop or removeTop for a state the
        // conversation already has.
        topChat.setChecked(conversation.isTop());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same event name and class-name key as the registration in onCreate, so this
        // screen's listener is removed.
        bus.unregisterListener("announcementSend", this.getClass().getName());
    }

}
