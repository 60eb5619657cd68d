/*
 * Reads and writes values in one private SharedPreferences file named AppMakeupEditorPreference,
 * using the context stored by setContext, which must be called first. Each write is committed at
 * once. Each failure is printed and turned into a default: null for strings and 0 for ints.
 */
package app.makeup.editor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    public static PrefsUtils instance;
    public static Context appContext;

    /**
     * Creates the instance lazily; all state is static, so the instance carries none.
     */
    public static PrefsUtils getInstance() {
        if (instance == null) {
            instance = new PrefsUtils();
        }
        return instance;
    }

    public static void setContext(Context applicationContext) {
        appContext = applicationContext;
    }

    public static void putString(String key, String value) {
        try {
            SharedPreferences.Editor editor = appContext.getSharedPreferences("AppMakeupEditorPreference", Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            // commit writes synchronously, and its success flag is ignored.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getString(String key) {
        try {
            return appContext.getSharedPreferences("AppMakeupEditorPreference", Context.MODE_PRIVATE).getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void putInt(String key, int value) {
        try {
            SharedPreferences.Editor edit = appContext.getSharedPreferences("AppMakeupEditorPreference", Context.MODE_PRIVATE).edit();
            edit.putInt(key, value);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns defValue when the key is absent, but 0, not defValue, when the lookup throws.
     */
    public static int getInt(String key, int defValue) {
        try {
            return appContext.getSharedPreferences("AppMakeupEditorPreference", Context.MODE_PRIVATE).getInt(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads the stored count (0 when absent), adds one, saves it and returns it: the first call
     * gives 1, the next gives 2. A failed save still returns the new count; a failed read returns
     * 0.
     */
    public static int incrementInt(String key) {
        int i = 0;
        try {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("AppMakeupEditorPreference", Context.MODE_PRIVATE);
            int count = sharedPreferences.getInt(key, 0) + 1;
            try {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt(key, count);
                edit.commit();
                return count;
            } catch (Exception e) {
                i = count;
                e.printStackTrace();
                return i;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return i;
        }
    }

}
