/*
 * Base dialog fragment that wires a shared toolbar layout and closes on the hardware back key.
 * show marks the dialog non-cancelable, so back does not cancel it by default; onResume registers
 * onKey as the key listener, and onKey dismisses on back instead.
 */
package app.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.consent.ResourceUtils;
import app.makeup.editor.StringIds;

public class ToolbarDialog extends DialogFragment implements
        DialogInterface.OnKeyListener {
	/**
	 * Log tag written by dismiss; the tag parameter of show hides this field inside that method.
	 */
	public String tag = "BaseDialogToolBar";

	public void setupToolbar(Context context, View parent, int titleId,
			int focusiconId, View.OnClickListener listener) {
		ImageView backButton = (ImageView) parent
				.findViewById(ResourceUtils.getIdId(context, "app_toolbar_back"));
		ImageView selectButton = (ImageView) parent
				.findViewById(ResourceUtils.getIdId(context, "app_toolbar_select"));
		TextView textView = (TextView) parent
				.findViewById(ResourceUtils.getIdId(context, "app_toolbar_text"));

		// Views are looked up by resource name; a missing back button makes the whole setup a
		// no-op, and past this check the select button and title view are expected to be in the
		// same layout.
		if (backButton == null) {
			return;
		}

		backButton.setOnClickListener(listener);
		selectButton.setOnClickListener(listener);

		// setup title of the toolbar
			if (titleId != 0) {
				textView.setText(context.getText(titleId));
			}else{
				textView.setText(context.getText(StringIds.makeupeditor_name));
			}
		

		// setup icon of the select button
		if (focusiconId != 0) {
			selectButton.setImageResource(focusiconId);
			selectButton.setVisibility(View.VISIBLE);
		} else {
			selectButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void dismiss() {
		Log.d(tag, "dismiss---");
		super.dismiss();
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only ACTION_DOWN is handled, so one press dismisses once rather than on both down and
		// up; other keys return false and keep default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			dismiss();
			return true;
		}
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getDialog() != null)
			getDialog().setOnKeyListener(ToolbarDialog.this);
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			FragmentTransaction ft = manager.beginTransaction();
			Fragment prev = manager.findFragmentByTag(tag);

			if (prev != null) {
				ft.remove(prev);
			}
			ft.addToBackStack(null);
			setCancelable(false);
			// super.show runs only when no fragment is registered under tag and this instance is
			// not added, so repeated calls do not show a second copy; exceptions are printed and
			// not rethrown.
			if (manager.findFragmentByTag(tag) == null && !isAdded()) {
				super.show(manager, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
