/*
 * A spinner view that owns an animated drawable. The view registers as the drawable's callback so
 * redraw requests reach it, fills the view with the drawable, draws it in onDraw and stops it on
 * detach. The animation begins only when startLoading is called.
 */
package com.dalrezo.richads.networking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.loadingview.AnimatedLoadingDrawable;
import app.loadingview.PulsingBarsDrawable;

/**
 * The spinner of LoadingDialog: five pulsing bars drawn by PulsingBarsDrawable.
 */
public class AdLoadingView extends View {
    public final AnimatedLoadingDrawable drawable = new PulsingBarsDrawable();

    public AdLoadingView(Context context) {
        super(context);
        drawable.setColor(Color.WHITE);
        drawable.setCallback(this);
    }

    public void startLoading() {
        drawable.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Prefers 66 by 48 dp, which is 132 by 96 pixels at density 2. resolveSize shrinks this to
        // an AT_MOST limit or replaces it with an EXACTLY size.
        setMeasuredDimension(resolveSize((int) (66 * density), widthMeasureSpec), resolveSize((int) (48 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        drawable.setBounds(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDetachedFromWindow() {
        drawable.stop();
        super.onDetachedFromWindow();
    }
}
