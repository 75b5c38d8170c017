package net.duohuo.magappx.main;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.PushPopupWindow;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.membermakefriends.fragment.IndexMeetMemberFragment;

/**
 * The main tabs, the app's first screen. It reads the site configuration from the server (kept in
 * SiteConfig, the tabs in TabConfig) and shows one page per tab: the router's fragment for the
 * tab link's key, with the link's parameters and "homePosition" as its arguments; a tab whose link
 * is one of the router's screens opens that screen. A "toUrl" extra is opened on top. When the
 * app's notifications are off, it asks to turn them on.
 */
public class IndexTabActivity extends LyeahActivity {
    @Extra
    String toUrl;

    private Fragment[] pages;
    private LinearLayout tabBar;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_tab_activity);
        tabBar = (LinearLayout) findViewById(R.id.tab_bar);
        Net.url(API.Common.config).showProgress(false).cache().get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    applyConfig(result.getData());
                }
                showTabs();
            }

            @Override
            public void onError() {
                showTabs();
            }
        });
        if (!TextUtils.isEmpty(toUrl)) {
            UrlScheme.toUrl(this, toUrl);
        }
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // asks to turn them on once the screen's window is up
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        new PushPopupWindow(IndexTabActivity.this).show(IndexTabActivity.this);
                    }
                }
            });
        }
    }

    /** Keeps the configuration's values in SiteConfig's fields of the same names, and its tabs. */
    private void applyConfig(JSONObject data) {
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        for (Field f : SiteConfig.class.getFields()) {
            if (data.containsKey(f.getName())) {
                try {
                    f.set(siteConfig, data.getObject(f.getName(), f.getType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        siteConfig.commit();
        TabConfig.getInstance().setTabs(data.getJSONArray("tabs"));
    }

    private void showTabs() {
        final List tabs = TabConfig.getInstance().getTabs();
        pages = new Fragment[tabs.size()];
        tabBar.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(((TabConfig.TabBean) tabs.get(i)).getTitle());
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // a tab whose link is a screen and no page (the user centre; not meet, see page)
                    // opens that screen
                    String link = ((TabConfig.TabBean) tabs.get(position)).getLink();
                    String key = TextUtils.isEmpty(link) ? null : Uri.parse(link).getHost();
                    if (UrlSchemeProxy.urlToFragment(key) == null && !"meet".equals(key) && UrlSchemeProxy.urlToActivity(key) != null) {
                        UrlScheme.toUrl(IndexTabActivity.this, link);
                        return;
                    }
                    select(position);
                }
            });
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (!tabs.isEmpty()) {
            select(0);
        }
    }

    /** Shows the page of the tab at position; tapping the current tab again refreshes it. */
    public void select(int position) {
        if (position == current) {
            if (pages[position] instanceof TabFragment) {
                ((TabFragment) pages[position]).refresh();
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && pages[current] != null) {
            transaction.hide(pages[current]);
        }
        if (pages[position] == null) {
            pages[position] = page(position);
            transaction.add(R.id.tab_content, pages[position]);
        } else {
            transaction.show(pages[position]);
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == position);
            ((TextView) tabBar.getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.link : R.color.grey_dark));
        }
        current = position;
    }

    private Fragment page(int position) {
        String link = ((TabConfig.TabBean) TabConfig.getInstance().getTabs().get(position)).getLink();
        String key = TextUtils.isEmpty(link) ? null : Uri.parse(link).getHost();
        Class clazz = UrlSchemeProxy.urlToFragment(key);
        if (clazz == null) {
            // the meet tab ("meet" opens the run-into screen elsewhere) holds the meet pages
            clazz = "meet".equals(key) ? IndexMeetMemberFragment.class : TabFragment.class;
        }
        Fragment fragment;
        try {
            fragment = (Fragment) clazz.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Bundle args = UrlScheme.getParamMap(link);
        args.putInt("homePosition", position);
        fragment.setArguments(args);
        return fragment;
    }
}
