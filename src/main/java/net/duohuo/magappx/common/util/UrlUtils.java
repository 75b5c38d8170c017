package net.duohuo.magappx.common.util;

/** Url helpers. */
public class UrlUtils {
    /**
     * Appends param ("a=1") to url's query: after "?" when url has no query yet, else after "&".
     * "http://x/p" and "go_reply=1" give "http://x/p?go_reply=1".
     */
    public static String addGetUrlParameter(String url, String param) {
        return url + (url.contains("?") ? "&" : "?") + param;
    }

    /** Escapes what would end or change a query value (% & # +); other characters go as typed. */
    public static String queryValue(String value) {
        return value.replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("+", "%2B");
    }
}
