package net.duohuo.core.dialog;

import android.app.Dialog;
import android.content.Context;

/** Toasts and confirm dialogs; the instance comes from Ioc. */
public interface IDialog {
    void showToastShort(Context context, String msg);

    /** Shows a dialog with the buttons "取消" and "确定" and returns it. */
    Dialog showDialog(Context context, String title, String msg, DialogCallBack callBack);

    /** Shows a dialog with the given negative and positive button texts and returns it. */
    Dialog showDialog(Context context, String title, String msg, String cancelText, String okText,
                      DialogCallBack callBack);
}
