/*
 * Drives face retouching on the editor view. The caller picks a mode with selectMode, sends slider
 * values through applyValue, and forwards touches and matrix changes here. Each edit runs as an
 * AsyncTask: it shows the loading dialog, calls NativeFunc on a worker thread, reloads the view's
 * photoBitmap through LoupeRenderer and invalidates the view. Contrast, smoothing and whitening go
 * through applyFilterAsync, slimming moves the two points kept by computeMesh, and face lift and
 * healing act on a drag from ACTION_DOWN to ACTION_UP. meshPoints is kept in screen coordinates
 * between start and finishEdit, and screen points are turned into photo pixels with the inverse
 * photo matrix before native calls.
 */
package app.makeup.editor;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.yubitu.android.YouFace.NativeFunc;

import java.nio.ByteBuffer;

import app.camera.GlFilter;
import app.makeup.editor.util.AppUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.MakeupEditorSnappyView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorActivity;

public class FaceEditTool {
    /**
     * Mode codes stored in activeMode; selectMode and applyValue switch on them, and MODE_INVALID
     * means no tool is selected.
     */
    public static final int MODE_INVALID = -1;
    public static final int MODE_CONTRAST = 1;
    public static final int MODE_SKIN_SMOOTH = 2;
    public static final int MODE_SKIN_WHITEN = 3;
    public static final int MODE_FACE_SLIM = 4;
    public static final int MODE_FACE_LIFT = 5;
    public static final int MODE_HEALING = 6;
    public MakeupEditorSnappyView view;
    /**
     * Gates drawOverlay in onDraw and the drag reset on touch down; finishStroke clears it.
     */
    public boolean active = false;
    public int activeMode = MODE_INVALID;
    /**
     * True until start and again after finishEdit; while set, onDraw and onMatrixChanged return at
     * once.
     */
    public boolean idle = true;
    /**
     * Eight x,y pairs filled by computeMesh in photo coordinates and mapped to screen by start.
     */
    public float[] meshPoints = null;
    /**
     * Value looked up in LoupeRenderer.skinColors for the picked bar item.
     */
    public int selectedIndex = 0;
    /**
     * Last whitening value; selectMode returns it so the slider reopens where it was left.
     */
    public int strength = 20;
    public Paint blurPaint;
    public Paint strokePaint;
    /**
     * Photo matrix that meshPoints were last mapped with; onMatrixChanged undoes it before
     * applying the new one.
     */
    public Matrix savedMatrix = null;
    public Rect faceRect = new Rect();
    public Paint dashPaint;
    public Paint bitmapPaint;
    /**
     * -1 means no handle is held; moveHandle returns at once while it is negative.
     */
    public int dragIndex = -1;
    /**
     * Latest ACTION_MOVE position, where onDraw draws the solid healing circle.
     */
    public PointF startPoint = new PointF();
    /**
     * ACTION_DOWN position, used as the start of face lift and heal drags and for the dashed
     * circle.
     */
    public PointF downPoint = new PointF();
    /**
     * After computeMesh, holds the two points x0, y0, x1, y1 that slimFace moves.
     */
    public float[] landmarks = null;
    public boolean slimHintShown = false;
    public boolean healHintShown = false;
    /**
     * 0 means no touch, 1 means one finger down, and 2 means a second pointer arrived; only state
     * 1 moves handles or triggers lift or heal on release.
     */
    public int touchState = 0;

    /**
     * Screen size of the healing brush: onDraw draws circles of half of it, and healNative maps it
     * into photo pixels as the mask side.
     */
    public int brushRadius = 80;
    /**
     * Square ALPHA_8 mask that makeMask keeps while the requested size is unchanged.
     */
    public Bitmap maskBitmap = null;
    public FaceEditTool(final MakeupEditorSnappyView view) {
        new Path();
        this.view = view;
        initPaints();
    }

    public static MakeupEditorSnappyView getView(FaceEditTool tool) {
        return tool.view;
    }

    /**
     * Sets activeMode and returns the slider's starting value in x, with y always 0. The values
     * are 30 for contrast, 20 for smoothing, the last strength for whitening, 1 for slimming and 0
     * for face lift. Healing returns brushRadius - 30, which is 50 with the default 80, and an
     * unknown mode returns 0. Face lift and healing also show their hint a third of the way into
     * the photo rect, once per start.
     */
    public Point selectMode(int mode) {
        Point pt = new Point();
        int value =0;
        activeMode = mode;
        switch (mode) {
            case MODE_CONTRAST:
                value = 30;
                break;
            case MODE_SKIN_SMOOTH:
                value = 20;
                break;
            case MODE_SKIN_WHITEN:
                value = strength;
                break;
            case MODE_FACE_SLIM:
                value = 1;
                break;
            case MODE_FACE_LIFT:
                if (!slimHintShown) {
                    RectF rect = view.getPhotoRect();
                    view.showHint(
                            rect.left + rect.width() / 3,
                            rect.top + rect.height() / 3,
                            R.drawable.makeupeditor_hints_slim);
                    slimHintShown = true;
                }
                value = 0;
                break;
            case MODE_HEALING:
                value = brushRadius - 30;

                if (!healHintShown) {
                    RectF rect = view.getPhotoRect();
                    view.showHint(
                            rect.left + rect.width() / 3,
                            rect.top + rect.height() / 3,
                            R.drawable.makeupeditor_hints_heal);
                    healHintShown = true;
                }

                break;
        }
        pt.set(value,0);
        return pt;
    }

    /**
     * Also resets touchState. dashPaint draws 10px dashes with 5px gaps for the drag-start circle,
     * and strokePaint draws a 2px round-capped line for the current one.
     */
    public void initPaints() {
        touchState = 0;
        blurPaint = new Paint();
        blurPaint.setAntiAlias(true);
        blurPaint.setColor(Color.WHITE);
        blurPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        dashPaint = new Paint();

        dashPaint.setStrokeWidth(1.5f);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(Color.WHITE);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);
    }

    /**
     * Runs on ACTION_DOWN and clears the held handle only while active; x and y are not read.
     */
    public void resetDrag(float x, float y) {
        try {
            if (!active) {
                return;
            }
            dragIndex = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs slimNative for a screen drag on a worker thread; the loading dialog is shown before and
     * dismissed after on the UI thread, followed by a redraw.
     */
    public void slimRegion(final float x0, final float y0, final float x1, final float y1) {
        (new android.os.AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                AppUtils.showLoading(getView(FaceEditTool.this).context);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                slimNative(x0, y0, x1, y1);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                AppUtils.dismissLoading();
                getView(FaceEditTool.this).invalidate();
            }
        }).execute();
    }

    /**
     * Routes a slider value to the active mode. Contrast, smoothing and whitening pass codes 0, 1
     * and 2 to applyFilterAsync, and whitening also stores the value and passes the picked skin
     * index. Slimming reruns slimFace with the value as a percent, and healing stores value + 30
     * as brushRadius, so slider 50 gives 80. Other modes only redraw.
     */
    public void applyValue(int label, int value) {
        switch (activeMode) {
            case MODE_CONTRAST:
                applyFilterAsync(0, value, 0);
                break;
            case MODE_SKIN_WHITEN:
                strength = value;
                applyFilterAsync(2, value, selectedIndex);
                break;
            case MODE_SKIN_SMOOTH:
                applyFilterAsync(1, value, 0);
                break;
            case MODE_FACE_SLIM:
                slimFaceAsync(value);
                break;
            case MODE_HEALING:
                brushRadius = value + 30;
                break;

        }
        view.invalidate();
    }

    /**
     * Code 0 builds a percent filter from value; when one is returned, it loads native pixels into
     * photoBitmap with mode 1, filters them in Java and pushes them back with mode 3. Any other
     * code is handed to NativeFunc.procSkinRetouch.
     */
    public void applyFilterAsync(final int mode, final int value, final int index) {
        (new android.os.AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                AppUtils.showLoading(getView(FaceEditTool.this).context);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                if (mode == 0) {
                    GlFilter filter = FilterFactory.createPercentFilter(value);
                    if (filter != null) {
                        LoupeRenderer.loadNativePixels(getView(FaceEditTool.this).photoBitmap, 1);
                        FilterFactory.applyFilter(filter, getView(FaceEditTool.this).photoBitmap);
                        LoupeRenderer.pushPixelsToNativeLayer(getView(FaceEditTool.this).photoBitmap, 3);
                    }
                } else {
                    NativeFunc.procSkinRetouch(mode, value);
                }
                // Runs for every code, so the redraw shows the result reloaded with mode 2 even
                // when no Java filter was built.
                LoupeRenderer.loadNativePixels(getView(FaceEditTool.this).photoBitmap, 2);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                AppUtils.dismissLoading();
                getView(FaceEditTool.this).invalidate();
            }
        }).execute();

    }

    /**
     * While healing with one finger down, draws a dashed circle at the drag start and a solid one
     * at the latest move point, each with radius brushRadius / 2 in integer division (40 by
     * default).
     */
    public void onDraw(Canvas canvas) {
        try {
            if (idle) {
                return;
            }
            if (activeMode == MODE_HEALING && touchState == 1) {
                canvas.drawCircle(downPoint.x, downPoint.y, brushRadius / 2, dashPaint);
                canvas.drawCircle(startPoint.x, startPoint.y, brushRadius / 2, strokePaint);
            }
            if (active) {
                drawOverlay(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps meshPoints on the photo as it zooms or pans. Undoing savedMatrix returns the points to
     * photo coordinates, and the new matrix maps them to screen again. With pure scaling, going
     * from 1x to 2x moves screen (100,100) to (200,200). The copy becomes savedMatrix, so later
     * edits to the caller's matrix object do not alter it.
     */
    public void onMatrixChanged(Matrix matrix) {
        try {
            if (idle) {
                return;
            }

            Matrix invertOld = new Matrix();
            savedMatrix.invert(invertOld);
            invertOld.mapPoints(meshPoints);
            matrix.mapPoints(meshPoints);
            savedMatrix = new Matrix(matrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns raw events into touch states; a second pointer switches to state 2, which blocks
     * handle moves and the release action for that gesture. On ACTION_UP in state 1, face lift
     * runs slimRegion and healing runs healRegion from the down point to the release point. The
     * handle is then cleared and the view redrawn.
     */
    public void onTouch(MotionEvent event) {
        try {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchState = 2;
                    break;
                case MotionEvent.ACTION_DOWN:
                    downPoint.set(event.getX(), event.getY());
                    resetDrag(event.getX(), event. getY());
                    touchState = 1;

                    break;
                case MotionEvent.ACTION_MOVE:
                    // Updated on every move before the state check, so the solid heal circle
                    // follows the finger.
                    startPoint.set(event.getX(), event.getY());
                    if (touchState == 1) {
                        moveHandle(event.getX(), event.getY());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (touchState == 1 && activeMode == MODE_FACE_LIFT) {
                        slimRegion(downPoint.x, downPoint.y, event.getX(), event.getY());
                    }else if (touchState == 1 && activeMode == MODE_HEALING) {
                        healRegion(downPoint.x, downPoint.y, event.getX(), event.getY());
                    }
                    clearDrag();
                    touchState = 0;
                    break;

            }
            view.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only while whitening: maps the bar item's index through LoupeRenderer.skinColors and
     * reapplies whitening at the current strength.
     */
    public void onColorSelected(MakeupEditorActivity.BarItem item) {
        if (activeMode == MODE_SKIN_WHITEN) {
            selectedIndex = LoupeRenderer.skinColors[item.index];
            applyFilterAsync(2, strength, selectedIndex);
        }
    }

    /**
     * Runs slimFace off the UI thread and reloads photoBitmap with mode 2 here, since slimFace
     * itself only calls native code.
     */
    public void slimFaceAsync(final int amount) {
        (new android.os.AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                AppUtils.showLoading(getView(FaceEditTool.this).context);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                slimFace(amount);
                LoupeRenderer.loadNativePixels(getView(FaceEditTool.this).photoBitmap, 2);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                AppUtils.dismissLoading();
                getView(FaceEditTool.this).invalidate();
            }
        }).execute();
    }

    /**
     * Stops drawing and matrix tracking, and maps meshPoints back to photo coordinates with the
     * inverse of the current photo matrix so a later start can map them again.
     */
    public void finishEdit(boolean apply) {
        try {
            idle = true;
            Matrix inverse = new Matrix();
            view.getPhotoMatrix().invert(inverse);
            inverse.mapPoints(meshPoints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * landmarks is a flat array of x, y pairs, and entries 136 to 139, after the 68 points, are
     * read as the face rect's left, top, right and bottom. Builds eight mesh points and the two
     * points slimFace pulls, then calls onLandmarksReady.
     */
    public void computeMesh(float[] landmarks) {
        try {
            faceRect.set((int) landmarks[136], (int) landmarks[137], (int) landmarks[138], (int) landmarks[139]);

            // The first pair straddles the rect's center x by w / 10, h / 8 above the rect top;
            // the other pairs are offsets from landmark entries by fractions of the rect size.
            meshPoints = new float[16];
            float w = faceRect.width();
            float h = faceRect.height();
            // average of the y values at landmarks 27 and 9
            float midY = (landmarks[27] + landmarks[9]) / 2;
            // With a rect of (100,200,300,500), w is 200 and h is 300, so cx is 200 and cy is 200
            // - 37.5 = 162.5, giving x values 180 and 220 for the first pair.
            float cx = (landmarks[136] + landmarks[138]) / 2;
            float cy = landmarks[137] - h / 8;
            meshPoints[0] = cx - w / 10;
            meshPoints[1] = cy - (landmarks[27] - midY) / 2;
            meshPoints[2] = cx + w / 10;
            meshPoints[3] = cy + (landmarks[27] - midY) / 2;
            meshPoints[4] = landmarks[26] + (faceRect.right - landmarks[26]) / 1.5f;
            meshPoints[5] = landmarks[27] - h / 8;
            meshPoints[6] = meshPoints[4];
            meshPoints[7] = landmarks[27] + h / 4;
            meshPoints[8] = landmarks[0] + w / 12;
            meshPoints[9] = landmarks[1] + h / 32 - (landmarks[9] - midY) / 2;
            meshPoints[10] = landmarks[0] - w / 12;
            meshPoints[11] = landmarks[1] + h / 32 + (landmarks[9] - midY) / 2;
            meshPoints[12] = landmarks[8] - (landmarks[8] - faceRect.left) / 1.5f;
            meshPoints[13] = landmarks[9] + h / 4;
            meshPoints[14] = meshPoints[12];
            meshPoints[15] = landmarks[9] - h / 8;

            // Each x averages a rect edge with a landmark x (left with entry 32, right with entry
            // 36), and each y averages two landmark y values.
            this.landmarks = new float[4];
            this.landmarks[0] = (landmarks[136] + landmarks[32]) / 2;
            this.landmarks[1] = (landmarks[33] + landmarks[39]) / 2;
            this.landmarks[2] = (landmarks[138] + landmarks[36]) / 2;
            this.landmarks[3] = (landmarks[37] + landmarks[39]) / 2;

            onLandmarksReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void drawOverlay(Canvas canvas) {
    }

    public void onLandmarksReady() {
    }

    /**
     * When discarding, reloads photoBitmap with mode 3, the number contrast passes to
     * pushPixelsToNativeLayer. It then clears the mode and the active flag and redraws.
     */
    public void finishStroke(boolean apply) {
        if (!apply) {
            LoupeRenderer.loadNativePixels(view.photoBitmap, 3);
        }
        activeMode = MODE_INVALID;
        active = false;
        view.invalidate();
    }

    /**
     * Enters editing: clears idle and the once-per-session hint flags, resets mode and touch
     * state, and maps meshPoints from photo to screen. It needs computeMesh to have filled
     * meshPoints first, and the matrix copy is what onMatrixChanged later undoes.
     */
    public void start() {
        try {
            idle = false;
            slimHintShown = false;
            healHintShown = false;
            active = false;
            activeMode = MODE_INVALID;
            savedMatrix = new Matrix(view.getPhotoMatrix());
            touchState = 0;
            savedMatrix.mapPoints(meshPoints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps both drag points into photo pixels with the inverse photo matrix, truncates them to int
     * and asks procImageSlim to warp from the first to the second with mode 0. With a 2x view and
     * no offset, a drag from (200,300) to (240,300) reaches native code as (100,150) to (120,150).
     */
    public void slimNative(float cx0, float cy0, float cx1, float cy1) {
        try {
            Matrix matrix = new Matrix();
            view.getPhotoMatrix().invert(matrix);
            float[] pos = new float[4];
            pos[0] = cx0;
            pos[1] = cy0;
            pos[2] = cx1;
            pos[3] = cy1;
            matrix.mapPoints(pos);
            NativeFunc.procImageSlim((int) pos[0], (int) pos[1], (int) pos[2], (int) pos[3], 0);
            LoupeRenderer.loadNativePixels(view.photoBitmap, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void moveHandle(float cx, float cy) {
        try {
            float dx = downPoint.x;
            float dy = downPoint.y;

            if (dragIndex < 0) {
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast applies before the halving, so an x gap of 200 gives faceWidth 100, and percent 10
     * gives offset 10. The first point is then pulled right by 10 and up by 5 with mode 1, and the
     * second left by 10 and up by 5 with mode 2.
     */
    public void slimFace(int percent) {
        try {
            int faceWidth = (int) (landmarks[2] - landmarks[0]) / 2;
            int offset = (int) ((double) percent / 100 * faceWidth);
            NativeFunc.procImageSlim(
                    (int) landmarks[0], (int) landmarks[1],
                    (int) landmarks[0] + offset, (int) landmarks[1] - offset / 2, 1);
            NativeFunc.procImageSlim(
                    (int) landmarks[2], (int) landmarks[3],
                    (int) landmarks[2] - offset, (int) landmarks[3] - offset / 2, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setActive(boolean value) {
        active = value;
    }

    /**
     * Called on ACTION_UP so moves after release hold no handle.
     */
    public void clearDrag() {
        try {
            dragIndex = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same task shape as slimRegion, running healNative for the drag from the down point to the
     * release point.
     */
    public void healRegion(final float cx0, final float cy0, final float cx1, final float cy1) {
        (new android.os.AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                AppUtils.showLoading(getView(FaceEditTool.this).context);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                healNative(cx0, cy0, cx1, cy1);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                AppUtils.dismissLoading();
                getView(FaceEditTool.this).invalidate();
            }
        }).execute();
    }

    /**
     * Converts the brush and the drag into photo pixels: mapRadius scales brushRadius by the
     * inverse matrix, so an 80px brush on a photo shown at 2x becomes a 40px mask. Both points are
     * shifted back by half the mask, so native code gets the top-left corners of squares centred
     * on them. The mask bytes are copied into a heap ByteBuffer whose backing array goes to
     * procImageHeal with mode 0.
     */
    public void healNative(float cx0, float cy0, float cx1, float cy1) {
        try {
            Matrix matrix = new Matrix();
            view.getPhotoMatrix().invert(matrix);
            int maskSize = (int) matrix.mapRadius(brushRadius);
            makeMask(maskSize);
            float[] pos = new float[4];
            pos[0] = cx0;
            pos[1] = cy0;
            pos[2] = cx1;
            pos[3] = cy1;
            matrix.mapPoints(pos);
            int x0 = (int) (pos[0] - maskSize / 2.0f);
            int y0 = (int) (pos[1] - maskSize / 2.0f);
            int x1 = (int) (pos[2] - maskSize / 2.0f);
            int y1 = (int) (pos[3] - maskSize / 2.0f);
            ByteBuffer dstByteArr = ByteBuffer.allocate(maskBitmap.getByteCount());
            maskBitmap.copyPixelsToBuffer(dstByteArr);
            NativeFunc.procImageHeal(x0, y0, x1, y1, maskSize, 0, dstByteArr.array());
            LoupeRenderer.loadNativePixels(view.photoBitmap, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes a size-by-size ALPHA_8 mask holding a soft white disc, and keeps the existing mask
     * when its width already matches. The blur is 20 percent of the radius, and the disc is shrunk
     * by that much so the blur stays inside the bitmap. For size 40, the radius is 20, the blur 4
     * and the disc radius 16.
     */
    public void makeMask(int size) {
        try {
            if (maskBitmap == null) {
                maskBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
            } else {
                if (maskBitmap.getWidth() == size) {
                    return;
                }
                maskBitmap.recycle();
                maskBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
            }

            float radius = (float) size / 2;
            float blur = 20 * radius / 100;
            Paint stroke = new Paint();
            stroke.setAntiAlias(true);
            stroke.setColor(Color.WHITE);
            stroke.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));

            Canvas canvas = new Canvas(maskBitmap);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawCircle(radius, radius, radius - blur, stroke);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
