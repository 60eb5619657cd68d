package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar shown vertically by swapping width and height when measuring and sizing, and by
 * rotating the canvas.
 */
public class VerticalSeekBar extends SeekBar {

    public ProgressListener listener = null;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas c) {
        // Draw the horizontal bar turned to run bottom to top
        c.rotate(-90.0f);
        c.translate(-getHeight(), 0.0f);
        super.onDraw(c);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Specs go in swapped and the result is swapped back, so the horizontal bar measures
        // against the vertical space.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapped so the superclass sizes itself as a horizontal bar.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Top of the view is the maximum, bottom is zero
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                // With max 100 and height 400, a touch at y 100 gives 100 - 25 = 75. Touches above
                // or below the view give values outside 0..max, so they are held to that range
                // before the bar and the listener receive them.
                progress = Math.max(0, Math.min(getMax(), progress));
                setProgress(progress);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                if (listener != null) {
                    // A down only moves the bar; the listener hears moves and the final up.
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        listener.onProgressChanged(progress);
                        break;
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        listener.onStopTracking(progress);
                        break;
                    }
                }
        }
        return true;
    }

    public void setListener(ProgressListener progressListener) {
        listener = progressListener;
    }

    public void setNewProgress(int progress) {
        setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public interface ProgressListener {
        void onProgressChanged(int progress);

        void onStopTracking(int progress);
    }
}
