/*
 * Applies photo-wide adjustments on the editor view. selectMode sets the mode and starting
 * intensity, slider changes and bar picks feed applyFilterAsync, and finishFilter keeps or
 * discards the result. Every adjustment runs in an AsyncTask: it shows a loading dialog built on
 * first use, edits through FilterFactory or NativeFunc off the UI thread, reloads photoBitmap
 * through LoupeRenderer and redraws. The static accessors let the anonymous task read the tool's
 * fields.
 */
package app.makeup.editor;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.PointF;

import com.yubitu.android.YouFace.NativeFunc;

import org.json.JSONObject;

import app.camera.GlFilter;
import app.makeup.editor.util.ResourceUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.MakeupEditorSnappyView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorActivity;

public class FilterTool {
    public MakeupEditorSnappyView view;
    /**
     * Only contrast, smoothing and whitening lead to any pixel work.
     */
    public int filterMode = MODE_INVALID;
    /**
     * Percent from the slider; applyFilterAsync scales it by 255 / 100 for native calls.
     */
    public int intensity = 200;
    /**
     * Created by the first showLoading and reused; until then dismissLoading does nothing.
     */
    public Dialog loadingDialog = null;

    public FilterTool(MakeupEditorSnappyView view_) {
        new PointF();
        view = view_;
        init();
    }

    /**
     * Reapplies the current mode with no bar item, so smoothing and whitening rerun only the
     * native filter at the new strength and skip the LUT or curves step.
     */
    public void setIntensity(int label, int value) {
        intensity = value;
        if (filterMode == MODE_CONTRAST ||
                filterMode == MODE_SKIN_SMOOTH ||
                filterMode == MODE_SKIN_WHITEN) {
            applyFilterAsync(null);
        }
        view.invalidate();
    }

    public void init() {
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds the dialog once with the editor's style and loading layout; it cannot be cancelled,
     * so it stays up until the task dismisses it.
     */
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(view.context, R.style.makeupeditor_dialog_style);
            loadingDialog.setContentView(R.layout.makeupeditor_dialog_loading);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public static final int MODE_INVALID = -1;
    public static final int MODE_CONTRAST = 1;
    public static final int MODE_SKIN_SMOOTH = 2;
    public static final int MODE_SKIN_WHITEN = 3;

    public void onFilterSelected(MakeupEditorActivity.BarItem item) {
        applyFilterAsync(item);
    }

    /**
     * Returns the starting slider value in x. Contrast sets 30 and applies at once, while any
     * other mode sets 50 and waits for a slider move or bar pick.
     */
    public Point selectMode(int mode) {
        Point pt = new Point();
        filterMode = mode;
        if (filterMode == MODE_CONTRAST) {
            intensity = 30;
            applyFilterAsync(null);
        } else {
            intensity = 50;
        }
        pt.x = intensity;
        return pt;
    }

    /**
     * value / 100 * 255 turns the percent into a native strength; 50 gives 127.5, passed on as
     * 127. Every branch ends by reloading photoBitmap with mode 2, and exceptions are printed
     * while the task still reports success.
     */
    public void applyFilterAsync(final MakeupEditorActivity.BarItem item) {
        (new android.os.AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading("Loading");
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    int value = getIntensity(FilterTool.this);
                    double fvalue = (double) value / 100 * 255;
                    if (getMode(FilterTool.this) == MODE_CONTRAST) {
                        // Contrast filters the committed photo in Java and makes it the baseline.
                        GlFilter filter = FilterFactory.createPercentFilter(value);
                        if (filter != null) {
                            LoupeRenderer.loadNativePixels(getView(FilterTool.this).photoBitmap, 1);
                            FilterFactory.applyFilter(filter, getView(FilterTool.this).photoBitmap);
                            LoupeRenderer.pushPixelsToNativeLayer(getView(FilterTool.this).photoBitmap, 3);
                        }
                    } else if (getMode(FilterTool.this) == MODE_SKIN_SMOOTH) {
                        if (item != null) {
                            // The LUT image is named by the item label; a label of soft would read
                            // beauty_texel/soft.png.
                            GlFilter filter = FilterFactory.createLutFilter(String.format("beauty_texel/%s.png", item.label), 1);
                            if (filter != null) {
                                LoupeRenderer.loadNativePixels(getView(FilterTool.this).photoBitmap, 1);
                                FilterFactory.applyFilter(filter, getView(FilterTool.this).photoBitmap);
                                LoupeRenderer.pushPixelsToNativeLayer(getView(FilterTool.this).photoBitmap, 3);
                            }
                        }
                        NativeFunc.procImageFilter(1, 0, (int) fvalue);
                    } else if (getMode(FilterTool.this) == MODE_SKIN_WHITEN) {
                        if (item != null) {
                            // Curves are applied at full 255 before the native filter runs at the
                            // slider strength.
                            applyCurves("beauty_curves/" + item.label, 255);
                        }
                        NativeFunc.procImageFilter(1, 0, (int) fvalue);
                    }
                    LoupeRenderer.loadNativePixels(getView(FilterTool.this).photoBitmap, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoading();
                getView(FilterTool.this).invalidate();
            }
        }).execute();
    }

    /**
     * Ends any active mode first, which restores from mode 1 when discarding; when applying, it
     * pushes the current photoBitmap with mode 2.
     */
    public void finishFilter(boolean apply) {
        try {
            if (filterMode != MODE_INVALID) {
                endFilter(apply);
            }
            if (apply) {
                LoupeRenderer.pushPixelsToNativeLayer(view.photoBitmap, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void endFilter(boolean apply) {
        if (!apply) {
            LoupeRenderer.loadNativePixels(view.photoBitmap, 1);
        }
        filterMode = MODE_INVALID;
        view.invalidate();
    }

    /**
     * Drops the mode without reloading pixels, unlike endFilter.
     */
    public void reset() {
        try {
            filterMode = MODE_INVALID;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a JSON curve file whose value, red, green and blue fields hold space-separated numbers
     * taken in groups of four, keeping the first two of each group as a point. Red "0 0 1 1 255
     * 255 1 1" yields (0,0) and (255,255). A positive first entry in value adds value as a fourth
     * channel ahead of red, green and blue. Points go to procCurveFilter with the channel count
     * and floats per channel, and the method returns false if loading or parsing throws.
     */
    public static boolean applyCurves(String path, int percent) {
        boolean result = true;
        try {
            JSONObject jobj = new JSONObject(new String(ResourceUtils.loadBytes(path)));
            jobj.optString("name");
            String value = jobj.optString("value");
            String rValue = jobj.optString("red");
            String gValue = jobj.optString("green");
            String bValue = jobj.optString("blue");
            String values[] = value.split(" ");
            String rValues[] = rValue.split(" ");
            String gValues[] = gValue.split(" ");
            String bValues[] = bValue.split(" ");
            int channel = 3;
            boolean hasNegative = false;
            // Only the first entry of each group of value decides the channel count.
            for (int i = 0; i < values.length - 1; i += 4) {
                float f = Float.parseFloat(values[i]);
                if (f > 0) {
                    channel = 4;
                } else if (f < 0) {
                    hasNegative = true;
                    break;
                }
            }
            // any negative entry forces three channels
            if (hasNegative) {
                channel = 3;
            }
            // Room for one float per two red tokens, plus one spare slot per channel.
            int capacity = rValues.length / 2;
            float hist[] = new float[ (1 + (capacity))*channel];
            int index = 0;
            if (channel == 4) {
                for (int i = 0; i < values.length - 1; i += 4) {
                    hist[ index++] = Float.parseFloat(values[i]);
                    hist[ index++] = Float.parseFloat(values[i + 1]);
                }
            }
            for (int i = 0; i < rValues.length - 1; i += 4) {
                hist[ index++] = Float.parseFloat(rValues[i]);
                hist[ index++] = Float.parseFloat(rValues[i + 1]);
            }
            for (int i = 0; i < gValues.length - 1; i += 4) {
                hist[ index++] = Float.parseFloat(gValues[i]);
                hist[ index++] = Float.parseFloat(gValues[i + 1]);
            }
            for (int i = 0; i < bValues.length - 1; i += 4) {
                hist[ index++] = Float.parseFloat(bValues[i]);
                hist[ index++] = Float.parseFloat(bValues[i + 1]);
            }
            NativeFunc.procCurveFilter(hist, channel, index /channel, percent);

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public static int getIntensity(FilterTool tool) {
        return tool.intensity;
    }

    public static int getMode(FilterTool tool) {
        return tool.filterMode;
    }

    public static MakeupEditorSnappyView getView(FilterTool tool) {
        return tool.view;
    }

}
