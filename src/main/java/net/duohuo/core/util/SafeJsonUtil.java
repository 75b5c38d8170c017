package net.duohuo.core.util;

import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import java.util.List;

/**
 * Reads fastjson values without throwing. A key may be a dotted path through objects and arrays
 * ("pic_list.0.pic" is the "pic" of the first "pic_list" entry). A null object, a missing key or a
 * value of the wrong type gives the neutral value: "", 0, false, an empty object or array. The
 * parse methods give null for text that isn't JSON of the asked kind.
 */
public class SafeJsonUtil {

    public static String getString(JSONObject json, String path) {
        Object value = value(json, path);
        return value == null ? "" : value.toString();
    }

    public static int getInteger(JSONObject json, String path) {
        try {
            Integer value = TypeUtils.castToInt(value(json, path));
            return value == null ? 0 : value;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static boolean getBoolean(JSONObject json, String path) {
        return getBoolean(value(json, path));
    }

    /** true for true, "true", 1 and "1"; false for anything else. */
    public static boolean getBoolean(Object value) {
        try {
            return Boolean.TRUE.equals(TypeUtils.castToBoolean(value));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The value as a number, such as 30.5 for "30.5"; 0 when it isn't one. */
    public static double getDouble(Object value) {
        try {
            Double d = TypeUtils.castToDouble(value);
            return d == null ? 0 : d;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static JSONObject getJSONObject(JSONObject json, String path) {
        Object value = value(json, path);
        return value instanceof JSONObject ? (JSONObject) value : new JSONObject();
    }

    public static JSONArray getJSONArray(JSONObject json, String path) {
        Object value = value(json, path);
        return value instanceof JSONArray ? (JSONArray) value : new JSONArray();
    }

    public static JSONObject getJSONObjectFromArray(JSONArray array, int index) {
        Object value = value(array, String.valueOf(index));
        return value instanceof JSONObject ? (JSONObject) value : new JSONObject();
    }

    public static JSONObject parseJSONObject(String text) {
        try {
            return JSON.parseObject(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static JSONArray parseJSONArray(String text) {
        try {
            return JSON.parseArray(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> parseList(String text, Class<T> clazz) {
        try {
            return JSON.parseArray(text, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A color such as "#ff0000"; black when the text isn't a color. */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }

    private static Object value(Object json, String path) {
        Object current = json;
        for (String key : path.split("\\.")) {
            if (current instanceof JSONObject) {
                current = ((JSONObject) current).get(key);
            } else if (current instanceof JSONArray) {
                JSONArray array = (JSONArray) current;
                int index;
                try {
                    index = Integer.parseInt(key);
                } catch (NumberFormatException e) {
                    return null;
                }
                current = index >= 0 && index < array.size() ? array.get(index) : null;
            } else {
                return null;
            }
        }
        return current;
    }
}
