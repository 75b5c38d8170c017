/*
 * Customer-service chat screen. It lists messages from a paged endpoint, sorted oldest first, and
 * sends either text or a picked picture back. Text comes from the input box through the send
 * button. A picture is chosen in PicPickAlbumActivity and uploaded with FileUploader, and the aid
 * it returns is sent as a message flagged is_pic. After each send reply the list is refreshed half
 * a second later, and each successful load scrolls to the last row. Typing swaps the send button
 * in for the more button, and isShowFace records whether the face button will open the face panel
 * or the keyboard next.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.dataview.ServiceChatDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;

@SchemeName("serviceChat")
public class ServiceChatActivity extends MagBaseActivity implements DataPage.DataBuilder,
		DataPage.OnLoadSuccessCallBack {
	
	@Inject
	FileUploader fileUploader;
	
	@BindView(R.id.mail_chat_lv)
	MagListView mailChatLv;
	@BindView(R.id.mail_chat_et)
	EditText mailChatEt;
	@BindView(R.id.chat_ll_bottom)
	LinearLayout chatLlBottom;
	@BindView(R.id.chat_face)
	ImageView chatFace;
	@BindView(R.id. chat_bottom_send )
	TextView chatBottomSend;
	@BindView(R.id. chat_more )
	ImageView chatMoreV;
	
	
	@BindView(R.id. facelayout )
	FaceLayout facelayout;
	
	/**
	 * Starts true, so the first tap on the face button shows the face panel and hides the
	 * keyboard, and the next tap reverses that.
	 */
	boolean isShowFace =true;
	
	private DataPageAdapter adapter;//客服消息列表
	
 	/**
 	 * Used as the navigator title in initAdapter.
 	 */
 	@Extra(name="name")
	String name;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_chat);
		initView();
		initAdapter();
	}
	
	@OnClick(R.id.chat_face)
	void onFaceClick() {
		if(isShowFace){
			facelayout.show();
			isShowFace =false;
			IUtil.hideSoftInput(mailChatEt);
		}else {
			facelayout.hide();
			isShowFace =true;
			IUtil.showSoftInput(mailChatEt);
		}
	} 

	@OnClick(R.id.chat_bottom_send)
	void onSendClick() {
		facelayout.hide();
		IUtil.hideSoftInput(mailChatEt);
		// Empty text is not sent. The box is cleared once the request is issued, not after the
		// reply.
		String content = mailChatEt.getText().toString();
		if (!TextUtils.isEmpty(content)) {
			sendMessage(content, false);
			mailChatEt.setText("");
		}
	}

	@OnClick(R.id.chat_more)
	public void onChatMoreClick() {
		// single and iscamera configure the picker. 4098 is the request code that onActivityResult
		// checks for.
		Intent in = new Intent(this, PicPickAlbumActivity.class);
		in.putExtra("single", true);
		in.putExtra("iscamera", 1);
		this.startActivityForResult(in, 4098);
		facelayout.hide();
		IUtil.hideSoftInput(mailChatEt);
	}


 	private void initView() {
 		facelayout.bindContentView(mailChatEt);
 		mailChatEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An empty box shows the more button and hides send, and any text does the
				// reverse. For example, typing one character shows send and hides more.
				boolean enable = s.length() > 0;
				chatBottomSend.setVisibility(enable ? View.VISIBLE: View.GONE);
				chatMoreV.setVisibility(enable ? View.GONE : View.VISIBLE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
 	}

	private void initAdapter() {
		getNavigator().setTitle(name);

		adapter = new DataPageAdapter(this, "http://app.example/mag/user/v1/UserNotify/cmsServiceChatPage", ServiceChatBean.class,
				ServiceChatDataView.class);// 加载消息列表
		adapter.setDataBuilder(this);
		adapter.addOnLoadSuccessCallBack(this);
		adapter.cache();
		adapter.param("step", 100);// 每页显示数
		// Up to 100 messages are requested per page.
		adapter.next();// 加载第一页

		mailChatLv.setAdapter(adapter);
	}

	/**
	 * 消息按创建时间排序
	 */
	@Override
	public List buildList(Result r, int nextPage) {
		List<ServiceChatBean> unReadMails = JSON.parseArray(r.getList()
				.toJSONString(), ServiceChatBean.class);
 
		// Sorts ascending by create_time, so the newest message is last, which moveToLast relies
		// on. For example, times 30, 10 and 20 sort to 10, 20, 30.
		Collections.sort(unReadMails, new Comparator<ServiceChatBean>() {
			@Override
			public int compare(ServiceChatBean bean0, ServiceChatBean bean1) {
				if (bean1.getCreate_time() == bean0.getCreate_time()) {
					return 0;
				} else if (bean1.getCreate_time() < bean0.getCreate_time()) {
					return 1;
				} else {
					return -1;
				}
			}
		});

		return unReadMails;
	}

	@Override
	public void onLoadSuccess(Task task, int nextPage) {
		if (task.getResult().success()) {
			moveToLast();
		}
	}

	private void moveToLast() {
		// After sorting, the last index count - 1 is the newest message.
		mailChatLv.setSelection(adapter.getCount() - 1);
	}

	private void sendMessage(String content, boolean isImg) {
		Net request = Net.url("http://app.example/mag/user/v1/UserNotify/cmsServiceChat");
		// is_pic is added only for pictures, and in that case content carries the uploaded
		// picture's aid instead of text.
		if (isImg) {
			request.param("is_pic", true);
		}
		request.param("message", content);
		request.post(new Task() {
			@Override
			public void onResult(Object result) {
				Log.e("sendResult", result.toString());
				// The list is refreshed 500 ms after any reply, whatever the reply contains.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						adapter.refresh();// 刷新下
					}
				}, 500);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK for request 4098 with non-null data is handled. The result extra is a
		// JSON array of paths, and only its first entry is used.
		if (resultCode == RESULT_OK && requestCode == 4098) {
			if(data==null){
				return ;
			}
			String picResult = data.getStringExtra("result");
			JSONArray result = JSONArray.parseArray(picResult);
			String picStr = result.getString(0);
			File file =new File(picStr);
			String filePath = null;
			if(file.getAbsolutePath().toLowerCase().endsWith(".gif") || PhotoUtil.isGifFile(file)){
				filePath = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".gif" ;
			}else {
				filePath = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".jpg" ;
			}
			RichContent.Pic pic = new RichContent.Pic();
			// A successful upload sends the aid field of the serialized Pic as a picture message,
			// and a failed upload sends nothing.
			pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
				@Override
				public void sucess(RichContent.Pic p) {
					String aid=JSON.parseObject(JSON.toJSONString(p)).getString("aid");
					sendMessage(aid, true);
				}

				@Override
				public void failed(RichContent.Pic p) {
				}
			});
			// The picture is marked as not yet uploaded and pointed at the local path before it is
			// handed to the uploader.
			pic.isUpload = false;
			pic.url = picStr;
			fileUploader.uploadPic(pic);
	 
		}
	}
}
