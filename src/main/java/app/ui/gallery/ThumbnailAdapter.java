/*
 * Binds a list of MediaSource entries to image rows inflated from a layout the caller chooses.
 * Visible sources show a drawable resource at once. Every other source loads its backup URL
 * through Picasso, with a placeholder shown until it arrives. Rows are recycled by three view
 * types, and no holder is kept, so each bind looks the ImageView up again.
 */
package app.ui.gallery;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.editor.model.MediaSource;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class ThumbnailAdapter extends BaseAdapter {

    public List<MediaSource> items;

    public LayoutInflater inflater;

    /**
     * The layout inflated for each new row; it must contain an ImageView with id img_f2.
     */
    public int layoutRes;

    public ThumbnailAdapter(Context context, int layoutRes, List<MediaSource> objects) {
        inflater = LayoutInflater.from(context);
        this.items = objects;
        this.layoutRes = layoutRes;
    }

    public MediaSource getItem(int position) {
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

    /**
     * The type is position mod 3, so positions 0, 3 and 6 share type 0 and reuse one another's
     * rows.
     */
    public int getItemViewType(int position) {
        return position % 3;
    }

    public int getViewTypeCount() {
        return 3;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutRes, parent, false);
        }

        // No null check follows, so position must be below getCount().
        MediaSource item = getItem(position);
        ImageView imageView = convertView.findViewById(R.id.img_f2);

        if(item.isVisible()) {
            if(imageView.getVisibility() == View.GONE) {
                imageView.setVisibility(View.VISIBLE);
            }
            // Cancelling first matters on recycled rows, because a URL load started for the row's
            // earlier item could finish later and overwrite the resource image.
            Picasso.get().cancelRequest(imageView);
            imageView.setBackgroundColor(Color.TRANSPARENT);
            imageView.setImageResource(item.getIndex());
        } else {
            String backupUrl = item.getBackupUrl();
            RequestCreator request = Picasso.get().load(backupUrl);
            request.placeholder(R.drawable.prepare_load);
            request.into(imageView);
            // Backup URLs that contain "Tattoo" get a white backdrop; every other URL resets to
            // transparent, since the row may have been recycled from a white one.
            if(backupUrl.contains("Tattoo")) {
                imageView.setBackgroundColor(Color.WHITE);
            } else {
                imageView.setBackgroundColor(Color.TRANSPARENT);
            }
            if(imageView.getVisibility() == View.GONE) {
                imageView.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Ids come from MediaSource.hashCode, so they stay stable only while that hash does not change
     * for a listed item.
     */
    public boolean hasStableIds() {
        return true;
    }


}
