/*
 * Keeps stickers in a list drawn in order over the child views, so the last one added is on top,
 * plus one selected sticker whose matrix a gesture edits. A press saves the touch point and that
 * sticker's matrix. Each move resets the matrix to the saved copy and applies the whole change
 * since the press: a drag, or a scale and turn through the pressed icon's event. Icons are placed
 * at the selected sticker's corners when drawn and are hit-tested where they were last drawn.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import lib.makeup.base.editor.sticker.DrawableLayer;
import lib.makeup.editor.core.sticker.StickerIcon;

/**
 * The editor's canvas: a FrameLayout whose child views (background, frames, overlays) are
 * covered by stickers that the user drags, and, through the corner icons of the selected
 * sticker, deletes, scales and turns, or flips.
 */
public class StickerView extends FrameLayout {
    private final List<DrawableLayer> stickers = new ArrayList<>();
    private List<StickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The selected sticker's matrix at the last press. Moves rebuild from it, so rounding errors
     * do not accumulate over many move events.
     */
    private final Matrix downMatrix = new Matrix();
    private DrawableLayer currentSticker;
    private StickerIcon currentIcon;
    private boolean locked;
    private boolean constrained;
    private boolean saving;
    private float downX;
    private float downY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** When constrained, a dragged sticker's centre stays inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** While saving, the border and icons of the selected sticker are not drawn. */
    public void setSaving(boolean saving) {
        this.saving = saving;
        invalidate();
    }

    public DrawableLayer getCurrentSticker() {
        return currentSticker;
    }

    /** Adds the sticker at half the view's smaller side, centred, and selects it. */
    public void addSticker(DrawableLayer sticker, int position) {
        float side = Math.min(getWidth(), getHeight());
        // Fits the longer side to half of the view's shorter side. For example, a 200 by 100
        // drawable in a 1080 by 1920 view gets 540 / 200 = 2.7, giving 540 by 270, offset by 270
        // and (1920 - 270) / 2 = 825. Before layout the size is 0 and the scale stays 1.
        float scale = side > 0 ? side / 2f / Math.max(sticker.getWidth(), sticker.getHeight()) : 1f;
        Matrix matrix = sticker.getMatrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        // New stickers go at the end of the list, so they draw on top and win hit tests.
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void removeCurrentSticker() {
        stickers.remove(currentSticker);
        currentSticker = null;
        invalidate();
    }

    public void flipCurrentSticker() {
        if (currentSticker != null) {
            // Mirrors about the centre in the sticker's own coordinates, so the flip follows the
            // sticker's tilt and the centre stays put.
            currentSticker.getMatrix().preScale(-1f, 1f,
                    currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
            invalidate();
        }
    }

    /** Scales and turns the selected sticker about its centre, following the touch from its press. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        Matrix matrix = currentSticker.getMatrix();
        matrix.set(downMatrix);
        // The centre is taken after the reset. Scaling and turning about it leave it in place, so
        // it is the same on every move of the gesture.
        float[] center = currentSticker.getCenter();
        double downDistance = Math.hypot(downX - center[0], downY - center[1]);
        double distance = Math.hypot(event.getX() - center[0], event.getY() - center[1]);
        if (downDistance > 0) {
            // The scale is a ratio of distances: a press 100 px from the centre dragged out to 150
            // px gives 1.5. A press exactly on the centre leaves the size unchanged.
            float scale = (float) (distance / downDistance);
            matrix.postScale(scale, scale, center[0], center[1]);
        }
        // The turn is the change of direction seen from the centre. Going from straight right (0)
        // to straight down (90 degrees) turns the sticker 90 degrees clockwise on screen, because
        // y grows downward.
        double angle = Math.toDegrees(Math.atan2(event.getY() - center[1], event.getX() - center[0])
                - Math.atan2(downY - center[1], downX - center[0]));
        matrix.postRotate((float) angle, center[0], center[1]);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DrawableLayer sticker : stickers) {
            sticker.draw(canvas);
        }
        if (saving || currentSticker == null) {
            return;
        }
        float[] c = currentSticker.getCorners();
        // The four corner pairs are joined as the top, left, right and bottom edges, which form a
        // tilted box when the sticker is rotated.
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        for (StickerIcon icon : icons) {
            int p = icon.getPosition();
            // Position p selects the p-th x, y pair, so position 3 sits at c[6], c[7], the
            // right-bottom corner.
            icon.draw(canvas, c[2 * p], c[2 * p + 1]);
        }
    }

    private StickerIcon findIcon(float x, float y) {
        // Mirrors the drawing rule: icons can only be hit when they are drawn.
        if (currentSticker == null || saving) {
            return null;
        }
        for (StickerIcon icon : icons) {
            if (icon.contains(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private DrawableLayer findSticker(float x, float y) {
        // Searches from the end, so the topmost sticker under the touch wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes the gesture from the child views only when a press lands on an icon or a sticker;
        // other touches still reach the children.
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A press on an icon keeps the current selection. Any other press selects the
                // sticker underneath, or clears the selection on empty space.
                currentIcon = findIcon(downX, downY);
                if (currentIcon == null) {
                    currentSticker = findSticker(downX, downY);
                }
                if (currentSticker != null) {
                    downMatrix.set(currentSticker.getMatrix());
                }
                if (currentIcon != null && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionDown(this, event);
                }
                invalidate();
                return currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    if (currentIcon.getIconEvent() != null) {
                        currentIcon.getIconEvent().onActionMove(this, event);
                    }
                } else if (currentSticker != null) {
                    moveCurrentSticker(event.getX() - downX, event.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Delete and flip icons act here on release. currentIcon is cleared afterwards, so
                // the next move or release without an icon press drags instead.
                if (currentIcon != null && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionUp(this, event);
                }
                currentIcon = null;
                return true;
            default:
                return true;
        }
    }

    private void moveCurrentSticker(float dx, float dy) {
        Matrix matrix = currentSticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postTranslate(dx, dy);
        if (constrained) {
            float[] center = currentSticker.getCenter();
            // Clamps the moved centre into the view and shifts the whole sticker by the
            // difference. A centre that would land at x = -40 moves right by 40, to x = 0.
            float x = Math.max(0, Math.min(getWidth(), center[0]));
            float y = Math.max(0, Math.min(getHeight(), center[1]));
            matrix.postTranslate(x - center[0], y - center[1]);
        }
        invalidate();
    }
}
