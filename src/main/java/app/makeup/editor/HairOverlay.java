/*
 * Places a recolorable hair template over a face in the photo editor and lets the user move and
 * reshape it. setLandmarks picks four face points and a drag-handle point into handlePoints and
 * records the photo-to-view matrix. loadHair scales a template image between those points into
 * hairBounds and renders it into hairBitmap at photo resolution. hairBounds and handlePoints are
 * kept in view coordinates, so drawOverlay paints straight on screen while drawHair maps back
 * through the inverse photo matrix. Touches either drag the whole overlay by its handle or, as a
 * swipe, run a native slim filter on the bitmap, and brightness and color reach the drawing
 * through hairPaint's color matrix.
 */
package app.makeup.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.widget.Toast;

import com.yubitu.android.YouFace.NativeFunc;

import app.makeup.editor.util.AppUtils;
import app.makeup.editor.util.ResourceUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.MakeupEditorSnappyView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorActivity;

public class HairOverlay {

    /**
     * Selects the active editing bar: 1 drives brightness and hair style, 2 drives hair color, and
     * release sets -1; getAnchorPoint and resetState also set it.
     */
    public int mode = -1;
    public MakeupEditorSnappyView editorView;
    /**
     * Ten floats in view coordinates: four face points in pairs 0-7, chosen by setLandmarks, then
     * the drag handle at indices 8 and 9.
     */
    public float[] handlePoints = null;

    /**
     * Hair rendered at photo-pixel size; null means no hair is applied, and both draw methods then
     * return early.
     */
    public Bitmap hairBitmap = null;
    /**
     * Whether the current bitmap came from a template shorter than 650 pixels; loadHair recomputes
     * the bounds when this changes.
     */
    public boolean smallFace = true;

    public float rotation = 0.0f;
    public RectF hairBounds = new RectF();
    public int hairType = 0;
    public int colorIndex = -1;
    public int hairColor = Color.TRANSPARENT;
    public int brightness = 0;
    public int secondaryIndex = 0;

    public Bitmap handleBitmap = null;
    public Paint outlinePaint;
    public Paint circlePaint;
    public Paint hairPaint;
    public Paint bitmapPaint;

    public boolean hintShown = false;
    public boolean adjustMode = false;

    public Rect srcRect = new Rect();
    public RectF dstRect = new RectF();
    public float handleRadius = 5;
    /**
     * Photo matrix that hairBounds and handlePoints were last mapped with; updateMatrix undoes it
     * before applying a new one.
     */
    public Matrix baseMatrix = null;

    /**
     * 0 while the handle is being dragged, -1 otherwise; offsetX and offsetY hold the drag
     * distance not yet committed.
     */
    public int dragIndex = -1;
    public float offsetX, offsetY;

    public PointF touchStart = new PointF();
    public int touchState = 0; // 0-none, 1-drag, 2-multi-touch
    public HairOverlay(final MakeupEditorSnappyView editorView) {
        this.editorView = editorView;

        initPaints();
    }

    public void drawOverlay(Canvas canvas) {
        if (hairBitmap == null) {
            return;
        }
        try {
            // Works on the scratch dstRect so a live drag can shift the drawing without touching
            // hairBounds until finishDrag commits it.
            dstRect.set(hairBounds);
            if (dragIndex >= 0) {
                dstRect.offset(offsetX, offsetY);
            }
            srcRect.set(0,0,hairBitmap.getWidth(),hairBitmap.getHeight());
            canvas.drawBitmap(hairBitmap, srcRect, dstRect, hairPaint);

            if (MakeupEditorActivity.showLandmarks) {
                canvas.drawRect(dstRect, outlinePaint);
            }

            if (adjustMode) {
                // Draw handles
                drawHandles(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void drawHair(Canvas canvas) {
        try {
            if (hairBitmap == null) {
                return;
            }

            // hairBounds is held in view coordinates, so it is mapped into photo pixels for this
            // canvas and mapped back right after drawing to keep the field in view space.
            Matrix inverse = new Matrix();
            editorView.getPhotoMatrix().invert(inverse);
            inverse.mapRect(hairBounds);

            srcRect.set(0,0,hairBitmap.getWidth(),hairBitmap.getHeight());
            canvas.drawBitmap(hairBitmap, srcRect, hairBounds, hairPaint);

            editorView.getPhotoMatrix().mapRect(hairBounds);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAdjustMode(boolean enable) {
        this.adjustMode = enable;

        if (hairBitmap != null) {
            // The hint toast appears only when hair is already loaded.
            String sinstructions = AppUtils.getAppString(StringRes.makeupeditor_makeup_tips_hair);
            Toast ts = Toast.makeText(editorView.context, sinstructions, Toast.LENGTH_LONG);
            ts.show();
        }
    }

    public void updateMatrix(Matrix matrix) {
        try {
            // Revert previous transform
            Matrix inverse = new Matrix();
            // Needs baseMatrix, which saveTransform sets; while it is null the call fails here,
            // before either field changes.
            baseMatrix.invert(inverse);
            inverse.mapRect(hairBounds);
            inverse.mapPoints(handlePoints);

            // Apply new transform
            matrix.mapRect(hairBounds);
            matrix.mapPoints(handlePoints);

            // Copied so later changes to the caller's matrix don't alter the stored base.
            baseMatrix = new Matrix(matrix);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTouchEvent(MotionEvent ev) {
        try {
            int action = ev.getAction() & MotionEvent.ACTION_MASK;
            // A second finger switches to multi-touch, which blocks both handle moves and the
            // swipe-to-slim on release.
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                touchState = 2;
            } else if (action == MotionEvent.ACTION_DOWN) {
                touchStart.set(ev.getX(), ev.getY());
                // Only in adjust mode can this grab the handle; otherwise dragIndex stays -1 and
                // the gesture can become a slim swipe.
                startDrag(ev.getX(), ev.getY());
                touchState = 1;
            } else if (action == MotionEvent.ACTION_UP) {
                // Check if has moved
                if (touchState == 1 && dragIndex < 0) {
                    // Swipe threshold of 5dp on either axis; shorter taps do nothing. Example: at
                    // density 2, MIN_MOVE is 10, so start (100,100) to end (104,112) passes on dy
                    // 12.
                    float MIN_MOVE = AppUtils.dpToPx(5);
                    float dx = Math.abs(ev.getX() - touchStart.x);
                    float dy = Math.abs(ev.getY() - touchStart.y);
                    if (dx >= MIN_MOVE || dy >= MIN_MOVE) {
                        applySlimAsync(touchStart.x, touchStart.y, ev.getX(), ev.getY());
                    }
                }
                // Runs on every release, committing any pending handle drag and clearing the
                // offsets.
                finishDrag();
                touchState = 0;
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (touchState == 1) {
                    dragHandle(ev.getX(), ev.getY());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initPaints() {
        touchState = 0;
        // 12dp radius, used both for the drawn handle size and as the base of the hit test in
        // startDrag.
        handleRadius = AppUtils.dpToPx(12.0f);

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStrokeWidth(2);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);

        circlePaint = new Paint();
        circlePaint.setStrokeWidth(1.5f);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor( Color.parseColor("#a7a7a7"));
        // Dashes of 10 pixels drawn, 5 skipped.
        circlePaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));


        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);

        // Later carries the color matrix from applyColorFilter, so the handle bitmap drawn with it
        // in drawHandles is tinted as well.
        hairPaint = new Paint();
        hairPaint.setAntiAlias(true);
        hairPaint.setDither(true);
        hairPaint.setFilterBitmap(true);
    }

    public void drawHandles(Canvas canvas) {
        try {
            // Draw drag handle
            {
                // Adds the pending drag offset so the handle follows the finger before finishDrag
                // commits it.
                float x = handlePoints[8] + offsetX;
                float y = handlePoints[9] + offsetY;
                if (handleBitmap != null) {
                    // Overwrites the shared dstRect, so this must run after the hair bitmap has
                    // been drawn from it.
                    dstRect.set(x - handleRadius, y - handleRadius, x + handleRadius, y + handleRadius);
                    srcRect.set(0, 0, handleBitmap.getWidth(), handleBitmap.getHeight());
                    canvas.drawBitmap(handleBitmap, srcRect, dstRect, hairPaint);
                }
                canvas.drawCircle(x, y, 2, outlinePaint);
                // Dashed ring at 1.5 times the handle radius, 18dp with the 12dp default.
                canvas.drawCircle(x, y, (3f * handleRadius) / 2f, circlePaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startDrag(float x, float y) {
        try {
            if (!adjustMode) return;

            dragIndex = -1;
            offsetX = offsetY = 0;

            // Hit test allows handleRadius plus 10 pixels of slack, and only the handle point at
            // indices 8 and 9 can be grabbed.
            if (AppUtils.distance(x, y, handlePoints[8], handlePoints[9]) < (handleRadius + 10)) {
                dragIndex = 0;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dragHandle(float x, float y) {
        try {
            float startX = touchStart.x;
            float startY = touchStart.y;
            if (dragIndex >= 0) {
                // Offsets are the total displacement from the ACTION_DOWN point, not per-event
                // deltas.
                offsetX = x - startX;
                offsetY = y - startY;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishDrag() {
        try {
            if (dragIndex >= 0) {
                // Commits the drag by moving the bounds and every point pair, the handle included,
                // by the same offset.
                hairBounds.offset(offsetX, offsetY);

                int count = handlePoints.length/2;
                for (int i=0; i < count; i++) {
                    handlePoints[i*2] += offsetX;
                    handlePoints[i*2+1] += offsetY;
                }
            }

            dragIndex = -1;
            offsetX = offsetY = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applySlimAsync(final float startX, final float startY, final float endX, final float endY) {
        // Treats start as left/top and end as right/bottom of a rectangle that must lie inside
        // hairBounds, so the swipe must run right and down within the hair.
        if (!hairBounds.contains(startX, startY, endX, endY)) return;

        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                AppUtils.showLoading(editorView.context);
            }

            protected Boolean doInBackground(Void... params) {
                try {
                    // Map touch points into photo coordinates
                    Matrix inverse = new Matrix();
                    editorView.getPhotoMatrix().invert(inverse);
                    // The last pair is the top-left corner of hairBounds, mapped along with the
                    // touch points.
                    float[] srcPoints = new float[]{startX, startY, endX, endY, hairBounds.left, hairBounds.top};
                    inverse.mapPoints(srcPoints);

                    // Start and end become offsets from the bitmap's top-left corner in photo
                    // pixels, matching the bitmap's own grid since loadHair sized it in photo
                    // space. Example: corner (100,50), start (160,90), end (180,95) give
                    // {60,40,80,45}.
                    int[] slimParams = new int[4];
                    for (int i = 0; i < 4; i++) {
                        if (i % 2 == 0) {
                            slimParams[i] = (int) (srcPoints[i] - srcPoints[4]);
                        } else {
                            slimParams[i] = (int) (srcPoints[i] - srcPoints[5]);
                        }
                    }

                    // Edits hairBitmap in place on the worker thread; onPostExecute then hides the
                    // loading view and redraws.
                    applySlimFilter(hairBitmap, slimParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                AppUtils.dismissLoading();
                editorView.invalidate();
            }
        };

        task.execute();
    }

    public void saveTransform() {
        try {
            baseMatrix = new Matrix(editorView.getPhotoMatrix());
            touchState = 0;

            // clearHair drops any existing hair and filter, so new landmarks start with no hair.
            clearHair();
            // Landmarks arrive in photo coordinates and are mapped into view coordinates here,
            // matching hairBounds.
            baseMatrix.mapPoints(handlePoints);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetState() {
        try {
            hintShown = false;
            adjustMode = false;
            touchState = 0;
            this.mode = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLandmarks(float[] landmarks) {
        try {
            // Reads index 125, so landmarks must hold at least 63 points; points 0, 27, 16 and 62
            // fill slots 0-3.
            handlePoints = new float[10];
            handlePoints[0] = landmarks[0];
            handlePoints[1] = landmarks[1];
            handlePoints[2] = landmarks[27*2];
            handlePoints[3] = landmarks[27*2+1];
            handlePoints[4] = landmarks[16*2];
            handlePoints[5] = landmarks[16*2+1];
            handlePoints[6] = landmarks[62*2];
            handlePoints[7] = landmarks[62*2+1];

            // Drag handle
            float ediff = AppUtils.distance(handlePoints[2], handlePoints[3], handlePoints[6], handlePoints[7]);
            // The handle's y sits above point 1 by the distance from point 1 to point 3; its x is
            // then derived from that y by AppUtils.mapRange with those two points.
            handlePoints[9] = handlePoints[3] - ediff;
            handlePoints[8] = AppUtils.mapRange(handlePoints[9], handlePoints[2], handlePoints[3], handlePoints[6], handlePoints[7]);

            // Angle from point 0 to point 2, later used by loadHair to rotate the template.
            this.rotation = AppUtils.angleBetweenPoints(handlePoints[0], handlePoints[1], handlePoints[4], handlePoints[5]);

            saveTransform();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVisibleState(boolean visible) {
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
        applyColorFilter();
    }

    public void setHairColor(int color) {
        if (hairBitmap == null) {
            // Loads a default template so the color has a bitmap to affect; loadHair calls back
            // here only after hairBitmap exists, so this branch does not repeat.
            loadHair("Hair_01", true);
        }

        this.hairColor = color;
        applyColorFilter();
    }

    public void setHandleBitmap(Bitmap hbitmap) {
        this.handleBitmap = hbitmap;
    }

    public Bitmap getHairBitmap() {
        return hairBitmap;
    }

    public void onOptionValue(int id, int value) {
        if (mode == 1) {
            setBrightness(value);
        } else if (mode == 2) {
            float[] hsv = new float[]{0.0f, 1.0f, 1.0f};
            // Slider 0-100 maps to hue 0-360 at full saturation and value, then each channel is
            // halved. Example: 50 gives hue 180, cyan (255 in green and blue), stored as
            // (0,127,127).
            hsv[0] = (value /100f) * 360f;
            int color = Color.HSVToColor(hsv);
            color = Color.rgb((int)(Color.red(color)/2f), (int)(Color.green(color)/2f), (int)(Color.blue(color)/2f));

            setHairColor(color);
        }
    }

    public void onSliderChanged(int id, int value) {
        onOptionValue(id, value);
    }

    public void applyHair(int index, String hairName, int value) {
        try {
            // Color is stored before loadHair so that its closing setHairColor call applies it to
            // the new bitmap.
            float[] hsv = new float[]{0.0f, 1.0f, 1.0f};
            hsv[0] = (value /100f) * 360f;
            int color = Color.HSVToColor(hsv);
            color = Color.rgb((int)(Color.red(color)/2f), (int)(Color.green(color)/2f), (int)(Color.blue(color)/2f));

            this.hairColor = color;

            this.hairType = index;
            loadHair(hairName, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadHair(String hairName, boolean hint) {
        try {
            final Bitmap src = ResourceUtils.loadBitmap("face_hairs/"+hairName+".png", 1);
            int w0 = src.getWidth();
            int h0 = src.getHeight();

            // Init src points
            boolean smallface = h0 < 650;
            // Bounds and bitmap are recomputed only when no hair exists or the template's size
            // class changed; otherwise the existing bitmap is cleared and redrawn.
            if (hairBitmap == null || (smallface != smallFace)) {
                // Template-pixel reference pairs: indices 0-1 and 4-5 set the horizontal scale,
                // 6-7 anchor the top for taller templates and 2-3 for shorter ones.
                float[] srcPoints = new float[]{200, 250, 292, 254, 387, 254, 289, 344};
                if (smallface) srcPoints = new float[]{167, 355, 295, 361, 429, 360, 292, 486};

                Matrix inverse = new Matrix();
                editorView.getPhotoMatrix().invert(inverse);
                // Moves the handle points into photo coordinates for the fit; they are mapped back
                // after the bitmap is allocated.
                inverse.mapPoints(handlePoints);

                // scale factor
                float xscale = AppUtils.distance(srcPoints[0], srcPoints[1], srcPoints[4], srcPoints[5]);
                // Scale is the photo distance between face points 0 and 2 over the template
                // distance. Example: template points (167,355) and (429,360) are about 262 apart,
                // so a 524 photo distance gives 2 and the left edge lands 334 pixels left of point
                // 0.
                xscale = AppUtils.distance(handlePoints[0], handlePoints[1], handlePoints[4], handlePoints[5]) / xscale;

                if (!smallface) {
                    hairBounds.set(handlePoints[0] - srcPoints[0]*xscale,
                                   handlePoints[7] - srcPoints[7]*xscale,
                                   handlePoints[4] + (w0-srcPoints[4])*xscale,
                                   handlePoints[7] + (h0-srcPoints[7])*xscale);
                } else {
                    hairBounds.set(handlePoints[0] - srcPoints[0]*xscale,
                                   handlePoints[3] - srcPoints[3]*xscale,
                                   handlePoints[4] + (w0-srcPoints[4])*xscale,
                                   handlePoints[3] + (h0-srcPoints[3])*xscale);
                }

                if (hairBitmap != null) {
                    hairBitmap.recycle();
                }

                // Allocated at photo-pixel size so slim offsets and drawHair line up with photo
                // coordinates.
                hairBitmap = Bitmap.createBitmap((int)hairBounds.width(), (int)hairBounds.height(), Bitmap.Config.ARGB_8888);
                this.smallFace = smallface;

                // Returns bounds and handle points to view coordinates.
                editorView.getPhotoMatrix().mapRect(hairBounds);
                editorView.getPhotoMatrix().mapPoints(handlePoints);
            }

            Canvas canvas = new Canvas(hairBitmap);
            // Required because a reused bitmap still holds the previous template.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            Rect templateRect = new Rect(0,0,w0,h0);
            srcRect.set(0,0, hairBitmap.getWidth(), hairBitmap.getHeight());
            float originX = srcRect.width()/2;
            // Rotation pivot is the bitmap center, raised by a sixth of its height for the taller
            // templates.
            float originY = srcRect.height()/2 - ((!smallface) ? (srcRect.height()/6) : 0);

            canvas.save();
            canvas.rotate(rotation, originX, originY);
            canvas.drawBitmap(src, templateRect,  srcRect, bitmapPaint);
            canvas.restore();
            src.recycle();

            // Reapplies the stored color and brightness as a color filter on hairPaint.
            if (hairColor != 0) {
                setHairColor(hairColor);
            }

            // The slim hint is shown at most once until resetState clears hintShown.
            if (hint && !hintShown) {
                // show hints
                {
                    float x = hairBounds.left;
                    float y = hairBounds.top + hairBounds.height() / 3.0f;
                    editorView.showHint(x, y, DrawableRes.makeupeditor_hints_slim);
                    hintShown = true;
                }
            }

        } catch (Exception e) {
            // Any failure, such as a missing template, only shows a toast and leaves earlier state
            // in place.
            Toast.makeText(editorView.context, "Error occurred!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
    
    public void clearHair() {
        try {
            this.hairType = 0;
            this.colorIndex = -1;
            this.hairColor = Color.TRANSPARENT;
            this.brightness = 0;

            if (hairBitmap != null) {
                hairBitmap.recycle();
            }

            hairBitmap = null;

            // Removes brightness and color so later hair draws untinted.
            hairPaint.setColorFilter(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyColorFilter() {
        try {
            float mBrightness = brightness;
            mBrightness = mBrightness/100f;

            // Dividing the masked value by 0xffff yields the red byte, e.g. 0xff0000 / 0xffff =
            // 255 after truncation.
            int r = (hairColor & 0x00ff0000) / (0xffff);
            int g = (hairColor & 0x0000ff00) >> 8;
            int b = hairColor & 0x000000ff;

            // Transparent color means no color offsets, so only the brightness gain applies.
            if (hairColor == Color.TRANSPARENT) {
                r = g = b = 0;
            } else {
                int min = Math.min(r, g);
                min = Math.min(min, b);
            }

            float contrast = 100f;
            float the_brightness = mBrightness;
            // With contrast fixed at 100 the gain is 1 + brightness/100; brightness 50 gives 1.5.
            float the_contrast  =  the_brightness * contrast/100f + 1f;

            // Scales R, G and B by the gain and adds half of each hair color channel, leaving
            // alpha untouched; halved cyan (0,127,127) adds (0,63,63).
            float[] colorMatrix = new float[] { the_contrast, 0, 0, 0,  r/2,
                    0, the_contrast, 0, 0,  g/2,
                    0, 0, the_contrast, 0,   b/2,
                    0, 0, 0, 1, 0 };

            hairPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            editorView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Point getAnchorPoint(int mode) {
        Point p = new Point();
        // Also switches the active mode, so later slider and bar events act on this bar; other
        // modes return (0,0).
        this.mode = mode;

        if (mode == 1) {
            p.x = brightness;
            p.y = hairType;
        } else if (mode == 2) {
            p.x = secondaryIndex;
            p.y = colorIndex;
        }

        return p;
    }

    public void onEditEvent(final MakeupEditorActivity.BarItem item) {
        if (mode == 1) {
            // Item 0 removes the hair and resets the same fields as clearHair.
            if (item.index == 0) {
                if (hairBitmap != null) {
                    hairBitmap.recycle();
                }
                hairBitmap = null;
                hairType = 0;
                colorIndex = -1;
                hairColor = Color.TRANSPARENT;
                brightness = 0;
                hairPaint.setColorFilter(null);
            } else {
                hairType = item.index;
                loadHair(item.label, true);
            }
        } else if (mode == 2) {
            if (item.index == 0) {
                // Transparent color leaves a filter with only the brightness gain.
                colorIndex = 0;
                setHairColor(Color.TRANSPARENT);
            } else {
                colorIndex = item.index;
                // item.index indexes LoupeRenderer.hairColors directly.
                setHairColor(LoupeRenderer.hairColors[item.index]);
            }
        }

        editorView.invalidate();
    }

    public void release(boolean keep) {
        try {
            adjustMode = false;

            this.mode = -1;

            // With keep, the hair and its filter stay for the final image; only adjust mode and
            // mode are reset.
            if (!keep) {
                if (hairBitmap != null) {
                    hairBitmap.recycle();
                }
                hairBitmap = null;
                hairType = 0;
                hairColor = Color.TRANSPARENT;
                brightness = 0;
                hairPaint.setColorFilter(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean applySlimFilter(Bitmap bmp, int[] params) {
        try {
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            // A full ARGB copy of the bitmap; running out of memory is caught and returns false.
            int[] pixels = new int[w * h];
            bmp.getPixels(pixels, 0, w, 0, 0, w, h);
            NativeFunc.imageSlimFilter(pixels, w, h, params);
            // Writes the array back after the native call, so any changes it makes to pixels reach
            // the bitmap.
            bmp.setPixels(pixels, 0, w, 0, 0, w, h);
            return true;
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }
}
