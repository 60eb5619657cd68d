package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.cynedor.ConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    @After
    public void forgetTheRemoteConfig() {
        // Each test boots a new application, whose start sets the config client up anew.
        ConfigManager.instance = null;
    }


    @Test
    public void reminderAlarmPostsItsMessageAndOpensTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        Intent alarm = new Intent(context, PushReceiver.class).putExtra("alarm_message", "Come back and edit");
        new PushReceiver().onReceive(context, alarm);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Come back and edit", shadowOf(notification).getContentText());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.dalrezo.richads.networking.basesdk.ScreenWellcome", opened.getComponent().getClassName());
    }
}
