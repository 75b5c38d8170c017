/*
 * Search screen that builds a default panel as list headers when opened with no circle, forum or
 * punch-card scope, and hides that panel otherwise. Submitting a keyword loads a results page into
 * the embedded web view. The page address is url plus the optional scope pair held in params and
 * value. The keyword is then stored in a local history table kept at ten rows per app code. One
 * paged request fills the panel's tool list, hot words and operative views through onLoadSuccess.
 * init reads the injected extras and bound views, so it runs after setContentView in onCreate.
 */
package net.duohuo.magappx.more;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.more.adapter.HotSearchHistoryDataView;
import net.duohuo.magappx.more.adapter.HotSearchWordDataView;
import net.duohuo.magappx.more.adapter.IndexSearchDataView;
import net.duohuo.magappx.more.adapter.IndexSearchDataViewTop;
import net.duohuo.magappx.more.bean.HotSearchHistoryBean;
import net.duohuo.magappx.more.bean.HotSearchItem;
import net.duohuo.magappx.more.bean.IndexSearchBean;

@SchemeName("search")
public class IndexSearchActivity extends BaseWebActivity implements
        DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.short_search_edit)
    EditText shortSearchEdit;

    @BindView(R.id.short_search_cancel)
    TextView shortSearchCancel;

    @BindView(R.id.listview)
    MagListView listView;

    @BindView(com.umeng.R.id.webView)
    WebView webView;

    @BindView(R.id.search_clear)
    View searchClearV;

    @Extra
    String fid;

    @Extra
    String circleId;
    
    @Extra
    String punchCardCircleId;


    @Extra
    String url;


    DataPageAdapter adapter;

    HotSearchHistoryDataView hotSearchHistoryDataView;
    HotSearchWordDataView hotSearchWordDataView;

    DhDB db;

    /**
     * Last submitted or tapped keyword, trimmed by search and read by saveToDB and saveDbData as
     * the history text.
     */
    private String edInput;

    IndexSearchDataView indexSearchDataView;

    IndexSearchDataViewTop indexSearchDataViewTop;

    LinearLayout topLayout;
    /**
     * Scope value and its query key, for example "5" with "circle_id="; both stay empty for an
     * unscoped search, which search detects through value.
     */
    String value = "";
    String params = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_search_activity);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_search);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 22dp
        // square first.
        drawable.setBounds(0, 0, IUtil.dip2px(getActivity(), 22), IUtil.dip2px(getActivity(), 22));
        shortSearchEdit.setCompoundDrawables(drawable, null, null, null);

        ShapeUtil.shapeRect(shortSearchEdit, IUtil.dip2px(getActivity(), 35), "#f1f1f1");
        // Page calls to getLocation on this bridge object do nothing, because the override has an
        // empty body.
        addWebObj(new WebObj(this) {
            @JavascriptInterface
            @Override
            public void getLocation() {

            }
        });
        this.db = Ioc.get(DhDB.class);
        init();
    }

    public void init() {
        if (TextUtils.isEmpty(url)) {
            // Without an injected url, the site-wide search address from SiteConfig is used.
            url = Ioc.get(SiteConfig.class).seekUrl;
        }
        shortSearchEdit.requestFocus();
        shortSearchEdit.setFocusable(true);
        shortSearchEdit.setFocusableInTouchMode(true);
        // The keyboard is shown half a second later through a Handler on the current thread, after
        // focus was requested above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IUtil.showSoftInput(shortSearchEdit);
            }
        }, 500);
        // Only one scope is used, checked in this order: with circleId "5" and fid "9" both set,
        // params becomes "circle_id=" and value "5".
        if (!TextUtils.isEmpty(circleId)) {
            params = "circle_id=";
            value = circleId;
        } else if (!TextUtils.isEmpty(fid)) {
            params = "fid=";
            value = fid;
        }else if (!TextUtils.isEmpty(punchCardCircleId)) {
            params = "punch_card_circle_id=";
            value = punchCardCircleId;
        }
        shortSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after search.
                return false;
            }
        });

        // No scope at all: build the default panel, whose headers appear in the order they are
        // added below.
        if (TextUtils.isEmpty(fid) && TextUtils.isEmpty(circleId) && TextUtils.isEmpty(punchCardCircleId)) {
            indexSearchDataViewTop = new IndexSearchDataViewTop(getActivity());
            topLayout = new LinearLayout(getActivity());
            hotSearchWordDataView = new HotSearchWordDataView(getActivity());
            topLayout.setOrientation(LinearLayout.VERTICAL);
            indexSearchDataView = new IndexSearchDataView(getActivity());

            hotSearchHistoryDataView = new HotSearchHistoryDataView(getActivity());

            listView.addHeaderView(indexSearchDataViewTop.getRootView());
            listView.addHeaderView(topLayout);
            listView.addHeaderView(indexSearchDataView.getRootView());
            listView.addHeaderView(hotSearchWordDataView.getRootView());
            listView.addHeaderView(hotSearchHistoryDataView.getRootView());

            adapter = new DataPageAdapter(getActivity(),
                    "http://search.example/mag/config/v1/Tools/toolsDefaultGetFour");
            // next() requests the first page of this address; onLoadSuccess acts only on the call
            // whose count is 1.
            adapter.next();
            listView.setAdapter(adapter);
            adapter.addOnLoadSuccessCallBack(this);


            indexSearchDataViewTop.setData(new Object());
            // History rows for this app code, newest first, at most ten; the app code is written
            // into the SQL text while the offset is passed as a bound argument.
            List<HotSearchHistoryBean> listData = db.queryList(HotSearchHistoryBean.class,
                    "code='" + UrlScheme.appcode + "' ORDER BY timestamp desc LIMIT ? ,10", -10);
            hotSearchHistoryDataView.setData(listData);

            hotSearchHistoryDataView.AddOnClickListener(new HotSearchHistoryDataView.OnClickListener() {
                @Override
                public void onClickListener(String data) {
                    // Tapping a history entry puts its text in the box, moves the cursor to the
                    // end and searches it, which also refreshes that entry's timestamp.
                    edInput = data;
                    shortSearchEdit.setText(edInput);
                    shortSearchEdit.setSelection(data.length());
                    if (!TextUtils.isEmpty(data)) {
                        shortSearchEdit.setSelection(data.length());
                    }
                    search();
                }
            });
            hotSearchWordDataView.addOnClickListener(new HotSearchWordDataView.AddOnClickListener() {
                @Override
                public void addOnClickListener(String data) {
                    // Hot words take the same path as history entries; a word becomes a history
                    // row once it is searched.
                    edInput = data;
                    shortSearchEdit.setText(edInput);
                    if (!TextUtils.isEmpty(data)) {
                        shortSearchEdit.setSelection(data.length());
                    }
                    search();
                }
            });
        } else {
            // Scoped searches skip all header setup, so adapter, topLayout and the header views
            // stay null.
            findViewById(R.id.functionlayout).setVisibility(View.GONE);
        }
    }

    /**
     * A keyword already stored for this app code moves to the top by getting a new timestamp;
     * otherwise a row is added or recycled.
     */
    private void saveToDB() {
        HotSearchHistoryBean hotSearchHistoryBean = db.queryFrist(HotSearchHistoryBean.class,
                "text = ? and code = ?", edInput, UrlScheme.appcode);
        if (hotSearchHistoryBean == null) {
            saveDbData(new HotSearchHistoryBean(), false);
        } else {
            saveDbData(hotSearchHistoryBean, true);
        }
    }

    private void saveDbData(HotSearchHistoryBean hotSearchHistoryBean, boolean isUpdate) {
        // Example: searching "cat" twice keeps a single "cat" row, and only its timestamp changes.
        if (isUpdate) {
            hotSearchHistoryBean.timestamp = System.currentTimeMillis();
            db.update(hotSearchHistoryBean);
        } else {
            // once ten entries exist, the oldest one is overwritten
            boolean isFull = db.queryList(HotSearchHistoryBean.class, "code = ? ",
                    UrlScheme.appcode).size() >= 10;
            // With ten rows, the one with the smallest timestamp is taken and rewritten below; the
            // null check covers a query that finds none.
            if (isFull) {
                hotSearchHistoryBean = db.queryFrist(HotSearchHistoryBean.class,
                        "code = ?  order by timestamp asc LIMIT 0 , 10", UrlScheme.appcode);
                if (hotSearchHistoryBean == null) {
                    hotSearchHistoryBean = new HotSearchHistoryBean();
                }
            }
            hotSearchHistoryBean.code = UrlScheme.appcode;
            hotSearchHistoryBean.text = edInput;
            hotSearchHistoryBean.timestamp = System.currentTimeMillis();
            // The recycled row is updated in place, so the count stays at ten; below ten a new row
            // is saved.
            if (isFull) {
                db.update(hotSearchHistoryBean);
            } else {
                db.save(hotSearchHistoryBean);
            }
        }
    }

    public void search() {
        // Blank or whitespace-only input is ignored: nothing is loaded or stored.
        edInput = shortSearchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(edInput)) {
            findViewById(R.id.functionlayout).setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(url)) {
                if (TextUtils.isEmpty(value)) {
                    // Unscoped example: input "cat" gives url with "keywords=" added by
                    // UrlUtils.addGetUrlParameter, then what UrlUtils.queryValue returns for
                    // "cat", then "&circle_tab=" and the tab_circle string.
                    loadUrl(UrlUtils.addGetUrlParameter(url, "keywords=") + UrlUtils.queryValue(edInput) + "&circle_tab=" + getString(R.string.tab_circle));
                } else {
                    // Scoped example: circleId "5" gives url with "circle_id=" added, then
                    // "5&keywords=", the keyword and the same circle_tab pair.
                    loadUrl(UrlUtils.addGetUrlParameter(url, params) + value +
                            "&keywords=" + UrlUtils.queryValue(edInput) + "&circle_tab=" + getString(R.string.tab_circle));
                }
            }
            // The keyboard is hidden and the keyword stored even when url is empty and no page
            // loads.
            IUtil.hideSoftInput(shortSearchEdit);
            saveToDB();
        }
    }

    @OnClick({R.id.icon_navi_back})
    void cancel(View v) {
        closeWin();
    }

    @OnClick({R.id.short_search_cancel})
    void onSearch(View v) {
        // The short_search_cancel view runs a search rather than leaving the screen.
        search();
    }

    @OnClick({R.id.search_clear})
    public void onClear(View view) {
        shortSearchEdit.setText("");
    }

    @OnTextChanged({R.id.short_search_edit})
    public void onTextChanged() {
        // Runs on every text change, so the clear button shows only while the box holds text,
        // spaces included.
        searchClearV.setVisibility(!TextUtils.isEmpty(shortSearchEdit.getText().toString()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadSuccess(Task task, int count) {
        // Only a successful call with count 1 fills the panel; other counts and failures are
        // ignored.
        if (count == 1) {
            if (task.getResult().success()) {
                // Clearing topLayout first keeps operative views from being added twice if this
                // runs again.
                topLayout.removeAllViews();
                JSONObject json = task.getResult().json();
                String list = task.getResult().getList().toJSONString();

                List<IndexSearchBean> listData = JSON.parseArray(list, IndexSearchBean.class);
                // An empty or missing tool list hides the tool section's inner layout instead of
                // showing an empty block.
                if (listData != null && listData.size() > 0) {
                    indexSearchDataView.setData(listData);
                } else {
                    View layout = indexSearchDataView.getRootView().findViewById(R.id.layout);
                    layout.setVisibility(View.GONE);
                }
                // Hot words come from the result's hot_search_word_list array and are shown or
                // hidden the same way.
                String list2 = ((JSONArray)task.getResult().get("hot_search_word_list")).toJSONString();
                List<HotSearchItem> listData2 = JSON.parseArray(list2, HotSearchItem.class);
                if (listData2 != null && listData2.size() > 0) {
                    hotSearchWordDataView.setData(listData2);
                } else {
                    hotSearchWordDataView.getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
                }

                JSONArray configs = json.getJSONArray("operative_config");
                // Without operative_config entries topLayout stays empty; otherwise DataViewUtil
                // builds its views from the configs.
                if (configs == null || configs.size() == 0) return;
                DataViewUtil.addView(topLayout, configs);
            }
        }
    }
}
