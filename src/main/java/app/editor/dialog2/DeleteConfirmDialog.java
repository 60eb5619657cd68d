/*
 * Shows a confirmation dialog that asks whether to delete. It is built from the
 * makeupeditor_dialog_confirm layout, with a warning title, a question and a Delete label on the
 * OK button. The context given to the constructor supplies all three strings. When that context is
 * a MakeupEditorViewModeActivity, OK also calls its deleteCurrentPhoto(); the No and Cancel
 * buttons only dismiss.
 */
package app.editor.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.ui.base.ToolbarDialog;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorViewModeActivity;

public class DeleteConfirmDialog extends ToolbarDialog {

    /**
     * These view fields stay null until onCreateView has inflated the layout.
     */
    public TextView titleText;
    public TextView contentText;
    public Button okButton;
    public Button noButton;
    public Button cancelButton;

    public Context context;

    /**
     * The context must be non-null before onCreateView runs, because all three labels are read
     * from its resources.
     */
    public DeleteConfirmDialog(Context c) {
        this.context = c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, R.style.DialogRewardTheme);
    }

    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.makeupeditor_dialog_confirm,
                container, false);

        titleText = (TextView) root.findViewById(R.id.dialog_confirm_title);
        contentText = (TextView) root.findViewById(R.id.dialog_confirm_content);
        okButton = (Button) root.findViewById(R.id.btn_ok);
        noButton = (Button) root.findViewById(R.id.btn_no);
        cancelButton = (Button) root.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DeleteConfirmDialog.this.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteConfirmDialog.this.dismiss();
                // The dialog is dismissed first; with any other context type, OK only closes the
                // dialog and deletes nothing.
                if (context instanceof MakeupEditorViewModeActivity) {
                    ((MakeupEditorViewModeActivity) context).deleteCurrentPhoto();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteConfirmDialog.this.dismiss();
            }
        });
        // The texts are set in code rather than taken from the layout, so the OK button always
        // reads as the delete string.
        titleText.setText(context.getResources().getString(R.string.makeupeditor_waring));
        contentText.setText(context.getResources().getString(R.string.makeupeditor_doyouwanttodelete));
        okButton.setText(context.getResources().getString(R.string.makeupeditor_delete));
        return root;
    }

}
