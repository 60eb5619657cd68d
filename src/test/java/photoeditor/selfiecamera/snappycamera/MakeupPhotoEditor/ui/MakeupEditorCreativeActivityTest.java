package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.FileUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.FreshApp;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

@RunWith(RobolectricTestRunner.class)
public class MakeupEditorCreativeActivityTest {
    @Rule
    public final FreshApp app = new FreshApp();

    private static Uri picture() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(picture);
    }

    private static MakeupEditorCreativeActivity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), MakeupEditorCreativeActivity.class);
        MakeupEditorCreativeActivity activity =
                Robolectric.buildActivity(MakeupEditorCreativeActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the editor with the intent the main menu builds for picture-in-picture after the crop. */
    private static MakeupEditorCreativeActivity openPictureInPicture() throws Exception {
        return open(new Intent().setData(picture())
                .putExtra(FileUtils.mimeTypeText, FileUtils.IntentType.INTENT_PIP_FRAME.name()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of an HListView. */
    private static ViewGroup row(MakeupEditorCreativeActivity activity, int listId) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0);
    }

    private static void tap(MakeupEditorCreativeActivity activity, int listId, int position) {
        row(activity, listId).getChildAt(position).performClick();
        idle();
    }

    @Test
    public void opensWithTipThenWalksTheMenusBackAndAsksBeforeLeaving() throws Exception {
        MakeupEditorCreativeActivity activity = openPictureInPicture();
        // the first-run tip closes on a tap
        Dialog tip = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            ViewGroup content = shown.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0 && content.getChildAt(0) instanceof TextView
                    && activity.getString(R.string.makeupeditor_tip).equals(((TextView) content.getChildAt(0)).getText().toString())) {
                tip = shown;
            }
        }
        assertTrue(tip.isShowing());
        ((ViewGroup) tip.findViewById(android.R.id.content)).getChildAt(0).performClick();
        idle();
        assertFalse(tip.isShowing());

        // group bar: picture-in-picture drops collage and frames from the nine groups
        assertEquals(7, row(activity, R.id.hlist_groups).getChildCount());
        View panel = activity.findViewById(R.id.layout_flipper);
        assertEquals(View.GONE, panel.getVisibility());

        // the "Stickers" group shows its 21 tools on the first level
        tap(activity, R.id.hlist_groups, 5);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(R.id.layout_f2_level1, activity.viewFlipper.getCurrentView().getId());
        assertEquals(21, row(activity, R.id.hlist_level1).getChildCount());

        // the "Smileys" tool lists its stickers on the second level
        tap(activity, R.id.hlist_level1, 5);
        assertEquals(R.id.layout_f2_level2, activity.viewFlipper.getCurrentView().getId());
        assertTrue(row(activity, R.id.hlist_level2).getChildCount() > 0);

        // back goes through the flipper, then closes the panel
        activity.findViewById(R.id.btn_back_flip).performClick();
        idle();
        assertEquals(R.id.layout_f2_level1, activity.viewFlipper.getCurrentView().getId());
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, panel.getVisibility());

        // the next back asks first; "no" leaves without saving
        activity.onBackPressed();
        idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("save_exit");
        assertNotNull(confirm);
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collageFrameThemeAndSharedImageOpenTheirModes() throws Exception {
        // collage, as the main menu's multi-pick starts it (both extras share one emptied key)
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture().getPath());
        MakeupEditorCreativeActivity collage = open(new Intent()
                .putStringArrayListExtra(FileUtils.mimeTypeAudio, paths)
                .putExtra(FileUtils.mimeTypeText, FileUtils.IntentType.INTENT_COLLAGE.name()));
        assertEquals(FileUtils.IntentType.INTENT_COLLAGE, collage.intentMode);
        assertEquals(FileUtils.CategoryType.COLLAGE, collage.groupAdapter.getItem(1).getSlot());

        // a frame theme from the frames catalogue: its frames group lists the theme's three sets
        MakeupEditorCreativeActivity baby = open(new Intent().setData(picture())
                .putExtra(FileUtils.mimeTypeText, FileUtils.IntentType.INTENT_FRAME_BABY.name()));
        assertEquals(FileUtils.CategoryType.FRAMES, baby.groupAdapter.getItem(1).getSlot());
        tap(baby, R.id.hlist_groups, 1);
        assertEquals(3, row(baby, R.id.hlist_level1).getChildCount());

        // an image shared from another app reaches the editor through the manifest's filter
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, picture());
        assertEquals(MakeupEditorCreativeActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentActivities(send, 0).get(0).activityInfo.name);
        assertEquals(picture(), open(send).imageUri);
    }

    /** Taps an entry of the layer menu (rotate, flip vertical, flip horizontal, opacity, delete). */
    private static void layerMenu(ListView layers, int entry) {
        layers.getChildAt(0).findViewById(R.id.tools_edit_img).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(entry).performClick();
        idle();
    }

    @Test
    public void theLayersPanelSelectsFadesHidesAndDeletesThePhoto() throws Exception {
        MakeupEditorCreativeActivity activity = open(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, picture()));
        ListView layers = activity.findViewById(R.id.list_layer_img);
        shadowOf(layers).populateItems();
        assertEquals(1, layers.getCount());
        ImageView photo = activity.layerList.get(0).getImageView();

        // a tap selects the layer, and its menu's opacity fades it
        shadowOf(layers).performItemClick(0);
        layerMenu(layers, 3);
        activity.opacitySlider.setValue(55);
        assertEquals(200, photo.getImageAlpha());

        // the eye hides it
        layers.getChildAt(0).findViewById(R.id.show_my_layer).performClick();
        assertEquals(View.GONE, photo.getVisibility());

        // delete takes it off the picture and the list
        layerMenu(layers, 4);
        assertEquals(0, layers.getCount());
        assertEquals(-1, activity.stickerView.indexOfChild(photo));
    }

    /** A finger down on the layers panel at y, moved down a row after the given time, and lifted. */
    private static void swipe(ListView layers, float y, long after) {
        long down = SystemClock.uptimeMillis();
        layers.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 40, y, 0));
        layers.dispatchTouchEvent(MotionEvent.obtain(down, down + after, MotionEvent.ACTION_MOVE, 40, y + 64, 0));
        layers.dispatchTouchEvent(MotionEvent.obtain(down, down + after, MotionEvent.ACTION_UP, 40, y + 64, 0));
        idle();
    }

    @Test
    public void aLayerIsDraggedOntoAnotherOnlyOnceItIsHeld() throws Exception {
        MakeupEditorCreativeActivity activity = open(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, picture()));
        // a second photo, picked and taken without a border
        activity.findViewById(R.id.btn_pick_file).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture().getPath());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        idle();
        activity.frameSelector.getView().findViewById(R.id.btn_cancel_border).performClick();
        idle();
        // one tap on Layers shows the panel
        activity.findViewById(R.id.btn_show_layer).performClick();
        idle();
        ListView layers = activity.findViewById(R.id.list_layer_img);
        assertEquals(View.VISIBLE, layers.getVisibility());
        assertEquals(2, layers.getCount());
        Object first = activity.layerList.get(0);

        // a quick swipe is left to the list to scroll
        swipe(layers, 32, 10);
        assertEquals(first, activity.layerList.get(0));
        swipe(layers, 32, ViewConfiguration.getLongPressTimeout() + 100);
        assertEquals(first, activity.layerList.get(1));
    }

    @Test
    public void saveWritesThePictureAndOpensTheDoneScreen() throws Exception {
        MakeupEditorCreativeActivity activity = openPictureInPicture();
        activity.findViewById(R.id.btn_save_img).performClick();
        idle();
        DialogFragment quality = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("quality");
        shadowOf(((AlertDialog) quality.getDialog()).getListView()).performItemClick(0);
        // The album path is the same for every save on this machine (its root and date pattern are
        // emptied strings), so other test runs may replace or delete the file: read it at once.
        for (int i = 0; i < 2000 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(1);
            idle();
        }
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeupEditorDoneEditor.class.getName(), done.getComponent().getClassName());
        assertTrue(new File(done.getStringExtra("EXTRA_URL")).length() > 0);
    }
}
