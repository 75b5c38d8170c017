/*
 * Collects an account name and password, posts them to API.User.addChildrenAccount and, when the
 * result reports success, returns RESULT_OK to the caller and closes. onTextChanged keeps the two
 * clear buttons and the login label's alpha in step with the fields, both at startup and on every
 * edit. loadingIcon doubles as a busy flag, so only one request runs at a time.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("addAccountLogin")
public class AddAccountLoginActivity extends MagBaseActivity {

    /**
     * Created in onCreate around loginIcon; onLogin checks isLoading() on it to refuse a second
     * submit while a request is running.
     */
    LoadingIcon loadingIcon;
    @Inject
    EventBus bus;
    @Inject
    UserPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account_login);
        setSwipeBackEnable(false);
        setTitle("登录");
        getNavigator().setNaviBackTitle("取消");
        loadingIcon = new LoadingIcon(loginIcon);
        // Called directly so the clear buttons and login alpha match the fields' contents before
        // any edit happens.
        onTextChanged();
        nameV.setSelection(nameV.length());
        // Clears whatever the shared bus holds under the loginSuccess key.
        bus.clearEvents("loginSuccess");
    }


    @BindView(R.id.login_icon)
    ImageView loginIcon;

    @BindView(R.id.name)
    EditText nameV;

    @BindView(R.id.name_clear)
    @ClickAlpha
    View nameClearV;

    @BindView(R.id.password)
    EditText passwordV;

    @BindView(R.id.password_clear)
    @ClickAlpha
    View passwordClearV;

    @BindView(R.id.login_text)
    TextView loginText;

    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View v) {
        TextView textView = (TextView) v;
        // The label text is the state: while it reads 显示 the password is masked, so a tap unmasks
        // it and flips the label, and the next tap does the reverse.
        if ("显示".equals(textView.getText())) {
            textView.setText("隐藏");
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            textView.setText("显示");
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the password after the display change.
        passwordV.setSelection(passwordV.length());
    }

    @OnClick({R.id.name_clear, R.id.password_clear})
    public void onClear(View v) {
        // Assumes each clear button sits in a ViewGroup whose second child (index 1) is the
        // EditText it empties. The emptied text then fires the text watcher, which hides the
        // button again.
        EditText nameV = (EditText) ((ViewGroup) v.getParent()).getChildAt(1);
        nameV.setText("");
    }

    @OnClick(R.id.login)
    public void onLogin(View view) {
        if (loadingIcon.isLoading())
            return;
        String name = nameV.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入用户名");
            return;
        }

        String password = passwordV.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Set before posting, so a quick second tap is stopped by the isLoading check above.
        loadingIcon.loading();
        Net net = Net.url(API.User.addChildrenAccount);
        net.param("account", name);
        net.param("password", password);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                loadingIcon.stopLoading();
                // On a non-success result only the spinner stops, and the screen stays open for
                // another try.
                if (result.success()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError() {
                loadingIcon.stopLoading();
            }
        });
    }

    @OnTextChanged({R.id.name,R.id.password})
    public void onTextChanged() {
        // For example, name "a" with an empty password shows the name clear button, hides the
        // password one and sets the login label alpha to 0.6.
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
        passwordClearV.setVisibility(TextUtils.isEmpty(passwordV.getText().toString()) ? View.GONE : View.VISIBLE);
        boolean enable = !TextUtils.isEmpty(nameV.getText().toString())&&
                !TextUtils.isEmpty(passwordV.getText().toString());
        // Only the label's look changes. The login button still receives clicks, and onLogin runs
        // its own empty checks.
        ViewHelper.setAlpha(loginText,enable?1f:0.6f);
    }


    @OnClick(R.id.forget)
    public void toForget(View v) {
        UrlSchemeProxy.change_pwd(this).fromWhere("forget").go();
    }

}
