package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.cynedor.ConfigManager;

import java.time.Duration;

import org.junit.rules.ExternalResource;

/**
 * Class rule: the replacement server runs while the test class runs. Each test boots the
 * application anew, so the remote config client is dropped after it.
 */
public class LocalServer extends ExternalResource {
    public ReplacementServer server;

    @Override
    protected void before() throws Throwable {
        server = ReplacementServer.start();
    }

    @Override
    protected void after() {
        server.stop();
        ConfigManager.instance = null;
    }

    /** Runs the main looper for the given time, giving background threads a moment each step. */
    public static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }
}
