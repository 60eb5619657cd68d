/*
 * Checks the pixel filters on int ARGB arrays, and PixelSurface under Robolectric's native
 * graphics, so Bitmap pixels are real. run is the common path: it allocates an output array the
 * size of the input and passes the height as length divided by width. The lookup tests use a table
 * that inverts colour, which keeps the expected values simple: 255 minus the input at full
 * intensity, and mid grey at half.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FiltersTest {

    /** A 512 x 512 LUT (8 x 8 tiles of 64 blue levels) that inverts every colour. */
    static Bitmap invertingLut() {
        int[] lut = new int[512 * 512];
        for (int q = 0; q < 64; q++) {
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    // Within tile q, x picks red and y picks green, each scaled from 0..63 to
                    // 0..255 and inverted: x = 63 gives r = 0.
                    int r = 255 - x * 255 / 63, g = 255 - y * 255 / 63, b = 255 - q * 255 / 63;
                    // Tile q sits at column q % 8 and row q / 8 of the 8 x 8 grid, so q = 9 starts
                    // at pixel (64, 64).
                    lut[((q / 8) * 64 + y) * 512 + (q % 8) * 64 + x] = 0xff000000 | r << 16 | g << 8 | b;
                }
            }
        }
        return Bitmap.createBitmap(lut, 512, 512, Bitmap.Config.ARGB_8888);
    }

    static int[] run(GlFilter filter, int[] src, int width) {
        int[] dst = new int[src.length];
        // The height is src.length / width, so src must hold whole rows.
        filter.apply(src, dst, width, src.length / width);
        return dst;
    }

    @Test
    public void lookupMapsColoursThroughTheTableMixedByIntensity() {
        int[] src = {0xff000000, 0xffffffff, 0xff2080c0};
        int[] full = run(new LookupFilter(invertingLut(), 1f), src, 3);
        int[] half = run(new LookupFilter(invertingLut(), 0.5f), src, 3);
        for (int i = 0; i < 3; i++) {
            for (int shift = 0; shift <= 16; shift += 8) {
                int in = (src[i] >> shift) & 0xff;
                assertEquals(255 - in, (full[i] >> shift) & 0xff, 5);
                // Half intensity averages each channel with its inverse, which is 127.5 whatever
                // the input: 0x20 = 32 gives (32 + 223) / 2 = 127.5.
                assertEquals(127.5, (half[i] >> shift) & 0xff, 3);
            }
        }
    }

    @Test
    public void smoothingGrowsWithTheLevelAndKeepsEdges() {
        // Left half: noisy skin-like grey; right half: black, a hard edge in between.
        int w = 200, h = 100;
        int[] src = new int[w * h];
        Random random = new Random(1);
        for (int i = 0; i < src.length; i++) {
            // Grey from 170 to 190 in the left 100 columns, 0 in the right 100.
            int v = i % w < 100 ? 180 + random.nextInt(21) - 10 : 0;
            src[i] = 0xff000000 | v << 16 | v << 8 | v;
        }
        // Level 0 must leave the noise measure exactly unchanged.
        assertEquals(noise(src, w), noise(run(new LevelFilter(0), src, w), w), 0);
        double previous = noise(src, w);
        for (int level = 1; level <= 4; level++) {
            int[] out = run(new LevelFilter(level), src, w);
            // Each higher level must bring the noise strictly below the previous level's.
            assertTrue(noise(out, w) < previous);
            previous = noise(out, w);
            // Column 100, the first black column, must stay 0, and column 99 must stay at least
            // 170, so the smoothing does not bleed across the edge.
            assertEquals(0, out[50 * w + 100] & 0xff);
            assertTrue((out[50 * w + 99] & 0xff) >= 170);
        }
    }

    /** Mean absolute difference between neighbours inside the left half. */
    static double noise(int[] pixels, int w) {
        double sum = 0;
        int n = 0;
        for (int i = 0; i < pixels.length - 1; i++) {
            // Only pairs starting in columns 0..97 count, which keeps every pair inside the grey
            // half and away from the edge.
            if (i % w < 98) {
                sum += Math.abs((pixels[i] & 0xff) - (pixels[i + 1] & 0xff));
                n++;
            }
        }
        return sum / n;
    }

    @Test
    public void groupRunsBeautyThenLookupLikeTheFiltersInTurn() {
        int[] src = new int[64 * 64];
        Random random = new Random(2);
        for (int i = 0; i < src.length; i++) {
            src[i] = 0xff000000 | (120 + random.nextInt(30)) << 16 | 90 << 8 | 60;
        }
        GlFilter lut = new LookupFilter(invertingLut(), 0.5f);
        FilterGroup group = new FilterGroup();
        group.addFilter(new LevelFilter(3));
        group.addFilter(lut);
        group.createFlipBuffer();
        // The group must equal LevelFilter(3) followed by the lookup applied separately; comparing
        // as strings makes a failure print both arrays.
        assertEquals(java.util.Arrays.toString(run(lut, run(new LevelFilter(3), src, 64), 64)),
                java.util.Arrays.toString(run(group, src, 64)));
    }

    @Test
    public void surfaceTurnsMirrorsAndFiltersThePicture() {
        // 3 x 2 picture: top row red, green, blue; bottom row black.
        Bitmap picture = Bitmap.createBitmap(new int[]{0xffff0000, 0xff00ff00, 0xff0000ff, 0xff000000, 0xff000000, 0xff000000},
                3, 2, Bitmap.Config.ARGB_8888);
        PixelSurface surface = new PixelSurface();
        // The output is 2 wide and 3 tall, the shape of the 3 x 2 picture after a quarter turn.
        surface.init(2, 3);
        surface.setBitmapWithTransform(picture, 90, false, false);
        surface.draw();
        Bitmap turned = surface.captureBitmap();
        // Turned clockwise, the top row becomes the right column, read top to bottom.
        assertEquals(0xffff0000, turned.getPixel(1, 0));
        assertEquals(0xff0000ff, turned.getPixel(1, 2));
        // Column 0 comes from the black bottom row.
        assertEquals(0xff000000, turned.getPixel(0, 0));

        surface.setBitmapWithTransform(picture, 270, true, false);
        surface.setFilter(new LookupFilter(invertingLut(), 1f));
        surface.draw();
        Bitmap mirrored = Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888);
        // captureInto fills a bitmap the caller allocates, sized like the surface.
        surface.captureInto(mirrored);
        // Turned 270 the top row becomes the left column read bottom to top; mirrored it is on
        // the right again, and the LUT inverts it.
        assertColour(0x00ffff, mirrored.getPixel(1, 2));
        // Blue inverted to yellow ends up at the top right, and the black row, inverted to white,
        // fills the left column.
        assertColour(0xffff00, mirrored.getPixel(1, 0));
        assertColour(0xffffff, mirrored.getPixel(0, 1));
    }

    static void assertColour(int expected, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            // Compares only the three colour channels, each within 5, and ignores alpha.
            assertEquals((expected >> shift) & 0xff, (actual >> shift) & 0xff, 5);
        }
    }
}
