package app.makeup.editor;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

/** The app's string resources under the names the makeup code uses. */
public final class StringRes {
    public static final int makeupeditor_makeup_tips_hair = R.string.makeupeditor_makeup_tips_hair;
}
