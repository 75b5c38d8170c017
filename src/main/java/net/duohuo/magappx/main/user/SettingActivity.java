/*
 * Runs the settings screen. It shows cache size and app version, toggles eye protection, clears
 * caches and location, logs out, and opens sub-pages. onCreate fills the layout and hides
 * login-only rows when no user is logged in. It then loads avatar and cache size through
 * setDataBody and registers three EventBus listeners keyed by the class's simple name; onDestroy
 * unregisters the same three names with the same key. The avatar URL lives in the injected
 * UserPreference and the eye-protection flag in AppPreference, and each handler writes its change
 * back. Cache clearing and logout first go through an IDialog confirmation.
 */
package net.duohuo.magappx.main.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.text.DecimalFormat;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.SimpleCookieJar;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.activity.TextSizeShowActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.util.Config;

import okhttp3.CookieJar;

@SchemeName("setting")
public class SettingActivity extends MagBaseActivity {

  @BindView(R.id.version) TextView versionV;

  @BindView(R.id.cache_size) TextView cacheSizeV;

  /**
   * Last formatted cache size in megabytes with one decimal; written only by cacheSize.
   */
  private String filesize;

  @BindView(R.id.head) @ClickAlpha FrescoImageView headV;

  @BindView(R.id.protect_eye) ToggleButton protectEyeV;

  @BindView(R.id.logout) @ClickAlpha View logoutV;
  @BindView(R.id.login_layout) View loginLayoutV;
  @BindView(R.id.clean_exit) TextView cleanExitV;
  @BindView(R.id.line) View lineV;
  @BindView(R.id.chat_record_item) View chatRecordV;
  @BindView(R.id.clear_cache) @ClickAlpha View clearCacheV;
  @BindView(R.id.avatar_layout) View avatarLayoutV;
  @BindView(R.id.browse_records) View browseRecordsView;

  @Inject
  EventBus bus;

  @Inject
  DhDB db;

  @Inject
  UserPreference preference;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);


    // Logged in shows the location-clearing row and its divider; logged out hides the login block,
    // logout, chat-record row, that row and the divider.
    if (UserApi.checkLogin()) {
      cleanExitV.setVisibility(View.VISIBLE);
      lineV.setVisibility(View.VISIBLE);
    } else {
      loginLayoutV.setVisibility(View.GONE);
      logoutV.setVisibility(View.GONE);
      chatRecordV.setVisibility(View.GONE);
      cleanExitV.setVisibility(View.GONE);
      lineV.setVisibility(View.GONE);
    }

    setDataNavi();
    setDataBody();

    AppPreference appPreference = Ioc.get(AppPreference.class);
    // The toggle starts from the stored flag, so protectEyeClick can later treat isChecked as the
    // new value.
    protectEyeV.setChecked(appPreference.isProtectEye);

    // If the version lookup fails, getVersion returns an empty string and the label shows empty
    // parentheses.
    versionV.setText("关于 (" + getVersion() + ")");

    // A password change closes this screen.
    bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener() {
      @Override
      public boolean doInUI(Event event) {
        finish();
        return super.doInUI(event);
      }
    });

    bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener() {
      @Override
      public boolean doInUI(Event event) {
        // The switch event carries the new avatar URL at parameter 0, while addAccount carries it
        // at parameter 1; the event name must match its sender's spelling exactly.
        String headUrl = (String) event.getParams()[0];
        preference.setHead(headUrl);
        setDataBody();
        return super.doInUI(event);
      }
    });

    bus.registerListener("addAccount", getClass().getSimpleName(), new OnEventListener() {
      @Override
      public boolean doInUI(Event event) {
        String headUrl = (String) event.getParams()[1];
        preference.setHead(headUrl);
        setDataBody();
        return super.doInUI(event);
      }
    });

  }

  /**
   * Returns versionName, or an empty string on any failure, so the caller never sees an exception.
   */
  private String getVersion() {
    try {
      return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  private void setDataNavi() {
    setTitle("设置");
  }

  private void setDataBody() {
    headV.loadView(preference.getHead(), R.drawable.default_avatar, true);
    cacheSize(0);
  }

  /**
   * os内部缓存大小
   */
  private void cacheSize(final float cacheSize) {

    // Size in bytes of Fresco's main disk cache; a negative value leaves the label unchanged.
    long size = Fresco.getImagePipelineFactory().getMainFileCache().getSize();
    if (size < 0) {
      return;
    }
    // cacheSize adds extra megabytes on top; setDataBody passes 0, so 5,242,880 bytes gives 5.0
    // and the label "5.0M".
    float sizef = cacheSize + (size / 1024F / 1024F);

    try {
      DecimalFormat df = new DecimalFormat("0.0");
      filesize = df.format(sizef);
      // Normalises a negative-zero format result to "0.0".
      if (filesize.equals("-0.0")) {
        filesize = "0.0";
      }
      cacheSizeV.setText(filesize + "M");
    } catch (Exception e) {

    }
  }

  @OnClick(R.id.browse_records)
  public void browseRecordsClick() {
    Intent intent = new Intent();
    intent.setClass(getActivity(), BrowseRecordsActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.clear_chatrecord)
  public void clearChatrecordClick() {
    Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "将清空所有的聊天记录", new DialogCallBack() {
      @Override
      public void onClick(int action) {
      }
    }).show();
  }


  @OnClick(R.id.protect_eye)
  public void protectEyeClick() {
    AppPreference preference = Ioc.get(AppPreference.class);
    // Read after the click, so isChecked already holds the new state; commit persists it before
    // the event tells listeners the mode changed.
    preference.isProtectEye = protectEyeV.isChecked();
    preference.commit();

    Ioc.get(EventBus.class).fireEvent("protect_eye_mode_change");
  }


  @OnClick(R.id.setting_font)
  public void settingFontClick() {
    startActivity(new Intent(getActivity(), TextSizeShowActivity.class));
  }

  @OnClick(R.id.clear_cache)
  public void clearCacheClick(View v) {

    Ioc.get(IDialog.class)
        .showDialog(getActivity(), "提示", "你确定删除缓存文件吗？", new DialogCallBack() {
          @Override
          public void onClick(int action) {
            if (action == DialogInterface.BUTTON_POSITIVE) {
              // The deletions run off the UI thread, and any exception is caught inside
              // doInBackground so none escapes it.
              ThreadWorker.execute(new Task(getActivity()) {
                @Override
                public void doInBackground() {
                  super.doInBackground();
                  try {
                    // Clears Fresco's image caches, deletes the video directories and storage dir,
                    // then empties the "red_packet_ticket" preferences file.
                    Fresco.getImagePipeline().clearCaches();
                    FileUtil.deleteDir(FileUtil.getDirVideo("/.MagVideo/"));
                    FileUtil.deleteDir(FileUtil.getDirVideo("/.video/"));
                    FileUtil.deleteDir(FileUtil.getDirVideo("/water/.video/"));
                    FileUtil.deleteDir(FileUtil.getDirVideo("/MagVideo/"));
                    FileUtil.deleteFile(Config.VIDEO_STORAGE_DIR);
                    Ioc.getApplicationContext().getSharedPreferences("red_packet_ticket", Activity.MODE_PRIVATE)
                        .edit().clear().apply();
                  } catch (Exception e) {
                  }
                }

                @Override
                public void doInUI(Object response, Integer stutes) {
                  // The label is set to zero directly instead of measuring the cache again.
                  cacheSizeV.setText("0.0M");
                  showToast("清除成功!");
                }
              });
            }
          }
        });

  }

  @OnClick(R.id.avatar_layout)
  public void avatarLayoutClick() {
    UrlSchemeProxy.accountManage(this).go();
  }

  @OnClick(R.id.clean_exit)
  public void cleanExitClick() {
    // Only a successful result shows the toast; a failure gives the user no message.
    Net.url("http://app.example/mag/user/v1/UserNotify/clearLocation").post(new net.duohuo.core.net.Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (result.success()) {
          Toast.makeText(SettingActivity.this, "位置信息已清除", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  @OnClick(R.id.logout)
  public void logoutClick() {
    Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定退出吗?", new DialogCallBack() {
      @Override
      public void onClick(int action) {
        // Order on confirm: fire loginOut, start the server logout, log out locally, then close.
        // The server request is asynchronous, so its result can arrive after finish.
        if (action == DialogInterface.BUTTON_POSITIVE) {
          //退出事件
          Ioc.get(EventBus.class).fireEvent("loginOut");
          toNetLogOut();
          UserApi api = new UserApi(getActivity());
          api.logout();
          finish();
        }
      }
    });
  }


  private void toNetLogOut() {
    Net request = Net.url("http://app.example/mag/user/v1/User/logout");
    // The logout request runs without a progress dialog.
    request.showProgress(false);
    request.post(new net.duohuo.core.net.Task<Result>() {

          @Override
          public void onResult(Result r) {
            // Cookies are cleared and sign_out fired only when the server reports success; on
            // failure the cookies stay.
            if (r.success()) {
              SimpleCookieJar jar = (SimpleCookieJar) Ioc.get(CookieJar.class);
              jar.clearCookie();
              Ioc.get(EventBus.class).fireEvent("sign_out");
            }
          }
        }
    );
  }


  @OnClick(R.id.about_layout)
  public void aboutLayoutClick() {
    UrlScheme.toUrl(this, "http://app.example/mag/user/v1/user/about");
  }

  @OnClick(R.id.business_layout)
  public void cooperationLayoutClick() {
    UrlScheme.toUrl(this, "http://app.example/mag/user/v1/user/business");
  }

  @OnClick(R.id.privacy_setting_layout)
  public void privacySettingLayoutClick(View v) {
    UrlSchemeProxy.privacySetting(this).go();
  }

  @OnClick(R.id.account_security_layout)
  public void accountSecurityLayoutClick(View v) {
    UrlSchemeProxy.accountSecurity(this).go();
  }

  @OnClick(R.id.info_alert_layout)
  public void infoAlertLayoutClick(View v) {
    UrlSchemeProxy.infoNotification(this).go();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Uses the same event names and key as onCreate; a mismatch would leave a listener referencing
    // the destroyed activity.
    if (bus != null) {
      bus.unregisterListener("change_pwd", getClass().getSimpleName());
      bus.unregisterListener("switchAcccount", getClass().getSimpleName());
      bus.unregisterListener("addAccount", getClass().getSimpleName());
    }
  }

}
