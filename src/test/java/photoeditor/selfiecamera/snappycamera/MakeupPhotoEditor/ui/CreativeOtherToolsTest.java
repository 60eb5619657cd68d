/*
 * Opens MakeupEditorCreativeActivity with a plain intent and drives tools through fixed positions
 * in its group and level lists: paint strokes with apply, the margin sliders, the border choice,
 * and the rate and more entries. Native graphics mode gives the drawing bitmap real pixels for the
 * colour checks. FreshApp resets statics around each test.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.editor.dialog.PaintFragment;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.FreshApp;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;

/** Paint, rate and more, reached through the editor's menus. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreativeOtherToolsTest {

    @Rule
    public final FreshApp app = new FreshApp();

    /**
     * Idles the main looper after setup so work posted during creation has run before any tap.
     */
    private static MakeupEditorCreativeActivity open() {
        MakeupEditorCreativeActivity activity = Robolectric.buildActivity(MakeupEditorCreativeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MakeupEditorCreativeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks an item in a horizontal list whose first child holds the item views, then idles so
     * posted work runs.
     */
    private static void tap(MakeupEditorCreativeActivity activity, int listId, int position) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paintDrawsInThePickedColourAndApplyAddsTheDrawing() {
        MakeupEditorCreativeActivity activity = open();
        StickerView canvas = activity.findViewById(R.id.sticker_view);
        // Tools > Paint
        tap(activity, R.id.hlist_groups, 3);
        tap(activity, R.id.hlist_level1, 6);
        // The paint tool opens as PaintFragment under fragment tag "tag5".
        PaintFragment paint = (PaintFragment) activity.getSupportFragmentManager().findFragmentByTag("tag5");
        View root = paint.getView();
        // the blue colour button, then a stroke
        ((LinearLayout) root.findViewById(R.id.paint_colors)).getChildAt(2).performClick();
        PaintFragment.DrawingView sheet = paint.getDrawingView();
        long now = SystemClock.uptimeMillis();
        // Down at (10, 20), a move to (60, 20) and up at (100, 20) draw a horizontal stroke along
        // y = 20, using one timestamp for all three events.
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 20, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 20, 0));
        Bitmap drawing = sheet.getBitmap();
        // OR-ing 0xFF000000 forces full alpha, so a partly transparent stroke pixel still compares
        // as 0x2962FF. The point (50, 80) is 60 px off the line and must stay transparent.
        assertEquals(Color.rgb(0x29, 0x62, 0xFF), drawing.getPixel(50, 20) | 0xFF000000);
        assertEquals(Color.TRANSPARENT, drawing.getPixel(50, 80));

        // There is no sticker before apply; apply must turn the drawing into the current sticker.
        assertNull(canvas.getCurrentSticker());
        root.findViewById(R.id.btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(canvas.getCurrentSticker());
    }

    @Test
    public void marginSlidersSetTheCanvasMargins() {
        MakeupEditorCreativeActivity activity = open();
        // Tools > Margin shows the two sliders
        tap(activity, R.id.hlist_groups, 3);
        tap(activity, R.id.hlist_level1, 3);
        // The margin item flips to layoutMargin.
        assertEquals(R.id.layoutMargin, activity.viewFlipper.getCurrentView().getId());
        float density = activity.getResources().getDisplayMetrics().density;
        // secondarySlider sets the left and right margins together and heightSlider sets the top,
        // each in dp. At density 1.5, 10 becomes round(15) = 15 px and 20 becomes 30 px.
        activity.secondarySlider.setProgress(10);
        activity.heightSlider.setProgress(20);
        FrameLayout.LayoutParams margins = (FrameLayout.LayoutParams) activity.findViewById(R.id.root_layer).getLayoutParams();
        assertEquals(Math.round(10 * density), margins.leftMargin);
        assertEquals(Math.round(10 * density), margins.rightMargin);
        assertEquals(Math.round(20 * density), margins.topMargin);
    }

    @Test
    public void borderFramesThePictureAndNoneTakesItOff() {
        MakeupEditorCreativeActivity activity = open();
        View border = activity.findViewById(R.id.border_panel);
        // Tools > Border lists "none" and the border pictures
        tap(activity, R.id.hlist_groups, 3);
        tap(activity, R.id.hlist_level1, 1);
        assertEquals(R.id.layout_f2_level2, activity.viewFlipper.getCurrentView().getId());
        // The list has "none" at 0 followed by each collageIds entry, so its count is one more
        // than collageIds.
        assertEquals(activity.collageIds.size() + 1, activity.adapter.getCount());
        // Position 2 maps to collageIds.get(1) because of the leading none, and the border
        // background must be created from that resource.
        tap(activity, R.id.hlist_level2, 2);
        assertEquals((int) activity.collageIds.get(1), shadowOf(border.getBackground()).getCreatedFromResId());
        tap(activity, R.id.hlist_level2, 0);
        // None sets makeupeditor_no_pixel as the background rather than leaving it null.
        assertEquals(R.drawable.makeupeditor_no_pixel, shadowOf(border.getBackground()).getCreatedFromResId());
    }

    @Test
    public void rateOpensTheStorePageAndMoreOpensTheStore() {
        MakeupEditorCreativeActivity activity = open();
        // Other > Rate > yes
        tap(activity, R.id.hlist_groups, 6);
        tap(activity, R.id.hlist_level1, 1);
        DialogFragment rate = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rate");
        ((AlertDialog) rate.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The positive button starts a market: URI for this app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        // Other > More, with no promoted apps loaded, opens the store
        tap(activity, R.id.hlist_level1, 2);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
