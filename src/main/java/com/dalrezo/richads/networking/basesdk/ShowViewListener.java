/*
 * Animator listener that makes the given view visible when its animation starts, so a hidden view
 * appears as its fade-in begins.
 */
package com.dalrezo.richads.networking.basesdk;

import android.animation.Animator;
import android.view.View;

public class ShowViewListener extends ScreenWellcome.BaseAnimatorListener {
    public final ScreenWellcome screen;
    public final View v;

    public ShowViewListener(ScreenWellcome screenWellcome, View view) {
        // The enclosing ScreenWellcome instance is required because BaseAnimatorListener is an
        // inner class.
        screenWellcome.super();
        this.screen = screenWellcome;
        this.v = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.v.setVisibility(View.VISIBLE);
    }
}
