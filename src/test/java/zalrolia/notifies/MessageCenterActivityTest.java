/*
 * Tests the in-app message center from push to display. Each test resets the message singletons
 * and initialises the center with Activity as the home screen. push delivers a JSON array through
 * the messaging service, as a Firebase message would arrive. The tests then drive the list, the
 * detail activity and the dialogs, and check views, stored messages and recorded analytics events.
 * Views are looked up by resource name through MessageUtils.getViewId.
 */
package zalrolia.notifies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.messages.Message;
import app.messages.MessageCenter;
import app.messages.MessageDatabase;
import app.messages.MessageUtils;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void appStart() {
        // Both singletons are cleared so each test starts with an empty message store.
        MessageCenter.instance = null;
        MessageDatabase.instance = null;
        // Activity.class is the home screen that the back button later opens.
        MessageCenter.init(app, Activity.class);
    }

    private void push(String json) {
        // The "data" extra carries a JSON array of messages; after the service handles the
        // command, the main looper is idled so posted work runs.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("data", json);
        Robolectric.buildService(MessageCenterService.class, push).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View view(Activity activity, String name) {
        return activity.findViewById(MessageUtils.getViewId(activity, name));
    }

    /**
     * Finds a row by its title text among the rows currently laid out and returns the named view
     * inside it; it fails with an AssertionError when no row matches.
     */
    private static TextView rowView(RecyclerView list, String title, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView rowTitle = row.findViewById(MessageUtils.getViewId(list.getContext(), "pibs_item_tv_title"));
            if (title.equals(rowTitle.getText().toString())) {
                return row.findViewById(MessageUtils.getViewId(list.getContext(), name));
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void listsMessagesReadsAllRefreshesOnPushAndRemovesAllAfterConfirming() {
        push("[{\"title\":\"First\",\"body\":\"one\",\"slabel\":true},{\"title\":\"Second\",\"body\":\"two\"}]");
        Activity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = (RecyclerView) view(activity, "pibs_center_rv_message");
        View empty = view(activity, "pibs_center_layout_empty");

        assertEquals(2, list.getChildCount());
        // "slabel": true shows the label on First; Second, without it, keeps the label hidden.
        assertEquals(View.VISIBLE, rowView(list, "First", "pibs_item_tv_label").getVisibility());
        assertEquals(View.GONE, rowView(list, "Second", "pibs_item_tv_label").getVisibility());
        // Unread titles are bold; read all must switch them to the plain face.
        assertEquals(Typeface.DEFAULT_BOLD, rowView(list, "First", "pibs_item_tv_title").getTypeface());

        view(activity, "pibs_read_all").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Typeface.DEFAULT, rowView(list, "First", "pibs_item_tv_title").getTypeface());
        // The stored message is marked read too, not only the row.
        assertTrue(MessageDatabase.getInstance().getAllMessages().get(1).isRead());

        // A push while the list is open must add its row without reopening the activity.
        push("[{\"title\":\"Third\",\"body\":\"three\"}]");
        assertEquals(3, list.getChildCount());

        view(activity, "pibs_remove_all").performClick();
        // Removal waits for a confirmation dialog; only its positive button empties the store and
        // swaps the list for the empty view.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MessageDatabase.getInstance().getAllMessages().isEmpty());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void notificationTapMarksTheMessageReadOpensItAndBackGoesHome() {
        // The analytics event list persists across tests, so it is cleared before the equality
        // check below.
        FirebaseAnalytics.getInstance(app).events.clear();
        push("[{\"title\":\"Hello\",\"body\":\"A text message\"}]");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted for the push, under id 100519; its content intent opens the
        // activity as a tap would.
        Notification notification = shadowOf(manager).getNotification(100519);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();

        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class, tap).setup();
        Message stored = MessageDatabase.getInstance().getAllMessages().get(0);
        assertTrue(stored.isRead());
        AlertDialog detail = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(detail.isShowing());
        TextView title = detail.findViewById(MessageUtils.getViewId(app, "pibs_dialog_title"));
        assertEquals("Hello", title.getText().toString());
        // Receive, notification-open and first-open events must be recorded in this order.
        assertEquals(Arrays.asList("MSC_RECEIVED", "MSC_NOTI_OPENED", "MSC_FIRST_OPENED"), FirebaseAnalytics.getInstance(app).events);

        view(controller.get(), "pibs_bt_back").performClick();
        Intent home = shadowOf(controller.get()).getNextStartedActivity();
        // Back starts the home class passed to init and finishes the message center.
        assertEquals(Activity.class.getName(), home.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    /** Receives one message by push, opens the list and taps its row. */
    private Activity pushAndTap(String messageJson) {
        // Wraps the one message in a JSON array, the form push expects.
        push("[" + messageJson + "]");
        Activity list = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView rows = list.findViewById(MessageUtils.getViewId(list, "pibs_center_rv_message"));
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Resolves ids through the application context, so it works for both activity views and dialog
     * views.
     */
    private <T extends View> T find(View root, String name) {
        return root.findViewById(MessageUtils.getViewId(app, name));
    }

    @Test
    public void urlBodyOpensInTheDetailScreenWithAnErrorViewWhenThePageFails() {
        // A body that is a URL opens the detail activity instead of a dialog; the .invalid domain
        // is reserved and never resolves.
        Activity list = pushAndTap("{\"title\":\"Offers\",\"body\":\"https://news.invalid/offers\"}");
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        View root = detail.getWindow().getDecorView();
        WebView web = find(root, "pibs_detail_wv_content");
        assertEquals("https://news.invalid/offers", shadowOf(web).getLastLoadedUrl());
        assertEquals("Offers", ((TextView) find(root, "pibs_toolbar_title")).getText().toString());
        assertTrue(MessageDatabase.getInstance().getAllMessages().get(0).isRead());

        // The failure is raised by hand with error code -2 (host lookup); the detail screen must
        // then hide the web view and show its empty layout.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "https://news.invalid/offers");
        assertEquals(View.VISIBLE, find(root, "pibs_detail_layout_empty").getVisibility());
        assertEquals(View.GONE, web.getVisibility());
    }

    @Test
    public void textBodyOpensADialogWhoseLinkAndButtonOpenTheLink() {
        String link = "https://play.google.com/store/apps/details?id=com.other.app";
        // The link is embedded in the body text, and "button" sets the call-to-action label.
        Activity list = pushAndTap("{\"title\":\"Sale\",\"body\":\"See " + link + "\",\"button\":\"Get it\"}");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View root = dialog.getWindow().getDecorView();
        assertEquals("Sale", ((TextView) find(root, "pibs_dialog_title")).getText().toString());
        // The body's address can be tapped.
        TextView body = find(root, "pibs_dialog_body");
        // The first URLSpan in the body must carry exactly the embedded link.
        assertEquals(link, ((Spanned) body.getText()).getSpans(0, body.length(), URLSpan.class)[0].getURL());
        TextView cta = find(root, "pibs_dialog_cta");
        assertEquals("Get it", cta.getText().toString());

        // The call-to-action closes the dialog and starts an ACTION_VIEW intent for the link.
        cta.performClick();
        assertFalse(dialog.isShowing());
        Intent browse = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(link, browse.getDataString());
    }

    @Test
    public void youtubeLinkOpensTheVideoDialogWhichOpensTheVideo() {
        String video = "https://www.youtube.com/watch?v=abc";
        // A "dlink" field holding a video URL opens the video dialog rather than the text dialog.
        Activity list = pushAndTap("{\"title\":\"How to\",\"body\":\"Watch\",\"dlink\":\"" + video + "\"}");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        TextView title = find(dialog.getWindow().getDecorView(), "pibs_video_title");
        assertEquals("How to", title.getText().toString());

        ((View) title.getParent()).performClick();
        assertFalse(dialog.isShowing());
        Intent watch = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals(video, watch.getDataString());
    }
}
