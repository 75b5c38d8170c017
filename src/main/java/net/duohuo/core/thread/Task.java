package net.duohuo.core.thread;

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

    public Task(Context context) {
        ui = new Handler(context.getMainLooper());
    }

    public void doInBackground() {
    }

    public void doInUI(Object obj, Integer action) {
    }

    /** Hands obj and action to doInUI on the main thread. */
    public void transfer(final Object obj, final Integer action) {
        ui.post(new Runnable() {
            @Override
            public void run() {
                doInUI(obj, action);
            }
        });
    }
}
