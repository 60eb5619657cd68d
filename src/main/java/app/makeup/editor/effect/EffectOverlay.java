package app.makeup.editor.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

import java.util.Random;

/**
 * A sparkle animation over the photo after a look is applied: sparkles appear at random places in
 * the photo rect, grow and fade, for about a second (effect 20; other indexes run half as many).
 */
public class EffectOverlay {

    static final long DURATION = 1200;

    public Context context;
    public Bitmap[] bitmaps;
    public RectF area = new RectF();
    public float[] sparkles = new float[0];
    public long startTime;
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public EffectOverlay(Context context) {
        this.context = context;
    }

    public void setBitmaps(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    public void start(int effectIndex, RectF photoRect) {
        area.set(photoRect);
        int count = effectIndex == 20 ? 24 : 12;
        Random random = new Random();
        // x, y, start delay as a fraction of the run, for each sparkle
        sparkles = new float[count * 3];
        for (int i = 0; i < count; i++) {
            sparkles[i * 3] = area.left + random.nextFloat() * area.width();
            sparkles[i * 3 + 1] = area.top + random.nextFloat() * area.height();
            sparkles[i * 3 + 2] = random.nextFloat() * 0.5f;
        }
        startTime = SystemClock.uptimeMillis();
    }

    public boolean isFinished() {
        return SystemClock.uptimeMillis() - startTime >= DURATION;
    }

    public void draw(Canvas canvas) {
        if (bitmaps == null || bitmaps.length == 0) return;
        float t = (SystemClock.uptimeMillis() - startTime) / (float) DURATION;
        for (int i = 0; i < sparkles.length / 3; i++) {
            float life = (t - sparkles[i * 3 + 2]) / 0.5f;
            Bitmap b = bitmaps[i % bitmaps.length];
            if (life <= 0 || life >= 1 || b == null) continue;
            float size = b.getWidth() * (0.5f + life);
            float x = sparkles[i * 3], y = sparkles[i * 3 + 1];
            paint.setAlpha((int) (255 * (1 - life)));
            canvas.drawBitmap(b, null, new RectF(x - size / 2, y - size / 2, x + size / 2, y + size / 2), paint);
        }
    }
}
