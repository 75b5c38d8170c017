package net.duohuo.magappx.common.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.webkit.WebViewClient;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view for pages shown inside a screen: JavaScript on, and links open in the view
 * itself.
 */
public class MagWebView extends WebView {

    public MagWebView(Context context) {
        this(context, null);
    }

    public MagWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    /**
     * False when the view sits in a scrolling page (e.g. a list header) and should not scroll by
     * itself: it then passes no nested scrolling on and shows no scroll bar.
     */
    public void isNestedScrolling(boolean nested) {
        ViewCompat.setNestedScrollingEnabled(this, nested);
        setVerticalScrollBarEnabled(nested);
        setOverScrollMode(nested ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
    }

    /** Loads the page at url. */
    public void loadFromNet(String url) {
        loadUrl(url);
    }
}
