/*
 * Robolectric tests of the ad, campaign and promoted-app code, run against a LocalServer class
 * rule shared by every test in the class. setUp waits for ConfigManager's cache to fill, resets
 * the static loader and manager fields and the recorded analytics events, then builds a bare
 * Activity to host dialogs and started intents. Asynchronous loads are driven by calling idle(100)
 * repeatedly with a bound. The tests then assert on the latest dialog, the next started activity,
 * or the order of listener calls.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.LocalServer.idle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ads.loader.ExitAdManager;
import app.ads.loader.FbAdsLoader;
import app.campaign.model.CampaignData;
import app.constants.AdConstants;
import app.cynedor.ConfigManager;
import app.loadingview.LoadingDialog;
import app.makeup.editor.util.RewardAdManager;

import com.google.android.gms.ads.AdActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lanvitec.cache.LanviTecLoader;
import lib.makeup.editor.store.AppStoreUtils;
import lib.makeup.editor.store.promo.adapter.ProductAdapter;
import lib.makeup.editor.store.promo.data.ItemCache;
import lib.makeup.editor.store.promo.data.ItemsCallback;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @ClassRule
    public static final LocalServer local = new LocalServer();
    Activity activity;

    @Before
    public void setUp() throws Exception {
        // Runs up to 50 rounds while the cache is empty and does not fail on timeout, so a missing
        // config shows up in the later asserts instead.
        for (int i = 0; i < 50 && ConfigManager.getInstance().cache.isCacheEmpty(); i++) {
            idle(100);
        }
        // The ad classes keep their state in statics: start each test as a fresh process would.
        FbAdsLoader.instance = null;
        FbAdsLoader.fbAdsManager = null;
        // Both managers are pointed at the node1 prefs from the freshly filled config, undoing
        // anything an earlier test stored in the statics.
        ExitAdManager.config = ConfigManager.getInstance().getNode1Prefs();
        ExitAdManager.pendingAd = null;
        ExitAdManager.adFailed = false;
        AdManager.config = ConfigManager.getInstance().getNode1Prefs();
        // Clearing the recorded events keeps an earlier test's events out of this test's contains
        // checks.
        FirebaseAnalytics.getInstance(null).events.clear();
        // The host creates the manifest's content providers; Picasso takes its context from one.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // setup() takes the activity through create, start and resume, so dialogs can be shown on
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void withNoNetworkFillTheExitDialogShowsAHouseAdThatOpensTheStore() throws Exception {
        // Polls up to 40 times, 100 ms apart, until the exit manager has an ad to show.
        ExitAdManager.loadAdExit(activity);
        for (int i = 0; i < 40 && !ExitAdManager.hasAdToShow(); i++) {
            idle(100);
        }
        assertTrue(ExitAdManager.hasAdToShow());

        ExitAdManager.showExitAd(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title and root views are found by resource name through resolveIdRes, not by R ids.
        assertEquals("Collage Maker", ((TextView) dialog.findViewById(ExitAdManager.resolveIdRes(activity, "native_ad_title"))).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(ExitAdManager.resolveIdRes(activity, "root_ad_view")).getVisibility());

        // The call-to-action must start an ACTION_VIEW intent to a store page whose referrer
        // carries URL-encoded utm parameters; %3D is an encoded '='.
        dialog.findViewById(ExitAdManager.resolveIdRes(activity, "native_cta")).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith("https://play.google.com/store/apps/details?id=com.example.promo.collage&referrer="));
        assertTrue(store.getDataString().contains("utm_campaign%3Dcollage-spring"));
        List<String> events = FirebaseAnalytics.getInstance(activity).events;
        // Both the success and the click events must have been logged.
        assertTrue(events.toString(), events.contains("cp_nt_home_success") && events.contains("cp_nt_home_click"));
    }

    @Test
    public void theCampaignsAreCachedAnHourAndEachIsShownThreeTimesInTurn() throws Exception {
        List<String> shown = new ArrayList<>();
        LanviTecLoader.Listener listener = new LanviTecLoader.Listener() {
            public void onAdLoaded(CampaignData campaignData) {
                shown.add(campaignData.getId() + "/" + campaignData.getTag());
            }

            public void onAdError(lanvitec.cache.AdError2 error) {
                shown.add("error");
            }
        };
        // The first load reaches the server and records one campaign as id/tag.
        LanviTecLoader.create(activity).setPlacement("home").setListener(listener).load();
        for (int i = 0; i < 40 && shown.isEmpty(); i++) {
            idle(100);
        }
        // With the server stopped, the three further loads can only be answered from the cache.
        local.server.stop();
        try {
            for (int i = 0; i < 3; i++) {
                LanviTecLoader.create(activity).setPlacement("home").setListener(listener).load();
            }
        } finally {
            // The finally puts a new ReplacementServer into the shared rule so later tests still
            // have a server.
            local.server = server.ReplacementServer.start();
        }
        // Four results: the first load and two cached ones show the first campaign three times,
        // and the fourth load moves on to the next campaign.
        assertEquals("[com.example.promo.collage/home, com.example.promo.collage/home, "
                + "com.example.promo.collage/home, com.example.promo.sketch/home]", shown.toString());
    }

    @Test
    public void eachInterstitialSlotFollowsItsOwnSwitches() throws Exception {
        // Selects FB_GAD_INTERSTITIAL and turns off both slot-1 switches; commit writes
        // synchronously, so loadAdmobAds sees the new values.
        AdManager.config.prefs.edit().putInt(AdConstants.AD_NETWORK_KEY, AdConstants.AdNetwork.FB_GAD_INTERSTITIAL.ordinal())
                .putBoolean(AdConstants.ADMOB_1_ENABLED_KEY, false)
                .putBoolean(AdConstants.FB_INTERSTITIAL_1_ENABLED_KEY, false).commit();
        AdManager.loadAdmobAds(activity);
        idle(100);
        assertTrue(AdManager.isFbAdReady());

        // With both slot-1 switches off, showing slot 1 must open neither a dialog nor an
        // activity, even after the main looper runs.
        AdManager.showInterstitial1(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Slot 2 still shows, and it appears as the ads library's AdActivity.
        AdManager.showInterstitial2(activity);
        assertEquals(AdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAdLoadingDialogShowsItsSpinnerAndClosesItself() throws Exception {
        AdManager.loadAdmobAds(activity);
        idle(100);
        assertTrue(AdManager.getAdmobInterstitial3().isLoaded());

        AdManager.showAdWithDialog(activity);
        // Right after the call the LoadingDialog is not yet the latest dialog; it appears only
        // once the main looper runs.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // Robolectric runs the spinner's animation frames at once, so its one second passes here.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        // After idling, the latest dialog is the LoadingDialog, and it has already closed itself.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRewardedVideoLoadsShowsAndRewardsTheListener() throws Exception {
        List<String> calls = new ArrayList<>();
        RewardAdManager rewards = RewardAdManager.getInstance();
        // The listener is set before loadRewardAd, so onBeforeLoad is recorded first.
        rewards.init(activity.getApplicationContext());
        rewards.setListener(new RewardAdManager.RewardAdListener() {
            public void onBeforeLoad() {
                calls.add("beforeLoad");
            }

            public void onRewarded() {
                calls.add("rewarded");
            }

            public void onRewardedVideoAdClosed() {
                calls.add("closed");
            }

            public void onRewardedVideoAdFailedToLoad(int i) {
                calls.add("failed");
            }

            public void onRewardedVideoAdLoaded() {
                calls.add("loaded");
            }
        });
        rewards.loadRewardAd();
        idle(100);
        assertTrue(rewards.isAdLoaded());
        rewards.showRewardAd();
        // The expected order shows that showRewardAd rewards and then closes without any looper
        // idle in between.
        assertEquals("[beforeLoad, loaded, rewarded, closed]", calls.toString());
    }

    @Test
    public void thePromotedAppsLoadIntoTheListAndOpenTheirStorePage() throws Exception {
        List<String> result = new ArrayList<>();
        AppStoreUtils.loadItems(activity, true, new ItemsCallback() {
            public void onLoaded() {
                result.add("loaded");
            }

            public void onFailed() {
                result.add("failed");
            }
        });
        // Waits up to 40 rounds for either callback; only onLoaded is expected, with two items
        // cached.
        for (int i = 0; i < 40 && result.isEmpty(); i++) {
            idle(100);
        }
        assertEquals("[loaded]", result.toString());
        assertEquals(2, ItemCache.items.size());

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ProductAdapter adapter = new ProductAdapter(activity);
        list.setAdapter(adapter);
        adapter.setItems(ItemCache.items);
        // Measuring and laying out by hand at 480 x 800 makes the list create and bind its rows,
        // so getChildAt returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Row 1 holds the second cached item, and clicking it must open that item's own store
        // page.
        assertEquals("Photo Sketch", ((TextView) list.getChildAt(1).findViewById(R.id.store_item_title)).getText().toString());
        list.getChildAt(1).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("id=com.example.promo.sketch"));
    }
}
