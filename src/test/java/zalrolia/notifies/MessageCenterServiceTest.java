/*
 * Robolectric tests that start MessageCenterService with two kinds of intent and check what it
 * leaves behind. A push intent carries a JSON array of messages in its data extra. The first test
 * checks which message is stored, the notification posted for it and the local broadcast sent to
 * open screens. A new-token intent must make the service subscribe Firebase Messaging to exactly
 * the message center's channels. Both tests rely on the static singletons being cleared before
 * each run.
 */
package zalrolia.notifies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.messages.Message;
import app.messages.MessageCenter;
import app.messages.MessageDatabase;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshCenter() {
        // Clearing both static instances makes getInstance build fresh ones, so messages or
        // channels from the other test cannot carry over.
        MessageCenter.instance = null;
        MessageDatabase.instance = null;
    }

    @Test
    public void pushStoresTargetedMessagesShowsNotificationAndTellsOpenScreens() {
        final List<Intent> refreshes = new ArrayList<>();
        // The receiver is registered before the service starts, so the refresh sent for this push
        // is counted; its filter matches the action "MessageCenterService".
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.add(intent);
            }
        }, new IntentFilter("MessageCenterService"));

        // Only the first message should pass. It has "all" among its target topics, the second
        // targets just "nowhere", and the third targets "all" but also excludes it, so exactly one
        // stored message is expected.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("data", "["
                + "{\"title\":\"New looks\",\"body\":\"Try them\",\"ntitle\":\"News\",\"slabel\":true,\"tgTopic\":[\"nowhere\",\"all\"]},"
                + "{\"title\":\"Not for us\",\"tgTopic\":[\"nowhere\"]},"
                + "{\"title\":\"Excluded\",\"exTopic\":[\"all\"],\"tgTopic\":[\"all\"]}]");
        // startCommand calls onStartCommand directly with flags 0 and start id 1.
        Robolectric.buildService(MessageCenterService.class, push).create().startCommand(0, 1);

        List<Message> stored = MessageDatabase.getInstance().getAllMessages();
        assertEquals(1, stored.size());
        Message message = stored.get(0);
        assertEquals("New looks", message.getTitle());
        assertFalse(message.isRead());
        assertTrue(message.isShowLabel());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 100519 is the notification id the service is expected to post under.
        Notification notification = shadowOf(manager).getNotification(100519);
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New looks", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent is the one wrapped by the notification's PendingIntent; -1 as default
        // makes a missing pibs_id fail the check.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageCenterActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(message.getId(), tap.getIntExtra("pibs_id", -1));
        assertEquals(1, refreshes.size());
    }

    @Test
    public void newTokenResubscribesTheLocalTopics() {
        MessageCenter.getInstance(app);
        // Topics subscribed while building the center are cleared, so only subscriptions made on
        // the new token are compared.
        FirebaseMessaging.getInstance().topics.clear();

        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "t1");
        Robolectric.buildService(MessageCenterService.class, token).create().startCommand(0, 1);

        String pkg = app.getPackageName();
        // Copying both into lists makes order count as well as content.
        assertEquals(new ArrayList<>(MessageCenter.getInstance(app).channels),
                new ArrayList<>(FirebaseMessaging.getInstance().topics));
        assertTrue(FirebaseMessaging.getInstance().topics.contains(pkg + "_1.0"));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("all"));
    }
}
