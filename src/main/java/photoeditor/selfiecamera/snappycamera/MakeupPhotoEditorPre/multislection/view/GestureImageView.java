/*
 * Image view that places its drawable through a matrix. On each size change the drawable is
 * centered and the view center is recorded, and pinch gestures then scale the matrix about that
 * center. Touch events go first to the scale detector, then to a gesture detector whose listener
 * claims downs, double taps and scrolls. Events fall back to the ImageView handling only when
 * neither detector reports them handled.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.multislection.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.view.GestureDetectorCompat;

public class GestureImageView extends AppCompatImageView {
	/**
	 * One matrix is shared by the scale listener, the double tap and onSizeChanged; each change is
	 * pushed with setImageMatrix.
	 */
	public Matrix matrix;
	public ScaleGestureDetector scaleDetector;
	public GestureDetectorCompat gestureDetector;

	/**
	 * Pivot for scaling, set to half the view size in onSizeChanged; it is 0 until the first size
	 * change.
	 */
	public int centerX;
	public int centerY;
	
	public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initGestures(context);
	}
	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGestures(context);
	}
	public GestureImageView(Context context) {
		super(context);
		initGestures(context);
	}

	@SuppressLint("NewApi")
	public final void initGestures(Context context) {
		// Touch slop is queried but not used
		ViewConfiguration.get(context).getScaledTouchSlop();
		// Set the ImageView attributes
		setScaleType(ImageView.ScaleType.MATRIX);
		matrix = new Matrix();
		// Setup the scale gestures detector
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float scale = detector.getScaleFactor();
				// The factor is relative to the previous scale event, so postScale compounds: two
				// steps of 1.1 give about 1.21 overall.
				matrix.postScale(scale, scale, centerX, centerY);
				setImageMatrix(matrix);
				return true;
			}
		});
		// Setup the drag gesture / double tap detector
		gestureDetector = new GestureDetectorCompat(context,
				new GestureDetector.SimpleOnGestureListener() {

					@Override
					public boolean onDown(MotionEvent e) {
						// Returning true on down is what lets the detector go on to report double
						// taps and scrolls for this gesture.
						return true;
					}

					@Override
					public boolean onDoubleTap(MotionEvent e) {
						// Scale factor 1.0 leaves the image unchanged
						matrix.postScale(1.0f, 1.0f, centerX , centerY);
						setImageMatrix(matrix);
						return true;
					}
				
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {
						return true;
					}

				});
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if(w != oldw || h != oldh) {
			// Center the drawable in the view:
			final int px = (w - getDrawable().getIntrinsicWidth()) / 2;
			final int py = (h - getDrawable().getIntrinsicHeight()) / 2;
			matrix.setTranslate(px, py);
			setImageMatrix(matrix);
			centerX = w/2;
			centerY = h/2;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean retVal = scaleDetector.onTouchEvent(event);		
		// The gesture detector comes first in the expression so it sees every event, even when the
		// scale detector already returned true.
		retVal = gestureDetector.onTouchEvent(event) || retVal;
		return retVal || super.onTouchEvent(event);
	}
}
