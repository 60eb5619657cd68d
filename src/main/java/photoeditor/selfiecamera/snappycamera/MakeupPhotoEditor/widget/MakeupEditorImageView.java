/*
 * An ImageView that lets the user drag, pinch-zoom and two-finger-rotate a picture by editing one
 * Matrix, which is drawn using the MATRIX scale type. Each touch goes from the listener into
 * handleTouch. handleTouch copies matrix into savedMatrix when a gesture starts and rebuilds
 * matrix from that copy on every move. The first measure pass that has a drawable fits and centers
 * the image; later passes use default measuring unless setFirst re-arms the fit. When the host
 * context is MakeupEditorCreativeActivity, drags and rotations call its setLoadPending(false).
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorCreativeActivity;

public class MakeupEditorImageView extends AppCompatImageView {
    /**
     * The live transform drawn by the view; every gesture and setter changes it and then applies
     * it with setImageMatrix.
     */
    public Matrix matrix = new Matrix();
    /**
     * Copy of matrix taken when a drag or pinch starts; each move rebuilds matrix from it, so the
     * total offset since the start is applied instead of stacking small steps.
     */
    public Matrix savedMatrix = new Matrix();
    // 0 = none, 1 = drag, 2 = zoom/rotate
    public int touchMode = 0;
    /**
     * Position of the first finger at ACTION_DOWN; drag offsets are measured from here.
     */
    public PointF start = new PointF();
    /**
     * Midpoint of the two fingers when the second one lands; pinch scaling pivots on it, and
     * setImage also scales about it, so that pivot is (0,0) until a pinch has happened.
     */
    public PointF mid = new PointF();
    /**
     * Finger spacing at pinch start; the current spacing divided by this gives the zoom factor.
     */
    public float oldDist = 1.0f;
    /**
     * Angle of the finger pair at pinch start; each move rotates by the current angle minus this.
     */
    public float oldRotation = 0.0f;
    public float rotation = 0.0f;
    public boolean fullScreen;
    /**
     * Non-null only from a second finger landing until the next down or up; handleTouch checks
     * only whether it is null, to decide if rotation applies during a move.
     */
    public float[] pointerCoords = null;
    public Context context;
    /**
     * While true, the next measure pass sizes the view from the drawable and fits the image into
     * it.
     */
    public boolean needsInitialFit = true;
    public int measuredWidth;
    public int measuredHeight;

    public MakeupEditorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fullScreen = false;
        // Starts the image offset by one pixel on each axis until a fit replaces the matrix.
        this.matrix.setTranslate(1.0f, 1.0f);
        this.context = context;
        setImageMatrix(this.matrix);
        setBackgroundColor(Color.TRANSPARENT);
        setfitEnable(true);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleTouch(v, event);
                // Returning true consumes the event, so the view keeps receiving the moves and the
                // up of the same gesture.
                return true;
            }
        });
    }

    /**
     * Distance between pointer 0 and pointer 1, so the event must carry at least two pointers; for
     * example (0,0) and (30,40) give 50.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Angle in degrees, from -180 to 180, of the vector from pointer 1 to pointer 0; pointer 0 at
     * (200,100) and pointer 1 at (100,100) give 0, and swapping them gives 180.
     */
    public final float rotationAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    /**
     * Writes the average of the two pointers into the caller's PointF instead of allocating one.
     */
    public final void midPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
    }

    @SuppressLint("NewApi")
    public void handleTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // Masking drops the pointer index, so a second finger's down or up reads the same
        // whichever finger it is.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.savedMatrix.set(this.matrix);
                this.start.set(event.getX(), event.getY());
                this.touchMode = 1;
                this.pointerCoords = null;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either of two fingers drops to mode 0, so the finger still down does
                // nothing until a new ACTION_DOWN.
                this.touchMode = 0;
                this.pointerCoords = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.touchMode == 1) {
                    // Rebuilds from the copy and shifts by the total finger travel; start
                    // (100,200) and now (130,180) move the image by (30,-20).
                    this.matrix.set(this.savedMatrix);
                    this.matrix.postTranslate(event.getX() - this.start.x, event.getY() - this.start.y);
                    if(context instanceof MakeupEditorCreativeActivity){
                        ((MakeupEditorCreativeActivity)context).setLoadPending(false);
                    }

                    break;
                } else if (this.touchMode == 2) {
                    float newDist = spacing(event);
                    // Moves with the fingers within 10 px are not scaled, which avoids huge
                    // factors from a tiny spacing.
                    if (newDist > 10.0f) {
                        this.matrix.set(this.savedMatrix);
                        // The factor is relative to the pinch start; spacing 100 then 150 gives
                        // 1.5 around mid.
                        float scale = newDist / this.oldDist;
                        this.matrix.postScale(scale, scale, this.mid.x, this.mid.y);
                    }
                    if (this.pointerCoords != null) {
                        this.rotation = rotationAngle(event);
                        // Turns about the view's center, not the finger midpoint, by the angle
                        // turned since the pinch began; a crossing of the ±180 boundary gives a
                        // step of about 360, which draws the same.
                        this.matrix.postRotate(this.rotation - this.oldRotation, (float) (v.getMeasuredWidth() / 2), (float) (v.getMeasuredHeight() / 2));
                        if(context instanceof MakeupEditorCreativeActivity){
                            ((MakeupEditorCreativeActivity)context).setLoadPending(false);
                        }
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // If the second finger lands within 10 px, touchMode is left unchanged, so a drag
                // stays a drag.
                this.oldDist = spacing(event);
                if (this.oldDist > 10.0f) {
                    this.savedMatrix.set(this.matrix);
                    midPoint(this.mid, event);
                    this.touchMode = 2;
                }
                this.pointerCoords = new float[4];
                this.pointerCoords[0] = event.getX(0);
                this.pointerCoords[1] = event.getX(1);
                this.pointerCoords[2] = event.getY(0);
                this.pointerCoords[3] = event.getY(1);
                this.oldRotation = rotationAngle(event);
                break;
        }
        // Every action, including unhandled ones, re-applies the matrix and redraws.
        view.setImageMatrix(this.matrix);
        view.invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.needsInitialFit) {
            Drawable drawable = getDrawable();
            // With no usable drawable the view measures 0x0 and keeps needsInitialFit set, so a
            // later pass retries the fit.
            if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
                setMeasuredDimension(0, 0);
                return;
            }
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            // For example, AT_MOST 1080 with a 2000 px wide image gives 1080, and UNSPECIFIED
            // gives 2000.
            int widthSizeS = resolveSize(widthMode, widthSize, width);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSizeS = resolveSize(heightMode, heightSize, height);
            this.measuredWidth = widthSizeS;
            this.measuredHeight = heightSizeS;
            setMeasuredDimension(this.measuredWidth, this.measuredHeight);
            // Cleared here, so later passes use ImageView's own measuring and leave matrix alone.
            this.needsInitialFit = false;
            Drawable bm = drawable;
            if (bm != null && bm.getIntrinsicWidth() != 0 && bm.getIntrinsicHeight() != 0) {
                int bm_width = bm.getIntrinsicWidth();
                int bm_height = bm.getIntrinsicHeight();
                Log.d("bmSize", "bmWidth: " + bm_width + " bmHeight : " + bm_height);
                // Fits the whole image with the smaller ratio and centers it; a 1080x1600 view and
                // a 2000x1000 image give ratios 0.54 and 1.6, scale 0.54, a 1080x540 image and a
                // downward shift of 530.
                float scaleW = ((float) this.measuredWidth) / ((float) bm_width);
                float scaleH = ((float) this.measuredHeight) / ((float) bm_height);
                float scale = Math.min(scaleW, scaleH) + 0.0f;
                float deltaY = (float) this.measuredHeight - (((float) bm_height) * scale);
                float deltaX = (float) this.measuredWidth - (((float) bm_width) * scale);
                // setScale replaces the matrix and discards the constructor's offset and any
                // earlier gestures.
                this.matrix.setScale(scale, scale);
                this.matrix.postTranslate(deltaX / 2.0f, deltaY / 2.0f);
                setImageMatrix(this.matrix);
                invalidate();
                return;
            }
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Resolves one dimension from its measure spec mode: AT_MOST caps, UNSPECIFIED uses the intrinsic size
    public final int resolveSize(int mode, int size, int intrinsic) {
        // EXACTLY falls to the default branch and uses the spec size as given.
        switch (mode) {
            case MeasureSpec.AT_MOST:
                return Math.min(intrinsic, size);
            case MeasureSpec.UNSPECIFIED:
                return intrinsic;
            default:
                return size;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    public void setFirst(boolean first) {
        // Passing true makes the next measure pass refit the image and replace the current
        // transform.
        this.needsInitialFit = first;
    }

    public void setFullScreen(boolean fs) {
        this.fullScreen = fs;
    }

    public void setfitEnable(boolean fe) {
    }

    /**
     * When fitScreen is set, scales by the smaller of the width and height ratios: a 1080x1920
     * view and a 2160x1440 image give 0.5 and 1.33, so 0.5. postScale adds to the existing
     * transform and pivots on mid.
     */
    public void setImage(Drawable drawable, int viewWidth, int viewHeight, boolean fitScreen) {
        float scale;
        super.setImageDrawable(drawable);
        if (fitScreen) {
            if (((float) viewHeight) / ((float) drawable.getIntrinsicHeight()) >= ((float) viewWidth) / ((float) drawable.getIntrinsicWidth())) {
                scale = ((float) viewWidth) / ((float) drawable.getIntrinsicWidth());
            } else {
                scale = ((float) viewHeight) / ((float) drawable.getIntrinsicHeight());
            }
            this.matrix.postScale(scale, scale, this.mid.x, this.mid.y);
        }
        // Updating savedMatrix makes the next gesture start from this layout.
        this.savedMatrix.set(this.matrix);
        this.matrix.set(this.savedMatrix);
        setImageMatrix(this.matrix);
        invalidate();
    }

    public void setRotationTo(float degree) {
        // Adds the angle to the current transform around the view center; a 1081x1600 view pivots
        // on (540,800) because the halves use integer division.
        this.matrix.postRotate(degree, (float) (getMeasuredWidth() / 2), (float) (getMeasuredHeight() / 2));
        if(context instanceof MakeupEditorCreativeActivity){
            ((MakeupEditorCreativeActivity)context).setLoadPending(false);
        }
        setImageMatrix(this.matrix);
        invalidate();
    }

    /**
     * true installs a listener that hides the activity's slider and editor panels before each
     * touch is handled; false removes the listener, so touches no longer move the image.
     */
    public void setTouch(boolean touchEnable) {
        if (touchEnable) {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(getViewContext(MakeupEditorImageView.this) instanceof MakeupEditorCreativeActivity) {
                        ((MakeupEditorCreativeActivity) getViewContext(MakeupEditorImageView.this)).hideSlider();
                        ((MakeupEditorCreativeActivity) getViewContext(MakeupEditorImageView.this)).hideEditorPanels();
                    }
                    handleTouch(v, event);
                    return true;
                }
            });
            return;
        }
        setOnTouchListener(null);
    }

    /**
     * Returns the context saved in the constructor.
     */
    public static Context getViewContext(MakeupEditorImageView view){
        return view.context;
    }

    public MakeupEditorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.matrix.setTranslate(1.0f, 1.0f);
        this.context = context;
        setImageMatrix(this.matrix);
        setBackgroundColor(Color.TRANSPARENT);
        setfitEnable(true);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleTouch(v, event);
                return true;
            }
        });
    }

    public MakeupEditorImageView(Context context) {
        super(context);
        this.matrix.setTranslate(1.0f, 1.0f);
        this.context = context;
        setFullScreen(this.fullScreen);
        setImageMatrix(this.matrix);
        setBackgroundColor(Color.TRANSPARENT);
        setfitEnable(true);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleTouch(v, event);
                return true;
            }
        });
    }
}
