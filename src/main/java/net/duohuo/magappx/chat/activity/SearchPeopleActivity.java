/*
 * Runs a user search. onTextChanged keeps the clear control and the button label in step with the
 * field. A search, from the keyboard action or onSearchClick, puts the trimmed text into the
 * adapter's keywords and reloads the list. onCreate only sets up the adapter and never calls
 * next() or refresh(), so results appear only after a search. An empty query closes the page
 * instead.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.chat.dataview.FansShowDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Finds users by name (userSearch with keywords); a row opens the user's home page. The button
 * beside the field reads "搜索" while there is text and searches, "取消" otherwise and closes.
 */
@SchemeName("usersearch")
public class SearchPeopleActivity extends MagBaseActivity {
    /**
     * None of these views is assigned in this class, so they must be set by the time onCreate uses
     * them.
     */
    EditText friendSearchEdit;
    TextView friendSearchCancel;
    MagListView searchListView;
    View searchClearV;

    private DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_people_activity);
        getNavigator().setVisible(false);
        adapter = new DataPageAdapter(this, API.Chat.userSearch, FansData.class, FansShowDataView.class);
        adapter.param("step", 20);
        searchListView.setAdapter(adapter);
        friendSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClick();
                    return true;
                }
                return false;
            }
        });
        // Run once at start so the controls match the field's initial text. An empty field hides
        // the clear control and labels the button 取消.
        onTextChanged();
    }

    public void onTextChanged() {
        boolean text = friendSearchEdit.getText().length() > 0;
        searchClearV.setVisibility(text ? View.VISIBLE : View.GONE);
        friendSearchCancel.setText(text ? "搜索" : "取消");
    }

    public void onSearchClick() {
        // The text is trimmed first, so "  " counts as empty and closes the page, while "ann "
        // searches for "ann".
        String keywords = friendSearchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keywords)) {
            finish();
            return;
        }
        IUtil.hideSoftInput(friendSearchEdit);
        // Each search overwrites the previous keywords before refresh() fetches the list again.
        adapter.param("keywords", keywords);
        adapter.refresh();
    }

    public void onClear(View v) {
        friendSearchEdit.setText("");
    }

    public void onCancelClick() {
        finish();
    }
}
