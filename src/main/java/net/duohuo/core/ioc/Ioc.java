package net.duohuo.core.ioc;

import android.app.Application;
import android.content.Context;

/**
 * The app's service locator: one shared instance of each class, made on first use (see
 * {@link IocContainer}), and the application context.
 */
public class Ioc {

    public static void initApplication(Application application) {
        IocContainer.getShare().initApplication(application);
    }

    public static <T> T get(Class<T> clazz) {
        return IocContainer.getShare().get(clazz);
    }

    public static <T> T get(Context context, Class<T> clazz) {
        return IocContainer.getShare().get(clazz);
    }

    public static Application getApplication() {
        return IocContainer.getShare().getApplication();
    }

    public static Context getApplicationContext() {
        return IocContainer.getShare().getApplication();
    }
}
