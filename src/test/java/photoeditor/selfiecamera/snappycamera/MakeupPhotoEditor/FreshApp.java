package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor;

import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import app.ads.AdManager;
import app.cynedor.ConfigManager;

import lib.makeup.editor.store.promo.data.ItemCache;

/**
 * Rule for tests that boot the application: Android creates the manifest's providers at start
 * (Robolectric only on first use), and the statics that each start sets are dropped after a test.
 */
public class FreshApp extends ExternalResource {
    @Override
    protected void before() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        forgetAds();
    }

    @Override
    protected void after() {
        forgetAds();
        ConfigManager.instance = null;
    }

    /**
     * What a new app process starts with: no interstitial loaded or counted (a screen's start or
     * resume may show one), no promoted apps cached. Earlier tests in this JVM leave these set.
     */
    private static void forgetAds() {
        AdManager.adCounter = 0;
        AdManager.fbInterstitial = null;
        AdManager.admobInterstitial1 = AdManager.admobInterstitial2 = AdManager.admobInterstitial3 = null;
        ItemCache.items.clear();
    }
}
