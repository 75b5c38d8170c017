/*
 * Popup that asks a server for a code word for a shared item, shows it and copies it to the
 * clipboard, then offers buttons that launch external apps by package and activity name. The
 * constructor inflates and binds the layout and, when a Share is given, starts the request from
 * init; the result callback writes the title and content views. show slides the inner layout up
 * and fades it in. The overridden dismiss reverses that and closes the window only after the slide
 * ends, through superDismiss.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.R;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.comp.share.Share;

/**
 * 弹出窗体
 * 
 *
 */
 
public class ShareWordOfCommandPopwindow  extends PopupWindow   {
	
	@BindView(R.id.title)
	TextView titleV;
	
	@BindView(R.id.content)
	TextView contentV;
	Context mContext;
	public ShareWordOfCommandPopwindow(Context context, Share share) {

		super(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.share_word_of_command_popwindow, null),
				IUtil.getDisplayWidth(), LayoutParams.MATCH_PARENT);
		ButterKnife.bind(this, getContentView());
		setFocusable(true);
		mContext = context;
		if(share != null){
			init(share);
		}
		 
	}
	
	public void init(Share share){
		 
			Net request = Net.url( "http://codeword.example/mag/operative/v1/CodeWord/getCodeWord");
			// The link sent prefers originalUrl and falls back to url when originalUrl is null or
			// empty.
			request.param("link", TextUtils.isEmpty(share.originalUrl)?share.url:share.originalUrl);
			request.param("pic",share.pic);
			request.param("title",share.title);
	 
			request.get(new Task<Result>() {
				@Override
				public void onResult(Result result) {
					// On success the same code_word value is both displayed and copied as plain
					// text; on failure the title reports it, the content is emptied and the
					// clipboard is left as it was.
					if(result.success()){
					    titleV.setText("口令复制成功！");
					    JSONObject jsonObject = result.getData();
					    contentV.setText(SafeJsonUtil.getString(jsonObject, "code_word"));
					    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE); 
					    cmb.setPrimaryClip(ClipData.newPlainText("", SafeJsonUtil.getString(jsonObject, "code_word"))); 
					}else {
					    titleV.setText("口令复制失败！");
					    contentV.setText("");
					}
					
				}
			});
	}

	public   void show(Activity activity) {
		showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		View layout =getContentView().findViewById(net.duohuo.magapp.R.id.layout);
		// Starts 250 dp below its rest position, converted to pixels for this activity, and moves
		// up to 0 over 200 ms while fading in.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layout,"translationY", IUtil.dip2px(activity,250), 0).setDuration(200);
		objectAnimator.start();
		ObjectAnimator.ofFloat(layout,"alpha", 0f, 1f).setDuration(200).start();
	}
	
	/**
	 * Both buttons launch the same app, then close the popup with its animation.
	 */
	@OnClick({net.duohuo.magapp.R.id.wx_friend, net.duohuo.magapp.R.id.circle_friend})
	public void wxFriendClick(){
		AppUtil.openStartActivity("com.tencent.mm","com.tencent.mm.ui.LauncherUI",mContext);
		dismiss();
	}
	
	@OnClick({net.duohuo.magapp.R.id.qq, net.duohuo.magapp.R.id.qq_qzone})
	public void qqClick(){
		AppUtil.openStartActivity("com.tencent.mobileqq","com.tencent.mobileqq.activity.SplashActivity",mContext);
		dismiss();
	}
	
	@OnClick(net.duohuo.magapp.R.id.sina)
	public void sinaClick(){
		AppUtil.openStartActivity("com.sina.weibo","com.sina.weibo.SplashActivity",mContext);
		dismiss();
	}
	
	/**
	 * Empty handler: taps on box do nothing, unlike taps on layout, which dismiss.
	 */
	@OnClick(net.duohuo.magapp.R.id.box)
	public void boxClick(){
	}
	
	@OnClick(net.duohuo.magapp.R.id.layout)
	public void layoutClicl(){
	    dismiss();
	}
	
	@Override
	public void dismiss() {
		View layout =getContentView().findViewById(net.duohuo.magapp.R.id.layout);
		// Only the slide animator carries the end listener; the fade has the same 200 ms, so the
		// window closes once both are done.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layout,"translationY", 0, IUtil.dip2px(mContext,250)).setDuration(200);
		ObjectAnimator.ofFloat(layout,"alpha", 1f, 0f).setDuration(200).start();
		objectAnimator.addListener(new AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animator) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animator) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animator) {
				superDismiss();
			}
			
			@Override
			public void onAnimationCancel(Animator animator) {
				
			}
		});
		objectAnimator.start();
	}
	
	
	private void superDismiss(){
		super.dismiss();
	}
	
}
