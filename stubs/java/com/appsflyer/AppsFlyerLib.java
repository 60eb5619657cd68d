/* Stand-in for the AppsFlyer SDK (4.x API), an attribution service that is not rebuilt here. */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void startTracking(Application application, String devKey) {
    }

    public void sendDeepLinkData(Activity activity) {
    }
}
