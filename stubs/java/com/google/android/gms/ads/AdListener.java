/* Stand-in for the Google Mobile Ads legacy API (com.google.android.gms.ads), an ad service that is not rebuilt here: native and banner loads report no fill through onAdFailedToLoad, interstitials and rewarded videos load, and show() reports opened, (rewarded,) closed. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
