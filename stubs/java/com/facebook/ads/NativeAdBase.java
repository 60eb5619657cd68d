/* Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that is not rebuilt here: native and banner loads report no fill through the error callback, interstitials load and show() reports displayed, then dismissed. */
package com.facebook.ads;

import android.view.View;

import java.util.List;

/** A native ad; the stand-in never fills one, so its texts are empty. */
public abstract class NativeAdBase extends BaseAd {
    public enum MediaCacheFlag {NONE, ALL}

    NativeAdBase(String placementId) {
        super(placementId);
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdHeadline() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
