/*
 * Shows the stored messages in a vertical RecyclerView and swaps it with an empty placeholder as
 * the item count changes, with read-all and remove-all actions. onCreate runs loadAd, bindViews
 * (which builds the adapter through setupList), createDeleteDialog, registerRefreshReceiver and
 * then openFromIntent. That order matters: the adapter and the delete dialog must exist before
 * openFromIntent refreshes the list or a click shows the dialog. A local broadcast whose action is
 * MessageCenterService's simple class name reloads the adapter. When launched from a notification,
 * it marks the chosen message read and opens it in a video or detail dialog, and onPause dismisses
 * those dialogs.
 */
package zalrolia.notifies;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.messages.MessageBaseActivity;
import app.messages.MessageAdapter;
import app.messages.MessageCenter;
import app.messages.MessageDatabase;
import app.messages.MessageDetailDialog;
import app.messages.MessageUtils;
import app.messages.Message;
import app.messages.EventTracker;
import app.messages.VideoDialog;
import app.messages.ViewGroupCallback;

/**
 * Supplies the layout name, the title and the click handling that MessageBaseActivity asks for,
 * and reads its inherited fromNotification flag.
 */
public class MessageCenterActivity extends MessageBaseActivity {

    /**
     * Created in setupList; stays null until bindViews has run.
     */
    public MessageAdapter adapter;

    public RecyclerView messageList;
    public View emptyView;

    /**
     * Built once in createDeleteDialog; onClick shows it without a null check, so it must be
     * created before clicks can arrive.
     */
    public AlertDialog deleteDialog;

    /**
     * Only the most recent dialog of each kind is kept, so that onPause can dismiss it.
     */
    public MessageDetailDialog messageOpener;
    public VideoDialog webOpener;

    // Receivers
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter != null) {
                adapter.refresh();
            }
        }
    };

    @Override
    public int getLayoutId() {
        // The layout is looked up by resource name at runtime, so a layout with exactly this name
        // must exist in the app.
        return MessageUtils.getLayoutId(this, "pibs_activity_message_center");
    }

    @Override
    public String getToolbarTitle() {
        return getString(MessageUtils.getStringId(this, "pibs_center_toolbar_title"));
    }

    /**
     * Picks the view from the current count: for example, 3 items show the list and 0 items show
     * the empty view.
     */
    public final void refreshState() {
        if (adapter.getItemCount() > 0) {
            showList();
        } else {
            showEmpty();
        }

        invalidateOptionsMenu();
    }

    /**
     * Does nothing unless the activity has an intent and the inherited fromNotification flag is
     * set.
     */
    public final void openFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        if (!fromNotification) {
            return;
        }

        EventTracker tracker = MessageCenter.getInstance(this).getTracker();
        if (tracker != null) {
            tracker.trackClicked("MSC_NOTI_OPENED");
            tracker.trackFirstOpen("MSC_FIRST_OPENED");
        }

        // The message id comes from the pibs_id extra and is 0 when the extra is absent.
        int id = intent.getIntExtra("pibs_id", 0);
        MessageDatabase db = MessageDatabase.getInstance();
        Message m = db.getMessageById(id);

        // A message with an empty body stops here, so it stays unread and no dialog opens.
        if (TextUtils.isEmpty(m.getBody())) {
            return;
        }

        // Save to DB
        m.setRead(true);
        db.updateReadState(m);
        adapter.refresh();

        // Dialogs need a live window, so none is shown once the activity is finishing or
        // destroyed.
        if (isFinishing()) {
            return;
        }

        if (isDestroyed()) {
            return;
        }

        // Video links use the video dialog
        String link = m.getDeepLink();
        if (!TextUtils.isEmpty(link)) {
            if (MessageUtils.isYoutubeUrl(link)) {
                webOpener = new VideoDialog(this, m);
                webOpener.show();

                return;
            }
        }

        // Show dialog to message detail
        messageOpener = new MessageDetailDialog(this, m);
        messageOpener.show();
    }

    public final void showList() {
        emptyView.setVisibility(View.GONE);
        messageList.setVisibility(View.VISIBLE);

        invalidateOptionsMenu();
    }

    public final void loadAd() {
        // What fills the ad container is up to the callback registered on MessageCenter; with no
        // callback the container is left untouched.
        ViewGroup adContainer = findViewById(MessageUtils.getViewId(this, "pibs_center_layout_ad"));
        ViewGroupCallback groupCallback = MessageCenter.getInstance(this).getGroupCallback();
        if (groupCallback != null) {
            groupCallback.apply(adContainer);
        }
    }

    public final void createDeleteDialog() {
        // AlertDialog closes itself after either button; the positive button also clears every
        // message through the adapter.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(MessageUtils.getStringId(this, "pibs_delete_dialog_title"))
                .setMessage(MessageUtils.getStringId(this, "pibs_delete_dialog_message"))
                .setNegativeButton(MessageUtils.getStringId(this, "pibs_delete_dialog_negative"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        deleteDialog.dismiss();
                    }
                })
                .setPositiveButton(MessageUtils.getStringId(this, "pibs_delete_dialog_positive"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        adapter.clearAll();
                    }
                });

        deleteDialog = builder.create();
    }

    public final void setupList() {
        adapter = new MessageAdapter(this);
        // Keeps the list and empty view in step when the adapter later reports that it became
        // empty or non-empty.
        adapter.setEmptyListener(new MessageAdapter.EmptyStateListener() {
            @Override
            public void onEmpty() {
                showEmpty();
            }

            @Override
            public void onNotEmpty() {
                showList();
            }
        });

        // Tells RecyclerView that changes to the items do not change its own size, and turns off
        // nested scrolling.
        messageList.setHasFixedSize(true);
        messageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageList.setAdapter(adapter);
        messageList.setNestedScrollingEnabled(false);

        // Sets the starting visibility from the items the new adapter already holds.
        refreshState();
    }

    /**
     * messageList and emptyView must be bound here before setupList uses them; both action views
     * are forced visible and send clicks to onClick.
     */
    public final void bindViews() {
        messageList = findViewById(MessageUtils.getViewId(this, "pibs_center_rv_message"));
        emptyView = findViewById(MessageUtils.getViewId(this, "pibs_center_layout_empty"));

        View removeAll = findViewById(MessageUtils.getViewId(this, "pibs_remove_all"));
        View readAll = findViewById(MessageUtils.getViewId(this, "pibs_read_all"));

        readAll.setOnClickListener(this);
        readAll.setVisibility(View.VISIBLE);

        removeAll.setOnClickListener(this);
        removeAll.setVisibility(View.VISIBLE);

        setupList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Read all
        if (view.getId() == MessageUtils.getViewId(this, "pibs_read_all")) {
            adapter.markAllRead();
        }

        // Remove all
        if (view.getId() == MessageUtils.getViewId(this, "pibs_remove_all")) {
            deleteDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadAd();
        bindViews();
        createDeleteDialog();
        registerRefreshReceiver();
        openFromIntent();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (messageOpener != null) {
            messageOpener.dismiss();
        }
        if (webOpener != null) {
            webOpener.dismiss();
        }

        super.onPause();
    }

    public final void registerRefreshReceiver() {
        // The action filtered on is MessageCenterService's simple class name, so senders must
        // broadcast through LocalBroadcastManager with that same action.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter(MessageCenterService.class.getSimpleName()));
    }

    /**
     * The inverse of showList: it hides the list, shows the placeholder and rebuilds the options
     * menu.
     */
    public final void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        messageList.setVisibility(View.GONE);

        invalidateOptionsMenu();
    }
}
