/*
 * Lists font file names as preview rows, and each row draws a numbered sample string in its own
 * font. A tap is reported back by position through OnFontClickListener. A row is inflated once and
 * reused through a holder kept in its tag, and getView binds the font, text and icon again on
 * every call. The items list and the listener are held by reference from the caller.
 */
package app.ui.gallery;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.MakeupPreTextFont;

public class FontAdapter extends BaseAdapter {
    public Context context;
    /**
     * Font file names relative to the "fonts/" prefix that getView adds before handing the path to
     * the text view.
     */
    public ArrayList<String> items;
    public OnFontClickListener listener;

    public FontAdapter(Context context, ArrayList<String> items, OnFontClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public String getItem(int position) {
        if(position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public int getCount() {
        return items.size();
    }

    public long getItemId(int position) {
        if(position < items.size()) {
            return items.get(position).hashCode();
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String item = getItem(position);
        FontViewHolder holder;
        if(convertView == null) {
            holder = new FontViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.creativestore_action_item_vertical, null);
            convertView.setTag(holder);
            holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.title = (MakeupPreTextFont) convertView.findViewById(R.id.tf_title);
        } else {
            holder = (FontViewHolder) convertView.getTag();
        }

        // Preview each font with a sample text
        holder.title.setMakeupPreTextFont(context, "fonts/" + item);
        // For example, position 2 gives "2. " followed by the app name string and " 1 2 3 4...",
        // so the numbering starts at 0.
        String sample = position + ". " + context.getString(R.string.makeupeditor_name) + " 1 2 3 4...";
        holder.title.setText(sample);
        holder.icon.setImageResource(R.drawable.makeupeditor_btn_add);

        // A new listener replaces the one left from the row's earlier position on each bind, so a
        // tap always reports the position that was bound last.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.d("TAG", " onItemClick2 position" + position);
                // listener is called without a null check, so the constructor must receive a
                // non-null one.
                listener.onFontClick(position);
            }
        });

        return convertView;
    }

    /**
     * Receives the zero-based index into items of the row that was tapped.
     */
    public interface OnFontClickListener {
        void onFontClick(int position);
    }

    public class FontViewHolder {
        public ImageView icon;
        public MakeupPreTextFont title;
    }
}
