/*
 * Loads and shows interstitial ads from up to three AdMob units and one Facebook Audience Network
 * placement, all held in static fields and steered by values in the node1 ConfigPrefs.
 * loadAdmobAds builds and loads each enabled AdMob unit, then initFbAd creates and loads the
 * Facebook ad, and closed ads reload themselves through their listeners. The show methods choose
 * an order between networks from the stored network setting. The counter and random helpers decide
 * whether a call shows anything at all, and they share adCounter across calls. ConfigManager.init
 * must run before this class is first used, because the config field reads it at class load.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import app.constants.AdConstants;
import app.loadingview.LoadingDialog;
import app.cynedor.ConfigManager;
import app.cynedor.ConfigPrefs;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

public final class AdManager {
  public static String TAG = "AdManager";

  /**
   * Set true once the Facebook ad has loaded and false when it is displayed or dismissed;
   * loadFbInterstitial starts no new load while it is true.
   */
  public static boolean fbLoading;

  public static com.facebook.ads.InterstitialAd fbInterstitial;
  public static InterstitialAd admobInterstitial1;
  public static InterstitialAd admobInterstitial2;
  public static InterstitialAd admobInterstitial3;
  /**
   * Counts show requests since the last show; shared by the three counter-based helpers and reset
   * to 0 whenever one of them calls a show method.
   */
  public static int adCounter;
  /**
   * A helper shows only once adCounter exceeds this, so with 2 the earliest counter-driven show is
   * on the third call.
   */
  public static int showThreshold = 2;
  /**
   * Read during class initialization, so using this class before ConfigManager.init makes
   * getInstance() return null and class loading fail with an exception.
   */
  public static ConfigPrefs config = ConfigManager.getInstance().getNode1Prefs();
  
  public static InterstitialAd getAdmobInterstitial1() {
    return admobInterstitial1;
  }
  
  public static InterstitialAd getAdmobInterstitial2() {
    return admobInterstitial2;
  }
  
  public static InterstitialAd getAdmobInterstitial3() {
    return admobInterstitial3;
  }

  /**
   * Assigns the flag and returns the new value.
   */
  public static boolean setFbLoading(boolean fbLoading) {
    return AdManager.fbLoading = fbLoading;
  }
  
  public static void preloadFbAd(Context context) {
    loadFbInterstitial(context);
  }
  
  public static com.facebook.ads.InterstitialAd getFbInterstitial() {
    return fbInterstitial;
  }
  
  /**
   * Returns true only when the stored network setting equals the ordinal of FB_NET,
   * FB_GAD_INTERSTITIAL or GAD_NET; any other stored value turns loading off.
   */
  public static boolean shouldLoadAds() {
    Log.d(TAG, "checkToLoadAD...  ");
    int adNetwork = config.getInt(AdConstants.AD_NETWORK_KEY, AdConstants.AD_NETWORK_DEFAULT);
    return (adNetwork == AdConstants.AdNetwork.FB_NET.ordinal()) || (adNetwork == AdConstants.AdNetwork.FB_GAD_INTERSTITIAL.ordinal()) ||
        (adNetwork == AdConstants.AdNetwork.GAD_NET.ordinal());
  }
  
  /**
   * All four flags default to true when absent, so this returns false only if every flag is stored
   * as false or the network setting fails shouldLoadAds.
   */
  public static boolean isAdEnabled() {
    boolean fallbackEnabled = config.getBoolean(AdConstants.FALLBACK_ENABLED_KEY, true);
    boolean fbEnabled2 = config.getBoolean(AdConstants.FB_INTERSTITIAL_2_ENABLED_KEY, true);
    boolean fbEnabled3 = config.getBoolean(AdConstants.FB_INTERSTITIAL_3_ENABLED_KEY, true);
    boolean fbEnabled1 = config.getBoolean(AdConstants.FB_INTERSTITIAL_1_ENABLED_KEY, true);
    if (fallbackEnabled || fbEnabled2 || fbEnabled3 || fbEnabled1) {
      return shouldLoadAds();
    }
    return false;
  }
  
  /**
   * Checked on every Facebook show path; the ad must exist, be loaded and not be invalidated by
   * the SDK.
   */
  public static boolean isFbAdReady() {
    return isAdEnabled() && fbInterstitial != null && fbInterstitial.isAdLoaded() &&
        !fbInterstitial.isAdInvalidated();
  }

  /**
   * Returns at once on a null context. The Facebook ad object is created once with the placement
   * in effect at that moment; later calls reuse it and only try to load it again.
   */
  public static void initFbAd(final Context context) {
    if (context == null)
      return;
    
    if (isAdEnabled()) {
      String placementId = config.getDecryptedString(AdConstants.FB_PLACEMENT_KEY);
      // An empty result, including one from a failed decryption, falls back to the built-in
      // placement.
      placementId = TextUtils.isEmpty(placementId) ? AdConstants.FB_PLACEMENT_ID_DEFAULT : placementId;
      
      if (fbInterstitial == null)
        fbInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
      loadFbInterstitial(context);
    }
  }

  /**
   * Does nothing unless shouldLoadAds passes. Each enabled unit gets a new InterstitialAd on every
   * call, which replaces any earlier one, and it starts loading at once.
   */
  public static void loadAdmobAds(final Context context) {

    if (shouldLoadAds()) {
      if (config.getBoolean(AdConstants.ADMOB_1_ENABLED_KEY, true)) {
        String adUnitId = config.getDecryptedString(AdConstants.ADMOB_1_UNIT_KEY);
        admobInterstitial1 = new InterstitialAd(context);
        // getDecryptedString returns an empty string for a missing or undecryptable value, so the
        // default unit is used in that case.
        String unitId = TextUtils.isEmpty(adUnitId) ? AdConstants.ADMOB_1_UNIT_DEFAULT : adUnitId;
        admobInterstitial1.setAdUnitId(unitId);
        admobInterstitial1.setAdListener(new AdListener() {
          @Override
          public void onAdClicked() {
            super.onAdClicked();
            FirebaseAnalytics.getInstance(context).logEvent(AdConstants.ADMOB_1_CLICK_EVENT, null);
          }

          @Override
          public void onAdFailedToLoad(int i) {
          }

          @Override
          public void onAdClosed() {
            // Loading the next ad as soon as this one closes keeps an ad ready for the next show
            // call.
            getAdmobInterstitial1().loadAd(new AdRequest.Builder().build());
          }
        });
        admobInterstitial1.loadAd(new AdRequest.Builder().build());
      }
      
      if (config.getBoolean(AdConstants.ADMOB_2_ENABLED_KEY, true)) {
        String adUnitId = config.getDecryptedString(AdConstants.ADMOB_2_UNIT_KEY);
        admobInterstitial2 = new InterstitialAd(context);
        String unitId = TextUtils.isEmpty(adUnitId) ? AdConstants.ADMOB_2_UNIT_DEFAULT : adUnitId;
        admobInterstitial2.setAdUnitId(unitId);
        admobInterstitial2.setAdListener(new AdListener() {
          @Override
          public void onAdClicked() {
            super.onAdClicked();
            FirebaseAnalytics.getInstance(context).logEvent(AdConstants.ADMOB_2_CLICK_EVENT, null);
          }

          @Override
          public void onAdClosed() {
            getAdmobInterstitial2().loadAd(new AdRequest.Builder().build());
          }
        });
        admobInterstitial2.loadAd(new AdRequest.Builder().build());
      }
      
      if (config.getBoolean(AdConstants.ADMOB_3_ENABLED_KEY, true)) {
        String adUnitId = config.getDecryptedString(AdConstants.ADMOB_3_UNIT_KEY);
        admobInterstitial3 = new InterstitialAd(context);
        String unitId = TextUtils.isEmpty(adUnitId) ? AdConstants.ADMOB_3_UNIT_DEFAULT : adUnitId;
        admobInterstitial3.setAdUnitId(unitId);
        admobInterstitial3.setAdListener(new AdListener() {

          @Override
          public void onAdClicked() {
            super.onAdClicked();
            FirebaseAnalytics.getInstance(context).logEvent(AdConstants.ADMOB_3_CLICK_EVENT, null);
          }

          @Override
          public void onAdClosed() {
            getAdmobInterstitial3().loadAd(new AdRequest.Builder().build());
          }

          @Override
          public void onAdLoaded() {
            super.onAdLoaded();
          }
        });
        admobInterstitial3.loadAd(new AdRequest.Builder().build());
      }
      
      // Facebook setup comes after the AdMob units and sits inside the same shouldLoadAds check.
      initFbAd(context);
    }
  }
  
  /**
   * Starts a load only when the Facebook ad exists, is not already loaded and fbLoading is false;
   * otherwise the call only logs.
   */
  public static void loadFbInterstitial(final Context context) {
    Log.d(TAG, "loadFBInterstitialAd ");
    if (fbInterstitial != null && !fbInterstitial.isAdLoaded() && !fbLoading) {
      fbInterstitial.loadAd(
          fbInterstitial.buildLoadAdConfig()
              .withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                  setFbLoading(false);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                  // Clearing the flag before preloading lets loadFbInterstitial pass its fbLoading
                  // check and fetch the next ad.
                  setFbLoading(false);
                  preloadFbAd(context);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                  // The flag is left unchanged, so after a failed first load a later
                  // loadFbInterstitial call can try again.
                  Log.d(TAG, "loadFBInterstitialAd.... onError" + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                  // Once this is true, loadFbInterstitial skips new loads until the ad is
                  // displayed or dismissed.
                  setFbLoading(true);
                  Log.d(TAG, "loadFBInterstitialAd.... onAdLoaded");
                }

                @Override
                public void onAdClicked(Ad ad) {
                  FirebaseAnalytics.getInstance(context).logEvent(AdConstants.FB_CLICK_EVENT, null);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
              })
              .build());
    }
  }
  
  public static void setAdCounter(int counter) {
    adCounter = counter;
  }
  
  /**
   * Shows through showInterstitial2 when the counter passes showThreshold, or earlier when a draw
   * in [0, showProbability) equals 1. With threshold 2 and showProbability 5, calls one and two
   * each have a one-in-five chance and the third call always shows. A showProbability of 0 or less
   * makes nextInt throw below the threshold, and the catch block swallows it. The counter resets
   * even when no ad is ready.
   */
  public static void showAdRandom(Activity activity, int showProbability) {
    try {
      adCounter++;
      Random random = new Random();
      if (adCounter > showThreshold || random.nextInt(showProbability) == 1) {
        adCounter = 0;
        showInterstitial2(activity);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Past the threshold, an even draw from 0 to 9 (five of ten values) shows through
   * showInterstitial2. An odd draw leaves the counter high, so the next call tries again.
   */
  public static void showAdEveryOther(Activity activity) {
    try {
      adCounter++;
      Random random = new Random();
      int showValue = random.nextInt(10);
      if (adCounter > showThreshold) {
        if ((showValue % 2) == 0) {
          adCounter = 0;
          showInterstitial2(activity);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Past the threshold this shows through showInterstitial1 unless the draw equals 1. With
   * showProbability 4 that is three chances in four, and with 1 the draw is always 0, so it always
   * shows.
   */
  public static void showFbAdRandom(Activity activity, int showProbability) {
    try {
      adCounter++;
      Random random = new Random();
      if (adCounter > showThreshold) {
        int showValue = random.nextInt(showProbability);
        if (showValue != 1) {
          adCounter = 0;
          showInterstitial1(activity);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * The stored network sets the order: FB_NET tries Facebook, then AdMob unit 1;
   * FB_GAD_INTERSTITIAL and GAD_NET try AdMob unit 1, then Facebook; any other value tries
   * Facebook only. Facebook is used only while its unit-1 flag is true, and when nothing is ready
   * nothing is shown.
   */
  public static void showInterstitial1(Context context) {
    int adNetwork = config.getInt(AdConstants.AD_NETWORK_KEY, AdConstants.AD_NETWORK_DEFAULT);
    if (adNetwork == AdConstants.AdNetwork.FB_NET.ordinal()) {
      if (isFbAdReady() && config.getBoolean(AdConstants.FB_INTERSTITIAL_1_ENABLED_KEY, true)) {
        showFbAdWithDialog(context);
      } else {
        if (admobInterstitial1 != null && admobInterstitial1.isLoaded())
          admobInterstitial1.show();
      }
    } else if (adNetwork == AdConstants.AdNetwork.FB_GAD_INTERSTITIAL.ordinal() ||
        adNetwork == AdConstants.AdNetwork.GAD_NET.ordinal()) {
      if (admobInterstitial1 != null && admobInterstitial1.isLoaded()) {
        admobInterstitial1.show();
      } else {
        if (isFbAdReady() && config.getBoolean(AdConstants.FB_INTERSTITIAL_1_ENABLED_KEY, true)) {
          showFbAdWithDialog(context);
        }
      }
    } else {
      if (isFbAdReady() && config.getBoolean(AdConstants.FB_INTERSTITIAL_1_ENABLED_KEY, true))
        showFbAdWithDialog(context);
    }
  }
  
  /**
   * Same choice as showInterstitial1, with AdMob unit 2 and the unit-2 Facebook flag.
   */
  public static void showInterstitial2(Context context) {
    int adNetwork = config.getInt(AdConstants.AD_NETWORK_KEY, AdConstants.AD_NETWORK_DEFAULT);
    if (adNetwork == AdConstants.AdNetwork.FB_NET.ordinal()) {
      if (isFbAdReady() && config.getBoolean(AdConstants.FB_INTERSTITIAL_2_ENABLED_KEY, true)) {
        showFbAdWithDialog(context);
      } else {
        if (admobInterstitial2 != null && admobInterstitial2.isLoaded())
          admobInterstitial2.show();
      }
    } else if (adNetwork == AdConstants.AdNetwork.FB_GAD_INTERSTITIAL.ordinal() ||
        adNetwork == AdConstants.AdNetwork.GAD_NET.ordinal()) {
      if (admobInterstitial2 != null && admobInterstitial2.isLoaded()) {
        admobInterstitial2.show();
      } else {
        if (isFbAdReady() && config.getBoolean(AdConstants.FB_INTERSTITIAL_2_ENABLED_KEY, true)) {
          showFbAdWithDialog(context);
        }
      }
    } else {
      if (isFbAdReady() && config.getBoolean(AdConstants.FB_INTERSTITIAL_2_ENABLED_KEY, true))
        showFbAdWithDialog(context);
    }
  }
  
  /**
   * Same choice as showInterstitial1, with AdMob unit 3 and the unit-3 Facebook flag.
   */
  public static void showInterstitial3(Context context) {
    int adNetwork = config.getInt(AdConstants.AD_NETWORK_KEY, AdConstants.AD_NETWORK_DEFAULT);
    if (adNetwork == AdConstants.AdNetwork.FB_NET.ordinal()) {
      if (isFbAdReady() && config.getBoolean(AdConstants.FB_INTERSTITIAL_3_ENABLED_KEY, true)) {
        showFbAdWithDialog(context);
      } else {
        if (admobInterstitial3 != null && admobInterstitial3.isLoaded())
          admobInterstitial3.show();
      }
    } else if (adNetwork == AdConstants.AdNetwork.FB_GAD_INTERSTITIAL.ordinal() ||
        adNetwork == AdConstants.AdNetwork.GAD_NET.ordinal()) {
      if (admobInterstitial3 != null && admobInterstitial3.isLoaded()) {
        admobInterstitial3.show();
      } else {
        if (isFbAdReady() && config.getBoolean(AdConstants.FB_INTERSTITIAL_3_ENABLED_KEY, true)) {
          showFbAdWithDialog(context);
        }
      }
    } else {
      if (isFbAdReady() && config.getBoolean(AdConstants.FB_INTERSTITIAL_3_ENABLED_KEY, true))
        showFbAdWithDialog(context);
    }
  }
  
  /**
   * AdMob unit 3 comes first. The Facebook ad is shown directly, with no dialog, only when unit 3
   * is not ready and the fallback flag allows it.
   */
  public static void showFallbackInterstitial() {
    boolean fallbackEnabled = config.getBoolean(AdConstants.FALLBACK_ENABLED_KEY, AdConstants.FALLBACK_ENABLED_DEFAULT);
    if (admobInterstitial3 != null && admobInterstitial3.isLoaded()) {
      admobInterstitial3.show();
    } else {
      if (fallbackEnabled && isFbAdReady())
        fbInterstitial.show();
    }
  }

  /**
   * Mode 1, the default, always tries the fallback. Modes 2 to 5 try it with a chance of one in
   * the mode number, since each compares a draw in [0, mode) with one fixed value. Any other mode
   * shows nothing.
   */
  public static void showRandomFallback() {
    int mode = config.getInt(AdConstants.AD_MODE_KEY, 1);
    Random random = new Random();
    switch (mode) {
      case 1:
        showFallbackInterstitial();
        break;
      case 2:
        if (random.nextInt(2) == 1) {
          showFallbackInterstitial();
        }
        break;
      case 3:
        if (random.nextInt(3) == 1) {
          showFallbackInterstitial();
        }
        break;
      case 4:
        if (random.nextInt(4) == 2) {
          showFallbackInterstitial();
        }
        break;
      case 5:
        if (random.nextInt(5) == 3) {
          showFallbackInterstitial();
        }
        break;
    }
  }
  
  /**
   * The fallback runs when the loading dialog is dismissed; a null context shows neither the
   * dialog nor an ad.
   */
  public static void showAdWithDialog(Context context) {
    if (context != null)
      LoadingDialog.createWithListener(context, new DialogInterface.OnDismissListener() {
        public void onDismiss(DialogInterface dialogInterface) {
          showRandomFallback();
        }
      }).show();
  }
  
  /**
   * With a context, the Facebook ad is shown after the loading dialog is dismissed; with a null
   * context it is shown at once. Callers check isFbAdReady before reaching here.
   */
  public static void showFbAdWithDialog(Context context) {
    if (context != null)
      LoadingDialog.createWithListener(context, new DialogInterface.OnDismissListener() {
        public void onDismiss(DialogInterface dialogInterface) {
          getFbInterstitial().show();
        }
      }).show();
    else
      fbInterstitial.show();
  }
}
