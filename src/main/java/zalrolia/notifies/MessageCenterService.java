/*
 * Receives Firebase Cloud Messaging callbacks and passes them to the MessageCenter singleton: each
 * incoming payload goes to handleJson, and each new token triggers topic subscription and then the
 * optional token callback.
 */
package zalrolia.notifies;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.messages.MessageCenter;

public class MessageCenterService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> params = remoteMessage.getData();
        // Only the string under the data key is forwarded; a payload without that key passes null.
        String wrapper = params.get("data");

        MessageCenter.getInstance(this).handleJson(this, wrapper);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        MessageCenter.getInstance(this).subscribeTopics();

        MessageCenter.TokenCallback callback = MessageCenter.getInstance(this).getTokenCallback();
        if (callback != null) {
            callback.onToken(token);
        }
    }
}
