package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor;

import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import app.ads.AdManager;
import app.cynedor.ConfigManager;

/**
 * Rule for tests that boot the application: Android creates the manifest's providers at start
 * (Robolectric only on first use), and the statics that each start sets are dropped after a test.
 */
public class FreshApp extends ExternalResource {
    @Override
    protected void before() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Override
    protected void after() {
        AdManager.adCounter = 0;
        AdManager.fbInterstitial = null;
        AdManager.admobInterstitial1 = AdManager.admobInterstitial2 = AdManager.admobInterstitial3 = null;
        ConfigManager.instance = null;
    }
}
