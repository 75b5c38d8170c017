package net.duohuo.core;

import android.content.Context;

import net.duohuo.core.ioc.Ioc;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the {@code X$$Proxy} of an object's class X, or of its nearest superclass that has one. An
 * object without any proxy is left as it is.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ProxyTool {
    private static final Map<Class<?>, IProxy> proxies = new HashMap<>();

    /** Injects with the target itself as context when it is one, else the application context. */
    public static void inject(Object target) {
        IProxy proxy = proxyOf(target.getClass());
        if (proxy != null) {
            proxy.inject(target instanceof Context ? (Context) target : Ioc.getApplicationContext(), target);
        }
    }

    public static void injectEvent(Object target) {
        IProxy proxy = proxyOf(target.getClass());
        if (proxy != null) {
            proxy.injectEvent(target);
        }
    }

    public static void unInjectEvent(Object target) {
        IProxy proxy = proxyOf(target.getClass());
        if (proxy != null) {
            proxy.unInjectEvent(target);
        }
    }

    private static synchronized IProxy proxyOf(Class<?> clazz) {
        if (proxies.containsKey(clazz)) {
            return proxies.get(clazz);
        }
        IProxy proxy = null;
        for (Class<?> c = clazz; c != null && proxy == null; c = c.getSuperclass()) {
            try {
                proxy = (IProxy) Class.forName(c.getName() + "$$Proxy", true, c.getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // no proxy at this level
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can't make " + c.getName() + "$$Proxy", e);
            }
        }
        proxies.put(clazz, proxy);
        return proxy;
    }
}
