/*
 * Provides the shared machinery for an animated loading drawable: subclasses create their
 * ValueAnimators in createAnimators and paint in drawBars. This class builds the animators once on
 * the first start, attaches the update listeners registered through addAnimatorUpdateListener, and
 * tracks the bounds that drawBars measures against. stop ends the animators and strips their
 * listeners, and a later start reattaches the listeners from the map.
 */
package app.loadingview;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

/** Base drawable for loading indicators driven by a set of value animators. */

public abstract class AnimatedLoadingDrawable extends Drawable implements Animatable {

    /**
     * Shared placeholder, so getWidth and getHeight return 0 before the first bounds change. It is
     * never modified, because bounds is replaced rather than mutated.
     */
    public static final Rect EMPTY_BOUNDS = new Rect();

    /**
     * Kept across stop and start, because stopAnimators removes every listener from the animators
     * and startAnimators reattaches them from here.
     */
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();

    public ArrayList<ValueAnimator> animators;

    /**
     * Set even when createAnimators returns null, so createAnimators is never called twice and
     * start returns early on every later call.
     */
    public boolean animatorsInitialized;

    public Paint paint;

    public int alpha = 255;

    public Rect bounds = EMPTY_BOUNDS;

    public AnimatedLoadingDrawable() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public abstract void drawBars(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> createAnimators();

    public void addAnimatorUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
        updateListeners.put(animator, updateListener);
    }

    public final void ensureAnimators() {
        if (!animatorsInitialized) {
            animators = createAnimators();
            animatorsInitialized = true;
        }
    }

    public int getHeight() {
        return bounds.height();
    }

    @Override
    public void draw(Canvas canvas) {
        drawBars(canvas, paint);
    }

    public int getWidth() {
        return bounds.width();
    }

    /**
     * Looks only at the first animator, which stands for the whole set; an empty list gives false.
     */
    public final boolean isAnimatorStarted() {
        for (ValueAnimator animator : animators) {
            return animator.isStarted();
        }
        return false;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    public void invalidate () {
        invalidateSelf();
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public boolean isRunning () {
        // Like isAnimatorStarted, this reports the first animator only, and gives false before
        // start has built the list.
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

    public void setBoundsRect(int left, int top, int right, int bottom) {
        this.bounds = new Rect(left, top, right, bottom);
    }

    public void updateBounds(Rect bounds) {
        setBoundsRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public final void startAnimators() {

        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(animator);
            if (updateListener != null)
                animator.addUpdateListener(updateListener);
            animator.start();
        }
    }

    public final void stopAnimators() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                if (animator != null && animator.isStarted()) {
                    // Listeners are removed before end, so the jump to the final value does not
                    // reach the subclass's update code.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    @Override
    public void onBoundsChange (Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }


    @Override
    public void setAlpha (int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void start () {
        ensureAnimators();
        if (animators == null) {
            return;
        }

        // Prevents adding the same listeners again and restarting animators that are already
        // running.
        if (isAnimatorStarted()) {
            return;
        }

        startAnimators();

        invalidateSelf();
    }

    @Override
    public void stop () {
        stopAnimators();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setColorFilter (ColorFilter colorFilter) {
    }
}
