/*
 * Wraps one rewarded video ad from the Google Mobile Ads SDK and relays its events to a single
 * RewardAdListener. init must run first to create the ad object, and setListener must follow to
 * register the SDK callbacks. loadRewardAd requests an ad; on the first load failure the callback
 * retries once with a second unit, and only later failures reach the listener. Closing, rewarding
 * and load failure are also logged as Firebase Analytics events, and adLoaded tracks state between
 * the loaded and closed callbacks.
 */
package app.makeup.editor.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

import app.constants.AdConstants;

public class RewardAdManager {

    public static Context appContext;
    public static RewardedVideoAd rewardedVideoAd;
    public static boolean adOpened = false;
    public static RewardAdManager instance;
    public static RewardAdListener listener;
    /**
     * Set true by the loaded callback and false on close. isAdLoaded reports this flag, while
     * showRewardAd checks the SDK's own isLoaded.
     */
    public static boolean adLoaded = false;
    /**
     * Set by the first failure and cleared nowhere in this class, so only the first failure in the
     * process triggers the retry.
     */
    public static boolean retried = false;

    public static RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context;
        new Random();
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static RewardAdListener getListener() {
        return listener;
    }

    /**
     * Works like loadRewardAd but uses the retry ad unit; it is skipped when an ad is already
     * loaded or init has not run.
     */
    public void loadRewardAdRetry() {
        if (rewardedVideoAd != null && !rewardedVideoAd.isLoaded()) {
            if (listener != null) {
                listener.onBeforeLoad();
            }
            rewardedVideoAd.loadAd(AdConstants.REWARD_AD_UNIT_ID_RETRY, new AdRequest.Builder().build());
        }
    }

    public void loadRewardAd() {
        if (rewardedVideoAd != null && !rewardedVideoAd.isLoaded()) {
            if (listener != null) {
                listener.onBeforeLoad();
            }
            rewardedVideoAd.loadAd(AdConstants.REWARD_AD_UNIT_ID, new AdRequest.Builder().build());
        }

    }

    /**
     * Does nothing when no ad is ready, so callers should wait for onRewardedVideoAdLoaded.
     */
    public void showRewardAd() {
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }

    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /**
     * The listener is stored even before init, but the SDK callbacks are registered only if the ad
     * exists, so calling this before init leaves events unrelayed.
     */
    public void setListener(RewardAdListener rewardAdListener) {
        listener = rewardAdListener;
        if (rewardedVideoAd != null) {
            rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

                public void onRewardedVideoAdLeftApplication() {
                }

                public void onRewardedVideoAdClosed() {
                    FirebaseAnalytics.getInstance(RewardAdManager.getAppContext()).logEvent(AdConstants.EVENT_REWARD_AD_CLOSED, null);
                    adOpened = false;
                    setAdLoaded(false);
                    if (RewardAdManager.getListener() != null) {
                        RewardAdManager.getListener().onRewardedVideoAdClosed();
                    }
                }

                public void onRewarded(RewardItem rewardItem) {
                    if (RewardAdManager.getListener() != null) {
                        RewardAdManager.getListener().onRewarded();
                    }
                    FirebaseAnalytics.getInstance(RewardAdManager.getAppContext()).logEvent(AdConstants.EVENT_REWARD_AD_REWARDED, null);
                }

                public void onRewardedVideoAdFailedToLoad(int i) {
                    FirebaseAnalytics.getInstance(RewardAdManager.getAppContext()).logEvent(
                            AdConstants.EVENT_REWARD_AD_FAILED_TO_LOAD,
                            null);
                    // Retry once with the second ad unit before reporting the failure
                    if (!retried) {
                        retried = true;
                        RewardAdManager.this.loadRewardAdRetry();
                        return;
                    }
                    if (RewardAdManager.getListener() != null) {
                        // The listener always gets code 1, not the SDK's error code i.
                        RewardAdManager.getListener().onRewardedVideoAdFailedToLoad(1);
                    }
                }

                public void onRewardedVideoAdLoaded() {
                    adLoaded = true;
                    if (RewardAdManager.getListener() != null) {
                        RewardAdManager.getListener().onRewardedVideoAdLoaded();
                    }
                }

                public void onRewardedVideoAdOpened() {
                }

                public void onRewardedVideoStarted() {
                }

                public void onRewardedVideoCompleted() {
                }
            });
        }
    }

    public void setAdLoaded(boolean loaded) {
        adLoaded = loaded;
    }

    public interface RewardAdListener {
        void onBeforeLoad();
        void onRewarded();
        void onRewardedVideoAdClosed();
        void onRewardedVideoAdFailedToLoad(int i);
        void onRewardedVideoAdLoaded();
    }
}
