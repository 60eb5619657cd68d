/*
 * Covers the main menu: picking and cropping a photo into the makeup editor, opening the editor
 * from an external VIEW intent, and the double back exit with its reminder alarm and notification.
 * It also checks the launch intents of the other menu buttons, and the promo grid and native ad
 * panel fed by a replacement server. openMenu builds the activity, keeps its controller so a test
 * can destroy it later, and drains the main looper. click waits 200 ms of looper time before
 * reading the next started intent.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.loader.ExitAdManager;
import app.util.FileUtils;
import com.photoeditor.lib.crop.core.customcrop.CropActivity;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.FreshApp;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import lib.makeup.editor.store.promo.data.ItemCache;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import server.LocalServer;
import server.ReplacementServer;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.receiver.PushReceiver;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.multislection.MultiImageSelectorActivity;

@RunWith(RobolectricTestRunner.class)
public class MakeupEditorSplashActivityTest {
    @Rule
    public final FreshApp app = new FreshApp();

    private ActivityController<MakeupEditorSplashActivity> controller;

    private MakeupEditorSplashActivity openMenu(Intent intent) {
        // Stored in a field because the back-press test needs it to run onDestroy.
        controller = Robolectric.buildActivity(MakeupEditorSplashActivity.class, intent).setup();
        MakeupEditorSplashActivity menu = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private File photo() throws Exception {
        // A 60 x 40 red PNG in the app's external files folder; being wider than it is tall, it
        // makes the square crop visible.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "pick.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void makeupStudioPicksCropsAndOpensTheEditor() throws Exception {
        MakeupEditorSplashActivity menu = openMenu(new Intent());
        menu.findViewById(R.id.btn_makeup_studio).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The studio asks the picker for count mode 0, while the collage button asks for mode 1.
        assertEquals(0, pick.intent.getIntExtra("select_count_mode", -1));

        Intent picked = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo().getAbsolutePath())));
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        ShadowActivity.IntentForResult crop = shadowOf(menu).getNextStartedActivityForResult();
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        // button1 confirms the crop, and the resulting file must be 40 x 40, the 60 x 40 image cut
        // to its shorter side.
        cropper.findViewById(android.R.id.button1).performClick();
        Intent cropped = shadowOf(cropper).getResultIntent();
        Bitmap square = BitmapFactory.decodeFile(cropped.getData().getPath());
        assertEquals(40, square.getWidth());
        assertEquals(40, square.getHeight());

        // The cropped result is replayed to the menu against the crop request, and the menu must
        // then open the makeup editor on the cropped file.
        shadowOf(menu).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(MakeupEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("PH_MAKEUP", editor.getStringExtra("CoMode"));
        assertEquals(cropped.getData().getPath(), editor.getData().getPath());
    }

    @Test
    public void imageSentByAnotherAppOpensTheEditor() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(photo()));
        MakeupEditorSplashActivity menu = openMenu(view);
        Intent editor = shadowOf(menu).getNextStartedActivity();
        // A VIEW intent opens the editor straight away, in EXTERNAL mode rather than PH_MAKEUP.
        assertEquals("EXTERNAL", editor.getStringExtra("CoMode"));
    }

    @Test
    public void doubleBackExitsAndTheReminderFiresIn48Hours() throws Exception {
        MakeupEditorSplashActivity menu = openMenu(new Intent());
        // No exit ad has loaded (no ad server here); one left by an earlier test is dropped.
        ExitAdManager.pendingAd = null;
        // The first back press must not finish the menu; only the second one does.
        menu.onBackPressed();
        assertTrue(!menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        // closing the menu clears the folder of temporary pictures
        File temp = FileUtils.createTempImageFile();
        // Writing the file makes sure the temporary folder exists and is not empty when destroy
        // clears it.
        new FileOutputStream(temp).close();
        controller.destroy();
        assertTrue(!temp.getParentFile().exists());

        AlarmManager alarms = (AlarmManager) menu.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // 172800000 ms is 48 x 3600 x 1000, so the alarm must be due no earlier than 48 hours.
        assertTrue(alarm.triggerAtTime >= 172800000L);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's saved intent is delivered to the receiver by hand, and the receiver must
        // post a notification whose text is the alarm_message extra.
        new PushReceiver().onReceive(menu, fired);
        NotificationManager manager = (NotificationManager) menu.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(fired.getStringExtra("alarm_message"), shadowOf(notification).getContentText());
    }

    private Intent click(MakeupEditorSplashActivity menu, int id) {
        menu.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void theOtherButtonsOpenTheirScreens() {
        // Granted up front so the camera button starts the selfie screen directly instead of
        // requesting the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MakeupEditorSplashActivity menu = openMenu(new Intent());
        Intent works = click(menu, R.id.btn_view_gallery);
        assertEquals(MakeupEditorAlbumActivity.class.getName(), works.getComponent().getClassName());
        // The gallery and wallpaper buttons differ in a boolean extra with an empty key: false for
        // the gallery, true for the wallpaper screen.
        assertTrue(!works.getBooleanExtra("", true));
        assertTrue(click(menu, R.id.btn_start_wallpaper).getBooleanExtra("", false));
        assertEquals(MakeupEditorSelfieActivity.class.getName(), click(menu, R.id.btn_get_camera).getComponent().getClassName());
        assertEquals(MakeupEditorFramesMore.class.getName(), click(menu, R.id.btn_select_moreframe).getComponent().getClassName());
        assertEquals(1, click(menu, R.id.btn_start_collage).getIntExtra("select_count_mode", -1));
        // The share button starts an intent that wraps another in EXTRA_INTENT; the text of that
        // inner intent must begin with the hashtag prefix and end with this package's store link.
        Intent share = click(menu, R.id.makeupeditor_btn_fb_to_share).getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("#BeautyEditor:") && text.endsWith(" https://play.google.com/store/apps/details?id=" + menu.getPackageName()));
    }

    @Test
    public void promoGridShowsTheServersApps() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        try {
            // Empties the static item cache so that items left by earlier tests cannot make the
            // grid visible on their own.
            ItemCache.items.clear();
            MakeupEditorSplashActivity menu = openMenu(new Intent());
            RecyclerView promos = menu.findViewById(R.id.rv_list_ads);
            // Calls LocalServer.idle(100) up to 50 times, until the grid becomes visible.
            for (int i = 0; i < 50 && promos.getVisibility() != View.VISIBLE; i++) {
                LocalServer.idle(100);
            }
            assertEquals(View.VISIBLE, promos.getVisibility());
            assertTrue(promos.getAdapter().getItemCount() > 0);
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server running for
            // later tests.
            server.stop();
        }
    }

    @Test
    public void nativeAdPanelShowsAHouseAdWhenNoNetworkFills() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        try {
            MakeupEditorSplashActivity menu = openMenu(new Intent());
            View panel = menu.findViewById(R.id.panel_ads_native);
            TextView title = panel.findViewById(R.id.native_ad_title);
            for (int i = 0; i < 50 && title.getText().length() == 0; i++) {
                LocalServer.idle(100);
            }
            assertEquals(View.VISIBLE, panel.getVisibility());
            // With no ad network filling, the panel must show the house ad titled Collage Maker,
            // with Install as its call to action.
            assertEquals("Collage Maker", title.getText().toString());
            assertEquals("Install", ((TextView) panel.findViewById(R.id.native_cta)).getText().toString());
            assertEquals(View.VISIBLE, panel.findViewById(R.id.root_ad_view).getVisibility());
        } finally {
            server.stop();
        }
    }
}
