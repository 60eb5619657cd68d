package app.camera;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its filters one after another in the order they were added, each on the output of the one
 * before, flipping between the output array and a spare buffer of the picture's size.
 */
public class FilterGroup extends GlFilter {

    public final List<GlFilter> filters = new ArrayList<>();
    public int[] flipBuffer;

    public void addFilter(GlFilter filter) {
        filters.add(filter);
    }

    /**
     * Drops the spare buffer, so the next run makes one of its picture's size (live preview
     * frames and a captured picture differ in size).
     */
    public void createFlipBuffer() {
        flipBuffer = null;
    }

    @Override
    public void apply(int[] src, int[] dst, int width, int height) {
        int count = filters.size();
        if (count == 0) {
            super.apply(src, dst, width, height);
            return;
        }
        if (flipBuffer == null || flipBuffer.length != width * height) {
            flipBuffer = new int[width * height];
        }
        // The last filter writes dst, the one before it the spare buffer, and so on backwards, so
        // no filter reads and writes the same array.
        int[] input = src;
        for (int i = 0; i < count; i++) {
            int[] output = (count - 1 - i) % 2 == 0 ? dst : flipBuffer;
            filters.get(i).apply(input, output, width, height);
            input = output;
        }
    }
}
