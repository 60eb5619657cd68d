/*
 * Keeps the makeup items chosen for each effect and places their artwork as pairs of brush layers
 * over the photo, one layer per eye, fitted to face landmarks. updateLandmarks builds eight eye
 * points and the eye boxes from detector data in photo pixels, and resetMatrix then moves the
 * points into view coordinates, so it must run before any item is loaded or Eye Enlarge is used.
 * selectItem backs up the chosen effect's slot and pair, applyMakeupItem or setItem load artwork
 * and fit it with alignLayers, touch events drag the active pair, and commitEdit or restoreState
 * keep or roll back the edit. transformLayers keeps layers, backups and landmarks in step with the
 * photo matrix through the shared cachedMatrix, while Eye Enlarge changes photo pixels through
 * native code on a background thread.
 */
package app.makeup.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.MotionEvent;

import app.makeup.editor.util.AppLog;
import app.makeup.editor.util.AppUtils;
import app.makeup.editor.util.BitmapUtils;
import app.makeup.editor.util.ResourceUtils;
import com.yubitu.android.YouFace.NativeFunc;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.MakeupEditorSnappyView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorActivity;

/**
 * Holds per-slot makeup item state and the brush layer pairs that draw it over the photo. Effect 5
 * uses the eye pair, effect 4 (eye shadow) the shadow pair, and every other id the primary pair.
 */
public class MakeupItemController {
    /**
     * Effect id of the tool being edited, -1 when none; ids 1 to 5 own an item slot through
     * toSlotIndex, and 6 is Eye Enlarge, which has none.
     */
    public int activeEffect = -1;
    public Paint paint;
    /**
     * Passed to ResourceUtils.loadBitmap for every artwork load that gets drawn. updateLandmarks
     * sets it to 2 when the first eye's corners are less than 200 photo pixels apart horizontally,
     * and to 1 otherwise. Loads made only to fit the layers always pass 1.
     */
    public int sampleSize = 1;
    /**
     * Eight x,y points, four per eye, built by updateLandmarks in photo pixels. resetMatrix and
     * transformLayers then keep them in view coordinates.
     */
    public float[] landmarks = null;
    /**
     * Set once the primary pair has been fitted to the face by alignLayers, so later items for
     * slots 2 to 4 reuse that placement. restoreState recomputes it from the restored layer width.
     */
    public boolean bitmapsReady = false;
    public BrushLayer primaryLayer = new BrushLayer();
    public BrushLayer secondaryLayer = new BrushLayer();
    /**
     * Per-slot arrays indexed by toSlotIndex, which only yields 0 to 4. An id of -1 means never
     * set, and 0 means the user picked no item.
     */
    public int[] itemIds = new int[10];
    public int[] itemModes = new int[10];
    /**
     * Item opacity from 0 to 255, default 125. The slider works in percent, so 50 percent stores
     * (int) 127.5 = 127.
     */
    public int[] itemAlphas = new int[10];
    public String[] itemPaths = new String[10];
    /**
     * Artwork for slots 2 to 4 is held here and handed to the primary pair through setBitmaps.
     * itemThumbs holds the flipped copy of each, which goes to the secondary pair. Both arrays are
     * filled, recycled and cleared together, so a non-null entry in one goes with one in the
     * other.
     */
    public Bitmap[] itemBitmaps = new Bitmap[10];
    public Bitmap[] itemThumbs = new Bitmap[10];
    public BrushLayer shadowLayer = new BrushLayer();
    public BrushLayer shadowSecondaryLayer = new BrushLayer();
    public BrushLayer eyeLayer = new BrushLayer();
    public BrushLayer eyeSecondaryLayer = new BrushLayer();
    /**
     * Snapshot of the active pair taken by selectItem. restoreState copies it back on cancel and
     * clears it when changes are kept.
     */
    public BrushLayer backupLayer = new BrushLayer();
    public BrushLayer backupSecondaryLayer = new BrushLayer();
    /**
     * Item id, mode and alpha of the active slot as they were at selectItem; together with
     * savedPath they are used for rollback.
     */
    public int[] savedItem = new int[3];
    public String savedPath = null;
    public MakeupEditorSnappyView editorView;
    public boolean isActive = false;
    /**
     * Photo matrix the landmarks and layers were last mapped with. transformLayers maps from it to
     * the new matrix, so resetMatrix must set it before the first transform.
     */
    public Matrix cachedMatrix = null;
    public PointF lastTouch = new PointF();
    /**
     * 0 when no finger is down, 1 while a single finger drags, and 2 once a second pointer has
     * gone down.
     */
    public int touchState = 0;

    public MakeupItemController(MakeupEditorSnappyView view) {
        this.editorView = view;
        // Layers and slot arrays get their defaults before the view can draw or route touches
        // here.
        initLayers();
    }

    /**
     * Static accessor the AsyncTask in applyEffectAsync uses to reach the view.
     */
    public static MakeupEditorSnappyView getEditorView(MakeupItemController controller) {
        return controller.editorView;
    }

    // Maps an effect id to its slot in the per-item arrays
    public static int toSlotIndex(int effectId) {
        // Slots follow effects 5, 4, 1, 3, 2 in that order, so effect 4 gives slot 1 and effect 2
        // gives slot 4. Any other id, including 6, gives -1, and indexing a slot array with it
        // throws.
        if (effectId == 5) {
            return 0;
        }
        if (effectId == 4) {
            return 1;
        }
        if (effectId == 1) {
            return 2;
        }
        if (effectId == 3) {
            return 3;
        }
        return effectId == 2 ? 4 : -1;
    }

    public void resetMatrix() {
        try {
            this.isActive = false;
            this.activeEffect = -1;
            // A copy is taken so later changes the view makes to its own matrix do not alter the
            // cached one.
            Matrix m = new Matrix(this.editorView.getPhotoMatrix());
            this.cachedMatrix = m;
            this.touchState = 0;
            // Maps the landmarks in place from photo pixels to view coordinates. It must only run
            // while they still hold photo pixels, as they do right after updateLandmarks builds
            // them.
            m.mapPoints(this.landmarks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetState() {
        try {
            // Ends any selection and drag without touching layers, slots or backups.
            this.isActive = false;
            this.activeEffect = -1;
            this.touchState = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishDrag() {
        try {
            // Only the pair of the active effect gets the end of the drag; with no effect active
            // nothing happens.
            if (this.activeEffect == 5) {
                this.eyeLayer.finish();
                this.eyeSecondaryLayer.finish();
            } else if (this.activeEffect == 4) {
                this.shadowLayer.finish();
                this.shadowSecondaryLayer.finish();
            } else if (this.activeEffect != -1) {
                this.primaryLayer.finish();
                this.secondaryLayer.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Selects an effect, backs up its current state and returns (alpha percent, item id)
    public Point selectItem(int effectId) {
        Point point = new Point();
        try {
            // activeEffect is set before the early return, so Eye Enlarge becomes active with a
            // (0, 0) result.
            this.activeEffect = effectId;
            // Eye Enlarge (6) changes the photo itself and has no item slot; its slider starts at 0.
            if (effectId == 6) {
                return point;
            }
            // For an id with no slot the -1 index throws here and is caught. The method then
            // returns (0, 0) with activeEffect already changed.
            int slot = toSlotIndex(effectId);
            this.savedItem[0] = this.itemIds[slot];
            this.savedItem[1] = this.itemModes[slot];
            this.savedItem[2] = this.itemAlphas[slot];
            this.savedPath = this.itemPaths[slot];
            // The backup holds the pair as it is now, so cancelling through restoreState can put
            // it back exactly.
            if (this.activeEffect == 4) {
                this.backupLayer.copyFrom(this.shadowLayer);
                this.backupSecondaryLayer.copyFrom(this.shadowSecondaryLayer);
            } else if (this.activeEffect == 5) {
                this.backupLayer.copyFrom(this.eyeLayer);
                this.backupSecondaryLayer.copyFrom(this.eyeSecondaryLayer);
            } else {
                this.backupLayer.copyFrom(this.primaryLayer);
                this.backupSecondaryLayer.copyFrom(this.secondaryLayer);
            }
            // The stored alpha turns back into a slider percent, truncated: the default 125 gives
            // 125 / 255 * 100 = 49.
            point.x = (int) ((this.itemAlphas[slot] / 255.0d) * 100.0d);
            point.y = this.itemIds[slot];
            this.editorView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return point;
    }

    public void initLayers() {
        this.touchState = 0;
        // All six layers start at alpha 125; the eye pair differs only in the second setOptions
        // flag.
        this.primaryLayer.configure(false, true, true);
        this.primaryLayer.setOptions(true, false, true);
        this.primaryLayer.setAlpha(125);
        this.secondaryLayer.configure(false, true, true);
        this.secondaryLayer.setOptions(true, false, true);
        this.secondaryLayer.setAlpha(125);
        this.eyeLayer.configure(false, true, true);
        this.eyeLayer.setOptions(true, true, true);
        this.eyeLayer.setAlpha(125);
        this.eyeSecondaryLayer.configure(false, true, true);
        this.eyeSecondaryLayer.setOptions(true, true, true);
        this.eyeSecondaryLayer.setAlpha(125);
        this.shadowLayer.configure(false, true, true);
        this.shadowLayer.setOptions(true, false, true);
        this.shadowLayer.setAlpha(125);
        this.shadowSecondaryLayer.configure(false, true, true);
        this.shadowSecondaryLayer.setOptions(true, false, true);
        this.shadowSecondaryLayer.setAlpha(125);
        // All ten slots are reset, though only 0 to 4 are reachable through toSlotIndex.
        for (int i = 0; i < 10; i++) {
            this.itemIds[i] = -1;
            this.itemModes[i] = -1;
            this.itemAlphas[i] = 125;
            this.itemBitmaps[i] = null;
            this.itemThumbs[i] = null;
        }
        // One shared paint with antialiasing, dither and bitmap filtering, for smooth drawing of
        // scaled artwork.
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    public void startDrag(float x, float y) {
        try {
            // Touches reach the layers only after setActive(true).
            if (!this.isActive) {
                return;
            }
            if (this.activeEffect == 5) {
                // The first layer of the pair gets the press first. The second is pressed only
                // when the first is neither selected nor locked afterwards, so a press the first
                // layer takes is not passed on.
                this.eyeLayer.press(x, y);
                if (!this.eyeLayer.isSelected() && !this.eyeLayer.isLocked()) {
                    this.eyeSecondaryLayer.press(x, y);
                    return;
                }
                return;
            }
            if (this.activeEffect == 4) {
                this.shadowLayer.press(x, y);
                if (!this.shadowLayer.isSelected() && !this.shadowLayer.isLocked()) {
                    this.shadowSecondaryLayer.press(x, y);
                    return;
                }
                return;
            }
            if (this.activeEffect != -1) {
                this.primaryLayer.press(x, y);
                if (!this.primaryLayer.isSelected() && !this.primaryLayer.isLocked()) {
                    this.secondaryLayer.press(x, y);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItemAlpha(int type, int val) {
        // For Eye Enlarge the value is the strength, applied on a background thread.
        if (this.activeEffect == 6) {
            applyEffectAsync(val);
        } else if (this.activeEffect != -1) {
            int slot = toSlotIndex(this.activeEffect);
            // Percent to 0..255, truncated: 50 gives 127 and 100 gives 255.
            this.itemAlphas[slot] = (int) ((val / 100.0d) * 255.0d);
            // The eye and shadow pairs take the new alpha directly; for slots 2 to 4 only
            // itemAlphas changes here.
            if (this.activeEffect == 4) {
                this.shadowLayer.setAlpha(this.itemAlphas[slot]);
                this.shadowSecondaryLayer.setAlpha(this.itemAlphas[slot]);
            } else if (this.activeEffect == 5) {
                this.eyeLayer.setAlpha(this.itemAlphas[slot]);
                this.eyeSecondaryLayer.setAlpha(this.itemAlphas[slot]);
            }
        }
        this.editorView.invalidate();
    }

    // Fits the item layers to the face landmarks using reference points of the item artwork
    public final void alignLayers(Bitmap bitmap, float[] points, BrushLayer primary, BrushLayer secondary) {
        try {
            // Width and height are those of the artwork at full size, the scale the reference
            // points are given in.
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix inverse = new Matrix();
            // points is mapped in place from view coordinates to photo pixels and mapped back with
            // the photo matrix at the end. The caller's array therefore comes out in view
            // coordinates again.
            this.editorView.getPhotoMatrix().invert(inverse);
            inverse.mapPoints(points);
            if (primary != null) {
                // Four x,y reference positions on the artwork, in the same order as one eye's
                // landmarks. Artwork narrower than 400 pixels uses the second set.
                float[] ref = {111.0f, 132.0f, 207.0f, 100.0f, 305.0f, 146.0f, 203.0f, 161.0f};
                if (bitmap.getWidth() < 400) {
                    ref = new float[]{81.0f, 112.0f, 178.0f, 80.0f, 275.0f, 125.0f, 172.0f, 141.0f};
                }
                // The midpoint of the two reference corners is pinned onto the midpoint of the
                // landmark corners. For the wide set that midpoint is ((111 + 305) / 2, (132 +
                // 146) / 2) = (208, 139).
                float refCenterX = (ref[0] + ref[4]) / 2.0f;
                float refCenterY = (ref[1] + ref[5]) / 2.0f;
                float centerX = (points[0] + points[4]) / 2.0f;
                float centerY = (points[1] + points[5]) / 2.0f;
                // scaleX is the ratio of corner distances: landmark corners twice as far apart as
                // the reference corners give scaleX 2.
                float scaleX = AppUtils.distance(points[0], points[1], points[4], points[5]) / AppUtils.distance(ref[0], ref[1], ref[4], ref[5]);
                // scaleY is the ratio of second-point-to-midpoint distances divided by scaleX, so
                // the height factor scaleX * scaleY used below equals that plain ratio.
                float scaleY = AppUtils.distance(points[2], points[3], centerX, centerY) / AppUtils.distance(ref[2], ref[3], refCenterX, refCenterY) / scaleX;
                float angleReference = AppUtils.angleOfVector(ref[0], ref[1], ref[4], ref[5]);
                float angleTarget = AppUtils.angleOfVector(points[0], points[1], points[4], points[5]);
                float[] dest = new float[4];
                // The box places the artwork so its reference midpoint lands on the eye midpoint.
                // With scaleX 2 and reference midpoint x 208, the left edge is centerX - 416 and
                // the right edge is centerX + (w - 208) * 2.
                dest[0] = centerX - refCenterX * scaleX;
                dest[1] = centerY - refCenterY * scaleX * scaleY;
                dest[2] = (w - refCenterX) * scaleX + centerX;
                dest[3] = centerY + (h - refCenterY) * scaleX * scaleY;
                // The box is built in photo pixels and mapped to view coordinates before the layer
                // takes it.
                this.editorView.getPhotoMatrix().mapPoints(dest);
                primary.setBounds(dest[0], dest[1], dest[2], dest[3]);
                // Rotation is the angle between the artwork's corner line and the eye's corner
                // line, so the artwork turns with a tilted face.
                primary.setRotation(angleTarget - angleReference);
            }
            if (secondary != null) {
                // Same fit for the second eye, using landmark indices 8 to 13 and its own
                // reference set; here the wide set is chosen from 400 pixels up.
                float[] ref2 = {86.0f, 128.0f, 191.0f, 83.0f, 283.0f, 114.0f, 194.0f, 144.0f};
                if (bitmap.getWidth() >= 400) {
                    ref2 = new float[]{117.0f, 148.0f, 220.0f, 103.0f, 313.0f, 135.0f, 224.0f, 164.0f};
                }
                float refCenterX = (ref2[0] + ref2[4]) / 2.0f;
                float refCenterY = (ref2[1] + ref2[5]) / 2.0f;
                float centerX = (points[8] + points[12]) / 2.0f;
                float centerY = (points[9] + points[13]) / 2.0f;
                float scaleX = AppUtils.distance(points[8], points[9], points[12], points[13]) / AppUtils.distance(ref2[0], ref2[1], ref2[4], ref2[5]);
                float scaleY = AppUtils.distance(points[10], points[11], centerX, centerY) / AppUtils.distance(ref2[2], ref2[3], refCenterX, refCenterY) / scaleX;
                float angleReference = AppUtils.angleOfVector(ref2[0], ref2[1], ref2[4], ref2[5]);
                float angleTarget = AppUtils.angleOfVector(points[8], points[9], points[12], points[13]);
                float[] secondaryDest = new float[4];
                secondaryDest[0] = centerX - refCenterX * scaleX;
                secondaryDest[1] = centerY - refCenterY * scaleX * scaleY;
                secondaryDest[2] = (w - refCenterX) * scaleX + centerX;
                secondaryDest[3] = centerY + (h - refCenterY) * scaleX * scaleY;
                this.editorView.getPhotoMatrix().mapPoints(secondaryDest);
                secondary.setBounds(secondaryDest[0], secondaryDest[1], secondaryDest[2], secondaryDest[3]);
                secondary.setRotation(angleTarget - angleReference);
            }
            this.editorView.getPhotoMatrix().mapPoints(points);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void drawLayers(Canvas canvas) {
        try {
            // Eye and shadow pairs draw only when their first layer holds artwork, while the
            // primary pair draws every time. Eye comes first, then shadow, then primary, so later
            // pairs paint over earlier ones.
            if (!this.eyeLayer.isEmpty()) {
                this.eyeLayer.draw(canvas);
                this.eyeSecondaryLayer.draw(canvas);
            }
            if (!this.shadowLayer.isEmpty()) {
                this.shadowLayer.draw(canvas);
                this.shadowSecondaryLayer.draw(canvas);
            }
            this.primaryLayer.draw(canvas);
            this.secondaryLayer.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void transformLayers(Matrix newMatrix) {
        try {
            // Every pair, backups included, moves from the old photo matrix to the new one.
            // Artwork keeps its place on the face after a pan or zoom, and a restored backup is
            // already in current view coordinates.
            this.primaryLayer.transform(this.cachedMatrix, newMatrix);
            this.secondaryLayer.transform(this.cachedMatrix, newMatrix);
            this.eyeLayer.transform(this.cachedMatrix, newMatrix);
            this.eyeSecondaryLayer.transform(this.cachedMatrix, newMatrix);
            this.shadowLayer.transform(this.cachedMatrix, newMatrix);
            this.shadowSecondaryLayer.transform(this.cachedMatrix, newMatrix);
            this.backupLayer.transform(this.cachedMatrix, newMatrix);
            this.backupSecondaryLayer.transform(this.cachedMatrix, newMatrix);
            // Landmarks go back to photo pixels through the old matrix and forward through the new
            // one.
            Matrix inverse = new Matrix();
            this.cachedMatrix.invert(inverse);
            inverse.mapPoints(this.landmarks);
            newMatrix.mapPoints(this.landmarks);
            // A copy is stored, so the caller may keep changing newMatrix.
            this.cachedMatrix = new Matrix(newMatrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTouchEvent(MotionEvent event) {
        try {
            int action = event.getAction();
            // After a second pointer goes down, moves are ignored until the next first-pointer
            // down.
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
                this.touchState = 2;
            } else if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                // Records where the finger went down; the drag itself starts on the active pair.
                this.lastTouch.set(event.getX(), event.getY());
                startDrag(event.getX(), event.getY());
                this.touchState = 1;
            } else if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                // Lifting the finger ends the drag on the active pair and returns to state 0.
                finishDrag();
                this.touchState = 0;
            } else if ((action & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_MOVE) {
            } else {
                // Moves count only in state 1, which a first-pointer down sets. Any action not
                // handled above leaves touchState as it is.
                if (this.touchState == 1) {
                    moveLayers(event.getX(), event.getY());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadItemBitmap(String path) {
        try {
            // The eye pair is never refitted here; it keeps the boxes updateLandmarks gave it, and
            // its second layer gets a flipped copy.
            if (this.activeEffect == 5) {
                Bitmap bitmap = ResourceUtils.loadBitmap(path, this.sampleSize);
                this.eyeLayer.setBitmap(bitmap, false);
                Bitmap flipped = BitmapUtils.flipBitmap(bitmap, 1);
                this.eyeSecondaryLayer.setBitmap(flipped, false);
                return;
            }
            if (this.activeEffect == 4) {
                // The shadow pair is fitted only while it is empty. The first shadow item
                // therefore sets its place, and later ones keep any drag the user made.
                if (this.shadowLayer.isEmpty()) {
                    Bitmap sizingBitmap = ResourceUtils.loadBitmap(path, 1);
                    alignLayers(sizingBitmap, this.landmarks, this.shadowLayer, this.shadowSecondaryLayer);
                    // The full-size load exists only for its dimensions and is recycled right
                    // after fitting.
                    sizingBitmap.recycle();
                }
                Bitmap shadowBitmap = ResourceUtils.loadBitmap(path, this.sampleSize);
                this.shadowLayer.setBitmap(shadowBitmap, false);
                shadowBitmap = BitmapUtils.flipBitmap(shadowBitmap, 1);
                this.shadowSecondaryLayer.setBitmap(shadowBitmap, false);
                return;
            }
            // The primary pair is fitted once, by the first item loaded for slots 2 to 4.
            if (!this.bitmapsReady) {
                Bitmap sizingBitmap = ResourceUtils.loadBitmap(path, 1);
                alignLayers(sizingBitmap, this.landmarks, this.primaryLayer, this.secondaryLayer);
                sizingBitmap.recycle();
                this.bitmapsReady = true;
            }
            // The slot arrays themselves go to the two layers, then this slot's entry is replaced
            // below.
            this.primaryLayer.setBitmaps(this.itemBitmaps, this.itemAlphas);
            this.secondaryLayer.setBitmaps(this.itemThumbs, this.itemAlphas);
            int slot = toSlotIndex(this.activeEffect);
            // The slot's previous artwork is recycled before it is replaced. itemThumbs is checked
            // through itemBitmaps because both are set and cleared together.
            if (this.itemBitmaps[slot] != null) {
                this.itemBitmaps[slot].recycle();
                this.itemThumbs[slot].recycle();
            }
            Bitmap itemBitmap = ResourceUtils.loadBitmap(path, this.sampleSize);
            this.itemBitmaps[slot] = itemBitmap;
            this.itemThumbs[slot] = BitmapUtils.flipBitmap(itemBitmap, 1);
            AppLog.toast("Eye item: Dc=" + this.sampleSize + ". W = " + itemBitmap.getWidth());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyMakeupItem(MakeupEditorActivity.BarItem item) {
        try {
            int slot = toSlotIndex(this.activeEffect);
            // Item index 0 is the "none" choice: the slot id becomes 0 and its artwork is dropped,
            // while the saved state stays for restoreState.
            if (item.index == 0) {
                this.itemPaths[slot] = null;
                this.itemIds[slot] = 0;
                if (this.activeEffect == 4) {
                    this.shadowLayer.clear();
                    this.shadowSecondaryLayer.clear();
                } else if (this.activeEffect == 5) {
                    this.eyeLayer.clear();
                    this.eyeSecondaryLayer.clear();
                } else {
                    // Slots 2 to 4 recycle both their artwork and its flipped copy.
                    if (this.itemBitmaps[slot] != null) {
                        this.itemBitmaps[slot].recycle();
                        this.itemThumbs[slot].recycle();
                    }
                    this.itemBitmaps[slot] = null;
                    this.itemThumbs[slot] = null;
                }
            } else {
                // Path and id are recorded before loading, so they stay set even if the load fails
                // inside loadItemBitmap.
                this.itemPaths[slot] = item.path;
                this.itemIds[slot] = item.index;
                loadItemBitmap(item.path);
            }
            this.editorView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void commitEdit(boolean isSaved) {
        try {
            // A selected effect is closed first, keeping or rolling back its edits according to
            // isSaved.
            if (this.activeEffect != -1) {
                restoreState(isSaved);
            }
            if (isSaved) {
                // Only when saving are the pixels of photoBitmap pushed to native layer 2.
                LoupeRenderer.pushPixelsToNativeLayer(this.editorView.photoBitmap, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateLandmarks(float[] data) {
        try {
            // A fresh array replaces the old landmark set. Indices 72 to 95 of data hold twelve
            // x,y points, six per eye, so data needs at least 96 values. Each eye keeps its first
            // and fourth points and the midpoints of points two-three and five-six.
            this.landmarks = new float[16];
            this.landmarks[0] = data[72];
            this.landmarks[1] = data[73];
            this.landmarks[2] = (data[74] + data[76]) / 2.0f;
            this.landmarks[3] = (data[75] + data[77]) / 2.0f;
            this.landmarks[4] = data[78];
            this.landmarks[5] = data[79];
            this.landmarks[6] = (data[80] + data[82]) / 2.0f;
            this.landmarks[7] = (data[81] + data[83]) / 2.0f;
            this.landmarks[8] = data[84];
            this.landmarks[9] = data[85];
            this.landmarks[10] = (data[86] + data[88]) / 2.0f;
            this.landmarks[11] = (data[87] + data[89]) / 2.0f;
            this.landmarks[12] = data[90];
            this.landmarks[13] = data[91];
            this.landmarks[14] = (data[92] + data[94]) / 2.0f;
            this.landmarks[15] = (data[93] + data[95]) / 2.0f;
            // Uses the horizontal distance between the first eye's corners in photo pixels: 150
            // gives 2 and 250 gives 1.
            if (Math.abs(this.landmarks[4] - this.landmarks[0]) < 200.0f) {
                this.sampleSize = 2;
            } else {
                this.sampleSize = 1;
            }
            // The eye box is centred between the two midpoints. Its half height is the distance
            // from there to data point (74, 75), and its half width is 1.5 times that, so a
            // distance of 20 gives a 60 by 40 box.
            float cx1 = (this.landmarks[2] + this.landmarks[6]) / 2.0f;
            float cy1 = (this.landmarks[3] + this.landmarks[7]) / 2.0f;
            float r1 = AppUtils.distance(cx1, cy1, data[74], data[75]);
            float r1w = r1 * 1.5f;
            RectF rect1 = new RectF(cx1 - r1w, cy1 - r1, cx1 + r1w, cy1 + r1);
            // The box is mapped from photo pixels to view coordinates before the eye layer takes
            // it.
            this.editorView.getPhotoMatrix().mapRect(rect1);
            this.eyeLayer.setBounds(rect1.left, rect1.top, rect1.right, rect1.bottom);
            float cx2 = (this.landmarks[10] + this.landmarks[14]) / 2.0f;
            float cy2 = (this.landmarks[11] + this.landmarks[15]) / 2.0f;
            float r2 = AppUtils.distance(cx2, cy2, data[86], data[87]);
            float r2w = r2 * 1.5f;
            RectF rect2 = new RectF(cx2 - r2w, cy2 - r2, cx2 + r2w, cy2 + r2);
            this.editorView.getPhotoMatrix().mapRect(rect2);
            this.eyeSecondaryLayer.setBounds(rect2.left, rect2.top, rect2.right, rect2.bottom);
            // Landmarks stay in photo pixels until this call maps them to view coordinates and
            // caches the matrix.
            resetMatrix();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean setItem(int effect, int index, String path, int alphaPercent) {
        try {
            // Restores a stored item without selectItem or backups. Alpha comes from a percent, so
            // 40 gives (int) 102.0 = 102. Returns true unless something throws, such as an effect
            // with no slot.
            int slot = toSlotIndex(effect);
            this.itemIds[slot] = index;
            this.itemPaths[slot] = path;
            this.itemAlphas[slot] = (int) ((alphaPercent / 100.0f) * 255.0f);
            if (effect == 5) {
                Bitmap bitmap = ResourceUtils.loadBitmap(path, this.sampleSize);
                this.eyeLayer.setBitmap(bitmap, false);
                Bitmap flipped = BitmapUtils.flipBitmap(bitmap, 1);
                this.eyeSecondaryLayer.setBitmap(flipped, false);
                this.eyeLayer.setAlpha(this.itemAlphas[slot]);
                this.eyeSecondaryLayer.setAlpha(this.itemAlphas[slot]);
                return true;
            }
            if (effect == 4) {
                if (this.shadowLayer.isEmpty()) {
                    Bitmap sizingBitmap = ResourceUtils.loadBitmap(path, 1);
                    alignLayers(sizingBitmap, this.landmarks, this.shadowLayer, this.shadowSecondaryLayer);
                    sizingBitmap.recycle();
                }
                Bitmap shadowBitmap = ResourceUtils.loadBitmap(path, this.sampleSize);
                this.shadowLayer.setBitmap(shadowBitmap, false);
                shadowBitmap = BitmapUtils.flipBitmap(shadowBitmap, 1);
                this.shadowSecondaryLayer.setBitmap(shadowBitmap, false);
                this.shadowLayer.setAlpha(this.itemAlphas[slot]);
                this.shadowSecondaryLayer.setAlpha(this.itemAlphas[slot]);
                return true;
            }
            // Here setBitmaps is called only at the first fit, right after alignLayers.
            if (!this.bitmapsReady) {
                Bitmap sizingBitmap = ResourceUtils.loadBitmap(path, 1);
                alignLayers(sizingBitmap, this.landmarks, this.primaryLayer, this.secondaryLayer);
                this.primaryLayer.setBitmaps(this.itemBitmaps, this.itemAlphas);
                this.secondaryLayer.setBitmaps(this.itemThumbs, this.itemAlphas);
                sizingBitmap.recycle();
                this.bitmapsReady = true;
            }
            if (this.itemBitmaps[slot] != null) {
                this.itemBitmaps[slot].recycle();
                this.itemThumbs[slot].recycle();
            }
            Bitmap itemBitmap = ResourceUtils.loadBitmap(path, this.sampleSize);
            this.itemBitmaps[slot] = itemBitmap;
            this.itemThumbs[slot] = BitmapUtils.flipBitmap(itemBitmap, 1);
            // The primary pair takes this slot's alpha, replacing whatever alpha it had.
            this.primaryLayer.setAlpha(this.itemAlphas[slot]);
            this.secondaryLayer.setAlpha(this.itemAlphas[slot]);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void clearAllItems() {
        try {
            // Eye and shadow pairs are emptied and set back to alpha 125, and every slot returns
            // to its initial values with its artwork recycled. The primary pair's placement and
            // bitmapsReady are left unchanged.
            this.eyeLayer.clear();
            this.eyeLayer.setAlpha(125);
            this.eyeSecondaryLayer.clear();
            this.eyeSecondaryLayer.setAlpha(125);
            this.shadowLayer.clear();
            this.shadowLayer.setAlpha(125);
            this.shadowSecondaryLayer.clear();
            this.shadowSecondaryLayer.setAlpha(125);
            for (int i = 0; i < 10; i++) {
                this.itemIds[i] = -1;
                this.itemModes[i] = -1;
                this.itemAlphas[i] = 125;
                if (this.itemBitmaps[i] != null) {
                    this.itemBitmaps[i].recycle();
                    this.itemThumbs[i].recycle();
                }
                this.itemBitmaps[i] = null;
                this.itemThumbs[i] = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void moveLayers(float touchX, float touchY) {
        try {
            // Only a single-finger drag moves layers, and both layers of the active pair get the
            // same point.
            if (this.touchState == 1) {
                if (this.activeEffect == 5) {
                    this.eyeLayer.moveTo(touchX, touchY);
                    this.eyeSecondaryLayer.moveTo(touchX, touchY);
                } else if (this.activeEffect == 4) {
                    this.shadowLayer.moveTo(touchX, touchY);
                    this.shadowSecondaryLayer.moveTo(touchX, touchY);
                } else if (this.activeEffect != -1) {
                    this.primaryLayer.moveTo(touchX, touchY);
                    this.secondaryLayer.moveTo(touchX, touchY);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Eye Enlarge: both eyes, each round the midpoint of its corners within one eye width, are
     * enlarged by value on the engine's working layer, from the tool's baseline.
     */
    public void onBackgroundStep(int value) {
        try {
            // landmarks are in view coordinates; the engine works in photo pixels.
            float[] eyes = {(this.landmarks[0] + this.landmarks[4]) / 2.0f, (this.landmarks[1] + this.landmarks[5]) / 2.0f,
                    (this.landmarks[8] + this.landmarks[12]) / 2.0f, (this.landmarks[9] + this.landmarks[13]) / 2.0f,
                    this.landmarks[0], this.landmarks[1], this.landmarks[4], this.landmarks[5]};
            Matrix inverse = new Matrix();
            this.editorView.getPhotoMatrix().invert(inverse);
            inverse.mapPoints(eyes);
            // The radius is the first eye's corner distance and is used for both eyes, with all
            // values truncated to int.
            int radius = (int) AppUtils.distance(eyes[4], eyes[5], eyes[6], eyes[7]);
            NativeFunc.procEyeEnlarge(new int[]{(int) eyes[0], (int) eyes[1], (int) eyes[2], (int) eyes[3]}, radius, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void drawLayersInverse(Canvas canvas) {
        try {
            // The inverse maps view coordinates to photo pixels, so each layer draws where it sits
            // on the photo onto a canvas that uses photo pixels.
            Matrix inverse = new Matrix();
            this.editorView.getPhotoMatrix().invert(inverse);
            this.eyeLayer.drawWithMatrix(canvas, inverse);
            this.eyeSecondaryLayer.drawWithMatrix(canvas, inverse);
            this.shadowLayer.drawWithMatrix(canvas, inverse);
            this.shadowSecondaryLayer.drawWithMatrix(canvas, inverse);
            this.primaryLayer.drawWithMatrix(canvas, inverse);
            this.secondaryLayer.drawWithMatrix(canvas, inverse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void restoreState(boolean keepChanges) {
        int slot;
        try {
            // Keeping changes discards the backups; cancelling puts back the state from
            // selectItem.
            if (keepChanges) {
                this.backupLayer.clear();
                this.backupSecondaryLayer.clear();
            } else if (this.activeEffect == 6) {
                // Eye Enlarge changed the photo: it goes back to the tool's baseline.
                LoupeRenderer.loadNativePixels(this.editorView.photoBitmap, 3);
            } else {
                // Id, mode, alpha and path return to their values at selectItem.
                slot = toSlotIndex(this.activeEffect);
                this.itemIds[slot] = this.savedItem[0];
                this.itemModes[slot] = this.savedItem[1];
                this.itemAlphas[slot] = this.savedItem[2];
                this.itemPaths[slot] = this.savedPath;
                if (this.activeEffect == 4) {
                    this.shadowLayer.copyFrom(this.backupLayer);
                    this.shadowSecondaryLayer.copyFrom(this.backupSecondaryLayer);
                } else if (this.activeEffect == 5) {
                    this.eyeLayer.copyFrom(this.backupLayer);
                    this.eyeSecondaryLayer.copyFrom(this.backupSecondaryLayer);
                } else {
                    this.primaryLayer.copyFrom(this.backupLayer);
                    this.secondaryLayer.copyFrom(this.backupSecondaryLayer);
                    // A pair that had no place before is fitted again by the next item.
                    this.bitmapsReady = this.primaryLayer.getWidth() > 0;
                    // Slot artwork is reloaded from the saved path, so a slot that had none before
                    // ends up empty.
                    if (this.itemBitmaps[slot] != null) {
                        this.itemBitmaps[slot].recycle();
                        this.itemThumbs[slot].recycle();
                    }
                    this.itemBitmaps[slot] = null;
                    this.itemThumbs[slot] = null;
                    if (this.savedPath != null) {
                        Bitmap src = ResourceUtils.loadBitmap(this.savedPath, this.sampleSize);
                        this.itemBitmaps[slot] = src;
                        this.itemThumbs[slot] = BitmapUtils.flipBitmap(src, 1);
                    }
                }
            }
            // Every pair leaves editing mode, whichever effect was active.
            this.activeEffect = -1;
            this.isActive = false;
            this.primaryLayer.setEditing(false);
            this.secondaryLayer.setEditing(false);
            this.eyeLayer.setEditing(false);
            this.eyeSecondaryLayer.setEditing(false);
            this.shadowLayer.setEditing(false);
            this.shadowSecondaryLayer.setEditing(false);
            this.editorView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slot 2 belongs to effect 1 under toSlotIndex.
     */
    public Bitmap getBitmapSlot2() {
        return this.itemBitmaps[2];
    }

    public void applyEffectAsync(final int effectId) {
        // Runs the enlarge off the UI thread behind a loading indicator. onPreExecute and
        // onPostExecute run on the UI thread, and doInBackground runs on a worker thread.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                AppUtils.showLoading(MakeupItemController.getEditorView(MakeupItemController.this).context);
            }

            public Boolean compute(Void... params) {
                // effectId carries the slider value, which is the enlarge strength. Afterwards
                // photoBitmap is refilled from native layer 2 so the view can show the result.
                MakeupItemController.this.onBackgroundStep(effectId);
                LoupeRenderer.loadNativePixels(MakeupItemController.getEditorView(MakeupItemController.this).photoBitmap, 2);
                return true;
            }

            public void finish(Boolean result) {
                super.onPostExecute(result);
                // Back on the UI thread the indicator closes and the view redraws with the new
                // pixels.
                AppUtils.dismissLoading();
                MakeupItemController.getEditorView(MakeupItemController.this).invalidate();
            }

            @Override
            public void onPostExecute(Boolean bool) {
                finish(bool);
            }

            @Override
            public Boolean doInBackground(Void... logs) {
                return compute(logs);
            }
        }.execute();
    }

    public void setActive(boolean enable) {
        // isActive gates startDrag, and editing is switched only on the active effect's pair.
        this.isActive = enable;
        if (this.activeEffect == 4) {
            this.shadowLayer.setEditing(enable);
            this.shadowSecondaryLayer.setEditing(enable);
        } else if (this.activeEffect == 5) {
            this.eyeLayer.setEditing(enable);
            this.eyeSecondaryLayer.setEditing(enable);
        } else if (this.activeEffect != -1) {
            this.primaryLayer.setEditing(enable);
            this.secondaryLayer.setEditing(enable);
        }
        this.editorView.invalidate();
    }

    /**
     * Slot 4 belongs to effect 2 under toSlotIndex.
     */
    public Bitmap getBitmapSlot4() {
        return this.itemBitmaps[4];
    }

    /**
     * Slot 3 belongs to effect 3 under toSlotIndex.
     */
    public Bitmap getBitmapSlot3() {
        return this.itemBitmaps[3];
    }

    public Bitmap getShadowBitmap() {
        // Artwork of the first shadow layer; the second layer holds a flipped copy of it.
        return this.shadowLayer.getBitmap();
    }

    public Bitmap getEyeBitmap() {
        // Artwork of the first eye layer; the second layer holds a flipped copy of it.
        return this.eyeLayer.getBitmap();
    }
}
