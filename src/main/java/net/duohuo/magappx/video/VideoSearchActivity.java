/*
 * Searches videos in a paged list, using the "keywords" parameter of a DataPageAdapter built on
 * API.Video.videoSearch. The first load in onCreate sends whatever is in the search box. search()
 * puts the box text into the parameter, sets the heading to match and refreshes the adapter. Empty
 * text falls back to the recommended heading with empty keywords. A "no content" view from the
 * stub is shown when the list is empty.
 */
package net.duohuo.magappx.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.dataview.VideoSearchDataView;
import net.duohuo.magappx.video.model.VideoSearchItem;

@SchemeName("videoSearch")
public class VideoSearchActivity extends MagBaseActivity {

    @BindView(R.id.empty_box)
    ViewStub stub;

    @BindView(R.id.short_search_edit)
    EditText shortSearchEdit;

    @BindView(R.id.search_clear)
    View searchClearV;

    @BindView(R.id.listview)
    MagListView listView;

    @BindView(R.id.reecommend_title)
    TextView reecommendTitleV;

    private String edInput;
    DataPageAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_search_activity);

        searchClearV.setVisibility(View.GONE);

        // A ViewStub can be inflated only once, so this happens just here in onCreate, and the
        // inflated view becomes the list's empty view.
        View view = stub.inflate();
        ImageView emptyImage = (ImageView) view.findViewById(R.id.list_empty_image);
        TextView emptyText = (TextView) view.findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_no_search_results);
        emptyText.setText("暂无内容");
        listView.setEmptyView(view);

        adapter = new DataPageAdapter(this, API.Video.videoSearch, VideoSearchItem.class, VideoSearchDataView.class);
        // Takes the current box text, which is normally empty at creation.
        adapter.param("keywords", shortSearchEdit.getText().toString());
        listView.setAdapter(adapter);
        adapter.next();

        shortSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the event unconsumed, so the IME's default handling still
                // runs after the search.
                return false;
            }
        });
    }

    @OnClick(R.id.icon_navi_back)
    public void cancel() {
        finish();
    }

    @OnTextChanged(R.id.short_search_edit)
    public void onTextChanged() {
        // The clear button shows only while the box holds at least one character; spaces count.
        searchClearV.setVisibility(TextUtils.isEmpty(shortSearchEdit.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.search_clear)
    public void onClear(View view) {
        // Clearing the text also hides the clear button through onTextChanged, and the search that
        // follows has empty text, so recommendations come back.
        shortSearchEdit.setText("");
        search();
    }

    @OnClick(R.id.short_search_cancel)
    public void onSearch(View view) {
        search();
    }

    public void search() {
        // The emptiness check does not trim, so "  " goes to the else branch and is sent as the
        // keyword "  ".
        if (TextUtils.isEmpty(shortSearchEdit.getText().toString())) {
            adapter.param("keywords", "");
            reecommendTitleV.setText("推荐视频");
        } else {
            reecommendTitleV.setText("与“" + shortSearchEdit.getText().toString() + "”相关的");
            edInput = shortSearchEdit.getText().toString().trim();
            adapter.param("keywords", shortSearchEdit.getText().toString());
        }
        // Both branches refresh, so the list always reloads with the keyword that was just set.
        adapter.refresh();
    }
}
