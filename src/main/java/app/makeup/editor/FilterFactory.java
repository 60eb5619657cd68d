/*
 * Builds GPU image filters and runs one over a bitmap, writing the filtered pixels back into that
 * same bitmap through an offscreen surface sized to it.
 */
package app.makeup.editor;

import android.graphics.Bitmap;

import app.camera.GlFilter;
import app.camera.IntensityFilter;
import app.camera.LevelFilter;
import app.camera.LookupFilter;
import app.camera.PixelSurface;
import app.makeup.editor.util.ResourceUtils;

public class FilterFactory {

    /**
     * Applies the filter to the given bitmap in place.
     */
    public static boolean applyFilter(GlFilter filter, Bitmap bitmap) {
        // Any exception from surface setup, drawing or capture ends up as a false result, so
        // callers must check the return value.
        try {
            PixelSurface pixelSurface = new PixelSurface();
            try {
                pixelSurface.init(bitmap.getWidth(), bitmap.getHeight());
                pixelSurface.setBitmap(bitmap);
                pixelSurface.setFilter(filter);
                pixelSurface.draw();
                pixelSurface.captureInto(bitmap);
            } finally {
                // Runs on success and on failure alike, before the catch below.
                pixelSurface.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static GlFilter createFilter(int brightness) {
        return new LevelFilter(brightness);
    }


    public static GlFilter createLutFilter(String filterName, float opacity) {
        return new LookupFilter(ResourceUtils.loadBitmap(filterName, 1), opacity);
    }

    public static GlFilter createPercentFilter(int percent) {
        // Turns a whole percentage into a fraction: 50 gives 0.5f and 100 gives 1.0f. The division
        // is done in float, so the result is not truncated to an integer.
        return new IntensityFilter(percent / 100.0f);
    }
}
