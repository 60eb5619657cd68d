/*
 * Bundles the views of one editor slot and records, at construction, whether the slot is usable.
 */
package app.editor.model;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageView;

public class EditorSlot {

	public MakeupEditorImageView imageView;
	public TextView titleView;
	public View container;
	public Button button;

	public boolean valid;

	public EditorSlot(TextView titleView, MakeupEditorImageView imageView, View container, Button button, String prefix) {
		this.titleView = titleView;
		this.imageView = imageView;
		this.container = container;
		this.button = button;

		// A slot is valid only when the container, button and image view are all non-null; the
		// title view is not checked. The log line lists the three null flags in that order, so it
		// reads "false-true-false" when only the button is missing.
		if (getContainer() == null || getButton() == null || getImageView() == null) {
			setValid(false);
			Log.d(EditorSlot.class.getName(), (getContainer() == null) + "-" + (getButton() == null) + "-" + (getImageView() == null) + "MakeupEditorSlot: false ");
		} else {
			setValid(true);
		}
	}

	public View getContainer() {
		return container;
	}

	public MakeupEditorImageView getImageView() {
		return imageView;
	}

	public Button getButton() {
		return button;
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

}
