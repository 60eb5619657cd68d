/*
 * Persists per-placement cross-promotion state in one private SharedPreferences file. Each key is
 * a fixed prefix with the placement name appended, so placements never share values. The state
 * covers the raw ad JSON with its save time, the rotation index, the request count and the
 * periodic timestamp. Fetchers read and write the rotation values, and the loader checks expiry
 * before deciding to refetch.
 */
package lanvitec.cache;

import android.content.Context;
import android.content.SharedPreferences;

import app.campaign.model.CampaignData;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdCache {

    /**
     * One editor is shared by every save method, and each save ends with apply, so the editor is
     * reused rather than recreated.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public AdCache(Context context) {
        prefs = context.getSharedPreferences("cross_promotion_cache", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public final long getCachePeriod() {
        // Defaults to one hour (3,600,000 ms) when no period has been stored.
        return prefs.getLong("key_cache_period", TimeUnit.HOURS.toMillis(1));
    }

    public int getCurrentIndex(String placement) {
        return prefs.getInt("k_current_index" + placement, 0);
    }

    public List<CampaignData> getAds(String placement) {
        // Reads an empty string when nothing is cached; parseAds returns an empty list on parse
        // exceptions, and callers check for both null and empty.
        return AdUtils.parseAds(prefs.getString("key_cache_data" + placement, ""));
    }

    public final long getCacheTime(String placement) {
        // Returns 0 for a placement never saved, which makes isExpired true until the first
        // saveAds.
        return prefs.getLong("key_cache_time" + placement, 0);
    }

    public long getPeriodicTime(String placement) {
        return prefs.getLong("k_periodic_time" + placement, 0);
    }

    public int getRequestCount(String placement) {
        return prefs.getInt("k_request_count" + placement, 0);
    }

    public boolean isExpired(String placement) {
        long cacheTime = getCacheTime(placement);
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - cacheTime;

        // Strictly greater: with a one-hour period, data saved at T expires at T+3,600,001 ms but
        // not at exactly T+3,600,000 ms.
        return diff > getCachePeriod();
    }

    public void saveAds(String placement, String data){
        // The timestamp is written together with the data, so expiry counts from the last
        // successful save.
        editor.putString("key_cache_data" + placement, data)
            .putLong("key_cache_time" + placement, System.currentTimeMillis())
            .apply();
    }

    public void saveCurrentIndex(String placement, int currentIndex){
        editor.putInt("k_current_index" + placement, currentIndex)
                .apply();
    }

    public void savePeriodicTime(String placement, long lastTime){
        editor.putLong("k_periodic_time" + placement, lastTime)
                .apply();
    }

    public void saveRequestCount(String placement, int count){
        editor.putInt("k_request_count" + placement, count)
                .apply();
    }

}
