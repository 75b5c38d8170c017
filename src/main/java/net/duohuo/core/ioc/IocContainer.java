/*
 * Keeps one cached instance per requested class in instances, with bindings mapping a type to the
 * class that implements it. get returns the cached object or builds one through create.
 * initApplication should run before getting any class whose constructor takes a Context, because
 * create passes the current application. get, bind and initApplication are synchronized on the
 * container.
 */
package net.duohuo.core.ioc;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance of each class asked for. An interface gets the class bound to it; a class is
 * made with its constructor taking a Context, or else its no-argument one.
 */
public class IocContainer {
    private static final IocContainer share = new IocContainer();

    private final Map<Class<?>, Object> instances = new HashMap<>();
    private final Map<Class<?>, Class<?>> bindings = new HashMap<>();
    private Application application;

    public static IocContainer getShare() {
        return share;
    }

    public IocContainer() {
        bind(okhttp3.CookieJar.class, net.duohuo.core.net.SimpleCookieJar.class);
        bind(net.duohuo.core.dialog.IDialog.class, net.duohuo.core.dialog.DefaultDialog.class);
    }

    /** A new application (a new start of the app) starts with no instances made yet. */
    public synchronized void initApplication(Application application) {
        // This also drops instances stored through bind(type, instance).
        if (this.application != application) {
            instances.clear();
        }
        this.application = application;
        get(ActivityManager.class).register(application);
    }

    public Application getApplication() {
        return application;
    }

    public synchronized <T> void bind(Class<T> type, Class<? extends T> impl) {
        bindings.put(type, impl);
        // Removing the cached instance makes the next get build the newly bound class.
        instances.remove(type);
    }

    public synchronized <T> void bind(Class<T> type, T instance) {
        // No binding is recorded, so this object stays until it is cleared by a different
        // application in initApplication or by bind(type, impl).
        instances.put(type, instance);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> clazz) {
        Object instance = instances.get(clazz);
        if (instance == null) {
            // The instance is cached under the requested class, not under impl, so asking for impl
            // directly builds a second instance.
            Class<?> impl = bindings.containsKey(clazz) ? bindings.get(clazz) : clazz;
            instance = create(impl);
            instances.put(clazz, instance);
        }
        return (T) instance;
    }

    private Object create(Class<?> impl) {
        try {
            try {
                // The Context constructor wins whenever it exists. Before initApplication it
                // receives null.
                Constructor<?> c = impl.getDeclaredConstructor(Context.class);
                c.setAccessible(true);
                return c.newInstance(application);
            } catch (NoSuchMethodException e) {
                Constructor<?> c = impl.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            }
        } catch (ReflectiveOperationException e) {
            // This also covers an interface with no binding, whose missing constructor ends up
            // here, and a constructor that throws.
            throw new IllegalStateException("Ioc can't make " + impl.getName(), e);
        }
    }
}
