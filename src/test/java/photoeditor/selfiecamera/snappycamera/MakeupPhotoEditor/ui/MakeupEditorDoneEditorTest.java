/*
 * Exercises the finished-photo screen against a real PNG in the album folder. Setup writes a 40 x
 * 30 opaque green bitmap, opens the main menu activity, then launches the done screen with the
 * file's path in the EXTRA_URL extra and drains the main looper. Each test clicks buttons and
 * checks what follows: the intents the screen started, the bitmap held by the shadow
 * WallpaperManager, or the views of the properties fragment. Teardown deletes the file so the next
 * test writes it afresh.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;



import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.FreshApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.util.FileUtils;
import server.LocalServer;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

@RunWith(RobolectricTestRunner.class)
public class MakeupEditorDoneEditorTest {
    @Rule
    public final FreshApp app = new FreshApp();

    private File saved;
    private MakeupEditorDoneEditor done;

    @Before
    public void openDoneScreen() throws Exception {
        // The file lives in the album directory, and the share, wallpaper, properties and editor
        // assertions all compare against this one absolute path.
        saved = new File(FileUtils.getAlbumDir(), "photo_done.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF00FF00);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The user comes here from the main menu, which has set the editors up.
        Robolectric.buildActivity(MakeupEditorSplashActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeupEditorDoneEditor.class)
                .putExtra("EXTRA_URL", saved.getAbsolutePath());
        done = Robolectric.buildActivity(MakeupEditorDoneEditor.class, intent).setup().get();
        // Runs whatever the activity posted to the paused main looper during setup, before any
        // test clicks a button.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void deleteSaved() {
        saved.delete();
    }

    @Test
    public void sharesToAnAppAndSetsTheWallpaper() throws Exception {
        done.findViewById(R.id.btn_share_whatshap).performClick();
        Intent share = shadowOf(done).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Created by Makeup Photo Editor https://play.google.com/store/apps/details?id=" + done.getPackageName()));
        // The shared stream URI's path must equal the saved file's path.
        assertEquals(saved.getAbsolutePath(), ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        done.findViewById(R.id.btn_set_product_wallpaper).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(done);
        // The wallpaper may be set after the click returns, so the loop polls the shadow's system
        // bitmap and calls LocalServer.idle(100) up to 50 times, stopping as soon as the bitmap
        // appears.
        for (int i = 0; i < 50 && shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) == null; i++) {
            LocalServer.idle(100);
        }
        Bitmap wallpaper = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // A width of 40 shows the wallpaper is the saved 40 x 30 picture at full size.
        assertEquals(40, wallpaper.getWidth());
    }

    @Test
    public void showsPropertiesAndReopensTheEditor() {
        done.findViewById(R.id.btn_view_properties).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The properties view is a fragment tagged "property", and its file_name view must show
        // only the file's name without its folder.
        TextView name = done.getSupportFragmentManager().findFragmentByTag("property").getView().findViewById(R.id.file_name);
        assertEquals("photo_done.png", name.getText().toString());

        done.findViewById(R.id.btn_editor_product).performClick();
        Intent edit = shadowOf(done).getNextStartedActivity();
        assertEquals(MakeupEditorActivity.class.getName(), edit.getComponent().getClassName());
        // Reopening the editor uses makeup mode, with the saved file as the intent's data URI.
        assertEquals("PH_MAKEUP", edit.getStringExtra("CoMode"));
        assertEquals(saved.getAbsolutePath(), edit.getData().getPath());
    }
}
