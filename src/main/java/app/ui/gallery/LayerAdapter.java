/*
 * Lists the editing layers of the creative activity as mini rows, each with a thumbnail, a
 * visibility toggle and an edit button that opens a five-entry action popup. A thumbnail comes
 * from the bitmap already in the layer's own ImageView when it has one. Otherwise it comes from an
 * image loader or from a drawable resource, as the layer's MediaSource decides. The toggle,
 * rotate, flip, opacity and delete actions change the layer's ImageView directly and then call
 * back into the activity, so the adapter and the activity work on the same layer views.
 * LayerMenuClickListener captures a row's layer, thumbnail and position at bind time, and
 * LayerMenuListener acts on them when the popup reports a choice.
 */
package app.ui.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import app.editor.model.ImageEditTarget;
import app.editor.model.MediaSource;
import app.makeup.editor.util.BitmapUtils;
import lib.makeup.editor.ui.popup.ActionPopup;
import lib.makeup.editor.ui.popup.MenuOption;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.BaseApplication;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorCreativeActivity;

public class LayerAdapter extends ArrayAdapter<ImageEditTarget> {

    /**
     * The concrete activity type is needed because the listeners call its slider, page,
     * pending-load and reorder methods.
     */
    public MakeupEditorCreativeActivity activity;

    /**
     * The same list is passed to ArrayAdapter's constructor, so ArrayAdapter.remove acts on this
     * very object and getCount and getItem see the change at once; the list must therefore be
     * mutable.
     */
    public List<ImageEditTarget> items;

    public LayoutInflater inflater;

    public LayerAdapter(MakeupEditorCreativeActivity context, int textViewResourceId, List<ImageEditTarget> objects) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        this.activity = context;
        inflater = LayoutInflater.from(context);
    }

    public ImageEditTarget getItem(int position) {
        if(position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * The view type cycles 0, 1, 2 by position (position 4 is type 1), so a row is only reused for
     * positions with the same remainder, even though all three types use one layout.
     */
    public int getItemViewType(int position) {
        return position % 3;
    }

    public int getViewTypeCount() {
        return 3;
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * No holder is kept, so each bind looks up the thumbnail, toggle and edit views again.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.makeupeditor_item_mini_layer, parent, false);
        }

        final ImageEditTarget layer = getItem(position);

        final ImageView miniImage = (ImageView) convertView.findViewById(R.id.mini_img);
        // Tagging the thumbnail with its layer lets the asynchronous loader callbacks check that
        // the possibly recycled view still belongs to this layer before setting a bitmap.
        miniImage.setTag(layer);
        if (layer != null) {
            // The first source is the layer's on-canvas ImageView: when it already shows a bitmap,
            // the thumbnail reuses that same Bitmap instead of loading again; the drawable must be
            // a BitmapDrawable for this cast.
            BitmapDrawable mBitmapDrawable = (BitmapDrawable) layer.getImageView().getDrawable();
            if (mBitmapDrawable != null) {
                Bitmap bm = mBitmapDrawable.getBitmap();
                if (bm != null) {
                    miniImage.setImageBitmap(bm);
                }
            } else {
                MediaSource source = getItem(position).getSource();
                // A source that reports visible gives a drawable resource id through getIndex();
                // any other source is loaded by URL.
                if (!source.isVisible()) {
                    if (getItem(position).getSource().isLocal()) {
                        BaseApplication.getImageLoader().loadImage(layer.getSource().getUrl(), BaseApplication.getCachedDisplayOptions(),  new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                // The loaded bitmap goes to the ImageView captured at bind time,
                                // only while that view is still bound to this layer.
                                if (miniImage.getTag() == layer) {
                                    miniImage.setImageBitmap(loadedImage);
                                }
                            }
                        });
                    } else {
                        // A non-local source loads from its backup URL with the loader's default
                        // options, while a local one uses getUrl with the cached display options.
                        BaseApplication.getImageLoader().loadImage(layer.getSource().getBackupUrl(), new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                if (miniImage.getTag() == layer) {
                                    miniImage.setImageBitmap(loadedImage);
                                }
                            }
                        });
                    }
                } else {
                    miniImage.setImageResource(layer.getSource().getIndex());
                }
            }
        }

        final ImageView toggle = (ImageView) convertView.findViewById(R.id.show_my_layer);
        // The toggle icon matches the layer view's visibility at bind time, and INVISIBLE counts
        // as off just as GONE does.
        if(layer.getImageView().getVisibility() == View.VISIBLE) {
            toggle.setImageResource(R.drawable.makeupeditor_radio_on);
        } else {
            toggle.setImageResource(R.drawable.makeupeditor_radio_off);
        }
        toggle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The toggle updates its own icon and the layer view directly instead of notifying
                // the adapter, so the list is not rebound.
                layer.getImageView().clearAnimation();
                if(layer.getImageView().getVisibility() != View.VISIBLE) {
                    toggle.setImageResource(R.drawable.makeupeditor_radio_on);
                    layer.getImageView().setVisibility(View.VISIBLE);
                } else {
                    toggle.setImageResource(R.drawable.makeupeditor_radio_off);
                    // GONE takes the layer out of layout as well as out of sight; tapping again
                    // restores VISIBLE.
                    layer.getImageView().setVisibility(View.GONE);
                }
                // This visibility change, like the rotate, flip and delete actions, ends with
                // setLoadPending(false) on the activity.
                activity.hideSlider();
                activity.setLoadPending(false);
            }
        });

        ImageView ivEdit = (ImageView) convertView.findViewById(R.id.tools_edit_img);

        // A new listener on each bind captures this row's layer, thumbnail and position; that
        // position stays fixed until the row is bound again.
        LayerMenuClickListener clickListener = new LayerMenuClickListener(this, layer, miniImage, position);
        ivEdit.setOnClickListener(clickListener);

        return convertView;
    }

    /**
     * A static nested class holding explicit references to what the menu actions need; it builds
     * and shows the popup for one row.
     */
    public static class LayerMenuClickListener implements View.OnClickListener {

        public final ImageView miniImage;
        public final LayerAdapter adapter;
        public final int position;
        public final ImageEditTarget layer;

        public LayerMenuClickListener(LayerAdapter adapter, ImageEditTarget layer, ImageView miniImage, int position) {
            this.adapter = adapter;
            this.layer = layer;
            this.miniImage = miniImage;
            this.position = position;
        }

        @Override
        public void onClick(View view) {

            adapter.activity.hideSlider();
            // The ids 1 to 5 given here are the actionId values switched on in
            // LayerMenuListener.onItemClick, so adding or reordering options must keep both in
            // step.
            MenuOption option1 = new MenuOption(1, adapter.activity.getString(R.string.makeupeditor_rotate), adapter.activity.getResources().getDrawable(R.drawable.makeupeditor_icon_option_rotate));
            MenuOption option2 = new MenuOption(2, adapter.activity.getString(R.string.makeupeditor_flip_vertical), adapter.activity.getResources().getDrawable(R.drawable.makeupeditor_icon_flip_vert));
            MenuOption option3 = new MenuOption(3, adapter.activity.getString(R.string.makeupeditor_flip_horizontal), adapter.activity.getResources().getDrawable(R.drawable.makeupeditor_icon_flip_horiz));
            MenuOption option4 = new MenuOption(4, adapter.activity.getString(R.string.makeupeditor_menu_opacity), adapter.activity.getResources().getDrawable(R.drawable.makeupeditor_icon_opacity));
            MenuOption option5 = new MenuOption(5, adapter.activity.getString(R.string.makeupeditor_delete), adapter.activity.getResources().getDrawable(R.drawable.makeupeditor_item_delete));

            ActionPopup menu = new ActionPopup(adapter.activity, 1);
            menu.addActionItem(option1);
            menu.addActionItem(option2);
            menu.addActionItem(option3);
            menu.addActionItem(option4);
            menu.addActionItem(option5);
            // The popup listener gets this click listener so it can reach the captured layer,
            // thumbnail, position and adapter.
            menu.setOnActionItemClickListener(new LayerMenuListener(this));
            menu.show(view);
        }

        public static class LayerMenuListener implements ActionPopup.ActionListener {

            /**
             * Back reference to the click listener whose row opened the popup.
             */
            public final LayerMenuClickListener owner;

            public LayerMenuListener(LayerMenuClickListener owner) {
                this.owner = owner;
            }

            @Override
            public void onItemClick(ActionPopup source, int pos, int actionId) {

                // Nothing happens when the row was bound to a null layer.
                if (owner.layer != null) {

                    Bitmap mBitmap;
                    owner.layer.getImageView().clearAnimation();

                    switch (actionId) {
                        case 1:
                            // Rotation puts a new BitmapDrawable of the rotated bitmap in both the
                            // layer view and the thumbnail so the two match; each tap turns it
                            // another 90 degrees, and four taps return to the start.
                            mBitmap = ((BitmapDrawable) owner.layer.getImageView().getDrawable()).getBitmap();
                            if (mBitmap != null) {
                                Bitmap bm_rotate = BitmapUtils.rotateBitmap(mBitmap, 90f);
                                owner.layer.getImageView().setImageDrawable(new BitmapDrawable(bm_rotate));
                                owner.miniImage.setImageDrawable(new BitmapDrawable(bm_rotate));
                                owner.adapter.activity.setLoadPending(false);
                            }
                            break;
                        // Vertical flips top to bottom (mode 0), horizontal left to right (mode 1).
                        case 2:
                            mBitmap = ((BitmapDrawable) owner.layer.getImageView().getDrawable()).getBitmap();
                            if (mBitmap != null) {
                                Bitmap bm_rotate = BitmapUtils.flipBitmap(mBitmap, 0);
                                owner.layer.getImageView().setImageDrawable(new BitmapDrawable(bm_rotate));
                                owner.miniImage.setImageDrawable(new BitmapDrawable(bm_rotate));
                                owner.adapter.activity.setLoadPending(false);
                            }
                            break;
                        case 3:
                            mBitmap = ((BitmapDrawable) owner.layer.getImageView().getDrawable()).getBitmap();
                            if (mBitmap != null) {
                                Bitmap bm_rotate = BitmapUtils.flipBitmap(mBitmap, 1);
                                owner.layer.getImageView().setImageDrawable(new BitmapDrawable(bm_rotate));
                                owner.miniImage.setImageDrawable(new BitmapDrawable(bm_rotate));
                                owner.adapter.activity.setLoadPending(false);
                            }
                            break;
                        case 4:
                            // Opacity acts on the activity's current page: when another layer is
                            // selected, this row's position becomes current first, and then the
                            // slider opens with pip index 0.
                            int selectedIndex = owner.adapter.activity.getSelectedIndex();
                            if ( selectedIndex != owner.position) {
                                owner.adapter.activity.setCurrentPage(owner.position);
                            }
                            owner.adapter.activity.setPipIndex(0);
                            owner.adapter.activity.showSlider();
                            break;
                        case 5:
                            // Delete detaches the layer view from the activity before the list
                            // entry goes, and changes the selection only when the deleted layer
                            // was the selected one.
                            owner.adapter.activity.removeChildView(owner.layer.getImageView());
                            int selectedIndex2 = owner.adapter.activity.getSelectedIndex();
                            if ( selectedIndex2 == owner.position) {
                                // getCount() is read before the remove, so with 3 layers this
                                // passes 1, the last remaining index.
                                owner.adapter.activity.setCurrentPage(Math.max(owner.adapter.getCount() - 2, 0));
                                // The reorder task runs only in that selected case, after the new
                                // current page is set.
                                owner.adapter.activity.runReorderTask();
                            }
                            if(owner.adapter.getCount() > 0) {
                                // ArrayAdapter.remove notifies the list by default, so every row
                                // is rebound and picks up its new position.
                                owner.adapter.remove(owner.layer);
                            }
                            owner.adapter.activity.setLoadPending(false);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

    }
}
