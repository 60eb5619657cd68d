/*
 * Shows one banner slot that tries AdMob, a Facebook banner and a Facebook native ad in turn,
 * depending on the stored ad network setting and on which loads fail. The constructors read the
 * "flag" attribute, measure the screen, hide the view and call chooseAdNetwork, which starts the
 * first request. The failure callbacks pass control between networks through the shared fbFailed
 * and adMobFailed flags. Whichever ad loads replaces or fills this layout's children and reveals
 * it with a shake animation on the call-to-action button.
 */
package com.dalrezo.richads.networking;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.ViewIds;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import app.resources.StringResources;
import app.ads.loader.FbAdsLoader;
import app.cynedor.ConfigManager;
import app.cynedor.ConfigPrefs;
import app.constants.AdConstants;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class FlexibleBanner extends LinearLayout {
    public LinearLayout rootAdView;
    public com.facebook.ads.AdView fbAdView;
    public AdView adMobView;
    /**
     * Holds the native ad currently shown, and is destroyed before the next one replaces it.
     */
    public NativeAd nativeAd;
    public NativeAdsManager adsManager;

    public RelativeLayout contentLayout;

    public LinearLayout iconContainer;
    public LinearLayout mediaLayout;
    public LinearLayout adChoiceView;
    public TextView titleText;
    public TextView bodyText;
    public Button ctaButton;

    public String logTag = "FB_AD_VIEW";
    /**
     * Chooses the AdMob unit id in chooseAdNetwork and is appended to the click analytics event
     * name.
     */
    public int bannerFlag =1;
    public int adaptiveWidth;  // screen width in dp
    public int screenWidth;
    public String adUnitId;

    public boolean isLoaded;
    public ConfigPrefs configStore;
    /**
     * Set true when an AdMob load fails, even though the name mentions Facebook.
     */
    public boolean fbFailed=false;
    /**
     * Set true when a Facebook banner or native load fails, even though the name mentions AdMob.
     */
    public boolean adMobFailed=false;

    public FlexibleBanner(Context context) {
        super(context);
        // The config store must be set before initAdSize, because chooseAdNetwork reads the
        // network choice from it.
        configStore = ConfigManager.getInstance().getNode1Prefs();
        initAdSize();
    }

    public FlexibleBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        configStore = ConfigManager.getInstance().getNode1Prefs();
        setAttributes(attrs);
        initAdSize();
    }

    public FlexibleBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configStore = ConfigManager.getInstance().getNode1Prefs();
        setAttributes(attrs);
        initAdSize();
    }




    /**
     * Looks up an animation resource by name in the app package; Resources.getIdentifier returns 0
     * when no such resource exists.
     */
    public final int getAnimationId(String name) {
        return this.getResources().getIdentifier(name,"anim", this.getContext().getPackageName());
    }

    public final void showNextNativeAd(Context context) {
        try {
            if (nativeAd != null) {
                nativeAd.unregisterView();
                nativeAd.destroy();

            }
            // Takes ads from the manager's queue; if nothing usable arrives, the manager is asked
            // up to six times in total: once, once more when the ad is null or lacks a call to
            // action, then up to four times while still null.
            nativeAd = adsManager.nextNativeAd();

            if (nativeAd == null || !nativeAd.hasCallToAction()) {
                nativeAd = adsManager.nextNativeAd();
            }
            //đảm bảo có quảng cáo :))
            int i = 0;
            while (nativeAd == null && i < 4) {
                i++;
                nativeAd = adsManager.nextNativeAd();
            }

            // Running out of ads counts as a Facebook failure, which may start AdMob.
            if (nativeAd == null) {
                onFbLoadError();
                return;
            }

            populateNativeAd(context);


        } catch ( Exception e) {
            // Exceptions here are only printed, so the view stays in whatever visibility state it
            // had.
            e.printStackTrace();
        }
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the empty banner takes no layout space.
        this.setVisibility(GONE);
    }

    public final void populateNativeAd(Context context) {
        try {
            // The views used below exist only after bindViewsAndLoad has inflated the native
            // layout; a missing view throws and is handled as a load failure by the catch below.
            if (nativeAd == null) {
                onFbLoadError();
                return;
            }

            // Both containers are cleared first so that repeated calls do not stack old media and
            // ad-choice views.
            iconContainer.removeAllViews();

            adChoiceView.removeAllViews();
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, null);
            adChoiceView.addView(adOptionsView, 0);

            titleText.setText(nativeAd.getAdvertiserName());
            ctaButton.setText(nativeAd.getAdCallToAction());

            // Only the call-to-action button is registered as clickable, not the title or the
            // body.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(ctaButton);

            if (bodyText != null){
                bodyText.setText(nativeAd.getAdBodyText());
            }

            MediaView mediaView = new MediaView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            iconContainer.addView(mediaView,params);

            // The whole content layout is registered with the media view, so the SDK tracks
            // impressions on it.
            nativeAd.registerViewForInteraction(contentLayout, mediaView, clickableViews);

            //set visible
            this.showWithAnimation();

        } catch (Exception e){
            onFbLoadError();
            Log.d(this.logTag,"loi: "+e.getMessage());
            e.printStackTrace();
        }

    }


    public void initAdSize() {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) this.getContext().getSystemService(Activity.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // For example, 1080 pixels at density 2.75 gives 1080/2.75 = 392.7, which is truncated
            // to 392 dp.
            float density = displayMetrics.density;
            screenWidth = displayMetrics.widthPixels;
            adaptiveWidth = (int) (screenWidth/density);
            // The view stays hidden until an ad successfully loads and showWithAnimation runs.
            this.hide();
            // Any exception in network selection, such as a null config store, is caught below and
            // only printed.
            this.chooseAdNetwork();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * The banner height is computed by AdMob from the dp width for the current orientation.
     */
    private AdSize getAdSize() {
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.getContext(), adaptiveWidth);
    }


    //LOAD ADMOB
    public final void loadAdMob(String adUnitId) {
        // A new AdView is created on each call, replacing the field.
        adMobView = new AdView(this.getContext());
        adMobView.setAdSize(this.getAdSize());
        adMobView.setAdUnitId(adUnitId);

        adMobView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                // For example, a flag of 2 logs the constant event name followed by "2".
                firebaseAnalytics.logEvent(AdConstants.AD_CLICK_EVENT + bannerFlag,null);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                super.onAdFailedToLoad(errorCode);
                // Marks AdMob as failed; if no Facebook attempt has failed yet, the native
                // Facebook ad is tried next, otherwise the view stays hidden.
                fbFailed = true;
                hide();


                if (!adMobFailed) {
                    bindViewsAndLoad();
                } else {
                    hide();
                }


            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                try {
                    isLoaded = true;

                    if (adMobView != null) {
                        // Removes any inflated native layout or previous banner so that only the
                        // AdMob view remains.
                        removeAllViews();
                        adMobView.setLayoutParams(new LayoutParams(
                                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                                ));
                        adMobView.requestLayout();
                        addView(adMobView);
                        //set visible
                        showWithAnimation();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

        if (!adMobView.isLoading() && this.getContext() != null) {
            AdRequest adRequest =
                    new AdRequest.Builder().build();
            adMobView.loadAd(adRequest);

        }

    }
    //END ADMOB

    //LOAD NATIVE FB, + BANNER FB
    public final void loadFbAds() {
        Log.i(logTag, "FB_loadAdB: ");
        // Load state 0 takes the shared loader's callback path, which only runs when the context
        // is an Activity; otherwise nothing is requested here.
        if (FbAdsLoader.getInstance().getLoadState() == 0) {
            if (this.getContext() instanceof Activity) {
                Activity activity = (Activity) this.getContext();

                adsManager = FbAdsLoader.getInstance().loadFbAdsManager(activity, new FbAdsLoader.LoadCallback() {
                    @Override
                    public void onError() {
                        onFbLoadError();
                    }

                    @Override
                    public void onLoaded() {
                        showNextNativeAd(activity);
                    }
                });
            }
        } else {
            // Without a callback, the shared manager is checked at once: already loaded ads are
            // shown, and a missing manager counts as a failure.
            adsManager = FbAdsLoader.getInstance().loadFbAdsManager(this.getContext(),null);
            if (adsManager != null) {

                if (adsManager.isLoaded()) {
                    showNextNativeAd(this.getContext());
                } else {
                    // When the shared loader is still busy, a separate manager with its own
                    // placement is created instead of waiting.
                    if (FbAdsLoader.getInstance().isLoading() && this.getContext() instanceof Activity) {
                        Activity activity = (Activity) this.getContext();


                        //placement FB
                        String FB_PLACEMENT_ID="";
                        if (configStore != null) {
                            FB_PLACEMENT_ID = configStore.getDecryptedString(AdConstants.FB_PLACEMENT_KEY);
                            // When the fallback setting is false, the native attempt is abandoned
                            // and handled as a Facebook failure.
                            boolean isFbFallBackToBanner = configStore.getBoolean(AdConstants.FB_FALLBACK_FLAG_KEY,true);
                            if (!isFbFallBackToBanner) {
                                this.onFbLoadError();
                                return;
                            }
                        }


                        //nếu k lấy được placement FB thì sử dụng Default
                        if (TextUtils.isEmpty(FB_PLACEMENT_ID)) {
                            FB_PLACEMENT_ID = AdConstants.DEFAULT_FB_PLACEMENT_ID;
                        }


                        // If even the default placement is empty, the Facebook banner is used
                        // instead of a native ad.
                        if (TextUtils.isEmpty(FB_PLACEMENT_ID)) {
                            loadFbBanner();
                            return;
                        }

                        // Requests a single native ad; its listener routes success to
                        // showNextNativeAd and errors to onFbLoadError.
                        adsManager = new NativeAdsManager(activity, FB_PLACEMENT_ID, 1);
                        adsManager.setListener(new NativeAdsManager.Listener() {
                            @Override
                            public void onAdError(AdError adError) {
                                Log.i(logTag, "FB_onAdError: " + adError.getErrorMessage());
                                onFbLoadError();
                            }

                            @Override
                            public void onAdsLoaded() {
                                Log.i(logTag, "FB_onAdsLoaded: ");
                                showNextNativeAd(getContext());
                            }


                        });
                        // MediaCacheFlag.ALL asks the SDK to cache all media before reporting the
                        // ad as loaded.
                        adsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
                    } else {
                        onFbLoadError();
                    }
                }
            } else {
                onFbLoadError();
            }

        }


    }
    public final void bindViewsAndLoad() {
        // Inflates the native layout into this view and binds its children, which populateNativeAd
        // needs before it runs.
        LinearLayout.inflate(this.getContext(), R.layout.df_ad_fb_view,this);
        this.iconContainer = findViewById(ViewIds.native_ad_icon);
        this.titleText = findViewById(ViewIds.native_ad_title);
        this.bodyText = findViewById(ViewIds.native_ad_body);
        this.ctaButton = findViewById(ViewIds.native_cta);
        this.adChoiceView = findViewById(ViewIds.native_adchoice_view);
        this.contentLayout = findViewById(ViewIds.layout_content_ad);
        this.mediaLayout = findViewById(ViewIds.native_layout_media);
        this.rootAdView = findViewById(ViewIds.root_ad_view);
        this.loadFbAds();

    }





    public final void loadFbBanner() {
        String FB_BANNER_ID="";
        if (configStore != null) {
            FB_BANNER_ID = configStore.getDecryptedString(AdConstants.ADS_KEY);
            // The banner setting is read only when a config store exists; when it is off, the view
            // simply stays hidden with no fallback.
            boolean isBannerAdsOn = configStore.getBoolean(AdConstants.ADS_ENABLED_KEY,true);
            if (!isBannerAdsOn) {
                this.hide();
                return;
            }
        }

        // An empty stored id falls back to the built-in default banner id.
        if (TextUtils.isEmpty(FB_BANNER_ID)) {
            FB_BANNER_ID = AdConstants.DEFAULT_FB_BANNER_ID;
        }

        // The banner is a fixed 90-dp-high Facebook size, unlike the adaptive AdMob size.
        fbAdView = new com.facebook.ads.AdView(this.getContext(), FB_BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_90);
        // Create a AdListener
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Example: if the banner fails first, adMobFailed becomes true and fbFailed is
                // still false, so AdMob loads; if AdMob then fails, it sees adMobFailed set and
                // stays hidden.
                adMobFailed = true;
                if (!fbFailed) {
                    loadAdMob(adUnitId);
                }else {
                    bindViewsAndLoad();
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {

                try {
                    isLoaded = true;

                    if (fbAdView != null) {
                        // Clears previous children so that the banner is the only content.
                        removeAllViews();
                        fbAdView.setLayoutParams(new LayoutParams(
                                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                        ));
                        fbAdView.requestLayout();
                        addView(fbAdView);
                        //set visible
                        showWithAnimation();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = fbAdView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();


        fbAdView.loadAd(loadAdConfig);
    }

    /**
     * Common failure path for native and banner Facebook loads: it hides the view and tries AdMob
     * only if AdMob has not already failed.
     */
    public final void onFbLoadError() {
        Log.d(logTag,"onFbLoadError :");
        this.hide();
        adMobFailed=true;
        if(!fbFailed){
            loadAdMob(adUnitId);
        }

    }
    //END FACEBOOK


    //GET ATTRIBUTES
    public void setAttributes(AttributeSet attrs) {
        // Reads an integer "flag" attribute from the app namespace, defaulting to 1 when it is
        // absent.
        bannerFlag = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "flag", 1);

    }

    // LẤY ADUNITID TỪ BANNERFLAG VÀ CHỌN NETWORK
    public void chooseAdNetwork() {
        // Starts with the exit unit id, which is kept for any flag outside 1 to 5.
        this.adUnitId = this.getResources().getString(StringResources.rect_banner_ad_unit_id_exit);
        switch (this.bannerFlag) {
            case 5:
                this.adUnitId = this.getResources().getString(StringResources.rect_banner_ad_unit_id_1);
                break;
            case 4:
                this.adUnitId = this.getResources().getString(StringResources.banner_ad_unit_id_gallery);
                break;
            case 1:
                this.adUnitId = this.getResources().getString(StringResources.banner_ad_unit_id_frames);
                break;
            case 2:
                this.adUnitId = getResources().getString(StringResources.large_banner_ad_unit_id_sticker);
                break;
            case 3:
                this.adUnitId = getResources().getString(StringResources.large_banner_ad_unit_id_quality);
                break;
        }

        //lấy from config để chạy theo pref của toool
        int adNetwork = configStore.getInt(AdConstants.AD_NETWORK_KEY, AdConstants.DEFAULT_AD_NETWORK);
        // The stored value is compared with enum ordinals, so it must match the AdNetwork
        // declaration order; any value that is not "no network" or one of the two AdMob choices
        // goes to the Facebook banner.
        if (adNetwork == AdConstants.AdNetwork.NO_NET.ordinal()) {
            hide();
        } else if (adNetwork == AdConstants.AdNetwork.GAD_NET.ordinal() || adNetwork == AdConstants.AdNetwork.GAD_NO_INTERSTITIAL.ordinal()) {
            loadAdMob(adUnitId);
        } else {
            loadFbBanner();
        }
    }


    public void showWithAnimation() {
        this.setVisibility(VISIBLE);
        // The animation resource is looked up by name at runtime rather than through a generated
        // id.
        Animation shake = AnimationUtils.loadAnimation(this.getContext(), this.getAnimationId("rich_ad_shake"));
        // The button exists only after the native layout has been inflated, so AdMob and Facebook
        // banners are shown without animation.
        if (ctaButton != null){
            ctaButton.startAnimation(shake);
        }

    }
}
