/*
 * Wraps the application's default SharedPreferences in static getters and setters for string, int
 * and boolean values. Every call goes through getPrefs, so all keys share one file with any other
 * code that uses the default preferences.
 */
package app.makeup;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.BaseApplication;

public class PrefsHelper {
    public static void putString(String key, String value) {
        // commit writes to storage on the calling thread, and its boolean result is dropped, so a
        // failed write goes unreported. The same holds for putInt and putBoolean.
        getPrefs().edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }
}
