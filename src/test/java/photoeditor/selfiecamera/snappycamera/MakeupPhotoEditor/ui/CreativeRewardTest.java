/*
 * Opens the creative editor, goes to the fixed tile in the sticker menus and checks that it shows
 * a lock cover. A tap on the tile opens the reward dialog, found by its fragment tag
 * "video_reward". The test presses the dialog's button until the preference
 * PREF_STICKER_NOEN_REWARD turns true, then checks that the tile's lock cover is gone.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editor.dialog.RewardStickerDialog;
import app.makeup.PrefsHelper;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.FreshApp;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

/** A locked sticker set opens the reward dialog; the watched video unlocks it. */
@RunWith(RobolectricTestRunner.class)
public class CreativeRewardTest {

    @Rule
    public final FreshApp app = new FreshApp();

    /**
     * Runs the tasks queued on the main looper, so that clicks and posted work have taken effect
     * before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Index 0 of the list view is its row of tiles, so position counts tiles; getChildAt returns
     * null for a position past the row's end.
     */
    private static View item(MakeupEditorCreativeActivity activity, int listId, int position) {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0)).getChildAt(position);
    }

    @Test
    public void theRewardedVideoUnlocksTheXmasTreeStickers() throws Exception {
        MakeupEditorCreativeActivity activity = Robolectric.buildActivity(MakeupEditorCreativeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MakeupEditorCreativeActivity.class)).setup().get();
        idle();
        // Stickers: the Xmas tree tile is locked
        item(activity, R.id.hlist_groups, 5).performClick();
        idle();
        View xmasTree = item(activity, R.id.hlist_level1, 11);
        assertEquals(View.VISIBLE, xmasTree.findViewById(R.id.layout_locked_cover).getVisibility());

        // a tap opens the reward dialog; its button plays the video
        xmasTree.performClick();
        idle();
        RewardStickerDialog reward = (RewardStickerDialog) activity.getSupportFragmentManager().findFragmentByTag("video_reward");
        // The flag starts false, so its true value later can only come from the button presses.
        assertFalse(PrefsHelper.getBoolean("PREF_STICKER_NOEN_REWARD", false));
        // The reward is not set at once, so the button is pressed up to 100 times. Each pass
        // sleeps 20 ms and drains the looper, about two seconds in all, and the loop stops as soon
        // as the flag is set.
        for (int i = 0; i < 100 && !PrefsHelper.getBoolean("PREF_STICKER_NOEN_REWARD", false); i++) {
            reward.getView().findViewById(R.id.get_reward_btn).performClick();
            Thread.sleep(20);
            idle();
        }
        assertTrue(PrefsHelper.getBoolean("PREF_STICKER_NOEN_REWARD", false));

        // once unlocked, the tile shows no lock
        assertEquals(View.GONE, item(activity, R.id.hlist_level1, 11).findViewById(R.id.layout_locked_cover).getVisibility());
    }
}
