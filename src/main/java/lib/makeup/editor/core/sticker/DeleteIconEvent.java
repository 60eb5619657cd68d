/*
 * Acts on release. StickerView calls this for the icon the press landed on, and the removal also
 * clears the selection.
 */
package lib.makeup.editor.core.sticker;

import android.view.MotionEvent;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;

/** Releasing the icon removes the selected sticker. */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
