package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.rules.ExternalResource;

/**
 * Class rule: the replacement server runs while the test class runs.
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
    }

    /** Runs the main looper for the given time, giving background threads a moment each step. */
    public static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }
}
