package net.duohuo.core.dialog;

/**
 * Told which dialog button was pressed, as {@link android.content.DialogInterface#BUTTON_POSITIVE}
 * (-1) or {@link android.content.DialogInterface#BUTTON_NEGATIVE} (-2).
 */
public interface DialogCallBack {
    void onClick(int which);
}
