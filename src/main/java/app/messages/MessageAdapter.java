/*
 * Backs a RecyclerView list of stored messages. The list is read from MessageDatabase and reloaded
 * by refresh, while clearAll and markAllRead change both the database and the in-memory list
 * before redrawing. Each row shows title, time and icon, with bold text until the message is read.
 * Clicking a row marks it read once and reports a first open, then opens a video dialog, the
 * detail activity or a detail dialog depending on the deep link and body. An optional
 * EmptyStateListener hears when the list becomes empty or filled.
 */
package app.messages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zalrolia.notifies.MessageDetailActivity;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder>
{
    public Context context;
    public List<Message> messages;
    public ImageLoader imageLoader;

    /**
     * Told by clearAll and refresh whether the list has items; markAllRead never calls it.
     */
    public interface EmptyStateListener
    {
        void onEmpty();

        void onNotEmpty();
    }

    public EmptyStateListener emptyListener;

    public MessageAdapter(Context context)
    {
        this.context = context;
        // The adapter works from this list until refresh replaces it.
        this.messages = MessageDatabase.getInstance().getAllMessages();
        this.imageLoader = MessageCenter.getInstance(context).getImageLoader();
    }

    public void clearAll()
    {
        // Empties both the store and the adapter's list; the listener is told onEmpty without any
        // size check.
        MessageDatabase.getInstance().clearAll();
        messages.clear();
        notifyDataSetChanged();
        if (emptyListener != null) emptyListener.onEmpty();
    }

    public void markAllRead()
    {
        // One database update per message, then a single full redraw that turns every row to
        // normal type.
        for (Message msg : messages)
        {
            msg.setRead(true);
            MessageDatabase.getInstance().updateReadState(msg);
        }
        notifyDataSetChanged();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(MessageUtils.getLayoutId(context, "pibs_item_message"), parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position)
    {
        holder.bindMessage(position);
    }

    @Override
    public int getItemCount()
    {
        return messages.size();
    }

    public void refresh()
    {
        // Replaces the list reference, so holders bind against the new list from this redraw on; a
        // null or empty result reports onEmpty.
        messages = MessageDatabase.getInstance().getAllMessages();
        notifyDataSetChanged();
        if (emptyListener == null) return;
        if (messages == null || messages.isEmpty())
        {
            emptyListener.onEmpty();
        }
        else
        {
            emptyListener.onNotEmpty();
        }
    }

    public void setEmptyListener(EmptyStateListener emptyListener)
    {
        this.emptyListener = emptyListener;
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder
    {
        public View root;
        public ImageView iconView;
        public TextView titleView;
        public TextView timeView;
        public TextView labelView;

        public MessageViewHolder(View root)
        {
            super(root);
            this.root = root;

            titleView = root.findViewById(MessageUtils.getViewId(context, "pibs_item_tv_title"));
            timeView = root.findViewById(MessageUtils.getViewId(context, "pibs_item_tv_time"));
            iconView = root.findViewById(MessageUtils.getViewId(context, "pibs_item_iv_icon"));
            labelView = root.findViewById(MessageUtils.getViewId(context, "pibs_item_tv_label"));
        }

        public final void bindMessage(final int position)
        {
            // The position is captured here and reused by the click listener below for
            // notifyItemChanged.
            final Message message = messages.get(position);
            final boolean isRead = message.isRead();

            labelView.setVisibility(message.isShowLabel() ? View.VISIBLE : View.GONE);

            titleView.setText(message.getTitle());
            titleView.setTextColor(Color.parseColor("#585959"));
            titleView.setTypeface(isRead ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);

            // Day/month/year, then 12-hour time with an AM/PM marker, in the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
            timeView.setText(sdf.format(new Date(message.getTime())));
            timeView.setTypeface(isRead ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
            // Read rows use normal type and a different time colour, so markAllRead and the click
            // handler redraw to change them.
            timeView.setTextColor(Color.parseColor(isRead ? "#A3A3A3" : "#585959"));

            // Without an icon or a loader, the icon view is cleared.
            if (!TextUtils.isEmpty(message.getIcon()) && imageLoader != null)
            {
                imageLoader.loadImage(iconView, message.getIcon());
            }
            else
            {
                iconView.setImageDrawable(null);
            }

            View.OnClickListener clickListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Only the first click marks, persists and reports a first open; later clicks
                    // skip straight to routing.
                    if (!message.isRead())
                    {
                        message.setRead(true);
                        MessageDatabase.getInstance().updateReadState(message);
                        // Rebinds just this row so its title and time lose the bold type.
                        MessageAdapter.this.notifyItemChanged(position);

                        EventTracker tracker = MessageCenter.getInstance(context).getTracker();
                        if (tracker != null) tracker.trackFirstOpen("MSC_FIRST_OPENED");
                    }

                    String deepLink = message.getDeepLink();
                    if (!TextUtils.isEmpty(deepLink) && MessageUtils.isYoutubeUrl(deepLink))
                    {
                        new VideoDialog(context, message).show();
                    }
                    else
                    {
                        // A body that parses as a URL opens the detail screen, anything else a dialog
                        try
                        {
                            // Only whether the parse succeeds matters. A body beginning with an
                            // http scheme parses, and MessageDetailActivity gets the title and id
                            // as pibs_title and pibs_id; plain text throws.
                            new URL(message.getBody());
                            Intent intent = new Intent(context, MessageDetailActivity.class);
                            intent.putExtra("pibs_title", message.getTitle());
                            intent.putExtra("pibs_id", message.getId());
                            context.startActivity(intent);
                        }
                        catch (MalformedURLException e)
                        {
                            new MessageDetailDialog(context, message).show();
                        }
                    }
                }
            };

            // Replaced on each bind, so a recycled holder acts on its newest message.
            root.setOnClickListener(clickListener);
        }
    }
}
