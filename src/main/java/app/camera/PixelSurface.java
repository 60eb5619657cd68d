package app.camera;

import android.graphics.Bitmap;

/**
 * An offscreen picture of a fixed size: a bitmap is drawn onto it (turned, mirrored and
 * stretched to fit), the filter runs over it, and the result is read back as a bitmap.
 */
public class PixelSurface {

    public int width;
    public int height;
    public int[] pixels;
    public int[] output;
    public GlFilter filter;

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
        output = new int[width * height];
    }

    public void setBitmap(Bitmap bitmap) {
        setBitmapWithTransform(bitmap, 0, false, false);
    }

    /**
     * Draws the bitmap turned clockwise by rotation degrees (a multiple of 90), then mirrored
     * left to right (flipHorizontal) and upside down (flipVertical), stretched over the surface.
     */
    public void setBitmapWithTransform(Bitmap bitmap, int rotation, boolean flipHorizontal, boolean flipVertical) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int[] src = new int[bw * bh];
        bitmap.getPixels(src, 0, bw, 0, 0, bw, bh);
        int turns = ((rotation / 90) % 4 + 4) % 4;
        int rw = turns % 2 == 0 ? bw : bh;
        int rh = turns % 2 == 0 ? bh : bw;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // (u, v) is the point in the turned picture, (sx, sy) the same point in the bitmap.
                int u = (int) ((long) x * rw / width);
                int v = (int) ((long) y * rh / height);
                if (flipHorizontal) u = rw - 1 - u;
                if (flipVertical) v = rh - 1 - v;
                int sx, sy;
                switch (turns) {
                    case 1: sx = v; sy = bh - 1 - u; break;
                    case 2: sx = bw - 1 - u; sy = bh - 1 - v; break;
                    case 3: sx = bw - 1 - v; sy = u; break;
                    default: sx = u; sy = v; break;
                }
                pixels[y * width + x] = src[sy * bw + sx];
            }
        }
    }

    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }

    public void draw() {
        if (filter == null) {
            System.arraycopy(pixels, 0, output, 0, pixels.length);
        } else {
            filter.apply(pixels, output, width, height);
        }
    }

    public Bitmap captureBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        captureInto(bitmap);
        return bitmap;
    }

    /** Writes the drawn picture into a mutable bitmap of the surface's size. */
    public void captureInto(Bitmap bitmap) {
        bitmap.setPixels(output, 0, width, 0, 0, width, height);
    }

    public void release() {
        pixels = null;
        output = null;
        filter = null;
    }
}
