package app.camera;

/**
 * A picture filter, used live by CameraRenderer and offscreen by PixelSurface. The filters are
 * computed on the CPU over ARGB pixels. The base filter passes the picture through unchanged.
 */
public class GlFilter {

    /**
     * Writes the filtered pixels of src (width x height, ARGB rows) into dst. src and dst are
     * different arrays of the same size.
     */
    public void apply(int[] src, int[] dst, int width, int height) {
        System.arraycopy(src, 0, dst, 0, width * height);
    }
}
