package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.cynedor.ConfigManager;
import com.squareup.picasso.PicassoProvider;
import app.makeup.editor.ViewIds;
import server.LocalServer;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class MakeupEditorActivityTest extends MakeupEditorTestBase {

    @Test
    public void opensPhotoFindsFaceAndShowsLooks() throws Exception {
        MakeupEditorActivity editor = open("PH_MAKEUP", photo(true));
        waitFor(() -> editor.faceDetected);
        assertTrue(editor.faceDetected);
        assertEquals(300, editor.snappyView.photoBitmap.getWidth());
        ViewGroup looks = editor.findViewById(ViewIds.makeupeditor_view_you_look_box);
        waitFor(() -> looks.getChildCount() == 2);
        assertEquals(2, looks.getChildCount());
        assertEquals("Makeup Studio", ((TextView) editor.findViewById(ViewIds.makeupeditor_tview_header)).getText().toString());
    }

    @Test
    public void photoWithoutFaceOffersReselectOrHome() throws Exception {
        MakeupEditorActivity editor = open("PH_MAKEUP", photo(false));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.makeupeditor_tview_message)) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(ViewIds.makeupeditor_tview_message);
        assertNotNull(message);
        assertEquals(app.getString(R.string.makeupeditor_detect_faces), message.getText().toString());
        dialog.findViewById(ViewIds.makeupeditor_btn_no).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void lookFromItsFileChangesThePhotoWithSparkle() throws Exception {
        MakeupEditorActivity editor = openWithLook("PH_MAKEUP");
        int before = editor.snappyView.photoBitmap.getPixel(150, 100);
        ViewGroup looks = editor.findViewById(ViewIds.makeupeditor_view_you_look_box);
        looks.getChildAt(1).performClick();
        waitFor(() -> editor.detailsButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, editor.detailsButton.getVisibility());
        assertNotEquals(before, editor.snappyView.photoBitmap.getPixel(150, 100));
        assertNotNull(editor.snappyView.effect);
        assertTrue(editor.snappyView.eyeEditor.getBitmapSlot2() != null || editor.snappyView.faceEditor.getMask() != null);
    }

    @Test
    public void mainScreenTabsCompareDetailsAndBack() throws Exception {
        MakeupEditorActivity editor = openWithLook("PH_MAKEUP");
        editor.findViewById(ViewIds.makeupeditor_view_mb_beauty).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(ViewIds.makeupeditor_view_beauty_bar).getVisibility());
        editor.findViewById(ViewIds.makeupeditor_view_mb_makeup).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(ViewIds.makeupeditor_view_makeup_bar).getVisibility());
        assertEquals(View.GONE, editor.findViewById(ViewIds.makeupeditor_view_beauty_bar).getVisibility());
        editor.findViewById(ViewIds.makeupeditor_view_mb_acce).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(ViewIds.makeupeditor_view_acce_bar).getVisibility());

        ((ViewGroup) editor.findViewById(ViewIds.makeupeditor_view_you_look_box)).getChildAt(1).performClick();
        waitFor(() -> editor.detailsButton.getVisibility() == View.VISIBLE);
        int edited = editor.snappyView.photoBitmap.getPixel(150, 100);
        View compare = editor.findViewById(ViewIds.makeupeditor_btn_compare);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, editor.findViewById(ViewIds.makeupeditor_tview_compare).getVisibility());
        assertEquals(Color.rgb(230, 190, 160), editor.snappyView.photoBitmap.getPixel(150, 100));
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(edited, editor.snappyView.photoBitmap.getPixel(150, 100));

        editor.detailsButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(ViewIds.makeupeditor_btn_eye_lash) != null);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.makeupeditor_btn_eye_lash).performClick();
        settle();
        assertEquals(View.VISIBLE, editor.findViewById(ViewIds.makeupeditor_editor_layout).getVisibility());
        editor.findViewById(ViewIds.makeupeditor_btn_et_cancel).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(ViewIds.makeupeditor_main_layout).getVisibility());

        editor.findViewById(ViewIds.makeupeditor_view_back).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Save change?", ((TextView) confirm.findViewById(ViewIds.makeupeditor_tview_title)).getText().toString());
        confirm.findViewById(ViewIds.makeupeditor_btn_no).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void cosplayOpensWithDefaultLookAndCoverDetails() throws Exception {
        MakeupEditorActivity.cosplayDefaultPending = true;
        MakeupEditorActivity editor = openWithLook("PH_COSPLAY");
        waitFor(() -> editor.detailsButton.getVisibility() == View.VISIBLE);
        assertEquals("Sticker Lab", ((TextView) editor.findViewById(ViewIds.makeupeditor_tview_header)).getText().toString());
        assertNotNull(editor.snappyView.cosplayEditor.getLayerOneBitmap());
        editor.detailsButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(ViewIds.makeupeditor_img_cosplay_eyes) != null);
        ImageView eyes = ShadowDialog.getLatestDialog().findViewById(ViewIds.makeupeditor_img_cosplay_eyes);
        assertNotNull(eyes.getDrawable());
    }

    @Test
    public void saveWritesPngAndOpensDoneScreen() throws Exception {
        File album = new File(app.getCacheDir(), "Album");
        album.mkdirs();
        MakeupEditorSplashActivity.albumPath = album.getAbsolutePath() + "/";
        MakeupEditorActivity editor = openWithLook("PH_MAKEUP");
        ((ViewGroup) editor.findViewById(ViewIds.makeupeditor_view_you_look_box)).getChildAt(1).performClick();
        waitFor(() -> editor.detailsButton.getVisibility() == View.VISIBLE);
        while (shadowOf(editor).getNextStartedActivity() != null) {
            // the main menu's own requests
        }
        editor.findViewById(ViewIds.makeupeditor_btn_save).performClick();
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent done = shadowOf(editor).getNextStartedActivity();
        assertEquals(MakeupEditorDoneEditor.class.getName(), done.getComponent().getClassName());
        File saved = new File(done.getStringExtra("EXTRA_URL"));
        assertTrue(saved.getName().startsWith("PerfectFace_"));
        assertEquals(album, saved.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(300, png.getWidth());
        assertFalse(editor.hasChanges);
    }
}
