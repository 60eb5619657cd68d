/*
 * Checks that the multi-image picker respects its selection limit and returns picks in tap order.
 * A stub provider registered under the media store authority serves three empty files as the
 * device's images. The picker opens with a camera cell and a limit of two, and the grid is tapped
 * three times. Done must then return RESULT_OK with only the two accepted paths.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.multislection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.FreshApp;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

@RunWith(RobolectricTestRunner.class)
public class MultiImageSelectorActivityTest {
    /**
     * A fresh application for each test.
     */
    @Rule
    public final FreshApp app = new FreshApp();

    /** The device's image store: the three files made in setUp, newest first. */
    public static class Images extends ContentProvider {
        /**
         * Static so both setUp and the provider instance the framework creates see it; it is
         * cleared in setUp because it survives between tests.
         */
        static final ArrayList<String> paths = new ArrayList<>();
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row holds only the path, so the picker's query must ask for exactly one column,
            // or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) cursor.addRow(new Object[] {path});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // Under MediaStore.AUTHORITY, so the picker's image query reaches this stub.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        Images.paths.clear();
        // The provider ignores the requested sort order, so the picker gets c, b, a in this
        // insertion order.
        for (String name : Arrays.asList("c.jpg", "b.jpg", "a.jpg")) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            file.createNewFile();
            Images.paths.add(file.getAbsolutePath());
        }
    }

    private void tap(GridView grid, int position) {
        // Builds the cell for position through the adapter and fires the item click with an id
        // equal to the position.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void collagePicksUpToTheLimitAndReturnsThem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class)
                .putExtra("show_camera", true).putExtra("max_select_count", 2).putExtra("select_count_mode", 1);
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
        // Runs work posted to the main thread during setup before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) picker.getSupportFragmentManager().getFragments().get(0).getView();
        Button done = picker.findViewById(R.id.commit);
        // Done is disabled while nothing is picked.
        assertFalse(done.isEnabled());

        // With the camera cell at position 0, position 1 is paths[0] and position 3 is paths[2];
        // the tap on position 2 (paths[1]) comes when the limit of 2 is already reached, so it is
        // not added.
        tap(grid, 1);
        tap(grid, 3);
        tap(grid, 2);
        assertEquals("Done(2/2)", done.getText().toString());
        done.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result keeps tap order: c.jpg, then a.jpg.
        assertEquals(Arrays.asList(Images.paths.get(0), Images.paths.get(2)),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
    }
}
