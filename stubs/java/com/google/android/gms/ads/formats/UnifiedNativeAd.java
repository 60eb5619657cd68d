/* Stand-in for the Google Mobile Ads legacy API (com.google.android.gms.ads), an ad service that is not rebuilt here: native and banner loads report no fill through onAdFailedToLoad, interstitials and rewarded videos load, and show() reports opened, (rewarded,) closed. */
package com.google.android.gms.ads.formats;

/** A loaded native ad; the stand-in never loads one. */
public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract void destroy();
}
