/*
 * Shows a message as a video-style card, a 16:9 banner image and a title, in a dialog with a
 * transparent window background. The whole card is clickable. A click reports an event, dismisses
 * the dialog and opens the message's deep link with MessageUtils.openUrl.
 */
package app.messages;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

public class VideoDialog {

    public AlertDialog dialog;


    public VideoDialog(Context context, Message message) {
        View view = buildView(context, message);
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();

        // Clearing the window background leaves only the inflated layout visible; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final View buildView(final Context context, final Message message) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(MessageUtils.getLayoutId(context, "pibs_dialog_message_video"), null);
        TextView title = view.findViewById(MessageUtils.getViewId(context, "pibs_video_title"));
        ImageView banner = view.findViewById(MessageUtils.getViewId(context, "pibs_video_thumbnails"));

        try {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    displaymetrics.widthPixels * 9 / 16);
            banner.setLayoutParams(layoutParams);
            banner.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no banner URL a default color resource is painted; with a URL but no loader, the
        // banner is left as laid out.
        if (TextUtils.isEmpty(message.getBanner())) {
            String defaultColor = "pibs_video_dialog_banner_default";
            int color = context.getResources()
                .getIdentifier(defaultColor, "color", context.getPackageName());
            banner.setBackgroundColor(context.getColor(color));
        } else {
            ImageLoader imageLoader = MessageCenter.getInstance(context).getImageLoader();
            if (imageLoader != null) {
                imageLoader.loadImage(banner, message.getBanner());
            }
        }
        title.setText(message.getTitle());

        // Only the deep link is used; unlike the detail dialog, there is no fallback to URLs found
        // in the body.
        final String clickUrl = message.getDeepLink();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker tracker = MessageCenter.getInstance(context).getTracker();
                if (tracker != null) {
                    // The click is reported through trackError with this fixed event name.
                    tracker.trackError("MSC_VIDEO_CLICK");
                }
                VideoDialog.this.dismiss();
                MessageUtils.openUrl(context, clickUrl);
            }
        });
        return view;
    }
}
