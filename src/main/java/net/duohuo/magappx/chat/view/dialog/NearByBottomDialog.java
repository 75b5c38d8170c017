package net.duohuo.magappx.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import net.duohuo.magapp.R;

/**
 * A sheet at the bottom of the screen to filter users by sex: all (0), men (1) or women (2). The
 * choice goes to the callback given to {@link #getSex}; the caller dismisses the sheet.
 */
public class NearByBottomDialog extends Dialog {
    private onSexChosen callBack;

    public NearByBottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nearby_bottom_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        choice(R.id.sex_all, 0);
        choice(R.id.sex_man, 1);
        choice(R.id.sex_woman, 2);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void choice(int id, final int sex) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.setSex(sex);
                }
            }
        });
    }

    /** Sets who is told the chosen sex. */
    public void getSex(onSexChosen callBack) {
        this.callBack = callBack;
    }

    public interface onSexChosen {
        /** 0 all, 1 men, 2 women. */
        void setSex(int sex);
    }
}
