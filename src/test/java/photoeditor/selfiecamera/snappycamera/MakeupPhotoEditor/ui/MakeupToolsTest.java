/*
 * Drives each editing tool of the makeup editor through its buttons and judges the result by
 * comparing pixels of the photo as it would be saved. start opens the editor on the synthetic face
 * photo, waits for face detection and returns a baseline. openTool, pick, slide and close then
 * walk tab, tool button, item and slider in the order a user would, and each step settles so
 * background work lands before the next one. Most tests go through appliesAndCancels: Cancel must
 * leave zero changed pixels and Done at least one. All helpers share the editor field, which only
 * start sets, so start must run first.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;

import app.makeup.editor.ViewIds;

/** Each tool from its button: an item from its bar, its slider, Cancel (undone) and Done (kept). */
public class MakeupToolsTest extends MakeupEditorTestBase {

    static final int MAKEUP = ViewIds.makeupeditor_view_mb_makeup;
    static final int BEAUTY = ViewIds.makeupeditor_view_mb_beauty;
    static final int ACCESSORIES = ViewIds.makeupeditor_view_mb_acce;

    /**
     * Assigned by start and read by every helper and test below.
     */
    MakeupEditorActivity editor;

    Bitmap start(String coMode) throws Exception {
        editor = open(coMode, photo(true));
        waitFor(() -> editor.faceDetected);
        return saved();
    }

    /**
     * A tool of 0 means the button opens the items bar directly and has no sub-tool; the wait ends
     * once the items box has more than one child.
     */
    void openTool(int tab, int button, int tool) throws Exception {
        editor.findViewById(tab).performClick();
        editor.findViewById(button).performClick();
        settle();
        if (tool != 0) editor.findViewById(tool).performClick();
        waitFor(() -> editor.itemsBox.getChildCount() > 1);
    }

    /**
     * k is a child index in the items box.
     */
    void pick(int k) throws Exception {
        editor.itemsBox.getChildAt(k).performClick();
        settle();
    }

    /** Lets the slider go at value (0..100), as a finger leaving it there. */
    void slide(int value) throws Exception {
        // Laid out as 40x200 so the touch y maps onto the 0..100 range: value 80 gives y = 200 *
        // 20 / 100 = 40, and value 20 gives y = 160, so the top of the bar is 100.
        View bar = editor.slider;
        bar.layout(0, 0, 40, 200);
        float y = 200 * (100 - value) / 100f;
        // Only ACTION_UP is sent, at x = 20, the middle of the bar's width.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, y, 0));
        settle();
    }

    void close(boolean keep) throws Exception {
        editor.findViewById(keep ? ViewIds.makeupeditor_btn_et_done : ViewIds.makeupeditor_btn_et_cancel).performClick();
        settle();
        // Done and Cancel must both bring the main layout back, which is checked here.
        assertEquals(View.VISIBLE, editor.findViewById(ViewIds.makeupeditor_main_layout).getVisibility());
    }

    /** The photo as saving would write it: overlays burnt in (the view's photo is left as it was). */
    Bitmap saved() {
        // A mutable copy of the photo before the overlays are drawn into it.
        Bitmap keep = editor.snappyView.photoBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Burns the current overlays into photoBitmap itself.
        editor.snappyView.drawToBitmap();
        Bitmap out = editor.snappyView.photoBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Draws the kept copy back over the burnt photo, so later edits and later calls start from
        // the unburnt image.
        new Canvas(editor.snappyView.photoBitmap).drawBitmap(keep, 0, 0, null);
        return out;
    }

    static Bitmap rows(Bitmap bitmap, int from, int to) {
        // Rows from (inclusive) to to (exclusive) across the full width.
        return Bitmap.createBitmap(bitmap, 0, from, bitmap.getWidth(), to - from);
    }

    /**
     * Counts the pixels that differ; it walks a's size, so both bitmaps must be the same size.
     */
    static int changed(Bitmap a, Bitmap b) {
        int n = 0;
        for (int y = 0; y < a.getHeight(); y++) for (int x = 0; x < a.getWidth(); x++) if (a.getPixel(x, y) != b.getPixel(x, y)) n++;
        return n;
    }

    /** Item k with the slider, then Cancel: the photo is as before; the same item with Done stays. */
    void appliesAndCancels(int tab, int button, int tool, int item) throws Exception {
        Bitmap before = start("PH_MAKEUP");
        openTool(tab, button, tool);
        pick(item);
        slide(20);
        close(false);
        assertEquals(0, changed(before, saved()));
        openTool(tab, button, tool);
        pick(item);
        slide(80);
        close(true);
        assertTrue(changed(before, saved()) > 0);
    }

    @Test
    public void brows() throws Exception {
        appliesAndCancels(MAKEUP, ViewIds.makeupeditor_view_mk_brow, ViewIds.makeupeditor_view_et_brow_texel, 1);
        // Each later step is compared against the result of the one before it, so every tool has
        // to add its own change.
        Bitmap shaped = saved();
        openTool(MAKEUP, ViewIds.makeupeditor_view_mk_brow, ViewIds.makeupeditor_view_et_brow_color);
        // The colour is applied by picking alone, without the slider.
        pick(3);
        close(true);
        Bitmap coloured = saved();
        assertTrue(changed(shaped, coloured) > 0);
        openTool(MAKEUP, ViewIds.makeupeditor_view_mk_brow, ViewIds.makeupeditor_view_et_brow_clean);
        slide(80);
        close(true);
        assertTrue(changed(coloured, saved()) > 0);
    }

    @Test
    public void eyes() throws Exception {
        appliesAndCancels(MAKEUP, ViewIds.makeupeditor_view_mk_eyes, ViewIds.makeupeditor_view_et_eyeshadow, 1);
        // a liner picked after the shadow is fitted to the face as well
        Bitmap shadowed = saved();
        openTool(MAKEUP, ViewIds.makeupeditor_view_mk_eyes, ViewIds.makeupeditor_view_et_eyeline);
        pick(1);
        slide(80);
        close(true);
        assertTrue(changed(shadowed, saved()) > 0);
    }

    @Test
    public void lips() throws Exception {
        // Lips open their items bar straight from the button, and item 3 is picked.
        appliesAndCancels(MAKEUP, ViewIds.makeupeditor_view_mk_lips, 0, 3);
    }

    @Test
    public void hair() throws Exception {
        appliesAndCancels(MAKEUP, ViewIds.makeupeditor_view_mk_hair, 0, 1);
    }

    @Test
    public void jewelry() throws Exception {
        appliesAndCancels(MAKEUP, ViewIds.makeupeditor_view_mk_jewel, ViewIds.makeupeditor_view_et_jewel_ear, 1);
    }

    @Test
    public void accessories() throws Exception {
        appliesAndCancels(ACCESSORIES, ViewIds.makeupeditor_view_dc_eyeglass, 0, 1);
    }

    @Test
    public void skinFilter() throws Exception {
        appliesAndCancels(BEAUTY, ViewIds.makeupeditor_view_bb_sk_filter, 0, 1);
    }

    @Test
    public void curveFilter() throws Exception {
        appliesAndCancels(BEAUTY, ViewIds.makeupeditor_view_bb_cview_filter, 0, 1);
    }

    /**
     * Sends down, a move to the midpoint, a move to the end and an up, 50 ms apart with the same
     * down time, through the activity's touch dispatch.
     */
    void drag(float x0, float y0, float x1, float y1) throws Exception {
        long t = SystemClock.uptimeMillis();
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y1, 0));
        settle();
    }

    @Test
    public void beautyWhiteningAndSlimming() throws Exception {
        Bitmap before = start("PH_MAKEUP");
        openTool(BEAUTY, ViewIds.makeupeditor_view_bb_face_whiten, 0);
        slide(80);
        // Checked before close: saved already shows the live whitening preview, and Cancel must
        // then take it back.
        assertTrue(changed(before, saved()) > 0);
        close(false);
        assertEquals(0, changed(before, saved()));
        openTool(BEAUTY, ViewIds.makeupeditor_view_bb_slim, 0);
        android.graphics.RectF photo = editor.snappyView.getPhotoRect();
        // In view coordinates from getPhotoRect: a drag from 30 px left of the photo's centre to
        // 10 px right of it.
        drag(photo.centerX() - 30, photo.centerY(), photo.centerX() + 10, photo.centerY());
        close(true);
        assertTrue(changed(before, saved()) > 0);
    }

    @Test
    public void faceShapePullsTwoPointsOfTheFaceBoxTowardEachOther() throws Exception {
        Bitmap before = start("PH_MAKEUP");
        // Landmarks are flat x,y pairs, so face[136..139] are the two points at indices 68 and 69;
        // pulled holds two points, (pulled[0], pulled[1]) and (pulled[2], pulled[3]).
        float[] face = editor.faceLandmarks;
        float[] pulled = editor.snappyView.blushEditor.landmarks;
        // Both pulled x values lie between the two face x values and keep their left-to-right
        // order; the next line requires both pulled y values to lie between the two face y values.
        assertTrue(face[136] <= pulled[0] && pulled[0] < pulled[2] && pulled[2] <= face[138]);
        assertTrue(face[137] <= Math.min(pulled[1], pulled[3]) && Math.max(pulled[1], pulled[3]) <= face[139]);
        openTool(BEAUTY, ViewIds.makeupeditor_view_bb_face_view_line, 0);
        slide(80);
        close(true);
        assertTrue(changed(before, saved()) > 0);
    }

    @Test
    public void eyeEnlargeWarpsTheEyesSubCancelTakesItBackAndDoneKeepsIt() throws Exception {
        Bitmap before = start("PH_MAKEUP");
        // Opened by hand instead of through openTool, which would also wait for the items box to
        // fill.
        editor.findViewById(MAKEUP).performClick();
        editor.findViewById(ViewIds.makeupeditor_view_mk_eyes).performClick();
        settle();
        editor.findViewById(ViewIds.makeupeditor_view_et_eye_big).performClick();
        settle();
        slide(80);
        Bitmap enlarged = saved();
        // Only round the eyes: the rows above the brows and below the nose stay.
        float[] face = editor.faceLandmarks;
        assertTrue(changed(before, enlarged) > 0);
        // Rows above the y of face[137] must be identical; the next line checks the same for rows
        // from the y of face[67] to the bottom.
        assertEquals(0, changed(rows(before, 0, (int) face[137]), rows(enlarged, 0, (int) face[137])));
        assertEquals(0, changed(rows(before, (int) face[67], before.getHeight()), rows(enlarged, (int) face[67], before.getHeight())));
        // Sub-cancel must drop the warp at once; the enlarge is then redone and kept with sub-OK
        // and Done, which must give exactly the earlier enlarged image.
        editor.subCancelButton.performClick();
        settle();
        assertEquals(0, changed(before, saved()));
        editor.findViewById(ViewIds.makeupeditor_view_et_eye_big).performClick();
        settle();
        slide(80);
        editor.subOkButton.performClick();
        settle();
        close(true);
        assertEquals(0, changed(enlarged, saved()));
    }

    @Test
    public void cosplay() throws Exception {
        // A static value, set before start so the editor opened there reads false.
        MakeupEditorActivity.cosplayDefaultPending = false;
        Bitmap before = start("PH_COSPLAY");
        openTool(ViewIds.makeupeditor_view_mb_makeup, ViewIds.makeupeditor_view_cs_eyes_mask, 0);
        pick(1);
        slide(30);
        close(false);
        assertEquals(0, changed(before, saved()));
        openTool(ViewIds.makeupeditor_view_mb_makeup, ViewIds.makeupeditor_view_cs_eyes_mask, 0);
        pick(1);
        // Done without any slide, so the item's own default strength must already change the
        // photo.
        close(true);
        assertTrue(changed(before, saved()) > 0);
    }

    @Test
    public void subCancelDropsTheItemAndSubOkKeepsIt() throws Exception {
        Bitmap before = start("PH_MAKEUP");
        openTool(MAKEUP, ViewIds.makeupeditor_view_mk_eyes, ViewIds.makeupeditor_view_et_eyeline);
        pick(1);
        editor.subCancelButton.performClick();
        settle();
        // Sub-cancel hides the items bar and drops the picked liner, so Done afterwards keeps
        // nothing.
        assertEquals(View.GONE, editor.itemsBar.getVisibility());
        close(true);
        assertEquals(0, changed(before, saved()));
        openTool(MAKEUP, ViewIds.makeupeditor_view_mk_eyes, ViewIds.makeupeditor_view_et_eyeline);
        pick(1);
        editor.subOkButton.performClick();
        settle();
        close(true);
        assertTrue(changed(before, saved()) > 0);
    }

    @Test
    public void fineTuneMovesTheItem() throws Exception {
        start("PH_MAKEUP");
        openTool(ACCESSORIES, ViewIds.makeupeditor_view_dc_eyeglass, 0);
        pick(1);
        // Copied so the original position survives the drags.
        android.graphics.RectF glasses = new android.graphics.RectF(editor.snappyView.contourEditor.activeLayer.rect);
        editor.keyPointButton.performClick();
        // With the tag at "OFF" the drag must leave the layer where it was, within 1 px.
        assertEquals("OFF", editor.keyPointButton.getTag());
        drag(glasses.centerX(), glasses.centerY(), glasses.centerX() + 30, glasses.centerY() + 20);
        assertEquals(glasses.left, editor.snappyView.contourEditor.activeLayer.getLeft(), 1);
        editor.keyPointButton.performClick();
        // With the tag at "ON" the same drag moves the layer by the drag's 30 and 20 px, within 1
        // px.
        assertEquals("ON", editor.keyPointButton.getTag());
        drag(glasses.centerX(), glasses.centerY(), glasses.centerX() + 30, glasses.centerY() + 20);
        assertEquals(glasses.left + 30, editor.snappyView.contourEditor.activeLayer.getLeft(), 1);
        assertEquals(glasses.top + 20, editor.snappyView.contourEditor.activeLayer.getTop(), 1);
    }
}
