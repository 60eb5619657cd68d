/*
 * Shows a titled list of two choices, normal and high, with an inflated layout as its custom view.
 * Tapping a row calls the matching listener method, and the alert closes. Back or an outside touch
 * goes through onCancel, which reports onDismiss; picking a row does not.
 */
package app.editor.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

/** Asks in which quality to save the picture: normal or high, with the quality banner below. */
public class SaveQualityDialog extends DialogFragment {

    public interface SaveChoiceListener {
        void onSaveNormal();

        void onSaveHigh();

        void onDismiss();
    }

    private final Activity activity;
    private final SaveChoiceListener listener;

    public SaveQualityDialog(Activity activity, SaveChoiceListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] choices = {activity.getString(R.string.makeupeditor_save_normal),
                activity.getString(R.string.makeupeditor_save_high)};
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.makeupeditor_save_quality)
                .setView(activity.getLayoutInflater().inflate(R.layout.makeupeditor_dialog_quality, null))
                .setItems(choices, (dialog, which) -> {
                    // which is the row index into choices: 0 is normal, and every other index,
                    // here only 1, is high.
                    if (which == 0) {
                        listener.onSaveNormal();
                    } else {
                        listener.onSaveHigh();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Super runs first so the fragment's own cancel handling happens before the listener is
        // told.
        super.onCancel(dialog);
        listener.onDismiss();
    }
}
