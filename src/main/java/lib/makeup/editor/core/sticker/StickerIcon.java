/*
 * A round handle whose centre is recorded each time it is drawn, so contains tests touches against
 * where it was last drawn. Before the first draw that centre is 0, 0. StickerView runs the event
 * attached to it.
 */
package lib.makeup.editor.core.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A handle drawn at one corner of the selected sticker: 0 left-top, 1 right-top, 2 left-bottom,
 * 3 right-bottom.
 */
public class StickerIcon {
    public static final float RADIUS = 30f;
    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;
    private float x;
    private float y;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void draw(Canvas canvas, float x, float y) {
        this.x = x;
        this.y = y;
        if (drawable != null) {
            drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
            drawable.draw(canvas);
        }
    }

    public boolean contains(float touchX, float touchY) {
        float dx = touchX - x;
        float dy = touchY - y;
        // A circle hit test on squared distances with RADIUS 30. A touch 20 across and 20 down
        // gives 800, which is inside 900; one 25 across and 25 down gives 1250, which is outside.
        return dx * dx + dy * dy <= RADIUS * RADIUS;
    }
}
