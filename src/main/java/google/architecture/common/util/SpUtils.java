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
     * Stores a Boolean as a boolean, else the value as a String; null removes the key.
     */
    public static void put2(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, (String) object);
        }
        editor.apply();
    }

    /**
     * The stored value read with the type of defaultObject (Boolean, else String), or
     * defaultObject when the key is missing.
     */
    public static Object get2(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else {
            return sp.getString(key, (String) defaultObject);
        }
    }

    /**
     * Removes every stored value.
     */
    public static void clear() {
        sp().edit().clear().apply();
    }
}
