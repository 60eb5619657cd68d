/*
 * Backs a sticker list or grid from MediaSource items, reusing row views through a ViewHolder kept
 * in the view tag. Each row picks one of three image sources by the item's flags. isVisible uses a
 * drawable resource id, and isSelected uses a bitmap loaded synchronously from getUrl. Otherwise
 * Picasso loads getBackupUrl asynchronously behind a placeholder.
 */
package app.ui.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.editor.model.MediaSource;
import app.makeup.editor.util.ResourceUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class StickerAdapter extends BaseAdapter {
    public Activity activity;
    public List<MediaSource> items;

    public final LayoutInflater inflater;

    public StickerAdapter(Activity activity, List<MediaSource> items) {
        this.activity = activity;
        this.items = items;

        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or beyond the end give null here and id 0 below instead of throwing.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position < items.size() ? items.get(position).hashCode() : 0;
    }

    public class ViewHolder {
        public ImageView imageView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A new row is inflated and its ImageView is cached in the tag once; recycled rows reuse
        // that holder and skip the lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.makeupeditor_more_sticker_item, null);
            holder.imageView = (ImageView)convertView.findViewById(R.id.image_show_sticker_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        MediaSource mediaSource = items.get(position);
        // isVisible is checked before isSelected, so an item with both flags shows its resource
        // image.
        if(mediaSource.isVisible()) {
            if(holder.imageView.getVisibility() == View.GONE) {
                holder.imageView.setVisibility(View.VISIBLE);
            }
            // A recycled view may still have a Picasso load pending from a backup-url row; without
            // cancelling, it would overwrite this image when it finished.
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageResource(mediaSource.getIndex());
        } else if (mediaSource.isSelected()){
            if(holder.imageView.getVisibility() == View.GONE) {
                holder.imageView.setVisibility(View.VISIBLE);
            }
            Picasso.get().cancelRequest(holder.imageView);
            Bitmap bitmap = ResourceUtils.loadBitmap(mediaSource.getUrl(), 1);
            holder.imageView.setImageBitmap(bitmap);
        } else {
            String dirPath = mediaSource.getBackupUrl();
            // Picasso cancels any earlier request on the same view when into is called, and shows
            // prepare_load until the image arrives.
            RequestCreator creator = Picasso.get().load(dirPath);
            creator.placeholder(R.drawable.prepare_load);
            creator.into(holder.imageView);
        }
        return convertView;
    }

}
