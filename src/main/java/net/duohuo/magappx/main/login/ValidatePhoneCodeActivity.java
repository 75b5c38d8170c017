/*
 * Shows the phone number a verification code was sent to, runs a 60-second resend countdown and
 * returns the typed code to the activity that opened this screen. When code entry completes, the
 * code goes back as the result and the screen closes. Tapping the tips text resends through
 * codeGet, but only after resetState has cleared isCodeGetting. A pic_captcha_success event on the
 * bus also calls codeGet; its listener is registered in onResume and removed in onStop under the
 * same key.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.VerificationCodeView;
import net.duohuo.magappx.common.view.PicCaptchaWindow;

public class ValidatePhoneCodeActivity extends MagBaseActivity {


    @BindView(R.id.phone)
    TextView phoneV;

    @BindView(R.id.timer)
    TextView timerV;

    @BindView(R.id.tips)
    TextView tipsV;

    @BindView(R.id.codeview)
    VerificationCodeView codeView;

    @Inject
    EventBus bus;

    @Extra
    String phone;

    @Extra
    String code;

    @Extra
    String url;

    /**
     * True while a countdown is running or a resend has just succeeded; codeGet does nothing while
     * it is set.
     */
    boolean isCodeGetting=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.validate_phonecode_activity);
        findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);
        // Shows the country code, then the number: code "1" and phone "5550100" give "+1 5550100".
        phoneV.setText("+"+code+" "+phone);
        // The countdown starts as soon as the screen opens, and the flag set next blocks resends
        // until resetState clears it.
        codeTime();
        isCodeGetting=true;
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                // The finished code goes back under the extra "code" with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("code",content);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });

      	// Clears pic_captcha_success events on the bus once setup is done, before onResume
      	// registers its listener for them.
      	bus.clearEvents("pic_captcha_success");
    }

    /**
     * Posts country_code and phone to the url extra; a call while isCodeGetting is true returns
     * without a request.
     */
    private void codeGet() {
      if(isCodeGetting){
        return;
      }
			Net net = Net.url(url);
			net.param("country_code",code);
			net.param("phone", phone);
			net.post(new Task<Result>(){

				@Override
				public void onError() {
					super.onError();
					resetState();
				}

				@Override
				public void onResult(Result result) {
					// Success starts a new countdown. A failed result or a network error turns the
					// tips text back into a red, clickable resend link; a reply asking for a picture code
					// first also opens the captcha, whose success resends.
					if(result.success()){
						codeTime();
						isCodeGetting=true;
					}else {
						resetState();
						if ("need_pic_captcha".equals(result.code())) {
							new PicCaptchaWindow(getActivity()).show();
						}
					}
				}
				
			});
    }

    /**
     * The background loop reports 60 - i for i from 0 to 59, so the UI shows 60 down to 1, with a
     * one-second sleep after each report. An interrupted sleep is ignored and the loop goes on.
     */
    public void codeTime(){
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()){
            @Override
            public void doInBackground() {
                super.doInBackground();
                for(int i=0;i<60;i++){
                    transfer(60-i,1);
                    try {
                        Thread.sleep(1*1000);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void doInUI(Object obj, Integer action) {
                super.doInUI(obj, action);
                // Action 1 shows the remaining seconds and greys out the tips text; any other
                // action resets to the resend state.
                if(action==1){
                    timerV.setText(obj+"s");
                    timerV.setVisibility(View.VISIBLE);
                    tipsV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
                    tipsV.setText("后重发");
                }else{
                    resetState();
                }

            }
        });
    }

    /**
     * Clears the resend block and turns the tips text into a red, clickable resend prompt.
     */
    public void resetState(){
        isCodeGetting=false;
        timerV.setVisibility(View.GONE);
        tipsV.setText("重新发送");
        tipsV.setTextColor(ContextCompat.getColor(getActivity(),R.color.red));
        tipsV.setClickable(true);
    }

    @OnClick(R.id.tips)
    public void reSend(){
        codeGet();
    }

	@Override
	protected void onResume() {
		super.onResume();
		// The key is the class's simple name, and onStop must pass the same key to remove this
		// listener.
		bus.registerListener("pic_captcha_success",getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				codeGet();
				return super.doInUI(event);
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		bus.unregisterListener("pic_captcha_success",getClass().getSimpleName());
	}
}
