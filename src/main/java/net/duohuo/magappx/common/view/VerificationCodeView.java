package net.duohuo.magappx.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * The field for an SMS code: digits only, at most {@link #LENGTH} of them. Every change is
 * reported with the code typed so far, and once all {@link #LENGTH} digits are in, the code is
 * reported complete.
 */
public class VerificationCodeView extends EditText {
    /** Digits in a code. */
    private static final int LENGTH = 6;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onCodeFinishListener == null) {
                    return;
                }
                onCodeFinishListener.onTextChange(VerificationCodeView.this, s.toString());
                if (s.length() == LENGTH) {
                    onCodeFinishListener.onComplete(VerificationCodeView.this, s.toString());
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        /** Called on every change, with the digits typed so far. */
        void onTextChange(View view, String content);

        /** Called when all the digits are in. */
        void onComplete(View view, String content);
    }
}
