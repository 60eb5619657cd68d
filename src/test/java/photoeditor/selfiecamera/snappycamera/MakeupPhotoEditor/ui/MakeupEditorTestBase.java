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
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;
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

/** The main menu up and a photo opened in the makeup editor, as the user gets there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class MakeupEditorTestBase {

    @ClassRule
    public static final LocalServer server = new LocalServer();

    Application app;

    /** The main menu is up (it loads the packed resources and the helpers' state). */
    @Before
    public void mainMenuReady() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.buildActivity(MakeupEditorSplashActivity.class).setup();
    }

    static final String ALBUM = MakeupEditorSplashActivity.albumPath;

    @After
    public void tearDown() {
        MakeupEditorSplashActivity.albumPath = ALBUM;
        ConfigManager.instance = null;
    }

    /** Runs the main looper and waits for the editor's background tasks until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
            if (quiet && done.getAsBoolean()) return;
            Thread.sleep(10);
        }
    }

    static void settle() throws InterruptedException {
        waitFor(() -> true);
    }

    String photo(boolean withFace) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(230, 190, 160));
        if (withFace) {
            for (int y = 150; y < 170; y++) for (int x = 100; x < 200; x++) bitmap.setPixel(x, y, Color.rgb(60, 40, 30));
        }
        File file = new File(app.getCacheDir(), withFace ? "face.png" : "wall.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    MakeupEditorActivity open(String coMode, String path) {
        Intent intent = new Intent(app, MakeupEditorActivity.class);
        intent.putExtra("CoMode", coMode);
        intent.setData(Uri.parse(path));
        return Robolectric.buildActivity(MakeupEditorActivity.class, intent).setup().get();
    }

    MakeupEditorActivity openWithLook(String coMode) throws Exception {
        MakeupEditorActivity editor = open(coMode, photo(true));
        ViewGroup looks = editor.findViewById(ViewIds.makeupeditor_view_you_look_box);
        waitFor(() -> looks.getChildCount() == 2);
        return editor;
    }
}
