package net.duohuo.core.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named events delivered on the main thread to listeners registered under a name and a key (one
 * listener per key, in the order registered). An event fired while its name has no listener is
 * held until a listener registers for it or {@link #clearEvents} drops it.
 */
public class EventBus {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Map<String, OnEventListener>> listeners = new HashMap<>();
    private final Map<String, List<Event>> pending = new HashMap<>();

    /** Adds the listener, replacing the one under the same key, and hands it the held events. */
    public void registerListener(String name, String key, final OnEventListener listener) {
        final List<Event> held;
        synchronized (this) {
            Map<String, OnEventListener> named = listeners.get(name);
            if (named == null) {
                named = new LinkedHashMap<>();
                listeners.put(name, named);
            }
            named.remove(key);
            named.put(key, listener);
            held = pending.remove(name);
        }
        if (held != null) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    for (Event event : held) {
                        listener.doInUI(event);
                    }
                }
            });
        }
    }

    public synchronized void unregisterListener(String name, String key) {
        Map<String, OnEventListener> named = listeners.get(name);
        if (named != null) {
            named.remove(key);
        }
    }

    /** Drops the held events of this name. */
    public synchronized void clearEvents(String name) {
        pending.remove(name);
    }

    public void fireEvent(final String name, Object... params) {
        final Event event = new Event(params);
        onMain(new Runnable() {
            @Override
            public void run() {
                dispatch(name, event);
            }
        });
    }

    private void dispatch(String name, Event event) {
        List<OnEventListener> targets;
        synchronized (this) {
            Map<String, OnEventListener> named = listeners.get(name);
            if (named == null || named.isEmpty()) {
                List<Event> held = pending.get(name);
                if (held == null) {
                    held = new ArrayList<>();
                    pending.put(name, held);
                }
                held.add(event);
                return;
            }
            targets = new ArrayList<>(named.values());
        }
        for (OnEventListener listener : targets) {
            if (listener.doInUI(event)) {
                return;
            }
        }
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }
}
