/*
 * Builds and shows a dialog with one message's icon, title and body, plus an optional
 * call-to-action button. The constructor inflates the view through buildView before the
 * AlertDialog exists. The button's click handler later uses that dialog to dismiss itself, then
 * opens the link through MessageUtils.openLink.
 */
package app.messages;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class MessageDetailDialog {

    public AlertDialog dialog;

    public MessageDetailDialog(Context context, Message message) {
        View view = buildView(context, message);
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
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

    /**
     * Layout and view ids are looked up by name at runtime, so these resource names must exist in
     * the app's own package.
     */
    public final View buildView(final Context context, final Message message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(MessageUtils.getLayoutId(context, "pibs_dialog_message_detail"), null);

        TextView title = view.findViewById(MessageUtils.getViewId(context, "pibs_dialog_title"));
        TextView body = view.findViewById(MessageUtils.getViewId(context, "pibs_dialog_body"));
        ImageView icon = view.findViewById(MessageUtils.getViewId(context, "pibs_dialog_icon"));
        TextView cta = view.findViewById(MessageUtils.getViewId(context, "pibs_dialog_cta"));

        // With no icon URL the app's own icon is shown; with a URL but no image loader set, the
        // layout's default image stays.
        if (TextUtils.isEmpty(message.getIcon())) {
            icon.setImageDrawable(MessageUtils.getAppIcon(context));
        } else {
            final ImageLoader imageLoader = MessageCenter.getInstance(context).getImageLoader();
            if (imageLoader != null) {
                imageLoader.loadImage(icon, message.getIcon());
            }
        }

        title.setText(message.getTitle());

        final String sms = message.getBody();

        // LinkMovementMethod makes link spans in the body respond to taps.
        body.setMovementMethod(LinkMovementMethod.getInstance());
        body.setText(sms);

        List<String> urls = MessageUtils.extractUrls(sms);
        final String buttonText = message.getButton();
        String link = message.getDeepLink();
        if (TextUtils.isEmpty(link) && urls != null && !urls.isEmpty()) {
            link = urls.get(0);
        }
        final String clickUrl = link;
        Class targetClass = null;
        // Tries the link as a class name; a plain URL or a null link throws, which is ignored,
        // leaving the class null for openLink.
        try {
            targetClass = Class.forName(clickUrl);
        } catch (Exception ignored) {
        }
        final Class clickClass = targetClass;
        // With no link at all the button is hidden, so the click handler is set only when there is
        // a target.
        if (TextUtils.isEmpty(clickUrl)) {
            cta.setVisibility(View.GONE);
        } else {
            // Empty button text falls back to the default string resource.
            cta.setText(TextUtils.isEmpty(buttonText)
                ? context.getString(context.getResources()
                    .getIdentifier("pibs_detail_dialog_cta_default", "string", context.getPackageName()))
                : buttonText);
            cta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker tracker = MessageCenter.getInstance(context).getTracker();
                    if (tracker != null) {
                        tracker.trackDisplayed("MSC_DIALOG_BUTTON_CLICK");
                    }
                    MessageDetailDialog.this.dismiss();
                    MessageUtils.openLink(context, clickUrl, clickClass);
                }
            });
        }

        return view;
    }
}
