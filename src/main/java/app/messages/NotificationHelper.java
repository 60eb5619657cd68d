/*
 * Posts a message as a system notification on the channel set up by createChannel, so on Android 8
 * and later createChannel must run first for anything to appear. showNotification chooses the
 * activity to open and packs the message's title and id into the intent. It then posts the
 * notification under a fixed id.
 */
package app.messages;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.net.MalformedURLException;
import java.net.URL;

import zalrolia.notifies.MessageCenterActivity;
import zalrolia.notifies.MessageDetailActivity;

public class NotificationHelper {
    public static void createChannel(Context context) {
        // Notification channels exist only from API 26; earlier versions need none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // NotificationChannels are required for Notifications on O (API 26) and above.
        try {
            // The id of the channel.
            String channelId = "MESSAGE_CENTER";

            // The user-visible name of the channel.
            CharSequence name = "Message Center";

            int importance = NotificationManager.IMPORTANCE_HIGH;

            // This id must equal the one given to the builder in showNotification; calling again
            // with the same id does not create a second channel.
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

            notificationManager.createNotificationChannel(channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showNotification(Context context, Message message) {
        Intent intent;

        try {
            // A body that parses as a URL opens the detail screen; any other body opens the
            // message list.
            new URL(message.getBody());
            intent = new Intent(context, MessageDetailActivity.class);
        } catch (MalformedURLException e) {
            intent = new Intent(context, MessageCenterActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from_noti", true);
        intent.putExtra("pibs_title", message.getTitle());
        intent.putExtra("pibs_id", message.getId());

        // Used as both request code and notification id. FLAG_UPDATE_CURRENT overwrites the
        // pending intent's extras and each post replaces the previous notification, so only the
        // latest message is shown.
        int messageRequestCode = 100519;

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                messageRequestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        String messageTitle = message.getTitle();
        String messageNotiTitle = message.getNotiTitle();

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "MESSAGE_CENTER");
        builder.setSmallIcon(MessageUtils.getDrawableId(context, "pibs_ic_noti"));
        // Falls back to the default title string when the message has no notification title; the
        // message title becomes the text line.
        builder.setContentTitle(TextUtils.isEmpty(messageNotiTitle) ? context.getString(MessageUtils.getStringId(context, "pibs_noti_title")) : messageNotiTitle);
        builder.setContentText(messageTitle);
        builder.setAutoCancel(true);
        // Ongoing notifications cannot be swiped away, so a forced message stays until it is
        // tapped, when auto-cancel removes it.
        builder.setOngoing(message.isForceClick());
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();

        // Show the notification

        NotificationManagerCompat.from(context).notify(messageRequestCode, notification);
    }
}
