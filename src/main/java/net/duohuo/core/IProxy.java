package net.duohuo.core;

import android.content.Context;

/**
 * The injector of a class X, named {@code X$$Proxy}: fills X's {@code @Extra}, {@code @Inject} and
 * {@code @ClickAlpha} fields, and adds or removes its event hooks.
 */
public interface IProxy<T> {
    void inject(Context context, T target);

    void injectEvent(T target);

    void unInjectEvent(T target);
}
