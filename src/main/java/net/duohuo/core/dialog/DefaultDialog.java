/*
 * Shows short toasts and two-button confirm dialogs, where the three-argument form fills in
 * default button texts and forwards to the full one.
 */
package net.duohuo.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/** {@link IDialog} on the platform's AlertDialog and Toast. */
public class DefaultDialog implements IDialog {

    @Override
    public void showToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Dialog showDialog(Context context, String title, String msg, DialogCallBack callBack) {
        return showDialog(context, title, msg, "取消", "确定", callBack);
    }

    @Override
    public Dialog showDialog(Context context, String title, String msg, String cancelText, String okText,
                             final DialogCallBack callBack) {
        // One listener serves both buttons and passes which, -1 for positive and -2 for negative,
        // straight to callBack.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.onClick(which);
            }
        };
        // show() displays the dialog and returns it, so callers can dismiss it themselves.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setNegativeButton(cancelText, listener).setPositiveButton(okText, listener).show();
    }
}
