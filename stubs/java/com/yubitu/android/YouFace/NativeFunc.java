package com.yubitu.android.YouFace;

/**
 * Stand-in for the native face and image engine (libMakeupPhotoEditor.so), which can't be had.
 * It keeps the engine's four full-size ARGB layers and the copy rules the editor relies on:
 * 0 = original, 1 = committed photo, 2 = working result, 3 = baseline of the current tool.
 * facialDetect places a 68-point mean face scaled into the photo; the proc* calls apply a plain
 * pixel rule to the working layer.
 */
public class NativeFunc {

    static int width, height;
    static int[][] layers = new int[4][];
    static String cacheFolder;

    /** Mean face, 68 points (jaw, brows, nose, eyes, mouth) in hundredths of the face box. */
    static final int[] MEAN_FACE = {
        0, 22, 1, 34, 3, 46, 6, 58, 10, 69, 17, 79, 25, 87, 36, 93, 50, 95, 64, 93, 75, 87, 83, 79, 90, 69,
        94, 58, 97, 46, 99, 34, 100, 22,
        9, 12, 16, 6, 25, 4, 34, 5, 42, 8, 58, 8, 66, 5, 75, 4, 84, 6, 91, 12,
        50, 20, 50, 29, 50, 38, 50, 47, 40, 53, 45, 55, 50, 56, 55, 55, 60, 53,
        20, 22, 25, 19, 31, 19, 37, 23, 31, 25, 25, 25, 63, 23, 69, 19, 75, 19, 80, 22, 75, 25, 69, 25,
        33, 70, 39, 66, 45, 64, 50, 65, 55, 64, 61, 66, 67, 70, 61, 75, 55, 77, 50, 78, 45, 77, 39, 75,
        35, 70, 45, 68, 50, 68, 55, 68, 65, 70, 55, 72, 50, 73, 45, 72
    };

    public static void setCacheFolder(String folder) {
        cacheFolder = folder;
    }

    public static void exit() {
        layers = new int[4][];
    }

    public static void init(int w, int h) {
        width = w;
        height = h;
        for (int i = 0; i < 4; i++) layers[i] = new int[w * h];
    }

    /** Writing the original resets the other layers; writing the baseline also resets the work. */
    public static void setRowPixels(int layer, int row, int[] pixels) {
        System.arraycopy(pixels, 0, layers[layer], row * width, width);
        if (layer == 0) {
            for (int i = 1; i < 4; i++) System.arraycopy(pixels, 0, layers[i], row * width, width);
        } else if (layer == 3) {
            System.arraycopy(pixels, 0, layers[2], row * width, width);
        }
    }

    public static void getRowPixels(int layer, int row, int[] pixels) {
        System.arraycopy(layers[layer], row * width, pixels, 0, width);
    }

    static void copy(int from, int to) {
        System.arraycopy(layers[from], 0, layers[to], 0, width * height);
    }

    public static void onStartEditor(int mode) {
        copy(1, 2);
        copy(1, 3);
    }

    public static void onEndEditor(int commit) {
        if (commit != 0) copy(2, 1);
        copy(1, 2);
        copy(1, 3);
    }

    public static void onEndSubMode(int accepted) {
        if (accepted != 0) copy(2, 3);
        else copy(3, 2);
    }

    /**
     * Looks for a face in the original: a photo with no contrast in its centre has none.
     * Otherwise the mean face is scaled to 60% of the photo's width, centred, and written as
     * 68 (x, y) pairs followed by the face rect l, t, r, b. Returns the number of faces.
     */
    public static int facialDetect(float[] out, int capacity) {
        if (layers[0] == null || capacity < 140) return 0;
        int[] px = layers[0];
        int min = 255, max = 0;
        for (int y = height / 4; y < height * 3 / 4; y++) {
            for (int x = width / 4; x < width * 3 / 4; x++) {
                int c = px[y * width + x];
                int l = (((c >> 16) & 255) + ((c >> 8) & 255) + (c & 255)) / 3;
                min = Math.min(min, l);
                max = Math.max(max, l);
            }
        }
        if (max - min < 16) return 0;
        float size = Math.min(width * 0.6f, height * 0.6f);
        float left = (width - size) / 2, top = (height - size) / 2;
        for (int i = 0; i < 136; i++) {
            out[i] = (i % 2 == 0 ? left : top) + MEAN_FACE[i] * size / 100;
        }
        out[136] = left;
        out[137] = top;
        out[138] = left + size;
        out[139] = top + size * 0.95f;
        return 1;
    }

    static int blend(int a, int b, int weight) {
        int r = 0xff000000;
        for (int s = 0; s < 24; s += 8) {
            int ca = (a >> s) & 255, cb = (b >> s) & 255;
            r |= ((ca + (cb - ca) * weight / 255) & 255) << s;
        }
        return r;
    }

    /**
     * Type 1 blends the tool's filtered baseline (3) over the committed photo (1) at value/255.
     * Type 5 runs an effect on the baseline: 1 posterize, 2 oil paint (block mean), 3 displace.
     */
    public static void procImageFilter(int type, int index, int value) {
        int[] src1 = layers[1], src3 = layers[3], dst = layers[2];
        if (type == 1) {
            for (int i = 0; i < dst.length; i++) dst[i] = blend(src1[i], src3[i], value);
            return;
        }
        int levels = Math.max(2, 10 - value / 12);
        int block = 1 + value / 20;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c;
                if (index == 1) {
                    int step = 255 / (levels - 1);
                    c = src3[y * width + x];
                    int r = 0xff000000;
                    for (int s = 0; s < 24; s += 8) r |= ((((c >> s) & 255) + step / 2) / step * step & 255) << s;
                    c = r;
                } else if (index == 2) {
                    c = src3[(y / block * block) * width + x / block * block];
                } else {
                    int sx = Math.min(width - 1, x + (int) (value / 10 * Math.sin(y / 8.0)));
                    c = src3[y * width + Math.max(0, sx)];
                }
                dst[y * width + x] = c;
            }
        }
    }

    /** Curves (x, y pairs, 0..255) per channel: optional master, then R, G, B; result in 3 and 2. */
    public static void procCurveFilter(float[] points, int channels, int floatsPerChannel, int strength) {
        int[][] lut = new int[channels][256];
        for (int ch = 0; ch < channels; ch++) {
            int base = ch * floatsPerChannel, n = floatsPerChannel / 2;
            for (int v = 0; v < 256; v++) {
                float y = v;
                for (int k = 0; k + 1 < n; k++) {
                    float x0 = points[base + 2 * k], y0 = points[base + 2 * k + 1];
                    float x1 = points[base + 2 * k + 2], y1 = points[base + 2 * k + 3];
                    if (v >= x0 && v <= x1 && x1 > x0) {
                        y = y0 + (y1 - y0) * (v - x0) / (x1 - x0);
                        break;
                    }
                }
                lut[ch][v] = Math.max(0, Math.min(255, Math.round(y)));
            }
        }
        int first = channels == 4 ? 1 : 0;
        for (int i = 0; i < layers[1].length; i++) {
            int c = layers[1][i], r = 0xff000000;
            for (int ch = 0; ch < 3; ch++) {
                int v = (c >> (16 - 8 * ch)) & 255;
                if (channels == 4) v = lut[0][v];
                r |= lut[first + ch][v] << (16 - 8 * ch);
            }
            layers[3][i] = layers[2][i] = blend(c, r, strength);
        }
    }

    /** Mode 1 whitens, mode 2 warms the skin; value 0..100. */
    public static void procSkinRetouch(int mode, int value) {
        int target = mode == 1 ? 0xffffffff : 0xffffd0b0;
        for (int i = 0; i < layers[2].length; i++) layers[2][i] = blend(layers[3][i], target, value * 255 / 300);
    }

    /** Pushes the pixels of the working layer from (x0, y0) toward (x1, y1): a drag (mode 0) or a cheek (1, 2). */
    public static void procImageSlim(int x0, int y0, int x1, int y1, int mode) {
        // The slider pulls both cheeks (1 then 2) from the tool's baseline; drags add up.
        if (mode == 1) copy(3, 2);
        warp(layers[2], width, height, new int[]{x0, y0, x1, y1});
    }

    /** Enlarges round each centre (x, y pairs) within radius by value (0..100), from the baseline. */
    public static void procEyeEnlarge(int[] centers, int radius, int value) {
        copy(3, 2);
        float strength = value / 200f;
        for (int e = 0; e + 1 < centers.length; e += 2) {
            int cx = centers[e], cy = centers[e + 1];
            int[] src = layers[2].clone();
            for (int y = Math.max(0, cy - radius); y < Math.min(height, cy + radius); y++) {
                for (int x = Math.max(0, cx - radius); x < Math.min(width, cx + radius); x++) {
                    float d = (float) Math.hypot(x - cx, y - cy) / radius;
                    if (d >= 1) continue;
                    float k = 1 - strength * (1 - d * d);
                    layers[2][y * width + x] = src[Math.round(cy + (y - cy) * k) * width + Math.round(cx + (x - cx) * k)];
                }
            }
        }
    }

    static void warp(int[] px, int w, int h, int[] line) {
        int dx = line[2] - line[0], dy = line[3] - line[1];
        float radius = Math.max(8, (float) Math.hypot(dx, dy) * 2);
        int[] src = px.clone();
        for (int y = Math.max(0, (int) (line[3] - radius)); y < Math.min(h, line[3] + radius); y++) {
            for (int x = Math.max(0, (int) (line[2] - radius)); x < Math.min(w, line[2] + radius); x++) {
                float d = (float) Math.hypot(x - line[2], y - line[3]);
                if (d >= radius) continue;
                float f = (1 - d / radius) * (1 - d / radius);
                int sx = Math.round(x - dx * f), sy = Math.round(y - dy * f);
                if (sx >= 0 && sy >= 0 && sx < w && sy < h) px[y * w + x] = src[sy * w + sx];
            }
        }
    }

    /** Copies a size x size patch from (srcX, srcY) onto (dstX, dstY) through the alpha mask. */
    public static void procImageHeal(int srcX, int srcY, int dstX, int dstY, int size, int flags, byte[] mask) {
        int stride = mask.length / size;
        int[] px = layers[2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int sx = srcX + x, sy = srcY + y, tx = dstX + x, ty = dstY + y;
                if (sx < 0 || sy < 0 || tx < 0 || ty < 0 || sx >= width || tx >= width || sy >= height || ty >= height) continue;
                px[ty * width + tx] = blend(px[ty * width + tx], px[sy * width + sx], mask[y * stride + x] & 255);
            }
        }
    }

    /** Lightens and greys the baseline inside the mouth mask; rect = l, t, r, b; strength 0..99. */
    public static void procTeethWhiten(int[] rect, byte[] mask, int strength) {
        int w = rect[2] - rect[0], h = rect[3] - rect[1];
        if (w <= 0 || h <= 0) return;
        int stride = mask.length / h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int px = rect[0] + x, py = rect[1] + y;
                if (px < 0 || py < 0 || px >= width || py >= height) continue;
                int a = (mask[y * stride + x] & 255) * strength / 100;
                int i = py * width + px;
                layers[2][i] = blend(layers[3][i], 0xfff8f8f0, a * 2 / 3);
            }
        }
    }

    /** Gives the mask the mean skin colour of the rows just above the region, keeping its alpha. */
    public static void procHealColor(int[] pixels, int w, int h, int regionLeft, int regionTop, int regionWidth, int regionHeight) {
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = Math.max(0, regionTop - regionHeight / 2); y < Math.max(0, regionTop); y++) {
            for (int x = Math.max(0, regionLeft); x < Math.min(width, regionLeft + regionWidth); x++) {
                if (y >= height) continue;
                int c = layers[1][y * width + x];
                r += (c >> 16) & 255;
                g += (c >> 8) & 255;
                b += c & 255;
                n++;
            }
        }
        if (n == 0) return;
        int skin = (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        for (int i = 0; i < w * h; i++) pixels[i] = (pixels[i] & 0xff000000) | skin;
    }

    /** Liquify push of a bitmap's pixels along line = {sx, sy, ex, ey}, in place. */
    public static void imageSlimFilter(int[] pixels, int w, int h, int[] line) {
        warp(pixels, w, h, line);
    }
}
