/*
 * Builds an AlertDialog with a preview strip above seek bars for hue, saturation and value, plus
 * one for alpha when asked. The current colour lives in the shared hsv array and alpha field. Each
 * slider's callback writes one component into that state and repaints the preview, and getColor
 * rebuilds the ARGB int from it. The constructor only builds the dialog; show must be called to
 * display it.
 */
package app.editor.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Picks a colour by hue, saturation and brightness (and alpha, when asked), previewed above the
 * three sliders; OK reports the colour, Cancel reports the cancel.
 */
public class ColorPickerDialog {

    public interface ColorSelectionListener {
        void onColorSelected(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }

    private final AlertDialog dialog;
    /**
     * Hue is in degrees from 0 to 360, and saturation and value are fractions from 0 to 1, the
     * form that Color.colorToHSV and HSVToColor use.
     */
    private final float[] hsv = new float[3];
    private final View preview;
    private int alpha;

    public ColorPickerDialog(Context context, int color, boolean supportsAlpha, ColorSelectionListener listener) {
        // Splits the starting colour into its parts: for example 0xFFFF0000 gives hue 0,
        // saturation 1, value 1 and alpha 255.
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        content.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        // The cast truncates, so a starting hue of 12.7 puts the slider at 12.
        addSlider(content, 360, (int) hsv[0], value -> hsv[0] = value);
        // Saturation and value run in whole percent: 0.5 shows as 50, and progress 50 writes back
        // 0.5.
        addSlider(content, 100, (int) (hsv[1] * 100), value -> hsv[1] = value / 100f);
        addSlider(content, 100, (int) (hsv[2] * 100), value -> hsv[2] = value / 100f);
        if (supportsAlpha) {
            // Without this slider the starting colour's alpha is still kept, and getColor returns
            // it.
            addSlider(content, 255, alpha, value -> alpha = value);
        }
        // Each slider gets its listener only after its initial setProgress, so nothing has
        // coloured the preview yet.
        updatePreview();
        // OK reads getColor at click time, so it reports the latest slider positions. Back or an
        // outside touch reaches onCancel through the cancel listener, and the Cancel button
        // reaches it through its own handler.
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onColorSelected(this, getColor()))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }

    /**
     * Receives a slider's raw progress, and each lambda scales it into its own component's range.
     */
    private interface ValueSetter {
        void set(int value);
    }

    /**
     * Every progress change, whether from the user or from code, passes the raw value to setter
     * and then repaints the preview.
     */
    private void addSlider(LinearLayout content, int max, int value, ValueSetter setter) {
        SeekBar slider = new SeekBar(content.getContext());
        slider.setMax(max);
        slider.setProgress(value);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setter.set(progress);
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        content.addView(slider);
    }

    private void updatePreview() {
        preview.setBackgroundColor(getColor());
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void show() {
        dialog.show();
    }
}
