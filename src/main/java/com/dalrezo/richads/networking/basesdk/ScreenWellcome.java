/*
 * An Activity that plays a splash sequence, shows one splash ad and then launches a fixed external
 * activity and finishes. onCreate sets a layout found by name and binds all views by resource
 * name. loadAdByConfig then picks an Audience Network native ad, an AdMob unified native ad or an
 * AdMob interstitial, and each native path falls back to the other once. When the fade chain ends,
 * or when the start view is tapped, control goes to proceedToAd, which asks for storage write
 * permission before showAd. Shared flags (hasNativeAd, interstitialShowing, adClicked, resumed,
 * nativeFailed, interstitialFailed) let ad callbacks and lifecycle callbacks agree on whether to
 * show the interstitial, the native panel or leave, and onResume leaves after an interstitial
 * closes or an ad click returns.
 */
package com.dalrezo.richads.networking.basesdk;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.loader.FbAdsLoader;
import app.cynedor.ConfigManager;
import app.cynedor.ConfigPrefs;
import app.consent.ConsentManager;
import app.consent.SdkCore;
import app.ads.AdManager;
import app.constants.AdConstants;

import com.appsflyer.AppsFlyerLib;
import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Also acts as the click listener for the start, skip, allow and deny views registered during
 * setup.
 */
public class ScreenWellcome extends Activity implements View.OnClickListener {

    public TextView permissionDenyText;
    public TextView permissionMessageText;
    public TextView permissionTitleText;
    public View adLayoutView;
    public View permissionView;
    public View appNameView;
    public View policyView;
    public NativeAd nativeAd;
    public NativeAdsManager nativeAdsManager;
    public Activity activity;
    public InterstitialAd interstitialAd;
    public View logoView;
    public FrameLayout bannerContainer;
    public LinearLayout iconContainer;
    public LinearLayout mediaContainer;
    public TextView adTitleText;
    public TextView adBodyText;
    public Button ctaButton;
    public LinearLayout adChoiceContainer;
    public LinearLayout adRootLayout;
    /**
     * Stays 0 if reading the display metrics fails, and the banner height 9 * (screenWidth / 16)
     * is then 0 as well.
     */
    public int screenWidth = 0;
    public LinearLayout contentAdContainer;
    public RelativeLayout splashView;
    public AnimatorSet animatorSet = new AnimatorSet();
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the Activity, which is
     * the main thread, so posted runnables run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Cleared by onPause and set again by onInterstitialDismissed on each onResume; showAd shows
     * the interstitial only while this is true.
     */
    public boolean resumed = true;
    /**
     * Set by the AdMob native click callback; when the user comes back, onResume's onAdClickReturn
     * sees it and leaves to the external activity.
     */
    public boolean adClicked = false;
    /**
     * True once a native ad is bound or AdMob reports a load. It makes showAd show the ad panel
     * instead of leaving, and lets back go straight to openMain.
     */
    public boolean hasNativeAd = false;
    /**
     * Set after a denial once the rationale is no longer offered. While true, the allow view opens
     * the app's details settings, and onResume rechecks the permission.
     */
    public boolean openSettingsPending = false;
    public boolean interstitialShowing = false;
    public ConfigPrefs adConfig = ConfigManager.getInstance().getNode1Prefs();
    /**
     * Set by the AdMob native failure callback. Together with nativeFailed it limits fallback to
     * one hop: AdMob failing retries the Audience Network path only if that path has not failed,
     * and the reverse.
     */
    public boolean interstitialFailed = false;
    public boolean nativeFailed = false;

    /**
     * Explicit intent to a fixed package and class; startActivity throws ActivityNotFoundException
     * when that component is not installed.
     */
    public static void openMakeupEditor(Activity activity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor", "photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorSplashActivity"));
        activity.startActivity(intent);
    }

    /**
     * Looks the name up at runtime; an unknown name yields 0, and getString(0) throws
     * Resources.NotFoundException.
     */
    public final int getStringResourceId(String name) {
        return this.getResources().getIdentifier(name, "string", getPackageName());
    }

    /**
     * Fills the Audience Network native layout from nativeAd and registers it for clicks. A null
     * ad, or any exception while binding, goes to onAdLoadFailed, which may try AdMob next.
     */
    public final void bindNativeAd(Context context) {
        try {
            if (nativeAd == null) {
                onAdLoadFailed();
                return;
            }
            hasNativeAd = true;
            iconContainer.removeAllViews();
            adChoiceContainer.removeAllViews();

            // The ad-choices view is inserted at index 0 of a container emptied just above, so
            // repeated binds do not stack copies.
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, null);
            adChoiceContainer.addView(adOptionsView, 0);

            // Set the Text.
            adTitleText.setText(nativeAd.getAdvertiserName());
            String callToAction = nativeAd.getAdCallToAction();
            ctaButton.setText(callToAction);
            // The call-to-action button is always clickable. The body, icon and title are added
            // only when the ad has no call-to-action text, so some part of the ad stays clickable.
            final ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(ctaButton);

            if (adBodyText != null) {
                adBodyText.setText(nativeAd.getAdBodyText());
                // If we don't have a call to action, then use the body as clickable.
                if (TextUtils.isEmpty(callToAction)) {
                    clickableViews.add(adBodyText);
                }
            }
            MediaView adIconView = new MediaView(context);
            MediaView mediaView = new MediaView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The icon MediaView fills the icon container; the main mediaView is placed only when
            // a banner container exists.
            iconContainer.addView(adIconView, layoutParams);

            // If we don't have a call to action, then use the icon and title as clickable.
            if (TextUtils.isEmpty(callToAction)) {
                clickableViews.add(iconContainer);
                clickableViews.add(adTitleText);
            }

            // If we have a banner container then make sure it is the right aspect ratio.
            if (bannerContainer != null) {
                // Keeps a 16:9 area. For a 1080 px width, 1080 / 16 is 67 in integer math, giving
                // 9 * 67 = 603 px tall.
                bannerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 9 * (screenWidth / 16)));
                bannerContainer.requestLayout();
                mediaContainer.removeAllViews();
                mediaContainer.addView(mediaView, layoutParams);
            }
            // contentAdContainer is the view the SDK tracks for impressions, with clicks taken
            // from the listed views.
            nativeAd.registerViewForInteraction(contentAdContainer, mediaView, adIconView, clickableViews);
        } catch (Exception e) {
            onAdLoadFailed();
            e.printStackTrace();
        }

    }

    /**
     * Must run after setContentView, since every lookup searches the current content view. It ends
     * by starting the ad load, so the load begins before the splash animation is set up.
     */
    public final void initAdViews() {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager winMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            winMgr.getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        adLayoutView = findViewByName("layout_view_ad");

        adRootLayout = (LinearLayout) findViewByName("layout_ad_root");
        bannerContainer = (FrameLayout) findViewByName("layout_banner_view");
        mediaContainer = (LinearLayout) findViewByName("native_layout_media");
        iconContainer = (LinearLayout) findViewByName("native_layout_icon");
        adTitleText = (TextView) findViewByName("native_ad_title");
        adBodyText = (TextView) findViewByName("native_ad_body");
        ctaButton = (Button) findViewByName("native_cta");
        adChoiceContainer = (LinearLayout) findViewByName("native_adchoice_view");
        contentAdContainer = (LinearLayout) findViewByName("layout_content_ad");
        // There is no null check here: a layout without layout_banner_view throws, and onCreate's
        // catch then calls openMain.
        bannerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 9 * (screenWidth / 16)));
        bannerContainer.requestLayout();
        loadAdByConfig();
    }

    public void startAppsFlyerTracking() {
        String devKey = "YOUR_APPSFLYER_DEV_KEY";
        AppsFlyerLib.getInstance().startTracking(this.getApplication(), devKey);
    }

    /**
     * Loading is on by default and is skipped when the config turns it off. With an empty unit id
     * the InterstitialAd still exists but never loads, so showAd's isLoaded check passes over it.
     */
    public final void loadInterstitialAd() {
        String interstitialId = adConfig.getDecryptedString(AdConstants.KEY_ADMOB_INTERSTITIAL_ID);
        if (!adConfig.getBoolean(AdConstants.KEY_ENABLE_INTERSTITIAL, true)) {
            return;
        }
        interstitialAd = new InterstitialAd(this);
        if (!TextUtils.isEmpty(interstitialId)) {
            interstitialAd.setAdUnitId(interstitialId);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Binds the same permission views as initSplashViews, hides the panel and fills its texts. The
     * title format takes one argument and the message two, both the storage permission name.
     */
    public final void initPermissionViews() {
        TextView textView = (TextView) findViewByName("tv_per_title");
        permissionTitleText = textView;
        permissionMessageText = (TextView) findViewByName("tv_per_message");
        permissionAllowText = (TextView) findViewByName("tv_per_allow");
        permissionDenyText = (TextView) findViewByName("tv_per_deny");
        permissionAllowText.setOnClickListener(this);
        permissionDenyText.setOnClickListener(this);
        permissionView = findViewByName("view_permission");
        permissionView.setVisibility(View.GONE);
        textView.setText(getString(getStringResourceId("richads_permission_rationale_allow_title"), new Object[]{getString(getStringResourceId("richads_permission_storage"))}));
        this.permissionMessageText.setText(getString(getStringResourceId("richads_permission_rationale_allow_sdcard_msg"), new Object[]{getString(getStringResourceId("richads_permission_storage")), getString(getStringResourceId("richads_permission_storage"))}));
    }

    /**
     * Binds the splash, policy and permission views and wires the click targets. It then starts
     * the logo and app-name fade chain, whose end listener chooses between the policy panel and
     * proceeding.
     */
    public final void initSplashViews() {
        logoView = findViewByName("richads_iv_logo");
        appNameView = findViewByName("richads_iv_app_name");
        splashView = (RelativeLayout) findViewByName("richads_splash_view");
        policyView = findViewByName("richads_layout_policy");
        permissionView = findViewByName("view_permission");
        permissionView.setVisibility(View.GONE);
        try {
            // A failure while setting up the consent text is caught here, so the animation below
            // still starts.
            ConsentManager.getInstance().setupConsentText(this, (TextView) findViewByName("richads_text_policy"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewByName("richads_view_start").setOnClickListener(this);
        findViewByName("richads_btn_skip_ad").setOnClickListener(this);
        permissionTitleText = (TextView) findViewByName("tv_per_title");
        permissionMessageText = (TextView) findViewByName("tv_per_message");
        permissionAllowText = (TextView) findViewByName("tv_per_allow");
        permissionDenyText = (TextView) findViewByName("tv_per_deny");
        permissionAllowText.setOnClickListener(this);
        permissionDenyText.setOnClickListener(this);
        permissionTitleText.setText(getString(getStringResourceIdAlt("richads_permission_rationale_allow_title"), new Object[]{getString(getStringResourceIdAlt("richads_permission_storage"))}));
        permissionMessageText.setText(getString(getStringResourceIdAlt("richads_permission_rationale_allow_sdcard_msg"), new Object[]{getString(getStringResourceIdAlt("richads_permission_storage")), getString(getStringResourceIdAlt("richads_permission_storage"))}));
        // Each fade lasts 1500 ms, so the chain ends about 3000 ms after start, and
        // PolicyAnimationListener takes over then.
        animatorSet.playSequentially(createFadeInAnimator(logoView), createFadeInAnimator(appNameView));
        // The listener is added before start() so the end callback cannot be missed.
        animatorSet.addListener(new PolicyAnimationListener(this));
        animatorSet.start();
    }

    /**
     * Below API 23 permissions are granted at install time, so this is always true there. A
     * checkPermission result of PERMISSION_GRANTED counts as granted.
     */
    public final boolean hasPermission(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Loads an AdMob unified native ad into the same views the Audience Network path uses. It
     * returns early when disabled and falls back to AdConstants.GAD_NATIVE_UNIT when the config id
     * is empty.
     */
    public final void loadUnifiedNativeAd() {
        String nativeId = adConfig.getDecryptedString(AdConstants.KEY_ADMOB_NATIVE_ID);
        if (!adConfig.getBoolean(AdConstants.KEY_ENABLE_ADMOB_NATIVE, true)) {
            return;
        }
        if (TextUtils.isEmpty(nativeId)) {
            nativeId = AdConstants.GAD_NATIVE_UNIT;
        }
        String finalNativeId = nativeId;
        AdLoader.Builder builder = new AdLoader.Builder(this, finalNativeId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The containers are emptied first because the other native path may already have
                // filled them.
                getMediaContainer(ScreenWellcome.this).removeAllViews();
                getIconContainer(ScreenWellcome.this).removeAllViews();
                getAdChoiceContainer(ScreenWellcome.this).removeAllViews();
                getAdTitleText(ScreenWellcome.this).setText(unifiedNativeAd.getHeadline());
                getAdBodyText(ScreenWellcome.this).setText(unifiedNativeAd.getBody());
                getCtaButton(ScreenWellcome.this).setText(unifiedNativeAd.getCallToAction());
                UnifiedNativeAdView adView = new UnifiedNativeAdView(ScreenWellcome.this);
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                adView.setLayoutParams(params);
                com.google.android.gms.ads.formats.MediaView mediaView = new com.google.android.gms.ads.formats.MediaView(ScreenWellcome.this);
                getMediaContainer(ScreenWellcome.this).addView(mediaView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView imageView = new ImageView(ScreenWellcome.this);
                getIconContainer(ScreenWellcome.this).addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT));
                com.google.android.gms.ads.formats.NativeAd.Image image = unifiedNativeAd.getIcon();
                if (image != null && image.getDrawable() != null) {
                    imageView.setImageDrawable(image.getDrawable());
                }
                adView.setHeadlineView(getAdTitleText(ScreenWellcome.this));
                adView.setMediaView(mediaView);
                adView.setCallToActionView(getCtaButton(ScreenWellcome.this));
                adView.setBodyView(getAdBodyText(ScreenWellcome.this));
                adView.setIconView(imageView);
                adView.setNativeAd(unifiedNativeAd);

                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise, so the content container is detached before it is moved inside the
                // UnifiedNativeAdView.
                ViewGroup parent = (ViewGroup) getContentAdContainer(ScreenWellcome.this).getParent();
                if (parent != null) {
                    parent.removeView(getContentAdContainer(ScreenWellcome.this));
                }
                adView.addView(getContentAdContainer(ScreenWellcome.this));
                getAdRootLayout(ScreenWellcome.this).addView(adView);
            }
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Example: Audience Network fails first, so nativeFailed is true; AdMob then
                // fails, sets interstitialFailed and skips the retry. No ad is loaded, hasNativeAd
                // stays false, and showAd goes straight to openMain.
                try {
                    FirebaseAnalytics.getInstance(getActivity(ScreenWellcome.this)).logEvent(AdConstants.ADMOB_NATIVE_FAILED, null);
                    interstitialFailed = true;
                    if (!nativeFailed) {
                        retryLoadNativeAdsManager(ScreenWellcome.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                FirebaseAnalytics.getInstance(getActivity(ScreenWellcome.this)).logEvent(AdConstants.ADMOB_AD_CLICK, null);
                adClicked = true;
            }

            @Override
            public void onAdLoaded() {
                // Routes through the static setter; from here on showAd shows the native panel
                // instead of leaving.
                setNativeAdLoaded(ScreenWellcome.this, true);
                Log.i("VIDEOSLIDESOWGOLD", "loadAd: onAdLoaded: ");
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Gets a native ad from FbAdsLoader. When getLoadState() returns 0 it starts a load with a
     * callback and returns. Otherwise it reuses the shared manager: an ad is taken at once if
     * loaded; if the loader is still loading, a separate one-ad manager is started for the splash
     * id; every other case fails over through onAdLoadFailed.
     */
    public final void loadNativeAdsManager() {
        if (FbAdsLoader.getInstance().getLoadState() == 0) {
            nativeAdsManager = FbAdsLoader.getInstance().loadFbAdsManager(activity, new FbAdsLoader.LoadCallback() {
                @Override
                public void onLoaded() {
                    refreshNativeAd(ScreenWellcome.this, getActivity(ScreenWellcome.this));
                }

                @Override
                public void onError() {
                    onAdsManagerFailed(ScreenWellcome.this);
                }
            });
            return;
        }
        // Passes a null callback; the manager's current state is checked right below.
        nativeAdsManager= FbAdsLoader.getInstance().loadFbAdsManager(activity, null);
        if(nativeAdsManager!=null) {
            if (nativeAdsManager.isLoaded()) {
                loadNativeAd(activity);
            } else if (FbAdsLoader.getInstance().isLoading() && activity instanceof Activity) {
                // Falls back to AdConstants.AD_SPLASH when the config id is empty, and fails over
                // if the splash placement is disabled or both ids are empty.
                String splashId = adConfig != null ? adConfig.getDecryptedString(AdConstants.KEY_FB_SPLASH_ID) : "";
                if (adConfig != null && !adConfig.getBoolean(AdConstants.KEY_FB_ENABLE_SPLASH, true)) {
                    onAdLoadFailed();
                    return;
                }
                if (TextUtils.isEmpty(splashId)) {
                    splashId = AdConstants.AD_SPLASH;
                }
                if (TextUtils.isEmpty(splashId)) {
                    onAdLoadFailed();
                    return;
                }
                // The last argument asks this manager for a single ad.
                nativeAdsManager = new NativeAdsManager(activity, splashId, 1);
                nativeAdsManager.setListener(new NativeAdsManager.Listener() {
                    @Override
                    public void onAdsLoaded() {
                        refreshNativeAd(ScreenWellcome.this, getActivity(ScreenWellcome.this));
                    }

                    @Override
                    public void onAdError(AdError adError) {
                        onAdsManagerFailed(ScreenWellcome.this);
                    }
                });
                // MediaCacheFlag.ALL caches the ad's media before onAdsLoaded fires.
                nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
            } else {
                onAdLoadFailed();
            }
        } else {
            onAdLoadFailed();
        }
    }


    /**
     * Marks the Audience Network path as failed, then tries AdMob native only if AdMob has not
     * already failed.
     */
    public final void onAdLoadFailed() {
        nativeFailed = true;
        if (!interstitialFailed) {
            // from FAN to admob native
            loadUnifiedNativeAd();
        }
    }

    /**
     * Runs on every onResume. Only a resume that follows showAd's interstitial.show(), while
     * interstitialShowing is set, leads to openMain.
     */
    public final void onInterstitialDismissed() {
        resumed = true;
        if (interstitialAd != null && interstitialShowing) {
            interstitialShowing = false;
            openMain();
        }
    }

    /**
     * The flag is cleared before openMain so a second resume cannot open the external activity
     * twice.
     */
    public final void onAdClickReturn() {
        if (adClicked) {
            adClicked = false;
            openMain();
        }
    }

    /**
     * Clears the ad flags, launches the external activity and finishes this screen.
     */
    public final void openMain() {
        Log.d("VIDEOSLIDESOWGOLD", "openMain");
        hasNativeAd = false;
        interstitialShowing = false;
        openMakeupEditor(this);
        finish();
    }

    public ConfigPrefs nodeConfig;

    /**
     * Reads the splash type from the "node2" prefs, default NATIVE, upper-cased so case does not
     * matter. For NATIVE, NO_NET loads nothing; GAD_NET or GAD_NO_INTERSTITIAL go to AdMob first;
     * any other network goes to Audience Network first. INTERSTITIAL loads the interstitial, and
     * any other type loads nothing, so showAd then leaves at once.
     */
    public final void loadAdByConfig() {
        nodeConfig = ConfigManager.createPrefs(this, "node2");
        String splashType = nodeConfig.getString("extra_ad_splash_type", "NATIVE").toUpperCase();
        if (splashType.equals("NATIVE")) {
            int adNetwork = adConfig.getInt(AdConstants.KEY_AD_NETWORK, AdConstants.DEFAULT_AD_NETWORK);
            if (adNetwork == AdConstants.AdNetwork.NO_NET.ordinal()) {
                hasNativeAd = false;
                return;
            }
            if (adNetwork != AdConstants.AdNetwork.GAD_NET.ordinal() &&
                    adNetwork != AdConstants.AdNetwork.GAD_NO_INTERSTITIAL.ordinal()) {
                loadNativeAdsManager();
            } else {
                loadUnifiedNativeAd();
            }
        } else if (splashType.equals("INTERSTITIAL")) {
            loadInterstitialAd();
        }
    }

    /**
     * Picks in order: a loaded interstitial while resumed is shown; otherwise a native ad swaps
     * the splash for the ad panel and shakes the CTA; otherwise openMain. Leaving after the native
     * panel happens through skip, back or an ad click.
     */
    public final void showAd() {
        Log.d("VIDEOSLIDESOWGOLD", "showAd: " + hasNativeAd);
        if (interstitialAd != null && interstitialAd.isLoaded() && resumed) {
            interstitialShowing = true;
            interstitialAd.show();
            // Leaving after the interstitial happens later, when onResume calls
            // onInterstitialDismissed.
            splashView.removeAllViews();
            return;
        }
        if (hasNativeAd) {
            try {
                if (splashView != null) {
                    splashView.setVisibility(View.GONE);
                }
                if (adLayoutView != null) {
                    adLayoutView.setVisibility(View.VISIBLE);
                }
                Animation animShake = AnimationUtils.loadAnimation(this, getAnimResourceId("rich_ad_shake"));
                if (ctaButton != null) {
                    ctaButton.startAnimation(animShake);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            openMain();
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves to the external activity only while a native ad is loaded and the policy is
        // accepted; otherwise the default behavior finishes this screen.
        if (hasNativeAd && MainApp.getPrefs().getBoolean("agree_policy_pref", false)) {
            openMain();
        } else {
            super.onBackPressed();
        }
    }

    public TextView permissionAllowText;

    @Override
    public void onClick(View view) {
        try {
            // Ids are resolved by name on each click, since the layout is looked up by name.
            if (view.getId() == getIdResourceId("richads_view_start")) {
                // commit() writes the flag synchronously, so it is stored before proceeding;
                // PolicyAnimationListener reads it on later launches.
                MainApp.getPrefs().edit().putBoolean("agree_policy_pref", true).commit();
                proceedToAd();
            } else if (view.getId() == getIdResourceId("tv_per_allow")) {
                Log.d("TAG", "onClick tv_per_allow");
                permissionView.setVisibility(View.GONE);
                // Before a permanent denial the system dialog is shown with request code 2000,
                // matched in onRequestPermissionsResult. Afterwards the app's details settings
                // open instead, and onResume checks the permission on return.
                if (!openSettingsPending && isSdkAtLeast(Build.VERSION_CODES.M)) {
                    Log.d("TAG", "onClick tv_per_allow androidMinimum");
                    requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2000);
                } else if (openSettingsPending) {
                    Log.d("TAG", "onClick tv_per_allow isOpenSettingPermission");
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // NO_HISTORY keeps the settings screen from staying in the back stack once the
                    // user leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            } else {
                // Deny finishes this screen without opening the external activity.
                if (view.getId() == getIdResourceId("tv_per_deny")) {
                    finish();
                }
                if (view.getId() == getIdResourceId("richads_btn_skip_ad")) {
                    openMain();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the ad SDKs are initialized before initAdViews starts a load, and the layout
     * is set before any view lookup. Any exception in the block skips the rest and leaves through
     * openMain.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            activity = this;
            if (!AudienceNetworkAds.isInitialized(this)) {
                AudienceNetworkAds.initialize(this);
            }
            MobileAds.initialize(this);
            Log.d("TAG", " getPreferences:onCreate ");
            setContentView(getResources().getIdentifier("fullsnap", "layout", getPackageName()));
            initAdViews();
            AdManager.loadAdmobAds(this);
            initSplashViews();
            initPermissionViews();
            startAppsFlyerTracking();
        } catch (Exception e) {
            e.printStackTrace();
            openMain();
        }

        try {
            // The reachability check runs in the background only while MainApp reports no earlier
            // check.
            if (!MainApp.isOnlineChecked()) {
                new ConnectivityCheckTask().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, showAd does not show the interstitial.
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2000) {
            if (grantResults != null && grantResults.length == 0) {
                // An interrupted request gives no result: the panel comes back so that allow
                // asks again.
                permissionView.setVisibility(View.VISIBLE);
            } else if (grantResults != null && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // A denial shows the panel again so the user can retry or leave.
                permissionView.setVisibility(View.VISIBLE);
                try {
                    Log.d("TAG", "onRequestPermissionsResult user_deny_permission");
                    FirebaseAnalytics.getInstance(this).logEvent(AdConstants.user_deny_permission, null);
                    // While the system still offers a rationale, the panel keeps asking through
                    // the dialog. Otherwise the allow view switches to opening settings, and the
                    // message adds a settings hint.
                    if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        openSettingsPending = false;
                        // setText(int) shows the string resource with that id.
                        permissionAllowText.setText(getStringResourceIdAlt("pv"));
                        permissionDenyText.setText(getStringResourceIdAlt("py"));
                        permissionMessageText.setText(getString(getStringResourceIdAlt("richads_permission_rationale_allow_sdcard_msg"), new Object[]{getString(getStringResourceIdAlt("richads_permission_storage")), getString(getStringResourceIdAlt("richads_permission_storage"))}));
                    } else {
                        openSettingsPending = true;
                        permissionAllowText.setText(getStringResourceIdAlt("richads_permission_app_settings"));
                        permissionDenyText.setText(getStringResourceIdAlt("b12"));
                        String message = getString(getStringResourceIdAlt("richads_permission_rationale_allow_sdcard_msg"), new Object[]{getString(getStringResourceIdAlt("richads_permission_storage")), getString(getStringResourceIdAlt("richads_permission_storage"))}) + "\n\n" + getString(getStringResourceIdAlt("richads_permission_setting_msg"), new Object[]{getString(getStringResourceIdAlt("richads_permission_storage"))});
                        permissionMessageText.setText(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Granted, so go on to the ad once onResume, which follows this result, has
                    // marked the screen resumed again.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posting defers showAd until after the current callback returns.
                            showAd();
                        }
                    });
                    Log.d("TAG", "onRequestPermissionsResult user_allow_permission");
                    FirebaseAnalytics.getInstance(this).logEvent(AdConstants.user_allow_permission, null);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // A return from the settings screen with the permission now granted continues to the
            // ad.
            if (openSettingsPending && hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                showAd();
            }
            onInterstitialDismissed();
            onAdClickReturn();
            // Runs on every resume, after the two exit checks above.
            SdkCore.requestAds(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alpha runs from 0 to 1 over 1500 ms; ShowViewListener makes the view visible when the
     * animation starts.
     */
    public final ObjectAnimator createFadeInAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f});
        animator.setDuration(1500);
        animator.addListener(new ShowViewListener(this, view));
        return animator;
    }

    /**
     * With the permission already held, the ad is shown directly; otherwise the splash is hidden
     * and the permission panel shown, whose allow view starts the request.
     */
    public final void proceedToAd() {
        if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            showAd();
        } else {
            splashView.setVisibility(View.GONE);
            permissionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resolves the id by name at runtime, so a layout without that name shows up as a null view.
     */
    public final View findViewByName(String name) {
        return findViewById(getIdResourceId(name));
    }

    public final int getIdResourceId(String name) {
        return this.getResources().getIdentifier(name, "id", getPackageName());
    }

    /**
     * Frees any earlier ad, then takes the next ad from the manager. If that ad is null or has no
     * call-to-action it takes one more, then tries up to 4 more times while null. With an empty
     * manager that is 1 + 1 + 4 = 6 calls before onAdLoadFailed.
     */
    public final void loadNativeAd(Context context) {
        try {
            if (nativeAd != null) {
                nativeAd.unregisterView();
                nativeAd.destroy();
            }
            nativeAd = nativeAdsManager.nextNativeAd();
            if (nativeAd == null || !nativeAd.hasCallToAction()) {
                nativeAd = nativeAdsManager.nextNativeAd();
            }
            // Retry a few times until the manager hands out an ad
            int runCount = 0;
            while (nativeAd == null && runCount < 4) {
                runCount++;
                nativeAd = nativeAdsManager.nextNativeAd();
            }
            if (nativeAd == null) {
                onAdLoadFailed();
            } else {
                bindNativeAd(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int getStringResourceIdAlt(String name) {
        return this.getResources().getIdentifier(name, "string", getPackageName());
    }

    /**
     * Used to load the CTA shake animation in showAd.
     */
    public final int getAnimResourceId(String name) {
        return this.getResources().getIdentifier(name, "anim", getPackageName());
    }


    /**
     * No-op adapter for Animator.AnimatorListener, so subclasses override only the callback they
     * need. Being an inner class, each subclass must supply a ScreenWellcome instance.
     */
    public abstract class BaseAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    // Checks whether the ping address answers and stores the result in the preferences
    public class ConnectivityCheckTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... args) {
            try {
                // Stores true or false under IS_ONLINE_PARAM. It runs off the UI thread, so the
                // blocking network call and commit() do not stall the screen.
                boolean isConnected = isInternetReachable(getActivity(ScreenWellcome.this), AdConstants.ping_adr);
                if (isConnected) {
                    MainApp.getPrefs().edit().putBoolean(AdConstants.IS_ONLINE_PARAM, true).commit();
                } else {
                    MainApp.getPrefs().edit().putBoolean(AdConstants.IS_ONLINE_PARAM, false).commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Returns true only when an active network is connected and the URL answers HTTP 200
         * within the 2 s connect timeout. Any other status, such as 204 or 404, or an IOException
         * gives false.
         */
        public boolean isInternetReachable(Context context, String urlString) {
            boolean result = false;

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                try {
                    URL url = new URL(urlString);
                    HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                    urlc.setConnectTimeout(2 * 1000);
                    urlc.connect();
                    if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        result = true;
                    }
                } catch (IOException e) {
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * The static helpers below each forward to one field or method of the given instance.
     */
    public static Activity getActivity(ScreenWellcome screenWellcome) {
        return screenWellcome.activity;
    }

    public static void refreshNativeAd(ScreenWellcome screenWellcome, Context context) {
        screenWellcome.loadNativeAd(context);
    }

    public static TextView getAdBodyText(ScreenWellcome screenWellcome) {
        return screenWellcome.adBodyText;
    }

    public static Button getCtaButton(ScreenWellcome screenWellcome) {
        return screenWellcome.ctaButton;
    }

    public static LinearLayout getContentAdContainer(ScreenWellcome screenWellcome) {
        return screenWellcome.contentAdContainer;
    }

    public static LinearLayout getAdRootLayout(ScreenWellcome screenWellcome) {
        return screenWellcome.adRootLayout;
    }

    /**
     * Called by ProceedRunnable after the one-second delay.
     */
    public static void triggerProceed(ScreenWellcome screenWellcome) {
        screenWellcome.proceedToAd();
    }

    public static Handler getHandler(ScreenWellcome screenWellcome) {
        return screenWellcome.handler;
    }

    public static View getPolicyView(ScreenWellcome screenWellcome) {
        return screenWellcome.policyView;
    }

    public static ObjectAnimator getFadeInAnimator(ScreenWellcome screenWellcome, View view) {
        return screenWellcome.createFadeInAnimator(view);
    }

    public static void onAdsManagerFailed(ScreenWellcome screenWellcome) {
        screenWellcome.onAdLoadFailed();
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setAdClicked(ScreenWellcome screenWellcome, boolean clicked) {
        screenWellcome.adClicked = clicked;
        return clicked;
    }

    public static void retryLoadNativeAdsManager(ScreenWellcome screenWellcome) {
        screenWellcome.loadNativeAdsManager();
    }

    public static boolean setNativeAdLoaded(ScreenWellcome screenWellcome, boolean loaded) {
        screenWellcome.hasNativeAd = loaded;
        return loaded;
    }

    public static LinearLayout getMediaContainer(ScreenWellcome screenWellcome) {
        return screenWellcome.mediaContainer;
    }

    public static LinearLayout getIconContainer(ScreenWellcome screenWellcome) {
        return screenWellcome.iconContainer;
    }

    public static LinearLayout getAdChoiceContainer(ScreenWellcome screenWellcome) {
        return screenWellcome.adChoiceContainer;
    }

    public static TextView getAdTitleText(ScreenWellcome screenWellcome) {
        return screenWellcome.adTitleText;
    }

    // Handles the old release strings that predate SDK_INT
    public static boolean isSdkAtLeast(int apiLevel) {
        // Releases starting 1.0, 1.1 and 1.5 map to API levels 1, 2 and 3; all others use SDK_INT.
        // For example, isSdkAtLeast(23) is false on "1.5" and true when SDK_INT is 28. An
        // exception yields true.
        try {
            if (Build.VERSION.RELEASE.startsWith("1.0")) {
                if (apiLevel == 1) {
                    return true;
                }
                return false;
            } else if (Build.VERSION.RELEASE.startsWith("1.1")) {
                if (apiLevel <= 2) {
                    return true;
                }
                return false;
            } else if (Build.VERSION.RELEASE.startsWith("1.5")) {
                if (apiLevel <= 3) {
                    return true;
                }
                return false;
            } else if (Build.VERSION.SDK_INT >= apiLevel) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return true;
        }
    }
}
