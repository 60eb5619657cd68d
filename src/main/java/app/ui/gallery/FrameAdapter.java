/*
 * Shows one row per EntryInfo, pairing a cover image with a title. A row is inflated once, and its
 * two child views are cached in a holder stored in the view's tag, so later binds only set the
 * image and the text. Counting, lookup and ids all read the shared items list.
 */
package app.ui.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.editor.model.EntryInfo;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class FrameAdapter extends BaseAdapter {
    public ArrayList<EntryInfo> items;
    public Activity activity;

    public final LayoutInflater inflater;

    public FrameAdapter(Activity activity, ArrayList<EntryInfo> items) {
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        if(position < items.size()) {
            return items.get(position);
        }
        return null;
    }


    public long getItemId(int position) {
        // The id is EntryInfo's hashCode, so whether ids stay stable depends on how EntryInfo
        // defines it.
        if(position < items.size()) {
            return items.get(position).hashCode();
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameViewHolder holder;
        if(convertView == null) {
            holder = new FrameViewHolder();
            convertView = inflater.inflate(R.layout.makeupeditor_beauty_frames_item, null);

            holder.icon = (ImageView) convertView.findViewById(R.id.img_cover_frames);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title_frame);

            convertView.setTag(holder);

        } else {
            holder = (FrameViewHolder) convertView.getTag();
        }

        // Indexes directly, unlike getItem, so position must be below getCount().
        EntryInfo info = items.get(position);

        // getPriority() is used here as a drawable resource id, so every entry must hold a valid
        // resource id in that field.
        holder.icon.setImageResource(info.getPriority());
        holder.title.setText(info.getName());

        return convertView;
    }

    public class FrameViewHolder {
        public ImageView icon;
        public TextView title;
    }
}
