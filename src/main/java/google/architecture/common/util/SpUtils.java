package google.architecture.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app (the login token, the first-start flag) in one SharedPreferences
 * file.
 */
public class SpUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp() {
        return AppUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value under its own type (String, Integer, Boolean, Float, Long); any other
     * object is stored as its toString(), null removes the key.
     */
    public static void put2(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * The stored value read with the type of defaultObject (String, Integer, Boolean, Float,
     * Long), or defaultObject when the key is missing. A null default reads a String.
     */
    public static Object get2(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        }
    }

    /**
     * Removes every stored value.
     */
    public static void clear() {
        sp().edit().clear().apply();
    }
}
