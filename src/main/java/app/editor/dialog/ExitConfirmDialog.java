/*
 * Shows a yes/no alert built on the activity that was passed in. Yes hands off to the host's
 * showQualityDialog and leaves the exit to that flow. No finishes the activity at once, without
 * saving.
 */
package app.editor.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorCreativeActivity;

/** Asked on leaving the editor: yes saves the picture first, no leaves without saving. */
public class ExitConfirmDialog extends DialogFragment {
    private final Activity activity;

    public ExitConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.makeupeditor_waring)
                .setMessage(R.string.makeupeditor_save_before_exit)
                .setPositiveButton(R.string.makeupeditor_yes, (dialog, which) -> {
                    // Only this activity type offers the quality dialog. Under any other host, yes
                    // just closes the alert and the activity stays open.
                    if (activity instanceof MakeupEditorCreativeActivity) {
                        ((MakeupEditorCreativeActivity) activity).showQualityDialog();
                    }
                })
                .setNegativeButton(R.string.makeupeditor_no, (dialog, which) -> activity.finish())
                .create();
    }
}
