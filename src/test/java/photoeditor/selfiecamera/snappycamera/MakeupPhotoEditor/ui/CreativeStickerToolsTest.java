/*
 * Runs the creative editor with native graphics on a phone-sized screen, with a LocalServer class
 * rule in place while it runs. The first test adds a smiley sticker and works each corner icon by
 * touching the sticker's corner coordinates: left-bottom for opacity, right-top for flip,
 * right-bottom for a scale drag and left-top for delete. It renders the view to a bitmap to read
 * real pixel alpha. The second test taps every tool of three groups and checks that each one lists
 * items.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import lib.makeup.base.editor.sticker.DrawableLayer;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.FreshApp;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;
import server.LocalServer;

/** Stickers come from the replacement server and are handled by their corner icons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen: the house ad over the editor leaves the canvas no room on the default one.
@Config(qualifiers = "w411dp-h891dp")
public class CreativeStickerToolsTest {

    @Rule
    public final FreshApp app = new FreshApp();

    @ClassRule
    public static final LocalServer local = new LocalServer();

    /**
     * Polls the condition up to 500 times, draining the looper and sleeping 20 ms on each pass,
     * about ten seconds at most. It then asserts the condition, so a timeout fails the test
     * instead of letting it go on.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(MakeupEditorCreativeActivity activity, int listId, int position) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the sticker view shows (drawing also places its corner icons). */
    private static Bitmap shown(StickerView view) {
        // The bitmap takes the view's current size; an unlaid view has size 0, which makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A down and an up at one point, 10 ms apart, make a tap rather than a drag; draining
     * afterwards lets posted clicks run.
     */
    private static void touch(StickerView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStickerIsAddedThenFadedFlippedScaledAndDeletedByItsIcons() throws Exception {
        MakeupEditorCreativeActivity activity = Robolectric.buildActivity(MakeupEditorCreativeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MakeupEditorCreativeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StickerView stickers = activity.findViewById(R.id.sticker_view);

        // Stickers > Smileys > the first smiley
        tap(activity, R.id.hlist_groups, 5);
        tap(activity, R.id.hlist_level1, 5);
        tap(activity, R.id.hlist_level2, 0);
        // The sticker is added asynchronously after the tap, so the test waits for it before
        // reading it.
        waitFor(() -> stickers.getCurrentSticker() != null);
        DrawableLayer sticker = stickers.getCurrentSticker();

        // the opacity icon (left-bottom) shows the slider, which fades the sticker
        float[] center = sticker.getCenter();
        assertEquals(255, Color.alpha(shown(stickers).getPixel((int) center[0], (int) center[1])));
        float[] corners = sticker.getCorners();
        touch(stickers, corners[4], corners[5]);
        assertEquals(View.VISIBLE, activity.opacitySlider.getVisibility());
        // The test expects alpha 255 − 155 = 100 at the centre, within a tolerance of 2.
        activity.opacitySlider.setValue(155);
        assertEquals(100, Color.alpha(shown(stickers).getPixel((int) center[0], (int) center[1])), 2);

        // the flip icon (right-top) mirrors it: its left-top corner moves to the right
        touch(stickers, corners[2], corners[3]);
        // A horizontal mirror swaps the left and right edges, so the new left-top x lies to the
        // right of the old one.
        assertTrue(sticker.getCorners()[0] > corners[0]);

        // the scale icon (right-bottom), dragged half as far again from the centre, makes it half as big again
        shown(stickers);
        float[] before = sticker.getCorners();
        float[] middle = sticker.getCenter();
        // The target is the centre plus 1.5 times the vector to the corner. For example, centre
        // (200, 300) and corner (260, 360) give (290, 390).
        float x = middle[0] + 1.5f * (before[6] - middle[0]);
        float y = middle[1] + 1.5f * (before[7] - middle[1]);
        long now = SystemClock.uptimeMillis();
        stickers.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, before[6], before[7], 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        float[] after = sticker.getCorners();
        // The top edge is compared within 1 px; for example, a 120 px edge should become 180 px.
        assertEquals(1.5 * Math.hypot(before[2] - before[0], before[3] - before[1]),
                Math.hypot(after[2] - after[0], after[3] - after[1]), 1);

        // the delete icon (left-top) removes it
        float[] flipped = sticker.getCorners();
        // The icons are placed again at the scaled size, so the tap lands on the delete icon at
        // the current left-top corner.
        shown(stickers);
        touch(stickers, flipped[0], flipped[1]);
        assertNull(stickers.getCurrentSticker());
    }

    @Test
    public void everyStickerStyleAndTattooToolListsItsSet() {
        MakeupEditorCreativeActivity activity = Robolectric.buildActivity(MakeupEditorCreativeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MakeupEditorCreativeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // groups Tattoo, Styles and Stickers, with 12, 9 and 21 tools
        int[][] groups = {{2, 12}, {4, 9}, {5, 21}};
        for (int[] group : groups) {
            tap(activity, R.id.hlist_groups, group[0]);
            assertEquals(group[1], activity.babyFrames.size());
            for (int tool = 0; tool < group[1]; tool++) {
                tap(activity, R.id.hlist_level1, tool);
                // The tool's name is the assertion message, so a failure names the tool with an
                // empty set.
                assertTrue(activity.babyFrames.get(tool).getName(), activity.frameItems.size() > 0);
                // Back returns the flipper to level one, so the next tool tap finds the level-one
                // row.
                activity.findViewById(R.id.btn_back_flip).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
