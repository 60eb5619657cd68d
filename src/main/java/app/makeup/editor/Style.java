package app.makeup.editor;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

/** The app's style resources under the names the makeup code uses. */
public final class Style {
    public static final int makeupeditor_dialog_style = R.style.makeupeditor_dialog_style;
}
