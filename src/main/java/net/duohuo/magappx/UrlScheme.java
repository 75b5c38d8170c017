package net.duohuo.magappx;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.more.ShortSearchActivity;

/**
 * Opens a link: {@code appcode://key?a=1&b=2} opens the screen the router names for key, with the
 * query's parameters as text extras; the site's search page (without keywords) opens the search
 * screen over it; another http(s) link opens in the web screen.
 */
public class UrlScheme {
    /** The scheme of the app's own links. */
    public static String appcode = Ioc.getApplicationContext().getString(R.string.app_code);

    public static void toUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent;
        if (url.startsWith(appcode + "://")) {
            Class target = UrlSchemeProxy.urlToActivity(Uri.parse(url).getHost());
            if (target == null) {
                return;
            }
            intent = new Intent(context, target);
            intent.putExtras(getParamMap(url));
        } else if (isSearchPage(url)) {
            intent = new Intent(context, ShortSearchActivity.class);
            intent.putExtra("url", url);
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            intent = new Intent(context, BaseWebActivity.class);
            intent.putExtra("url", url);
        } else {
            return;
        }
        context.startActivity(intent);
    }

    /** Whether url is the site's search page (seekUrl) without keywords to search for. */
    private static boolean isSearchPage(String url) {
        String seekUrl = Ioc.get(SiteConfig.class).seekUrl;
        return !TextUtils.isEmpty(seekUrl) && url.split("\\?")[0].equals(seekUrl.split("\\?")[0])
                && Uri.parse(url).getQueryParameter("keywords") == null;
    }

    /** The query parameters of url as text values. */
    public static Bundle getParamMap(String url) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(url)) {
            return bundle;
        }
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                bundle.putString(name, uri.getQueryParameter(name));
            }
        }
        return bundle;
    }
}
