package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * A check box drawn with two backgrounds, one for each state. A tap flips the state and tells the
 * listener; {@link #setChecked} changes the state without telling it.
 */
public class DhCheckBox extends ImageView {
    private boolean checked;
    private int checkedBg;
    private int uncheckedBg;
    private OnCheckChangeListener onCheckChangeListener;

    public DhCheckBox(Context context) {
        this(context, null);
    }

    public DhCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.onChange(DhCheckBox.this, checked);
                }
            }
        });
    }

    /** The backgrounds shown when checked and when not. */
    public void setCheckBg(int checkedBg, int uncheckedBg) {
        this.checkedBg = checkedBg;
        this.uncheckedBg = uncheckedBg;
        updateBg();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateBg();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    private void updateBg() {
        int bg = checked ? checkedBg : uncheckedBg;
        if (bg != 0) {
            setBackgroundResource(bg);
        }
    }

    public interface OnCheckChangeListener {
        void onChange(View view, boolean isChecked);
    }
}
