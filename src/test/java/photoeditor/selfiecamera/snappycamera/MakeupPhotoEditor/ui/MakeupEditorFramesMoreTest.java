/*
 * Follows one frame theme through the frames list. The list shows 14 themes, and clicking position
 * 1 starts the multi-image picker. Returning a picked path under select_result starts a crop
 * screen, and returning a cropped URI then starts the creative editor. The shadow activity's queue
 * of started intents carries control from step to step, and receiveResult replays each result
 * against the intent that started it, so each step depends on the one before it.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.util.FileUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.FreshApp;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.multislection.MultiImageSelectorActivity;

@RunWith(RobolectricTestRunner.class)
public class MakeupEditorFramesMoreTest {

    @Rule
    public final FreshApp app = new FreshApp();

    @Test
    public void aThemeLeadsThroughPickerAndCropToTheEditorInThatTheme() throws Exception {
        MakeupEditorFramesMore frames = Robolectric.buildActivity(MakeupEditorFramesMore.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = frames.findViewById(R.id.list_all_frames);
        // The adapter must hold exactly 14 themes, and position 1 is the one clicked below.
        assertEquals(14, list.getAdapter().getCount());

        // the "Baby" theme opens the picker
        shadowOf(list).performItemClick(1);
        ShadowActivity shadow = shadowOf(frames);
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());

        // the picked image goes to the crop screen
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // The file is created empty because the test only needs an existing path to hand back.
        picked.createNewFile();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getAbsolutePath());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // This crop intent is not inspected; it serves only as the request that the next
        // receiveResult answers.
        Intent crop = shadow.getNextStartedActivity();

        // the cropped image opens the creative editor in the chosen theme
        Uri cropped = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped.png"));
        // cropped.png is never written, and only its path is compared afterwards.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().setData(cropped));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(MakeupEditorCreativeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(cropped.getPath(), editor.getData().getPath());
        // The theme travels as the IntentType enum name under the FileUtils.mimeTypeText key, and
        // position 1 must map to INTENT_FRAME_BABY.
        assertEquals(FileUtils.IntentType.INTENT_FRAME_BABY.name(), editor.getStringExtra(FileUtils.mimeTypeText));
    }
}
