/*
 * Tracks the app's live activities as a stack in creation order: onActivityCreated appends and
 * onActivityDestroyed removes, and the other callbacks do nothing. currentActivity reads the
 * newest entry, and popUntil finishes the entries above a matching one. Nothing is tracked until
 * register has run, which IocContainer.initApplication does.
 */
package net.duohuo.core.ioc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of the app's live activities, kept through the application's lifecycle callbacks.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> stack = new ArrayList<>();
    private Application registered;

    void register(Application application) {
        // Registering the same application twice would deliver each callback twice and add every
        // activity to the stack twice.
        if (registered == application) {
            return;
        }
        registered = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity currentActivity() {
        // Null before register has run, or after every activity has been destroyed.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * Finishes every activity above the topmost one of the given class. With none of that class
     * in the stack, nothing is finished.
     */
    public void popUntil(Class<? extends Activity> clazz) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (clazz.isInstance(stack.get(i))) {
                // Iterates a copy because onActivityDestroyed removes finished activities from
                // stack. For a stack of A, B, C, D, popUntil(B.class) finishes C and D.
                for (Activity above : new ArrayList<>(stack.subList(i + 1, stack.size()))) {
                    above.finish();
                }
                return;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        stack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
