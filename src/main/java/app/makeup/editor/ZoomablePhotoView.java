/*
 * Shows a photo in an ImageView through a matrix built from two parts. baseMatrix fits the bitmap
 * inside the view, and suppMatrix carries the user's zoom and pan on top of it; getPhotoMatrix
 * combines them for display and for callers that map points. displayBitmap needs a laid-out view,
 * so before layout it stores a retry that onLayout runs once. The view owns its bitmap and
 * recycles the previous one whenever it is replaced.
 */
package app.makeup.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

public abstract class ZoomablePhotoView extends ImageView {
    /**
     * Holds at most one deferred displayBitmap call; a second call before layout replaces the
     * first.
     */
    public Runnable pendingLayout;
    /**
     * Stays -1 until the first onLayout records the real size.
     */
    public int viewWidth = -1;
    public int viewHeight = -1;
    public Bitmap photoBitmap = null;
    public Matrix baseMatrix = new Matrix();
    public Matrix suppMatrix = new Matrix();
    public Listener listener = null;
    /**
     * Scratch buffer for getMatrixValue; each call overwrites the previous contents.
     */
    public final float[] matrixValues = new float[9];

    public interface Listener {
        void onPhotoChanged();

        void onPhotoReset();

        void onPhotoTransformed();
    }

    public ZoomablePhotoView(Context context) {
        super(context);
        new Handler();
        this.pendingLayout = null;
        initScaleType();
    }

    public final void initScaleType() {
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * The old bitmap is recycled only when it differs from the new one, so callers must not use a
     * replaced bitmap afterwards. Passing the same bitmap again keeps it alive.
     */
    private void setPhotoBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setDither(true);
        }
        Bitmap previousBitmap = this.photoBitmap;
        this.photoBitmap = bitmap;
        if (previousBitmap != null && previousBitmap != bitmap) {
            previousBitmap.recycle();
        }
    }

    /**
     * Returns a new Matrix on each call, with baseMatrix applied first and suppMatrix after it, so
     * changing the result does not change the view.
     */
    public Matrix getPhotoMatrix() {
        Matrix matrix = new Matrix();
        matrix.set(this.baseMatrix);
        matrix.postConcat(this.suppMatrix);
        return matrix;
    }

    public float getMatrixScaleX(Matrix matrix) {
        return getMatrixValue(matrix, 0);
    }

    public float getMatrixValue(Matrix matrix, int i) {
        matrix.getValues(this.matrixValues);
        return this.matrixValues[i];
    }

    /**
     * Reads only the X scale of suppMatrix, so 1.0 means the fitted size.
     */
    public float getScale() {
        return getMatrixScaleX(this.suppMatrix);
    }

    /**
     * Example: a 4000x3000 bitmap in a 1000x1000 view gives max(4, 3) * 4 = 16. photoBitmap must
     * be set.
     */
    public float getMaxScale() {
        return Math.max(((float) this.photoBitmap.getWidth()) / ((float) this.viewWidth), ((float) this.photoBitmap.getHeight()) / ((float) this.viewHeight)) * 4.0f;
    }

    public void notifyPhotoChanged() {
        if (this.listener != null) {
            this.listener.onPhotoChanged();
        }
        invalidate();
    }

    /**
     * Uses the smaller fit ratio, with each ratio capped at 2, then centres the result. Example: a
     * 540x540 bitmap in a 1080x1920 view gives ratios 2 and about 3.56, so min is 2, and the
     * 1080x1080 image is shifted down by (1920-1080)/2 = 420.
     */
    public void fitBitmapToView(Bitmap bitmap, Matrix matrix) {
        float width = getWidth();
        float height = getHeight();
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        matrix.reset();
        float min = Math.min(Math.min(width / bitmapWidth, 2.0f), Math.min(height / bitmapHeight, 2.0f));
        matrix.postScale(min, min);
        matrix.postTranslate((width - (bitmapWidth * min)) / 2.0f, (height - (bitmapHeight * min)) / 2.0f);
    }

    public void displayBitmap(Bitmap bitmap, boolean resetZoom) {
        if (getWidth() <= 0) {
            // retry once the view has been laid out
            this.pendingLayout = new Runnable() {
                @Override
                public void run() {
                    displayBitmap(bitmap, resetZoom);
                }
            };
            return;
        }
        // A null bitmap resets the fit and goes through setImageBitmap, which recycles the current
        // bitmap.
        if (bitmap != null) {
            fitBitmapToView(bitmap, this.baseMatrix);
            setPhotoBitmap(bitmap);
        } else {
            this.baseMatrix.reset();
            setImageBitmap(null);
        }
        // Without resetZoom, the existing zoom and pan stay in place on top of the new fit.
        if (resetZoom) {
            this.suppMatrix.reset();
        }
        setImageMatrix(getPhotoMatrix());
        if (this.photoBitmap != null) {
            getMaxScale();
        }
        notifyPhotoChanged();
    }

    public void translatePhoto(float dx, float dy) {
        this.suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getPhotoMatrix());
    }

    /**
     * Along each chosen axis, an image smaller than the view is centred; otherwise the image is
     * shifted to close any gap at an edge. Example: an image 800 tall whose top is at 50, in a
     * view 1000 tall, gives dy = (1000-800)/2 - 50 = 50, which moves the top to 100.
     */
    public void constrainToBounds(boolean horizontal, boolean vertical) {
        if (this.photoBitmap == null) {
            return;
        }
        Matrix photoMatrix = getPhotoMatrix();
        float dx = 0.0f;
        RectF rectF = new RectF(0.0f, 0.0f, (float) this.photoBitmap.getWidth(), (float) this.photoBitmap.getHeight());
        photoMatrix.mapRect(rectF);
        float height = rectF.height();
        float width = rectF.width();
        float dy;
        if (vertical) {
            float viewHeight = (float) getHeight();
            if (height < viewHeight) {
                dy = ((viewHeight - height) / 2.0f) - rectF.top;
            } else if (rectF.top > 0.0f) {
                dy = -rectF.top;
            } else if (rectF.bottom < viewHeight) {
                dy = ((float) getHeight()) - rectF.bottom;
            } else {
                dy = 0.0f;
            }
        } else {
            dy = 0.0f;
        }
        if (horizontal) {
            float viewWidth = (float) getWidth();
            if (width < viewWidth) {
                dx = ((viewWidth - width) / 2.0f) - rectF.left;
            } else if (rectF.left > 0.0f) {
                dx = -rectF.left;
            } else if (rectF.right < viewWidth) {
                dx = viewWidth - rectF.right;
            }
        }
        translatePhoto(dx, dy);
        setImageMatrix(getPhotoMatrix());
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setPhotoBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        return this.photoBitmap;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.viewWidth = right - left;
        this.viewHeight = bottom - top;
        if (this.pendingLayout != null) {
            Runnable runnable = this.pendingLayout;
            this.pendingLayout = null;
            runnable.run();
        }
    }
}
