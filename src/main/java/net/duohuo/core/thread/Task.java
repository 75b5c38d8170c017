package net.duohuo.core.thread;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

/**
 * Work for {@link ThreadWorker}: {@link #doInBackground()} runs on a worker thread; each
 * {@link #transfer} and, at the end, action {@link #DONE} reach {@link #doInUI} on the context's
 * main thread.
 */
public class Task {
    /** The action doInUI gets once doInBackground has returned. */
    static final int DONE = 0;

    private final Handler ui;
    private final Context context;

    public Task(Context context) {
        this.context = context;
        ui = new Handler(context.getMainLooper());
    }

    public void doInBackground() {
    }

    public void doInUI(Object obj, Integer action) {
    }

    /** Hands obj and action to doInUI on the main thread, unless the task's screen has closed. */
    public void transfer(final Object obj, final Integer action) {
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        ui.post(new Runnable() {
            @Override
            public void run() {
                doInUI(obj, action);
            }
        });
    }
}
