/*
 * Keeps two rings of face landmark points, an outer ring of 12 and an inner ring of 10, and paints
 * the region they enclose in one of three modes: mode 1 fills it with a blurred tint, mode 2 runs
 * native whitening over a mask built from the rings, and mode 3 places a style bitmap on two
 * BrushLayer objects, a lower layer and a flipped upper one. The points live in view coordinates:
 * initPoints reads them in photo coordinates and syncMatrix maps them forward, and transform swaps
 * baseMatrix for each new view matrix. applyWhitening and drawPreview map them back to photo
 * coordinates for a moment with the inverse photo matrix and then map them forward again.
 * changeMode saves the current mode's values into savedState and the layer backups. commit either
 * pushes the edited pixels to the native layer or restores those saved values. Touches go through
 * onTouchEvent to beginDrag, drag and endDrag, and a dragged point moves only when the finger
 * lifts.
 */
package app.makeup.editor;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.makeup.editor.util.AppUtils;
import app.makeup.editor.util.BitmapUtils;
import app.makeup.editor.util.ResourceUtils;

import com.yubitu.android.YouFace.NativeFunc;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.MakeupEditorSnappyView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorActivity;

public class TeethEditor {
    /**
     * This is static, so every instance shares it. init overwrites it with the result of
     * dpToPx(3), so after init it is a pixel size, and transform and syncMatrix scale it by the
     * view matrix to get touchRadius.
     */
    public static float TOUCH_RADIUS_DP = 10;
    /**
     * The corner fields are point positions within outerPoints or innerPoints, not array offsets.
     * alpha is the tint alpha, 0 to 85 through setAlphaPercent. A color of 0 means no tint is
     * drawn. maskAlpha is the 0 to 255 layer alpha. styleId is -1 before any style and 0 after the
     * clear option. colorIndex indexes LoupeRenderer.lipColors.
     */
    public int outerCornerA, outerCornerB, innerCornerA, innerCornerB, outerCornerC,
            outerCornerD, innerCornerC, innerCornerD,
            alpha, color, whitenStrength, maskAlpha, styleId, colorIndex;
    /**
     * -1 means no mode. 1 is tint, 2 is whitening and 3 is the style layers; changeMode,
     * onSliderChanged, commit and the drag methods branch on these values.
     */
    public int mode = -1;
    public int highlightColor = Color.BLUE;

    /**
     * Interleaved x,y pairs, so point i sits at [2i] and [2i+1]. Both stay null until initPoints
     * runs, and until then any method that reads them throws and catches the exception.
     */
    public float[] outerPoints = null, innerPoints = null;
    /**
     * Refilled on each applyWhitening with the blurred outline, at the size of the rings' bounding
     * box in photo coordinates.
     */
    public Bitmap maskBitmap = null;

    public Paint fillPaint;
    public Paint strokePaint;
    public Paint blurPaint;
    public Paint bitmapPaint;
    public Paint dotPaint;

    public MakeupEditorSnappyView view;
    public BrushLayer upperCurve = new BrushLayer();
    public BrushLayer lowerCurve = new BrushLayer();
    /**
     * One Path shared by drawOutline and drawContour. Each resets it before building, so neither
     * can rely on what the other left in it.
     */
    public Path path = new Path();

    /**
     * A blur radius in photo units. initPoints sets it to faceWidth / 9 clamped to 3.5..7.5, and
     * before the screen paints use it, it is scaled through the current matrix with mapRadius.
     */
    public float blurRadiusDp = 4.5f;
    /**
     * The hit radius in screen pixels, kept between minRadius and maxRadius. beginDrag adds 10 to
     * it, and drawHandles uses it as the ring size.
     */
    public float touchRadius = 5;
    /**
     * The matrix the points were last mapped with. transform maps them back through its inverse
     * before it applies the new matrix, so it has to stay in step with the points.
     */
    public Matrix baseMatrix = null;
    public float minRadius, maxRadius;
    public float faceWidth = 0;
    public BrushLayer upperBackup = new BrushLayer();
    public BrushLayer lowerBackup = new BrushLayer();
    /**
     * What savedState holds depends on the mode changeMode saw: in mode 1, colorIndex, color and
     * alpha; in mode 2, whitenStrength; in mode 3, styleId and maskAlpha. commit(false) reads it
     * back under the same mode.
     */
    public int[] savedState = new int[4];
    public boolean editing = false;
    /**
     * -1 means nothing is grabbed, 0 an outer point and 1 an inner point; dragIndex is the point's
     * position in that ring.
     */
    public int dragTarget = -1;
    public int dragIndex = -1;
    /**
     * 0 means no touch, 1 one pointer down and 2 a second pointer down. drag only runs at 1.
     */
    public int touchState = 0;
    /**
     * The offset from the down position to the current finger position. It is a total, not a step,
     * and endDrag adds it to the point only once.
     */
    public float dragDx, dragDy;
    public PointF lastTouch = new PointF();

    /**
     * maskAlpha has to be set before init, because init passes it to both layers with setAlpha.
     */
    public TeethEditor(MakeupEditorSnappyView v) {
        maskAlpha = 150;
        styleId = -1;
        colorIndex = -1;
        view = v;
        init();
    }

    /**
     * Builds every Paint anew, so calling this again drops any mask filter that enterColorMode,
     * transform or syncMatrix set on fillPaint.
     */
    public void init() {
        touchState = 0;
        alpha = 50;
        highlightColor = Color.parseColor("#fccc87");
        minRadius = AppUtils.dpToPx(3);
        maxRadius = AppUtils.dpToPx(10);
        TOUCH_RADIUS_DP = AppUtils.dpToPx(3);
        upperCurve.configure(false, true, true);
        upperCurve.setOptions(true, true, true);
        upperCurve.setAlpha(maskAlpha);
        lowerCurve.configure(false, true, true);
        lowerCurve.setOptions(true, true, true);
        lowerCurve.setAlpha(maskAlpha);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setAntiAlias(true);
        fillPaint.setAlpha(alpha);
        blurPaint = new Paint();
        blurPaint.setAntiAlias(true);
        blurPaint.setColor(Color.WHITE);
        // blurPaint has a fixed 3.5 px blur that does not follow the view scale.
        blurPaint.setMaskFilter(new BlurMaskFilter(3.5f, BlurMaskFilter.Blur.NORMAL));
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(2.5f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * fl is a flat x,y array indexed by landmark number, so landmark n is at [2n] and [2n+1]. The
     * points stay in photo coordinates until syncMatrix at the end maps them into view
     * coordinates. The view's photo matrix must therefore be ready before this call. An index past
     * the end of fl throws and is caught, which can leave the rings half built.
     */
    public void initPoints(float[] fl) {
        int[] outerLandmarks = {48, 49, 50, 51, 52, 53, 54, 64, 63, 62, 61, 60};
        try {
            outerPoints = new float[24];
            for (int i = 0; i < 12; i++) {
                outerPoints[i * 2 + 0] = fl[outerLandmarks[i] * 2 + 0];
                outerPoints[i * 2 + 1] = fl[outerLandmarks[i] * 2 + 1];
            }
            // With the landmark list above, position 0 holds landmark 48, 6 holds 54, 7 holds 64
            // and 11 holds 60. These four corners fall on the same landmarks as the inner corners,
            // and that shared position is why endDrag moves an inner corner along with its outer
            // one.
            outerCornerA = 0;
            outerCornerB = 6;
            outerCornerC = 11;
            outerCornerD = 7;
            // faceWidth starts from this face's outer width and later takes the max against the
            // inner width.
            faceWidth = Math.abs(fl[106 - 5] - fl[128 - 5]);
            int[] innerLandmarks = {48, 59, 58, 56, 55, 54, 64, 65, 67, 60};
            innerPoints = new float[20];
            for (int i2 = 0; i2 < 10; i2++) {
                innerPoints[i2 * 2 + 0] = fl[innerLandmarks[i2] * 2 + 0];
                innerPoints[i2 * 2 + 1] = fl[innerLandmarks[i2] * 2 + 1];
            }
            // The inner list puts landmark 48 at position 0, 54 at 5, 64 at 6 and 60 at 9.
            innerCornerA = 0;
            innerCornerB = 5;
            innerCornerC = 9;
            innerCornerD = 6;
            faceWidth = Math.max(faceWidth, Math.abs(fl[120 - 5] - fl[138 - 5]));
            // For example, a faceWidth of 45 gives 5, and 90 gives 10, which the clamp lowers to
            // 7.5.
            blurRadiusDp = AppUtils.clampFloat(faceWidth / 9.0f, 3.5f, 7.5f);
            float angle111 = AppUtils.angleOfVector(fl[101 - 5], fl[102 - 5], fl[113 - 5], fl[114 - 5]);
            float angle111x = Math.abs(fl[113 - 5] - fl[101 - 5]);
            float angle131y = Math.abs(fl[138 - 5] - fl[130 - 5]);
            float f = (fl[125 - 5] + fl[133 - 5]) / 2;
            float f2 = (fl[126 - 5] + fl[134 - 5]) / 2;
            float f3 = Math.max(Math.abs(fl[106 - 5] - fl[108 - 5]), Math.abs(fl[106 - 5] - fl[110 - 5]));
            float f5 = AppUtils.distance(f, f2, fl[107 - 5], fl[108 - 5]);
            float f6 = AppUtils.distance(f, f2, fl[119 - 5], fl[120 - 5]);
            float[] mapPoints1 = new float[4];
            mapPoints1[0] = fl[4];
            mapPoints1[1] = fl[81];
            mapPoints1[2] = fl[64];
            mapPoints1[3] = fl[9];
            // The layer bounds go through the photo matrix, so setBounds receives view
            // coordinates, like the rings after syncMatrix.
            view.getPhotoMatrix().mapPoints(mapPoints1);
            upperCurve.setBounds(mapPoints1[0], mapPoints1[1], mapPoints1[2], mapPoints1[3]);
            float[] mapPoints2 = new float[4];
            mapPoints2[0] = fl[68];
            mapPoints2[1] = fl[95];
            mapPoints2[2] = fl[28];
            mapPoints2[3] = fl[25];
            view.getPhotoMatrix().mapPoints(mapPoints2);
            lowerCurve.setBounds(mapPoints2[0], mapPoints2[1], mapPoints2[2], mapPoints2[3]);
            syncMatrix();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setColor(int i) {
        // Paint.setColor also replaces the paint's alpha with the color's own alpha, so alpha is
        // set again afterwards.
        color = i;
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
    }

    public int getColor() {
        // An unset color is reported as -1, which as an ARGB int is opaque white.
        return color == 0 ? -1 : color;
    }

    public void setStyle(int styleIndex, String path, int alphaPercent) {
        try {
            // The lower layer gets the loaded bitmap as it is, and the upper layer gets the copy
            // flipped by BitmapUtils.flipBitmap. If loading throws, styleId and maskAlpha stay as
            // they were.
            Bitmap loadBitmap = ResourceUtils.loadBitmap(path, 1);
            lowerCurve.setBitmap(loadBitmap, false);
            Bitmap flipBitmap = BitmapUtils.flipBitmap(loadBitmap, 1);
            upperCurve.setBitmap(flipBitmap, false);
            styleId = styleIndex;
            // A non-positive alphaPercent, such as the -1 from applyOption, keeps the current
            // maskAlpha. Otherwise it is a percentage, and 60 gives 153.
            if (alphaPercent > 0) {
                maskAlpha = (int) ((alphaPercent / 100.0f) * 255.0f);
                upperCurve.setAlpha(maskAlpha);
                lowerCurve.setAlpha(maskAlpha);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * i indexes LoupeRenderer.lipColors and i2 is a 0 to 100 percent. An index out of range throws
     * inside setColor after colorIndex is already set, and the exception is caught.
     */
    public void selectColor(int i, int i2) {
        try {
            colorIndex = i;
            setColor(LoupeRenderer.lipColors[colorIndex]);
            setAlphaPercent(i2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enterColorMode() {
        try {
            editing = false;
            // The blur is mapped to the view scale because in mode 1 the tint is drawn over view
            // coordinates.
            float mapRadius = view.getPhotoMatrix().mapRadius(blurRadiusDp);
            fillPaint.setMaskFilter(new BlurMaskFilter(mapRadius, BlurMaskFilter.Blur.NORMAL));
            mode = 1;
            whitenStrength = 0;
            touchState = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the slider percent in x and the selected index in y for the new mode, and saves that
     * mode's values for commit(false). Editing on the layers is switched off before mode changes
     * so it does not carry over from mode 3.
     */
    public Point changeMode(int i) {
        Point point = new Point();
        if (mode == 3) {
            upperCurve.setEditing(false);
            lowerCurve.setEditing(false);
        }
        mode = i;
        if (mode == 1) {
            // Inverts setAlphaPercent: an alpha of 50 gives 50 / 85 * 100 = 58.8, which the cast
            // truncates to 58.
            point.x = (int) ((alpha / 85.0f) * 100.0d);
            point.y = colorIndex;
            savedState[0] = colorIndex;
            savedState[1] = color;
            savedState[2] = alpha;
        } else if (mode == 2) {
            point.x = whitenStrength;
            savedState[0] = whitenStrength;
        } else if (mode == 3) {
            // The default maskAlpha of 150 gives 150 / 255 * 100 = 58.8, which truncates to 58.
            point.x = (int) ((maskAlpha / 255.0d) * 100.0d);
            point.y = styleId;
            // The layers are copied here so that commit(false) can copy them back.
            upperBackup.copyFrom(upperCurve);
            lowerBackup.copyFrom(lowerCurve);
            savedState[0] = styleId;
            savedState[1] = maskAlpha;
        }
        return point;
    }

    /**
     * Mode 2 has no options, so there the only effect is the invalidate.
     */
    public void applyOption(MakeupEditorActivity.BarItem barItem) {
        if (mode == 1) {
            colorIndex = barItem.index;
            setColor(LoupeRenderer.lipColors[colorIndex]);
        } else if (mode == 3) {
            // Option 0 clears both layers and records styleId 0, which is not the -1 that reset
            // uses. Any other option loads its style and keeps maskAlpha because it passes -1.
            if (barItem.index == 0) {
                styleId = 0;
                upperCurve.clear();
                lowerCurve.clear();
            } else {
                setStyle(barItem.index, barItem.path, -1);
            }
        }
        view.invalidate();
    }

    public void setEditing(boolean flag) {
        editing = flag;
        // Only the layers need the editing flag. In the other modes the flag alone decides whether
        // beginDrag reacts and whether draw shows handles.
        if (mode == 3) {
            upperCurve.setEditing(editing);
            lowerCurve.setEditing(editing);
        }
        view.invalidate();
    }

    public void setAlphaPercent(int percent) {
        // Scales the percent onto 0..85, so 100 gives 85 and 50 gives 42.
        alpha = (int) ((percent / 100.0f) * 85.0f);
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
    }

    public void onVisibilityChanged(boolean z) {
    }

    /**
     * The rings and the paints are left as they are. fillPaint still holds the old color, but draw
     * and drawPreview skip the tint while color is 0.
     */
    public void reset() {
        alpha = 50;
        color = 0;
        whitenStrength = 0;
        colorIndex = -1;
        styleId = -1;
        maskAlpha = 150;
        upperCurve.clear();
        upperCurve.setAlpha(maskAlpha);
        lowerCurve.clear();
        lowerCurve.setAlpha(maskAlpha);
    }

    public void onSliderChanged(int id, int value) {
        if (mode == 1) {
            setAlphaPercent(value);
        } else if (mode == 2) {
            // Negative slider values are treated as 0. Each change runs the full native whitening
            // pass again.
            whitenStrength = Math.max(value, 0);
            applyWhitening(whitenStrength);
        } else if (mode == 3) {
            // A slider value of 60 gives 0.6 * 255 = 153.
            maskAlpha = (int) ((value / 100.0d) * 255.0d);
            upperCurve.setAlpha(maskAlpha);
            lowerCurve.setAlpha(maskAlpha);
        }
        view.invalidate();
    }

    /**
     * The pending drag is cleared first, so a press outside editing, or one that misses every
     * point, leaves nothing for endDrag to apply.
     */
    public void beginDrag(float x, float y) {
        try {
            dragIndex = -1;
            dragTarget = -1;
            dragDy = 0.0f;
            dragDx = 0.0f;
            if (!editing) {
                return;
            }
            if (mode == 3) {
                // In mode 3 the layers do their own hit testing on the press.
                upperCurve.press(x, y);
                // The lower layer gets the press only when the upper layer took neither its handle
                // nor its body.
                if (!upperCurve.isSelected() && !upperCurve.isLocked()) {
                    lowerCurve.press(x, y);
                    return;
                }
                return;
            }
            // The outer ring is searched before the inner one. A press on a shared corner
            // therefore grabs the outer point, which carries its inner partner. The first point
            // within touchRadius + 10 wins, even if a later one is nearer.
            for (int i = 0; i < outerPoints.length / 2; i++) {
                if (AppUtils.distance(x, y, outerPoints[i * 2], outerPoints[(i * 2) + 1]) < touchRadius + 10.0f) {
                    dragTarget = 0;
                    dragIndex = i;
                    return;
                }
            }
            for (int k = 0; k < innerPoints.length / 2; k++) {
                if (AppUtils.distance(x, y, innerPoints[k * 2], innerPoints[(k * 2) + 1]) < touchRadius + 10.0f) {
                    dragTarget = 1;
                    dragIndex = k;
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void drag(float x, float y) {
        try {
            // In mode 3 both layers are moved with the finger, and only while one pointer is down.
            if (mode == 3) {
                if (touchState == 1) {
                    upperCurve.moveTo(x, y);
                    lowerCurve.moveTo(x, y);
                    return;
                }
                return;
            }
            // lastTouch is the down position, so dragDx and dragDy become x - downX and y - downY.
            // For example, a down at (100, 50) and a move to (110, 45) give (10, -5).
            float downX = lastTouch.x;
            float downY = lastTouch.y;
            if (dragTarget >= 0) {
                float offsetX = downX - x;
                float offsetY = downY - y;
                dragDx = -offsetX;
                dragDy = -offsetY;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pending offset is added to the grabbed point here and nowhere else. Until then
     * drawHandles only shows the point shifted.
     */
    public void endDrag() {
        try {
            if (mode == 3) {
                upperCurve.finish();
                lowerCurve.finish();
                return;
            }
            int outerCount = outerPoints.length / 2;
            int innerCount = innerPoints.length / 2;
            if (dragTarget == 0) {
                for (int i = 0; i < outerCount; i++) {
                    if (dragIndex == i) {
                        int xIndex = i * 2;
                        outerPoints[xIndex] = outerPoints[xIndex] + dragDx;
                        int yIndex = xIndex + 1;
                        outerPoints[yIndex] = outerPoints[yIndex] + dragDy;
                        // an outer corner carries its matching inner point along
                        if (i == outerCornerA) {
                            innerPoints[innerCornerA * 2] = innerPoints[innerCornerA * 2] + dragDx;
                            innerPoints[(innerCornerA * 2) + 1] = innerPoints[(innerCornerA * 2) + 1] + dragDy;
                        } else if (i == outerCornerB) {
                            innerPoints[innerCornerB * 2] = innerPoints[innerCornerB * 2] + dragDx;
                            innerPoints[(innerCornerB * 2) + 1] = innerPoints[(innerCornerB * 2) + 1] + dragDy;
                        } else if (i == outerCornerC) {
                            innerPoints[innerCornerC * 2] = innerPoints[innerCornerC * 2] + dragDx;
                            innerPoints[(innerCornerC * 2) + 1] = innerPoints[(innerCornerC * 2) + 1] + dragDy;
                        } else if (i == outerCornerD) {
                            innerPoints[innerCornerD * 2] = innerPoints[innerCornerD * 2] + dragDx;
                            innerPoints[(innerCornerD * 2) + 1] = innerPoints[(innerCornerD * 2) + 1] + dragDy;
                        }
                    }
                }
            } else if (dragTarget == 1) {
                for (int k = 0; k < innerCount; k++) {
                    if (dragIndex == k) {
                        int xIndex = k * 2;
                        innerPoints[xIndex] = innerPoints[xIndex] + dragDx;
                        int yIndex = xIndex + 1;
                        innerPoints[yIndex] = innerPoints[yIndex] + dragDy;
                    }
                }
            }
            // The drag state is cleared so a later release without a new grab moves nothing.
            dragIndex = -1;
            dragTarget = -1;
            dragDy = 0.0f;
            dragDx = 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true keeps the edit: it pushes the view's photo pixels to native layer 2 and drops the
     * backups. false restores the values changeMode saved for the current mode. Either way editing
     * ends and mode returns to -1.
     */
    public void commit(boolean flag) {
        try {
            if (flag) {
                LoupeRenderer.pushPixelsToNativeLayer(view.photoBitmap, 2);
                upperBackup.clear();
                lowerBackup.clear();
            } else if (mode == 3) {
                // styleId and maskAlpha are restored from savedState, but the layers' own alpha
                // comes with the copied backups.
                upperCurve.copyFrom(upperBackup);
                lowerCurve.copyFrom(lowerBackup);
                styleId = savedState[0];
                maskAlpha = savedState[1];
            } else if (mode == 1) {
                colorIndex = savedState[0];
                color = savedState[1];
                alpha = savedState[2];
                setColor(color);
            } else {
                whitenStrength = savedState[0];
            }
            upperCurve.setEditing(false);
            lowerCurve.setEditing(false);
            editing = false;
            mode = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with the view's new matrix. The layers and backups are moved from baseMatrix to
     * matrix, and the points are mapped back through the inverse of baseMatrix and then forward
     * through matrix. baseMatrix is copied last, so the next call undoes this matrix. Before
     * initPoints, baseMatrix is null and the call throws and is caught.
     */
    public void transform(Matrix matrix) {
        try {
            upperCurve.transform(baseMatrix, matrix);
            lowerCurve.transform(baseMatrix, matrix);
            upperBackup.transform(baseMatrix, matrix);
            lowerBackup.transform(baseMatrix, matrix);
            float mapRadius = matrix.mapRadius(blurRadiusDp);
            fillPaint.setMaskFilter(new BlurMaskFilter(mapRadius, BlurMaskFilter.Blur.NORMAL));
            // As an example, a view scale of 2 doubles the base touch size before the clamp to
            // minRadius..maxRadius.
            touchRadius = AppUtils.clampFloat(matrix.mapRadius(TOUCH_RADIUS_DP), minRadius, maxRadius);
            Matrix matrix2 = new Matrix();
            baseMatrix.invert(matrix2);
            matrix2.mapPoints(outerPoints);
            matrix2.mapPoints(innerPoints);
            matrix.mapPoints(outerPoints);
            matrix.mapPoints(innerPoints);
            // A copy is kept, so later changes the caller makes to its matrix do not shift
            // baseMatrix.
            baseMatrix = new Matrix(matrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the points forward without undoing any earlier matrix, so it expects them in photo
     * coordinates, as initPoints leaves them. It also clears both layers and ends editing.
     */
    public void syncMatrix() {
        try {
            editing = false;
            touchState = 0;
            baseMatrix = new Matrix(view.getPhotoMatrix());
            float mapRadius = baseMatrix.mapRadius(blurRadiusDp);
            fillPaint.setMaskFilter(new BlurMaskFilter(mapRadius, BlurMaskFilter.Blur.NORMAL));
            touchRadius = AppUtils.clampFloat(baseMatrix.mapRadius(TOUCH_RADIUS_DP), minRadius, maxRadius);
            upperCurve.clear();
            lowerCurve.clear();
            baseMatrix.mapPoints(outerPoints);
            baseMatrix.mapPoints(innerPoints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTouchEvent(MotionEvent motionEvent) {
        try {
            // The action is masked to its low byte, so a second pointer going down reads the
            // same whichever pointer it is.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // lastTouch has to be set before beginDrag, because drag measures its offset
                    // from it.
                    lastTouch.set(motionEvent.getX(), motionEvent.getY());
                    beginDrag(motionEvent.getX(), motionEvent.getY());
                    touchState = 1;
                    break;
                case MotionEvent.ACTION_UP:
                    endDrag();
                    touchState = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchState == 1) {
                        drag(motionEvent.getX(), motionEvent.getY());
                        break;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // After a second pointer, touchState stays at 2 until the next ACTION_DOWN, so
                    // moves are ignored until then. ACTION_UP still runs endDrag.
                    touchState = 2;
                    break;
            }
            view.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The points are mapped back to photo coordinates, so the bounds and the mask are in photo
     * pixels. The mask is drawn with its origin at the bounds' top-left corner, and the points are
     * mapped forward again before the native call.
     */
    public void applyWhitening(int strength) {
        try {
            Matrix matrix = new Matrix();
            view.getPhotoMatrix().invert(matrix);
            matrix.mapPoints(outerPoints);
            matrix.mapPoints(innerPoints);
            Rect bounds = getBounds(0);
            // eraseColor follows because the bitmap returned here may still hold an earlier mask.
            maskBitmap = LoupeRenderer.getMaskBitmap(bounds.width(), bounds.height());
            Canvas canvas = new Canvas(maskBitmap);
            maskBitmap.eraseColor(Color.TRANSPARENT);
            drawOutline(canvas, blurPaint, bounds.left, bounds.top);
            view.getPhotoMatrix().mapPoints(outerPoints);
            view.getPhotoMatrix().mapPoints(innerPoints);
            ByteBuffer allocate = ByteBuffer.allocate(maskBitmap.getByteCount());
            ((Buffer) allocate).rewind();
            maskBitmap.copyPixelsToBuffer(allocate);
            // The native routine receives the bounds as left, top, right, bottom, the mask bytes
            // in the bitmap's own pixel order, and the strength. loadNativePixels then copies the
            // result from layer 2 into the view's photo bitmap.
            NativeFunc.procTeethWhiten(new int[]{bounds.left, bounds.top, bounds.right, bounds.bottom}, allocate.array(), strength);
            ((Buffer) allocate).clear();
            System.gc();
            LoupeRenderer.loadNativePixels(view.photoBitmap, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the tint and the layers in photo coordinates, using the unscaled blur radius and the
     * inverse matrix for the layers. Afterwards it puts back the view-scaled blur and maps the
     * points forward again, so the screen state is left as it was.
     */
    public void drawPreview(Canvas canvas) {
        try {
            Matrix matrix = new Matrix();
            view.getPhotoMatrix().invert(matrix);
            matrix.mapPoints(outerPoints);
            matrix.mapPoints(innerPoints);
            fillPaint.setMaskFilter(new BlurMaskFilter(blurRadiusDp, BlurMaskFilter.Blur.NORMAL));
            if (color != 0) {
                drawContour(canvas, outerPoints, true, 0, 0);
                drawContour(canvas, innerPoints, false, 0, 0);
            }
            // Only the upper layer's emptiness is tested. Both layers get their bitmaps together
            // in setStyle and are cleared together.
            if (!upperCurve.isEmpty()) {
                upperCurve.drawWithMatrix(canvas, matrix);
                lowerCurve.drawWithMatrix(canvas, matrix);
            }
            float mapRadius = view.getPhotoMatrix().mapRadius(blurRadiusDp);
            fillPaint.setMaskFilter(new BlurMaskFilter(mapRadius, BlurMaskFilter.Blur.NORMAL));
            view.getPhotoMatrix().mapPoints(outerPoints);
            view.getPhotoMatrix().mapPoints(innerPoints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws in view coordinates. The tint appears only while color is nonzero, the layers only
     * when they hold a bitmap, and the handles only while editing outside mode 3.
     */
    public void draw(Canvas canvas) {
        try {
            if (color != 0) {
                drawContour(canvas, outerPoints, true, 0, 0);
                drawContour(canvas, innerPoints, false, 0, 0);
            }
            if (!upperCurve.isEmpty()) {
                upperCurve.draw(canvas);
                lowerCurve.draw(canvas);
            }
            if (mode != 3 && editing) {
                drawHandles(canvas);
                if (MakeupEditorActivity.showLandmarks) {
                    drawOutline(canvas, blurPaint, 0, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Bitmap getMask() {
        return upperCurve.getBitmap();
    }

    /**
     * Builds a closed shape from outer position 11, then outer 10, 9, 8 and 7, then inner 7 and 8,
     * and back to 11, shifted by (offsetX, offsetY). The positions come from the corner constants, so
     * outerCornerD + 3 must stay below 12 and innerCornerD + 2 below 10.
     */
    public void drawOutline(Canvas canvas, Paint paint, int offsetX, int offsetY) {
        try {
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            paint2.setColor(Color.WHITE);
            paint2.setMaskFilter(new BlurMaskFilter(3.5f, BlurMaskFilter.Blur.NORMAL));
            // Each point is shifted by the offset, so a mask whose origin is (offsetX, offsetY)
            // receives the shape at its own origin.
            PointF pointF = new PointF(outerPoints[(outerCornerC + 0) * 2] - offsetX, outerPoints[((outerCornerC + 0) * 2) + 1] - offsetY);
            PointF pointF2 = new PointF(outerPoints[(outerCornerD + 3) * 2] - offsetX, outerPoints[((outerCornerD + 3) * 2) + 1] - offsetY);
            PointF pointF3 = new PointF(outerPoints[(outerCornerD + 2) * 2] - offsetX, outerPoints[((outerCornerD + 2) * 2) + 1] - offsetY);
            PointF pointF4 = new PointF(outerPoints[(outerCornerD + 1) * 2] - offsetX, outerPoints[((outerCornerD + 1) * 2) + 1] - offsetY);
            PointF pointF5 = new PointF(outerPoints[(outerCornerD + 0) * 2] - offsetX, outerPoints[((outerCornerD + 0) * 2) + 1] - offsetY);
            PointF pointF6 = new PointF(innerPoints[(innerCornerD + 1) * 2] - offsetX, innerPoints[((innerCornerD + 1) * 2) + 1] - offsetY);
            PointF pointF7 = new PointF(innerPoints[(innerCornerD + 2) * 2] - offsetX, innerPoints[((innerCornerD + 2) * 2) + 1] - offsetY);
            path.reset();
            path.moveTo(pointF.x, pointF.y);
            // The middle control point takes the smaller of the two y values, so this edge bows
            // toward lower y. The edges back along the inner ring use the larger y.
            path.cubicTo(pointF.x, pointF.y, (pointF.x + pointF2.x) / 2.0f, Math.min(pointF.y, pointF2.y), pointF2.x, pointF2.y);
            path.quadTo(pointF2.x, pointF2.y, (pointF2.x + pointF3.x) / 2.0f, (pointF2.y + pointF3.y) / 2.0f);
            path.quadTo(pointF3.x, pointF3.y, (pointF3.x + pointF4.x) / 2.0f, (pointF3.y + pointF4.y) / 2.0f);
            path.cubicTo(pointF4.x, pointF4.y, (pointF4.x + pointF5.x) / 2.0f, Math.min(pointF4.y, pointF5.y), pointF5.x, pointF5.y);
            path.lineTo(pointF5.x, pointF5.y);
            path.cubicTo(pointF5.x, pointF5.y, (pointF5.x + pointF6.x) / 2.0f, Math.max(pointF5.y, pointF6.y), pointF6.x, pointF6.y);
            path.quadTo(pointF6.x, pointF6.y, (pointF6.x + pointF7.x) / 2.0f, (pointF6.y + pointF7.y) / 2.0f);
            path.cubicTo(pointF7.x, pointF7.y, (pointF.x + pointF7.x) / 2.0f, Math.max(pointF.y, pointF7.y), pointF.x, pointF.y);
            path.lineTo(pointF.x, pointF.y);
            canvas.drawPath(path, paint2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An outer point being dragged is drawn at its pending position with a loupe. The four outer
     * corners are outlined in highlightColor and the other outer points in white.
     */
    public void drawHandles(Canvas canvas) {
        float f;
        float f2;
        try {
            int length = outerPoints.length / 2;
            for (int i4 = 0; i4 < length; i4++) {
                if (dragTarget == 0 && dragIndex == i4) {
                    f = outerPoints[i4 * 2] + dragDx;
                    f2 = outerPoints[(i4 * 2) + 1] + dragDy;
                    LoupeRenderer.drawLoupe(view, canvas, f, f2);
                } else {
                    f = outerPoints[i4 * 2];
                    f2 = outerPoints[(i4 * 2) + 1];
                }
                if (i4 == outerCornerA || i4 == outerCornerB || i4 == outerCornerC || i4 == outerCornerD) {
                    strokePaint.setColor(highlightColor);
                } else {
                    strokePaint.setColor(Color.WHITE);
                }
                canvas.drawCircle(f, f2, 3.0f, dotPaint);
                canvas.drawCircle(f, f2, touchRadius, strokePaint);
            }
            // This puts the ring color back to white, because the outer loop can end on a
            // highlighted corner.
            strokePaint.setColor(Color.WHITE);
            int length2 = innerPoints.length / 2;
            for (int i3 = 0; i3 < length2; i3++) {
                // The grabbed inner point is always drawn, even when it is a corner, though
                // beginDrag normally grabs the outer corner first.
                if (dragTarget == 1 && dragIndex == i3) {
                    f = innerPoints[i3 * 2] + dragDx;
                    float f4 = innerPoints[(i3 * 2) + 1] + dragDy;
                    canvas.drawCircle(f, f4, 3.0f, dotPaint);
                    canvas.drawCircle(f, f4, touchRadius, strokePaint);
                    LoupeRenderer.drawLoupe(view, canvas, f, f4);
                } else if (i3 != innerCornerA && i3 != innerCornerB && i3 != innerCornerC && i3 != innerCornerD) {
                    // inner corner handles are skipped; they follow the outer corners
                    f = innerPoints[i3 * 2];
                    float f3 = innerPoints[(i3 * 2) + 1];
                    canvas.drawCircle(f, f3, 3.0f, dotPaint);
                    canvas.drawCircle(f, f3, touchRadius, strokePaint);
                }
            }
            strokePaint.setColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loop walks from point k-1 to point k. At k == n it wraps to point 0, so 12 outer points
     * give 12 segments and a closed ring. A segment moving right is smoothed to its midpoint. A
     * segment leaving corner D or arriving at corner C becomes a cubic that bows toward the
     * smaller y for the outer ring (outer) and toward the larger y for the inner ring. outer also
     * selects which set of corner constants is used.
     */
    public void drawContour(Canvas canvas, float[] points, boolean outer, int offsetX, int offsetY) {
        // If resetting the path fails, the method returns rather than drawing a stale shape.
        try {
            path.reset();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            PointF first = new PointF(points[0] - offsetX, points[1] - offsetY);
            path.moveTo(first.x, first.y);
            // k runs up to n inclusive, so with 12 points k = 12 draws the segment from point 11
            // back to point 0.
            for (int k = 1; k <= points.length / 2; k++) {
                PointF prev = new PointF(points[(k - 1) * 2] - offsetX, points[((k - 1) * 2) + 1] - offsetY);
                PointF next;
                if (k != points.length / 2) {
                    next = new PointF(points[(k * 2) + 0] - offsetX, points[(k * 2) + 1] - offsetY);
                } else {
                    next = first;
                }
                if (outer) {
                    if (next.x > prev.x) {
                        path.quadTo(prev.x, prev.y, (next.x + prev.x) / 2.0f, (next.y + prev.y) / 2.0f);
                        // When the rightward segment ends at corner B, the quad stops at its
                        // midpoint and a straight line finishes at B itself, so the corner is
                        // reached exactly.
                        if (k == outerCornerB) {
                            path.lineTo(next.x, next.y);
                        }
                    } else if ((k - 1) == outerCornerD || k == outerCornerC) {
                        path.cubicTo(prev.x, prev.y, (next.x + prev.x) / 2.0f, Math.min(next.y, prev.y), next.x, next.y);
                    } else {
                        path.quadTo(prev.x, prev.y, (next.x + prev.x) / 2.0f, (next.y + prev.y) / 2.0f);
                    }
                } else if (next.x > prev.x) {
                    path.quadTo(prev.x, prev.y, (next.x + prev.x) / 2.0f, (next.y + prev.y) / 2.0f);
                    if (k == innerCornerB) {
                        path.lineTo(next.x, next.y);
                    }
                } else if ((k - 1) == innerCornerD || k == innerCornerC) {
                    path.cubicTo(prev.x, prev.y, (next.x + prev.x) / 2.0f, Math.max(next.y, prev.y), next.x, next.y);
                } else {
                    path.quadTo(prev.x, prev.y, (next.x + prev.x) / 2.0f, (next.y + prev.y) / 2.0f);
                }
            }
            path.lineTo(first.x, first.y);
            // fillPaint carries the tint color, an alpha of at most 85 and the blur. The white
            // stroke is drawn only when landmarks are shown.
            canvas.drawPath(path, fillPaint);
            if (MakeupEditorActivity.showLandmarks) {
                canvas.drawPath(path, strokePaint);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Covers both rings in their current coordinates, with the first point as the seed and padding
     * added on every side. The int cast truncates toward zero, so 10.7 becomes 10. null is
     * returned when the rings are missing.
     */
    public Rect getBounds(int padding) {
        try {
            int outerCount = outerPoints.length / 2;
            int innerCount = innerPoints.length / 2;
            float minX = 0.0f;
            float maxX = 0.0f;
            float minY = 0.0f;
            float maxY = 0.0f;
            for (int i = 0; i < outerCount + innerCount; i++) {
                float x;
                float y;
                if (i < outerCount) {
                    x = outerPoints[i * 2];
                    y = outerPoints[(i * 2) + 1];
                } else {
                    x = innerPoints[(i - outerCount) * 2];
                    y = innerPoints[((i - outerCount) * 2) + 1];
                }
                if (i == 0) {
                    minX = x;
                    maxX = minX;
                    minY = y;
                    maxY = minY;
                } else {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
            return new Rect(((int) minX) - padding, ((int) minY) - padding, ((int) maxX) + padding, ((int) maxY) + padding);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
