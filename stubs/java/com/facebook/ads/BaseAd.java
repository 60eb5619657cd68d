/* Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that is not rebuilt here: native and banner loads report no fill through the error callback, interstitials load and show() reports displayed, then dismissed. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What the stand-in ads share: the placement, and answers posted to the main thread as the SDK does. */
abstract class BaseAd implements Ad {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final String placementId;

    BaseAd(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void destroy() {
    }
}
