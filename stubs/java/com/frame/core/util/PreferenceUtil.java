// Stand-in for the app maker's private utility library (com.frame.core.util.PreferenceUtil, not
// served by any registry): values kept in the named SharedPreferences file. Objects are stored as
// Base64 text of their Java serialization. Written from its callers.
package com.frame.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PreferenceUtil {

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key, String def) {
        return prefs(context, file).getString(key, def);
    }

    public static int getInt(Context context, String file, String key, int def) {
        return prefs(context, file).getInt(key, def);
    }

    public static long getLong(Context context, String file, String key, long def) {
        return prefs(context, file).getLong(key, def);
    }

    public static boolean getBoolean(Context context, String file, String key, boolean def) {
        return prefs(context, file).getBoolean(key, def);
    }

    /** Returns the stored value when it has the type of {@code def}, else {@code def}. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String file, String key, T def) {
        Object value = prefs(context, file).getAll().get(key);
        if (value != null && (def == null || def.getClass().isInstance(value))) {
            return (T) value;
        }
        return def;
    }

    public static boolean contains(Context context, String file, String key) {
        return prefs(context, file).contains(key);
    }

    /** Booleans, numbers and strings keep their type; any other value is stored as an object. */
    public static void put(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, file).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, encode(value));
        }
        editor.apply();
    }

    public static void putString(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static void save(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    public static void putInt(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String file, String key, long value) {
        prefs(context, file).edit().putLong(key, value).apply();
    }

    public static void putObject(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, file).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, encode(value));
        }
        editor.apply();
    }

    public static void saveObject(Context context, String file, String key, Object value) {
        putObject(context, file, key, value);
    }

    /** Null when nothing is stored under the key or the stored text is not an object. */
    public static Object getObject(Context context, String file, String key) {
        Object text = prefs(context, file).getAll().get(key);
        if (!(text instanceof String)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode((String) text, Base64.DEFAULT);
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void clear(Context context, String file) {
        prefs(context, file).edit().clear().apply();
    }

    private static String encode(Object value) {
        if (!(value instanceof Serializable)) {
            throw new IllegalArgumentException(value.getClass().getName() + " is not Serializable");
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
