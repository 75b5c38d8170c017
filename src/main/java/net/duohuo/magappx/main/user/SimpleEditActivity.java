/*
 * Fills the edit box from intent extras in onCreate. The navigator's action runs save(), which
 * builds one POST from the extras plus the typed text and closes the page only on success, leaving
 * it open with the text on failure.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The router's "simple_edit" page: edits one text ("content", with "hint" and at most "max"
 * characters) under "title"; "保存" posts it to "url" as "contentKey", with the fields of the
 * JSON object "commonJsonStr", and closes with RESULT_OK once the server took it.
 */
public class SimpleEditActivity extends MagBaseActivity {
    EditText contentV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_edit_activity);
        setTitle(getIntent().getStringExtra("title"));
        contentV = (EditText) findViewById(R.id.content);
        contentV.setText(getIntent().getStringExtra("content"));
        contentV.setHint(getIntent().getStringExtra("hint"));
        // The limit is read as a string extra, so a limit sent as an int extra reads as null and
        // no limit is set; "20" caps input at 20 characters, and text that is not a number throws
        // from parseInt.
        String max = getIntent().getStringExtra("max");
        if (!TextUtils.isEmpty(max)) {
            // setFilters replaces any filters the layout gave the box.
            contentV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(max))});
        }
        getNavigator().setActionText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        Net net = Net.url(getIntent().getStringExtra("url"));
        String common = getIntent().getStringExtra("commonJsonStr");
        if (!TextUtils.isEmpty(common)) {
            // Each field of commonJsonStr becomes a form parameter, e.g. {"id":"5"} adds id=5,
            // before the edited text is added under contentKey.
            for (Map.Entry<String, Object> e : JSON.parseObject(common).entrySet()) {
                net.param(e.getKey(), e.getValue());
            }
        }
        net.param(getIntent().getStringExtra("contentKey"), contentV.getText().toString());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast("保存成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(result.msg());
                }
            }
        });
    }
}
