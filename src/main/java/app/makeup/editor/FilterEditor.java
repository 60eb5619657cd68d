/*
 * Runs a native image filter on the photo at an adjustable strength, repeating it on a background
 * thread for every selection or value change and loading the result into view.photoBitmap.
 * applyFilter closes the session: cancelling reloads pixels from native layer 3, accepting pushes
 * the bitmap to native layer 2.
 */
package app.makeup.editor;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.AsyncTask;

import com.yubitu.android.YouFace.NativeFunc;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.MakeupEditorSnappyView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorActivity;

public class FilterEditor {
    public MakeupEditorSnappyView view;
    /**
     * Starting value only; selectItem resets it to 50.
     */
    public int value = 200;
    /**
     * -1 means no filter selected, and applyFilter then skips the commit.
     */
    public int selectedIndex = -1;
    public Dialog loadingDialog = null;

    public FilterEditor(MakeupEditorSnappyView view) {
        new PointF();
        this.view = view;
        init();
    }

    public void init() {
    }

    /**
     * Picking a filter restarts it at strength 50 and returns that value as the slider x.
     */
    public Point selectItem(int index) {
        Point point = new Point();
        this.selectedIndex = index;
        this.value = 50;
        runFilterAsync();
        point.x = this.value;
        return point;
    }

    /**
     * The dialog is built once and reused on later calls.
     */
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            this.loadingDialog = new Dialog(view.context, Style.makeupeditor_dialog_style);
            this.loadingDialog.setContentView(Layout.makeupeditor_dialog_loading);
            this.loadingDialog.setCancelable(false);
        }
        this.loadingDialog.show();
    }

    /**
     * The dialog opens on the UI thread, the filter and pixel reload run in the background, and
     * the dialog closes with a redraw afterward; errors are printed and the task still reports
     * true.
     */
    public void runFilterAsync() {
        new AsyncTask<Void, Void, Boolean>() {
            public void onPreExecute() {
                super.onPreExecute();
                FilterEditor.this.showLoading("Loading");
            }

            public Boolean doInBackground(Void... params) {
                try {
                    NativeFunc.procImageFilter(5, FilterEditor.this.selectedIndex, FilterEditor.this.value);
                    LoupeRenderer.loadNativePixels(view.photoBitmap, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return Boolean.valueOf(true);
            }

            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoading();
                view.invalidate();
            }
        }.execute();
    }


    /**
     * Each change reruns the full filter.
     */
    public void setValue(int mode, int value) {
        this.value = value;
        runFilterAsync();
    }

    public void applyFilter(boolean accept) {
        try {
            if (this.selectedIndex != -1) {
                commitFilter(accept);
            }
            if (accept) {
                LoupeRenderer.pushPixelsToNativeLayer(view.photoBitmap, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearSelection() {
        try {
            this.selectedIndex = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void onOptionSelected(MakeupEditorActivity.BarItem barItem) {
    }

    /**
     * Cancelling restores the photo from layer 3; in both cases the selection is cleared.
     */
    public void commitFilter(boolean accept) {
        if (!accept) {
            LoupeRenderer.loadNativePixels(view.photoBitmap, 3);
        }
        this.selectedIndex = -1;
        view.invalidate();
    }
}
