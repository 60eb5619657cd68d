package lanvitec.cache;

import android.content.Context;

import app.campaign.model.CampaignData;

import java.util.concurrent.TimeUnit;

/**
 * This class is defined used fetcher based on interval
 * Ex:
 *      PeriodicAdFetcher(5, TimeUnit.MINUTES)
 *      That define if interval time > 5 minutes, the {@link #nextAd()} will return next one in list.
 */
public class PeriodicAdFetcher extends AdFetcher {
    public long period = 0;
    public TimeUnit periodUnit = TimeUnit.MINUTES;

    /**
     * @param period interval time that used retrieve next ad
     * @param periodUnit type of period. {@link TimeUnit}
     */
    public PeriodicAdFetcher(Context context, long period, TimeUnit periodUnit) {
        super(context);
        this.period = period;
        this.periodUnit = periodUnit;
    }

    @Override
    public CampaignData nextAd() {
        ads = cache.getAds(placementName);
        if(ads == null || ads.isEmpty() || !hasMissingApps()){
            return null;
        }

        long periodInMillis = periodUnit.toMillis(period);
        long lastTime = cache.getPeriodicTime(placementName);
        lastTime = (lastTime == 0 ? System.currentTimeMillis() : lastTime);
        int currentIndex = cache.getCurrentIndex(placementName);

        if (System.currentTimeMillis() - lastTime > periodInMillis) {
            currentIndex++;
            lastTime = System.currentTimeMillis();
        }

        currentIndex = (currentIndex >= ads.size() ? 0 : currentIndex);
        CampaignData campaign = ads.get(currentIndex);
        if(!isNotInstalled(campaign)){
            advanceIndex(currentIndex);
            return nextAd();
        }

        cache.saveCurrentIndex(placementName, currentIndex);
        cache.savePeriodicTime(placementName, lastTime);
        campaign.withTag(placementName);
        return campaign;
    }

    @Override
    public CampaignData forceNextAd() {
        int index = cache.getCurrentIndex(placementName);
        advanceIndex(index);
        return nextAd();
    }

    @Override
    public void resetState() {
        cache.saveCurrentIndex(placementName, 0);
        cache.savePeriodicTime(placementName, 0L);
    }

    public final void advanceIndex(int index) {
        cache.saveCurrentIndex(placementName, index + 1);
        cache.savePeriodicTime(placementName, System.currentTimeMillis());
    }
}
