/*
 * Shows a one-second countdown over a preview area. start makes the view visible and calls
 * updateCountdown, which reports the tick, draws and animates the number, and posts message 1001
 * one second later. CountdownHandler answers each message by lowering the count by one through
 * updateCountdown again, until zero hides the view and calls onFinish. stop cancels the pending
 * message and hides the view without calling onFinish. timerText is looked up in onFinishInflate,
 * so start needs the layout inflated first.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.makeup.editor.ViewIds;

public class MakeupEditorTimerView extends FrameLayout {

    /**
     * Created with the view, so it handles messages on the Looper of the thread that builds the
     * view.
     */
    public final Handler handler = new CountdownHandler();
    public final RectF previewArea = new RectF();
    public TimerListener listener;
    public TextView timerText;
    public int countdown = 0;
    private boolean hasPreviewArea = false;

    public MakeupEditorTimerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public static int getCountdown(MakeupEditorTimerView makeupEditorTimerView) {
        return makeupEditorTimerView.countdown;
    }

    public static void setCountdown(MakeupEditorTimerView makeupEditorTimerView, int value) {
        makeupEditorTimerView.updateCountdown(value);
    }

    public void start(int seconds) {
        if (seconds > 0) {
            // Stopping first removes the pending message, so start does not leave an older tick
            // chain running beside the new one.
            if (isRunning()) {
                stop();
            }
            setVisibility(View.VISIBLE);
            updateCountdown(seconds);
        }
    }

    public boolean isRunning() {
        return countdown > 0;
    }

    public void stop() {
        if (countdown > 0) {
            countdown = 0;
            handler.removeMessages(1001);
            setVisibility(View.GONE);
        }
    }

    /**
     * For start(3), ticks report 3, 2 and 1 one second apart, then 0 a second later; the 0 hides
     * the view and calls onFinish, and onTick also receives it.
     */
    public final void updateCountdown(int seconds) {
        countdown = seconds;
        if (listener != null) {
            listener.onTick(seconds);
        }

        if (seconds == 0) {
            setVisibility(View.GONE);
            if (listener != null) {
                listener.onFinish();
            }

        } else {
            // Formats with the device locale, so digits follow its conventions.
            timerText.setText(String.format(getResources().getConfiguration().locale, "%d", new Object[]{Integer.valueOf(seconds)}));
            animateText();
            // Next tick in one second
            handler.sendEmptyMessageDelayed(1001, 1000);
        }
    }

    /**
     * Centers the number in previewArea from its measured size; for example, center x 540 and
     * width 100 give translationX 490. It then grows the number 2.5 times while fading it out over
     * 800 ms, which ends before the next tick at 1000 ms.
     */
    public final void animateText() {
        int width = timerText.getMeasuredWidth();
        int height = timerText.getMeasuredHeight();
        timerText.setScaleX(1.0f);
        timerText.setScaleY(1.0f);
        timerText.setTranslationX(previewArea.centerX() - (float) (width / 2));
        timerText.setTranslationY(previewArea.centerY() - (float) (height / 2));
        timerText.setPivotX((float) (width / 2));
        timerText.setPivotY((float) (height / 2));
        timerText.setAlpha(1.0f);
        timerText.animate()
                .scaleX(2.5f)
                .scaleY(2.5f)
                .alpha(0.0f)
                .setDuration(800)
                .start();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        timerText = (TextView) findViewById(ViewIds.makeupeditor_tview_number);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Defaults to the whole view unless an area was given through setPreviewArea.
        if (!hasPreviewArea) {
            previewArea.set(0f, 0f, (float) (r - l), (float) (b - t));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setPreviewArea(RectF previewArea) {
        this.previewArea.set(previewArea);
        hasPreviewArea = true;
    }

    public void setTimerListener(TimerListener timerListener) {
        listener = timerListener;
    }

    public class CountdownHandler extends Handler {
        public CountdownHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                MakeupEditorTimerView.setCountdown(MakeupEditorTimerView.this, MakeupEditorTimerView.getCountdown(MakeupEditorTimerView.this) - 1);
            }
        }
    }

    public interface TimerListener {
        void onFinish();

        void onTick(int i);
    }
}
