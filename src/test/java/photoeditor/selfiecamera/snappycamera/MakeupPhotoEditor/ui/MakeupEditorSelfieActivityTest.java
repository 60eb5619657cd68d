/*
 * Drives the selfie camera screen on native graphics, using Robolectric's camera shadow extended
 * so that takePicture returns a prepared JPEG. Setup points the album path at a temporary folder,
 * registers a back camera at index 0 and a front camera at index 1, and encodes a 40 x 30
 * three-colour picture. openCamera reaches the screen through the main menu, and preview pushes a
 * synthetic NV21 frame through the preview callback and reads back the renderer's bitmap.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.List;

import app.camera.FilterGroup;
import app.camera.LevelFilter;
import app.makeup.editor.ViewIds;
import app.makeup.editor.util.PrefsUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.FreshApp;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MakeupEditorSelfieActivityTest.PictureCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeupEditorSelfieActivityTest {

    /** The device's camera: Robolectric's, taking a real JPEG picture. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Static so that setUp can fill it before any activity exists, and every takePicture call
         * then delivers these same bytes.
         */
        static byte[] picture;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the JPEG callback is invoked, synchronously and with a null camera; the shutter
            // and raw callbacks are ignored.
            jpeg.onPictureTaken(picture, null);
        }
    }

    @Rule
    public final FreshApp app = new FreshApp();

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    MakeupEditorSelfieActivity activity;
    /**
     * Read at construction, before setUp overrides it, so that tearDown can put the original
     * static path back.
     */
    String albumPath = MakeupEditorSplashActivity.albumPath;

    @After
    public void tearDown() {
        // The album path is a static field shared by every test, so leaving the temporary folder
        // in it would leak into later tests.
        MakeupEditorSplashActivity.albumPath = albumPath;
    }

    @Before
    public void setUp() {
        // The album folder on this machine's storage.
        MakeupEditorSplashActivity.albumPath = storage.getRoot() + "/Pictures/MakeupEditor/Album/";
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The orientations 90 and 270 produce the rotations that the preview and capture tests
        // expect, and index 1 is the front camera that openCamera must open.
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // A 40 x 30 picture: the top third green, below it the left half red and the right half blue.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 30; y++) {
            // Rows 0 to 9 are green; in rows 10 to 29, columns 0 to 19 are red and columns 20 to
            // 39 are blue.
            for (int x = 0; x < 40; x++) picture.setPixel(x, y, y < 10 ? 0xff00ff00 : x < 20 ? 0xffff0000 : 0xff0000ff);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG is lossy even at quality 100, which is why the capture test compares colours with
        // near() rather than exactly.
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        PictureCamera.picture = jpeg.toByteArray();
    }

    /** From the main menu: the camera button, the CAMERA permission granted, the selfie screen. */
    void openCamera() {
        // Runs AsyncTask work inline on the calling thread, so any AsyncTask the screens start
        // completes within the call that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MakeupEditorSplashActivity splash = Robolectric.buildActivity(MakeupEditorSplashActivity.class).setup().get();
        idle();
        // Checked before clicking because a second openCamera in the same test finds the
        // permission already granted and must skip the request branch.
        boolean asks = splash.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        assertTrue(splash.findViewById(R.id.btn_get_camera).performClick());
        if (asks) {
            assertEquals(Manifest.permission.CAMERA, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            // Robolectric shows no permission dialog, so the grant is applied to the shadow
            // application and the result callback is invoked directly with request code 2002.
            splash.onRequestPermissionsResult(2002, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // Lets delayed main-thread work due within 100 ms run, so the menu has time to start its
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent intent;
        // Skips any other activities the menu started until the selfie screen's intent turns up;
        // if the queue runs out, getNextStartedActivity returns null and the loop throws.
        do {
            intent = shadowOf(splash).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(MakeupEditorSelfieActivity.class.getName()));
        activity = Robolectric.buildActivity(MakeupEditorSelfieActivity.class, intent).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    static void touch(View view, int action) {
        // A single-pointer event at (5, 5) with down time 0 and no meta state; only the action
        // matters to the tests.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, 5, 0));
    }

    /** A 640 x 480 NV21 preview frame: grey with a noisy left half. */
    static byte[] frame() {
        // NV21 is a full-size Y plane followed by interleaved chroma at half that size, so 640 x
        // 480 x 3 / 2 = 460800 bytes.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        // The fixed seed 3 makes every call return an identical frame, so comparing two previews
        // with sameAs is meaningful.
        java.util.Random random = new java.util.Random(3);
        // Columns 0 to 319 get luma values from 150 to 179, and the rest get a flat 90, so
        // filtered and unfiltered output can differ.
        for (int i = 0; i < 640 * 480; i++) nv21[i] = (byte) (i % 640 < 320 ? 150 + random.nextInt(30) : 90);
        // A chroma value of 128 is neutral, which leaves the whole frame grey.
        for (int i = 640 * 480; i < nv21.length; i++) nv21[i] = (byte) 128;
        return nv21;
    }

    Bitmap preview() {
        // Feeds the frame to the camera shadow's preview callback; the renderer's frame field then
        // holds the processed bitmap that this method returns.
        shadowOf(activity.cameraController.getCamera()).invokePreviewCallback(frame());
        return activity.renderer.frame;
    }

    @Test
    public void previewShowsTheFrontCameraFramesOnTheGlViewUprightAndFiltered() {
        openCamera();
        ViewGroup cameraLayout = activity.findViewById(ViewIds.makeupeditor_camera_layout);
        assertTrue(cameraLayout.getChildAt(0) instanceof GLSurfaceView);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(activity.cameraController.getCamera()).isPreviewing());

        Bitmap filtered = preview();
        // 640 x 480 turned by the front camera's 270 degrees, mirrored, at the default beauty level 2.
        assertEquals(480, filtered.getWidth());
        assertEquals(640, filtered.getHeight());
        assertTrue(activity.renderer.filter instanceof LevelFilter);

        // While the GL view is held down, the preview is unprocessed; after release, filtering
        // returns, so the third preview must match the first exactly.
        touch(activity.glView, MotionEvent.ACTION_DOWN);
        Bitmap original = preview();
        touch(activity.glView, MotionEvent.ACTION_UP);
        assertTrue(!original.sameAs(filtered));
        assertTrue(filtered.sameAs(preview()));
    }

    @Test
    public void beautyLevelAndFilterAreAppliedAndRemembered() {
        openCamera();
        click(ViewIds.makeupeditor_view_beauty);
        assertEquals(View.VISIBLE, activity.beautyBar.getVisibility());
        // One click on level 4 must update the message, the sign icon and the saved pref together.
        click(R.id.makeupeditor_img_beauty_level4);
        assertEquals("Beauty 4", activity.messageView.getText().toString());
        assertEquals(R.drawable.makeupeditor_icon_beauty_num4, shadowOf(activity.beautySign.getDrawable()).getCreatedFromResId());
        assertEquals(4, PrefsUtils.getInt("Camera_Beauty_Level", 0));

        click(ViewIds.makeupeditor_view_filter);
        assertEquals(View.GONE, activity.beautyBar.getVisibility());
        ViewGroup filters = activity.findViewById(ViewIds.makeupeditor_view_filter_box);
        // The filter box holds two entries, and child 1 must be named Warm and be saved as filter
        // index 1.
        assertEquals(2, filters.getChildCount());
        assertTrue(filters.getChildAt(1).performClick());
        idle();
        assertEquals("Warm", activity.messageView.getText().toString());
        assertEquals(1, PrefsUtils.getInt("Camera_Beauty_Filter", 0));
        assertTrue(activity.renderer.filter instanceof FilterGroup);
        Bitmap filtered = preview();

        // Holding the compare button shows the picture without beauty and filter.
        touch(activity.findViewById(ViewIds.makeupeditor_btn_compare), MotionEvent.ACTION_DOWN);
        assertEquals("Original", activity.messageView.getText().toString());
        assertTrue(!preview().sameAs(filtered));
        touch(activity.findViewById(ViewIds.makeupeditor_btn_compare), MotionEvent.ACTION_UP);

        // Finishing and reopening builds a fresh activity, which must restore level 4 and filter 1
        // from prefs and tag the level 4 view as the beauty bar's selection.
        activity.finish();
        openCamera();
        assertEquals(4, activity.beautyLevel);
        assertEquals(1, activity.filterIndex);
        assertSame(activity.findViewById(R.id.makeupeditor_img_beauty_level4), activity.beautyBar.getTag());
        assertTrue(activity.renderer.filter instanceof FilterGroup);
    }

    @Test
    public void timerSwitchHelpAndHome() {
        openCamera();
        // One click sets the tag to 3S and a second sets 6 s; two more clicks return the value to
        // 3 s.
        click(ViewIds.makeupeditor_btn_timer);
        assertEquals("3S", activity.findViewById(ViewIds.makeupeditor_btn_timer).getTag());
        click(ViewIds.makeupeditor_btn_timer);
        assertEquals(6, PrefsUtils.getInt("Camera_Timer_Value", 0));
        assertEquals("Timer: 6s", activity.messageView.getText().toString());
        click(ViewIds.makeupeditor_btn_timer);
        click(ViewIds.makeupeditor_btn_timer);
        assertEquals(3, activity.timerSeconds);

        click(ViewIds.makeupeditor_btn_capture);
        assertEquals(View.VISIBLE, activity.timerView.getVisibility());
        assertEquals("3", activity.timerView.timerText.getText().toString());
        // Two seconds of looper time count the display down from 3 to 1 with no photo saved yet,
        // and the third second hides the timer and takes the picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1", activity.timerView.timerText.getText().toString());
        assertEquals(0, albumPhotos().length);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.timerView.getVisibility());
        // waitForPhotos polls the album folder with real sleeps rather than looper time.
        waitForPhotos(1);

        click(ViewIds.makeupeditor_btn_switch);
        // Switching cameras reopens camera 0, the back camera with orientation 90.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(!activity.cameraController.isFrontCamera());
        assertEquals(90, activity.cameraController.getOrientation());

        click(ViewIds.makeupeditor_btn_cam_info);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(ViewIds.makeupeditor_btn_homepage);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void captureWritesTheFilteredMirroredUprightJpegToTheAlbumAndScansIt() throws Exception {
        openCamera();
        click(ViewIds.makeupeditor_btn_capture);
        File photo = waitForPhotos(1)[0];
        // The name must be Photo_ followed by exactly twelve digits and then .jpg.
        assertTrue(photo.getName().matches("Photo_\\d{12}\\.jpg"));
        byte[] jpeg = java.nio.file.Files.readAllBytes(photo.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // 40 x 30 turned by 270 degrees: the left half goes to the bottom and the green top to the
        // left, which the front camera's mirroring moves to the right.
        assertEquals(30, saved.getWidth());
        assertEquals(40, saved.getHeight());
        // The sample points are (5, 30) near the bottom left, (5, 5) near the top left and (25,
        // 30) on the right, each kept away from block edges where JPEG blends colours.
        assertTrue(near(Color.RED, saved.getPixel(5, 30)));
        assertTrue(near(Color.BLUE, saved.getPixel(5, 5)));
        assertTrue(near(Color.GREEN, saved.getPixel(25, 30)));
        idle();
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast must be the media scanner request for the saved file.
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", broadcasts.get(broadcasts.size() - 1).getAction());
        assertEquals(photo.getPath(), broadcasts.get(broadcasts.size() - 1).getData().getPath());

        // A second of looper time lets the preview be running again after the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(activity.cameraController.getCamera()).isPreviewing());
        // Waits 1.1 s of wall-clock time before pressing volume down, and the key press must then
        // produce a second photo.
        sleep(1100);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        waitForPhotos(2);
    }

    static boolean near(int expected, int actual) {
        // Each channel must be within 39 of the expected one; for example, a pixel of (230, 20,
        // 15) passes as red because the differences are 25, 20 and 15.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    static File[] albumPhotos() {
        // listFiles returns null while the album folder does not exist yet, and that counts as no
        // photos.
        File[] files = new File(MakeupEditorSplashActivity.albumPath).listFiles();
        return files == null ? new File[0] : files;
    }

    static File[] waitForPhotos(int count) {
        // Polls up to 100 times, 100 ms apart, about 10 s in all, then asserts the exact count, so
        // an extra photo fails the test too.
        for (int i = 0; i < 100 && albumPhotos().length < count; i++) {
            sleep(100);
        }
        assertEquals(count, albumPhotos().length);
        return albumPhotos();
    }
}
