/*
 * Places a pair of eyebrow images over face landmarks and lets the user restyle, recolor, fade and
 * drag them, with an optional blurred, natively healed mask drawn beneath each brow. buildRegions
 * takes ten landmark points, moves them into screen coordinates through baseMatrix and records a
 * padded region around each brow; loadImage and generateBrowMask then fit bitmaps to those points
 * through alignBrows. The slider and option bar act on whichever mode is set (1 style, 2 pattern
 * color, 3 mask tint), and saveState and restoreState bracket an editing session so it can be
 * cancelled. draw renders on screen, drawEdges renders through the inverse photo matrix into image
 * space, and onMatrixChanged keeps layers and points aligned when the view transform changes.
 */
package app.makeup.editor;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.widget.Toast;

import com.yubitu.android.YouFace.NativeFunc;

import app.makeup.editor.util.AppUtils;
import app.makeup.editor.util.BitmapUtils;
import app.makeup.editor.util.ResourceUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.MakeupEditorSnappyView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorActivity;

public class EyebrowEditor {
    /**
     * Static, so every instance shares it; init overwrites it with 7 dp each time an editor is
     * constructed.
     */
    public static float brushRadius = 10;
    /**
     * Selects what the slider and option bar drive: 1 style, 2 pattern color, 3 mask tint;
     * restoreState sets it back to -1.
     */
    public int mode = -1;
    public MakeupEditorSnappyView view;

    /**
     * Ten landmark points as interleaved x,y (20 floats), in screen coordinates once resetMatrix
     * has run; floats 0–9 belong to the left box and 10–19 to the right one.
     */
    public float[] points = null;

    /**
     * leftEdge and rightEdge hold the brow images; leftBrow and rightBrow hold the blurred masks
     * drawn beneath them.
     */
    public BrushLayer leftEdge = new BrushLayer();
    public BrushLayer rightEdge = new BrushLayer();
    public BrushLayer leftBrow = new BrushLayer();
    public BrushLayer rightBrow = new BrushLayer();
    /**
     * Brow image alpha on a 0–255 scale; 125 is also the value reset restores.
     */
    public int strength = 125;
    /**
     * Mask alpha on a 0–200 scale, so a slider at 100 percent gives 200, not full opacity.
     */
    public int tint = 0;
    /**
     * -1 means no style chosen; patternIndex indexes LoupeRenderer.browColors.
     */
    public int styleIndex = -1;
    public int patternIndex = -1;

    // Saved state for undo.
    public BrushLayer savedLeftEdge = new BrushLayer();
    public BrushLayer savedRightEdge = new BrushLayer();
    /**
     * Holds styleIndex, patternIndex, strength and tint in that order, which restoreState relies
     * on when reading them back.
     */
    public int[] savedState = new int[4];

    public Paint outlinePaint;
    public boolean active = false;

    /**
     * Copy of points taken before screen mapping and then moved in step with it; generateBrowMask
     * aligns the masks to this array.
     */
    public float[] originalPoints = null;

    /**
     * Photo matrix in effect when points were last mapped; onMatrixChanged needs it to undo the
     * old mapping before applying a new one.
     */
    public Matrix baseMatrix = null;

    /**
     * Padded bounding boxes of each brow in raw landmark coordinates, handed to the native heal
     * step.
     */
    public Rect leftRegion;
    public Rect rightRegion;
    /**
     * Clamp bounds for the mapped brush radius, set to 3 dp and 10 dp in init.
     */
    public float innerRadius;
    public float outerRadius;
    public PointF lastTouch = new PointF();
    /**
     * 0 idle, 1 dragging, 2 multi-touch, as set in onTouchEvent.
     */
    public int touchState = 0;

    public EyebrowEditor(MakeupEditorSnappyView view) {
        this.view = view;
        // init reads strength and tint, so the field defaults above become the layers' starting
        // alphas.
        init();
    }

    /**
     * Returns the slider position as x (a percent) and the highlighted option as y. Tint is on
     * 0–200, so tint 100 gives x 50; strength is on 0–255, so the default 125 gives 49.02,
     * truncated to 49. y stays 0 in tint mode. Handles on both brow images are switched off first.
     */
    public Point updateSliderPoint(int sliderMode) {
        Point point = new Point();
        leftEdge.setEditing(false);
        rightEdge.setEditing(false);
        mode = sliderMode;
        if (mode == 3) {
            point.x = (int) ((tint / 200.0f) * 100.0);
        } else {
            point.x = (int) (strength / 255.0 * 100.0);
            if (sliderMode == 1) {
                point.y = styleIndex;
            } else {
                point.y = patternIndex;
            }
        }

        return point;

    }

    public void init() {
        touchState = 0;
        innerRadius = AppUtils.dpToPx(3.0f);
        outerRadius = AppUtils.dpToPx(10.0f);
        brushRadius = AppUtils.dpToPx(7.0f);

        // Both brow images get the same setup and start at the current strength; the masks start
        // at the tint alpha, 0 by default, so they stay invisible until tinted.
        leftEdge.configure(false, true, true);
        leftEdge.setOptions(true, false, true);
        leftEdge.setAlpha(strength);

        rightEdge.configure(false, true, true);
        rightEdge.setOptions(true, false, true);
        rightEdge.setAlpha(strength);

        leftBrow.configure(false, false, false);
        leftBrow.setAlpha(tint);

        rightBrow.configure(false, false, false);
        rightBrow.setAlpha(tint);

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStrokeWidth(2.0f);
        outlinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Copies landmarks 17 through 26 (array offsets 34–53) into points, then boxes each brow. Each
     * box grows by half the brow's height: one padding downward, two upward, and one on the right
     * of the left box and the left of the right box. For y from 100 to 120, padding is 10, giving
     * top 80 and bottom 130. A landmark array shorter than 54 floats throws, is printed, and
     * leaves the fields partly set.
     */
    public void buildRegions(float[] landmarks) {
        try {
            points = new float[20];
            int index = 0;
            for (int landmark = 17; landmark <= 26; landmark++) {
                int pointIndex = index * 2;
                int landmarkIndex = landmark * 2;
                points[pointIndex] = landmarks[landmarkIndex];
                points[pointIndex + 1] = landmarks[landmarkIndex + 1];
                index++;
            }
            // Copied before resetMatrix maps both arrays, so originalPoints starts equal to points
            // in screen space.
            originalPoints = new float[points.length];
            for (int i = 0; i < points.length; i++) {
                originalPoints[i] = points[i];
            }

            // Left box uses points 0–4, floats 0–9.
            float leftEdgeX = points[0];
            float topEdge = points[1];
            float rightEdgeX = leftEdgeX;
            float bottomEdge = topEdge;
            for (int i = 1; i < 5; i++) {
                int xIndex = i * 2;
                leftEdgeX = Math.min(leftEdgeX, points[xIndex]);
                rightEdgeX = Math.max(rightEdgeX, points[xIndex]);
                int yIndex = xIndex + 1;
                topEdge = Math.min(topEdge, points[yIndex]);
                bottomEdge = Math.max(bottomEdge, points[yIndex]);
            }
            int padding = (int) ((bottomEdge - topEdge) / 2.0f);
            leftRegion = new Rect((int) leftEdgeX, ((int) topEdge) - (padding * 2), ((int) rightEdgeX) + padding, ((int) bottomEdge) + padding);

            // Right box uses points 5–9, floats 10–19.
            float rightLeftX = points[10];
            float rightTopY = points[11];
            float rightRightX = rightLeftX;
            float rightBottomY = rightTopY;
            for (int i = 6; i < 10; i++) {
                int xIndex = i * 2;
                rightLeftX = Math.min(rightLeftX, points[xIndex]);
                rightRightX = Math.max(rightRightX, points[xIndex]);
                int yIndex = xIndex + 1;
                rightTopY = Math.min(rightTopY, points[yIndex]);
                rightBottomY = Math.max(rightBottomY, points[yIndex]);
            }
            int rightPadding = (int) ((rightBottomY - rightTopY) / 2.0f);
            rightRegion = new Rect(((int) rightLeftX) - rightPadding, ((int) rightTopY) - (rightPadding * 2), (int) rightRightX, ((int) rightBottomY) + rightPadding);

            // Maps both point arrays from landmark to screen coordinates and clears both brow
            // images, so a new face starts with no brows.
            resetMatrix();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an editing session: snapshots the brow image layers and the four settings so
     * restoreState(false) can roll them back, and resets mode to style (1) and the touch state to
     * idle. The mask layers themselves are not snapshotted, only their tint.
     */
    public void saveState() {
        try {
            this.active = false;
            AppUtils.clampFloat(this.baseMatrix.mapRadius(brushRadius), this.innerRadius, this.outerRadius);
            this.mode = 1;
            this.touchState = 0;
            this.savedLeftEdge.copyFrom(this.leftEdge);
            this.savedRightEdge.copyFrom(this.rightEdge);
            this.savedState[0] = this.styleIndex;
            this.savedState[1] = this.patternIndex;
            this.savedState[2] = this.strength;
            this.savedState[3] = this.tint;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * value is a slider percent. In tint mode it becomes 0–200 (50 gives 100) and, if no mask
     * exists yet, the masks are built on a background thread. Otherwise it becomes a 0–255 alpha
     * (50 gives 127.5, truncated to 127), but only when a brow image is loaded; without one a
     * toast is shown and strength stays as it was.
     */
    public void setSliderValue(int index, int value) {
        if (this.mode == 3) {
            this.tint = (int) (value / 100.0 * 200.0);
            this.leftBrow.setAlpha(tint);
            this.rightBrow.setAlpha(tint);
            if (this.leftBrow.isEmpty()) {
                generateBrowMaskAsync();
            }
        } else {
            if (!this.leftEdge.isEmpty()) {
                this.strength = (int) (value / 100.0 * 255.0);
                this.leftEdge.setAlpha(strength);
                this.rightEdge.setAlpha(strength);
            } else {
                Toast.makeText(this.view.context, "Please choose a Eyebrow!", Toast.LENGTH_LONG).show();
            }
        }

        view.invalidate();
    }

    /**
     * Applies a stored look in one call: alpha and tint arrive as percents and are scaled as in
     * setSliderValue, and a negative pattern or tint leaves that part untouched. Unlike the slider
     * path, the mask is built synchronously here, so the call blocks until generateBrowMask
     * finishes.
     */
    public void applyPreset(String path, int style, int pattern, int alpha, int tint) {
        int intAlpha = (int) (alpha / 100.0 * 255.0);
        try {
            this.strength = intAlpha;
            this.styleIndex = style;

            loadImage(path, intAlpha);

            if (pattern >= 0) {
                this.patternIndex = pattern;

                // A pattern past the end of browColors throws; the outer catch then leaves the
                // image loaded but the color and tint unset.
                int color = LoupeRenderer.browColors[pattern];
                this.leftEdge.setColor(color, false);
                this.rightEdge.setColor(color, false);
            }

            if (tint >= 0) {
                int intTint = (int) (tint / 100.0 * 200.0);
                try {
                    this.tint = intTint;
                    this.leftBrow.setAlpha(intTint);
                    this.rightBrow.setAlpha(this.tint);
                    if (this.leftBrow.isEmpty()) {
                        generateBrowMask();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the loaded bitmap on the left layer and the result of BitmapUtils.flipBitmap on the
     * right. Layers are positioned only while the left one is empty, so switching styles keeps the
     * current placement. An alpha below 0, as onOptionSelected passes, keeps the current strength.
     */
    public void loadImage(String path, int alpha) {
        try {
            Bitmap loadBrowBitmap = ResourceUtils.loadBitmap(path, 1);
            if (leftEdge.isEmpty()) {
                alignBrows(loadBrowBitmap, points, leftEdge, rightEdge);
            }

            this.leftEdge.setBitmap(loadBrowBitmap, false);
            this.rightEdge.setBitmap(BitmapUtils.flipBitmap(loadBrowBitmap, 1), false);
            if (alpha >= 0) {
                this.strength = alpha;
                this.leftEdge.setAlpha(strength);
                this.rightEdge.setAlpha(strength);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits each non-null layer to a template: two anchor pixels in the bitmap are matched to two
     * brow landmarks, giving scale from the ratio of their spans and rotation from their angle
     * difference. The corner math runs in image space and the corners are then mapped back to
     * screen. If the landmark span is twice the template span, scale is 2 and the left layer's
     * left edge sits 66 * 2 = 132 image pixels left of its first anchor.
     */
    public final void alignBrows(Bitmap bitmap, float[] landmarks, BrushLayer leftLayer, BrushLayer rightLayer) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            this.view.getPhotoMatrix().invert(matrix);
            // Converts the caller's array in place to image coordinates; the last line maps it
            // back, so it ends in screen space again up to float error. An exception in between
            // leaves it in image space.
            matrix.mapPoints(landmarks);

            if (leftLayer != null) {
                // Template anchors as x1, y1, x2, y2 in bitmap pixels.
                float[] template = new float[]{66.0f, 43.0f, 222.0f, 75.0f};
                float templateLength = AppUtils.distance(template[0], template[1], template[2], template[3]);
                // Anchors to points 1 and 4 (floats 2,3 and 8,9).
                float browLength = AppUtils.distance(landmarks[2], landmarks[3], landmarks[8], landmarks[9]);
                float scale = browLength / templateLength;
                float templateAngle = AppUtils.angleOfVector(template[0], template[1], template[2], template[3]);
                float browAngle = AppUtils.angleOfVector(landmarks[2], landmarks[3], landmarks[8], landmarks[9]);
                // Top-left is the first anchor minus the template's offset from the bitmap origin;
                // bottom-right is the second anchor plus the template's distance to the far bitmap
                // corner, both scaled.
                float[] corners = new float[]{
                        landmarks[2] - template[0] * scale,
                        landmarks[3] - template[1] * scale,
                        landmarks[8] + (width - template[2]) * scale,
                        landmarks[9] + (height - template[3]) * scale};
                this.view.getPhotoMatrix().mapPoints(corners);
                leftLayer.setBounds(corners[0], corners[1], corners[2], corners[3]);
                leftLayer.setRotation(browAngle - templateAngle);
            }
            if (rightLayer != null) {
                float[] template = new float[]{33.0f, 67.0f, 186.0f, 44.0f};
                float templateLength = AppUtils.distance(template[0], template[1], template[2], template[3]);
                // Anchors to points 5 and 8 (floats 10,11 and 16,17).
                float browLength = AppUtils.distance(landmarks[10], landmarks[11], landmarks[16], landmarks[17]);
                float scale = browLength / templateLength;
                float templateAngle = AppUtils.angleOfVector(template[0], template[1], template[2], template[3]);
                float browAngle = AppUtils.angleOfVector(landmarks[10], landmarks[11], landmarks[16], landmarks[17]);
                float[] corners = new float[]{
                        landmarks[10] - template[0] * scale,
                        landmarks[11] - template[1] * scale,
                        landmarks[16] + (width - template[2]) * scale,
                        landmarks[17] + (height - template[3]) * scale};
                this.view.getPhotoMatrix().mapPoints(corners);
                rightLayer.setBounds(corners[0], corners[1], corners[2], corners[3]);
                rightLayer.setRotation(browAngle - templateAngle);
            }
            // With one layer, it takes the height of rightEdge or leftEdge, not of the other
            // argument. With two, both get the mean of their average and the smaller height: 40
            // and 60 give an average of 50, then (50 + 40) / 2 = 45, pulling toward the smaller
            // brow.
            if (leftLayer == null || rightLayer == null) {
                if (leftLayer != null) {
                    leftLayer.setHeight(this.rightEdge.getHeight());
                } else if (rightLayer != null) {
                    rightLayer.setHeight(this.leftEdge.getHeight());
                }
            } else {
                float averageHeight = (leftLayer.getHeight() + rightLayer.getHeight()) / 2.0f;
                float min = Math.min(leftLayer.getHeight(), rightLayer.getHeight());
                leftLayer.setHeight(((averageHeight + min) / 2.0f));
                rightLayer.setHeight(((averageHeight + min) / 2.0f));
            }
            this.view.getPhotoMatrix().mapPoints(landmarks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends a session. accept discards the snapshots; otherwise the brow images and the four
     * settings roll back, and the mask layers get their saved tint alpha again. Either way the
     * editor goes inactive with mode -1.
     */
    public void restoreState(boolean accept) {
        try {
            if (accept) {
                this.savedLeftEdge.clear();
                this.savedRightEdge.clear();
            } else {
                this.leftEdge.copyFrom(this.savedLeftEdge);
                this.rightEdge.copyFrom(this.savedRightEdge);
                this.styleIndex = this.savedState[0];
                this.patternIndex = this.savedState[1];
                this.strength = this.savedState[2];
                int savedTint = this.savedState[3];
                this.tint = savedTint;
                this.leftBrow.setAlpha(savedTint);
                this.rightBrow.setAlpha(this.tint);
            }
            this.active = false;
            this.mode = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends a drag on both brow images; onTouchEvent calls it on each ACTION_UP.
     */
    public void finishEditing() {
        try {
            this.leftEdge.finish();
            this.rightEdge.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back to defaults: no style or pattern, empty brow images at alpha 125, masks faded to alpha
     * 0.
     */
    public void reset() {
        this.strength = 125;
        this.styleIndex = -1;
        this.patternIndex = -1;
        this.leftEdge.clear();
        this.leftEdge.setAlpha(strength);
        this.rightEdge.clear();
        this.rightEdge.setAlpha(strength);
        this.tint = 0;
        this.leftBrow.setAlpha(0);
        this.rightBrow.setAlpha(this.tint);
    }

    /**
     * Toggles handles on the brow images when one is loaded. With
     * MakeupEditorActivity.showLandmarks set, mode 3 toggles the mask layers instead, and other
     * modes toggle the brow images even when empty.
     */
    public void setActive(boolean active) {
        this.active = active;
        if (!this.leftEdge.isEmpty()) {
            this.leftEdge.setEditing(active);
            this.rightEdge.setEditing(active);
        }
        if (MakeupEditorActivity.showLandmarks) {
            if (this.mode == 3) {
                this.leftBrow.setEditing(active);
                this.rightBrow.setEditing(active);
            } else {
                this.leftEdge.setEditing(active);
                this.rightEdge.setEditing(active);
            }
        }
        this.view.invalidate();
    }

    /**
     * Each layer, including the snapshots, moves from baseMatrix to matrix. points are mapped back
     * through the inverse of the old baseMatrix and forward through the new one, so the inverse
     * must be taken before baseMatrix is replaced at the end.
     */
    public void onMatrixChanged(Matrix matrix) {
        try {
            AppUtils.clampFloat(matrix.mapRadius(brushRadius), this.innerRadius, this.outerRadius);
            this.leftEdge.transform(this.baseMatrix, matrix);
            this.rightEdge.transform(this.baseMatrix, matrix);
            this.savedLeftEdge.transform(this.baseMatrix, matrix);
            this.savedRightEdge.transform(this.baseMatrix, matrix);
            this.leftBrow.transform(this.baseMatrix, matrix);
            this.rightBrow.transform(this.baseMatrix, matrix);
            Matrix inverse = new Matrix();
            this.baseMatrix.invert(inverse);
            inverse.mapPoints(this.points);
            inverse.mapPoints(this.originalPoints);
            matrix.mapPoints(this.points);
            matrix.mapPoints(this.originalPoints);
            this.baseMatrix = new Matrix(matrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects points still in landmark coordinates, as buildRegions leaves them, and maps them
     * forward once through the current photo matrix.
     */
    public void resetMatrix() {
        try {
            this.baseMatrix = new Matrix(this.view.getPhotoMatrix());
            this.leftEdge.clear();
            this.rightEdge.clear();
            this.baseMatrix.mapPoints(this.points);
            this.baseMatrix.mapPoints(this.originalPoints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void drawOverlay(Canvas canvas) {
    }

    /**
     * Draws through the inverse photo matrix, so the canvas receives the layers in image
     * coordinates rather than screen coordinates.
     */
    public void drawEdges(Canvas canvas) {
        try {
            Matrix matrix = new Matrix();
            this.view.getPhotoMatrix().invert(matrix);
            // The cleaning masks go under the brows, as on screen.
            if (!this.leftBrow.isEmpty()) {
                this.leftBrow.drawWithMatrix(canvas, matrix);
                this.rightBrow.drawWithMatrix(canvas, matrix);
            }
            if (!this.leftEdge.isEmpty()) {
                this.leftEdge.drawWithMatrix(canvas, matrix);
                this.rightEdge.drawWithMatrix(canvas, matrix);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layer order as drawEdges, in screen coordinates, with the overlay only while active;
     * the left layer's emptiness decides for both sides.
     */
    public void draw(Canvas canvas) {
        try {
            if (!this.leftBrow.isEmpty()) {
                this.leftBrow.draw(canvas);
                this.rightBrow.draw(canvas);
            }
            if (!this.leftEdge.isEmpty()) {
                this.leftEdge.draw(canvas);
                this.rightEdge.draw(canvas);
            }
            if (this.active) {
                drawOverlay(canvas);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored while inactive. The left brow is pressed first and the right one only if the left
     * neither took the touch nor is locked, so one touch does not grab both.
     */
    public void beginDrag(float x, float y) {
        try {
            if (!this.active) {
                return;
            }

            this.leftEdge.press(x, y);
            if (!this.leftEdge.isSelected() && !this.leftEdge.isLocked()) {
                this.rightEdge.press(x, y);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends each move to both brow images; their own press state decides which one moves.
     */
    public void dragTo(float x, float y) {
        try {
            this.leftEdge.moveTo(x, y);
            this.rightEdge.moveTo(x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFocusChanged(boolean focused) {
    }

    public void onTouchEvent(MotionEvent event) {
        try {
            // touchState is 0 idle, 1 dragging, 2 multi-touch. Moves drag only in state 1, so a
            // second finger stops the drag until the next up.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            // The masked action drops the pointer index bits, so events from any finger compare
            // equal to the base action codes.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE && this.touchState == 1) {
                        dragTo(event.getX(), event.getY());
                    }
                } else {
                    finishEditing();
                    this.touchState = 0;
                }
            } else {
                this.lastTouch.set(event.getX(), event.getY());
                beginDrag(event.getX(), event.getY());
                this.touchState = 1;
            }
            // ACTION_POINTER_DOWN matches none of the branches above, then switches to state 2;
            // only ACTION_UP returns to 0.
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                this.touchState = 2;
            }
            // Every event, handled or not, triggers a redraw.
            this.view.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Generates eyebrow mask from template using landmark alignment
    public void generateBrowMask() {
        try {
            // Both masks come from one texture: aligned to originalPoints like the brow images,
            // sized to each layer in image pixels, blurred, healed natively over the brow region,
            // then given to the mask layers. Needs buildRegions to have run, since it reads
            // originalPoints and both regions.
            Bitmap eyebrowMask = ResourceUtils.loadBitmap("textures/eyebrow_mask.png", 1);

            alignBrows(eyebrowMask, originalPoints, leftBrow, rightBrow);
            int[] offset = new int[2];

            Matrix matrix = new Matrix();
            view.getPhotoMatrix().invert(matrix);
            // Layer sizes are screen lengths; mapRadius through the inverse photo matrix turns
            // them into image pixels so the mask matches the photo's resolution. A size of 0 makes
            // createBitmap throw, and the catch leaves both masks as they were.
            int leftWidth = (int) matrix.mapRadius(leftBrow.getWidth());
            int leftHeight = (int) matrix.mapRadius(leftBrow.getHeight());

            Bitmap leftMask = Bitmap.createBitmap(leftWidth, leftHeight, Bitmap.Config.ARGB_8888);
            Canvas leftCanvas = new Canvas(leftMask);
            leftCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Paint leftMaskPaint = new Paint();
            leftMaskPaint.setFilterBitmap(true);
            leftCanvas.drawBitmap(eyebrowMask, new Rect(0, 0, eyebrowMask.getWidth(), eyebrowMask.getHeight()), new Rect(0, 0, leftMask.getWidth(), leftMask.getHeight()), leftMaskPaint);

            // Integer division: a 45 px high mask gets a blur radius of 5.
            float blurRadius = (float) (leftHeight / 8);
            Paint leftBlurPaint = new Paint();
            leftBlurPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

            // extractAlpha returns a larger blurred alpha bitmap and writes its position into
            // offset, which is negative when the blur spreads past the edges. It is redrawn in
            // white on the cleared mask.
            Bitmap leftAlpha = leftMask.extractAlpha(leftBlurPaint, offset);
            leftMaskPaint.setColor(Color.WHITE);
            leftCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            leftCanvas.drawBitmap(leftAlpha, offset[0], offset[1], leftMaskPaint);

            leftAlpha.recycle();
            // The region is in raw landmark coordinates, as buildRegions stored it.
            applyHealColor(leftMask, leftRegion.left, leftRegion.top, leftRegion.width(), leftRegion.height());
            leftBrow.setBitmap(leftMask, false);
            // The texture goes through BitmapUtils.flipHorizontal in place before the right mask
            // reuses it.
            BitmapUtils.flipHorizontal(eyebrowMask);

            // Right eyebrow

            int rightWidth = (int) matrix.mapRadius(rightBrow.getWidth());
            int rightHeight = (int) matrix.mapRadius(rightBrow.getHeight());
            Bitmap rightMask = Bitmap.createBitmap(rightWidth, rightHeight, Bitmap.Config.ARGB_8888);
            Canvas rightCanvas = new Canvas(rightMask);
            rightCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Paint rightMaskPaint = new Paint();
            rightMaskPaint.setFilterBitmap(true);
            rightCanvas.drawBitmap(eyebrowMask, new Rect(0, 0, eyebrowMask.getWidth(), eyebrowMask.getHeight()), new Rect(0, 0, rightMask.getWidth(), rightMask.getHeight()), rightMaskPaint);
            float rightBlurRadius = (float) (rightHeight / 8);
            Paint rightBlurPaint = new Paint();
            rightBlurPaint.setMaskFilter(new BlurMaskFilter(rightBlurRadius, BlurMaskFilter.Blur.NORMAL));
            // offset is shared and overwritten here with the right mask's position.
            Bitmap rightAlpha = rightMask.extractAlpha(rightBlurPaint, offset);
            rightMaskPaint.setColor(Color.WHITE);
            rightCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            rightCanvas.drawBitmap(rightAlpha, offset[0], offset[1], rightMaskPaint);
            rightAlpha.recycle();
            applyHealColor(rightMask, rightRegion.left, rightRegion.top, rightRegion.width(), rightRegion.height());
            rightBrow.setBitmap(rightMask, false);
            eyebrowMask.recycle();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Copies every pixel into an int array, lets NativeFunc.procHealColor rewrite it using the
     * region, and writes it back. setPixels needs a mutable bitmap, which createBitmap masks are;
     * the array costs width * height * 4 bytes.
     */
    public void applyHealColor(Bitmap bitmap, int regionLeft, int regionTop, int regionWidth, int regionHeight) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[(width * height)];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            NativeFunc.procHealColor(pixels, width, height, regionLeft, regionTop, regionWidth, regionHeight);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around the background generateBrowMask,
     * so the loading indicator covers the whole build and the view redraws once the masks exist.
     */
    public void generateBrowMaskAsync() {
        new AsyncTask<Void, Void, Boolean>() {
            public void onPreExecute() {
                super.onPreExecute();
                AppUtils.showLoading(EyebrowEditor.this.view.context);
            }

            public Boolean doInBackground(Void... params) {
                generateBrowMask();
                return true;
            }

            public void onPostExecute(Boolean done) {
                super.onPostExecute(done);
                AppUtils.dismissLoading();
                view.invalidate();
            }
        }.execute();
    }

    /**
     * Mode 1: index 0 removes the brows and the pattern; any other index loads item.path, keeping
     * strength and the current placement. Mode 2: the item index picks a color only when a brow
     * image is loaded, otherwise a toast. Other modes change nothing but still redraw.
     */
    public void onOptionSelected(MakeupEditorActivity.BarItem item) {
        if (this.mode == 1) {
            this.styleIndex = item.index;
            if (this.styleIndex == 0) {
                this.patternIndex = -1;
                this.leftEdge.clear();
                this.rightEdge.clear();
            } else {
                loadImage(item.path, -1);
            }
        } else if (this.mode == 2) {
            if (!this.leftEdge.isEmpty()) {
                this.patternIndex = item.index;
                int color = LoupeRenderer.browColors[this.patternIndex];
                this.leftEdge.setColor(color, false);
                this.rightEdge.setColor(color, false);
            } else {
                Toast.makeText(this.view.context, "Please choose a pattern!", Toast.LENGTH_LONG).show();
            }
        }
        view.invalidate();
    }

    /**
     * Only the left image is returned; loadImage derives the right one from the same source.
     */
    public Bitmap getLeftBitmap() {
        return leftEdge.getBitmap();
    }
}
