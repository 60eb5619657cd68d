/*
 * Drives the album screen in two modes, chosen by a boolean extra keyed by
 * FileUtils.mimeTypeVideo: false lists the user's saved files, true lists wallpapers. Saved files
 * are written into FileUtils.getAlbumDir(), which is emptied before and after each test. Clicking
 * a grid item starts the viewer for a result. The test builds that viewer from the captured
 * intent, uses its share, delete or wallpaper buttons, and passes the result back to the album by
 * hand.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;



import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.FreshApp;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.util.FileUtils;
import server.LocalServer;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

@RunWith(RobolectricTestRunner.class)
public class MakeupEditorAlbumActivityTest {
    @Rule
    public final FreshApp app = new FreshApp();

    @ClassRule
    public static final LocalServer server = new LocalServer();

    /**
     * Writes three bytes, not a real image; only the file's presence, name and modification time
     * matter to the list.
     */
    private File savePhoto(String name, long modified) throws Exception {
        File file = new File(FileUtils.getAlbumDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        // The modification time sets the list order; 200000 ms sorts before 100000 ms when the
        // newest comes first.
        file.setLastModified(modified);
        return file;
    }

    @Before
    public void emptyAlbum() {
        clearAlbum();
    }

    @After
    public void tearDown() {
        clearAlbum();
    }

    /**
     * Deletes each entry of the album directory, so that files from one test never reach another.
     */
    public void clearAlbum() {
        for (File file : FileUtils.getAlbumDir().listFiles()) {
            file.delete();
        }
    }

    private MakeupEditorAlbumActivity openMyWorks() {
        Intent intent = new Intent().putExtra(FileUtils.mimeTypeVideo, false);
        return Robolectric.buildActivity(MakeupEditorAlbumActivity.class, intent).setup().get();
    }

    @Test
    public void myWorksListsNewestFirstAndTheViewerDeletesOne() throws Exception {
        File older = savePhoto("photo_a.png", 100_000L);
        File newer = savePhoto("photo_b.png", 200_000L);
        MakeupEditorAlbumActivity album = openMyWorks();
        GridView grid = album.findViewById(R.id.grid_album);
        // Newest first: photo_b, with the later time, is item 0, so position 1 is the older
        // photo_a.
        assertEquals(newer.getAbsolutePath(), grid.getAdapter().getItem(0));
        assertEquals(2, grid.getAdapter().getCount());

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent viewIntent = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(1, viewIntent.getIntExtra("EXTRA_POSITION", -1));
        // Robolectric only records the started intent, so the viewer is built from it here.
        MakeupEditorViewModeActivity viewer = Robolectric.buildActivity(MakeupEditorViewModeActivity.class, viewIntent).setup().get();
        // An app that takes shared images is installed.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png");
        // Registers a resolver for image/png sends, so the share button has a target app to
        // resolve.
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "some.sharer";
        sharer.activityInfo.name = "some.sharer.Share";
        shadowOf(viewer.getPackageManager()).addResolveInfoForIntent(send, sharer);
        viewer.findViewById(R.id.btn_share_photo).performClick();
        // The started intent wraps the send intent under EXTRA_INTENT, as a chooser does.
        Intent shared = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's "<package>.provider" authority, not a plain
        // file path.
        assertEquals(viewer.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("photo_a.png"));

        viewer.findViewById(R.id.btn_delete_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = viewer.getSupportFragmentManager().findFragmentByTag("delete");
        // Only the OK button in the "delete" dialog fragment removes the file.
        dialog.getView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        // The result is delivered to the album by hand; the grid then drops to one item.
        shadowOf(album).receiveResult(viewIntent, Activity.RESULT_OK, null);
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void emptyAlbumShowsTheEmptyState() {
        MakeupEditorAlbumActivity album = openMyWorks();
        assertEquals(View.VISIBLE, album.findViewById(R.id.tv_show_no_video).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.grid_album).getVisibility());
    }

    @Test
    public void wallpapersComeFromTheServerAndOneIsSet() throws Exception {
        MakeupEditorAlbumActivity album = Robolectric.buildActivity(MakeupEditorAlbumActivity.class,
                new Intent().putExtra(FileUtils.mimeTypeVideo, true)).setup().get();
        GridView grid = album.findViewById(R.id.grid_album);
        // This mode lists three items.
        assertEquals(3, grid.getAdapter().getCount());

        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent viewIntent = shadowOf(album).getNextStartedActivityForResult().intent;
        MakeupEditorViewModeActivity viewer = Robolectric.buildActivity(MakeupEditorViewModeActivity.class, viewIntent).setup().get();
        // In wallpaper mode, delete is hidden.
        assertEquals(View.GONE, viewer.findViewById(R.id.btn_delete_photo).getVisibility());
        viewer.findViewById(R.id.btn_wallpaper_photo).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
        // Polls up to 50 times, calling LocalServer.idle(100) on each pass, until a system
        // wallpaper bitmap is set.
        for (int i = 0; i < 50 && shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) == null; i++) {
            LocalServer.idle(100);
        }
        Bitmap wallpaper = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The chosen wallpaper is also stored as wallpaper1.png in the wallpaper directory.
        assertTrue(new File(FileUtils.getWallpaperDir(), "wallpaper1.png").exists());
        assertTrue(wallpaper.getWidth() > 0);
    }
}
