/*
 * Red packet popup. The constructor fills the head, name and description from the item. show
 * scales and fades the inner layout in, and the overridden dismiss plays the reverse before
 * closing through superDismiss. Tapping open spins that button while a post request carries the
 * item's type and type_value. The integer in the result's data then decides between two outcomes:
 * follow the item's link and close, or switch to the used-up state, whose detail button follows
 * the same link.
 */
package net.duohuo.magappx.common.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.model.RedPacketItem;

/**
 * 弹出窗体
 * 
 *
 */
 
public class RedPacketPopupWindow  extends PopupWindow   {
	
	
	private Context mContext;
	/**
	 * Duration in milliseconds shared by the show and dismiss animations.
	 */
	private int time= 300;
	RedPacketItem redPacketItem;
	
	@BindView(R.id.open)
	View openV;
	
	 
	@BindView(R.id.subtitle)
	TextView subtitleV;
	 
	@BindView(R.id.des)
	TextView desV;
	@BindView(R.id.detail)
	TextView detailV;
	@BindView(R.id.head)
	FrescoImageView headV;
	@BindView(R.id.name)
	TextView nameV;
	/**
	 * Optional; called only when the open request returns data 1.
	 */
	private OnClickRedPacketListener onClickRedPacketListener;
	
	public RedPacketPopupWindow(final Context context, RedPacketItem redPacketItem) {

		super(LayoutInflater.from(context).inflate(R.layout.red_packet_popup, null),
				IUtil.getDisplayWidth(), LayoutParams.MATCH_PARENT);
		ButterKnife.bind(this, getContentView());
		
		this.mContext=context;
		setFocusable(true);
		this.redPacketItem = redPacketItem;
		// Without an item the views stay unfilled, and the animated dismiss runs before the window
		// is ever shown.
		if(redPacketItem == null){
			this.dismiss();
			return;
		}
		headV.loadCircleView(redPacketItem.user_head, R.color.transparent, true);
		nameV.setText(redPacketItem.user_name);
		desV.setText(redPacketItem.des);
		
	 
	}

	@OnClick(R.id.open)
	public void onClick() {

		// Repeats 100 times after the first turn, so the spin lasts about 50.5 s (101 × 500 ms)
		// unless it is cancelled below.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(openV, "rotationY", 0.0F, 360F).setDuration(500);
		objectAnimator.setRepeatCount(100);
		objectAnimator.start();
		
		Net request = Net.url(API.Common.openRedPacket);
		request.param("type",redPacketItem.type);
		request.param("type_value",redPacketItem.type_value);
		request.post(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if(result.success()){
					
					// data 1 notifies the listener, then follows the link and closes; -1 does the
					// same without notifying; 0 shows the used-up state; any other value only
					// stops the spin.
					if(Integer.valueOf(result.get("data").toString()) == 1 ){
						if(onClickRedPacketListener!=null){
							onClickRedPacketListener.onClickRedPacket();
						}
						//链接跳转
						UrlScheme.toUrl(mContext, redPacketItem.link);
						RedPacketPopupWindow.this.dismiss();
					}else if(Integer.valueOf(result.get("data").toString()) == -1){
						//链接跳转
						UrlScheme.toUrl(mContext, redPacketItem.link);
						RedPacketPopupWindow.this.dismiss();
					}else if(Integer.valueOf(result.get("data").toString()) == 0){//已经被领完  
						subtitleV.setVisibility(View.INVISIBLE);
						desV.setText("手慢了，红包派完了");
						detailV.setVisibility(View.VISIBLE);
						openV.setVisibility(View.GONE);
					}
					objectAnimator.cancel();
				} 
			}
			
		});
	}
	
	/**
	 * Empty handler: taps on red_bg do nothing.
	 */
	@OnClick(R.id.red_bg)
	public void boxClick(){
	}
	
	@OnClick(R.id.detail)
	public void toDetail() {
		//链接跳转
		UrlScheme.toUrl(mContext, redPacketItem.link);
		dismiss();
	}
	
	
	
	public void setOnClickRedPacketListener(
			OnClickRedPacketListener onClickRedPacketListener) {
		this.onClickRedPacketListener = onClickRedPacketListener;
	}

	public interface OnClickRedPacketListener {

		public void onClickRedPacket();
	}

	/**
	 * Appears centred over the activity's decor view; the layout scales from 0 to 1 on both axes
	 * and fades in, all three over time ms together.
	 */
	public   void show(Activity activity) {
		showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		View layout =getContentView().findViewById(R.id.layout);
		com.nineoldandroids.animation.ObjectAnimator objectAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(layout,"scaleY", 0.0F, 1.0F).setDuration(time);
		objectAnimator.start();
		
		objectAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(layout,"scaleX", 0.0F, 1.0F).setDuration(time);
		objectAnimator.start();
		objectAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(layout,"alpha", 0.0F, 1.0F).setDuration(time);
		objectAnimator.start();
		
	}
	
	
	@Override
	public void dismiss() {
		View layout =getContentView().findViewById(R.id.layout);
		com.nineoldandroids.animation.ObjectAnimator objectAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(layout,"scaleY", 1.0F, 0.0F).setDuration(time);
		com.nineoldandroids.animation.ObjectAnimator.ofFloat(layout,"scaleX", 1.0F, 0.0F).setDuration(time).start();
		com.nineoldandroids.animation.ObjectAnimator.ofFloat(layout,"alpha", 1.0F, 0.0F).setDuration(time).start();
		// Only the scaleY animator gets the end listener; scaleX and alpha share its duration, so
		// the window closes once all three are done.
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
	
	/**
	 * Reaches PopupWindow.dismiss directly; calling dismiss from the listener would start the
	 * closing animation again.
	 */
	private void superDismiss(){
		super.dismiss();
	}
	

}
