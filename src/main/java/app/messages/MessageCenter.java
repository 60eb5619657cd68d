/*
 * Process-wide hub for pushed in-app messages. The first getInstance call builds this device's
 * channel names from package, version, installer and locale, subscribes each as a Firebase
 * Messaging topic, and sets up the database and notification channel. init then attaches the back
 * target, image loader and analytics tracker. handleJson turns a JSON array into Message objects,
 * and handleMessages filters each against the channels, stores and notifies the kept ones, and
 * sends a local refresh broadcast.
 */
package app.messages;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;

import zalrolia.notifies.MessageCenterService;

@SuppressWarnings("unused")
public class MessageCenter
{
    public interface TokenCallback
    {
        void onToken(String token);
    }

    /**
     * Created lazily under the class lock; only the first caller's Context is used to build it.
     */
    public static MessageCenter instance;

    /**
     * When false, messages are still stored and tracked, but no notification is shown.
     */
    public boolean enabled = true;

    public ImageLoader imageLoader;

    public ViewGroupCallback groupCallback;

    public EventTracker tracker;

    public TokenCallback tokenCallback;

    public Set<String> channels;

    public Class targetActivity;

    public MessageCenter(Context context)
    {
        MessageDatabase.initialize(context);
        // Channels must be built before subscribeTopics iterates them.
        initChannels(context);
        subscribeTopics();

        NotificationHelper.createChannel(context);
    }

    public static MessageCenter getInstance(Context context)
    {
        synchronized (MessageCenter.class)
        {
            if (instance == null)
            {
                instance = new MessageCenter(context);
            }
            return instance;
        }
    }

    /**
     * The app's start hands in its hooks here: the home activity that back returns to from a
     * notification, images through the app's Universal Image Loader once the app has set it up, and
     * each event logged to the app's analytics under its name.
     */
    public static MessageCenter init(Context context, Class targetActivity)
    {
        // Calling init again keeps the same instance and replaces its three hooks.
        MessageCenter center = getInstance(context);
        center.targetActivity = targetActivity;
        center.imageLoader = new ImageLoader()
        {
            @Override
            public void loadImage(ImageView imageView, String url)
            {
                com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
                // Before the library is initialised the call does nothing, and the view keeps its
                // current image.
                if (loader.isInited()) loader.displayImage(url, imageView);
            }
        };
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        // All five events are logged under their given name with no parameters.
        center.tracker = new EventTracker()
        {
            @Override
            public void trackDisplayed(String event)
            {
                analytics.logEvent(event, null);
            }

            @Override
            public void trackFirstOpen(String event)
            {
                analytics.logEvent(event, null);
            }

            @Override
            public void trackReceived(String event)
            {
                analytics.logEvent(event, null);
            }

            @Override
            public void trackClicked(String event)
            {
                analytics.logEvent(event, null);
            }

            @Override
            public void trackError(String event)
            {
                analytics.logEvent(event, null);
            }
        };
        return center;
    }

    public Class getTargetActivity()
    {
        return targetActivity;
    }

    public ImageLoader getImageLoader()
    {
        return imageLoader;
    }

    public ViewGroupCallback getGroupCallback()
    {
        return groupCallback;
    }

    public EventTracker getTracker()
    {
        return tracker;
    }

    public TokenCallback getTokenCallback()
    {
        return tokenCallback;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void handleJson(Context context, String pibsJson)
    {
        try
        {
            // Expects a JSON array such as [{"title":"A","tgTopic":["all"]}]; each element is
            // turned back into text and parsed by Gson.
            JSONArray jsonArray = new JSONArray(pibsJson);

            List<Message> messages = new ArrayList<>();
            Gson gson = new Gson();
            // Any bad element throws out of the loop, so the whole batch is dropped before
            // handleMessages runs.
            for (int i = 0; i < jsonArray.length(); i++)
            {
                String json = jsonArray.getString(i);
                Message message = gson.fromJson(json, Message.class);
                messages.add(message);
            }
            handleMessages(context, messages);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void handleMessages(Context context, List<Message> messages)
    {
        // Nothing happens for a null or empty list, not even the refresh broadcast.
        if (messages == null || messages.isEmpty()) return;

        // The tracker and the enabled flag are read from the singleton, not from this object.
        MessageCenter messageCenter = MessageCenter.getInstance(context);
        EventTracker eventTracker = messageCenter.getTracker();

        for (Message msg : messages)
        {
            try
            {
                // Exclusion is checked first and wins: exTopic ["fr"] drops a message on a device
                // whose language is fr, even if tgTopic is ["all"].
                if (isExcluded(msg.getExTopics()))
                {
                    Log.i("MessageCenter", "handleMessage [1]: " + msg.getTitle());
                }
                else if (isTargeted(msg.getTgTopics()))
                {
                    Log.i("MessageCenter", "handleMessage [3]: " + msg.getTitle());
                    msg.setRead(false);
                    msg.setTime(System.currentTimeMillis());
                    // The stored row id replaces the JSON id, so later read updates and the detail
                    // screen's pibs_id extra refer to the stored row.
                    int id = MessageDatabase.getInstance().insertMessage(msg);
                    msg.setId(id);

                    // Reported once per stored message, before any notification attempt.
                    if (eventTracker != null) eventTracker.trackReceived("MSC_RECEIVED");

                    if (messageCenter.isEnabled()) NotificationHelper.showNotification(context, msg);
                }
                else
                {
                    Log.i("MessageCenter", "handleMessage [2]: " + msg.getTitle());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        sendRefreshBroadcast(context);
    }

    public final void sendRefreshBroadcast(Context context)
    {
        // The action is the simple class name of MessageCenterService. Receivers must register for
        // that exact action with LocalBroadcastManager, and the broadcast stays inside this
        // process.
        Intent intent = new Intent(MessageCenterService.class.getSimpleName());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public final void initChannels(Context context)
    {
        // LinkedHashSet keeps insertion order for subscription and drops repeated names.
        channels = new LinkedHashSet<>();

        String packageName = context.getPackageName();
        String marketName = MessageUtils.getInstallerName(context);
        // Language is lowercased and country uppercased; for example en and US also yield en_US.
        String language = Locale.getDefault().getLanguage().toLowerCase();
        String country = Locale.getDefault().getCountry().toUpperCase();

        Log.i("MessageCenter", "initDefaultChannels: language = " + language);
        Log.i("MessageCenter", "initDefaultChannels: country = " + country);

        channels.add("all");
        channels.add(packageName);
        channels.add(packageName + "_" + MessageUtils.getVersionCode(context));
        channels.add(packageName + "_" + MessageUtils.getVersionName(context));
        channels.add(marketName);
        channels.add(packageName + "_" + marketName);
        channels.add(language);
        channels.add(country);
        channels.add(language + "_" + country);
    }

    public final boolean isExcluded(List<String> exTopics)
    {
        if (exTopics == null || exTopics.isEmpty()) return false;
        for (String ex : exTopics)
        {
            if (channels.contains(ex))
            {
                Log.i("MessageCenter", "isExclude: " + ex);
                return true;
            }
        }
        return false;
    }

    public final boolean isTargeted(List<String> tgTopics)
    {
        // An absent or empty target list sends the message to every device.
        if (tgTopics == null || tgTopics.isEmpty()) return true;
        for (String tg : tgTopics)
        {
            Log.i("MessageCenter", "isTarget: " + tg);
            if (channels.contains(tg))
            {
                Log.i("MessageCenter", "isTarget contains: " + tg);
                return true;
            }
        }
        return false;
    }

    public void subscribeTopics()
    {
        // Each subscription has its own try, so one failing channel does not stop the rest.
        for (String channel : channels)
        {
            try
            {
                // The sanitized form only decides whether to skip; the original channel is used
                String sanitized = MessageUtils.sanitizeText(channel);
                // For example, the raw channel language_country is "_" when both locale parts are
                // empty.
                if (TextUtils.isEmpty(sanitized) || TextUtils.equals("_", sanitized) || TextUtils.equals(" ", sanitized)) continue;
                FirebaseMessaging.getInstance().subscribeToTopic(channel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
