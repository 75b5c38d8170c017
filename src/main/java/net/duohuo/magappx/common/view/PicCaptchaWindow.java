/*
 * Shows a bottom popup where the user types the text of a picture captcha and sends it to the
 * server to be checked. The constructor inflates the layout, binds views, sets the initial button
 * state and loads the first image, and show() must then be called to display it. Typing
 * re-evaluates whether the next button is enabled, and tapping the image reloads it. A successful
 * check hides the error view, fires a "pic_captcha_success" event and dismisses the window; a
 * rejected code shows the error view and keeps the window open.
 */
package net.duohuo.magappx.common.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class PicCaptchaWindow  extends PopupWindow{

    @BindView(R.id.next)
    TextView nextV;

    @BindView(R.id.edit)
    TextView editV;

    @BindView(R.id.piccode)
    FrescoImageView piccodeV;

    @BindView(R.id.error)
    View errorV;

    @BindView(R.id.loading)
    View loadingV;


    /**
     * Context used for display, toasts and the finishing check; show() anchors the popup to this
     * activity's decor view.
     */
    Activity mActivity;

    /**
     * Tracks the in-flight verify request; onNext uses its loading state to drop repeat
     * submissions until the result or error arrives.
     */
    LoadingIcon loadingIcon;

    public PicCaptchaWindow(Activity mActivity) {
        super(LayoutInflater.from(mActivity).inflate(R.layout.layout_pic_captcha,null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        this.mActivity = mActivity;
        ButterKnife.bind(this,getContentView());
        loadingIcon = new LoadingIcon(loadingV);
        setFocusable(true);
        // A non-null background is what lets a focusable PopupWindow close on an outside touch or
        // the back key on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Runs the text check once on the empty field, so the next button starts unclickable and
        // dimmed to 0.8 before any typing.
        onCaptchaChange();
        // The current time in milliseconds is appended so each load has a distinct URL and a fresh
        // captcha is fetched instead of a cached image.
        FrescoResizeUtil.loadPic(piccodeV,"http://app.example/captcha?time="+System.currentTimeMillis());
    }

    public void show() {
        // Showing a popup on a finishing activity has no valid window to attach to, so the call is
        // skipped.
        if (mActivity.isFinishing()){
            return;
        }
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Fades in only the inner layout over 200 ms; the popup itself appears without animation.
        ObjectAnimator.ofFloat(getContentView().findViewById(R.id.layout),"alpha",0,1).setDuration(200).start();
    }

    @OnTextChanged(R.id.edit)
    public void onCaptchaChange(){
        // Clickable and alpha follow the same emptiness test, so an empty field gives an
        // unclickable button at 0.8 alpha and any text gives a clickable one at full alpha.
        nextV.setClickable(!TextUtils.isEmpty(editV.getText().toString()));
        ViewHelper.setAlpha(nextV,TextUtils.isEmpty(editV.getText().toString())?0.8f:1);
    }

    @OnClick(R.id.piccode)
    public void onRefreshPic(){
        FrescoResizeUtil.loadPic(piccodeV,"http://app.example/captcha?time="+System.currentTimeMillis());
    }

    @OnClick(R.id.next)
    public void onNext(){
        if (loadingIcon.isLoading()){
            return;
        }
        if (TextUtils.isEmpty(editV.getText().toString())){
            Ioc.get(IDialog.class).showToastShort(mActivity,"请填写验证码");
            return;
        }
        // Marks loading before the request so taps made while it is in flight return early at the
        // check above.
        loadingIcon.loading();
        Net net = Net.url("http://app.example/mag/user/v1/User/verifyPicSecurityCode");
        net.param("security_code",editV.getText().toString());
        net.showProgress(false);
         net.post(new Task<Result>() {
             @Override
             public void onResult(Result result) {
                 loadingIcon.stopLoading();
                 if (result.success()){
                     errorV.setVisibility(View.GONE);
                     Ioc.get(IDialog.class).showToastShort(mActivity,"验证成功");
                     Ioc.get(EventBus.class).fireEvent("pic_captcha_success");
                     // Dismissal happens after the event fires, so listeners of the success event
                     // run while the window is still showing.
                     PicCaptchaWindow.this.dismiss();
                 }else{
                     errorV.setVisibility(View.VISIBLE);
                 }
             }

             @Override
             public void onError() {
                 super.onError();
                 // Only loading is reset on a network error, which leaves the error view unchanged
                 // and lets the user tap next again.
                 loadingIcon.stopLoading();
             }
         });

    }


}
