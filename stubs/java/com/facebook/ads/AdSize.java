/* Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that is not rebuilt here: native and banner loads report no fill through the error callback, interstitials load and show() reports displayed, then dismissed. */
package com.facebook.ads;

public enum AdSize { BANNER_HEIGHT_50, BANNER_HEIGHT_90, RECTANGLE_HEIGHT_250 }
