/* Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that is not rebuilt here: native and banner loads report no fill through the error callback, interstitials load and show() reports displayed, then dismissed. */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
