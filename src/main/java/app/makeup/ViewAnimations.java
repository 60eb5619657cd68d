/*
 * Provides fade and slide animations. The create methods only build and configure an Animation,
 * while fadeInView, fadeOutView, slideIn and slideOut build one and start it on the given view at
 * once. Fade-in decelerates and fade-out accelerates, and each slide uses an accelerate
 * interpolator when none is passed. Of the shown code, only the fade-out changes visibility
 * through a listener; fadeInView sets VISIBLE itself before starting, and the slides never touch
 * visibility.
 */
package app.makeup;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

/**
 * Builds and starts alpha and translate animations on views. Translate values are relative to the
 * parent, so 1.0 means one full parent width or height.
 */
public class ViewAnimations {
    public static void fadeInView(View targetView, int duration) {
        // Visibility is set first because a view left GONE by a fade-out would not be drawn, and
        // the fade would play unseen.
        targetView.setVisibility(View.VISIBLE);
        targetView.startAnimation(createFadeInAnimation(duration, targetView));
    }

    /**
     * Duration and delay are in milliseconds and pass straight to the Animation. For example,
     * createFadeIn(300, 100) starts 100 ms after startAnimation and reaches full opacity at 400
     * ms.
     */
    public static Animation createFadeIn(long duration, long delay) {
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(duration);
        fadeIn.setStartOffset(delay);
        return fadeIn;
    }

    /**
     * All three listener methods are empty, so this fade-in leaves visibility alone; it differs
     * from createFadeIn only by carrying a listener. targetView is not used.
     */
    public static Animation createFadeInAnimation(long duration, final View targetView) {
        Animation fadeInAnim = createFadeIn(duration, 0);
        fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        return fadeInAnim;
    }

    /**
     * No visibility change happens here, because the listener attached by createFadeOutAnimation
     * handles both ends of the fade.
     */
    public static void fadeOutView(View targetView, int duration) {
        targetView.startAnimation(createFadeOutAnimation(duration, targetView));
    }

    /**
     * Same shape as createFadeIn, but alpha runs from 1 to 0 and speeds up toward the end.
     */
    public static Animation createFadeOut(long duration, long delay) {
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(delay);
        fadeOut.setDuration(duration);
        return fadeOut;
    }

    /**
     * Sets the view VISIBLE when the fade starts and GONE when it ends. The view then
     * gives up its layout space until fadeInView sets it VISIBLE again.
     */
    public static Animation createFadeOutAnimation(long duration, final View targetView) {
        Animation fadeOutAnim = createFadeOut(duration, 0);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                targetView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without this line the view would snap back to full opacity when the fade ends,
                // since the animation does not keep its end state. GONE hides it and also frees
                // its layout space.
                targetView.setVisibility(View.GONE);
            }
        });
        return fadeOutAnim;
    }

    /**
     * LEFT, RIGHT and TOP fill slideInAnim and fall through to the shared start call. BOTTOM
     * starts its own animation inside the else branch and returns. A null direction matches no
     * constant, reaches the else branch and returns without animating. Every branch passes a null
     * interpolator, so each slide accelerates.
     */
    public static void slideIn(View targetView, long duration, Direction direction) {
        Animation slideInAnim = null;
        if (direction == Direction.LEFT) {
            slideInAnim = createSlideInFromLeft(duration, null);
        } else if (direction == Direction.RIGHT) {
            slideInAnim = createSlideInFromRight(duration, null);
        } else if (direction == Direction.TOP) {
            slideInAnim = createSlideInFromTop(duration, null);
        } else {
            if (direction == Direction.BOTTOM) {
                targetView.startAnimation(createSlideInFromBottom(duration, null));
            }
            // This early return keeps a null slideInAnim from reaching startAnimation when
            // direction is null.
            return;
        }
        targetView.startAnimation(slideInAnim);
    }

    /**
     * Branches like slideIn. Since the end position is not kept, the view shows again in its
     * layout place after the slide unless the caller hides it.
     */
    public static void slideOut(View targetView, long duration, Direction direction) {
        Animation slideOutAnim = null;
        if (direction == Direction.LEFT) {
            slideOutAnim = createSlideOutToLeft(duration, null);
        } else if (direction == Direction.RIGHT) {
            slideOutAnim = createSlideOutToRight(duration, null);
        } else if (direction == Direction.TOP) {
            slideOutAnim = createSlideOutToTop(duration, null);
        } else {
            if (direction == Direction.BOTTOM) {
                targetView.startAnimation(createSlideOutToBottom(duration, null));
            }
            // Returns here so that a null slideOutAnim is never started when direction is null.
            return;
        }
        targetView.startAnimation(slideOutAnim);
    }

    public static Animation createSlideInFromBottom(long duration, Interpolator interpolator) {
        // Y moves from 1.0 to 0.0 of the parent's height. With an 800 px tall parent, the view
        // starts 800 px below its place and ends there, and x stays put.
        TranslateAnimation slideInFromBottom = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideInFromBottom.setDuration(duration);
        if (interpolator == null) {
            // A null interpolator is replaced here, so passing null is allowed and gives
            // acceleration toward the end. Each other create method repeats this default.
            interpolator = new AccelerateInterpolator();
        }
        slideInFromBottom.setInterpolator(interpolator);
        return slideInFromBottom;
    }

    public static Animation createSlideInFromLeft(long duration, Interpolator interpolator) {
        // X moves from -1.0 to 0.0 of the parent's width, so with a 600 px wide parent the view
        // enters from 600 px to the left.
        TranslateAnimation slideInFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideInFromLeft.setDuration(duration);
        if (interpolator == null) {
            interpolator = new AccelerateInterpolator();
        }
        slideInFromLeft.setInterpolator(interpolator);
        return slideInFromLeft;
    }

    public static Animation createSlideInFromRight(long duration, Interpolator interpolator) {
        // X moves from 1.0 to 0.0, so the view starts one parent width to the right of its place.
        TranslateAnimation slideInFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideInFromRight.setDuration(duration);
        if (interpolator == null) {
            interpolator = new AccelerateInterpolator();
        }
        slideInFromRight.setInterpolator(interpolator);
        return slideInFromRight;
    }

    public static Animation createSlideInFromTop(long duration, Interpolator interpolator) {
        // Y moves from -1.0 to 0.0, so the view starts one parent height above its place.
        TranslateAnimation slideInFromTop = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideInFromTop.setDuration(duration);
        if (interpolator == null) {
            interpolator = new AccelerateInterpolator();
        }
        slideInFromTop.setInterpolator(interpolator);
        return slideInFromTop;
    }

    public static Animation createSlideOutToBottom(long duration, Interpolator interpolator) {
        // The reverse of the slide in from the bottom: y moves from 0.0 to 1.0, so the view ends
        // one parent height lower.
        TranslateAnimation slideOutToBottom = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        slideOutToBottom.setDuration(duration);
        if (interpolator == null) {
            interpolator = new AccelerateInterpolator();
        }
        slideOutToBottom.setInterpolator(interpolator);
        return slideOutToBottom;
    }

    public static Animation createSlideOutToLeft(long duration, Interpolator interpolator) {
        // X moves from 0.0 to -1.0, so the view leaves toward the left by one parent width.
        TranslateAnimation slideOutToLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideOutToLeft.setDuration(duration);
        if (interpolator == null) {
            interpolator = new AccelerateInterpolator();
        }
        slideOutToLeft.setInterpolator(interpolator);
        return slideOutToLeft;
    }

    public static Animation createSlideOutToRight(long duration, Interpolator interpolator) {
        // X moves from 0.0 to 1.0, so the view leaves toward the right by one parent width.
        TranslateAnimation slideOutToRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideOutToRight.setDuration(duration);
        if (interpolator == null) {
            interpolator = new AccelerateInterpolator();
        }
        slideOutToRight.setInterpolator(interpolator);
        return slideOutToRight;
    }

    public static Animation createSlideOutToTop(long duration, Interpolator interpolator) {
        // Y moves from 0.0 to -1.0, so the view leaves upward by one parent height.
        TranslateAnimation slideOutToTop = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f);
        slideOutToTop.setDuration(duration);
        if (interpolator == null) {
            interpolator = new AccelerateInterpolator();
        }
        slideOutToTop.setInterpolator(interpolator);
        return slideOutToTop;
    }

    /**
     * Selects the branch in slideIn and slideOut. For an in-slide the constant names the side the
     * view enters from, and for an out-slide the side it leaves toward.
     */
    public enum Direction {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }
}
