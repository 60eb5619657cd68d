/*
 * A variant of the gesture-driven image view that also reads the screen size and places the image
 * from it. handleTouch drives drag, pinch-zoom and rotation through matrix and savedMatrix. When
 * the host is MakeupEditorCreativeActivity, touches hide its slider, moves call
 * setLoadPending(false), and a lifted finger calls showEditControls. The first measure pass with a
 * drawable sizes the view and hands off to setImage. setImage places the image by fullScreenMode:
 * stretch to the screen, fit the screen width, or an optional width scale followed by centering.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Matrix.ScaleToFit;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorCreativeActivity;

public class MakeupEditorImageViewCustom extends AppCompatImageView {
    /**
     * The transform drawn by the view; gestures, setImage and onMeasure all write to it.
     */
    public Matrix matrix = new Matrix();
    /**
     * Copy taken at the start of a gesture and at the end of setImage; moves rebuild matrix from
     * it.
     */
    public Matrix savedMatrix = new Matrix();
    // 0 = none, 1 = drag, 2 = zoom/rotate
    public int touchMode = 0;
    public PointF start = new PointF();
    public PointF mid = new PointF();
    /**
     * screenWidth comes from the display metrics in every constructor. screenHeight is set only by
     * the one-argument constructor and stays 0 otherwise, which makes setImage center within the
     * view size instead.
     */
    public int screenWidth = 0, screenHeight = 0;
    public float oldDist = 1.0f;
    public float oldRotation = 0.0f;
    public float rotation = 0.0f;
    /**
     * Passed by onMeasure to setImage as fitScreen; each constructor leaves it true.
     */
    public boolean fitEnable;
    // 1 = stretch to screen, 2 = fit screen width
    public int fullScreenMode;
    public float[] pointerCoords = null;
    public Context context;
    public boolean needsInitialFit = true;
    public int measuredWidth;
    public int measuredHeight;

    public MakeupEditorImageViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fitEnable = true;
        this.fullScreenMode = 0;
        this.matrix.setTranslate(1.0f, 1.0f);
        this.context = context;
        setImageMatrix(this.matrix);
        setBackgroundColor(Color.TRANSPARENT);
        // Views built with this constructor end in mode 2 (fit width), overriding the 0 set above.
        setFullScreen(2);
        setfitEnable(true);
        setScaleType(ScaleType.MATRIX);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
        this.screenWidth = displaymetrics.widthPixels;
        Log.d("TAG", this.screenWidth + "screenWidth setImage1 parentHeight " + this.screenHeight);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Every touch first hides the activity's slider when the activity is the host.
                if(getViewContext(MakeupEditorImageViewCustom.this) instanceof MakeupEditorCreativeActivity) {
                    ((MakeupEditorCreativeActivity) getViewContext(MakeupEditorImageViewCustom.this)).hideSlider();
                }

                Log.d("TAG", "setOnTouchListener: "+event.toString());
                handleTouch(v, event);
                // Consuming the event keeps the rest of the gesture coming to this view.
                return true;
            }
        });
    }

    /**
     * Distance between pointers 0 and 1; (0,0) and (30,40) give 50.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Degrees from -180 to 180 of the vector from pointer 1 to pointer 0.
     */
    public final float rotationAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    /**
     * Fills the caller's PointF with the average of the two pointers.
     */
    public final void midPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
    }

    @SuppressLint("NewApi")
    public void handleTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        MotionEvent motionEvent = event;
        // Masking drops the pointer index: down, up, move, a second finger down, and
        // a finger up.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Copies the matrix so drag offsets are applied against the state at touch-down.
                this.savedMatrix.set(this.matrix);
                this.start.set(motionEvent.getX(), motionEvent.getY());
                this.touchMode = 1;
                this.pointerCoords = null;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the whole gesture, even with one still down.
                this.touchMode = 0;
                this.pointerCoords = null;
                if (context instanceof MakeupEditorCreativeActivity){
                    ((MakeupEditorCreativeActivity) context).showEditControls();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.touchMode == 1) {
                    // Applies the total travel since touch-down; start (50,50) and now (80,90)
                    // shift the image by (30,40).
                    this.matrix.set(this.savedMatrix);
                    this.matrix.postTranslate(motionEvent.getX() - this.start.x, motionEvent.getY() - this.start.y);
                    if(context instanceof MakeupEditorCreativeActivity){
                        ((MakeupEditorCreativeActivity)context).setLoadPending(false);
                    }
                    view.setImageMatrix(this.matrix);
                    view.invalidate();
                    return;
                } else if (this.touchMode == 2) {
                    float newDist = spacing(motionEvent);
                    // Spacing of 10 px or less skips scaling, and only a real scale step calls
                    // setLoadPending here.
                    if (newDist > 10.0f) {
                        this.matrix.set(this.savedMatrix);
                        // Relative to the pinch start; spacing 80 then 120 gives 1.5 around mid.
                        float scale = newDist / this.oldDist;
                        this.matrix.postScale(scale, scale, this.mid.x, this.mid.y);
                        if(context instanceof MakeupEditorCreativeActivity){
                            ((MakeupEditorCreativeActivity)context).setLoadPending(false);
                        }
                    }
                    if (this.pointerCoords != null) {
                        this.rotation = rotationAngle(motionEvent);
                        // Turns about the view center by the angle turned since the pinch began.
                        this.matrix.postRotate(this.rotation - this.oldRotation, (float) (v.getMeasuredWidth() / 2), (float) (v.getMeasuredHeight() / 2));
                        if(context instanceof MakeupEditorCreativeActivity){
                            ((MakeupEditorCreativeActivity)context).setLoadPending(false);
                        }
                    }
                }
                view.setImageMatrix(this.matrix);
                view.invalidate();
                return;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.oldDist = spacing(motionEvent);
                // A second finger within 10 px leaves touchMode as it was, so the gesture
                // continues as a drag.
                if (this.oldDist > 10.0f) {
                    this.savedMatrix.set(this.matrix);
                    midPoint(this.mid, motionEvent);
                    this.touchMode = 2;
                }
                // Only whether this array is null is checked in handleTouch; that check enables
                // rotation.
                this.pointerCoords = new float[4];
                this.pointerCoords[0] = motionEvent.getX(0);
                this.pointerCoords[1] = motionEvent.getX(1);
                this.pointerCoords[2] = motionEvent.getY(0);
                this.pointerCoords[3] = motionEvent.getY(1);
                this.oldRotation = rotationAngle(motionEvent);
                view.setImageMatrix(this.matrix);
                view.invalidate();

                return;

        }
        view.setImageMatrix(this.matrix);
        view.invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.needsInitialFit) {
            Drawable drawable = getDrawable();
            // No usable drawable gives a 0x0 view and keeps needsInitialFit set, so a later pass
            // retries.
            if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
                setMeasuredDimension(0, 0);
                return;
            }
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSizeS = resolveSize(widthMode, widthSize, width);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSizeS = resolveSize(heightMode, heightSize, height);
            this.measuredWidth = widthSizeS;
            this.measuredHeight = heightSizeS;
            setMeasuredDimension(this.measuredWidth, this.measuredHeight);
            // Cleared here, so later passes use ImageView's own measuring.
            this.needsInitialFit = false;
            // center is true, and the resolved view size becomes the frame when the screen size is
            // incomplete.
            setImage(drawable, this.measuredWidth, this.measuredHeight, this.fitEnable, true);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Resolves one dimension from its measure spec mode: AT_MOST caps, UNSPECIFIED uses the intrinsic size
    public final int resolveSize(int mode, int size, int intrinsic) {
        // EXACTLY uses the default branch and keeps the spec size.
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
        // true makes the next measure pass place the image again through setImage.
        this.needsInitialFit = first;
    }

    /**
     * Only 1 and 2 change setImage's placement; any other value takes the scale-and-center path.
     */
    public void setFullScreen(int fs) {
        this.fullScreenMode = fs;
    }

    public void setfitEnable(boolean fe) {
        this.fitEnable = fe;
    }

    public void setImage(Drawable drawable, int viewWidth, int viewHeight, boolean fitScreen, boolean center) {
        if (this.fullScreenMode == 1 && this.screenWidth > 0) {
            // FILL maps the drawable bounds onto the screen rectangle with separate x and y
            // factors, so aspect ratio is not kept; setRectToRect replaces the whole matrix.
            this.matrix.setRectToRect(new RectF(0.0f, 0.0f, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight()), new RectF(0.0f, 0.0f, (float) this.screenWidth, (float) this.screenHeight), ScaleToFit.FILL);
        } else if (this.fullScreenMode != 2 || this.screenWidth <= 0) {
            // Reached when fullScreenMode is neither 1 nor 2, or when the screen width is unknown;
            // with fitScreen false, the scale stays 1.
            float scale = 1.0f;
            if (fitScreen) {
                // Uses the width ratio only; a 1080 px screen and a 2160 px wide image give 0.5,
                // added to the existing matrix around mid.
                scale = ((float) this.screenWidth) / ((float) drawable.getIntrinsicWidth());
                this.matrix.postScale(scale, scale, this.mid.x, this.mid.y);
                Log.d("TAG", "setImage123__ fitScreen" + scale);
            }
            if (center) {
                float deltaY;
                float deltaX;
                // The screen size frames the centering only when both of its dimensions are known;
                // otherwise the view size is used.
                if (this.screenHeight <= 0 || this.screenWidth <= 0) {
                    deltaY = ((float) viewHeight) - (((float) drawable.getIntrinsicHeight()) * scale);
                    // Vertical slack over 100 px loses 100, so the image sits 50 px above center;
                    // slack 1000 becomes 900, a shift of 450 instead of 500.
                    if (deltaY > 100.0f) {
                        deltaY -= 100.0f;
                    }
                    deltaX = ((float) viewWidth) - (((float) drawable.getIntrinsicWidth()) * scale);
                } else {
                    deltaY = ((float) this.screenHeight) - (((float) drawable.getIntrinsicHeight()) * scale);
                    if (deltaY > 100.0f) {
                        deltaY -= 100.0f;
                    }
                    deltaX = ((float) this.screenWidth) - (((float) drawable.getIntrinsicWidth()) * scale);
                }
                // Adds the centering shift to the current transform after any scale.
                this.matrix.postTranslate(deltaX / 2.0f, deltaY / 2.0f);
            }
        } else {
            // Mode 2 with a known screen width scales to the screen width and keeps aspect; a 1080
            // px screen and a 2160x1440 image give factor 0.5 and a 1080x720 target at the
            // top-left.
            float ea = ((float) this.screenWidth) / ((float) drawable.getIntrinsicWidth());
            this.matrix.setRectToRect(new RectF(0.0f, 0.0f, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight()), new RectF(0.0f, 0.0f, (float) this.screenWidth, ((float) drawable.getIntrinsicHeight()) * ea), ScaleToFit.FILL);
        }
        // Updating savedMatrix makes the next gesture start from this placement.
        this.savedMatrix.set(this.matrix);
        this.matrix.set(this.savedMatrix);
        setImageMatrix(this.matrix);
        invalidate();
        // The drawable is attached only after the matrix is set and applied.
        super.setImageDrawable(drawable);
    }

    public void setTouch(boolean touchEnable) {
        if (touchEnable) {
            // true installs a listener that hides the slider and editor panels before each touch;
            // false removes it, so touches no longer move the image.
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if(getViewContext(MakeupEditorImageViewCustom.this) instanceof MakeupEditorCreativeActivity) {
                        ((MakeupEditorCreativeActivity) getViewContext(MakeupEditorImageViewCustom.this)).hideSlider();
                        ((MakeupEditorCreativeActivity) getViewContext(MakeupEditorImageViewCustom.this)).hideEditorPanels();
                    }

                    Log.d("TAG", "setOnTouchListener: "+event.toString());
                    handleTouch(v,event);

                    return true;
                }
            });
            return;
        }
        setOnTouchListener(null);
    }

    /**
     * Returns the context stored by the constructor.
     */
    public static Context getViewContext(MakeupEditorImageViewCustom view){
        return view.context;
    }

    /**
     * Reads only the screen width and keeps fullScreenMode at 0, so setImage uses the
     * scale-and-center path framed by the view size.
     */
    public MakeupEditorImageViewCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.fitEnable = true;
        this.fullScreenMode = 0;
        this.matrix.setTranslate(1.0f, 1.0f);
        this.context = context;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
        this.screenWidth = displaymetrics.widthPixels;
        Log.d("TAG", this.screenWidth + "screenWidth setImage2 parentHeight " + this.screenHeight);
        setImageMatrix(this.matrix);
        setBackgroundColor(Color.TRANSPARENT);
        setfitEnable(true);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(getViewContext(MakeupEditorImageViewCustom.this) instanceof MakeupEditorCreativeActivity) {
                    ((MakeupEditorCreativeActivity) getViewContext(MakeupEditorImageViewCustom.this)).hideSlider();
                }

                handleTouch(v,event);

                return true;
            }
        });
    }

    /**
     * The only constructor that records screenHeight, so setImage centers within the full screen
     * size.
     */
    public MakeupEditorImageViewCustom(Context context) {
        super(context);
        this.fitEnable = true;
        this.fullScreenMode = 0;
        this.matrix.setTranslate(1.0f, 1.0f);
        this.context = context;
        setImageMatrix(this.matrix);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
        this.screenWidth = displaymetrics.widthPixels;
        this.screenHeight = displaymetrics.heightPixels;
        setBackgroundColor(Color.TRANSPARENT);
        setfitEnable(true);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // This listener hides the editor panels as well as the slider.
                if(getViewContext(MakeupEditorImageViewCustom.this) instanceof MakeupEditorCreativeActivity) {
                    ((MakeupEditorCreativeActivity) getViewContext(MakeupEditorImageViewCustom.this)).hideSlider();
                    ((MakeupEditorCreativeActivity) getViewContext(MakeupEditorImageViewCustom.this)).hideEditorPanels();
                }

                Log.d("TAG", "setOnTouchListener: "+event.toString());
                handleTouch(v,event);

                return true;
            }
        });

    }
}
