package lib.makeup.editor.core.sticker;

import android.view.MotionEvent;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;

/** Releasing the icon mirrors the selected sticker left to right. */
public class FlipIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
