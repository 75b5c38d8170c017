/*
 * Menu for managing a chat group. It has a toggle for whether joining needs approval, a link to
 * the group edit screen and a link to SetManagerActivity. The toggle starts from the need_audit
 * extra, and each click posts the new state to the server.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class GroupManageAcitivity extends MagBaseActivity {
	@BindView(R.id.apply_toggle)
	ToggleButton applyToggleV;
	
	@Extra
	String need_audit;
	@Extra
	String groupId;
	@Extra
	String longGroupId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_manage);
		setTitle("群管理");
		// Only the exact string "1" checks the toggle; any other value, including null, leaves it
		// unchecked.
		applyToggleV.setChecked("1".equals(need_audit));
	}
	
	@OnClick(R.id.update)
	public void updateGroupInforClick(View view) {
		// groupId is passed as the "id" extra that GroupInforUpdateActivity reads.
		UrlSchemeProxy.groupchatedit(getActivity()).id(groupId).go();
	}
	
	@OnClick(R.id.manage)
	public void setManagerClick(View view) {
		Intent intent = new Intent(getActivity(), SetManagerActivity.class);
		intent.putExtra("groupId", groupId);
		// Both the short and the long group id are forwarded, because SetManagerActivity receives
		// them as separate extras.
		intent.putExtra("longGroupId", longGroupId);
		startActivity(intent);
	}
	
	@OnClick(R.id.apply_toggle)
	public void applyToggleClick(View view) {
		Net req = Net.url("http://app.example/mag/easemob/ChatGroups/updateGroupsAuditStatus");
		req.param("id", groupId);
		// The toggle has already flipped when the click arrives, so this is the new state,
		// captured as final for the callbacks.
		final boolean checked = applyToggleV.isChecked();
		// Checked sends 1 and unchecked sends -1; for example, switching approval off posts status
		// -1.
		req.param("status", checked? 1:-1);
		req.showProgress(true);
		// If the request fails, the toggle goes back to its previous state.
		req.post(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (!result.success()) {
					applyToggleV.setChecked(!checked);
				}
			}

			@Override
			public void onError() {
				applyToggleV.setChecked(!checked);
			}
		});
	}
}
