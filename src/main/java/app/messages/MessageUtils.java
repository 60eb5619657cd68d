/*
 * Static helpers for the message screens: pulling links out of text, resolving resources by name
 * in the app's own package, reading package details, and opening a tapped link. openLink chooses
 * between launching an installed app, viewing the URL, or starting a given activity. openUrl is
 * the shared last step; when nothing can open the link, it falls back to a home activity or an
 * error toast.
 */
package app.messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MessageUtils {

    /**
     * Captures the text after 'details?id=' up to the next '&', e.g.
     * '.../details?id=com.example.app&hl=en' gives 'com.example.app'. Returns an empty string when
     * there is no match. At least one character must come before 'details', so a string that
     * starts with it does not match.
     */
    public static String extractDetailsId(String url) {
        Pattern p = Pattern.compile(".+\\bdetails\\?id=([^&]+)");
        Matcher m = p.matcher(url);
        return m.find() ? m.group(1) : "";
    }
    /**
     * Collects every match of the platform web-URL pattern, in order; returns an empty list when
     * none are found.
     */
    public static List<String> extractUrls(String inputStr) {
        List<String> containedUrls = new ArrayList<>();
        Matcher matcher = Patterns.WEB_URL.matcher(inputStr);
        while (matcher.find()) {
            containedUrls.add(matcher.group());
        }
        return containedUrls;
    }
    /**
     * Returns null when the package name cannot be resolved, so callers can end up setting a null
     * drawable.
     */
    public static Drawable getAppIcon(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationIcon(context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * getIdentifier returns 0 when no resource of that name and type exists; the same holds for
     * the other get...Id helpers here.
     */
    public static int getDrawableId(Context context, String id) {
        return context.getResources().getIdentifier(
                id,
                "drawable",
                context.getPackageName());
    }
    /**
     * An empty installer gives 'manual_install' and a thrown lookup gives 'unknown_source'. Any
     * colon becomes a dot, e.g. 'a:b' gives 'a.b'.
     */
    public static String getInstallerName(Context context) {
        String installer;
        try {
            installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (TextUtils.isEmpty(installer)) {
                installer = "manual_install";
            }
        } catch (Exception e) {
            installer = "unknown_source";
        }
        return installer.replace(":", ".");
    }
    public static int getLayoutId(Context context, String id) {
        return context.getResources().getIdentifier(
            id,
            "layout",
            context.getPackageName());
    }
    public static int getStringId(Context context, String id) {
        return context.getResources().getIdentifier(
                id,
                "string",
                context.getPackageName());
    }
    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "0.0.0";
    }
    public static int getViewId(Context context, String id) {
        return context.getResources().getIdentifier(
            id,
            "id",
            context.getPackageName());
    }
    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * These are plain substring checks, so any URL containing one of these strings anywhere
     * counts.
     */
    public static boolean isPlayStoreUrl(String url) {
        //Play store urls contain one of these
        return url.contains("play.google.com") || url.contains("market://") || url.contains("market.android.com/details");
    }
    public static boolean isYoutubeUrl(String url) {
        String pattern = "^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher =  compiledPattern.matcher(url);
        return matcher.find();
    }
    public static void launchApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Store links launch the app named by details?id when it is installed, and otherwise open the
     * URL. Video links open the URL. Anything else starts targetActivity and finishes the calling
     * activity; any exception on that path falls back to openUrl with the same URL.
     */
    public static void openLink(Context context, String url, Class targetActivity) {
        if (isPlayStoreUrl(url)) {
            String detailsId = extractDetailsId(url);
            PackageManager packageManager = context.getPackageManager();
            boolean installed = false;
            if (packageManager != null) {
                installed = isPackageInstalled(packageManager, detailsId);
            }
            // An empty id cannot launch anything, so it also takes the browser path.
            if (!TextUtils.isEmpty(detailsId) && installed) {
                launchApp(context, detailsId);
            } else {
                openUrl(context, url);
            }
        }  else if (isYoutubeUrl(url)) {
            openUrl(context, url);
        } else {
            try {
                Intent intent = new Intent(context, targetActivity);
                context.startActivity(intent);
                ((Activity) context).finish();
            } catch (Exception ignored) {
                ignored.printStackTrace();
                openUrl(context, url);
            }
        }
    }

    public static void openUrl(Context context, String link) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(link));
            // NEW_TASK lets the view intent start from a context that is not an activity.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
            // When no app handles the URL, an error toast is shown unless there is both a home
            // activity and an activity context. In that case the home activity is brought forward
            // with CLEAR_TOP and the current one is finished.
            Class homeActivity = MessageCenter.getInstance(context).getTargetActivity();
            if (homeActivity == null || !(context instanceof Activity)) {
                int res = context.getResources().getIdentifier("pibs_dialog_error", "string", context.getPackageName());
                Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, homeActivity);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

                ((Activity) context).finish();
            }
        }
    }

    /**
     * Replaces each stretch of characters outside letters, digits and the listed symbols with '_'.
     * Splitting on runs of allowed characters leaves the disallowed gaps as pieces; each is
     * trimmed and every occurrence of it replaced, while whitespace-only gaps are kept. E.g. 'ab
     * cd!ef' splits into '', ' ', '!' and returns 'ab cd_ef'. Null or empty input gives ''.
     */
    public static String sanitizeText(String text){
        if (TextUtils.isEmpty(text)) return "";

        try {
            String regex = "[a-zA-Z0-9-_.~%]{1,900}";
            for (String item : Pattern.compile(regex).split(text)) {
                try {
                    if (item != null && !item.trim().isEmpty()) {
                        item = item.trim();
                        text = text.replace(item, "_");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return text;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
