package app.editor.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

/** Invites the user to rate the app: yes opens the app's page in the store. */
public class RateAppDialog extends DialogFragment {
    private final Activity activity;

    /** The flag that the callers pass (false) is not used by this dialog. */
    public RateAppDialog(Activity activity, boolean flag) {
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.makeupeditor_rate_app)
                .setPositiveButton(R.string.makeupeditor_yes, (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(R.string.makeupeditor_no, null)
                .create();
    }
}
