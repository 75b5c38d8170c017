package net.duohuo.core.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory, per host: a reply's cookies replace the host's cookies of the same
 * name, and every request to that host sends the host's unexpired cookies.
 */
public class SimpleCookieJar implements CookieJar {
    private final Map<String, List<Cookie>> store = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = cookies(url.host());
        for (Cookie cookie : cookies) {
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (kept.get(i).name().equals(cookie.name())) {
                    kept.remove(i);
                }
            }
            kept.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> valid = new ArrayList<>();
        for (Cookie cookie : cookies(url.host())) {
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                valid.add(cookie);
            }
        }
        return valid;
    }

    /** Forgets every cookie, as on logout. */
    public synchronized void clearCookie() {
        store.clear();
    }

    private List<Cookie> cookies(String host) {
        List<Cookie> list = store.get(host);
        if (list == null) {
            list = new ArrayList<>();
            store.put(host, list);
        }
        return list;
    }
}
