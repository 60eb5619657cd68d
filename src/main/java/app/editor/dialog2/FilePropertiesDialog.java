/*
 * Shows a full-screen sheet of properties for one File: its name, size, path, last-modified time
 * and whether it is readable, writable and hidden. The toolbar's back control closes the dialog.
 */
package app.editor.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.base.ToolbarDialog;
import app.util.FileUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

import java.io.File;

public class FilePropertiesDialog extends ToolbarDialog {

	public File file;

	public Context context;
			
	public FilePropertiesDialog(Context c, File f) {
		file = f;
		context = c;
	}
	
	/**
	 * Sizes of 1024 bytes and up show the FileUtils form followed by the raw byte-count string in
	 * parentheses, so 2048 gives both. Below 1024, as with 512, only the byte-count string is
	 * shown.
	 */
	public final String formatSize(long length) {
		if (length>=1024) {
			return FileUtils.formatFileSize(length) + " (" + context.getResources().getString(R.string.makeupeditor_file_size, length) + ")";
		} else {
			return context.getResources().getString(R.string.makeupeditor_file_size, length);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Each value below is read from the file once, when the view is built, so later changes to
		// the file are not reflected. The yes/no fields pass string resource ids straight to
		// setText.
		View v = inflater.inflate(R.layout.makeupeditor_dialog_properties, container, false);
		
		((TextView) v.findViewById(R.id.file_name)).setText(file.getName());
		((TextView) v.findViewById(R.id.information_size)).setText(formatSize(file.length()));
		((TextView) v.findViewById(R.id.information_location)).setText(file.getPath());
		((TextView) v.findViewById(R.id.information_modified)).setText(FileUtils.formatDateTime(context,file.lastModified()));
		((TextView) v.findViewById(R.id.information_canread)).setText(file.canRead() ? R.string.makeupeditor_yes : R.string.makeupeditor_no);
		((TextView) v.findViewById(R.id.information_canwrite)).setText(file.canWrite() ? R.string.makeupeditor_yes : R.string.makeupeditor_no);
		((TextView) v.findViewById(R.id.information_ishidden)).setText(file.isHidden() ? R.string.makeupeditor_yes : R.string.makeupeditor_no);

		setupToolbar(getContext(), v, R.string.makeupeditor_menu_properties, 0, new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				int id = v.getId();
				// Only the back control dismisses; clicks on any other toolbar view are ignored.
				if (id == R.id.app_toolbar_back) {
					dismiss();
				}
			}
		});

        return v;
	}
	
}
