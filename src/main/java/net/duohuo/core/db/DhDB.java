/*
 * Maps beans to rows of a private SQLite file by reflection. Every public method reaches fields(),
 * either directly or through table(), so a class's column list is built and its table created on
 * the first call that touches that class, then cached for this instance's lifetime. Writes turn
 * the column fields into ContentValues with values(), reads rebuild one bean per cursor row with
 * read(), and update and delete find their row by the id field through idOf().
 */
package net.duohuo.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores beans in SQLite, one table per bean class, named after the class's simple name. The
 * bean's String, int, long, float, double and boolean fields (boxed too; not static or transient;
 * superclasses' included) are the columns, under the fields' names. An int or long field named
 * {@code id} is the auto-increment key that {@link #update} and {@link #delete} go by; {@link #save}
 * fills it in.
 */
public class DhDB {
    private static final String ID = "id";

    /**
     * Opened once in the constructor and kept by this instance for all calls.
     */
    private final SQLiteDatabase db;
    /**
     * Each bean class's column fields in declaration order, filled by fields() under its lock.
     */
    private final Map<Class<?>, List<Field>> columns = new HashMap<>();

    public DhDB(Context context) {
        db = context.openOrCreateDatabase("dh.db", Context.MODE_PRIVATE, null);
    }

    public void save(Object bean) {
        // insert returns the new row id, which is then written into the bean's id field, cast to
        // int for an int field, so row 12 becomes Integer 12.
        long rowId = db.insert(table(bean.getClass()), null, values(bean));
        for (Field f : fields(bean.getClass())) {
            if (ID.equals(f.getName())) {
                set(f, bean, f.getType() == long.class || f.getType() == Long.class ? (Object) rowId : (Object) (int) rowId);
            }
        }
    }

    public void update(Object bean) {
        // The bean's id as text selects the row; every other column is overwritten from the bean,
        // with null fields set to NULL.
        db.update(table(bean.getClass()), values(bean), ID + " = ?", new String[]{idOf(bean)});
    }

    public void delete(Object bean) {
        db.delete(table(bean.getClass()), ID + " = ?", new String[]{idOf(bean)});
    }

    /**
     * The beans of the rows matching {@code where}, the text after WHERE, which may go on with
     * ORDER BY and LIMIT. Each '?' in it takes the next of args.
     */
    public <T> List<T> queryList(Class<T> clazz, String where, Object... args) {
        // Each argument becomes text with String.valueOf, so 3 binds as "3".
        String[] params = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            params[i] = String.valueOf(args[i]);
        }
        List<T> list = new ArrayList<>();
        // The WHERE keyword is always added, so where must hold a condition; for example ("name =
        // ? ORDER BY id", "a") runs SELECT * FROM T WHERE name = ? ORDER BY id with "a" bound.
        Cursor cursor = db.rawQuery("SELECT * FROM " + table(clazz) + " WHERE " + where, params);
        try {
            while (cursor.moveToNext()) {
                list.add(read(cursor, clazz));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The first bean {@link #queryList} would give, or null. */
    public <T> T queryFrist(Class<T> clazz, String where, Object... args) {
        List<T> list = queryList(clazz, where, args);
        return list.isEmpty() ? null : list.get(0);
    }

    private String table(Class<?> clazz) {
        // Called for its side effect, which makes sure the table exists before its name is used in
        // SQL.
        fields(clazz);
        return clazz.getSimpleName();
    }

    /** The column fields of the class; its table is created on first use. */
    private synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = columns.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            StringBuilder sql = new StringBuilder();
            // Walks up to Object, so a subclass's fields come before inherited ones in the column
            // list.
            for (Class<?> c = clazz; c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    String type = sqlType(f.getType());
                    // Fields of other types, and static or transient ones, are left out of both
                    // the table and the rows.
                    if (type == null || (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                    sql.append(sql.length() > 0 ? ", " : "").append(f.getName()).append(' ')
                            .append(ID.equals(f.getName()) ? "INTEGER PRIMARY KEY AUTOINCREMENT" : type);
                }
            }
            // IF NOT EXISTS leaves an existing table as it is, so its columns stay those it was
            // first created with.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + clazz.getSimpleName() + " (" + sql + ")");
            columns.put(clazz, fields);
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private ContentValues values(Object bean) {
        ContentValues values = new ContentValues();
        for (Field f : fields(bean.getClass())) {
            String k = f.getName();
            Object v = get(f, bean);
            // The id is never written, so insert lets SQLite assign it and update leaves the key
            // unchanged.
            if (ID.equals(k)) {
                continue;
            } else if (v == null) {
                values.putNull(k);
            } else if (v instanceof String) {
                values.put(k, (String) v);
            } else if (v instanceof Boolean) {
                // A Boolean is stored as INTEGER 1 or 0, and read() maps any non-zero value back
                // to true.
                values.put(k, (Boolean) v);
            } else if (v instanceof Float || v instanceof Double) {
                values.put(k, ((Number) v).doubleValue());
            } else {
                values.put(k, ((Number) v).longValue());
            }
        }
        return values;
    }

    private <T> T read(Cursor cursor, Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Field f : fields(clazz)) {
                int i = cursor.getColumnIndex(f.getName());
                // A missing or NULL column leaves the field as the no-arg constructor set it.
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                if (t == String.class) {
                    f.set(bean, cursor.getString(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(bean, cursor.getLong(i) != 0);
                } else if (t == long.class || t == Long.class) {
                    f.set(bean, cursor.getLong(i));
                } else if (t == int.class || t == Integer.class) {
                    f.set(bean, cursor.getInt(i));
                } else if (t == float.class || t == Float.class) {
                    f.set(bean, cursor.getFloat(i));
                } else {
                    // Only double and Double can reach this branch, since fields() admits no other
                    // types.
                    f.set(bean, cursor.getDouble(i));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't make a " + clazz.getName() + " from its row", e);
        }
    }

    private String idOf(Object bean) {
        for (Field f : fields(bean.getClass())) {
            if (ID.equals(f.getName())) {
                return String.valueOf(get(f, bean));
            }
        }
        // Reached when the class has no id column, for example when its id field has a type that
        // sqlType rejects.
        throw new IllegalArgumentException(bean.getClass().getName() + " has no id field");
    }

    private static Object get(Field f, Object bean) {
        try {
            return f.get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object bean, Object value) {
        try {
            f.set(bean, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
