package net.duohuo.magappx.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.support.v4.content.FileProvider;


import com.alibaba.fastjson.JSONObject;


import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.activity.FileDownLoadActivity;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.view.RedPacketPopupWindow;
import net.duohuo.magappx.common.web.BaseWebActivity;

import org.robolectric.RuntimeEnvironment;


/** What the tests of the common parts share: a web page, a red packet, a comment row. */
public abstract class CommonTestCase extends AppTestCase {

    /** A web page, opened as the app opens links. */
    BaseWebActivity page(Activity from) {
        UrlScheme.toUrl(from, "http://app.example/page");
        return follow(from, BaseWebActivity.class);
    }

    /** The download screen that a web page opens for a file it links, as the web view hands the link on. */
    FileDownLoadActivity linkFile(Activity from, String url) {
        BaseWebActivity web = page(from);
        WebView view = (WebView) web.findViewById(com.umeng.R.id.webView);
        shadowOf(view).getDownloadListener().onDownloadStart(url, "", null, "application/octet-stream", -1);
        return follow(web, FileDownLoadActivity.class);
    }

    /** A red packet on post 12 as a page offers it. */
    static final String PACKET = "{user_name:'carol',des:'恭喜发财',type:'show',type_value:'12',link:'http://app.example/redpacket/12'}";

    /** The red packet window the app shows last. */
    static PopupWindow redPacket() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window instanceof RedPacketPopupWindow);
        return window;
    }

    /**
     * The phone bind screen, after asking for an SMS code to phone while the server demands a
     * picture code first; the captcha window that this opened is the latest popup.
     */
    net.duohuo.magappx.main.login.PhoneBindActivity askCodeNeedingPicture(Activity from, String phone) {
        server.requirePicCode(true);
        UrlScheme.toUrl(from, "community://phoneBind");
        net.duohuo.magappx.main.login.PhoneBindActivity bind = follow(from, net.duohuo.magappx.main.login.PhoneBindActivity.class);
        ((TextView) bind.findViewById(R.id.phone)).setText(phone);
        click(bind, R.id.code_get);
        waitUntil(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                instanceof net.duohuo.magappx.common.view.PicCaptchaWindow);
        // the window comes into view as the system shows it (Robolectric leaves it hidden), so that
        // its picture loads
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView()
                .getViewRootImpl().dispatchAppVisibility(true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return bind;
    }

    /** The script the app ran in the page last. */
    static String lastScript(BaseWebActivity web) {
        String url = shadowOf((android.webkit.WebView) web.findViewById(com.umeng.R.id.webView)).getLastLoadedUrl();
        return url == null ? "" : url;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A comment row as a list shows it, on the screen. */
    static CommentDataView row(Activity activity, JSONObject comment) {
        CommentDataView row = new CommentDataView(activity);
        activity.addContentView(row.getRootView(), new ViewGroup.LayoutParams(-1, -2));
        row.setData(comment);
        return row;
    }
}
