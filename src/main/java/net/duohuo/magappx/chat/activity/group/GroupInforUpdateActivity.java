/*
 * Loads a group's current avatar, name and description from the group audit endpoint and lets the
 * user pick a new avatar from the camera or the gallery through ChatPicUpLoad. It then submits the
 * edits. The avatar aid fetched from the server is kept in both prePicAid and currentPicAid. A
 * successful upload replaces only currentPicAid, so comparing the two shows whether the picture
 * changed. Submitting rejects an empty name or an unchanged form. Otherwise it sends every field,
 * fires "updateGroup" on the event bus and opens a confirmation screen before finishing.
 */
package net.duohuo.magappx.chat.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.activity.SendApplyActivity;
import net.duohuo.magappx.chat.view.ChatPicUpLoad;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;

@SchemeName("groupchatedit")
public class GroupInforUpdateActivity extends MagBaseActivity {
	@BindView(R.id.group_head)
	FrescoImageView groupHeadV;
	@BindView(R.id.group_name)
	EditText groupNameV;
	@BindView(R.id.group_des)
	EditText groupDesV;
	/**
	 * Group id taken from the launching intent and sent as "id" in both the load and the submit
	 * request.
	 */
	@Extra
	String id;

	private ChatPicUpLoad picUpload;
	/**
	 * Baseline aid from the server, never changed afterwards, so it marks the original picture.
	 */
	private String prePicAid;
	private String currentPicAid;

	/**
	 * Name and description as loaded, kept as the baseline that submitClick compares the edit
	 * boxes against.
	 */
	private String des;

	private String name;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groupinfor_update);
		setTitle("修改群资料");
		
		Net req = Net.url(API.Chat.getGroupAudit);
		req.param("id", id);
		req.showProgress(false);
		req.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					groupHeadV.setWidthAndHeight(IUtil.dip2px(GroupInforUpdateActivity.this, 60), IUtil.dip2px(GroupInforUpdateActivity.this, 60));
					String avatarUrl = result.getData().getString("pic_url");
					// Both get the same value so the pictures compare equal until an upload
					// succeeds.
					prePicAid = currentPicAid = result.getData().getString("pic");
					name = result.getData().getString("name");
					des = result.getData().getString("des");
					groupHeadV.loadView(avatarUrl, R.color.image_def);
					groupNameV.setText(name);
					// Places the cursor at the end of the loaded name, ready for editing.
					groupNameV.setSelection(name.length());
					groupDesV.setText(des);
				}
			}
		});
		// The callback only records the new aid; on failure currentPicAid keeps its previous
		// value, so the old picture is still sent.
		picUpload = new ChatPicUpLoad(this);
		picUpload.setUploadCallBack(new ChatPicUpLoad.UploadCallback() {
			@Override
			public void onSucess(RichContent.Pic pic) {
				currentPicAid = pic.aid;
			}
			
			@Override
			public void onFail() {
			}
		});
	}
	
	@OnClick(R.id.submit)
	public void submitClick() {
		if (TextUtils.isEmpty(groupNameV.getText().toString())) {
			showToast("群名称不可为空");
			return;
		}
		// A description the server returned as null is treated as "", so an empty description box
		// counts as unchanged. For example, a null des, an untouched name and no upload show the
		// "no change" toast.
		if (TextUtils.equals(name, groupNameV.getText().toString()) && (des == null ? "" : des).equals(groupDesV.getText().toString()) && TextUtils.equals(prePicAid, currentPicAid)) {
			showToast("内容无变化");
			return;
		}
		Net req = Net.url(API.Chat.editOrCreateChatGroup);
		req.param("id", id);
		// The current aid is sent even when the picture is unchanged, so every submit carries a
		// picture aid.
		req.param("pic", currentPicAid);
		req.param("name", groupNameV.getText().toString());
		req.param("des", groupDesV.getText().toString());
		req.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					// GroupListActivity listens for this event and refreshes its list while it is
					// resumed.
					Ioc.get(EventBus.class).fireEvent("updateGroup"); // 刷新群组列表
					Intent intent = new Intent(GroupInforUpdateActivity.this, SendApplyActivity.class);
					intent.putExtra("content", "修改群资料申请已发送");
					intent.putExtra("des", "请耐心等待管理员审核通过");
					startActivity(intent);
					// Finishing removes the form from the back stack, so Back does not return to
					// already-submitted data.
					finish();
				}
			}
		});
	}
	
	@OnClick(R.id.group_head)
	public void picUploadClick() {
		ActionSheet as = new ActionSheet(getActivity());
		// Item positions match the switch below: 0 opens the camera and 1 opens the photo album.
		as.setItems(new String[] {"拍照", "从手机相册选择"});
		as.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
			@Override
			public void onAction(Integer item) {
				switch (item) {
				case 0:
					picUpload.getPicFromCamera();
					break;
				case 1:
					picUpload.getPicFromPhoto();
					break;
				}
			}
		});
		as.show(getActivity());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks are ignored. Other results go to picUpload together with the
		// header view that shows the chosen picture.
		if(resultCode != Activity.RESULT_OK)return;
		if(picUpload!=null){
			picUpload.onActivityResult(requestCode, requestCode, data, groupHeadV);
		}
	}

}
