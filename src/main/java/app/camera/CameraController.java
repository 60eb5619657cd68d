package app.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Surface;

/**
 * Opens the device's camera (the front one first) and hands its preview frames to the renderer.
 */
public class CameraController {

    public final Activity activity;
    public final CameraRenderer renderer;
    public final Handler handler = new Handler();
    public Camera camera;
    public int cameraId = -1;
    public final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    public SurfaceTexture previewTexture;

    public final Runnable resumePreview = new Runnable() {
        public void run() {
            if (camera != null) {
                camera.startPreview();
            }
        }
    };

    public CameraController(Activity activity, CameraRenderer renderer) {
        this.activity = activity;
        this.renderer = renderer;
    }

    public void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            if (cameraId < 0) {
                cameraId = findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
            }
            Camera.getCameraInfo(cameraId, cameraInfo);
            camera = Camera.open(cameraId);
            Camera.Size size = camera.getParameters().getPreviewSize();
            renderer.setFrameFormat(size.width, size.height, getOrientation(), isFrontCamera());
            // The frames reach the renderer through the preview callback; the camera still wants a
            // surface to run its preview into.
            previewTexture = new SurfaceTexture(0);
            renderer.previewTexture = previewTexture;
            camera.setPreviewTexture(previewTexture);
            camera.setPreviewCallback(renderer);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
    }

    /** The id of the first camera facing that way, else camera 0. */
    public static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return 0;
    }

    public void releaseCamera() {
        handler.removeCallbacks(resumePreview);
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (previewTexture != null) {
            renderer.previewTexture = null;
            previewTexture.release();
            previewTexture = null;
        }
    }

    /** Changes between the front and the back camera. */
    public void switchCamera() {
        releaseCamera();
        cameraId = findCamera(isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        openCamera();
    }

    public Camera getCamera() {
        return camera;
    }

    /** Degrees that turn the camera's picture clockwise upright on the screen as it is held. */
    public int getOrientation() {
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        if (isFrontCamera()) {
            return (cameraInfo.orientation + degrees) % 360;
        }
        return (cameraInfo.orientation - degrees + 360) % 360;
    }

    public boolean isFrontCamera() {
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /** Starts the preview again (it stops when a picture is taken) after the given time. */
    public void resumePreviewDelayed(int millis) {
        handler.postDelayed(resumePreview, millis);
    }
}
