/*
 * Keeps a subclass's public fields in SharedPreferences by reflection: the constructor opens the
 * file, load copies stored values into the fields, and commit writes every field back.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A settings class whose public fields are kept across starts: {@link #load()}, called at the end
 * of the subclass's constructor (after its field initializers), reads them from the app's
 * SharedPreferences (one file per class), and {@link #commit()} writes them back.
 */
public abstract class FieldPreference {
    private final SharedPreferences prefs;

    protected FieldPreference(Context context) {
        // The file is named after the concrete subclass's full name, so each subclass has its own
        // file, and moving or renaming the class leaves its saved values behind.
        prefs = context.getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
    }

    protected void load() {
        for (Field f : fields()) {
            // A field with no stored key keeps its initializer's value, which is why load must run
            // after the subclass's field initializers.
            if (!prefs.contains(f.getName())) {
                continue;
            }
            try {
                Class<?> t = f.getType();
                // Fields must be int, boolean, long, JSONObject or String; the last branch sets a
                // String, so any other field type fails in Field.set.
                if (t == int.class) {
                    f.setInt(this, prefs.getInt(f.getName(), 0));
                } else if (t == boolean.class) {
                    f.setBoolean(this, prefs.getBoolean(f.getName(), false));
                } else if (t == long.class) {
                    f.setLong(this, prefs.getLong(f.getName(), 0));
                } else if (t == JSONObject.class) {
                    f.set(this, JSON.parseObject(prefs.getString(f.getName(), null)));
                } else {
                    f.set(this, prefs.getString(f.getName(), null));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void commit() {
        SharedPreferences.Editor editor = prefs.edit();
        for (Field f : fields()) {
            try {
                // Field.get boxes primitives, so int, boolean and long fields land in the Integer,
                // Boolean and Long branches.
                Object value = f.get(this);
                if (value == null) {
                    // Removing the key makes the next load keep the field's initializer value
                    // instead of reading null back.
                    editor.remove(f.getName());
                } else if (value instanceof Integer) {
                    editor.putInt(f.getName(), (Integer) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(f.getName(), (Boolean) value);
                } else if (value instanceof Long) {
                    editor.putLong(f.getName(), (Long) value);
                } else {
                    editor.putString(f.getName(), value instanceof JSONObject ? ((JSONObject) value).toJSONString() : value.toString());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // commit writes synchronously and blocks until the file is saved.
        editor.commit();
    }

    private java.util.List<Field> fields() {
        java.util.List<Field> list = new java.util.ArrayList<>();
        // getFields yields public fields, including inherited public ones; the static and final
        // ones are skipped below.
        for (Field f : getClass().getFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) && !Modifier.isFinal(m)) {
                list.add(f);
            }
        }
        return list;
    }
}
