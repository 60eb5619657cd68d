/*
 * Turns the broadcast into one notification. Intents without a message are ignored, the channel is
 * created on Android O and later, and a fixed id makes a newer reminder replace one that is still
 * shown.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

/**
 * Receives the reminder alarm that the main menu schedules on exit and posts its "alarm_message"
 * as a notification; tapping it opens the app.
 */
public class PushReceiver extends BroadcastReceiver {
	public static final String CHANNEL_ID = "reminder";
	public static final int NOTIFICATION_ID = 12345;

	@Override
	public void onReceive(Context context, Intent intent) {
		String message = intent.getStringExtra("alarm_message");
		if (TextUtils.isEmpty(message)) {
			return;
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel that already exists leaves it unchanged, so this can run on every
			// broadcast.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		}
		Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// A receiver has no activity of its own, so the launch intent needs a new task.
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The fixed request code with FLAG_UPDATE_CURRENT reuses one pending intent and updates it
		// in place.
		PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, open,
				PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.drawable.makeupeditor_icon_home)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(message)
				.setContentIntent(contentIntent)
				.setAutoCancel(true);
		manager.notify(NOTIFICATION_ID, builder.build());
	}
}
