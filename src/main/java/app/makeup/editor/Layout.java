/*
 * Gives the app's layout resource ids as int constants, each holding the value of the R.layout
 * field of the same name.
 */
package app.makeup.editor;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

/** The app's layout resources under the names the makeup code uses. */
public final class Layout {
    /**
     * Names are copied exactly as the R fields are spelt, so each line has to change whenever its
     * layout file is renamed.
     */
    public static final int makeupeditor_activity_beauty = R.layout.makeupeditor_activity_beauty;
    public static final int makeupeditor_dialog_app = R.layout.makeupeditor_dialog_app;
    public static final int makeupeditor_dialog_detai_cover = R.layout.makeupeditor_dialog_detai_cover;
    public static final int makeupeditor_dialog_editor_deta = R.layout.makeupeditor_dialog_editor_deta;
    public static final int makeupeditor_dialog_loading = R.layout.makeupeditor_dialog_loading;
    public static final int makeupeditor_dialog_share_app = R.layout.makeupeditor_dialog_share_app;
    public static final int makeupeditor_activity_capture = R.layout.makeupeditor_activity_capture;
    public static final int makeupeditor_camera_help_dialog = R.layout.makeupeditor_camera_help_dialog;
}
