/*
 * Draws five rounded bars across the bounds, each scaled vertically around the centre line by its
 * entry in scales.
 */
package app.loadingview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class RoundRectBarsDrawable extends AnimatedLoadingDrawable {

    public float[] scales = new float[]{1, 1, 1, 1, 1};

    @Override
    public void drawBars(Canvas c, Paint paint) {
        // integer division, as in the bar layout grid
        float eleWidth = getWidth() / 11;
        float centerY = getHeight() / 2;

        for (int i = 0; i < 5; i++) {
            c.save();
            // The width is split into 11 units and bar i is centred at 1.5 + 2i units, so a 110 px
            // width gives centres at 15, 35, 55, 75 and 95.
            c.translate(eleWidth * (2 + i * 2) - eleWidth / 2, centerY);
            c.scale(1, scales[i]);
            // Each bar is one unit wide and 0.8 of the height tall before scaling.
            c.drawRoundRect(new RectF(-eleWidth / 2, -getHeight() / 2.5f, eleWidth / 2, getHeight() / 2.5f), 5, 5, paint);
            c.restore();
        }
    }
}
