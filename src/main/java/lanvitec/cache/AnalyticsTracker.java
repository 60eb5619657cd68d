/*
 * Sends Firebase Analytics events whose names are built from the placement given at construction,
 * one event each for click, error and success.
 */
package lanvitec.cache;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {
    public FirebaseAnalytics analytics;
    public String placement;

    public AnalyticsTracker(Context context, String placement){
        analytics = FirebaseAnalytics.getInstance(context);
        this.placement = placement;
    }

    public void logEvent(String event){
        // A null bundle logs the event with no parameters.
        logEventWithParams(event , null);
    }

    public void logEventWithParams(String event, Bundle bundle){
        analytics.logEvent(event, bundle);
    }

    public void logClick() {
        // For placement "home" this logs "cp_nt_home_click".
        String eventName = String.format("cp_nt_%s_click", placement);
        logEvent(eventName);
    }

    public void logError(){
        String errorName = String.format("cp_nt_%s_error", placement);
        logEvent(errorName);
    }

    public void logSuccess(){
        String successName = String.format("cp_nt_%s_success", placement);
        logEvent(successName);
    }
}
