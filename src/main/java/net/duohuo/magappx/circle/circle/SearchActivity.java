/*
 * Searches circles by name. Typing toggles the clear button and the results header, and the search
 * key or the cancel button sends the query. toNet replaces the list adapter with a new single-page
 * one bound to the current text, and onLoadSuccess titles the header once the first page arrives.
 * searchQuery carries the text from toNet to onLoadSuccess, so the header names what was searched.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.R;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("circleSearch")
public class SearchActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(net.duohuo.magapp.R.id.search_clear)
    View searchClearV;
    /**
     * content and title resolve from the imported core R; every other id is taken from the app's R
     * by its full name.
     */
    @BindView(R.id.content)
    EditText contentV;

    @BindView(net.duohuo.magapp.R.id.listview)
    MagListView listView;

    View headBoxV;
    TextView titleV;

    private View headView;
    private DataPageAdapter adapter;
    /**
     * Text of the last search sent; null until the first search runs.
     */
    private String searchQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.duohuo.magapp.R.layout.activity_search_topic_all);

        ViewStub viewStub = (ViewStub) findViewById(net.duohuo.magapp.R.id.empty_box);
        viewStub.inflate();
        View emptyView = findViewById(net.duohuo.magapp.R.id.listview_empty);
        TextView emptyText = (TextView) emptyView.findViewById(net.duohuo.magapp.R.id.list_empty_text);
        emptyText.setText("暂无相关圈子");
        // The inflated empty view is shown by the list whenever the adapter has no rows.
        listView.setEmptyView(emptyView);

        setDataList();

        contentV.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // 隐藏软键盘
                    IUtil.hideSoftInput(contentV);

                }
                // Returning false lets the key event continue to the EditText after the keyboard
                // is hidden.
                return false;
            }
        });
        contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    toNet();
                }
                // Returning false lets the editor apply its own handling of the action as well.
                return false;
            }
        });
    }

    private void setDataList() {
        listView.setBackgroundResource(net.duohuo.magapp.R.color.white);
        headView = LayoutInflater.from(this).inflate(net.duohuo.magapp.R.layout.data_view_circle_title, null);
        headBoxV = headView.findViewById(net.duohuo.magapp.R.id.box);
        titleV = (TextView) headView.findViewById(R.id.title);
        titleV.setText("");

        listView.addHeaderView(headView);
        // The header stays hidden until the field holds text; onTextChanged shows it again.
        headBoxV.setVisibility(View.GONE);

        // toNet sends nothing while the field is empty.
        toNet();
    }

    @Override
    public void onLoadSuccess(Task task, int i) {
        // Only the first page of a search with text sets the header. It names the query that
        // was sent, so it matches the results shown.
        if (task.getResult().success() && i == 1
                && !TextUtils.isEmpty(searchQuery)) {
                titleV.setText("与\"" + searchQuery + "\"相关的圈子");

        }
    }
    @OnTextChanged(R.id.content)
    public void onTextChanged() {
        searchClearV.setVisibility(!TextUtils.isEmpty(contentV.getText().toString()) ? View.VISIBLE : View.GONE);
        boolean isShow = TextUtils.isEmpty(contentV.getText().toString());
        // The header box is visible exactly when the field has text, in step with the clear
        // button.
        headBoxV.setVisibility(!isShow ? View.VISIBLE : View.GONE);
    }

    private void toNet() {
        // Empty text sends no request and keeps the current adapter and results.
        if (!TextUtils.isEmpty(contentV.getText().toString())) {
            String url = "http://api.example/mag/circle/v1/circle/circleNewList";
            // A fresh adapter for each search drops the previous results from the list.
            adapter = new DataPageAdapter(this, url, "circle_item");
            searchQuery = contentV.getText().toString();
            adapter.param("name", searchQuery);
            adapter.next();
            adapter.singlePage();
            adapter.addOnLoadSuccessCallBack(this);
            listView.setAdapter(adapter);
        }
    }

    @OnClick(net.duohuo.magapp.R.id.search_clear)
    public void onClear(View v) {
        contentV.setText("");
    }

    /**
     * The cancel button runs the search rather than closing; closing is bound to the back icon.
     */
    @OnClick(net.duohuo.magapp.R.id.cancel)
    public void cacelClick(View v) {
        toNet();
    }

    @OnClick(net.duohuo.magapp.R.id.icon_navi_back)
    void cancel(View v){
        finish();
    }
}
