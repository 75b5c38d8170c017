package net.duohuo.magappx.common.util;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/** Input styles for number fields. */
public class InputNumUtil {
    /**
     * Lets the field take only a whole number without leading zeros ("05" becomes "5"); watcher,
     * when not null, is told of each change too.
     */
    public static void IntegerStyle(final EditText editText, TextWatcher watcher) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 1 && s.charAt(0) == '0') {
                    s.delete(0, 1);
                }
            }
        });
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
    }
}
