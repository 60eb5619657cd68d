package lib.makeup.editor.core.sticker;

import android.view.MotionEvent;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;

/** Dragging the icon scales and turns the selected sticker about its centre. */
public class ScaleIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }
}
