/* Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that is not rebuilt here: native and banner loads report no fill through the error callback, interstitials load and show() reports displayed, then dismissed. */
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase ad, ViewGroup adLayout) {
        super(context);
    }
}
