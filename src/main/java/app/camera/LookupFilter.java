package app.camera;

import android.graphics.Bitmap;

/**
 * A colour look-up table (LUT) filter. The LUT image holds 8 x 8 square tiles, one per blue
 * level (64 levels, row by row); inside a tile red runs left to right and green top to bottom.
 * The looked-up colour is mixed with the original by the intensity (0..1).
 */
public class LookupFilter extends GlFilter {

    public final int[] table;
    public final int tableWidth;
    public final int tile;
    public final float intensity;

    public LookupFilter(Bitmap lut, float intensity) {
        tableWidth = lut.getWidth();
        tile = tableWidth / 8;
        table = new int[tableWidth * lut.getHeight()];
        lut.getPixels(table, 0, tableWidth, 0, 0, tableWidth, lut.getHeight());
        this.intensity = intensity;
    }

    @Override
    public void apply(int[] src, int[] dst, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            int c = src[i];
            int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            float blue = b * 63f / 255f;
            int low = (int) blue;
            int high = Math.min(63, low + 1);
            float mix = blue - low;
            int x = r * (tile - 1) / 255;
            int y = g * (tile - 1) / 255;
            int c1 = table[((low / 8) * tile + y) * tableWidth + (low % 8) * tile + x];
            int c2 = table[((high / 8) * tile + y) * tableWidth + (high % 8) * tile + x];
            dst[i] = (c & 0xff000000)
                    | blend(r, lerp(c1 >> 16, c2 >> 16, mix)) << 16
                    | blend(g, lerp(c1 >> 8, c2 >> 8, mix)) << 8
                    | blend(b, lerp(c1, c2, mix));
        }
    }

    public static float lerp(int a, int b, float t) {
        return (a & 0xff) + ((b & 0xff) - (a & 0xff)) * t;
    }

    public int blend(int original, float looked) {
        return Math.round(original + (looked - original) * intensity);
    }
}
