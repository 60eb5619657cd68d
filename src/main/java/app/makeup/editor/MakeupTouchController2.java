/*
 * Places and edits up to five kinds of makeup items over a face photo shown in a
 * MakeupEditorSnappyView. setFaceLandmarks turns a flat x,y landmark array into ten anchor points,
 * and captureMatrix maps them into view coordinates; applyMatrix keeps the anchors and every layer
 * in step whenever the photo matrix changes. getToolPoint starts an edit by copying a tool's
 * committed layer into the shared active layer, plus a mirror layer for tool 1. Touches and
 * applyMakeupItem then change that copy, and endEdit either copies it back or discards it. draw
 * shows the committed layers with the active copy on top, while drawOverlay renders only the
 * committed layers through the inverse photo matrix.
 */
package app.makeup.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.widget.Toast;

import app.makeup.editor.util.AppUtils;
import app.makeup.editor.util.BitmapUtils;
import app.makeup.editor.util.ResourceUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.MakeupEditorSnappyView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorActivity;

public class MakeupTouchController2 {

    public PointF downPoint = new PointF();
    public MakeupEditorSnappyView view;
    /**
     * Working copies: getToolPoint fills activeLayer from the selected tool's committed layer, and
     * finishEdit either copies it back or clears it. activeMirrorLayer only holds content for tool
     * 1.
     */
    public BrushLayer activeLayer = new BrushLayer();
    public BrushLayer activeMirrorLayer = new BrushLayer();
    /**
     * Committed layers: tool 1 has a pair, and tools 2 to 4 have one layer each. Tool 5 has no
     * layer and shows its item through the view's frame cover.
     */
    public BrushLayer firstToolLayer = new BrushLayer();
    public BrushLayer firstToolMirrorLayer = new BrushLayer();
    public BrushLayer thirdToolLayer = new BrushLayer();
    public BrushLayer secondToolLayer = new BrushLayer();
    public BrushLayer fourthToolLayer = new BrushLayer();
    /**
     * The photo matrix that anchorPoints and all layer positions currently correspond to;
     * applyMatrix moves them from it to a new one.
     */
    public Matrix lastMatrix = null;
    public Paint paint;
    public boolean editable = false;
    public int touchedShape = -1;
    /**
     * Ten x,y pairs, in view coordinates once captureMatrix has run. Indices 0-7 are the ear lobe
     * points, 8-11 a horizontal segment used by tool 2, 12-15 a horizontal segment used by tool 3,
     * and 16-19 two midpoints used by tool 4.
     */
    public float[] anchorPoints = null;
    /**
     * Angle of the vector from anchor pair 16,17 to pair 18,19; loadImage rotates the tool 2 and
     * tool 4 layers by it.
     */
    public float angle = 0.0f;
    /**
     * The chosen bar item index per tool slot; 0 means nothing is chosen.
     */
    public int[] selectedItems = new int[5];
    /**
     * The slot's item at the start of an edit, restored when the edit is cancelled for tools 1 to
     * 4.
     */
    public int previousItem = -1;
    /**
     * -1 means no edit is in progress; 1 to 5 is the tool being edited.
     */
    public int tool = -1;
    /**
     * 0 when idle, 1 while one finger is down and moves drag the active layer, and 2 after a
     * second finger, which stops dragging until the next ACTION_DOWN.
     */
    public int touchMode = 0;

    // tools 1..5 map to slots 0..4 of selectedItems
    public int toolSlot(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        // Any other value also lands in slot 0, including -1 when no tool is selected, so such
        // calls share slot 0 with tool 1.
        return i == 5 ? 4 : 0;
    }

    public MakeupTouchController2(MakeupEditorSnappyView makeupEditorSnappyView) {
        this.view = makeupEditorSnappyView;
        // anchorPoints stays null until setFaceLandmarks runs.
        reset();
    }

    /**
     * Ends any edit, empties every committed layer, and maps anchorPoints from image to view
     * coordinates with the current photo matrix. It needs anchorPoints already built in image
     * coordinates, which setFaceLandmarks does just before calling it. Each call maps the points
     * again, so it belongs right after the anchors are rebuilt.
     */
    public void captureMatrix() {
        try {
            this.touchMode = 0;
            this.editable = false;
            this.tool = -1;
            // lastMatrix is a separate Matrix, and only applyMatrix replaces it after this.
            this.lastMatrix = new Matrix(this.view.getPhotoMatrix());
            resetShapes();
            this.lastMatrix.mapPoints(this.anchorPoints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up both active layers through configure and setOptions, gives the committed layers
     * alpha 250, and creates the shared paint with anti-aliasing, dithering and bitmap filtering.
     */
    public void reset() {
        this.touchMode = 0;
        this.activeLayer.configure(false, true, true);
        this.activeLayer.setOptions(true, true, true);
        this.activeMirrorLayer.configure(false, true, true);
        this.activeMirrorLayer.setOptions(true, true, true);
        // An alpha of 250 out of 255 reads back as 98% in getToolPoint (250/255*100 = 98.04,
        // truncated).
        this.firstToolLayer.setAlpha(250);
        this.firstToolMirrorLayer.setAlpha(250);
        this.thirdToolLayer.setAlpha(250);
        this.secondToolLayer.setAlpha(250);
        this.fourthToolLayer.setAlpha(250);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    /**
     * Empties every committed layer and restores its alpha to 250. The active layers and
     * selectedItems keep their contents.
     */
    public void resetShapes() {
        try {
            this.firstToolLayer.clear();
            this.firstToolMirrorLayer.clear();
            this.thirdToolLayer.clear();
            this.secondToolLayer.clear();
            this.fourthToolLayer.clear();
            this.firstToolLayer.setAlpha(250);
            this.firstToolMirrorLayer.setAlpha(250);
            this.thirdToolLayer.setAlpha(250);
            this.secondToolLayer.setAlpha(250);
            this.fourthToolLayer.setAlpha(250);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves an edit without touching any layer or slot, unlike endEdit, which applies or discards
     * the active copy.
     */
    public void clearState() {
        try {
            this.editable = false;
            this.tool = -1;
            this.touchMode = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a percentage to an alpha value by truncation: 50 gives 127 (from 127.5) and 98
     * gives 249. With no tool selected, it only redraws.
     */
    public void setOpacity(int id, int percent) {
        int alpha;
        if (this.tool != -1) {
            alpha = (int) ((percent / 100.0d) * 255.0d);
            this.activeLayer.setAlpha(alpha);
            this.activeMirrorLayer.setAlpha(alpha);
        }
        this.view.invalidate();
    }

    /**
     * editable gates beginDrag. The layers themselves get the flag only while a tool is active.
     */
    public void setEnabled(boolean enabled) {
        this.editable = enabled;
        if (this.tool != -1) {
            this.activeLayer.setEditing(enabled);
            this.activeMirrorLayer.setEditing(enabled);
        }
        this.view.invalidate();
    }

    /**
     * landmarks is a flat array in which point k sits at indices 2k and 2k+1. Index 125 is read,
     * so it needs at least 63 points. A shorter array throws, and the exception is only logged,
     * which leaves anchorPoints partly filled and captureMatrix not called.
     */
    public void setFaceLandmarks(float[] landmarks) {
        try {
            float distance;
            this.anchorPoints = new float[20];
            // Ear lobes: jaw points 1 and 2 on the left, 15 and 14 on the right.
            this.anchorPoints[0] = landmarks[2];
            this.anchorPoints[1] = landmarks[3];
            this.anchorPoints[2] = landmarks[4];
            this.anchorPoints[3] = landmarks[5];
            this.anchorPoints[4] = landmarks[30];
            this.anchorPoints[5] = landmarks[31];
            this.anchorPoints[6] = landmarks[28];
            this.anchorPoints[7] = landmarks[29];
            // distance2 is the distance from point 27 to point 0, widened by 8%: a distance of 100
            // gives 108.
            float distance2 = AppUtils.distance(landmarks[54], landmarks[55], landmarks[0], landmarks[1]);
            distance = AppUtils.distance(landmarks[54], landmarks[55], landmarks[124], landmarks[125]);
            distance2 += 0.08f * distance2;
            // f lies above point 27, by the distance from point 27 to point 62, since y grows
            // downward.
            float f = landmarks[55] - distance;
            distance = AppUtils.mapRange(f, landmarks[54], landmarks[55], landmarks[124], landmarks[125]);
            // Anchors 8-11 form a horizontal segment at height f. It ends at the mapRange result
            // and starts distance2 to the left of it. loadImage doubles this length to get tool
            // 2's width.
            this.anchorPoints[8] = distance - distance2;
            this.anchorPoints[9] = f;
            this.anchorPoints[10] = distance;
            this.anchorPoints[11] = f;
            f = landmarks[16];
            distance2 = landmarks[17];
            // Anchors 12-15 run from the x of point 4 to the x of point 8, both at the y of point
            // 8.
            this.anchorPoints[12] = landmarks[8];
            this.anchorPoints[13] = distance2;
            this.anchorPoints[14] = f;
            this.anchorPoints[15] = distance2;
            // Anchors 16,17 are the midpoint of points 36 and 39, and anchors 18,19 the midpoint
            // of points 42 and 45.
            this.anchorPoints[16] = (landmarks[72] + landmarks[78]) / 2.0f;
            this.anchorPoints[17] = (landmarks[73] + landmarks[79]) / 2.0f;
            this.anchorPoints[18] = (landmarks[84] + landmarks[90]) / 2.0f;
            this.anchorPoints[19] = (landmarks[85] + landmarks[91]) / 2.0f;
            this.angle = AppUtils.angleOfVector(this.anchorPoints[16], this.anchorPoints[17], this.anchorPoints[18], this.anchorPoints[19]);
            // captureMatrix also empties all committed layers and ends any edit, so new landmarks
            // discard every placed item.
            captureMatrix();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts editing tool i and returns two values for the UI. x is the opacity percent derived
     * from the active alpha, and y is the item index to show. For tools 1 to 4, the active layer
     * is first replaced by a copy of the committed layer; tool 5 leaves it as it was. Example: a
     * committed alpha of 250 gives x = 98, and an empty layer gives y = 0 even if its slot holds
     * another index.
     */
    public Point getToolPoint(int i) {
        Point point = new Point();
        this.tool = i;
        int slot = toolSlot(i);
        // Saved before anything changes, so that finishEdit(false) can restore it.
        this.previousItem = this.selectedItems[slot];
        switch (this.tool) {
            case 1:
                this.activeLayer.copyFrom(this.firstToolLayer);
                this.activeMirrorLayer.copyFrom(this.firstToolMirrorLayer);
                this.firstToolLayer.isEmpty();
                break;
            case 2:
                this.activeLayer.copyFrom(this.secondToolLayer);
                this.secondToolLayer.isEmpty();
                break;
            case 3:
                this.activeLayer.copyFrom(this.thirdToolLayer);
                this.thirdToolLayer.isEmpty();
                break;
            case 4:
                this.activeLayer.copyFrom(this.fourthToolLayer);
                this.fourthToolLayer.isEmpty();
                break;
        }
        point.x = (int) ((this.activeLayer.getAlpha() / 255.0d) * 100.0d);
        if (this.tool == 5) {
            point.y = this.previousItem;
        } else {
            point.y = this.activeLayer.isEmpty() ? 0 : this.previousItem;
        }
        return point;
    }

    /**
     * Forwards the press only when editable is true and a tool is selected. For tool 1, the mirror
     * layer gets the same press only if, after the active layer's own press, that layer is neither
     * selected nor locked.
     */
    public void beginDrag(float x, float y) {
        try {
            this.touchedShape = -1;
            if (!this.editable) {
                return;
            }
            if (this.tool != -1) {
                this.activeLayer.press(x, y);
                if (this.tool != 1 || this.activeLayer.isSelected() || this.activeLayer.isLocked()) {
                    return;
                }
                this.activeMirrorLayer.press(x, y);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the active layer, and for tool 1 the mirror layer too, to the same point. This happens
     * only while touchMode is 1.
     */
    public void onDrag(float x, float y) {
        try {
            if (this.tool != -1) {
                if (this.touchMode == 1) {
                    this.activeLayer.moveTo(x, y);
                    if (this.tool == 1) {
                        this.activeMirrorLayer.moveTo(x, y);
                    }
                }
                return;
            }
            if (this.touchedShape >= 0) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the gesture on both active layers whatever the tool, so the mirror layer also gets
     * finish when only the main layer was pressed.
     */
    public void commitTouch() {
        try {
            if (this.tool != -1) {
                this.activeLayer.finish();
                this.activeMirrorLayer.finish();
            } else {
                this.touchedShape = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always clears editable; finishEdit runs only when a tool is active.
     */
    public void endEdit(boolean apply) {
        try {
            this.editable = false;
            if (this.tool != -1) {
                finishEdit(apply);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling restores the slot's previous item and empties the active copies, so the committed
     * layer stays as it was. For tool 5, cancelling instead sets its slot to 0 and removes the
     * frame cover. Applying copies the active layer, plus the mirror for tool 1, into that tool's
     * committed layer; tool 5 has no layer to copy. Either way the controller returns to having no
     * tool.
     */
    public void finishEdit(boolean apply) {
        int slot = toolSlot(this.tool);
        if (!apply) {
            if (this.tool == 5) {
                this.selectedItems[slot] = 0;
                this.view.setFrameCover(null);
            } else {
                this.selectedItems[slot] = this.previousItem;
                this.activeLayer.clear();
                this.activeMirrorLayer.clear();
            }
        } else {
            switch (this.tool) {
                case 1:
                    this.firstToolLayer.copyFrom(this.activeLayer);
                    this.firstToolMirrorLayer.copyFrom(this.activeMirrorLayer);
                    break;
                case 2:
                    this.secondToolLayer.copyFrom(this.activeLayer);
                    break;
                case 3:
                    this.thirdToolLayer.copyFrom(this.activeLayer);
                    break;
                case 4:
                    this.fourthToolLayer.copyFrom(this.activeLayer);
                    break;
            }
            this.activeLayer.resetEdit();
            this.activeMirrorLayer.resetEdit();
        }
        // With tool at -1, draw shows the committed layers again instead of the active copy.
        this.tool = -1;
        this.editable = false;
        this.view.invalidate();
    }

    /**
     * Loads the bitmap at str and sizes the active layer, or both layers for tool 1, so the item
     * keeps the bitmap's aspect ratio. Tool 1 is always repositioned from the anchors. Tools 2 to
     * 4 compute a new box from the anchors only when the layer is empty; otherwise they keep the
     * placed width and adjust the height. Any exception shows a toast and is logged.
     */
    public void loadImage(String str) {
        try {
            Bitmap load = ResourceUtils.loadBitmap(str, 1);
            int width = load.getWidth();
            int height = load.getHeight();
            // the layer is placed in image coordinates, the anchors are mapped back afterwards
            Matrix matrix = new Matrix();
            this.view.getPhotoMatrix().invert(matrix);
            matrix.mapPoints(this.anchorPoints);
            if (this.tool == 1) {
                float x0 = this.anchorPoints[0];
                float y0 = this.anchorPoints[1];
                float x1 = this.anchorPoints[2];
                float y1 = this.anchorPoints[3];
                float x2 = this.anchorPoints[4];
                float y2 = this.anchorPoints[5];
                float x3 = this.anchorPoints[6];
                float y3 = this.anchorPoints[7];
                // Each earring hangs from its lobe, twice the lobe's length tall.
                float earHeight = AppUtils.distance(x0, y0, x1, y1) * 2.0f;
                // Example: a lobe length of 20 gives earHeight 40. With a 50x100 bitmap, halfWidth
                // is 40*50/100/2 = 10, so each box is 20 wide and 40 tall.
                float halfWidth = earHeight * width / height / 2.0f;
                // Each box is centred horizontally on the lower lobe point and has its top edge
                // there: anchors 2,3 (point 2) for the first ear and anchors 6,7 (point 14) for
                // the mirrored one.
                float[] ears = new float[]{x1 - halfWidth, y1, x1 + halfWidth, y1 + earHeight, x3 - halfWidth, y3, x3 + halfWidth, y3 + earHeight};
                this.view.getPhotoMatrix().mapPoints(ears);
                this.activeLayer.setBounds(ears[0], ears[1], ears[2], ears[3]);
                this.activeMirrorLayer.setBounds(ears[4], ears[5], ears[6], ears[7]);
            } else if (this.tool == 2) {
                // A placed item keeps its width and its bottom edge; only the height follows the
                // new bitmap's aspect ratio.
                if (this.activeLayer.isEmpty()) {
                    float x1 = this.anchorPoints[8];
                    float y1 = this.anchorPoints[9];
                    float x2 = this.anchorPoints[10];
                    float y2 = this.anchorPoints[11];
                    // The box is twice the segment's length wide and centred on the segment's
                    // right end. Example: a segment of 108 gives size 216, and a 200x100 bitmap
                    // gives halfHeight 100*(216/200)/2 = 54, so the box is 216x108.
                    float size = (x2 - x1) * 2.0f;
                    float halfWidth = size / 2.0f;
                    float halfHeight = (height * (size / width)) / 2.0f;
                    float[] bounds = new float[]{x2 - halfWidth, y2 - halfHeight, x2 + halfWidth, y2 + halfHeight};
                    this.view.getPhotoMatrix().mapPoints(bounds);
                    this.activeLayer.setBounds(bounds[0], bounds[1], bounds[2], bounds[3]);
                    this.activeLayer.setRotation(this.angle);
                } else {
                    float left = this.activeLayer.getLeft();
                    float right = this.activeLayer.getRight();
                    float bottom = this.activeLayer.getBottom();
                    // Example: with a placed width of 150 and a new 300x200 bitmap, the height is
                    // 200*(150/300) = 100, so the top moves to 100 above the bottom.
                    this.activeLayer.setBounds(left, bottom - (height * ((right - left) / width)), right, bottom);
                }
            } else if (this.tool == 3) {
                if (this.activeLayer.isEmpty()) {
                    float x1 = this.anchorPoints[12];
                    float y1 = this.anchorPoints[13];
                    float x2 = this.anchorPoints[14];
                    float y2 = this.anchorPoints[15];
                    // Same width rule as tool 2, but the box's top edge sits on the segment and
                    // the layer gets no rotation.
                    float size = (x2 - x1) * 2.0f;
                    float scale = size / width;
                    float halfWidth = size / 2.0f;
                    float[] bounds = new float[]{x2 - halfWidth, y2, x2 + halfWidth, (height * scale) + y2};
                    this.view.getPhotoMatrix().mapPoints(bounds);
                    this.activeLayer.setBounds(bounds[0], bounds[1], bounds[2], bounds[3]);
                } else {
                    float left = this.activeLayer.getLeft();
                    float top = this.activeLayer.getTop();
                    float right = this.activeLayer.getRight();
                    // A placed item keeps its width and its top edge; the bottom follows the new
                    // bitmap's aspect ratio.
                    this.activeLayer.setBounds(left, top, right, (height * ((right - left) / width)) + top);
                }
            } else if (this.tool == 4) {
                if (this.activeLayer.isEmpty()) {
                    float x1 = this.anchorPoints[16];
                    float y1 = this.anchorPoints[17];
                    float x2 = this.anchorPoints[18];
                    float y2 = this.anchorPoints[19];
                    // anchor line in the item bitmap's own coordinates
                    float[] referenceLine = new float[]{92.0f, 92.0f, 245.0f, 95.0f};
                    float referenceLength = AppUtils.distance(referenceLine[0], referenceLine[1], referenceLine[2], referenceLine[3]);
                    // Example: the reference length is sqrt(153^2 + 3^2), about 153.03, and the
                    // reference centre x is 168.5. An anchor distance of 306 gives a scale of
                    // about 2.0, which puts the left edge about 337 to the left of the anchors'
                    // midpoint.
                    float scale = AppUtils.distance(x1, y1, x2, y2) / referenceLength;
                    float referenceCenterX = (referenceLine[0] + referenceLine[2]) / 2.0f;
                    float centerX = (x1 + x2) / 2.0f;
                    float[] bounds = new float[4];
                    bounds[0] = centerX - (referenceCenterX * scale);
                    // Top and bottom are set so that the reference line's two y values, once
                    // scaled, land on y1 and y2.
                    bounds[1] = y1 - (referenceLine[1] * scale);
                    bounds[2] = centerX + ((width - referenceCenterX) * scale);
                    bounds[3] = y2 + ((height - referenceLine[3]) * scale);
                    this.view.getPhotoMatrix().mapPoints(bounds);
                    this.activeLayer.setBounds(bounds[0], bounds[1], bounds[2], bounds[3]);
                    this.activeLayer.setRotation(this.angle);
                } else {
                    float left = this.activeLayer.getLeft();
                    float top = this.activeLayer.getTop();
                    float right = this.activeLayer.getRight();
                    this.activeLayer.setBounds(left, top, right, (height * ((right - left) / width)) + top);
                }
            }
            // Returns the anchors to view coordinates, where applyMatrix expects them.
            this.view.getPhotoMatrix().mapPoints(this.anchorPoints);
            this.activeLayer.setBitmap(load, false);
            if (this.tool == 1) {
                // The second ear gets a flipped copy of the bitmap, so the pair looks mirrored.
                Bitmap flipBitmap = BitmapUtils.flipBitmap(load, 1);
                this.activeMirrorLayer.setBitmap(flipBitmap, false);
            }
            // Each load turns editing off on both layers, whatever setEnabled set before.
            this.activeLayer.setEditing(false);
            this.activeMirrorLayer.setEditing(false);
        } catch (Exception e) {
            Toast.makeText(this.view.context, "Error occurred!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public void onTouchEvent(MotionEvent motionEvent) {
        try {
            // Masks the action code to its low byte. A second pointer going down, cancel and
            // pointer-up leave touchMode unchanged.
            int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            if (action != MotionEvent.ACTION_POINTER_DOWN) {
                float x;
                float y;
                switch (action) {
                    // beginDrag runs while touchMode is still the previous value; touchMode
                    // becomes 1 only after it.
                    case MotionEvent.ACTION_DOWN:
                        this.downPoint.set(motionEvent.getX(), motionEvent.getY());
                        beginDrag(motionEvent.getX(), motionEvent.getY());
                        this.touchMode = 1;
                        return;
                    case MotionEvent.ACTION_UP:
                        commitTouch();
                        // touchMode goes back to 0 only here, so after a second finger (mode 2)
                        // the rest of that gesture cannot drag.
                        this.touchMode = 0;
                        return;
                    case MotionEvent.ACTION_MOVE:
                        if (this.touchMode == 1) {
                            x = motionEvent.getX();
                            y = motionEvent.getY();
                            onDrag(x, y);
                        }
                        return;
                    default:
                        return;
                }
            }
            // Only ACTION_POINTER_DOWN reaches this line.
            this.touchMode = 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 0 means removal: it clears the slot and the active copies, or the frame cover for tool
     * 5. Any other index is recorded and its path is loaded, directly as the frame cover for tool
     * 5 and through loadImage for the others. Only the active copies change; finishEdit decides
     * whether they are kept.
     */
    public void applyMakeupItem(MakeupEditorActivity.BarItem barItem) {
        int slot = toolSlot(this.tool);
        if (barItem.index == 0) {
            this.selectedItems[slot] = 0;
            if (this.tool == 5) {
                this.view.setFrameCover(null);
            } else {
                this.activeLayer.clear();
                this.activeMirrorLayer.clear();
            }
        } else {
            this.selectedItems[slot] = barItem.index;
            if (this.tool == 5) {
                this.view.setFrameCover(ResourceUtils.loadBitmap(barItem.path, 1));
            } else {
                loadImage(barItem.path);
            }
        }
        this.view.invalidate();
    }

    /**
     * Draws the committed layers through the inverse photo matrix, which maps their
     * view-coordinate placement back onto the photo's own pixels. Unapplied active copies are left
     * out. The third tool is drawn last, so it sits on top.
     */
    public void drawOverlay(Canvas canvas) {
        try {
            Matrix matrix = new Matrix();
            this.view.getPhotoMatrix().invert(matrix);
            if (!this.firstToolLayer.isEmpty()) {
                this.firstToolLayer.drawWithMatrix(canvas, matrix);
                this.firstToolMirrorLayer.drawWithMatrix(canvas, matrix);
            }
            if (!this.secondToolLayer.isEmpty()) {
                this.secondToolLayer.drawWithMatrix(canvas, matrix);
            }
            if (!this.fourthToolLayer.isEmpty()) {
                this.fourthToolLayer.drawWithMatrix(canvas, matrix);
            }
            if (!this.thirdToolLayer.isEmpty()) {
                this.thirdToolLayer.drawWithMatrix(canvas, matrix);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same layer order as drawOverlay, but in view coordinates. It skips the committed
     * layer of the tool being edited, because the active copy stands in for it, then draws the
     * active copy above everything else.
     */
    public void draw(Canvas canvas) {
        try {
            if (this.tool != 1) {
                if (!this.firstToolLayer.isEmpty()) {
                    this.firstToolLayer.draw(canvas);
                    this.firstToolMirrorLayer.draw(canvas);
                }
            }
            if (this.tool != 2) {
                if (!this.secondToolLayer.isEmpty()) {
                    this.secondToolLayer.draw(canvas);
                }
            }
            if (this.tool != 4) {
                if (!this.fourthToolLayer.isEmpty()) {
                    this.fourthToolLayer.draw(canvas);
                }
            }
            if (this.tool != 3) {
                if (!this.thirdToolLayer.isEmpty()) {
                    this.thirdToolLayer.draw(canvas);
                }
            }
            if (this.tool != -1) {
                this.activeLayer.draw(canvas);
                if (this.tool == 1) {
                    this.activeMirrorLayer.draw(canvas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves everything from lastMatrix to the new matrix. Each layer goes through transform, and
     * the anchors are mapped back by the inverse of lastMatrix and then forward by the new matrix.
     * It expects captureMatrix to have set lastMatrix first. A copy of matrix is stored, so later
     * changes to the caller's matrix do not affect it.
     */
    public void applyMatrix(Matrix matrix) {
        try {
            this.activeLayer.transform(this.lastMatrix, matrix);
            this.activeMirrorLayer.transform(this.lastMatrix, matrix);
            this.firstToolLayer.transform(this.lastMatrix, matrix);
            this.firstToolMirrorLayer.transform(this.lastMatrix, matrix);
            this.thirdToolLayer.transform(this.lastMatrix, matrix);
            this.secondToolLayer.transform(this.lastMatrix, matrix);
            this.fourthToolLayer.transform(this.lastMatrix, matrix);
            Matrix matrix2 = new Matrix();
            this.lastMatrix.invert(matrix2);
            matrix2.mapPoints(this.anchorPoints);
            matrix.mapPoints(this.anchorPoints);
            this.lastMatrix = new Matrix(matrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
