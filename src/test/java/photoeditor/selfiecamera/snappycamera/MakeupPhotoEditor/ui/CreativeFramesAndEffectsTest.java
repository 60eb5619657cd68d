/*
 * Opens MakeupEditorCreativeActivity three times, each with a cached cropped.png as data and a
 * different FileUtils.IntentType name as an extra. In each mode the test taps through the lists to
 * the sticker dialog, picks its first picture and waits until the result has a drawable. FreshApp
 * resets statics per test and LocalServer runs for the class. The results arrive asynchronously,
 * which is why waitFor polls.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editor.dialog.StickerDialog;
import app.util.FileUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.FreshApp;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;
import server.LocalServer;

/** Overlays, themed frames and picture-in-picture frames are picked in the sticker dialog. */
@RunWith(RobolectricTestRunner.class)
public class CreativeFramesAndEffectsTest {

    @Rule
    public final FreshApp app = new FreshApp();

    @ClassRule
    public static final LocalServer local = new LocalServer();

    /**
     * The mode travels as its enum name under the FileUtils.mimeTypeText key, and the data URI
     * points at cropped.png in the cache directory.
     */
    private static MakeupEditorCreativeActivity open(FileUtils.IntentType mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeupEditorCreativeActivity.class)
                .setData(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped.png")))
                .putExtra(FileUtils.mimeTypeText, mode.name());
        MakeupEditorCreativeActivity activity = Robolectric.buildActivity(MakeupEditorCreativeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(MakeupEditorCreativeActivity activity, int listId, int position) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first picture of the sticker dialog. */
    private static void pickFirst(MakeupEditorCreativeActivity activity) {
        // The sticker dialog is found under fragment tag "tag1". populateItems builds the grid's
        // item views from its adapter, so performItemClick has a child at position 0.
        StickerDialog dialog = (StickerDialog) activity.getSupportFragmentManager().findFragmentByTag("tag1");
        GridView grid = dialog.getView().findViewById(R.id.grid_sticker);
        shadowOf(grid).populateItems();
        shadowOf(grid).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of idling and a 20 ms sleep, about ten seconds; the final
        // assertion fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean shows(ImageView view) {
        // A missing view counts as not yet shown instead of throwing, because the view may be
        // created only after the pick is applied.
        return view != null && view.getDrawable() != null;
    }

    @Test
    public void anOverlayAThemedFrameAndAPictureInPictureFrame() throws Exception {
        // Tools > Effects: the overlay covers the canvas
        MakeupEditorCreativeActivity normal = open(FileUtils.IntentType.INTENT_NORMAL);
        // The positions are fixed indexes into the lists: group 3 and then level-1 item 4 in
        // normal mode.
        tap(normal, R.id.hlist_groups, 3);
        tap(normal, R.id.hlist_level1, 4);
        pickFirst(normal);
        StickerView canvas = normal.findViewById(R.id.sticker_view);
        // The overlay is looked up inside the sticker view by the tag "effect".
        waitFor(() -> shows((ImageView) canvas.findViewWithTag("effect")));

        // the baby theme: Frames > Display frames the picture
        MakeupEditorCreativeActivity baby = open(FileUtils.IntentType.INTENT_FRAME_BABY);
        // In the baby theme the frame is level-1 item 0 of group 1, and the result appears in
        // effectImageView rather than in a tagged view.
        tap(baby, R.id.hlist_groups, 1);
        tap(baby, R.id.hlist_level1, 0);
        pickFirst(baby);
        waitFor(() -> shows(baby.effectImageView));

        // picture-in-picture: a frame with its mask
        MakeupEditorCreativeActivity pip = open(FileUtils.IntentType.INTENT_PIP_FRAME);
        // In picture-in-picture mode the dialog opens straight from group 1, with no level-1 tap.
        tap(pip, R.id.hlist_groups, 1);
        pickFirst(pip);
        waitFor(() -> shows(pip.effectImageView));
        // Besides the frame image, the mask layout must be present in the view tree.
        assertNotNull(pip.findViewById(R.id.mask_layout));
    }
}
