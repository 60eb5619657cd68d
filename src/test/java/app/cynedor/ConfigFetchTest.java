/*
 * Tests the config fetch against a LocalServer class rule. The first fetch fills ConfigManager's
 * cache and per-section prefs, later fetches within the validity window come from the cache, and a
 * refused request is retried on RxJava's computation scheduler before it fails. waitFor polls up
 * to 500 times, idling the main looper and sleeping 20 ms each round (about 10 s), and fails if
 * the condition still does not hold.
 */
package app.cynedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.constants.AdConstants;

import com.androidnetworking.error.ANError;
import com.dalrezo.richads.networking.basesdk.app.MainApp;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;
import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {
    @ClassRule
    public static final LocalServer local = new LocalServer();

    @After
    public void reset() {
        // Removes the TestScheduler hook so later tests get the real computation scheduler.
        RxJavaPlugins.reset();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static class Result implements ConfigFetchCallback {
        JSONObject data;
        Throwable error;
        int code;

        public void onFetchStart() {
        }

        public void onFetchSuccess(JSONObject data) {
            this.data = data;
        }

        public void onFetchFailed(Throwable error, int code) {
            this.error = error;
            this.code = code;
        }
    }

    @Test
    public void theAppFetchesTheConfigSavesEachSectionAndServesTheCacheFor12Hours() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConfigPrefs node1 = ConfigManager.getInstance().getNode1Prefs();
        ConfigCache cache = ConfigManager.getInstance().cache;
        // ConfigManager starts fetching on its own; the test only waits for the cache to fill.
        waitFor(() -> !cache.isCacheEmpty());

        assertEquals(AdConstants.AdNetwork.FB_NET.ordinal(), node1.getInt(AdConstants.AD_NETWORK_KEY, -1));
        assertEquals("fb-native-shared", node1.getDecryptedString(AdConstants.KEY_FB_NATIVE_ID));
        assertEquals("admob-native-slot-1", node1.getDecryptedString(AdConstants.AD_UNIT_KEY_1));
        // The node2 section is saved to its own SharedPreferences file.
        assertEquals("INTERSTITIAL", app.getSharedPreferences("app.cynedor.node2", 0).getString("extra_ad_splash_type", ""));
        assertFalse(ConfigManager.isConfigStale());
        // hit_valid_time is an absolute expiry in milliseconds; the time left must fall between 11
        // and 12 hours, allowing for the time spent before this line.
        long validFor = cache.prefs.getLong("hit_valid_time", 0) - System.currentTimeMillis();
        assertTrue(validFor > TimeUnit.HOURS.toMillis(11) && validFor <= TimeUnit.HOURS.toMillis(12));

        // Within the 12 hours the next fetch answers from the cache without the server.
        local.server.stop();
        try {
            Result result = new Result();
            ConfigManager.getInstance().fetchConfig(result);
            waitFor(() -> result.data != null);
            assertEquals(1, result.data.getJSONObject("node0").getInt("config_version"));
        } finally {
            local.server = ReplacementServer.start();
        }
    }

    @Test
    public void aRefusedRequestIsRetriedThreeTimesTenSecondsApartThenFails() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler delay now runs on the TestScheduler, so retry waits pass
        // only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ConfigRequest request = new ConfigRequest();
        request.setPackageName("photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor");
        request.setAppId("c2hvcnQ"); // five bytes: no AES key, so the server refuses it
        request.setVersionName("1.0");
        request.setVersionCode(1);
        Result result = new Result();
        new CyneDorFetcher(null).fetch(request, result);

        // Each round lets the pending attempt run, checks there is no error yet unless this is the
        // fourth round, then advances 10 s to release the next retry; one attempt plus three
        // retries gives four rounds.
        for (int retry = 0; retry < 4 && result.error == null; retry++) {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(result.error == null || retry == 3);
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
        }
        waitFor(() -> result.error != null);
        assertTrue(result.error instanceof ANError);
        // The refusal surfaces as an ANError carrying HTTP code 400.
        assertEquals(400, result.code);
    }
}
