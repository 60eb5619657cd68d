package app.makeup.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

/**
 * A movable, rotatable bitmap overlay kept in view coordinates. With editing on, it shows its
 * frame and a corner handle: a press on the handle scales (and, when rotatable, turns) it, a
 * press inside moves it. It draws either one bitmap or a stack of slot bitmaps with their alphas.
 */
public class BrushLayer {

    static final float HANDLE = 40;

    public Bitmap bitmap;
    public Bitmap[] slots;
    public int[] slotAlphas;
    public RectF rect = new RectF();
    public float rotation;
    public int alpha = 255;
    public int color;
    public boolean tinted, multiply;
    public boolean flipped, movable, scalable;
    public boolean framed, rotatable, visible = true;
    public boolean editing;
    public boolean handlePressed, bodyPressed;
    public float lastX, lastY;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /** flip: draw mirrored; movable: a press inside drags it; scalable: the corner handle works. */
    public void configure(boolean flip, boolean movable, boolean scalable) {
        this.flipped = flip;
        this.movable = movable;
        this.scalable = scalable;
    }

    /** framed: show the frame while editing; rotatable: the handle also turns it; visible. */
    public void setOptions(boolean framed, boolean rotatable, boolean visible) {
        this.framed = framed;
        this.rotatable = rotatable;
        this.visible = visible;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setBitmap(Bitmap bitmap, boolean recycleOld) {
        if (recycleOld && this.bitmap != null && this.bitmap != bitmap) this.bitmap.recycle();
        this.bitmap = bitmap;
        this.slots = null;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Keeps the array references: slots filled after this call are drawn too. */
    public void setBitmaps(Bitmap[] slots, int[] alphas) {
        this.slots = slots;
        this.slotAlphas = alphas;
        this.bitmap = null;
    }

    /** Tints the content with color: replacing its colours, or multiplying them. */
    public void setColor(int color, boolean multiply) {
        this.color = color;
        this.tinted = true;
        this.multiply = multiply;
    }

    public void setBounds(float left, float top, float right, float bottom) {
        rect.set(left, top, right, bottom);
    }

    public float getLeft() {
        return rect.left;
    }

    public float getTop() {
        return rect.top;
    }

    public float getRight() {
        return rect.right;
    }

    public float getBottom() {
        return rect.bottom;
    }

    public float getWidth() {
        return rect.width();
    }

    public float getHeight() {
        return rect.height();
    }

    /** Keeps the centre. */
    public void setHeight(float height) {
        float cy = rect.centerY();
        rect.top = cy - height / 2;
        rect.bottom = cy + height / 2;
    }

    public void setRotation(float degrees) {
        this.rotation = degrees;
    }

    public boolean isEmpty() {
        if (slots == null) return bitmap == null;
        for (Bitmap b : slots) if (b != null) return false;
        return true;
    }

    /** The touch point in the layer's own (unrotated) frame. */
    float[] local(float x, float y) {
        Matrix m = new Matrix();
        m.setRotate(-rotation, rect.centerX(), rect.centerY());
        float[] p = {x, y};
        m.mapPoints(p);
        return p;
    }

    public void press(float x, float y) {
        handlePressed = bodyPressed = false;
        lastX = x;
        lastY = y;
        if (!editing || isEmpty()) return;
        float[] p = local(x, y);
        if (scalable && Math.abs(p[0] - rect.right) < HANDLE && Math.abs(p[1] - rect.bottom) < HANDLE) {
            handlePressed = true;
        } else if (movable && rect.contains(p[0], p[1])) {
            bodyPressed = true;
        }
    }

    /** The handle was taken by the last press. */
    public boolean isSelected() {
        return handlePressed;
    }

    /** The body was taken by the last press. */
    public boolean isLocked() {
        return bodyPressed;
    }

    public void moveTo(float x, float y) {
        if (bodyPressed) {
            rect.offset(x - lastX, y - lastY);
        } else if (handlePressed) {
            float cx = rect.centerX(), cy = rect.centerY();
            float before = (float) Math.hypot(lastX - cx, lastY - cy);
            float after = (float) Math.hypot(x - cx, y - cy);
            if (before > 1 && after > 1) {
                float s = after / before;
                rect.set(cx - rect.width() / 2 * s, cy - rect.height() / 2 * s, cx + rect.width() / 2 * s, cy + rect.height() / 2 * s);
                if (rotatable) {
                    rotation += (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                }
            }
        }
        lastX = x;
        lastY = y;
    }

    public void finish() {
        handlePressed = bodyPressed = false;
    }

    /** Ends an edit once its result is kept. */
    public void resetEdit() {
        finish();
        editing = false;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void copyFrom(BrushLayer other) {
        bitmap = other.bitmap;
        slots = other.slots;
        slotAlphas = other.slotAlphas;
        rect.set(other.rect);
        rotation = other.rotation;
        alpha = other.alpha;
        color = other.color;
        tinted = other.tinted;
        multiply = other.multiply;
    }

    public void clear() {
        bitmap = null;
        slots = null;
        finish();
    }

    /** The view matrix changed from old to new: the layer follows the photo. */
    public void transform(Matrix oldMatrix, Matrix newMatrix) {
        Matrix m = new Matrix();
        if (!oldMatrix.invert(m)) return;
        m.postConcat(newMatrix);
        m.mapRect(rect);
    }

    public void draw(Canvas canvas) {
        drawContent(canvas);
        if (editing && framed && !isEmpty()) {
            canvas.save();
            canvas.rotate(rotation, rect.centerX(), rect.centerY());
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(2);
            p.setColor(Color.WHITE);
            canvas.drawRect(rect, p);
            if (scalable) {
                p.setStyle(Paint.Style.FILL);
                p.setColor(Color.rgb(220, 93, 108));
                canvas.drawCircle(rect.right, rect.bottom, HANDLE / 2, p);
            }
            canvas.restore();
        }
    }

    /** Draws the content only, through matrix (e.g. the inverse photo matrix to burn it in). */
    public void drawWithMatrix(Canvas canvas, Matrix matrix) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    void drawContent(Canvas canvas) {
        if (!visible || isEmpty()) return;
        canvas.save();
        canvas.rotate(rotation, rect.centerX(), rect.centerY());
        if (flipped) canvas.scale(-1, 1, rect.centerX(), rect.centerY());
        paint.setColorFilter(tinted ? new PorterDuffColorFilter(color, multiply ? PorterDuff.Mode.MULTIPLY : PorterDuff.Mode.SRC_IN) : null);
        if (slots == null) {
            paint.setAlpha(alpha);
            canvas.drawBitmap(bitmap, null, rect, paint);
        } else {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null) continue;
                paint.setAlpha(slotAlphas == null ? alpha : slotAlphas[i]);
                canvas.drawBitmap(slots[i], null, rect, paint);
            }
        }
        canvas.restore();
    }
}
