/*
 * Opens MakeupEditorCreativeActivity with a plain intent, with FreshApp resetting ad and cache
 * statics around the test and LocalServer running for the class. The test selects the background
 * group and then picks three list items in turn. After each pick it reads the sticker view's
 * background.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.FreshApp;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;
import server.LocalServer;

/** The background group: a picked colour, a background picture from the server, and none. */
@RunWith(RobolectricTestRunner.class)
public class CreativeBackgroundToolsTest {

    @Rule
    public final FreshApp app = new FreshApp();

    @ClassRule
    public static final LocalServer local = new LocalServer();

    /**
     * Clicks an item in a horizontal list whose first child holds the item views, then idles the
     * main looper so posted UI work finishes before any assertion.
     */
    private static void tap(MakeupEditorCreativeActivity activity, int listId, int position) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void colourPictureAndNone() throws Exception {
        MakeupEditorCreativeActivity activity = Robolectric.buildActivity(MakeupEditorCreativeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MakeupEditorCreativeActivity.class)).setup().get();
        // Runs the work the activity posted during setup before anything is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        StickerView canvas = activity.findViewById(R.id.sticker_view);

        // the first two items are "none" and the colour picker, then the 36 background pictures
        tap(activity, R.id.hlist_groups, 0);
        // The group tap flips the view flipper to the second-level list.
        assertEquals(R.id.layout_f2_level2, activity.viewFlipper.getCurrentView().getId());
        // A count of 2 + 36 = 38 means positions 0, 1 and 2 below land on none, the picker and the
        // first picture.
        assertEquals(38, activity.adapter.getCount());

        // the colour picker: full saturation at hue 120 gives green
        tap(activity, R.id.hlist_level2, 1);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The custom dialog view's first child holds the sliders. Children 1, 2 and 3 get 120, 100
        // and 100, and HSV (120°, 100%, 100%) is pure green 0xFF00FF00.
        ViewGroup sliders = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((SeekBar) sliders.getChildAt(1)).setProgress(120);
        ((SeekBar) sliders.getChildAt(2)).setProgress(100);
        ((SeekBar) sliders.getChildAt(3)).setProgress(100);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming applies the colour as a ColorDrawable on the sticker view.
        assertEquals(Color.GREEN, ((ColorDrawable) canvas.getBackground()).getColor());

        // a background picture, loaded from the server
        tap(activity, R.id.hlist_level2, 2);
        // The picture arrives asynchronously, so the loop sleeps 20 ms and idles the looper up to
        // 500 times, about ten seconds, until a BitmapDrawable is set.
        for (int i = 0; i < 500 && !(canvas.getBackground() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(canvas.getBackground() instanceof BitmapDrawable);

        // none
        tap(activity, R.id.hlist_level2, 0);
        // None is expected as a transparent ColorDrawable; the cast depends on the background not
        // being null.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) canvas.getBackground()).getColor());
    }
}
