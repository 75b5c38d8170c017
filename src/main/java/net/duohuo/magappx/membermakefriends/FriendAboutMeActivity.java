/*
 * Lets the user edit one text value and returns it to the caller as the "data" result extra. The
 * "type" extra picks the mode. With "1" the field is a one-line nickname field and the tips view
 * is hidden. Any other value (default "2") gives a multi-line about-me field, capped at 500
 * characters when saving. The starting text is kept in content so finish() can tell whether
 * anything changed, and isFinish lets finish() close without asking once a save or the dialog has
 * confirmed leaving.
 */
package net.duohuo.magappx.membermakefriends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("friendAboutMe")
public class FriendAboutMeActivity extends MagBaseActivity {

    @BindView(R.id.edit_text)
    EditText editTextV;

    @BindView(R.id.tips)
    View tipsV;

    @Extra(def = "")
    String text;

    @Extra(def = "2")
    String type;

    /**
     * Snapshot of the text as it was loaded; finish() compares the field against it to decide
     * whether to warn about unsaved changes.
     */
    String content;

    boolean isFinish =false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_me_activity);
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String content = editTextV.getText().toString();
                // Only the non-nickname mode enforces the cap here: 501 characters in about-me
                // mode shows the toast and keeps the page open, while the same length in nickname
                // mode is returned.
                if (!"1".equals(type) && !TextUtils.isEmpty(content) && content.length() > 500) {
                    showToast("字数超出限制");
                    return;
                }
                // Set before finish() so the override skips the unsaved-changes dialog.
                isFinish = true;
                Intent intent = getIntent();
                intent.putExtra("data", editTextV.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        if ("1".equals(type)) {
            editTextV.setMinLines(1);
            editTextV.setMaxLines(1);
            tipsV.setVisibility(View.GONE);
            setTitle("交友昵称");
            editTextV.setHint("昵称");
        } else {
            editTextV.setMinLines(6);
            tipsV.setVisibility(View.VISIBLE);
            setTitle("关于我");
        }
        editTextV.setText(TextUtils.isEmpty(text) ? "" : text);
        // Puts the cursor after the preset text; this relies on text being non-null, which the
        // empty default of the extra supplies.
        editTextV.setSelection(text.length());
        content = editTextV.getText().toString();
    }

    @OnTextChanged(R.id.edit_text)
    public void onTextChange() {
        // Warns on every edit while the text is longer than 500 characters, in either mode; the
        // text itself is not trimmed.
        String content = editTextV.getText().toString();
        if (!TextUtils.isEmpty(content) && editTextV.getText().toString().length() > 500) {
            showToast("字数超出限制");
        }
    }

    @Override
    public void finish() {
        // Closes directly after a save or when the text still equals the loaded snapshot.
        if (isFinish || content.equals(editTextV.getText().toString())) {
            super.finish();
            return;
        }
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "修改的内容暂未保存，是否要继续离开？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only -1 from the dialog callback leaves; isFinish is set first so the re-entered
                // finish() goes straight to super.finish() instead of showing the dialog again.
                if (which == -1) {
                    isFinish = true;
                    finish();
                }
            }
        });
    }
}
