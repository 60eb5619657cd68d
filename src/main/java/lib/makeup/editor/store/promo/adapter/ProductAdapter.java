/*
 * Shows CampaignData rows as an icon and a title. setItems copies the given list into the
 * adapter's own list and redraws every row, and a tap on a row passes its campaign to
 * AdUtils.openStore.
 */
package lib.makeup.editor.store.promo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.campaign.model.CampaignData;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import lanvitec.cache.AdUtils;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

/** The promoted apps as icon and title; a tap opens the app's store page. */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {
    private final Activity activity;
    private final List<CampaignData> items = new ArrayList<>();

    public ProductAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<CampaignData> items) {
        this.items.clear();
        // Because of the copy, later changes to the caller's list, such as ItemCache being
        // refilled, show only after setItems is called again.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.store_item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CampaignData item = items.get(position);
        // Uses the default store listing's title when there is one; otherwise the row shows the
        // campaign id.
        holder.title.setText(item.getStoreListing() != null && item.getStoreListing().get("default") != null
                ? item.getStoreListing().get("default").getTitle() : item.getId());
        // Rows without an icon URL start no load, so a recycled ImageView keeps whatever image it
        // showed before.
        if (item.getIcon() != null && !item.getIcon().isEmpty()) {
            Picasso.get().load(item.getIcon()).into(holder.icon);
        }
        holder.itemView.setOnClickListener(view -> AdUtils.openStore(activity, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.store_item_icon);
            title = view.findViewById(R.id.store_item_title);
        }
    }
}
