/*
 * Static helpers that share state through class fields. attachActivity stores the current
 * Activity, replays a saved config string through PrefsUtils and captures display metrics; later
 * calls such as dpToPx, getAppString and refreshMediaScan read that Activity. applyConfig splits a
 * hyphen-separated config string and, when asked, saves it under configKey so the next
 * attachActivity replays it. Alongside these sit math helpers for clamping, angles, distance and
 * range mapping, an MD5 hex helper, lenient number parsing and one shared loading dialog. Most
 * methods catch their own exceptions, print them and return a fallback value instead of throwing.
 */
package app.makeup.editor.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

import app.makeup.editor.Layout;
import app.makeup.editor.Style;

public class AppUtils {

    public static AppUtils instance;
    public static Activity activity;
    public static Dialog loadingDialog;
    public static int rotateShift = 9;
    public static int xorKey = -1128603680;
    public static String configKey = "AppCfg_Config";
    /**
     * Filled by attachActivity and read by dpToPx only when the Activity lookup fails.
     */
    public static DisplayMetrics metrics;

    public static void setupActivity(Activity activity, float f) {
    }

    /**
     * The min test runs first, so if min > max, values below min return min and all others return
     * max; for example, clampFloat(5, 0, 3) gives 3.
     */
    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Deletes each direct child of a directory, then the path itself; entries further down are not
     * visited. The booleans from File.delete are ignored, so true means only that no exception was
     * thrown. A listing that fails gives a null array, the loop throws, and false is returned.
     */
    public static boolean deleteRecursive(String STR_PATH) {
        try {
            File file = new File(STR_PATH);
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    new File(file, children[i]).delete();
                }
            }
            file.delete();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Scales dp by densityDpi / 160, so at 480 dpi 10 dp becomes 30. The final cast truncates, so
     * 10.5 becomes 10.
     */
    public static int dpToPx(float f) {
        try {
            f *= activity.getResources().getDisplayMetrics().densityDpi / 160.0f;
        } catch (Exception e) {
            e.printStackTrace();
            // Without an activity this falls back to the metrics saved by attachActivity, in dip.
            // If those are missing too, f comes back unscaled.
            try {
                f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, metrics);
            } catch (Exception ignored) {
            }
        }
        return (int) f;
    }

    /**
     * Shifts x left by rotateShift, ORs in x shifted right by the remaining 32 - rotateShift bits,
     * and XORs the result with xorKey. With the default shift of 9, x = 1 gives 512 before the
     * XOR.
     */
    public static int rotateAndXor(int x) {
        int i = rotateShift;
        return xorKey ^ ((x << i) | (x >> (32 - i)));
    }

    /**
     * Returns the direction from center to target in degrees, in atan2's range of -180 to 180.
     * Because Android's y axis grows downward, a target straight below the center, such as (0,0)
     * to (0,10), gives 90.
     */
    public static float angleOfVector(float centerX, float centerY, float targetX, float targetY) {
        double muy = targetY - centerY;
        double mux = targetX - centerX;
        return (float) Math.toDegrees(Math.atan2(muy, mux));
    }

    /**
     * Uses the same math as angleOfVector with the points named start and end: (0,0) to (10,0)
     * gives 0, and (0,0) to (-10,0) gives 180.
     */
    public static float angleBetweenPoints(float x1, float y1, float x2, float y2) {
        double deltaY = y2 - y1;
        double deltaX = x2 - x1;
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Computes in double for precision; (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt((((double) (x2 - x1)) * (x2 - x1)) + (((double) (y2 - y1)) * (y2 - y1)));
    }

    /**
     * Maps value linearly from [fromLow, fromHigh] to [toLow, toHigh], with the two ranges
     * interleaved in the argument order. For example, mapRange(5, 0, 0, 100, 10) gives 5 * 100 /
     * 10 + 0 = 50. Results are not clamped, and equal fromLow and fromHigh divide by zero, giving
     * infinity or NaN.
     */
    public static float mapRange(float value, float toLow, float fromLow, float toHigh, float fromHigh) {
        return (((value - fromLow) * (toHigh - toLow)) / (fromHigh - fromLow)) + toLow;
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; all state
     * here is static, so the instance carries none.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /**
     * Hex-encodes the 16-byte digest with %032x, since digest.length << 1 is 32. The positive
     * BigInteger keeps out a minus sign, and the width restores leading zeros. Bytes come from the
     * platform default charset. Any failure, including a null input, returns "DT-" plus the
     * current time in milliseconds instead of a hash.
     */
    public static String md5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes());
            byte[] digest = md.digest();
            return String.format("%0" + (digest.length << 1) + "x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "DT-" + System.currentTimeMillis();
        }
    }

    /**
     * Must run after PrefsUtils.setContext for the saved config to load, because getString returns
     * null without a context. The saved string is replayed with z = false so it is not written
     * back.
     */
    public static void attachActivity(Activity activity) {
        AppUtils.activity = activity;
        try {
            String str = PrefsUtils.getString(configKey);
            if (str != null) {
                AppLog.log("MakeupEditorMainUtils", "# Load last app config: " + str);
                applyConfig(str, false);
            }
            // metrics is assigned before getMetrics runs, so if the window lookup throws, dpToPx
            // still finds a non-null but unfilled object.
            metrics = new DisplayMetrics();
            AppUtils.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps one dialog across calls: a visible one is dismissed and shown again. An existing
     * dialog is reused even when currentActivity differs, because a new one is built only after
     * dismissLoading clears the field. Users cannot cancel it, so dismissLoading must be called to
     * remove it.
     */
    public static void showLoading(Context currentActivity) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (loadingDialog == null) {
                loadingDialog = new Dialog(currentActivity, Style.makeupeditor_dialog_style);
                loadingDialog.setContentView(Layout.makeupeditor_dialog_loading);
                loadingDialog.setCancelable(false);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the field makes the next showLoading build a fresh dialog for its context.
     */
    public static void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for null, empty or non-numeric text, so a real 0 and a bad value look the same;
     * "12a" gives 0.
     */
    public static int parseIntSafe(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Follows the same rule for long values: any parse failure gives 0.
     */
    public static long parseLongSafe(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Locks on the class so that concurrent calls handle one string at a time. Fields are taken by
     * position after splitting on every hyphen, so a field that itself holds a hyphen shifts the
     * rest. Strings with fewer than four parts are ignored and not saved. For example, "1-0-abc-5"
     * splits into four parts and is logged as m0 = 1, m1 = 0, m2 = abc, m3 = 5.
     */
    public static void applyConfig(String str, boolean z) {
        synchronized (AppUtils.class) {
            AppLog.log("MakeupEditorMainUtils", "# setAppConfig cfg = " + str);
            try {
                String[] split = str.split("-");
                if (split != null && split.length >= 4) {
                    String logMsg = "App cfg: ";
                    for (int i = 0; i < split.length; i++) {
                        logMsg += String.format("m%d = %s, ", i, split[i]);
                    }
                    AppLog.log("MakeupEditorMainUtils", logMsg);
                    parseIntSafe(split[0]);
                    int facebookStatus = parseIntSafe(split[1]);
                    if (facebookStatus == 1) {
                        int n = rotateAndXor(3562);
                    } else {
                        int n = rotateAndXor(3560);
                    }
                    String urlShopify = split[2];
                    long shareShortcut = parseLongSafe(split[3]);
                    // Only a call with z true persists the string, which lets attachActivity
                    // replay it on the next launch.
                    if (z) {
                        PrefsUtils.putString(configKey, str);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Falls back to "App" when no Activity is attached or the id has no string resource.
     */
    public static String getAppString(int i) {
        try {
            return activity.getString(i);
        } catch (Exception e) {
            e.printStackTrace();
            return "App";
        }
    }

    /**
     * Needs a non-null activity, because runOnUiThread is called outside the try. On KitKat and
     * later, an existing file is announced with a scan broadcast, while a missing one has its row
     * removed from the external images table by matching the _data path. Older versions get a
     * MEDIA_MOUNTED broadcast for the path instead.
     */
    public static void refreshMediaScan(final String STR_PATH) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Context context = activity.getApplicationContext();
                    File file = new File(STR_PATH);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (file.exists()) {
                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            intent.setData(Uri.fromFile(file));
                            context.sendBroadcast(intent);
                            return;
                        }
                        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
                        return;
                    }
                    Intent intent2 = new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + STR_PATH));
                    context.sendBroadcast(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
