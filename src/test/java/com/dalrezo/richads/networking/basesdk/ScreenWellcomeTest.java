/*
 * Drives the ScreenWellcome start screen while the LocalServer class rule runs for the whole
 * class. Each test first waits until ConfigManager's cache holds a config. The first test covers a
 * first start: the logo delay, policy consent, a storage request (first an empty result, then a
 * grant during a pause), the interstitial splash ad and the main menu. The second test follows a
 * denial to the app settings page and then a close. The third test starts with consent and
 * permission already stored. MainApp's preferences and the "app.cynedor.node2" section carry state
 * between the screen and the assertions.
 */
package com.dalrezo.richads.networking.basesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.LocalServer.idle;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.constants.AdConstants;
import app.cynedor.ConfigManager;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.google.android.gms.ads.AdActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ScreenWellcomeTest {
    /**
     * Class name of the main menu activity the screen is expected to start when it is done.
     */
    static final String MAIN_MENU = "photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorSplashActivity";

    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Before
    public void waitForTheRemoteConfig() throws Exception {
        // Polls up to 50 times at 100 ms, about five seconds; after that the test runs on
        // regardless and its assertions decide.
        for (int i = 0; i < 50 && ConfigManager.getInstance().cache.isCacheEmpty(); i++) {
            idle(100);
        }
    }

    /** The activity started by its class name; the permission request's intent names none. */
    static String startedClass(android.app.Activity screen) {
        // Consumes queued intents until one has a component, so each call also discards what it
        // returns and anything before it; null means the queue ran out.
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null) {
                return started.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void aFirstStartAsksConsentAndStorageShowsTheSplashAdThenOpensTheMainMenu() throws Exception {
        ActivityController<ScreenWellcome> controller = Robolectric.buildActivity(ScreenWellcome.class).setup();
        ScreenWellcome screen = controller.get();
        // 3.5 s of idle time covers the logo delay before the policy panel shows.
        idle(3500);
        assertEquals(View.VISIBLE, screen.policyView.getVisibility());
        assertTrue(((TextView) screen.findViewByName("richads_text_policy")).getText().toString().contains("Privacy Policy"));

        screen.findViewByName("richads_view_start").performClick();
        // Tapping start records consent under agree_policy_pref and moves to the permission panel
        // without starting any activity.
        assertTrue(MainApp.getPrefs().getBoolean("agree_policy_pref", false));
        assertEquals(View.VISIBLE, screen.permissionView.getVisibility());
        assertEquals(null, startedClass(screen));

        // an interrupted request brings no result, and the panel asks again
        screen.findViewByName("tv_per_allow").performClick();
        // 2000 is the request code the screen answers to; empty arrays model an interrupted
        // request, and the panel must stay up.
        screen.onRequestPermissionsResult(2000, new String[0], new int[0]);
        assertEquals(View.VISIBLE, screen.permissionView.getVisibility());

        // the system dialog pauses the screen; the result comes just before it resumes
        screen.findViewByName("tv_per_allow").performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Pausing before the result and resuming after it follows the order in which the system
        // delivers a result around its dialog; the grant code 0 is PERMISSION_GRANTED.
        controller.pause();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(2000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        controller.resume();
        idle(100);

        // The config asks for an interstitial splash ad: it shows, and closing it leads on.
        assertEquals(AdActivity.class.getName(), startedClass(screen));
        // The screen is stopped while the ad activity is built, and tapping the ad's first content
        // child must finish the ad. Restarting and resuming then returns to the screen, which
        // opens the main menu and finishes.
        controller.pause().stop();
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(ad.isFinishing());
        controller.restart().resume();
        assertEquals(MAIN_MENU, startedClass(screen));
        assertTrue(screen.isFinishing());
        // The online check ends after the main menu starts, so this waits up to 100 × 50 ms for
        // MainApp to report it before the stored result is read.
        for (int i = 0; i < 100 && !MainApp.isOnlineChecked(); i++) {
            idle(50);
        }
        assertTrue(MainApp.getPrefs().getBoolean(AdConstants.IS_ONLINE_PARAM, false));
    }

    @Test
    public void afterADenialAllowOpensTheAppSettingsAndDenyClosesWithoutTheMainMenu() throws Exception {
        ActivityController<ScreenWellcome> controller = Robolectric.buildActivity(ScreenWellcome.class).setup();
        ScreenWellcome screen = controller.get();
        idle(3500);
        screen.findViewByName("richads_view_start").performClick();
        screen.findViewByName("tv_per_allow").performClick();
        // -1 is PERMISSION_DENIED; after it the panel stays up and its allow button reads
        // Settings.
        screen.onRequestPermissionsResult(2000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals(View.VISIBLE, screen.permissionView.getVisibility());
        assertEquals("Settings", ((TextView) screen.findViewByName("tv_per_allow")).getText().toString());

        // Intents queued earlier are cleared, so the next one read is the settings intent.
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewByName("tv_per_allow").performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The package: data URI names this app, so the details page that opens is the app's own.
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());

        screen.findViewByName("tv_per_deny").performClick();
        assertTrue(screen.isFinishing());
        // Deny finishes the screen with no explicit activity started, so the main menu never
        // opens.
        assertEquals(null, startedClass(screen));
    }

    @Test
    public void anAgreedUserWithNoNativeFillGoesOnToTheMainMenuAfterTheLogo() throws Exception {
        // A NATIVE splash type stored before start, together with stored consent and a granted
        // permission, skips both panels.
        RuntimeEnvironment.getApplication().getSharedPreferences("app.cynedor.node2", 0).edit()
                .putString("extra_ad_splash_type", "NATIVE").commit();
        MainApp.getPrefs().edit().putBoolean("agree_policy_pref", true).commit();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScreenWellcome screen = Robolectric.buildActivity(ScreenWellcome.class).setup().get();
        // Nothing has started at 0.5 s and the main menu has started by 1.5 s, so the logo delay
        // ends between the two and no native ad holds the screen back.
        idle(500);
        assertEquals(null, startedClass(screen));
        idle(1000);
        assertEquals(MAIN_MENU, startedClass(screen));
    }
}
