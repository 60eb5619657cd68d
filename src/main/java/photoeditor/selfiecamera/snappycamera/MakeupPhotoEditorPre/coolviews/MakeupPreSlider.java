/*
 * Wraps SeekBar so callers see only progress changes, through a one-method listener. The
 * constructor installs the SeekBar listener once, so a later setOnSeekBarChangeListener would
 * replace it and silence onValueChanged.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.coolviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A slider (0 to android:max) that reports each new value to its listener. */
public class MakeupPreSlider extends SeekBar {

    public interface OnValueChangedListener {
        void onValueChanged(int newValue);
    }

    private OnValueChangedListener onValueChangedListener;

    public MakeupPreSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onValueChangedListener != null) {
                    // Fires for user drags and for setValue alike, since fromUser is not checked.
                    onValueChangedListener.onValueChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        onValueChangedListener = listener;
    }

    public void setValue(int value) {
        // setProgress keeps the value within the bar's range, and the listener above fires only
        // when the progress actually changes.
        setProgress(value);
    }
}
