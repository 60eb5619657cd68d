package app.camera;

/**
 * Skin smoothing of a given strength (0 = none, 1 = full): each pixel moves towards the average
 * of its neighbourhood, the more the closer that average is to it, so flat skin gets smooth while
 * edges (eyes, hair, outlines) stay sharp.
 */
public class IntensityFilter extends GlFilter {

    /** Colour difference from the neighbourhood average at which smoothing stops. */
    public static final int EDGE_THRESHOLD = 48;

    public final float intensity;

    public IntensityFilter(float intensity) {
        this.intensity = intensity;
    }

    @Override
    public void apply(int[] src, int[] dst, int width, int height) {
        if (intensity <= 0f) {
            super.apply(src, dst, width, height);
            return;
        }
        int radius = Math.max(1, Math.min(width, height) / 100);
        int[] blur = boxBlur(src, width, height, radius);
        for (int i = 0; i < width * height; i++) {
            int c = src[i];
            int b = blur[i];
            int dr = ((b >> 16) & 0xff) - ((c >> 16) & 0xff);
            int dg = ((b >> 8) & 0xff) - ((c >> 8) & 0xff);
            int db = (b & 0xff) - (c & 0xff);
            int diff = Math.max(Math.abs(dr), Math.max(Math.abs(dg), Math.abs(db)));
            float weight = intensity * Math.max(0f, 1f - (float) diff / EDGE_THRESHOLD);
            dst[i] = (c & 0xff000000)
                    | (((c >> 16) & 0xff) + Math.round(dr * weight)) << 16
                    | (((c >> 8) & 0xff) + Math.round(dg * weight)) << 8
                    | ((c & 0xff) + Math.round(db * weight));
        }
    }

    /** Average over a (2r+1) square, as a horizontal then a vertical running sum. */
    public static int[] boxBlur(int[] src, int width, int height, int radius) {
        int[] rows = new int[width * height];
        int[] out = new int[width * height];
        blurLines(src, rows, height, width, width, 1, radius);
        blurLines(rows, out, width, height, 1, width, radius);
        return out;
    }

    /** Blurs `lines` lines of `length` pixels; pixel k of line j is at j*lineStep + k*step. */
    public static void blurLines(int[] src, int[] dst, int lines, int length, int lineStep, int step, int radius) {
        for (int j = 0; j < lines; j++) {
            int base = j * lineStep;
            int r = 0, g = 0, b = 0, n = 0;
            for (int k = 0; k < Math.min(radius, length); k++) {
                int c = src[base + k * step];
                r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
            }
            for (int k = 0; k < length; k++) {
                int in = k + radius, out = k - radius - 1;
                if (in < length) {
                    int c = src[base + in * step];
                    r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                }
                if (out >= 0) {
                    int c = src[base + out * step];
                    r -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff; n--;
                }
                dst[base + k * step] = (src[base + k * step] & 0xff000000) | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
