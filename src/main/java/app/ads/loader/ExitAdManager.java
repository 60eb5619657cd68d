/*
 * Builds and shows a bottom-anchored exit dialog holding one native ad, taken from the Facebook
 * native ads manager, an AdMob unified native ad or a cross-promo campaign from a LanviTecLoader
 * scheduler, with the network chosen by a stored priority value. All state is static: loads leave
 * their result in fbNativeAd, unifiedAd or pendingAd, and showExitAd later inflates the layout,
 * binds the shared view fields and fills them from whichever ad is present. Failures chain: a
 * Facebook error tries AdMob unless AdMob already failed, an AdMob error tries Facebook unless
 * Facebook already fell back, and the remaining case starts the scheduler. The ad area stays
 * hidden until a source has been bound into it.
 */
package app.ads.loader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.constants.AdConstants;
import lanvitec.cache.AdError2;
import lanvitec.cache.AdUtils;
import lanvitec.cache.LanviTecLoader;
import lanvitec.cache.FixedDelayAdFetcher;
import lanvitec.cache.PeriodicAdFetcher;
import app.campaign.model.CampaignData;
import app.cynedor.ConfigManager;
import app.cynedor.ConfigPrefs;

import com.squareup.picasso.Picasso;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ExitAdManager {

    /**
     * Log tag for this class; the AdMob and scheduler listeners log under their own literal tag
     * instead.
     */
    public static String TAG = "ExitAppAds";
    /**
     * Read once by the static initializer; supplies the network priority as well as the ad unit
     * ids and enable flags for both networks.
     */
    public static ConfigPrefs config;
    /**
     * Pixel width recorded by showExitAd before binding so the 16:9 media height can be computed;
     * it is 0 until the first showExitAd.
     */
    public static int screenWidth;

    /**
     * Either the manager returned by FbAdsLoader or a one-ad manager built in loadFbAdsManager;
     * fetchFbNativeAd pulls ads from whichever is stored here.
     */
    public static NativeAdsManager fbAdsManager;
    /**
     * Current Facebook ad; it is unregistered and destroyed before being replaced in
     * fetchFbNativeAd.
     */
    public static NativeAd fbNativeAd;

    /**
     * Last AdMob ad handed to the load listener; it is only stored and gets drawn at the next
     * bindNativeViews.
     */
    public static UnifiedNativeAd unifiedAd;
    public static AdLoader adLoader;
    /**
     * Set once Facebook has fallen back; an AdMob failure that sees it true starts the scheduler
     * instead of retrying Facebook. Nothing in this class resets it.
     */
    public static boolean fallbackRequested = false;
    /**
     * Set once AdMob has failed; a Facebook failure that sees it true starts the scheduler instead
     * of retrying AdMob. Nothing in this class resets it.
     */
    public static boolean adFailed = false;
    /**
     * Cross-promo campaign from the scheduler; bindNativeViews uses it only when neither network
     * ad is present.
     */
    public static CampaignData pendingAd;
    public static LanviTecLoader scheduler;
    /**
     * Dialog content and the views found in it; all are null until showExitAd runs and are
     * overwritten on every inflation, so the inflate methods always target the most recently bound
     * view.
     */
    public static View exView;
    public static LinearLayout adChoiceLayout, iconLayout, mediaLayout, rootLayout;
    public static TextView titleText, bodyText;
    public static Button ctaButton;
    public static RelativeLayout contentLayout;

    static {
        // Runs once at class load, so every later read in this class goes through this same prefs
        // object.
        config = ConfigManager.getInstance().getNode1Prefs();
    }

    /**
     * Starts a background load from the network chosen by the stored priority: NO_NET hides the
     * area and loads nothing, both AdMob values go to loadAdMob, and every other value, unknown
     * ones included, goes to Facebook. The priority is compared with enum ordinals, so reordering
     * AdConstants.AdNetwork changes what a stored number means.
     */
    public static void loadAdExit(Context context) {
        int netAds = config.getInt(AdConstants.KEY_NET_PRIORITY, AdConstants.DEFAULT_NET_PRIORITY);
        if (netAds == AdConstants.AdNetwork.NO_NET.ordinal()) {
            hideRootLayout();
            return;
        }
        if (netAds == AdConstants.AdNetwork.GAD_NET.ordinal() || netAds == AdConstants.AdNetwork.GAD_NO_INTERSTITIAL.ordinal())
            loadAdMob(context);
        else {
            loadFbAdsManager(context);
        }
    }

    /**
     * Shows the dialog only on an Activity that is neither finishing nor destroyed; any other
     * context returns silently. Inflation, binding and display share one try, so a missing
     * resource aborts with a stack trace and no dialog.
     */
    public static void showExitAd(final Context context) {
        if (!(context instanceof Activity)) return;
        try {
            if (((Activity) context).isFinishing()) return;
            if (((Activity) context).isDestroyed()) return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        final Activity activity = (Activity) context;
        String pkg = context.getPackageName();
        try {
            // Width must be stored before bindNativeViews sizes the media area from it; e.g. 1080
            // px gives 1080 / 16 * 9 = 67 * 9 = 603 px, as integer division truncates first.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            final Dialog dialog = new Dialog(context);
            // The layout is found by name at runtime; getIdentifier returns 0 when it is absent,
            // and inflating id 0 throws into the catch.
            exView = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("ex_ad_exit_view", "layout", pkg), null, false);

            // Must follow the exView assignment because the ad views are looked up inside it; this
            // call also picks the source, Facebook first, then AdMob, then the pending campaign.
            bindNativeViews(context, exView);

            // Quitting finishes the activity and then ends the whole process with System.exit, not
            // just the dialog.
            View quitView = exView.findViewById(context.getResources().getIdentifier("tv_quit", "id", pkg));
            quitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    activity.finish();
                    System.exit(0);
                }
            });

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null)
                dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // The no-title feature has to be requested before setContentView; since the dialog is
            // not cancelable, only the quit view and the back-key listener can close it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(exView);
            dialog.setCancelable(false);
            dialog.create();
            dialog.show();
            // Reacts only to the ACTION_DOWN of Back, so the matching ACTION_UP cannot exit a
            // second time; other keys return false for default handling.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        arg0.dismiss();
                        activity.finish();
                        System.exit(0);
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            // Applied after show(), making the window span the full width and sit at the bottom of
            // the screen.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

            // The content slides up, and when that ends the CTA button shakes; getCtaButton is
            // read at that moment, so it reflects the latest bind.
            Animation showAnim = AnimationUtils.loadAnimation(context, resolveAnimId(context, "rich_ad_slide_up"));
            showAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation animShake = AnimationUtils.loadAnimation(context, getAnimId(context, "rich_ad_shake"));
                    if (getCtaButton() != null)
                        getCtaButton().startAnimation(animShake);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            if (exView != null) {
                exView.startAnimation(showAnim);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the CTA button from the most recent bindNativeViews, or null before any bind.
     */
    public static Button getCtaButton() {
        return ctaButton;
    }

    /**
     * Delegates to resolveAnimId, which returns 0 when no animation has that name.
     */
    public static int getAnimId(Context context, String mAnimation) {
        return resolveAnimId(context, mAnimation);
    }

    //<editor-fold desc="AdView FB & ADMOB">
    //==============================================================================================
    public static boolean hasAdToShow() {
        // True when the priority is not NO_NET and any of the three sources holds a reference; it
        // does not check whether a campaign is active, so inflateCustomAd may still hide the area.
        int netAds = config.getInt(AdConstants.KEY_NET_PRIORITY, AdConstants.DEFAULT_NET_PRIORITY);
        Log.d(TAG, "netPriority: " + netAds);
        if (netAds == AdConstants.AdNetwork.NO_NET.ordinal())
            return false;
        return null != unifiedAd || null != fbNativeAd || pendingAd != null;
    }

    /**
     * Finds the ad views by resource name, stores them in the static fields, gives the media area
     * a 16:9 height and fills the views from the first available source. Any exception, including
     * a missing view, hides the area.
     */
    public static void bindNativeViews(Context context, View adLayout) {
        try {
            adChoiceLayout = adLayout.findViewById(resolveIdRes(context, "native_adchoice_view"));
            iconLayout = adLayout.findViewById(resolveIdRes(context, "native_ad_icon"));
            mediaLayout = adLayout.findViewById(resolveIdRes(context, "native_layout_media"));

            titleText = adLayout.findViewById(resolveIdRes(context, "native_ad_title"));
            bodyText = adLayout.findViewById(resolveIdRes(context, "native_ad_body"));
            ctaButton = adLayout.findViewById(resolveIdRes(context, "native_cta"));

            contentLayout = adLayout.findViewById(resolveIdRes(context, "layout_content_ad"));
            rootLayout = adLayout.findViewById(resolveIdRes(context, "root_ad_view"));
            // media area keeps a 16:9 ratio of the screen width
            mediaLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 16 * 9));
            mediaLayout.requestLayout();

            // Hidden up front; each inflate path calls showRootLayout only after its views are
            // filled, so a failed bind leaves nothing visible.
            rootLayout.setVisibility(View.GONE);

            // Priority is Facebook, then AdMob, then campaign; a null pendingAd reaches
            // inflateCustomAd, which hides the area.
            if (fbNativeAd != null) {
                inflateFbAd(context);
            } else if (unifiedAd != null) {
                inflateUnifiedAd(context, unifiedAd);
            } else {
                inflateCustomAd(context, pendingAd);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            rootLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Null-guarded because load callbacks can arrive before any dialog view has been bound.
     */
    public static void showRootLayout() {
        if (rootLayout != null) {
            rootLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void hideRootLayout() {
        if (rootLayout != null) {
            rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Records that Facebook fell back and hides the area, then tries AdMob if it has not failed
     * yet, otherwise starts the cross-promo scheduler. Reached from load errors, an empty ads
     * manager and exceptions while binding a Facebook ad.
     */
    public static void onFbLoadError(Context context) {
        Log.i(TAG, "FB_onFbLoadError: ");
        fallbackRequested = true;
        hideRootLayout();
        if (!adFailed) {
            loadAdMob(context);
        } else {
            setupScheduler(context);
        }
    }

    /**
     * Resolves a view id by name in the app's own package; the result is 0 when no such id exists.
     */
    public static int resolveIdRes(Context context, String mId) {
        int id = context.getResources().getIdentifier(mId, "id", context.getPackageName());
        return id;
    }

    /**
     * Same lookup for animation resources; 0 when the name is absent.
     */
    public static int resolveAnimId(Context context, String mId) {
        return context.getResources().getIdentifier(mId, "anim", context.getPackageName());
    }

    /**
     * Used by the click handler to reuse the loader that delivered the clicked ad.
     */
    public static AdLoader getAdLoader() {
        return adLoader;
    }

    /**
     * Alias used by both Facebook listeners so every Facebook failure follows the same fallback
     * path.
     */
    public static void onFbAdFailed(Context context) {
        onFbLoadError(context);
    }

    //</editor-fold>

    //<editor-fold desc="AdView FB">
    //==============================================================================================
    public static void loadFbAds(Context context) {
        // Alias used by the AdMob failure path to try Facebook.
        loadFbAdsManager(context);
    }

    /**
     * Called when a manager finishes loading; only stores an ad, which is drawn at the next bind.
     */
    public static void onFbAdsLoaded(Context context) {
        fetchFbNativeAd(context);
    }

    /**
     * Destroys the previous ad first so its registered views are released. A null ad, or one
     * without a call to action, is replaced once by the next ad even if that one lacks it too; a
     * still-null result gets up to four more pulls, six at most in all. All null runs the Facebook
     * error path.
     */
    public static void fetchFbNativeAd(Context context) {
        Log.i(TAG, "FB_getNativeFbAds: ");
        try {
            if (fbNativeAd != null) {
                fbNativeAd.unregisterView();
                fbNativeAd.destroy();
            }
            fbNativeAd = fbAdsManager.nextNativeAd();

            if (fbNativeAd == null || !fbNativeAd.hasCallToAction()) {
                fbNativeAd = fbAdsManager.nextNativeAd();
            }

            int countFb = 0;
            while (fbNativeAd == null && countFb < 4) {
                countFb++;
                fbNativeAd = fbAdsManager.nextNativeAd();
            }

            if (fbNativeAd == null) {
                onFbLoadError(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the bound views from fbNativeAd: AdOptionsView in the choice slot, advertiser name as
     * title, body text, and two Facebook MediaViews, one in the icon slot and one in the 16:9
     * media slot. Any exception hides the area and falls back to AdMob or the scheduler.
     */
    public static void inflateFbAd(Context context) {
        try {
            if (fbNativeAd == null) {
                onFbLoadError(context);
                return;
            }
            Log.i(TAG, "FB_inflateFBNative2View: ");
            // Slots are cleared first so repeated binds do not stack old views.
            iconLayout.removeAllViews();
            adChoiceLayout.removeAllViews();
            adChoiceLayout.addView(new AdOptionsView(context, fbNativeAd, null), 0);
            titleText.setText(fbNativeAd.getAdvertiserName());
            ctaButton.setText(fbNativeAd.getAdCallToAction());

            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(ctaButton);

            if (null != bodyText) {
                bodyText.setText(fbNativeAd.getAdBodyText());
            }
            com.facebook.ads.MediaView fbAdsMediaView = new com.facebook.ads.MediaView(context);
            com.facebook.ads.MediaView fbAdsCoverMediaView = new com.facebook.ads.MediaView(context);
            iconLayout.addView(fbAdsCoverMediaView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            if (null != mediaLayout) {
                mediaLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 16 * 9));
                mediaLayout.requestLayout();
                mediaLayout.removeAllViews();
                mediaLayout.addView(fbAdsMediaView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }

            // contentLayout receives the interaction, the CTA button is the clickable view, the
            // first MediaView is the main media and the second is the icon.
            fbNativeAd.registerViewForInteraction(contentLayout, fbAdsMediaView, fbAdsCoverMediaView, clickableViews);
            showRootLayout();
        } catch (Exception e) {
            hideRootLayout();
            onFbLoadError(context);
            Log.d(TAG, "loi: " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * With no shared manager (state 0) and an Activity, FbAdsLoader creates one and the callback
     * fetches an ad once loading finishes; a non-Activity context in that state does nothing.
     * Otherwise the shared manager is reused: loaded means fetch now; still loading with an
     * Activity means a separate one-ad manager is built here; any other case takes the error path.
     */
    public static void loadFbAdsManager(final Context context) {
        Log.i(TAG, "FB_loadAdB: ");

        if (FbAdsLoader.getInstance().getLoadState() == 0) {
            Log.i(TAG, "FB_loadAdB1: ");
            if (context instanceof Activity) {
                final Activity activity = (Activity) context;
                fbAdsManager = FbAdsLoader.getInstance().loadFbAdsManager(activity, new FbAdsLoader.LoadCallback() {
                    @Override
                    public void onLoaded() {
                        onFbAdsLoaded(activity);
                    }

                    @Override
                    public void onError() {
                        onFbAdFailed(context);
                    }
                });
            }
        } else {
            Log.i(TAG, "FB_loadAdB2: ");
            fbAdsManager = FbAdsLoader.getInstance().loadFbAdsManager(context, null);

            if (fbAdsManager != null) {
                if (fbAdsManager.isLoaded()) {
                    fetchFbNativeAd(context);
                } else {
                    if (FbAdsLoader.getInstance().isLoading() && context instanceof Activity) {
                        final Activity activity = (Activity) context;
                        // Mirrors FbAdsLoader: a disabled flag is an error, an empty id falls back
                        // to the default, and a still-empty id is an error.
                        String fbAdsKey = "";
                        if (null != config) {
                            fbAdsKey = config.getDecryptedString(AdConstants.KEY_FB_NATIVE_ID);
                            if (!config.getBoolean(AdConstants.KEY_FB_NATIVE_ENABLED, true)) {
                                onFbLoadError(context);
                                return;
                            }
                        }
                        if (TextUtils.isEmpty(fbAdsKey)) {
                            fbAdsKey = AdConstants.DEFAULT_FB_NATIVE_ID;
                        }
                        if (TextUtils.isEmpty(fbAdsKey)) {
                            onFbLoadError(context);
                            return;
                        }
                        // Requests one ad instead of the loader's eight and replaces this class's
                        // reference, so fetchFbNativeAd pulls from it; the loader's own shared
                        // manager is left untouched.
                        fbAdsManager = new NativeAdsManager(activity, fbAdsKey, 1);
                        fbAdsManager.setListener(new NativeAdsManager.Listener() {
                            @Override
                            public void onAdsLoaded() {
                                onFbAdsLoaded(context);
                            }

                            @Override
                            public void onAdError(AdError adError) {
                                onFbAdFailed(context);
                            }
                        });
                        fbAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
                    } else {
                        onFbLoadError(context);
                    }
                }
            } else {
                onFbLoadError(context);
            }
        }

    }

    //</editor-fold>

    //<editor-fold desc="AdView ADMOB">
    //==============================================================================================
    public static void loadAdMob(final Context context) {
        // Builds a fresh AdLoader for the configured native unit, or the default id when empty,
        // and requests one ad. With the enable flag off nothing loads and no fallback runs.
        String adsId = "";
        if (null != config) {
            adsId = config.getDecryptedString(AdConstants.KEY_ADMOB_NATIVE_ID);
            if (!config.getBoolean(AdConstants.KEY_ADMOB_NATIVE_ENABLED, true)) return;
        }

        if (TextUtils.isEmpty(adsId)) {
            adsId = AdConstants.DEFAULT_ADMOB_NATIVE_ID;
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, adsId);
        adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Only stores the ad; it appears at the next bindNativeViews, not in an
                        // already shown dialog.
                        setUnifiedAd(unifiedNativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        // A click logs an analytics event and has the same loader request a fresh
                        // ad, which replaces unifiedAd when it arrives.
                        FirebaseAnalytics.getInstance(context).logEvent(AdConstants.EVENT_NATIVE_AD_CLICK, null);
                        getAdLoader().loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.i("VIDEOSLIDESOWGOLD", "onAdFailedToLoad: " + errorCode);
                        try {
                            hideRootLayout();
                            // Marks AdMob as failed before choosing: Facebook is tried unless it
                            // already fell back, otherwise the scheduler starts.
                            adFailed = true;
                            if (!fallbackRequested)
                                loadFbAds(context);
                            else
                                startScheduler(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onAdLoaded() {
                        try {
                            Log.i("VIDEOSLIDESOWGOLD", "onAdLoaded: ");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Alias used by the AdMob failure path.
     */
    public static void startScheduler(Context context) {
        setupScheduler(context);
    }

    /**
     * Creates and wires the cross-promo scheduler. A loaded campaign is stored
     * as the pending ad and the ad root view is shown.
     */
    public static void setupScheduler(final Context context) {
        // Every call creates a new scheduler and replaces the static reference, so getScheduler
        // and the click handler use the latest one.
        scheduler = LanviTecLoader.create(context);
        scheduler.setEnabled(true);
        scheduler.setPlacement("home");
        scheduler.setFetcherType("fixed_delay");
        scheduler.addFixedDelayFetcher(new FixedDelayAdFetcher(context, 3));
        scheduler.addPeriodicFetcher(new PeriodicAdFetcher(context, 3L, TimeUnit.MINUTES));
        scheduler.setListener(
                new LanviTecLoader.Listener() {
                    @Override
                    public void onAdLoaded(CampaignData ads) {
                        getScheduler().trackSuccess();
                        // The campaign is stored and, when the exit view has been inflated, bound
                        // into it by inflateCustomAd, which also shows the area.
                        storePendingAd(ads);
                        if (rootLayout != null) {
                            showCustomAd(context, ads);
                        }
                        Log.i("VIDEOSLIDESOWGOLD", "onAdLoaded: cross");
                    }

                    // Counts the failure and hides the area, but an earlier pendingAd is kept and
                    // can still be shown by a later bind.
                    @Override
                    public void onAdError(AdError2 error) {
                        Log.i("VIDEOSLIDESOWGOLD", "onAdFailedToLoad: " + error.getMessage());
                        getScheduler().trackError();
                        hideRootLayout();
                    }

                    // Stores the campaign in the static pendingAd so a later bindNativeViews can
                    // use it.
                    public final void storePendingAd(CampaignData ads) {
                        setPendingAd(ads);
                    }
                }
        );
        scheduler.load();
    }

    /**
     * Wires headline, body, CTA, media and icon views into a new UnifiedNativeAdView so the SDK
     * tracks them. There is no try here, so a missing view throws back to bindNativeViews, which
     * hides the area.
     */
    public static void inflateUnifiedAd(Context context, UnifiedNativeAd unifiedAd) {
        mediaLayout.removeAllViews();
        iconLayout.removeAllViews();
        adChoiceLayout.removeAllViews();
        // rootLayout is emptied and later receives the new ad view as its only child.
        rootLayout.removeAllViews();

        titleText.setText(unifiedAd.getHeadline());
        bodyText.setText(unifiedAd.getBody());
        ctaButton.setText(unifiedAd.getCallToAction());

        UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
        adView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        MediaView mediaView = new MediaView(context);
        mediaLayout.addView(mediaView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        ImageView iconImageView = new ImageView(context);
        iconLayout.addView(iconImageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        com.google.android.gms.ads.formats.NativeAd.Image icon = unifiedAd.getIcon();
        // The icon slot is hidden when the ad has no icon drawable, so no empty space shows.
        if (icon != null && icon.getDrawable() != null) {
            iconImageView.setImageDrawable(icon.getDrawable());
            iconLayout.setVisibility(View.VISIBLE);
        } else {
            iconLayout.setVisibility(View.GONE);
        }

        adView.setHeadlineView(titleText);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(ctaButton);
        adView.setBodyView(bodyText);
        adView.setIconView(iconImageView);

        // Called after every asset view is assigned, so the ad is attached with its views in
        // place.
        adView.setNativeAd(unifiedAd);
        // A view may have only one parent, so contentLayout is detached from its current one
        // before being added to the ad view; otherwise addView throws.
        ViewGroup viewGroup = (ViewGroup) contentLayout.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(contentLayout);
        }
        adView.addView(contentLayout);
        rootLayout.addView(adView);

        showRootLayout();
    }

    /**
     * Returns the assigned value; also used as the scheduler's storage hook.
     */
    public static CampaignData setPendingAd(CampaignData data) {
        return pendingAd = data;
    }

    /**
     * Returns the assigned value; called from the AdMob load listener.
     */
    public static UnifiedNativeAd setUnifiedAd(UnifiedNativeAd nativeAd) {
        return unifiedAd = nativeAd;
    }

    /**
     * Returns the first non-empty of banner, portrait and landscape; e.g. an empty banner and a
     * set portrait gives the portrait URL. When all three are empty the landscape value is
     * returned and loadImage skips it.
     */
    public static String pickBannerUrl(CampaignData ad) {
        String image = ad.getBanner();
        if (TextUtils.isEmpty(image)) {
            image = ad.getBannerPortrait();
        }
        if (TextUtils.isEmpty(image)) {
            image = ad.getBannerLandscape();
        }
        return image;
    }

    /**
     * A null or empty URL leaves the view blank; otherwise Picasso loads the image asynchronously
     * into it.
     */
    public static void loadImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        Picasso.get().load(url).into(imageView);
    }

    /**
     * A null or inactive campaign hides the area. Otherwise the banner fills the media slot
     * center-cropped, the icon fills its slot, the texts come from the store listing under
     * "default", and both contentLayout and the CTA open the store through AdClickListener.
     */
    public static void inflateCustomAd(Context context, CampaignData ad) {
        if (ad == null || !ad.isActive()) {
            hideRootLayout();
            return;
        }

        mediaLayout.removeAllViews();
        iconLayout.removeAllViews();

        ImageView bannerImageView = new ImageView(context);
        bannerImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mediaLayout.addView(bannerImageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        ImageView iconImageView = new ImageView(context);
        iconLayout.addView(iconImageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        loadImage(pickBannerUrl(ad), bannerImageView);
        loadImage(ad.getIcon(), iconImageView);

        titleText.setText(ad.getStoreListing().get("default").getTitle());
        bodyText.setText(ad.getStoreListing().get("default").getDescription());
        ctaButton.setText(ad.getStoreListing().get("default").getCallToAction());

        // Each view gets its own listener holding this campaign, so later changes to pendingAd do
        // not change what a click opens.
        contentLayout.setOnClickListener(new AdClickListener(context, ad));
        ctaButton.setOnClickListener(new AdClickListener(context, ad));
        showRootLayout();
    }

    //</editor-fold>

    //<editor-fold desc="AdView ClickListener">
    //==============================================================================================
    public static class AdClickListener implements View.OnClickListener {
        /**
         * Campaign captured at bind time, separate from the static pendingAd.
         */
        public CampaignData pendingAd;
        public Context context;

        public AdClickListener(Context context, CampaignData promoAd) {
            this.pendingAd = promoAd;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            if (pendingAd != null) {
                getScheduler().trackClick();
                AdUtils.openStore(context, pendingAd);
                if (getScheduler() != null) {
                    showCustomAd(context, getScheduler().getAd());
                }
            }
        }
    }

    /**
     * Null until setupScheduler has run.
     */
    public static LanviTecLoader getScheduler() {
        return scheduler;
    }

    /**
     * Inflates the given cross-promo ad into the exit view.
     */
    public static void showCustomAd(Context context, CampaignData pendingAd) {
        inflateCustomAd(context, pendingAd);
    }

    //</editor-fold>
}
