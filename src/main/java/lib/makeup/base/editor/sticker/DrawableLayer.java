/*
 * Keeps a drawable at its intrinsic size in its own coordinates and maps to view coordinates
 * through one matrix. Corners and centre go forward through the matrix, and touch points go back
 * through its inverse. StickerView edits the matrix returned by getMatrix in place, and the change
 * shows on the next draw.
 */
package lib.makeup.base.editor.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One sticker of a StickerView: a drawable placed on the view by its matrix, with its own alpha.
 */
public class DrawableLayer {
    private final Drawable drawable;
    private final Matrix matrix = new Matrix();
    private int alpha = 255;

    public DrawableLayer(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public int getWidth() {
        // A drawable with no intrinsic size reports -1. The floor of 1 keeps the bounds non-empty
        // and keeps StickerView's scale division away from zero or negatives.
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** The sticker's corners on the view: left-top, right-top, left-bottom, right-bottom (x, y pairs). */
    public float[] getCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public float[] getCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The test is made in the sticker's own coordinates, so it follows rotation and flips
        // instead of using an axis-aligned box on the view.
        return new RectF(0, 0, getWidth(), getHeight()).contains(point[0], point[1]);
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
    }
}
