/* Stand-in for the Google Mobile Ads legacy API (com.google.android.gms.ads), an ad service that is not rebuilt here: the full-screen activity an interstitial shows in, a plain "Ad" page that closes on a tap and then reports the ad closed. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AdActivity extends Activity {
    static InterstitialAd showing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText("Ad");
        page.setTextSize(32);
        page.setGravity(Gravity.CENTER);
        page.setTextColor(Color.WHITE);
        page.setBackgroundColor(Color.DKGRAY);
        page.setOnClickListener(view -> finish());
        setContentView(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && showing != null) {
            InterstitialAd closed = showing;
            showing = null;
            closed.onClosed();
        }
    }
}
