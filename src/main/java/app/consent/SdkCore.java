package app.consent;

import android.app.Activity;

import app.cynedor.ConfigManager;

/**
 * Runs on every resume of the welcome screen: fetches the remote config again when it is
 * missing or out of date, since the ad settings come from it.
 */
public class SdkCore {
    public static void requestAds(Activity activity) {
        if (ConfigManager.isConfigStale()) {
            ConfigManager.refreshConfig();
        }
    }
}
