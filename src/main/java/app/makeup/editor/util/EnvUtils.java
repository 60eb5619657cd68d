/*
 * Holds the application context and package name set by initPackage, which the other methods need.
 * isNetworkConnected asks the connectivity service for an active, connected network, openUrl
 * starts a VIEW intent, and createDirs builds the app's folder under external storage. Every
 * failure is printed and swallowed.
 */
package app.makeup.editor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;

public class EnvUtils {

    public static Context appContext;
    /**
     * Lacks the package folder until createDirs rebuilds it with packageName.
     */
    public static String storageDir = Environment.getExternalStorageDirectory() + "/Android/data/";
    public static String packageName = "";

    public static boolean isNetworkConnected() {
        try {
            // "connectivity" is the connectivity service name; a missing manager or no active
            // network reads as offline.
            ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return false;
            }
            return activeNetworkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * appContext and packageName are set before the try, so they stay set even when the Activity
     * cast below fails for a non-Activity context.
     */
    public static void initPackage(Context context, String pkgName) {
        appContext = context;
        packageName = pkgName;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) appContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                int versionCode = packageInfo.versionCode;
                String versionName = packageInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void openUrl(String link) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(link));
            // NEW_DOCUMENT opens the target as a separate document in the recents list. If no app
            // can handle the link, the exception is caught and nothing opens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            appContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call after initPackage so packageName is set; package "sample.app" with {"img"} creates
     * .../Android/data/sample.app/img. The empty .nomedia file tells the media scanner to skip the
     * folder, and createNewFile leaves an existing one alone.
     */
    public static void createDirs(String[] subDirs) {
        try {
            storageDir = Environment.getExternalStorageDirectory() + "/Android/data/" + packageName + "/";
            File rootDir = new File(storageDir);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
            if (subDirs != null && subDirs.length > 0) {
                for (int i = 0; i < subDirs.length; i++) {
                    File subDir = new File(storageDir + subDirs[i]);
                    if (!subDir.exists()) {
                        subDir.mkdirs();
                    }
                }
            }
            new File(storageDir + ".nomedia").createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
