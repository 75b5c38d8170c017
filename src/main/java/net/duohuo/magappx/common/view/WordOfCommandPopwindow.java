/*
 * Popup that presents an item described by a JSON object: its pic, its title and a look button
 * that follows its link. The constructor inflates and binds the layout, then calls init. init
 * fills the views when the object is non-empty and then replaces the clipboard with an empty clip.
 * show slides and fades the inner layout in; dismiss runs the reverse and closes the window
 * through superDismiss when the slide ends.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;

/**
 * 弹出窗体
 * 
 *
 */
 
public class WordOfCommandPopwindow  extends PopupWindow   {
	
	@BindView(net.duohuo.magapp.R.id.pic)
	FrescoImageView picV;
	
	@BindView(R.id.content)
	TextView contentV;
	
	Context mContext;
	
	public WordOfCommandPopwindow(Context context, JSONObject json) {

		super(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.word_of_command_popwindow, null),
				IUtil.getDisplayWidth(), LayoutParams.MATCH_PARENT);
		ButterKnife.bind(this, getContentView());
		setFocusable(true);
		mContext = context;
		 
		init(json);
	}
	
	public void init(final JSONObject data){
		// A null or empty object leaves the views unfilled and the look button without a listener.
		if(data != null && data.size()>0){
			picV.loadView(SafeJsonUtil.getString(data, "pic"), net.duohuo.magapp.R.drawable.icon_256x256);
			contentV.setText(SafeJsonUtil.getString(data, "title"));
			getContentView().findViewById(net.duohuo.magapp.R.id.look).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
				    UrlScheme.toUrl(mContext, SafeJsonUtil.getString(data, "link"));
				    dismiss();
				}
			});
			
			
		}
		// Runs whether or not data was usable, replacing the clipboard contents with an empty
		// plain-text clip.
		ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE); 
        cmb.setPrimaryClip(ClipData.newPlainText(null, "")); 
	}
	
	

	public   void show(Activity activity) {
		// Any exception while showing or animating is logged with its message and not rethrown.
		try{
			showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			
			View layout =getContentView().findViewById(net.duohuo.magapp.R.id.layout);
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layout,"translationY", IUtil.dip2px(activity,250), 0).setDuration(200);
			objectAnimator.start();
			ObjectAnimator.ofFloat(layout,"alpha", 0f, 1f).setDuration(200).start();
		}catch (Exception e) {
			LogUtil.i("xsx", "ERROR: "+e.getMessage());
		}
		
		
	}

	
	/**
	 * Taps on either listed id dismiss the popup.
	 */
	@OnClick({2131231130, net.duohuo.magapp.R.id.layout})
	public void layoutClicl(){
	    dismiss();
	}
	
	@Override
	public void dismiss() {
		View layout =getContentView().findViewById(net.duohuo.magapp.R.id.layout);
		// Slides the layout 250 dp down and fades it out over 200 ms; only the slide's end
		// triggers the real dismiss.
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
	
	/**
	 * Empty handler: taps on box do nothing.
	 */
	@OnClick(net.duohuo.magapp.R.id.box)
	public void boxClick(){
	}
	
}
