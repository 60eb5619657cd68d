/*
 * Static helpers. Several methods are aliases that come down to the own-package check, the network
 * check or the package lookup. loadItems fetches the campaign list, filters it into ItemCache and
 * then calls back. openStore and the install dialog send the user to a store page through AdUtils.
 */
package lib.makeup.editor.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;

import app.campaign.model.CampaignData;
import app.constants.AdConstants;
import app.makeup.MakeupSaver;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.HashMap;
import java.util.Map;

import lanvitec.cache.AdUtils;
import lib.makeup.editor.store.promo.data.ItemCache;
import lib.makeup.editor.store.promo.data.ItemsCallback;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

/**
 * The app's store helper: the install check (MakeupSaver's: the app runs under its own package),
 * the network state, package lookups, the promoted apps (the campaign server's list, kept in
 * ItemCache) and the companion app that takes over the camera tools when the face engine is
 * missing.
 */
public class AppStoreUtils {
    public static String devKey = "YOUR_APPSFLYER_DEV_KEY";
    public static String partnerPackage = "com.example.makeup.companion";
    public static String partnerLauncherActivity = "com.example.makeup.companion.MainActivity";
    /**
     * storePackage and storeActivity start equal to the companion's package and launcher activity,
     * but they are separate public fields that can be reassigned independently.
     */
    public static String storePackage = partnerPackage;
    public static String storeActivity = partnerLauncherActivity;

    /**
     * isEnabled, isAvailable and isReady all return exactly this own-package answer.
     */
    public static boolean isValidInstall(Context context) {
        return MakeupSaver.isOwnPackage(context);
    }

    public static boolean isEnabled(Context context) {
        return isValidInstall(context);
    }

    public static boolean isAvailable(Activity activity) {
        return isValidInstall(activity);
    }

    public static boolean isReady(Activity activity) {
        return isValidInstall(activity);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both give false instead of a crash.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isOnline(context);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // NameNotFoundException means the package is not installed; flag 0 requests no extra
            // details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean shouldShowItems(Activity activity) {
        // Both checks must pass, so offline users never get the promoted list.
        return isValidInstall(activity) && isOnline(activity);
    }

    /**
     * Fills ItemCache with the active campaigns of apps that are not installed, from the
     * campaign server (placement "store"). With useCache, a filled cache answers at once.
     */
    public static void loadItems(final Activity activity, boolean useCache, final ItemsCallback callback) {
        // An empty cache always goes to the network, even with useCache. A load that kept no items
        // is therefore repeated on every call.
        if (useCache && !ItemCache.items.isEmpty()) {
            callback.onLoaded();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", activity.getPackageName());
        params.put("p", "store");
        // The base URL is stored Base64-encoded and is decoded on each request. The query sends
        // this app's package as id and the placement "store" as p.
        AndroidNetworking.get(new String(Base64.decode(AdConstants.ENCODED_BASE_URL, Base64.DEFAULT)))
                .addQueryParameter(params).build().getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // The cache is cleared only when a response arrives, so a failed request
                        // leaves the previous items in place.
                        ItemCache.items.clear();
                        for (CampaignData item : AdUtils.parseAds(response)) {
                            // The campaign id is used as a package name. Inactive campaigns and
                            // apps already installed are skipped, and each kept item is tagged
                            // "store".
                            if (item.isActive() && !isAppInstalled(activity, item.getId())) {
                                ItemCache.items.add(item.withTag("store"));
                            }
                        }
                        callback.onLoaded();
                    }

                    @Override
                    public void onError(ANError error) {
                        callback.onFailed();
                    }
                });
    }

    /** Opens the store's page of the given app. */
    public static void openStore(Context context, String packageName) {
        // A minimal campaign record lets AdUtils open the store for any package. It carries
        // campaignId "install" and tag "store".
        CampaignData app = new CampaignData();
        app.id = packageName;
        app.campaignId = "install";
        app.tag = "store";
        AdUtils.openStore(context, app);
    }

    public static void openAppStore(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps"));
        activity.startActivity(intent);
    }

    /** Asks to install the companion app and opens its store page on yes. */
    public static Dialog createInstallDialog(final Activity activity) {
        // The dialog is only created; the caller shows it. Cancel has no listener, so it just
        // dismisses.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.store_install_title)
                .setMessage(R.string.store_install_message)
                .setPositiveButton(R.string.store_install, (dialog, which) -> openStore(activity, partnerPackage))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public static Dialog buildInstallDialog(Activity activity) {
        return createInstallDialog(activity);
    }
}
