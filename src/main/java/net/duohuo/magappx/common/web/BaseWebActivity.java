package net.duohuo.magappx.common.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.tencent.smtt.sdk.WebView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.activity.FileDownLoadActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;

/**
 * Shows a web page in a web view (id webView) whose scripts can reach the app through the
 * object given to {@link #addWebObj}; a link of the app's scheme opens its screen, one to another
 * site opens in the browser, and a file the page links opens the download screen. Started as
 * itself it shows the page of its "url" extra under the page's title; a subclass brings its own
 * layout (one with its own back button, icon_navi_back, goes without the navigation bar).
 */
public class BaseWebActivity extends MagBaseActivity {
    /** The name the page's scripts reach the web object by. */
    public static final String JS_NAME = "app";

    WebView webView;
    public WebObj webobj;
    CommentBar commentBar;
    PicUpload picUpload;
    /** The host of the page loaded last; a link to another site leaves the web view. */
    String host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass() == BaseWebActivity.class) {
            setContentView(R.layout.base_web_activity);
            addWebObj(new WebObj(this));
            loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        getNavigator().setVisible(findViewById(R.id.icon_navi_back) == null);
        View bar = findViewById(R.id.comment_bar);
        if (bar != null) {
            commentBar = new CommentBar(this, bar);
        }
        webView = (WebView) findViewById(com.umeng.R.id.webView);
        if (webView == null) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        int zoom = Ioc.get(AppPreference.class).textZoom;
        webView.getSettings().setTextZoom(zoom > 0 ? zoom : 100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // a link to another site opens in the browser, out of the web object's reach
                if (URLUtil.isNetworkUrl(url) && !TextUtils.equals(host, Uri.parse(url).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // a link of the app's scheme opens its screen
                if (!url.startsWith(UrlScheme.appcode + "://")) {
                    return false;
                }
                UrlScheme.toUrl(BaseWebActivity.this, url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                setTitle(title);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String disposition, String mimetype, long length) {
                // a file the page links is fetched by the download screen, with the link's
                // parameters (an OA attachment's encryptAid) as its extras
                Intent intent = new Intent(BaseWebActivity.this, FileDownLoadActivity.class).putExtras(UrlScheme.getParamMap(url));
                intent.putExtra("url", url);
                intent.putExtra("filename", URLUtil.guessFileName(url, disposition, null));
                startActivity(intent);
            }
        });
    }

    /** Makes obj the page's web object, reachable from its scripts as {@link #JS_NAME}. */
    @SuppressLint("JavascriptInterface")
    public void addWebObj(WebObj obj) {
        webobj = obj;
        webView.addJavascriptInterface(obj, JS_NAME);
    }

    public void loadUrl(String url) {
        if (webView != null && url != null) {
            if (URLUtil.isNetworkUrl(url)) {
                host = Uri.parse(url).getHost();
            }
            webView.loadUrl(url);
        }
    }

    public CommentBar getCommentBar() {
        return commentBar;
    }

    /** The picture picker of the page, made when the page first asks for pictures. */
    public PicUpload getPicUpload() {
        if (picUpload == null) {
            picUpload = new PicUpload(this);
        }
        return picUpload;
    }

    public void closeWin() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (picUpload != null && resultCode == RESULT_OK) {
            picUpload.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
