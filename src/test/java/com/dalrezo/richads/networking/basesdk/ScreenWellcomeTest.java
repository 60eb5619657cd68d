package com.dalrezo.richads.networking.basesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.constants.AdConstants;
import app.cynedor.ConfigManager;

import com.dalrezo.richads.networking.basesdk.app.MainApp;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;

import static server.LocalServer.idle;

@RunWith(RobolectricTestRunner.class)
public class ScreenWellcomeTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @After
    public void reset() {
        ConfigManager.instance = null;
    }

    /** The activity started by its class name; the permission request's intent names none. */
    static String startedClass(ScreenWellcome screen) {
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null) {
                return started.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void aFirstStartAsksConsentThenStoragePingsTheServerAndOpensTheMainMenu() throws Exception {
        ScreenWellcome screen = Robolectric.buildActivity(ScreenWellcome.class).setup().get();
        idle(3500);
        assertEquals(View.VISIBLE, screen.policyView.getVisibility());
        assertTrue(screen.<android.widget.TextView>findViewById(screen.getIdResourceId("richads_text_policy"))
                .getText().toString().contains("Privacy Policy"));

        screen.findViewByName("richads_view_start").performClick();
        assertTrue(MainApp.getPrefs().getBoolean("agree_policy_pref", false));
        assertEquals(View.VISIBLE, screen.permissionView.getVisibility());
        assertEquals(null, startedClass(screen));

        screen.findViewByName("tv_per_allow").performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(2000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});

        assertEquals("photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorSplashActivity", startedClass(screen));
        assertTrue(screen.isFinishing());
        for (int i = 0; i < 100 && !MainApp.isOnlineChecked(); i++) {
            idle(50);
        }
        assertTrue(MainApp.getPrefs().getBoolean(AdConstants.IS_ONLINE_PARAM, false));
    }

    @Test
    public void aDenialShowsThePanelAgainAndDenyClosesWithoutTheMainMenu() throws Exception {
        ScreenWellcome screen = Robolectric.buildActivity(ScreenWellcome.class).setup().get();
        idle(3500);
        screen.findViewByName("richads_view_start").performClick();
        screen.findViewByName("tv_per_allow").performClick();
        screen.onRequestPermissionsResult(2000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals(View.VISIBLE, screen.permissionView.getVisibility());

        screen.findViewByName("tv_per_deny").performClick();
        assertTrue(screen.isFinishing());
        assertEquals(null, startedClass(screen));
    }

    @Test
    public void anAgreedUserWithStorageGoesOnToTheMainMenuAfterTheLogo() throws Exception {
        MainApp.getPrefs().edit().putBoolean("agree_policy_pref", true).commit();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScreenWellcome screen = Robolectric.buildActivity(ScreenWellcome.class).setup().get();
        idle(500);
        assertEquals(null, startedClass(screen));
        idle(1000);
        assertEquals("photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorSplashActivity", startedClass(screen));
    }
}
