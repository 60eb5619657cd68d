/*
 * Shows a photo that the user can pinch-zoom, and hosts a set of editor objects that draw makeup,
 * hair, cosplay and filter overlays on top of it. The integer etMode picks which editor receives
 * touches, slider values, bar items, preview toggles and commit or cancel calls. Every change to
 * the display matrix must go through updateMatrices so each editor re-projects its overlay onto
 * the photo. Preset items are loaded from JSON assets on a background task that resets the
 * editors, rewrites photoBitmap and then configures each editor in turn. drawToBitmap bakes the
 * overlays into the photo, and onDraw paints them live over it.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yubitu.android.YouFace.NativeFunc;

import app.makeup.editor.EffectSettings;
import app.makeup.editor.EyebrowEditor;
import app.makeup.editor.FaceEditTool;
import app.makeup.editor.TeethEditor;
import app.makeup.editor.FilterEditor;
import app.makeup.editor.FilterFactory;
import app.makeup.editor.FilterTool;
import app.makeup.editor.HairOverlay;
import app.makeup.editor.Layout;
import app.makeup.editor.LoupeRenderer;
import app.makeup.editor.MakeupItemController;
import app.makeup.editor.MakeupTouchController;
import app.makeup.editor.MakeupTouchController2;
import app.makeup.editor.Style;
import app.makeup.editor.ZoomablePhotoView;
import app.makeup.editor.effect.EffectOverlay;
import app.makeup.editor.util.AppLog;
import app.makeup.editor.util.AppUtils;
import app.makeup.editor.util.ResourceUtils;

import org.json.JSONObject;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorActivity;

public class MakeupEditorSnappyView extends ZoomablePhotoView
{
    /**
     * Selects the active editor: 0 none, 1 brow, 2 eye, 3 face, 4 hair, 5 contour, 10 cosplay, 11
     * tool, 15 blush, 16 curve, 17 special, as tested by the is*Mode methods below.
     */
    public int etMode = 0;
    /**
     * Holds the most recently constructed view, which is the same object passed to every editor in
     * the constructor.
     */
    public static MakeupEditorSnappyView instance;
    public Context context = null;
    public Paint paint;
    public FilterTool curveEditor;
    public HairOverlay hairEditor;
    /**
     * Tone settings read by getToneColor; at these defaults each stage of the matrix is the
     * identity, so the photo shows unchanged.
     */
    public float contrast = 0f, brightness = 0f, saturation = 1.0f, hue = 0f;
    public ImageView hintView = null;
    public MakeupTouchController2 contourEditor;
    /**
     * While true, onDraw stops after the base photo, so no overlay or effect is painted while a
     * preset is being loaded.
     */
    public boolean skipDraw = false;
    public Animation twinkleAnim = null;
    public FilterEditor toolEditor;
    public FaceEditTool blushEditor;
    public TeethEditor faceEditor;
    public EyebrowEditor browEditor;
    public MakeupItemController eyeEditor;
    public MakeupTouchController cosplayEditor;
    /**
     * Builds the shared paint with anti-aliasing, dither and bitmap filtering, used when
     * stretching the frame cover. It then creates one editor per mode, each handed this view. The
     * twinkle animation is loaded once and reused by every showHint call.
     */
    public MakeupEditorSnappyView(Context context) {
        super(context);
        paint = new Paint();
        this.context = context;
        instance = this;
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        twinkleAnim = AnimationUtils.loadAnimation(this.context, R.anim.makeupeditor_twinkle);
        faceEditor = new TeethEditor(instance);
        eyeEditor = new MakeupItemController(instance);
        browEditor = new EyebrowEditor(instance);
        blushEditor = new FaceEditTool(instance);
        hairEditor = new HairOverlay(instance);
        contourEditor = new MakeupTouchController2(instance);
        cosplayEditor = new MakeupTouchController(instance);
        toolEditor = new FilterEditor(instance);
        curveEditor = new FilterTool(instance);
    }

    /**
     * Set by startEffect; onDraw keeps drawing it and invalidating until it reports finished.
     */
    public EffectOverlay effect = null;

    /**
     * Creates a fresh overlay on each call, replacing any previous one. Frames from setAnimBitmaps
     * are handed over only if they were set before this call. The overlay starts inside the
     * photo's current on-screen rectangle, so a later zoom does not move the effect. Any failure
     * is printed and leaves effect as it was set.
     */
    public void startEffect(int effectIndex) {
        try {
            this.effect = new EffectOverlay(this.context);
            if (this.animBitmaps != null) {
                this.effect.setBitmaps(this.animBitmaps);
            }
            RectF displayRect = this.getPhotoRect();
            this.effect.start(effectIndex, displayRect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Propagates the combined photo matrix to every editor so that landmark-based overlays stay
     * aligned after a pan or zoom. The blush editor is updated only while blush mode is active.
     * The listener is then notified and the view redrawn. Call this after any change to
     * suppMatrix; otherwise overlays keep their old screen positions while the photo moves.
     */
    public void updateMatrices() {
        Matrix displayMatrix = this.getPhotoMatrix();
        faceEditor.transform(displayMatrix);
        browEditor.onMatrixChanged(displayMatrix);
        eyeEditor.transformLayers(displayMatrix);
        hairEditor.updateMatrix(displayMatrix);
        contourEditor.applyMatrix(displayMatrix);
        cosplayEditor.applyMatrix(displayMatrix);
        if (this.isBlushMode()) {
            blushEditor.onMatrixChanged(displayMatrix);
        }
        if (listener != null) {
            listener.onPhotoTransformed();
        }
        invalidate();
    }

    /**
     * Clears the animation before hiding, so a running twinkle cannot keep the hint drawn after it
     * is set to GONE. A hint view that was never set throws, and the catch only prints it.
     */
    public void hideHint() {
        try {
            hintView.setAnimation(null);
            hintView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isNoneMode() {
        return this.etMode == 0;
    }

    public boolean isFaceMode() {
        return this.etMode == 3;
    }

    public boolean isBrowMode() {
        return this.etMode == 1;
    }

    public boolean isEyeMode() {
        return this.etMode == 2;
    }

    public boolean isBlushMode() {
        return this.etMode == 15;
    }

    public boolean isHairMode() {
        return this.etMode == 4;
    }

    public boolean isContourMode() {
        return this.etMode == 5;
    }

    public boolean isCosplayMode() {
        return this.etMode == 10;
    }

    public boolean isToolMode() {
        return this.etMode == 11;
    }

    public boolean isCurveMode() {
        return this.etMode == 16;
    }

    public boolean isSpecialMode() {
        return this.etMode == 17;
    }

    /**
     * Rebuilds the whole filter from the four current tone fields on each call, so setters replace
     * earlier values rather than stacking on top of them.
     */
    public void updateColorFilter() {
        this.clearColorFilter();
        ColorMatrix colorMatrix = this.getToneColor();
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        this.setColorFilter(filter);
    }

    /**
     * Limits p_value to the symmetric range from -p_max to p_max; with p_max 180, an input of 200
     * gives 180 and -200 gives -180.
     */
    public final float clamp(float p_value, float p_max) {
        if (p_value > p_max)
            p_value = p_max;
        else if (p_value < -p_max)
            p_value = -p_max;
        return p_value;
    }

    /**
     * Takes a hue shift in degrees, clamps it to plus or minus 180 and converts it to radians; 90
     * becomes about 1.571. The shift rotates colors around the gray axis, using the weights lumR,
     * lumG and lumB so that luminance stays roughly constant. A shift of exactly 0 skips the
     * concat and returns the identity matrix.
     */
    public ColorMatrix hueMatrix(float value) {
        ColorMatrix matrix = new ColorMatrix();
        value = clamp(value, 180f) / 180.0f * (float)Math.PI;
        if (value != 0)
        {
            float cosVal = (float)Math.cos(value);
            float sinVal = (float)Math.sin(value);
            float lumR = 0.213f;
            float lumG = 0.715f;
            float lumB = 0.072f;
            matrix.postConcat(new ColorMatrix(new float[]{
                lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0,
                0f, 0f, 0f, 1f, 0f,
                0f, 0f, 0f, 0f, 1f}));
        }

        return matrix;
    }

    /**
     * Chains four stages in order: contrast, brightness, saturation and hue. Each postConcat
     * applies its matrix after the ones already in cm. Contrast is a percent: contrast 50 gives
     * factor 1.5 and translate (-0.75 + 0.5) * 255 = -63.75. Mid-gray 127.5 therefore stays at
     * 127.5 while darker and lighter values spread apart.
     */
    public ColorMatrix getToneColor() {
        ColorMatrix cm = new ColorMatrix();
        float contrastVal = 1.0f + contrast / 100.0f;
        float translate = (-0.5f * contrastVal + 0.5f) * 255;
        cm.set(new float[]{
                contrastVal, 0, 0, 0, translate,
                0, contrastVal, 0, 0, translate,
                0, 0, contrastVal, 0, translate,
                0, 0, 0, 1, 0
        });
        // Brightness is added straight to each channel in 0 to 255 units, so brightness 20 lifts
        // every color component by 20.
        ColorMatrix filterCM = new ColorMatrix();
        filterCM.set(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0
        });
        cm.postConcat(filterCM);

        filterCM = new ColorMatrix();
        filterCM.setSaturation(saturation);
        cm.postConcat(filterCM);

        ColorMatrix hueCM = hueMatrix(hue);
        cm.postConcat(hueCM);
        return cm;
    }

    /**
     * Clears the state of the face, brow, eye, hair, contour and cosplay editors; the blush, tool
     * and curve editors are not touched here. The frame cover is recycled and nulled, so both
     * drawing paths stop painting it.
     */
    public void releaseEditors() {
        try {
            faceEditor.reset();
            browEditor.reset();
            eyeEditor.clearAllItems();
            hairEditor.clearHair();
            contourEditor.resetShapes();
            cosplayEditor.resetLayers();
            if (frameCover != null) frameCover.recycle();
            frameCover = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread before each preset load. It clears itemState and the editors, then
     * calls LoupeRenderer with photoBitmap first for slot 0 and then for layer 1. Any exception is
     * printed and stops the remaining steps.
     */
    public void resetEditor() {
        try {
            this.itemState.reset();
            releaseEditors();
            LoupeRenderer.loadNativePixels(photoBitmap, 0);
            LoupeRenderer.pushPixelsToNativeLayer(photoBitmap, 1);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the values read from the last loaded preset JSON; it is cleared by resetEditor.
     */
    public EffectSettings itemState = new EffectSettings();
    /**
     * Applies a preset asset in three phases. On the UI thread the task resets everything, shows a
     * modal loader and suppresses overlay drawing. In the background it parses the JSON, filters
     * photoBitmap and configures the face and eye editors. Back on the UI thread it restores
     * drawing and tells the listener. The slot and the asset path are captured because the task
     * reads them later.
     */
    public void loadYoulookItem(final int slot, final String assetPath) {
        AppLog.log("MakeupEditorSnappyView", "# doLoadYoulookItem... " + assetPath);
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                resetEditor();
                NativeFunc.onStartEditor(20);
                showLoading("Loading");
                setSkipDraw(true);
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    // Keys are read with optString and optInt, which yield an empty string or 0
                    // when a key is absent. Only the literal value "none" skips a section, so a
                    // missing texture key still enters its branch with an empty name appended to
                    // the folder path.
                    JSONObject json = new JSONObject(new String(ResourceUtils.loadBytes(assetPath)));
                    itemState.slotId = slot;
                    itemState.slotPath = json.optString("name");
                    itemState.slotLabel = json.optString("type");
                    // The beauty level is stored in lipIndex. A missing key reads as 0, which
                    // still passes the check below, and each level adds 20 to the percent filter:
                    // level 3 gives createPercentFilter(60).
                    itemState.lipIndex = json.optInt("beauty_level");  // beauty level
                    if (itemState.lipIndex >= 0) {
                        FilterFactory.applyFilter(FilterFactory.createPercentFilter(itemState.lipIndex * 20), photoBitmap);
                    }
                    itemState.lipTexturePath = json.optString("filter_name");
                    itemState.lipOpacity = json.optInt("filter_val");
                    if (!itemState.lipTexturePath.equals("none")) {
                        // The filter_val value is a percent turned into a 0 to 1 strength: 75
                        // gives 0.75, used for the LUT image beauty_texel/<filter_name>.png.
                        float strength = itemState.lipOpacity / 100f;
                        FilterFactory.applyFilter(FilterFactory.createLutFilter(
                                String.format("beauty_texel/%s.png", itemState.lipTexturePath), strength), photoBitmap);
                    }
                    // Runs after both pixel filters have rewritten photoBitmap and before any
                    // editor is configured, passing layer index 3.
                    LoupeRenderer.pushPixelsToNativeLayer(photoBitmap, 3);
                    itemState.eyeIndex = json.optInt("lipcolor_id"); // lip color
                    itemState.eyeOpacity = json.optInt("lipcolor_val");
                    if (itemState.eyeIndex >= 0) {
                        faceEditor.selectColor(itemState.eyeIndex, itemState.eyeOpacity);
                    }
                    itemState.eyeColorIndex = json.optInt("teeth_whiten"); // teeth whiten
                    // Whitening is applied only for values above 0, unlike the lip color check
                    // above, which also accepts 0.
                    if (itemState.eyeColorIndex > 0) {
                        faceEditor.applyWhitening(itemState.eyeColorIndex);
                    }
                    itemState.eyeColorPath = json.optString("blusher_tex"); // blush
                    itemState.blushIndex = json.optInt("blusher_tid");
                    itemState.blushOpacity = json.optInt("blusher_val");
                    if (!itemState.eyeColorPath.equals("none")) {
                        String blushPath = "face_blusher/"+itemState.eyeColorPath;
                        faceEditor.setStyle(itemState.blushIndex, blushPath, itemState.blushOpacity);
                    }
                    itemState.eyebrowPath = json.optString("eyebrow_tex"); // brow
                    itemState.eyebrowIndex = json.optInt("eyebrow_tid");
                    itemState.contourIndex = json.optInt("eyebrow_cid");
                    itemState.eyebrowOpacity = json.optInt("eyebrow_val");
                    itemState.contourOpacity = json.optInt("eyebrow_clean");
                    if (!itemState.eyebrowPath.equals("none")) {
                        String eyebrowPath = "eyes_eyebrow/"+itemState.eyebrowPath;
                        browEditor.applyPreset(eyebrowPath, itemState.eyebrowIndex, itemState.contourIndex, itemState.eyebrowOpacity, itemState.contourOpacity);
                    }
                    itemState.cheekPath = json.optString("eyeline_tex"); // eyeline
                    itemState.cheekIndex = json.optInt("eyeline_tid");
                    itemState.cheekOpacity = json.optInt("eyeline_val");
                    if (!itemState.cheekPath.equals("none")) {
                        String eyelinePath = "eyes_eyeline/"+itemState.cheekPath;
                        // The eye editor takes a numbered slot per item kind: 1 eyeline, 2
                        // eyelash, 3 eyelid, 4 eyeshadow and 5 eyeball, each paired with a
                        // template index, a path under its own asset folder and a strength.
                        eyeEditor.setItem(1, itemState.cheekIndex, eyelinePath, itemState.cheekOpacity);
                    }
                    itemState.highlightPath = json.optString("eyedlid_tex"); // eyedlid
                    itemState.highlightIndex  = json.optInt("eyedlid_tid");
                    itemState.highlightOpacity = json.optInt("eyedlid_val");
                    if (!itemState.highlightPath.equals("none")) {
                        String eyelidPath = "eyes_eyedlid/"+itemState.highlightPath;
                        eyeEditor.setItem(3, itemState.highlightIndex, eyelidPath, itemState.highlightOpacity);
                    }
                    itemState.blendPath = json.optString("eyelash_tex"); // eyelash
                    itemState.foundationIndex = json.optInt("eyelash_tid");
                    itemState.foundationOpacity = json.optInt("eyelash_val");
                    if (!itemState.blendPath.equals("none")) {
                        String eyelashPath = "eyes_eyelash/"+itemState.blendPath;
                        eyeEditor.setItem(2, itemState.foundationIndex, eyelashPath, itemState.foundationOpacity);
                    }
                    itemState.contourPath = json.optString("eyeshadow_tex"); // eyeshadow
                    itemState.blendIndex = json.optInt("eyeshadow_tid");
                    itemState.blendOpacity = json.optInt("eyeshadow_val");
                    if (!itemState.contourPath.equals("none")) {
                        String shadowPath = "eyes_shadow/"+itemState.contourPath;
                        eyeEditor.setItem(4, itemState.blendIndex, shadowPath, itemState.blendOpacity);
                    }
                    itemState.shadowPath = json.optString("eyeball_tex"); // eyeball
                    itemState.shadowIndex = json.optInt("eyeball_tid");
                    itemState.shadowOpacity = json.optInt("eyeball_val");
                    if (!itemState.shadowPath.equals("none")) {
                        String eyeballPath = "eyes_eyeball/"+itemState.shadowPath;
                        eyeEditor.setItem(5, itemState.shadowIndex, eyeballPath, itemState.shadowOpacity);
                    }
                } catch (Exception ex) {
                    // A parse or load failure is only printed, and the method still returns true.
                    // onPostExecute therefore finishes as on success, and any sections applied
                    // before the failure stay in place.
                    ex.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoading();
                // Runs on the UI thread after the background work. It hides the loader, signals
                // NativeFunc, calls LoupeRenderer with photoBitmap for layer 1 and turns drawing
                // back on. setSkipDraw also invalidates, so the loaded overlays appear on the next
                // frame.
                NativeFunc.onEndEditor(1);
                LoupeRenderer.loadNativePixels(photoBitmap, 1);
                setSkipDraw(false);
                if (listener != null) {
                    listener.onPhotoReset();
                }
            }
        }.execute();
    }

    /**
     * Follows the same three-phase pattern as loadYoulookItem, but uses curve filters and the
     * cosplay and hair editors. Unlike that method, a failure returns false, which makes
     * onPostExecute reset the editor before finishing.
     */
    public void loadCosplayItem(final int item, final String assetPath) {
        AppLog.log("MakeupEditorSnappyView", "# doLoadCosplayItem... " + assetPath);
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                resetEditor();
                NativeFunc.onStartEditor(20);
                showLoading("Loading");
                setSkipDraw(true);
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    JSONObject json = new JSONObject(new String(ResourceUtils.loadBytes(assetPath)));
                    itemState.slotId = item;
                    itemState.slotPath = json.optString("name");
                    itemState.slotLabel = json.optString("type");
                    itemState.lipTexturePath = json.optString("filter_name");
                    itemState.lipOpacity = json.optInt("filter_val");
                    if (!itemState.lipTexturePath.equals("none")) {
                        // The filter_val percent is scaled to 0 to 255 and truncated: 50 gives
                        // (int)(0.5 * 255) = 127. The call passes no bitmap, only the curve asset
                        // path and this value.
                        int value = (int)(itemState.lipOpacity / 100.0 * 255);
                        FilterTool.applyCurves("beauty_curves/" + itemState.lipTexturePath, value);
                    }
                    LoupeRenderer.loadNativePixels(photoBitmap, 3);
                    itemState.linerPath = json.optString("cos_eyes_tex"); // liner
                    itemState.linerIndex = json.optInt("cos_eyes_tid");
                    itemState.linerOpacity = json.optInt("cos_eyes_val");
                    if (!itemState.linerPath.equals("none")) {
                        String eyesPath = "cosplay_eyes/"+itemState.linerPath;
                        // The cosplay editor takes numbered layers: 1 eyes, 2 lips, 3 draw and 4
                        // hallo, each with a template index, a folder path and a strength.
                        cosplayEditor.loadLayer(1, itemState.linerIndex, eyesPath, itemState.linerOpacity);
                    }
                    itemState.glossPath = json.optString("cos_lips_tex"); // gloss
                    itemState.glossIndex = json.optInt("cos_lips_tid");
                    itemState.glossOpacity = json.optInt("cos_lips_val");
                    if (!itemState.glossPath.equals("none")) {
                        String lipsPath = "cosplay_lips/"+itemState.glossPath;
                        cosplayEditor.loadLayer(2, itemState.glossIndex, lipsPath, itemState.glossOpacity);
                    }
                    itemState.sparklePath = json.optString("cos_draw_tex"); // sparkle
                    itemState.sparkleIndex = json.optInt("cos_draw_tid");
                    itemState.sparkleOpacity = json.optInt("cos_draw_val");
                    if (!itemState.sparklePath.equals("none")) {
                        String drawPath = "cosplay_draw/"+itemState.sparklePath;
                        cosplayEditor.loadLayer(3, itemState.sparkleIndex, drawPath, itemState.sparkleOpacity);
                    }
                    itemState.tintPath = json.optString("cos_hallo_tex"); // tint
                    itemState.tintIndex = json.optInt("cos_hallo_tid");
                    itemState.tintOpacity = json.optInt("cos_hallo_val");
                    if (!itemState.tintPath.equals("none")) {
                        String halloPath = "cosplay_hallo/"+itemState.tintPath;
                        cosplayEditor.loadLayer(4, itemState.tintIndex, halloPath, itemState.tintOpacity);
                    }
                    itemState.maskPath = json.optString("hair_tex"); // hair
                    itemState.maskIndex = json.optInt("hair_tid");
                    // The value of hair_color is stored as maskOpacity and passed as the third
                    // argument to applyHair, together with the bare hair_tex name and no folder
                    // prefix.
                    itemState.maskOpacity = json.optInt("hair_color");
                    if (!itemState.maskPath.equals("none")) {
                        hairEditor.applyHair(itemState.maskIndex, itemState.maskPath, itemState.maskOpacity);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoading();
                // On failure the photo and editors are reset again, discarding any layers applied
                // before the exception. LoupeRenderer is then called for layer 1 on both paths.
                if (!result) resetEditor();
                LoupeRenderer.pushPixelsToNativeLayer(photoBitmap, 1);
                setSkipDraw(false);
                if (listener != null) {
                    listener.onPhotoReset();
                }
            }
        }.execute();
    }

    /**
     * Hands the same landmark array to all seven face-based editors, so each computes its regions
     * from identical points; the array is passed by reference, not copied.
     */
    public void setFaceLandmarks(float lm1[]) {
        blushEditor.computeMesh(lm1);
        browEditor.buildRegions(lm1);
        faceEditor.initPoints(lm1);
        eyeEditor.updateLandmarks(lm1);
        hairEditor.setLandmarks(lm1);
        contourEditor.setFaceLandmarks(lm1);
        cosplayEditor.setLandmarks(lm1);
    }

    /**
     * Paints the overlays directly into photoBitmap in bitmap coordinates, using each editor's
     * bake method rather than its screen draw. The frame cover is stretched over the full bitmap.
     * Since photoBitmap itself is the target, each call adds another layer of the same overlays.
     * The blush editor does not draw here.
     */
    public void drawToBitmap() {
        try {
            Canvas layer = new Canvas(photoBitmap);
            faceEditor.drawPreview(layer);
            browEditor.drawEdges(layer);
            eyeEditor.drawLayersInverse(layer);
            cosplayEditor.drawTransformed(layer);
            hairEditor.drawHair(layer);
            contourEditor.drawOverlay(layer);
            if (frameCover != null) {
                RectF dstRect = new RectF(0.0f, 0.0f, photoBitmap.getWidth(), photoBitmap.getHeight());
                layer.drawBitmap(frameCover, frameBounds, dstRect, paint);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps the bitmap bounds through the display matrix and truncates each edge toward zero; a
     * left edge at 10.7 becomes 10, and one at -3.5 becomes -3.
     */
    public Rect getBoundsRect() {
        Matrix displayMatrix = this.getPhotoMatrix();
        RectF dispRect = new RectF(new Rect(0, 0, photoBitmap.getWidth(), photoBitmap.getHeight()));
        displayMatrix.mapRect(dispRect);
        return new Rect((int) dispRect.left, (int) dispRect.top,
                (int) dispRect.right, (int) dispRect.bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (skipDraw) return;
            if (effect != null && !effect.isFinished()) {
                effect.draw(canvas);
                // Invalidating from inside onDraw requests the next frame, which keeps the effect
                // animating until isFinished returns true.
                invalidate();
            }
            faceEditor.draw(canvas);
            browEditor.draw(canvas);
            eyeEditor.drawLayers(canvas);
            cosplayEditor.drawLayers(canvas);
            hairEditor.drawOverlay(canvas);
            contourEditor.draw(canvas);
            if (this.isBlushMode()) {
                blushEditor.onDraw(canvas);
            }
            if (frameCover != null) {
                // The frame is mapped to the photo's current on-screen rectangle, so it follows
                // pan and zoom.
                RectF dstRect = getPhotoRect();
                canvas.drawBitmap(frameCover, frameBounds, dstRect, paint);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public Bitmap[] animBitmaps = null;

    public void setAnimBitmaps(Bitmap[] bitmaps) {
        this.animBitmaps = bitmaps;
    }

    /**
     * Invalidates at once so that overlays vanish or reappear on the next frame.
     */
    public void setSkipDraw(boolean flag) {
        skipDraw = flag;
        invalidate();
    }

    /**
     * Returns the straight-line distance between pointers 0 and 1: pointers at (0,0) and (3,4)
     * give 5. The event must contain at least two pointers.
     */
    public final float spacing(MotionEvent event) {
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the average of the first two pointer positions into point; (0,0) and (100,50) give
     * (50,25).
     */
    public final void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
    /**
     * Returns the angle of the vector from pointer 1 to pointer 0 in degrees, in the range -180 to
     * 180; a dx of 0 and a dy of 10 give 90.
     */
    public final float angleOf(MotionEvent event) {
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        double radians = Math.atan2(dy, dx);
        return (float)Math.toDegrees(radians);
    }

    /**
     * Gesture state: startMatrix is the user matrix captured at touch start. touchMode is 0 when
     * idle, 1 after one finger goes down and 2 during a pinch. downPoint is the first finger's
     * position and midPoint the pinch center. startSpan is the finger distance when the pinch
     * began.
     */
    public Matrix startMatrix = new Matrix();
    public int touchMode = 0;
    public PointF downPoint = new PointF();
    public PointF midPoint = new PointF();
    public float startSpan = 1f;
    /**
     * The event first goes to the editor of the active mode and then, in every mode, through the
     * view's own pan and zoom handling below. Editor touches and photo zoom therefore act on the
     * same stream.
     */
    public void handleTouch(MotionEvent event) {
        if (this.isFaceMode()) {
            faceEditor.onTouchEvent(event);
        } else if (this.isBrowMode()) {
            browEditor.onTouchEvent(event);
        } else if (this.isEyeMode()) {
            eyeEditor.onTouchEvent(event);
        } else if (this.isBlushMode()) {
            blushEditor.onTouch(event);
        } else if (this.isHairMode()) {
            hairEditor.onTouchEvent(event);
        } else if (this.isContourMode()) {
            contourEditor.onTouchEvent(event);
        } else if (this.isCosplayMode()) {
            cosplayEditor.onTouchEvent(event);
        }
        try {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    float x = event.getX();
                    float y = event.getY();
                    startMatrix.set(suppMatrix);
                    downPoint.set(event.getX(), event.getY());
                    this.hideHint();
                    touchMode = 1;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // The 10-pixel minimum keeps a near-zero starting span from making span /
                    // startSpan explode. Fingers placed closer together leave touchMode at 1, so
                    // no pinch starts.
                    startSpan = spacing(event);
                    if (startSpan > 10f) {
                        startMatrix.set(suppMatrix);
                        midPoint(midPoint, event);
                        touchMode = 2;
                    }
                    float angle = angleOf(event);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // only a two-finger gesture pans and zooms the photo
                    if (touchMode == 2) {
                        float span = spacing(event);
                        if (span > 10f) {
                            // The matrix is rebuilt from startMatrix on each move rather than
                            // adjusted step by step, so rounding cannot build up. Spans of 200 and
                            // 100 give factor 2, scaled about the pinch center after panning by
                            // the first finger's offset from downPoint.
                            float factor = span / startSpan;
                            suppMatrix.set(startMatrix);
                            float dx = event.getX(0) - downPoint.x;
                            float dy = event.getY(0) - downPoint.y;
                            suppMatrix.postTranslate(dx, dy);
                            suppMatrix.postScale(factor, factor, midPoint.x, midPoint.y);
                            setImageMatrix(this.getPhotoMatrix());
                            updateMatrices();
                        }
                    }
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                    // When lifting leaves the photo at or below scale 1, it is pulled back inside
                    // the view and the editors are re-projected. Larger zooms are left where the
                    // user placed them.
                    if (getScale() <= 1.0f) {
                        constrainToBounds(true, true);
                        updateMatrices();
                    }
                    touchMode = 0;
                    break;
            }
            invalidate();
            // The parent is invalidated as well, so that sibling views can redraw.
            if (this.getParent() != null) {
                ((ViewGroup)this.getParent()).invalidate();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Bitmap overlayBitmap = null;

    /**
     * Publishes the new bitmap before recycling the old one, so the field never points at a
     * recycled bitmap, even briefly.
     */
    public void setOverlayBitmap(Bitmap bitmap) {
        try {
            Bitmap recBitmap = overlayBitmap;
            overlayBitmap = bitmap;
            if (recBitmap != null) recBitmap.recycle();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setSaturation(float value) {
        saturation = value;
        updateColorFilter();
    }

    public void setHueColor(float value) {
        hue = value;
        updateColorFilter();
    }

    /**
     * frameBounds covers the whole cover bitmap and serves as the source rectangle in both draw
     * paths.
     */
    public Bitmap frameCover = null;
    public Rect frameBounds = new Rect();

    /**
     * Recycles the previous cover before replacing it. Passing null removes the frame and leaves
     * frameBounds at its last size, which is unused while frameCover is null.
     */
    public void setFrameCover(Bitmap bitmap) {
        try {
            if (frameCover != null) {
                frameCover.recycle();
            }
            frameCover = bitmap;
            if (bitmap != null) {
                frameBounds.set(0, 0, bitmap.getWidth(), frameCover.getHeight());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setListener(ZoomablePhotoView.Listener photoListener) {
        try {
            this.listener = photoListener;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Dialog loadingDialog = null;

    /**
     * Only hides the dialog; it is kept so that showLoading can reuse it.
     */
    public void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The dialog is created on the first call and reused afterwards. It cannot be cancelled, so
     * the user cannot dismiss it while a preset task is running. The message argument is not
     * placed in the layout.
     */
    public void showLoading(final String message) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, Style.makeupeditor_dialog_style);
            loadingDialog.setContentView(Layout.makeupeditor_dialog_loading);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void setEtMode(int mode) {
        this.etMode = mode;
    }
    public int getEtMode() {
        return this.etMode;
    }
    /**
     * Maps the full bitmap rectangle through the combined photo matrix into view coordinates;
     * photoBitmap must already be set.
     */
    public RectF getPhotoRect() {
        int w = photoBitmap.getWidth();
        int h = photoBitmap.getHeight();
        Matrix displayMatrix = this.getPhotoMatrix();
        RectF dispRect = new RectF(new Rect(0, 0, w, h));
        displayMatrix.mapRect(dispRect);
        return dispRect;
    }

    public void setPhotoBitmap2(Bitmap bitmap) {
        displayBitmap(bitmap, true);
    }

    /**
     * Brightness is in channel units from 0 to 255, and contrast is a percent, where 0 means no
     * change.
     */
    public void setBrightness(float value) {
        this.brightness = value;
        updateColorFilter();
    }
    public void setContrast(float value) {
        this.contrast = value;
        updateColorFilter();
    }

    /**
     * Forwards the preview flag to the editor of the active mode; tool, curve and none modes have
     * no case here and only redraw.
     */
    public void setPreview(boolean preview) {
        if (this.isBlushMode()) {
            blushEditor.setActive(preview);
        } else if (this.isBrowMode()) {
            browEditor.setActive(preview);
        } else if (this.isEyeMode()) {
            eyeEditor.setActive(preview);
        } else if (this.isFaceMode()) {
            faceEditor.setEditing(preview);
        } else if (this.isHairMode()) {
            hairEditor.setAdjustMode(preview);
        } else if (this.isContourMode()) {
            contourEditor.setEnabled(preview);
        } else if (this.isCosplayMode()) {
            cosplayEditor.setOpacityFlag(preview);
        }
        invalidate();
    }

    /**
     * The mode is set first so that the is*Mode checks below see the new value, and then that
     * mode's editor runs its entry step.
     */
    public void activateMode(int p_etMode) {
        this.setEtMode(p_etMode);
        if (this.isFaceMode()) {
            faceEditor.enterColorMode();
        } else if (this.isBrowMode()) {
            browEditor.saveState();
        } else if (this.isEyeMode()) {
            eyeEditor.resetState();
        } else if (this.isBlushMode()) {
            blushEditor.start();
        } else if (this.isHairMode()) {
            hairEditor.resetState();
        } else if (this.isContourMode()) {
            contourEditor.clearState();
        } else if (this.isCosplayMode()) {
            cosplayEditor.clearSelection();
        } else if (this.isToolMode()) {
            toolEditor.clearSelection();
        } else if (this.isCurveMode()) {
            curveEditor.reset();
        }
        invalidate();
    }

    /**
     * Lets the active editor accept or discard its pending work, then returns to mode 0 and hides
     * the hint. If the editor throws, the catch skips both steps and the mode stays unchanged.
     */
    public void commitEdit(boolean accepted) { // accept edit operations
        try {
            if (this.isFaceMode()) {
                faceEditor.commit(accepted);
            } else if (this.isBrowMode()) {
                browEditor.restoreState(accepted);
            } else if (this.isEyeMode()) {
                eyeEditor.commitEdit(accepted);
            } else if (this.isBlushMode()) {
                blushEditor.finishEdit(accepted);
            } else if (this.isHairMode()) {
                hairEditor.release(accepted);
            } else if (this.isContourMode()) {
                contourEditor.endEdit(accepted);
            } else if (this.isCosplayMode()) {
                cosplayEditor.commitEdit(accepted);
            } else if (this.isToolMode()) {
                toolEditor.applyFilter(accepted);
            } else if (this.isCurveMode()) {
                curveEditor.finishFilter(accepted);
            }
            setEtMode(0);
            hideHint();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Closes a step inside the current mode without leaving it. etMode is unchanged, and
     * NativeFunc receives 1 for accepted and 0 otherwise.
     */
    public void endSubMode(boolean accepted) {
        this.hideHint();
        if (this.isFaceMode()) {
            faceEditor.onVisibilityChanged(accepted);
        } else if (this.isBrowMode()) {
            browEditor.onFocusChanged(accepted);
        } else if (this.isEyeMode()) {
            eyeEditor.restoreState(accepted);
        } else if (this.isBlushMode()) {
            blushEditor.finishStroke(accepted);
        } else if (this.isHairMode()) {
            hairEditor.setVisibleState(accepted);
        } else if (this.isContourMode()) {
            contourEditor.finishEdit(accepted);
        } else if (this.isCosplayMode()) {
            cosplayEditor.endSelection(accepted);
        } else if (this.isToolMode()) {
            toolEditor.commitFilter(accepted);
        } else if (this.isCurveMode()) {
            curveEditor.endFilter(accepted);
        }
        NativeFunc.onEndSubMode(accepted ? 1 : 0);
    }

    /**
     * Places the hint at (x, y) from the parent's top-left using margins; the parent must be a
     * RelativeLayout for these layout params to apply. setHintView must be called first, since a
     * null view throws inside the try and is only printed.
     */
    public void showHint(final float x, final float y, int resId) {
        try {
            hintView.setImageResource(resId);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.setMargins((int) x, (int) y, 0, 0);
            hintView.setLayoutParams(lp);
            hintView.setVisibility(View.VISIBLE);
            hintView.startAnimation(twinkleAnim);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setItemParam(int param, int value) {
        // Each slider value goes through AppUtils.clampInt with bounds 1 and 99 before it reaches
        // any editor.
        int posValue = AppUtils.clampInt(value, 1, 99);
        if (this.isBlushMode()) {
            blushEditor.applyValue(param, posValue);
        } else if (this.isBrowMode()) {
            browEditor.setSliderValue(param, posValue);
        } else if (this.isEyeMode()) {
            eyeEditor.setItemAlpha(param, posValue);
        } else if (this.isFaceMode()) {
            faceEditor.onSliderChanged(param, posValue);
        } else if (this.isHairMode()) {
            hairEditor.onOptionValue(param, posValue);
        } else if (this.isContourMode()) {
            contourEditor.setOpacity(param, posValue);
        } else if (this.isCosplayMode()) {
            cosplayEditor.setOpacity(param, posValue);
        } else if (this.isToolMode()) {
            toolEditor.setValue(param, posValue);
        } else if (this.isCurveMode()) {
            curveEditor.setIntensity(param, posValue);
        }
    }

    /**
     * The zoom is reported as a percent: the product of the x scales read from baseMatrix and
     * suppMatrix, times 100. A base of 0.5 and a user scale of 2 give 100.
     */
    public int getZoomVal() {
        float sx = getMatrixScaleX(baseMatrix);
        float sy = getMatrixScaleX(suppMatrix);
        float scale = sx * sy * 100;
        return Math.round(scale);
    }

    /**
     * Treats value as a target zoom percent and scales by the ratio of target to current. At a
     * current 100 percent, a value of 150 gives a factor of 1.5, applied about the view center.
     * The current percent is read before constrainToBounds runs.
     */
    public void setZoomVal(int value) {
        try {
            float sx = getMatrixScaleX(baseMatrix);
            float sy = getMatrixScaleX(suppMatrix);
            float scale = sx * sy * 100.0f;
            float trans = value / scale;
            // constrain suppMatrix before scaling
            constrainToBounds(true, true);
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            suppMatrix.postScale(trans, trans, cx, cy);
            setImageMatrix(this.getPhotoMatrix());
            updateMatrices();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks the active editor for a point tied to param. With no matching mode, a new Point at
     * (0,0) is returned.
     */
    public Point getLandmark(int param) {
        Point point = new Point();
        if (this.isBlushMode()) {
            point = blushEditor.selectMode(param);
        } else if (this.isBrowMode()) {
            point = browEditor.updateSliderPoint(param);
        } else if (this.isEyeMode()) {
            point = eyeEditor.selectItem(param);
        } else if (this.isFaceMode()) {
            point = faceEditor.changeMode(param);
        } else if (this.isHairMode()) {
            point = hairEditor.getAnchorPoint(param);
        } else if (this.isContourMode()) {
            point = contourEditor.getToolPoint(param);
        } else if (this.isCosplayMode()) {
            point = cosplayEditor.selectLayer(param);
        } else if (this.isToolMode()) {
            point = toolEditor.selectItem(param);
        } else if (this.isCurveMode()) {
            point = curveEditor.selectMode(param);
        }
        invalidate();
        return point;
    }

    /**
     * Shows a toast with the item's index and path, then hands the item to the active mode's
     * editor; in other modes the item is ignored.
     */
    public void applyItem(final MakeupEditorActivity.BarItem item) {
        AppLog.toast("Item: " + item.index + ". File: " + item.path);
        if (this.isBlushMode()) {
            blushEditor.onColorSelected(item);
        } else if (this.isBrowMode()) {
            browEditor.onOptionSelected(item);
        } else if (this.isEyeMode()) {
            eyeEditor.applyMakeupItem(item);
        } else if (this.isFaceMode()) {
            faceEditor.applyOption(item);
        } else if (this.isHairMode()) {
            hairEditor.onEditEvent(item);
        } else if (this.isContourMode()) {
            contourEditor.applyMakeupItem(item);
        } else if (this.isCosplayMode()) {
            cosplayEditor.applySelection(item);
        } else if (this.isToolMode()) {
            toolEditor.onOptionSelected(item);
        } else if (this.isCurveMode()) {
            curveEditor.onFilterSelected(item);
        }
    }

    /**
     * Hair adjustments are dropped unless hair mode is active.
     */
    public void adjustHair(int param, int value) {
        if (this.isHairMode()) {
            hairEditor.onSliderChanged(param, value);
        }
    }

    /**
     * Goes to the hair editor whatever the current mode.
     */
    public void setMoveIcon(Bitmap bitmap) {
        hairEditor.setHandleBitmap(bitmap);
    }

    /**
     * Must be called before showHint or hideHint, which use this view directly.
     */
    public void setHintView(ImageView view) {
        this.hintView = view;
    }
}
