package lanvitec.cache;

import android.content.Context;
import android.util.Log;

import app.campaign.model.CampaignData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AdFetcher {
    public WeakReference<Context> contextRef;
    public AdCache cache;
    public List<CampaignData> ads;
    public String placementName;

    public AdFetcher(Context context){
        contextRef = new WeakReference<>(context);
        cache = new AdCache(contextRef.get());
        Log.i("AdFatcher", "AdFatcher: "+ads);
    }

    /**
     * Set Placement name to lookup for cache data
     * @param placement unique name for placement used for caching
     */
    public AdFetcher setPlacementName(String placement){
        this.placementName = placement;
        return this;
    }

    /**
     * Get next ad from cache list.
     * @return {@link CampaignData} object to display
     */
    public abstract CampaignData nextAd();

    /**
     * Skip to the next ad in the list and return it.
     */
    public abstract CampaignData forceNextAd();

    /**
     * Reset fetcher state.
     * Invoke this method after the cache has been updated.
     */
    public abstract void resetState();

    /**
     * Check whether an ad is missing from the installed applications.
     * The check simply catches NameNotFoundException when querying package manager.
     * @param campaignData cp app info
     * @return true if the cp app is not installed
     */
    public boolean isNotInstalled(CampaignData campaignData){
        return !AdUtils.isPackageInstalled(contextRef.get().getPackageManager(), campaignData.getId());
    }

    /**
     * Check whether all cp apps have been installed by user.
     * @return return true if there is at least one cp app that have not installed
     */
    public boolean hasMissingApps() {
        List<String> ids = new ArrayList<>();
        for(CampaignData campaignData: ads){
            ids.add(campaignData.getId());
        }
        return AdUtils.anyPackageMissing(contextRef.get().getPackageManager(), ids);
    }
}
