package lanvitec.cache;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.campaign.model.CampaignData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

public class AdUtils {
    public static boolean anyPackageMissing(PackageManager packageManager, List<String> ids) {
        for(String id: ids) {
            try {
                packageManager.getPackageInfo(id, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return true;
            }
        }

        return false;
    }

    /**
     * Generate referrer url for tracking web analytics
     * @param ad advertising ad that contains its id, campaign id and tag
     * @return referrer url which is formatted: <i> {ad_id}&referrer={url_encoded_utm_tmp}</i>, or an empty string on error
     */
    public static String buildReferrerUrl(Context context, CampaignData ad){
            String referrer;
            try {
                referrer = String.format("utm_source=%s&utm_medium=%s&utm_campaign=%s", String.format("cp_%s", context.getPackageName()), String.format("nt_%s", ad.getTag()), ad.getCampaignId());
                referrer = URLEncoder.encode(referrer, "UTF-8");
                referrer = String.format("%s&referrer=%s", ad.getId(), referrer);
            }catch (Exception e){
                e.printStackTrace();
                referrer = "";
            }

            return referrer;
    }

    public static String getAppVersionName(Context context){
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Check if a package installed or not
     * @param packageName package identifier
     * @return true if installed, otherwise return false
     */
    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * check if this build is develop build or not
     * @return return <code>true</code> if this is develop build, otherwise return <code>false</code>
     */
    public static boolean isDevelopBuild(Context context){
        String versionName = getAppVersionName(context);
        return TextUtils.isEmpty(versionName) || versionName.toLowerCase().contains("develop") || versionName.toLowerCase().contains("test");
    }

    /**
     * Open play store to download application by package name
     */
    public static void openStore(Context context, CampaignData campaignData) {
        if (campaignData == null || campaignData.getId() == null)
            return;

        if (TextUtils.isEmpty(campaignData.getId())) {
            return;
        }

        String referrerUrl = AdUtils.buildReferrerUrl(context, campaignData);

        final Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String marketPackage;
        String url;
        if (isPackageInstalled(context.getPackageManager(), "com.android.vending")){
            marketPackage = "com.android.vending";
            intent.setClassName(marketPackage, "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
            url = String.format("market://details?id=%s", referrerUrl);
        }else if (isPackageInstalled(context.getPackageManager(), "com.google.market")){
            marketPackage = "com.google.market";
            intent.setClassName(marketPackage, "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
            url = String.format("market://details?id=%s", referrerUrl);
        }else{
            url = String.format("https://play.google.com/store/apps/details?id=%s", referrerUrl);
        }

        intent.setData(Uri.parse(url));

        try {
            context.startActivity(intent);
        } catch (Exception e){
            final Intent intentOpenBrowser = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentOpenBrowser.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + referrerUrl));
            context.startActivity(intentOpenBrowser);
            e.printStackTrace();
        }
    }

    /**
     * Convert json string to list {@link CampaignData}
     * @return an empty list if parsing error occurs, otherwise return a Collection list
     */
    public static List<CampaignData> parseAds(String jsonString){
        Type type = new TypeToken<List<CampaignData>>() {}.getType();
        try{
            return new Gson().fromJson(jsonString, type);
        }catch (Exception e){
            e.printStackTrace();
            return Collections.emptyList();
        }
    }
}
