/*
 * Converts each camera preview frame from NV21 to an ARGB bitmap on the camera's callback, turns
 * and mirrors it into a fresh PixelSurface, runs the current filter (none while flipped), and
 * publishes the result in frame. On the GL side, onDrawFrame takes whichever frame is newest,
 * uploads it into the one texture made in onSurfaceCreated, and draws it on a quad scaled to cover
 * the view. decodeNv21 reads previewWidth and previewHeight, so setFrameFormat has to run before
 * the camera delivers frames. The listener hears once when the GL objects exist, and again after
 * each frame is published.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The live camera preview. Each NV21 preview frame from the camera is turned upright, mirrored
 * for the front camera and filtered (unless flipped to show the original); the GL view then draws
 * the latest frame as a texture filling the view.
 */
public class CameraRenderer implements GLSurfaceView.Renderer, Camera.PreviewCallback {

    /**
     * Passes the 2D clip-space position straight through and forwards the texture coordinate; aPos
     * and aTex both come from one interleaved buffer built in onDrawFrame.
     */
    public static final String VERTEX_SHADER = "attribute vec2 aPos; attribute vec2 aTex; varying vec2 vTex;"
            + " void main() { gl_Position = vec4(aPos, 0.0, 1.0); vTex = aTex; }";
    /**
     * Samples the frame texture on unit 0 unchanged, since all filtering already happened on the
     * CPU in onPreviewFrame.
     */
    public static final String FRAGMENT_SHADER = "precision mediump float; varying vec2 vTex; uniform sampler2D uTex;"
            + " void main() { gl_FragColor = texture2D(uTex, vTex); }";

    public FrameListener listener;
    /**
     * Read once per frame in onPreviewFrame; volatile makes a value set on another thread visible
     * to the next frame.
     */
    public volatile GlFilter filter;
    public volatile boolean flipped;
    public int previewWidth;
    public int previewHeight;
    public int rotation;
    public boolean mirror;
    /**
     * Newest filtered frame, written by onPreviewFrame and read by onDrawFrame, which copies the
     * reference once so a swap during drawing cannot change the bitmap under it.
     */
    public volatile Bitmap frame;
    /**
     * Assigned and cleared by CameraController when it opens and releases the camera.
     */
    public volatile SurfaceTexture previewTexture;
    public int program;
    public int texture;
    /**
     * View size from onSurfaceChanged; while either is still zero onDrawFrame draws nothing but
     * the clear colour.
     */
    public int viewWidth;
    public int viewHeight;

    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    /** True shows the camera's picture without the filter. */
    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    /** Sets the filter of the preview, replacing the one before; null shows the plain picture. */
    public void addFilter(GlFilter filter) {
        this.filter = filter;
    }

    /** The camera's preview size and how its frames are turned and mirrored for the screen. */
    public void setFrameFormat(int width, int height, int rotation, boolean mirror) {
        previewWidth = width;
        previewHeight = height;
        this.rotation = rotation;
        this.mirror = mirror;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Bitmap picture = decodeNv21(data, previewWidth, previewHeight);
        // A 90 or 270 degree turn swaps the sides, e.g. a 640x480 preview with rotation 90 gives a
        // 480x640 surface.
        boolean turned = rotation % 180 != 0;
        // A new surface per frame, so its arrays match this frame's size; release drops them right
        // after the capture.
        PixelSurface surface = new PixelSurface();
        surface.init(turned ? previewHeight : previewWidth, turned ? previewWidth : previewHeight);
        surface.setBitmapWithTransform(picture, rotation, mirror, false);
        surface.setFilter(flipped ? null : filter);
        surface.draw();
        frame = surface.captureBitmap();
        surface.release();
        if (listener != null) {
            listener.onFrame(data, camera);
        }
    }

    /** Converts an NV21 frame (full-size Y plane, then interleaved V/U at half size) to ARGB. */
    public static Bitmap decodeNv21(byte[] data, int width, int height) {
        int[] argb = new int[width * height];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int y = data[j * width + i] & 0xff;
                // Each chroma row serves two pixel rows (j >> 1), and clearing the low bit of i
                // makes pixel pairs share one V/U pair; e.g. width 4, height 2, pixel (3,1): uv =
                // 8 + 0 + 2 = 10, V at 10 and U at 11.
                int uv = width * height + (j >> 1) * width + (i & ~1);
                int v = (data[uv] & 0xff) - 128;
                int u = (data[uv + 1] & 0xff) - 128;
                // The YUV-to-RGB sums can leave 0..255 for saturated colours, so each channel is
                // clamped before packing.
                int r = clamp(Math.round(y + 1.402f * v));
                int g = clamp(Math.round(y - 0.344f * u - 0.714f * v));
                int b = clamp(Math.round(y + 1.772f * u));
                argb[j * width + i] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    public static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs whenever the GL surface is created, so the program and texture are rebuilt for each
        // new context.
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        texture = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // OpenGL ES 2.0 samples non-power-of-two textures, such as preview frames, only with
        // clamp-to-edge wrapping and no mipmaps.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        if (listener != null) {
            listener.onReady();
        }
    }

    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The camera's own preview surface is drained here so that its frames keep coming.
        SurfaceTexture cameraTexture = previewTexture;
        if (cameraTexture != null) {
            try {
                cameraTexture.updateTexImage();
            } catch (RuntimeException e) {
                // released by a camera switch meanwhile
            }
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Copied to a local once so the null check and all later uses see the same bitmap.
        Bitmap picture = frame;
        if (picture == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // The whole bitmap is uploaded on every draw, whether or not frame has changed since the
        // last one.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, picture, 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTex"), 0);
        // The frame fills the view keeping its shape; the part past the view's edges is cut off.
        float scale = Math.max((float) viewWidth / picture.getWidth(), (float) viewHeight / picture.getHeight());
        float sx = picture.getWidth() * scale / viewWidth;
        float sy = picture.getHeight() * scale / viewHeight;
        // Four vertices of x, y, u, v in strip order; texture v is 0 at the top vertex because
        // bitmap rows start at the top, which keeps the picture upright.
        float[] quad = {-sx, -sy, 0f, 1f, sx, -sy, 1f, 1f, -sx, sy, 0f, 0f, sx, sy, 1f, 0f};
        FloatBuffer buffer = ByteBuffer.allocateDirect(quad.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(quad).position(0);
        int pos = GLES20.glGetAttribLocation(program, "aPos");
        int tex = GLES20.glGetAttribLocation(program, "aTex");
        // A stride of 16 bytes is four floats per vertex; positions start at float 0, texture
        // coordinates at float 2, hence position(2) before the second pointer.
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, buffer);
        GLES20.glEnableVertexAttribArray(pos);
        buffer.position(2);
        GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 16, buffer);
        GLES20.glEnableVertexAttribArray(tex);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public void release() {
        // With frame cleared, onDrawFrame shows only the black clear until onPreviewFrame
        // publishes again.
        frame = null;
        filter = null;
    }

    /**
     * onReady is called from onSurfaceCreated; onFrame gets the raw NV21 bytes after the filtered
     * frame is already published.
     */
    public interface FrameListener {
        void onReady();

        void onFrame(byte[] data, Camera camera);
    }
}
