/*
 * Draws the children into an offscreen layer, then draws the mask over them in a second layer
 * whose paint uses DST_IN. The children's pixels are therefore kept in proportion to the mask's
 * alpha. Either setMask overload replaces the mask and invalidates, and a null bitmap returns the
 * view to plain drawing.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/** A FrameLayout whose children show only where its mask image is opaque. */
public class MakeupEditorMaskFrameLayout extends FrameLayout {
    private final Paint maskPaint = new Paint();
    private Drawable mask;

    public MakeupEditorMaskFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(int drawableRes) {
        mask = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    public void setMask(Bitmap bitmap) {
        mask = bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // Restoring to this first save pops both layers: the mask layer is composited onto the
        // content with DST_IN, then the result onto the canvas.
        int content = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
        // The mask is stretched to the view's current size on every draw, so a resize needs no
        // extra call.
        mask.setBounds(0, 0, getWidth(), getHeight());
        mask.draw(canvas);
        canvas.restoreToCount(content);
    }
}
