package app.consent;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.dalrezo.richads.networking.basesdk.app.MainApp;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

/**
 * Fills the welcome screen's policy text: the consent sentence with links to the privacy policy
 * and the terms, both served under MainApp.a().
 */
public class ConsentManager {
    public static ConsentManager instance;

    public static ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public void setupConsentText(Activity activity, TextView textView) {
        String text = activity.getString(R.string.richads_consent_text,
                MainApp.a() + "/policy.html", MainApp.a() + "/terms.html");
        textView.setText(Html.fromHtml(text));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
