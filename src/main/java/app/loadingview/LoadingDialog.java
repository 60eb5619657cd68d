/*
 * Shows a loading dialog that delays its appearance and stays on screen for a minimum time. show
 * and dismiss only post or cancel showRunnable and hideRunnable on a Handler, and those runnables
 * call the real Dialog methods. showTime, the pending flags and dismissRequested coordinate the
 * two, so an early dismiss either cancels the show or is deferred until 500 ms have passed.
 */
package app.loadingview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrezo.richads.networking.widget.AdLoadingView;

/** a dialog with spinner view and message */
public class LoadingDialog extends Dialog {

    public Context context;
    /**
     * Time of the real show in epoch milliseconds, or -1 when the dialog is not on screen; dismiss
     * uses it to enforce minShowDuration.
     */
    public long showTime = -1;
    public boolean dismissPending = false;
    public boolean showPending = false;
    public boolean dismissRequested = false;
    public int minShowDuration = 500;
    public boolean autoDismiss = true;
    public int autoDismissDelay = 1000;
    public int showDelay = 0;

    public String message = "Ad loading...";
    /**
     * Created with new Handler() in the constructors, so it posts to the looper of the
     * constructing thread, which must have one.
     */
    public Handler handler;

    public static int getDrawableId(Context context, String imageName) {
        return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
    }

    /**
     * A dialog with spinner view
     * @param stringResId message
     */
    public static LoadingDialog create(Context context, int stringResId) {
        String message = context.getResources().getString(stringResId);
        LoadingDialog dialog = new LoadingDialog(context, message);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * A dialog with spinner view
     */
    public static LoadingDialog createWithListener(Context context, DialogInterface.OnDismissListener onDismissListener){
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        handler = new Handler();
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        this.context = context;
        if (!TextUtils.isEmpty(message))
            this.message = message;
        // Dialogs created with a message stay until dismissed; the context-only constructor keeps
        // the 1000 ms auto-dismiss.
        autoDismiss = false;
        handler = new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        LinearLayout rlGroup = new LinearLayout(context);
        LinearLayout.LayoutParams mGroupParams =
                new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        rlGroup.setLayoutParams(mGroupParams);
        rlGroup.setOrientation(LinearLayout.VERTICAL);
        // getDrawableId gives 0 when the app has no drawable of that name.
        rlGroup.setBackgroundResource(getDrawableId(context,"ic_transparent_pattern"));

        LinearLayout.LayoutParams mImageParams =
                new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        mImageParams.gravity = Gravity.CENTER;
        AdLoadingView ivLogo = new AdLoadingView(context);
        ivLogo.setLayoutParams(mImageParams);

        LinearLayout.LayoutParams mTextParams =
                new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        mTextParams.gravity = Gravity.CENTER_HORIZONTAL;
        TextView loadingMessage = new TextView(context);
        loadingMessage.setLayoutParams(mTextParams);
        loadingMessage.setTextColor(Color.WHITE);
        loadingMessage.setText(message);
        loadingMessage.setTextSize(20);

        rlGroup.addView(ivLogo);
        rlGroup.addView(loadingMessage);
        setContentView(rlGroup);
        ivLogo.startLoading();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any queued show or hide so neither runs after the window is gone.
        cancelPending();
    }

    @Override
    public void show() {
        showTime = -1;
        dismissRequested = false;
        handler.removeCallbacks(hideRunnable);
        dismissPending = false;
        // The flag keeps repeated show calls from queuing more than one showRunnable.
        if (!showPending) {
            handler.postDelayed(showRunnable, showDelay);
            showPending = true;
        }
        if (autoDismiss)
            handler.postDelayed(hideRunnable, autoDismissDelay);
    }

    @Override
    public void dismiss() {
        dismissRequested = true;
        handler.removeCallbacks(showRunnable);
        showPending = false;

        // If the dialog was shown 200 ms ago, diff is 200 and the hide is posted for the remaining
        // 300 ms. If it was never shown, showTime is -1 and the dialog is dismissed at once.
        long diff = System.currentTimeMillis() - showTime;
        if (diff < minShowDuration && showTime != -1) {
            if (!dismissPending) {
                handler.postDelayed(hideRunnable, minShowDuration - diff);
                dismissPending = true;
            }
        } else super.dismiss();
    }

    /**
     * Performs the real dismissal when posted by dismiss or by show's auto-dismiss. It resets
     * showTime so a later dismiss is not delayed.
     */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            dismissPending = false;
            showTime = -1;
            LoadingDialog.super.dismiss();
        }
    };

    public final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            showPending = false;
            // A dismiss requested before this runs wins, so the dialog never appears.
            if (dismissRequested)
                return;

            showTime = System.currentTimeMillis();
            LoadingDialog.super.show();
        }
    };


    /** remove hide or show callback */
    public final void cancelPending() {
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
            dismissPending = false;
            handler.removeCallbacks(showRunnable);
            showPending = false;
        }
    }
}
