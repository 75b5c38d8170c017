/*
 * Builds a single list whose header is the content head and whose rows are the comments of
 * contentId, paged by a DataPageAdapter. The content is fetched apart from the comments, and each
 * successful fetch fills the title, then the adapter's column_link, then the head.
 */
package net.duohuo.magappx.specialcolumn;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumnTextHeadDataView;

/**
 * A paid article of a column ("contentId" extra, router key "columnArticleView", from
 * API.SpecialColumn.contentView): its head ({@link #makeHead}) over its comments. The head reads
 * "column_link" from the comments' adapter; a purchase or a login in the head loads it again.
 */
public class TextCourseDetailActivity extends MagBaseActivity {
    String contentId;
    DataView<JSONObject> head;
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MagListView listV = new MagListView(this);
        setContentView(listV);
        contentId = getIntent().getStringExtra("contentId");
        // The callback reloads only the content, not the comment pages.
        head = makeHead(new SpecialColumnTextHeadDataView.BuyRefreshCallback() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        adapter = new DataPageAdapter(this, API.SpecialColumn.commentList, JSONObject.class, CommentDataView.class);
        adapter.param("content_id", contentId);
        // The head is given the comments' adapter so it can read the values that load() puts on
        // it.
        head.setAdapter(adapter);
        listV.addHeaderView(head.getRootView());
        listV.setAdapter(adapter);
        // The content and the first comment page are requested together; neither waits for the
        // other.
        load();
        adapter.next();
    }

    /** The head that shows the content and buys it. */
    DataView<JSONObject> makeHead(SpecialColumnTextHeadDataView.BuyRefreshCallback callback) {
        SpecialColumnTextHeadDataView head = new SpecialColumnTextHeadDataView(this);
        head.setBuyRefreshCallback(callback);
        return head;
    }

    void load() {
        Net.url(API.SpecialColumn.contentView).param("id", contentId).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the server message is shown, and the title, head and column_link keep
                // their previous values.
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                setTitle(SafeJsonUtil.getString(result.getData(), "title"));
                // column_link is set before setData so the head finds it already there when it
                // binds.
                adapter.set("column_link", SafeJsonUtil.getString(result.getData(), "column_link"));
                head.setData(result.getData());
            }
        });
    }
}
