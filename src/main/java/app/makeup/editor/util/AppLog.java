/*
 * Gates debug logging and short toasts behind a static flag. init must run first to set that flag
 * and the Context that toast needs; until then both calls do nothing.
 */
package app.makeup.editor.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class AppLog {
    public static boolean enabled;
    public static Context context;

    public static void init(boolean logEnabled, Context ctx) {
        enabled = logEnabled;
        context = ctx;
    }

    public static void log(String TAG, String msg) {
        if(enabled == true) {
            Log.d(TAG, msg);
        }
    }

    public static void toast(String msg) {
        if(enabled) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

}
