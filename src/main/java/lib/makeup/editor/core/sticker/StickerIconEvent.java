package lib.makeup.editor.core.sticker;

import android.view.MotionEvent;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;

/** What a StickerIcon does when the user presses, drags or releases it; by default nothing. */
public interface StickerIconEvent {
    default void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    default void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
