/*
 * Loads one cross-promotion ad for one placement: configure it with chained setters, then call
 * load. load chooses a fetcher by type and serves from the cache while it is unexpired. Otherwise
 * requestAds downloads the list, caches it, resets the fetcher's rotation and reports the result
 * through the Listener. getAd works only after a successful load, and the track methods do nothing
 * until load has created the tracker.
 */
package lanvitec.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.constants.AdConstants;
import app.campaign.model.CampaignData;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import lombok.SneakyThrows;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LanviTecLoader {
    public boolean enabled;
    public String placement;
    public String fetcherType;

    public Listener listener;
    public AdCache cache;

    public boolean loaded = false;
    /**
     * Keyed by fetcher type; registered fetchers take precedence over the defaults created in
     * load.
     */
    public Map<String, AdFetcher> fetchers;
    public Context context;
    public AnalyticsTracker tracker;

    public AdFetcher fetcher;

    public LanviTecLoader(Context context) {
        this.context = context;
        cache = new AdCache(context);
        enabled = true;
        fetchers = new HashMap<>();
    }

    /**
     * Create a new LanviTecLoader
     *
     * @param context Android context
     * @return new instance
     */
    public static LanviTecLoader create(Context context) {
        return new LanviTecLoader(context);
    }

    public LanviTecLoader setFetcherType(String type) {
        this.fetcherType = type;
        return this;
    }

    public LanviTecLoader setEnabled(boolean value) {
        this.enabled = value;
        return this;
    }

    public LanviTecLoader addFixedDelayFetcher(FixedDelayAdFetcher fetcher) {
        fetchers.put("fixed_delay", fetcher);
        return this;
    }

    public LanviTecLoader addPeriodicFetcher(PeriodicAdFetcher fetcher) {
        fetchers.put("periodic", fetcher);
        return this;
    }

    public LanviTecLoader setPlacement(String placement) {
        this.placement = placement;
        return this;
    }

    /**
     * Lazily stores a no-op listener so callbacks need no null checks; a later setListener
     * replaces it.
     */
    public final Listener getListenerOrNoop() {
        if (listener == null) {
            listener = new Listener() {
                @Override
                public void onAdLoaded(CampaignData campaignData) {
                }
                @Override
                public void onAdError(AdError2 error) {
                }
            };
        }
        return listener;
    }

    /**
     * Ad notify listener
     *
     * @param listener Use to notify listener
     */
    public LanviTecLoader setListener(Listener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Start loading an ad
     */
    public void load() {
        // Cleared first, so any failing path leaves getAd refusing.
        resetLoaded();
        if (!enabled) {
            getListenerOrNoop().onAdError(new AdError2("Placement is disabled", 3));
            return;
        }
        if (TextUtils.isEmpty(placement)) {
            getListenerOrNoop().onAdError(new AdError2("Placement name must be set", 4));
            return;
        }

        // Created here only after both checks pass, which is why trackClick, trackError and
        // trackSuccess guard against null.
        tracker = new AnalyticsTracker(context, placement);

        if (TextUtils.isEmpty(fetcherType)) {
            fetcherType = "fixed_delay";
        }

        if (!fetchers.containsKey(fetcherType)) {
            switch (fetcherType) {
                case "fixed_delay":
                default:
                    // "fixed_delay" and any unknown type both get a FixedDelayAdFetcher with delay
                    // 3, stored under the requested key; "periodic" gets a five-minute period.
                    fetchers.put(fetcherType, new FixedDelayAdFetcher(context, 3));
                    break;

                case "periodic":
                    fetchers.put("periodic", new PeriodicAdFetcher(context, 5, TimeUnit.MINUTES));
                    break;
            }
        }

        fetcher = fetchers.get(fetcherType);
        // The fetcher is reused across loads, so the placement is reassigned every time.
        fetcher.setPlacementName(placement);

        // nextAd runs before the expiry check, so its rotation state advances even when a network
        // request follows.
        CampaignData ad = fetcher.nextAd();
        if (!cache.isExpired(placement) && ad != null) {
            loaded = true;
            getListenerOrNoop().onAdLoaded(ad);
            return;
        }
        // Reached when the cache is expired or no uninstalled ad remains.
        requestAds();
    }

    public void trackClick() {
        if (tracker != null) {
            tracker.logClick();
        }
    }

    public void trackError() {
        if (tracker != null) {
            tracker.logError();
        }
    }

    public void trackSuccess() {
        if (tracker != null) {
            tracker.logSuccess();
        }
    }

    public CampaignData getAd() {
        if (!loaded) {
            getListenerOrNoop().onAdError(new AdError2("Ad has not been loaded", 5));
            return null;
        }
        // Returns the ad after the current one, not the ad passed to onAdLoaded.
        return fetcher.forceNextAd();
    }

    /**
     * Fetch the ad list for this placement from the server and cache it
     */
    @SneakyThrows
    public final void requestAds() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", context.getPackageName());
        params.put("p", placement);

        // The "t" flag is added when the version name is empty or contains "develop" or "test".
        if (AdUtils.isDevelopBuild(context)) {
            params.put("t", "true");
        }
        // the request url is stored Base64-encoded
        String baseUrl = new String(Base64.decode(AdConstants.ENCODED_BASE_URL, Base64.DEFAULT), "UTF-8");

        ANRequest.GetRequestBuilder jsonArrayRequest = AndroidNetworking.get(baseUrl);

        jsonArrayRequest.addQueryParameter(params);
        jsonArrayRequest.build().getAsString(new StringRequestListener() {

            @Override
            public void onResponse(String response) {
                // Blank or literal "[]" responses are rejected before saveAds, so they never
                // overwrite the existing cache.
                if (TextUtils.isEmpty(response) || response.trim().isEmpty()) {
                    getListenerOrNoop().onAdError(new AdError2("Response is blank!", 2));
                    return;
                }
                if (response.equals("[]")) {
                    getListenerOrNoop().onAdError(new AdError2("Response is Ads empty", 0));
                    return;
                }
                cache.saveAds(placement, response);
                // Resetting is needed because a stored index from the old list would point into
                // the new one.
                fetcher.resetState();
                CampaignData ad = fetcher.nextAd();
                if (ad != null) {
                    loaded = true;
                    getListenerOrNoop().onAdLoaded(ad);
                } else {
                    // Reached when the new list parses to nothing usable or every listed app is
                    // installed.
                    getListenerOrNoop().onAdError(new AdError2("Ads empty", 0));
                }
            }

            @Override
            public void onError(ANError error) {
                Log.i("", "onError: ");
                // Network failures pass the library's error detail and code.
                getListenerOrNoop().onAdError(new AdError2(error.getErrorDetail(), error.getErrorCode()));
            }
        });
    }

    public final void resetLoaded() {
        loaded = false;
    }


    /**
     * Each return path of load and of the request callbacks calls exactly one of these methods.
     */
    public interface Listener {
        /**
         * Used when there is ad to display
         *
         * @param campaignData The promoting program information
         */
        void onAdLoaded(CampaignData campaignData);

        /**
         * Used when ad loading fails
         *
         * @param error {@link AdError2}
         */
        void onAdError(AdError2 error);
    }
}
