/*
 * Shows a two-button dialog from the app's IDialog service telling the user that logging in shows
 * the full-size picture.
 */
package net.duohuo.magappx.common.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.LoginActivity;

/** Tells a logged-out user that logging in shows more, and offers the login screen. */
public class LoginHintUtil {
    public static void showLoginHint(final Activity activity) {
        Ioc.get(IDialog.class).showDialog(activity, "提示", "登录后可查看高清大图", "取消", "去登录", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only the second button opens LoginActivity; the first just closes the dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
            }
        });
    }
}
