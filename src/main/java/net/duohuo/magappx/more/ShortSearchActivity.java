/*
 * Lets the user type keywords and shows the results as a web page. onCreate picks the search page
 * URL, hides the web view and the clear button, hooks the keyboard's search action, then loadTools
 * fetches the default tools and shows them under their title only when at least one arrives.
 * search, reached from the keyboard action or onSearch, hides the tools and the tip, shows the web
 * view and loads the page with the keywords; nothing here shows the tools or the tip again
 * afterwards. onTextChanged shows the clear button only while the box holds text.
 */
package net.duohuo.magappx.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.more.bean.IndexSearchBean;

/**
 * A plain search screen: a search box over the default tools and a tip; a search shows the search
 * page ("url" extra, else the site's search page) with the keywords in the web view instead.
 */
public class ShortSearchActivity extends BaseWebActivity {
    EditText shortSearchEdit;
    TextView shortSearchCancel;
    LinearLayout activitySearchPeople;
    WebView webView;
    View tooltitleV;
    LinearLayout toollayoutV;
    TextView tipV;
    View searchClearV;

    /**
     * Fixed once in onCreate; while it is empty, search does nothing.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.short_search_activity);
        addWebObj(new WebObj(this));
        url = getIntent().getStringExtra("url");
        // A missing or empty "url" extra falls back to the site's seekUrl from SiteConfig.
        if (TextUtils.isEmpty(url)) {
            url = Ioc.get(SiteConfig.class).seekUrl;
        }
        // The web view stays hidden until the first search, so the tools and tip fill the screen.
        webView.setVisibility(View.GONE);
        searchClearV.setVisibility(View.GONE);
        shortSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the action to the default handling as well; the search
                // itself has already run.
                return false;
            }
        });
        loadTools();
    }

    /** Fills the tool row with the default tools; the row and its title hide when there are none. */
    private void loadTools() {
        // Hidden before the request, so a failed or empty reply leaves both hidden.
        tooltitleV.setVisibility(View.GONE);
        toollayoutV.setVisibility(View.GONE);
        Net.url("http://search.example/mag/config/v1/Tools/toolsDefaultGetFour").showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONArray list = result.getList();
                // A failure, a null list and an empty list all return here, before any view is
                // touched.
                if (!result.success() || list == null || list.isEmpty()) {
                    return;
                }
                // Each entry is converted to an IndexSearchBean and becomes one tappable icon that
                // opens its link.
                for (final IndexSearchBean bean : list.toJavaList(IndexSearchBean.class)) {
                    View item = LayoutInflater.from(getActivity()).inflate(R.layout.index_search_tool_item, toollayoutV, false);
                    ((FrescoImageView) item.findViewById(net.duohuo.core.R.id.icon)).loadView(bean.getIcon(), R.color.image_def);
                    ((TextView) item.findViewById(R.id.name)).setText(bean.getName());
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlScheme.toUrl(getActivity(), bean.getLink());
                        }
                    });
                    // Width 0 with weight 1 gives every tool an equal share of the row.
                    toollayoutV.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                tooltitleV.setVisibility(View.VISIBLE);
                toollayoutV.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Shows the search page for the keywords in the box, when there are any. */
    public void search() {
        String keywords = shortSearchEdit.getText().toString().trim();
        // Keywords are trimmed first, so a box of spaces starts no search.
        if (TextUtils.isEmpty(keywords) || TextUtils.isEmpty(url)) {
            return;
        }
        tooltitleV.setVisibility(View.GONE);
        toollayoutV.setVisibility(View.GONE);
        tipV.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // The keywords value goes through UrlUtils.queryValue and is appended right after the
        // "keywords=" parameter that UrlUtils.addGetUrlParameter adds to the search page URL.
        loadUrl(UrlUtils.addGetUrlParameter(url, "keywords=") + UrlUtils.queryValue(keywords));
        // The keyboard is hidden so the results are not covered.
        IUtil.hideSoftInput(shortSearchEdit);
    }

    /**
     * The cancel button closes the screen without searching.
     */
    void cancel(View v) {
        closeWin();
    }

    void onSearch(View v) {
        search();
    }

    public void onClear(View view) {
        shortSearchEdit.setText("");
    }

    /**
     * Reads the box each time, so the clear button follows whatever the text is now.
     */
    public void onTextChanged() {
        searchClearV.setVisibility(TextUtils.isEmpty(shortSearchEdit.getText().toString()) ? View.GONE : View.VISIBLE);
    }
}
