/* Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that is not rebuilt here: native and banner loads report no fill through the error callback, interstitials load and show() reports displayed, then dismissed. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        AdListener listener = ((AdViewLoadConfigBuilder) config).listener;
        BaseAd.MAIN.post(() -> {
            if (listener != null) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public void destroy() {
    }

    public interface AdViewLoadConfig {
    }

    public class AdViewLoadConfigBuilder implements AdViewLoadConfig {
        AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
