/*
 * Custom LinearLayout that inflates a native-ad card by resource name, sizes its media area to
 * 16:9 of the screen width and fills the card from one of three sources. Construction reads the
 * flag attribute, picks an ad unit for that slot from ConfigPrefs and uses the configured network
 * type to start either AdMob or the Facebook path. AdMob and Facebook fall back to each other
 * through the admobFailed and fbLoadFailed flags, and once both are set, further failures start
 * the in-house LanviTecLoader, whose campaigns AdContentListener binds. The root view stays hidden
 * until a source binds an ad, and static accessors let the anonymous callbacks and
 * AdContentListener reach the widgets.
 */
package com.dalrezo.richads.networking;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.loader.FbAdsLoader;
import app.constants.AdConstants;
import app.campaign.model.CampaignData;
import app.cynedor.ConfigManager;
import app.cynedor.ConfigPrefs;
import lanvitec.cache.LanviTecLoader;
import lanvitec.cache.FixedDelayAdFetcher;
import lanvitec.cache.PeriodicAdFetcher;
import com.squareup.picasso.Picasso;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MaterialAdView extends LinearLayout {
    public Context appContext;
    public LinearLayout rootView;
    public LinearLayout iconContainer;
    public LinearLayout adChoiceContainer;
    public TextView titleText;
    public TextView bodyText;
    public Button ctaButton;
    public RelativeLayout contentLayout;
    public LinearLayout mediaContainer;
    public String adUnitId;
    public AdLoader adLoader;
    private UnifiedNativeAd currentUnifiedAd;
    /**
     * Slot number taken from the flag attribute, and 4 when the view is built from code or the
     * attribute is absent. Values 1 to 5 select a configured ad unit, and any other value selects
     * the fallback unit.
     */
    public int adFlag = 4;
    /**
     * Set in every constructor and may be null, in which case the AdConstants defaults are used
     * for unit ids, switches and network type.
     */
    public ConfigPrefs settings;
    /**
     * Failure flags that drive the AdMob, Facebook and in-house chain. Nothing in this class
     * clears them, so once both are true every later failure goes to loadAdManager.
     */
    public boolean admobFailed = false;
    public boolean fbLoadFailed = false;
    public NativeAd nativeAd;
    public LanviTecLoader adManager;
    public NativeAdsManager nativeAdsManager;
    /**
     * Pixel width of the default display, captured in initView and used to give the media
     * container a 16:9 height.
     */
    public int screenWidth;

    public MaterialAdView(Context context) {
        super(context);
        settings = ConfigManager.getInstance().getNode1Prefs();
        initView();
    }

    public MaterialAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settings = ConfigManager.getInstance().getNode1Prefs();
        setAttributes(attrs);
        initView();
    }

    public MaterialAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settings = ConfigManager.getInstance().getNode1Prefs();
        setAttributes(attrs);
        initView();
    }

    /**
     * Reads an integer attribute named flag in the app namespace. The constructors call this
     * before initView, which switches on adFlag.
     */
    public void setAttributes(AttributeSet attrs) {
        adFlag = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "flag", 4);
        Log.d("TAG", "Flag :" + adFlag);
    }

    /**
     * All steps, including starting a network, run inside one try, so a missing resource or failed
     * cast is only printed and no ad is requested.
     */
    public final void initView() {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            // The layout and ids are looked up by name at runtime, and a missing name gives 0 from
            // getIdentifier.
            inflate(getContext(), getResources().getIdentifier("df_ad_layout_new", "layout", getContext().getPackageName()), this);
            iconContainer = (LinearLayout) findViewById(getIdResId("native_ad_icon"));
            titleText = (TextView) findViewById(getIdResId("native_ad_title"));
            bodyText = (TextView) findViewById(getIdResId("native_ad_body"));
            ctaButton = (Button) findViewById(getIdResId("native_cta"));
            adChoiceContainer = (LinearLayout) findViewById(getIdResId("native_adchoice_view"));
            contentLayout = (RelativeLayout) findViewById(getIdResId("layout_content_ad"));
            mediaContainer = (LinearLayout) findViewById(getIdResId("native_layout_media"));
            rootView = (LinearLayout) findViewById(getIdResId("root_ad_view"));
            // Height is width/16*9 with the integer division done first: a 1080-pixel screen gives
            // 1080/16 = 67, times 9 = 603 rather than 607.5.
            mediaContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ((screenWidth / 16) * 9)));
            mediaContainer.requestLayout();
            // Kept hidden until a source binds an ad and calls showAdAnimated.
            hideRootView();
            appContext = getContext();
            // Each slot reads its decrypted unit id and its enable switch. A disabled slot returns
            // before any network is contacted, which leaves the card hidden, and an empty id falls
            // back to that slot's default constant.
            switch (adFlag) {
                case 1:
                    if (settings != null) {
                        adUnitId = settings.getDecryptedString(AdConstants.AD_UNIT_KEY_1);
                        boolean enable = settings.getBoolean(AdConstants.AD_UNIT_ENABLED_KEY_1, true);
                        if (!enable) {
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(adUnitId))
                        adUnitId = AdConstants.DEFAULT_AD_UNIT_1;
                    break;
                case 2:
                    if (settings != null) {
                        adUnitId = settings.getDecryptedString(AdConstants.AD_UNIT_KEY_2);
                        boolean enable = settings.getBoolean(AdConstants.AD_UNIT_ENABLED_KEY_2, true);
                        if (!enable) {
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(adUnitId))
                        adUnitId = AdConstants.DEFAULT_AD_UNIT_2;
                    break;
                case 3:
                    if (settings != null) {
                        adUnitId = settings.getDecryptedString(AdConstants.AD_UNIT_KEY_3);
                        boolean enable = settings.getBoolean(AdConstants.AD_UNIT_ENABLED_KEY_3, true);
                        if (!enable)
                            return;
                    }
                    if (TextUtils.isEmpty(adUnitId))
                        adUnitId = AdConstants.DEFAULT_AD_UNIT_3;
                    break;
                case 4:
                    if (settings != null) {
                        adUnitId = settings.getDecryptedString(AdConstants.AD_UNIT_KEY_4);
                        boolean enable = settings.getBoolean(AdConstants.AD_UNIT_ENABLED_KEY_4, true);
                        if (!enable)
                            return;
                    }
                    if (TextUtils.isEmpty(adUnitId))
                        adUnitId = AdConstants.DEFAULT_AD_UNIT_4;
                    break;
                case 5:
                    if (settings != null) {
                        adUnitId = settings.getDecryptedString(AdConstants.AD_UNIT_KEY_5);
                        boolean enable = settings.getBoolean(AdConstants.AD_UNIT_ENABLED_KEY_5, true);
                        if (!enable)
                            return;
                    }
                    if (TextUtils.isEmpty(adUnitId))
                        adUnitId = AdConstants.DEFAULT_AD_UNIT_5;
                    break;
                default:
                    adUnitId = AdConstants.FALLBACK_AD_UNIT;
                    break;
            }
            // the configured network decides between AdMob and the Facebook/cross-promo chain
            int netType = settings != null ? settings.getInt(AdConstants.NETWORK_TYPE_KEY, AdConstants.NETWORK_TYPE_DEFAULT) : AdConstants.NETWORK_TYPE_DEFAULT;
            // Stored ints are compared with enum ordinals, so the AdNetwork declaration order has
            // to match the saved values.
            if (netType == AdConstants.AdNetwork.NO_NET.ordinal()) {
                hideRootView();
            } else if (netType == AdConstants.AdNetwork.GAD_NET.ordinal() || netType == AdConstants.AdNetwork.GAD_NO_INTERSTITIAL.ordinal()) {
                loadAdMob();
            } else {
                loadAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int getIdResId(String variableName) {
        return getResources().getIdentifier(variableName, "id", getContext().getPackageName());
    }

    public final void loadAdMob() {
        // The AdLoader is kept in a field so onAdClicked can request the next ad through the same
        // loader.
        adLoader = new AdLoader.Builder(appContext, adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The previous unified ad is destroyed before it is replaced, so only one
                        // is held at a time.
                        if (currentUnifiedAd != null) currentUnifiedAd.destroy();
                        currentUnifiedAd = unifiedNativeAd;
                        getMediaContainer(MaterialAdView.this).removeAllViews();
                        getIconContainer(MaterialAdView.this).removeAllViews();
                        getAdChoiceContainer(MaterialAdView.this).removeAllViews();
                        // The root is emptied as well, because the card is rebuilt inside a new
                        // UnifiedNativeAdView on every load.
                        getRootContainer(MaterialAdView.this).removeAllViews();
                        getTitleView(MaterialAdView.this).setText(unifiedNativeAd.getHeadline());
                        getBodyView(MaterialAdView.this).setText(unifiedNativeAd.getBody());
                        getCtaButton(MaterialAdView.this).setText(unifiedNativeAd.getCallToAction());
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(getAppContext(MaterialAdView.this));
                        adView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        com.google.android.gms.ads.formats.MediaView mediaView = new com.google.android.gms.ads.formats.MediaView(getAppContext(MaterialAdView.this));
                        getMediaContainer(MaterialAdView.this).addView(mediaView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        ImageView iconImage = new ImageView(getAppContext(MaterialAdView.this));
                        getIconContainer(MaterialAdView.this).addView(iconImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        com.google.android.gms.ads.formats.NativeAd.Image icon = unifiedNativeAd.getIcon();
                        // The icon container collapses when the ad has no icon drawable.
                        if (icon != null && icon.getDrawable() != null) {
                            iconImage.setImageDrawable(icon.getDrawable());
                            getIconContainer(MaterialAdView.this).setVisibility(VISIBLE);
                        } else {
                            getIconContainer(MaterialAdView.this).setVisibility(View.GONE);
                        }
                        adView.setHeadlineView(getTitleView(MaterialAdView.this));
                        adView.setMediaView(mediaView);
                        adView.setCallToActionView(getCtaButton(MaterialAdView.this));
                        adView.setBodyView(getBodyView(MaterialAdView.this));
                        adView.setIconView(iconImage);
                        adView.setNativeAd(unifiedNativeAd);
                        // contentLayout already holds the title, body and button, and the
                        // registered asset views must sit inside the UnifiedNativeAdView. It is
                        // detached from any parent still holding it, since addView throws when a
                        // View already has a parent.
                        ViewGroup parent = (ViewGroup) getContentLayout(MaterialAdView.this).getParent();
                        if (parent != null) parent.removeView(getContentLayout(MaterialAdView.this));
                        adView.addView(getContentLayout(MaterialAdView.this));
                        getRootContainer(MaterialAdView.this).addView(adView);
                        showAdAnimated();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                        // The event name is the prefix followed by the slot number, so slot 2 logs
                        // the prefix plus "2". A new ad is then requested so the card refreshes
                        // after each click.
                        firebaseAnalytics.logEvent(AdConstants.CLICK_EVENT_PREFIX + getAdFlag(MaterialAdView.this), null);
                        getAdLoader(MaterialAdView.this).loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.i("HOME_ADS", "Admob_onAdFailedToLoad: " + errorCode);
                        try {
                            hideRootView();
                            admobFailed = true;
                            // Facebook is tried next unless it has already failed, in which case
                            // the in-house loader starts.
                            if (!fbLoadFailed) loadAdsFor(MaterialAdView.this);
                            else startAdManagerFallback(MaterialAdView.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        try {
                            Log.i("HOME_ADS", "Admob_onAdLoaded: ");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Empty or null URLs are skipped and leave the ImageView unchanged, while anything else is
     * loaded by Picasso without blocking the caller.
     */
    public static void loadImage(String imageUrlStr, ImageView imageView) {
        if (TextUtils.isEmpty(imageUrlStr)) {
            return;
        }
        Picasso.get().load(imageUrlStr).into(imageView);
    }


    /**
     * With load state 0 the shared FbAdsLoader is asked to load with a callback, which needs an
     * Activity. With any other Context this branch requests nothing and starts no fallback.
     */
    public final void loadAds() {
        if (FbAdsLoader.getInstance().getLoadState() == 0) {
            if (getContext() instanceof Activity) {
                final Activity activity = (Activity) getContext();
                this.nativeAdsManager = FbAdsLoader.getInstance().loadFbAdsManager(activity, new FbAdsLoader.LoadCallback() {
                    @Override
                    public void onError() {
                        handleFbError(MaterialAdView.this);
                    }

                    @Override
                    public void onLoaded() {
                        onNativeAdsReady(MaterialAdView.this, activity);
                    }
                });
            }
        } else {
            // Otherwise the shared manager is fetched without a callback. If it has ads they are
            // consumed at once, if the loader is still loading this view starts its own one-ad
            // NativeAdsManager, and any other state takes the error path.
            this.nativeAdsManager = FbAdsLoader.getInstance().loadFbAdsManager(getContext(), null);
            if (this.nativeAdsManager != null) {
                if (this.nativeAdsManager.isLoaded()) {
                    loadNativeAd(getContext());
                } else {
                    if (FbAdsLoader.getInstance().isLoading() && getContext() instanceof Activity) {
                        Activity activity = (Activity) getContext();
                        // The placement comes from settings and then from the default constant,
                        // and a disabled switch or a still-empty id ends in onFbLoadError.
                        String placementId = "";
                        if (this.settings != null) {
                            placementId = this.settings.getDecryptedString(AdConstants.FB_PLACEMENT_KEY);
                            boolean enable = settings.getBoolean(AdConstants.FB_PLACEMENT_ENABLED_KEY, true);
                            if (!enable) {
                                onFbLoadError();
                                return;
                            }
                        }
                        if (TextUtils.isEmpty(placementId)) {
                            placementId = AdConstants.FB_PLACEMENT_DEFAULT;
                        }
                        if (TextUtils.isEmpty(placementId)) {
                            onFbLoadError();
                            return;
                        }
                        // Requests one ad, with all of its media cached by the SDK.
                        this.nativeAdsManager = new NativeAdsManager(activity, placementId, 1);
                        this.nativeAdsManager.setListener(new NativeAdsManager.Listener() {
                            @Override
                            public void onAdsLoaded() {
                                onNativeAdsReady(MaterialAdView.this, MaterialAdView.this.getContext());
                            }

                            @Override
                            public void onAdError(AdError error) {
                                handleFbError(MaterialAdView.this);
                            }
                        });
                        this.nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
                    } else {
                        onFbLoadError();
                    }
                }
            } else {
                onFbLoadError();
            }
        }
    }

    /**
     * Bridge used by both Facebook callback styles to reach loadNativeAd.
     */
    public static void onNativeAdsReady(MaterialAdView materialAdView, Context context) {
        materialAdView.loadNativeAd(context);
    }

    /**
     * The previous ad is unregistered and destroyed first, so its views are released before a new
     * ad registers them.
     */
    public final void loadNativeAd(Context context) {
        try {
            if (this.nativeAd != null) {
                this.nativeAd.unregisterView();
                this.nativeAd.destroy();
            }
            this.nativeAd = this.nativeAdsManager.nextNativeAd();
            // An ad without a call to action is swapped once for the next one, and the loop below
            // retries only nulls. That makes at most six nextNativeAd calls, two before the loop
            // and four in it, after which a null counts as a Facebook failure.
            if (this.nativeAd == null || !this.nativeAd.hasCallToAction()) {
                this.nativeAd = this.nativeAdsManager.nextNativeAd();
            }
            // ask the manager a few more times before giving up
            int tryNumber = 0;
            while (this.nativeAd == null && tryNumber < 4) {
                tryNumber++;
                this.nativeAd = this.nativeAdsManager.nextNativeAd();
            }
            if (this.nativeAd == null) {
                onFbLoadError();
                return;
            }
            bindNativeAd(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The advertiser name is shown as the title. Two MediaViews are made: the one in the icon
     * container is passed as the icon view and the other fills the media area. Only the CTA button
     * is listed as clickable, with contentLayout as the registered container.
     */
    public final void bindNativeAd(Context context) {
        try {
            if (this.nativeAd == null) {
                onFbLoadError();
                return;
            }
            this.iconContainer.removeAllViews();
            this.adChoiceContainer.removeAllViews();
            // Index 0 puts the options badge first in its container.
            this.adChoiceContainer.addView(new AdOptionsView(context, this.nativeAd, null), 0);
            this.titleText.setText(this.nativeAd.getAdvertiserName());
            this.ctaButton.setText(this.nativeAd.getAdCallToAction());
            final ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(this.ctaButton);
            if (this.bodyText != null) {
                this.bodyText.setText(this.nativeAd.getAdBodyText());
            }
            MediaView nativeMediaView = new MediaView(context);
            MediaView mediaMediaView = new MediaView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.iconContainer.addView(nativeMediaView, params);
            if (this.mediaContainer != null) {
                // Repeats the 16:9 sizing from initView, so a width of 720 gives 720/16*9 = 405.
                this.mediaContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (this.screenWidth / 16) * 9));
                this.mediaContainer.requestLayout();
                this.mediaContainer.removeAllViews();
                this.mediaContainer.addView(mediaMediaView, params);
            }
            this.nativeAd.registerViewForInteraction(this.contentLayout, mediaMediaView, nativeMediaView, clickableViews);
            showAdAnimated();
        } catch (Exception e) {
            hideRootView();
            onFbLoadError();
            e.printStackTrace();
        }
    }

    /**
     * Common Facebook failure path: it marks Facebook as failed, hides the card, then tries AdMob
     * if AdMob has not failed yet and otherwise starts the in-house loader.
     */
    public final void onFbLoadError() {
        Log.i("HOME_ADS", "FB_onFbLoadError: ");
        this.fbLoadFailed = true;
        hideRootView();
        if (!this.admobFailed) {
            loadAdMob();
        } else {
            loadAdManager();
        }
    }


    /**
     * Every call builds a new loader and replaces adManager. It is set up for the "home" placement
     * with a FixedDelayAdFetcher given 3 and a periodic fetch every 3 minutes, and its results go
     * to an AdContentListener bound to this view.
     */
    public final void loadAdManager() {
        this.adManager = LanviTecLoader.create(this.appContext);
        this.adManager.setEnabled(true);
        this.adManager.setPlacement("home");
        this.adManager.setFetcherType("fixed_delay");
        this.adManager.addFixedDelayFetcher(new FixedDelayAdFetcher(this.appContext, 3));
        this.adManager.addPeriodicFetcher(new PeriodicAdFetcher(this.appContext, 3L, TimeUnit.MINUTES));
        this.adManager.setListener(new AdContentListener(this));
        this.adManager.load();
    }

    /**
     * Returns the first non-empty of banner, portrait banner and landscape banner, and the
     * landscape value is returned as-is even when empty. AdContentListener loads this value as the
     * banner image URL.
     */
    public static String resolveAdTitle(CampaignData ad) {
        String adTitle = ad.getBanner();
        if (TextUtils.isEmpty(adTitle)) {
            adTitle = ad.getBannerPortrait();
        }
        if (TextUtils.isEmpty(adTitle)) {
            return ad.getBannerLandscape();
        }
        return adTitle;
    }

    public static LinearLayout getIconContainer(MaterialAdView adView) {
        return adView.iconContainer;
    }

    public static LinearLayout getAdChoiceContainer(MaterialAdView adView) {
        return adView.adChoiceContainer;
    }

    /**
     * rootView is null when the layout lookup in initView failed, hence the check.
     */
    public void hideRootView() {
        if (rootView != null) rootView.setVisibility(GONE);
    }

    /**
     * Makes the card visible and shakes the CTA with the rich_ad_shake animation, looked up by
     * name. The AdMob, Facebook and in-house paths each call this after binding.
     */
    public void showAdAnimated() {
        if (rootView != null) rootView.setVisibility(VISIBLE);
        Animation animHorizontalShake = AnimationUtils.loadAnimation(getContext(), getAnimResId("rich_ad_shake"));
        if (ctaButton != null) ctaButton.startAnimation(animHorizontalShake);
    }

    public final int getAnimResId(String variableName) {
        return getResources().getIdentifier(variableName, "anim", getContext().getPackageName());
    }

    /**
     * The static accessors from here on let the anonymous AdMob callbacks and AdContentListener
     * reach this view's fields.
     */
    public static int getAdFlag(MaterialAdView adView) {
        return adView.adFlag;
    }

    public static AdLoader getAdLoader(MaterialAdView adView) {
        return adView.adLoader;
    }

    public static Button getCtaButton(MaterialAdView adView) {
        return adView.ctaButton;
    }

    public static Context getAppContext(MaterialAdView adView) {
        return adView.appContext;
    }

    public static RelativeLayout getContentLayout(MaterialAdView adView) {
        return adView.contentLayout;
    }

    /**
     * Both Facebook callback styles route their errors here.
     */
    public static void handleFbError(MaterialAdView materialAdView) {
        materialAdView.onFbLoadError();
    }

    /**
     * AdContentListener uses this to get the banner image URL for a campaign.
     */
    public static String getAdTitle(CampaignData ad) {
        return resolveAdTitle(ad);
    }

    /**
     * Null until loadAdManager has run, and replaced with a new loader on each call to it.
     */
    public static LanviTecLoader getAdManager(MaterialAdView adView) {
        return adView.adManager;
    }

    /**
     * Called from AdMob's failure callback to try Facebook.
     */
    public static void loadAdsFor(MaterialAdView adView) {
        adView.loadAds();
    }

    /**
     * Called from AdMob's failure callback once Facebook has already failed.
     */
    public static void startAdManagerFallback(MaterialAdView adView) {
        adView.loadAdManager();
    }

    public static LinearLayout getMediaContainer(MaterialAdView adView) {
        return adView.mediaContainer;
    }

    /**
     * The root that AdMob empties and rebuilds and that hideRootView and showAdAnimated toggle.
     */
    public static LinearLayout getRootContainer(MaterialAdView adView) {
        return adView.rootView;
    }

    public static TextView getTitleView(MaterialAdView adView) {
        return adView.titleText;
    }

    public static TextView getBodyView(MaterialAdView adView) {
        return adView.bodyText;
    }


}
