/*
 * Manages four makeup overlay layers placed on a face photo, plus one working layer, mainLayer,
 * that holds whichever of them is being edited. selectLayer copies a stored layer into mainLayer
 * and sets mode to its menu type (1 to 4). Touch events then press and move mainLayer, and
 * endSelection either copies it back or restores the saved item id. cornerPoints holds two face
 * reference points taken from landmarks and kept in view coordinates by syncWithPhoto and
 * applyMatrix; computeLayerCorners uses them to size and rotate each template bitmap.
 */
package app.makeup.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.widget.Toast;

import app.makeup.editor.util.AppUtils;
import app.makeup.editor.util.ResourceUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.MakeupEditorSnappyView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorActivity;

public class MakeupTouchController {
    /**
     * -1 when no layer is open; otherwise the menu type, 1 to 4, of the layer copied into
     * mainLayer.
     */
    public int mode = -1;
    /**
     * Two points stored as x,y pairs. Menu type 2 uses [4..7] and every other type uses [0..3].
     * Between calls the points are in view coordinates.
     */
    public float[] cornerPoints = null;
    /**
     * False only when the selected slot was empty, so the next loadImage fits the template to the
     * face. Once it is true, later loads keep the current placement.
     */
    public boolean hasLayers = false;

    public BrushLayer mainLayer = new BrushLayer();
    public BrushLayer layerOne = new BrushLayer();
    public BrushLayer layerTwo = new BrushLayer();
    public BrushLayer layerThree = new BrushLayer();
    public BrushLayer layerFour = new BrushLayer();
    /**
     * Indexed through toLayerIndex, so only slots 0 to 3 are written. Each holds the chosen item
     * id, with 0 meaning none.
     */
    public int[] layerIds = new int[5];
    /**
     * Alpha values from 0 to 255 per layer, indexed the same way as layerIds.
     */
    public int[] layerOpacities = new int[5];
    /**
     * Item id of the open layer at the moment it was selected; it is written back into layerIds
     * when the edit is cancelled.
     */
    public int savedLayerId = -1;
    public boolean active = false;

    /**
     * Photo matrix from the last sync. applyMatrix needs it to undo the previous transform before
     * applying the new one.
     */
    public Matrix baseMatrix = null;
    public MakeupEditorSnappyView view;
    public int pendingIndex = -1;

    public PointF touchDown = new PointF();
    /**
     * 0 idle, 1 one finger down, 2 after a second finger went down. Moves are handled only in
     * state 1.
     */
    public int touchState = 0;

    public MakeupTouchController(MakeupEditorSnappyView applyMakeUpView) {
        this.view = applyMakeUpView;
        reset();
    }

    /**
     * Maps menu types 1 to 4 onto indexes 0 to 3. Any other value, including -1, gives 0.
     */
    public int toLayerIndex(int menuType) {
        int index = 0;
        if (menuType == 1) {
            index = 0;
        } else if (menuType == 2) {
            index = 1;
        } else if (menuType == 3) {
            index = 2;
        } else if (menuType == 4) {
            index = 3;
        }
        return index;
    }

    public void reset() {
        touchState = 0;
        mainLayer.configure(false, true, true);
        mainLayer.setOptions(true, false, true);
        resetLayers();
    }

    /**
     * Starts a press on mainLayer only while editing is switched on by setOpacityFlag and a layer
     * is open.
     */
    public void beginTouch(float x, float y) {
        try {
            pendingIndex = -1;
            if (!active) {
                return;
            }
            if (mode != -1) {
                mainLayer.press(x, y);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a percentage to an alpha: 50 gives (int)(0.5 × 255) = 127. Only mainLayer changes
     * here; the stored layer receives the value when endSelection applies the edit.
     */
    public void setOpacity(int menuType, int percent) {
        if (mode != -1) {
            mainLayer.setAlpha((int) ((percent / 100.0d) * 255.0d));
        }
        view.invalidate();
    }

    // Fits the template bitmap onto the face: the template's reference points are scaled to the landmark points.
    public void computeLayerCorners(Bitmap bitmap, int menuType, BrushLayer brushLayer) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // cornerPoints are mapped in place into photo coordinates so the fit is computed in
            // the same space as the template's pixels. The mapPoints at the end takes them back to
            // view space; these two steps must stay paired, or the points drift on every call.
            view.getPhotoMatrix().invert(matrix);
            matrix.mapPoints(cornerPoints);
            float left;
            float top;
            float right;
            float bottom;
            float angle;
            if (menuType == 2) {
                float[] reference = {40.0f, 55.0f, 214.0f, 55.0f};
                float distance = AppUtils.distance(reference[0], reference[1], reference[2], reference[3]);
                // Scale is the horizontal gap between the two face points divided by the distance
                // between the template's reference points, so it follows the face's width in the
                // photo.
                float scale = (cornerPoints[6] - cornerPoints[4]) / distance;
                left = cornerPoints[4] - (reference[0] * scale);
                top = cornerPoints[5] - (reference[1] * scale);
                right = ((width - reference[2]) * scale) + cornerPoints[6];
                bottom = cornerPoints[7] + ((height - reference[3]) * scale);
                angle = AppUtils.angleBetweenPoints(cornerPoints[4], cornerPoints[5], cornerPoints[6], cornerPoints[7]);
            } else if (menuType == 1) {
                float[] reference = {132.0f, 198.0f, 265.0f, 198.0f};
                float distance = AppUtils.distance(reference[0], reference[1], reference[2], reference[3]);
                float scale = (cornerPoints[2] - cornerPoints[0]) / distance;
                // Each edge extends outward from a face point by the template's margin times
                // scale. For example, with scale 2 and a first point of (300, 400): left = 300 −
                // 132×2 = 36 and top = 400 − 198×2 = 4.
                left = cornerPoints[0] - (reference[0] * scale);
                top = cornerPoints[1] - (reference[1] * scale);
                right = ((width - reference[2]) * scale) + cornerPoints[2];
                bottom = cornerPoints[3] + ((height - reference[3]) * scale);
                angle = AppUtils.angleBetweenPoints(cornerPoints[0], cornerPoints[1], cornerPoints[2], cornerPoints[3]);
            } else if (menuType == 4) {
                float[] reference = {102.0f, 132.0f, 245.0f, 130.0f};
                float distance = AppUtils.distance(reference[0], reference[1], reference[2], reference[3]);
                float scale = (cornerPoints[2] - cornerPoints[0]) / distance;
                left = cornerPoints[0] - (reference[0] * scale);
                top = cornerPoints[1] - (reference[1] * scale);
                right = ((width - reference[2]) * scale) + cornerPoints[2];
                bottom = cornerPoints[3] + ((height - reference[3]) * scale);
                angle = AppUtils.angleBetweenPoints(cornerPoints[0], cornerPoints[1], cornerPoints[2], cornerPoints[3]);
            } else {
                float[] reference = {140.0f, 248.0f, 377.0f, 251.0f};
                float distance = AppUtils.distance(reference[0], reference[1], reference[2], reference[3]);
                float scale = (cornerPoints[2] - cornerPoints[0]) / distance;
                left = cornerPoints[0] - (reference[0] * scale);
                top = cornerPoints[1] - (reference[1] * scale);
                right = ((width - reference[2]) * scale) + cornerPoints[2];
                bottom = cornerPoints[3] + ((height - reference[3]) * scale);
                angle = AppUtils.angleBetweenPoints(cornerPoints[0], cornerPoints[1], cornerPoints[2], cornerPoints[3]);
            }
            // Only the top-left and bottom-right corners are mapped back to view space; the tilt
            // is passed separately as the angle.
            float[] bounds = new float[]{left, top, right, bottom};
            view.getPhotoMatrix().mapPoints(bounds);
            brushLayer.setBounds(bounds[0], bounds[1], bounds[2], bounds[3]);
            brushLayer.setRotation(angle);
            view.getPhotoMatrix().mapPoints(cornerPoints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the stored layers in order from one to four, skipping the one whose type equals mode.
     * mainLayer stands in for that layer and is drawn last, so it appears on top.
     */
    public void drawLayers(Canvas canvas) {
        try {
            if (mode != 1 && !layerOne.isEmpty()) {
                layerOne.draw(canvas);
            }
            if (mode != 2 && !layerTwo.isEmpty()) {
                layerTwo.draw(canvas);
            }
            if (mode != 3 && !layerThree.isEmpty()) {
                layerThree.draw(canvas);
            }
            if (mode != 4 && !layerFour.isEmpty()) {
                layerFour.draw(canvas);
            }
            if (mode != -1) {
                mainLayer.draw(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each layer moves from the old baseMatrix to the new matrix. cornerPoints are taken back to
     * photo space with the old inverse, then forward with the new matrix. baseMatrix is replaced
     * last so it still holds the old transform during both steps.
     */
    public void applyMatrix(Matrix matrix) {
        try {
            mainLayer.transform(baseMatrix, matrix);
            layerTwo.transform(baseMatrix, matrix);
            layerOne.transform(baseMatrix, matrix);
            layerThree.transform(baseMatrix, matrix);
            layerFour.transform(baseMatrix, matrix);
            Matrix inverse = new Matrix();
            this.baseMatrix.invert(inverse);
            inverse.mapPoints(cornerPoints);
            matrix.mapPoints(cornerPoints);
            baseMatrix = new Matrix(matrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onTouchEvent(MotionEvent motionEvent) {
        try {
            // Masking drops the pointer index, so any further pointer going down reads the
            // same.
            int actionMasked = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                // A second finger suspends layer moves until the next ACTION_DOWN.
                touchState = 2;
            } else if (actionMasked == MotionEvent.ACTION_DOWN) {
                touchDown.set(motionEvent.getX(), motionEvent.getY());
                beginTouch(motionEvent.getX(), motionEvent.getY());
                touchState = 1;
            } else if (actionMasked == MotionEvent.ACTION_UP) {
                onTouchUp();
                touchState = 0;
            } else if (actionMasked == MotionEvent.ACTION_MOVE && touchState == 1) {
                onTouchMove(motionEvent.getX(), motionEvent.getY());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An item index of 0 means none and clears the working layer. Any other index records the id
     * for the open layer and loads that item's image.
     */
    public void applySelection(MakeupEditorActivity.BarItem barItem) {
        int layerIndex = toLayerIndex(mode);
        if (barItem.index == 0) {
            layerIds[layerIndex] = 0;
            mainLayer.clear();
        } else {
            layerIds[layerIndex] = barItem.index;
            loadImage(barItem.path);
        }
        view.invalidate();
    }

    /**
     * Switches editing off, then commits or discards the open layer. When apply is true, the
     * view's photoBitmap is also handed to LoupeRenderer.
     */
    public void commitEdit(boolean apply) {
        try {
            active = false;
            if (mode != -1) {
                endSelection(apply);
            }
            if (apply) {
                LoupeRenderer.pushPixelsToNativeLayer(view.photoBitmap, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * landmarks must hold at least 110 values. Each point of the first pair is the midpoint of two
     * landmark positions, while the second pair copies two landmarks directly. syncWithPhoto then
     * clears the stored layers and moves these photo-space points into view space.
     */
    public void setLandmarks(float[] landmarks) {
        try {
            cornerPoints = new float[8];
            cornerPoints[0] = (landmarks[72] + landmarks[78]) / 2.0f;
            cornerPoints[1] = (landmarks[73] + landmarks[79]) / 2.0f;
            cornerPoints[2] = (landmarks[84] + landmarks[90]) / 2.0f;
            cornerPoints[3] = (landmarks[85] + landmarks[91]) / 2.0f;
            cornerPoints[4] = landmarks[96];
            cornerPoints[5] = landmarks[97];
            cornerPoints[6] = landmarks[108];
            cornerPoints[7] = landmarks[109];
            syncWithPhoto();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Menu type 4, and any value other than 1 to 3, fills layerFour. An opacity of 80 gives
     * (int)(0.8 × 255) = 204. Unlike loadImage, this fits the bitmap to the face on every call.
     */
    public boolean loadLayer(int menuType, int itemId, String path, int opacityPercent) {
        BrushLayer brushLayer;
        try {
            if (menuType == 1) {
                brushLayer = layerOne;
            } else if (menuType == 2) {
                brushLayer = layerTwo;
            } else if (menuType == 3) {
                brushLayer = layerThree;
            } else {
                brushLayer = layerFour;
            }
            int layerIndex = toLayerIndex(menuType);
            layerOpacities[layerIndex] = (int) ((opacityPercent / 100.0f) * 255.0f);
            layerIds[layerIndex] = itemId;
            Bitmap loadBitmap = ResourceUtils.loadBitmap(path, 1);
            brushLayer.setBitmap(loadBitmap, false);
            brushLayer.setAlpha(layerOpacities[layerIndex]);
            computeLayerCorners(loadBitmap, menuType, brushLayer);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean loadImage(String path) {
        try {
            Bitmap loadBitmap = ResourceUtils.loadBitmap(path, 1);

            this.mainLayer.setBitmap(loadBitmap, false);
            // Refits only for the first image loaded into an empty slot, so swapping templates
            // keeps any placement already made.
            if (!this.hasLayers) {
                computeLayerCorners(loadBitmap, this.mode, this.mainLayer);
            }
            this.hasLayers = true;
            return true;
        } catch (Exception exp) {
            exp.printStackTrace();
            Toast.makeText(view.context, "Error occurred!", Toast.LENGTH_LONG).show();
            return false;
        }
    }


    /**
     * Opens a layer for editing and returns its state. x is the opacity as a percentage: alpha 200
     * gives (int)(200 / 255 × 100) = 78. y is the saved item id, or 0 when the layer is empty. For
     * a mode outside 1 to 4, mainLayer keeps its previous content.
     */
    public Point selectLayer(int menuType) {
        Point point = new Point();
        this.mode = menuType;
        this.hasLayers = true;
        int layerIdx = this.toLayerIndex(this.mode);
        this.savedLayerId = this.layerIds[layerIdx];
        switch (this.mode) {
            case 1:
                this.mainLayer.copyFrom(layerOne);
                if (layerOne.isEmpty()) {
                    this.hasLayers = false;
                }
                break;
            case 2:
                this.mainLayer.copyFrom(layerTwo);
                if (layerTwo.isEmpty()) {
                    this.hasLayers = false;
                }
                break;
            case 3:
                this.mainLayer.copyFrom(layerThree);
                if (layerThree.isEmpty()) {
                    this.hasLayers = false;
                }
                break;
            case 4:
                this.mainLayer.copyFrom(layerFour);
                if (layerFour.isEmpty()) {
                    this.hasLayers = false;
                }
                break;
        }
        point.x = (int) ((mainLayer.getAlpha() / 255.0d) * 100.0d);
        point.y = mainLayer.isEmpty() ? 0 : savedLayerId;
        return point;
    }

    public void resetLayers() {
        try {
            layerTwo.clear();
            layerOne.clear();
            layerThree.clear();
            layerFour.clear();
            layerOpacities[0] = 200;
            layerOpacities[1] = 100;
            layerOpacities[2] = 200;
            layerOpacities[3] = 180;

            // Each layer's alpha is set from layerOpacities, so the array and the layers agree
            // from the start.
            layerOne.setAlpha(layerOpacities[0]);
            layerTwo.setAlpha(layerOpacities[1]);
            layerThree.setAlpha(layerOpacities[2]);
            layerFour.setAlpha(layerOpacities[3]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only mainLayer follows the finger, and only in the one-finger state.
     */
    public void onTouchMove(float x, float y) {
        try {
            if (mode != -1) {
                if (this.touchState == 1) {
                    this.mainLayer.moveTo(x, y);
                    return;
                }
                return;
            }
            float downX = this.touchDown.x;
            float downY = this.touchDown.y;
            if (this.pendingIndex >= 0) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the stored layers through the inverse photo matrix, taking them from view coordinates
     * back to photo coordinates. mainLayer is not drawn, so an open edit is left out until
     * endSelection commits it.
     */
    public void drawTransformed(Canvas canvas) {
        try {
            Matrix matrix = new Matrix();
            view.getPhotoMatrix().invert(matrix);
            if (!layerOne.isEmpty()) {
                layerOne.drawWithMatrix(canvas, matrix);
            }
            if (!layerTwo.isEmpty()) {
                layerTwo.drawWithMatrix(canvas, matrix);
            }
            if (!layerThree.isEmpty()) {
                layerThree.drawWithMatrix(canvas, matrix);
            }
            if (!layerFour.isEmpty()) {
                layerFour.drawWithMatrix(canvas, matrix);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling restores the item id saved by selectLayer and clears the working copy. Applying
     * copies the working copy into the stored layer for the current mode and calls resetEdit.
     * Either way, mode returns to -1.
     */
    public void endSelection(boolean apply) {
        if (!apply) {
            int layerIndex = toLayerIndex(this.mode);
            this.layerIds[layerIndex] = this.savedLayerId;
            mainLayer.clear();
        } else {
            int currentMode = this.mode;
            if (currentMode == 1) {
                this.layerOne.copyFrom(this.mainLayer);
            } else if (currentMode == 2) {
                this.layerTwo.copyFrom(this.mainLayer);
            } else if (currentMode == 3) {
                this.layerThree.copyFrom(this.mainLayer);
            } else if (currentMode == 4) {
                this.layerFour.copyFrom(this.mainLayer);
            }
            this.mainLayer.resetEdit();
        }
        this.mode = -1;
        this.active = false;
        view.invalidate();
    }

    public Bitmap getLayerOneBitmap() {
        return this.layerOne.getBitmap();
    }

    /**
     * Turns touch editing on or off; beginTouch ignores presses while it is off.
     */
    public void setOpacityFlag(boolean flag) {
        this.active = flag;
        if (this.mode != -1) {
            this.mainLayer.setEditing(flag);
        }
        this.view.invalidate();
    }

    public Bitmap getLayerTwoBitmap() {
        return this.layerTwo.getBitmap();
    }

    public Bitmap getLayerThreeBitmap() {
        return this.layerThree.getBitmap();
    }

    public Bitmap getLayerFourBitmap() {
        return this.layerFour.getBitmap();
    }

    /**
     * Precondition: cornerPoints must hold photo-space points, because they are mapped by the
     * current photo matrix here. Running this twice without new landmarks maps them twice.
     */
    public void syncWithPhoto() {
        try {
            active = false;
            mode = -1;
            baseMatrix = new Matrix(view.getPhotoMatrix());
            touchState = 0;
            layerOne.clear();
            layerTwo.clear();
            layerThree.clear();
            layerFour.clear();
            baseMatrix.mapPoints(cornerPoints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets only mode, the editing flag and the touch state; mainLayer's content and the layer
     * ids stay as they are.
     */
    public void clearSelection() {
        try {
            active = false;
            mode = -1;
            touchState = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a layer open, the press on mainLayer is finished; otherwise any pending index is
     * cleared.
     */
    public void onTouchUp() {
        try {
            if (mode != -1) {
                mainLayer.finish();
            } else {
                pendingIndex = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
