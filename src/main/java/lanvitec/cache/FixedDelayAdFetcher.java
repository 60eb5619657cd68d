/*
 * Rotates cached ads per placement, returning the same uninstalled campaign for delay consecutive
 * nextAd calls before moving on. The index and count live in AdCache, so rotation survives new
 * fetcher instances.
 */
package lanvitec.cache;

import android.content.Context;

import app.campaign.model.CampaignData;

import java.security.InvalidParameterException;

/**
 *  Returns the same ad for a fixed number of requests, then moves on to the next one in the list.
 *  By using this fetcher, {@link #forceNextAd()} will return the next cp in list
 *  @see #forceNextAd()
 */
public class FixedDelayAdFetcher extends AdFetcher {
    public int delay;

    public FixedDelayAdFetcher(Context context, int delay) {
        super(context);
        // Rejects 0 or negative, because a count of 0 would already satisfy the check count >=
        // delay.
        if(delay <= 0){
            throw new InvalidParameterException("Invalid Fixed Delay Value. Must be > 0");
        }
        this.delay = delay;
    }

    @Override
    public CampaignData nextAd() {
        ads = cache.getAds(placementName);
        // Returns null when nothing is cached or every listed package is installed; this also
        // guarantees the recursive skip below finds an ad.
        if(ads == null || ads.isEmpty() || !hasMissingApps()){
            return null;
        }

        int count = cache.getRequestCount(placementName);
        int adIndex = cache.getCurrentIndex(placementName);
        // With delay 3, three calls save counts 1, 2 and 3 at index i; the fourth sees 3, resets
        // and moves to i+1.
        if(count >= delay){
            count = 0;
            adIndex++;
        }

        // Wraps to 0 when the index runs past the end, including after advanceIndex saves size.
        adIndex = (adIndex >= ads.size() ? 0 : adIndex);

        CampaignData campaign = ads.get(adIndex);
        // An installed app is skipped by persisting index+1 with count 0 and retrying.
        if(!isNotInstalled(campaign)){
            advanceIndex(adIndex);
            return nextAd();
        }

        cache.saveCurrentIndex(placementName, adIndex);
        cache.saveRequestCount(placementName,  count + 1);
        campaign.withTag(placementName);
        return campaign;
    }

    @Override
    public CampaignData forceNextAd() {
        int adIndex = cache.getCurrentIndex(placementName);
        advanceIndex(adIndex);
        return nextAd();
    }

    @Override
    public void resetState() {
        cache.saveCurrentIndex(placementName, 0);
        cache.saveRequestCount(placementName, 0);
    }

    public final void advanceIndex(int adIndex) {
        cache.saveCurrentIndex(placementName, adIndex + 1);
        cache.saveRequestCount(placementName, 0);
    }
}
