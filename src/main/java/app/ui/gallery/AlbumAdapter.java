/*
 * Feeds a list or grid with one image row per path string, loading each path through Picasso into
 * a row that is inflated once and then reused through its tag. getCount, getItem and getItemId all
 * read the same items list, which the caller passes in by reference. getView adds a prefix to a
 * path before loading it unless the path already starts with the http scheme or that prefix, so
 * bare and prefixed paths can share one list.
 */
package app.ui.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import app.util.FileUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class AlbumAdapter extends BaseAdapter {

    /**
     * Backing list held by reference; a position at or past its end makes getItem return null and
     * getItemId return 0.
     */
    public ArrayList<String> items;
    public Activity activity;

    public final LayoutInflater inflater;

    public AlbumAdapter(Activity activity, ArrayList<String> items) {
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


    /**
     * The id is the path's hashCode, so two equal paths in the list report the same id.
     */
    public long getItemId(int position) {
        if(position < items.size()) {
            return items.get(position).hashCode();
        }
        return 0;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        AlbumViewHolder holder;
        if (convertView == null) {
            holder = new AlbumViewHolder();
            convertView = inflater.inflate(R.layout.makeupeditor_item_album, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_item_album);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
            // A recycled row still shows the image of its previous path, so it is reset to the
            // placeholder before the new load starts.
            holder.imageView.setImageResource(R.drawable.prepare_load);
        }

        // Unlike getItem, this indexes the list directly, so position must be below getCount().
        String path = items.get(position);

        try {
            // Paths without a known scheme get the uri prefix
            if(!path.startsWith(FileUtils.httpScheme) && !path.startsWith(FileUtils.uriPrefix))
                path = FileUtils.uriPrefix + path;

            RequestCreator request = Picasso.get().load(path);
            request.placeholder(R.drawable.prepare_load);
            request.into(holder.imageView);

        } catch (Exception ex) {
            // A failure while building or starting the load is only printed, and the row keeps the
            // placeholder.
            ex.printStackTrace();
        }

        return convertView;

    }


    public class AlbumViewHolder {
        public ImageView imageView;
    }



}
