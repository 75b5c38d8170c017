package net.duohuo.magappx.video.videorecord.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A dialog with a message and a 0-100 progress bar for a long video job. Cancelling it (back key)
 * reaches the cancel listener, which stops the job.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setProgressStyle(STYLE_HORIZONTAL);
        setMax(100);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        setProgress(0);
        super.show();
    }
}
