/* Stand-in for the Google Mobile Ads legacy API (com.google.android.gms.ads), an ad service that is not rebuilt here: native and banner loads report no fill through onAdFailedToLoad, interstitials and rewarded videos load, and show() reports opened, (rewarded,) closed. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }
}
