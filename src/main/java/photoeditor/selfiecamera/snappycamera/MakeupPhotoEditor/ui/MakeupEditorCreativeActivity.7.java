package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.ads.AdManager;
import it.sephiroth.android.library.widget.HListView;
import java.util.ArrayList;
import java.util.List;
import app.ui.gallery.LayerAdapter;
import app.ui.gallery.ToolsAdapter;
import app.makeup.editor.util.RewardAdManager;
import app.editor.model.EditorSlot;
import app.editor.model.ImageEditTarget;
import lib.makeup.editor.core.tools.EditToolFragment;
import app.editor.dialog.PaintFragment;
import app.editor.dialog.RewardStickerDialog;
import app.res.drawable.BitmapUtils;
import lib.makeup.editor.ui.popup.ActionPopup;
import lib.makeup.editor.ui.popup.MenuOption;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageViewCustom;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorMaskFrameLayout;

/**
 * Creative Editor screen: adds image layers, masks and creative edit tools
 * on top of a collage/creative background.
 */
public class MakeupEditorCreativeActivity extends MakeupEditorBaseActivity implements View.OnClickListener, RewardAdManager.RewardAdListener, RewardStickerDialog.RewardListener {

    public ImageEditTarget currentItem;
    public ImageEditTarget currentLayer;
    public RelativeLayout canvasLayout;
    public StickerView stickerView;
    public LayoutInflater layoutInflater;
    public View maskLayerView;
    public LayerAdapter layerAdapter;
    public MakeupEditorImageViewCustom editorImageView;
    public MakeupEditorMaskFrameLayout maskFrameLayout;
    public List<ImageEditTarget> layerList;
    public Button actionButton;
    public int canvasWidth;
    public EditToolFragment editToolFragment;
    public PaintFragment maskAdapter;
    public HListView firstList;
    public MakeupEditorCreativeActivity creativeActivity;
    public MakeupEditorImageView currentImage;
    public RewardStickerDialog listAdapter;
    public TextView titleText;
    public ToolsAdapter adapter;
    public int frameBottomMargin = 0;
    public int frameRightMargin = 0;
    public int selectedIndex = 0;
    public int backgroundColor = -1;
    public List<EditorSlot> collageSlots = new ArrayList<>();
    public int pageIndex = 0;
    public boolean appendLayers = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        AdManager.showFbAdRandom(creativeActivity, 3);
        super.onResume();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The dialog gets state 4 when the reward was granted and 5 when it was not.
        if (!isRewardGranted()) {
            listAdapter.setRewardState(5);
        } else {
            listAdapter.setRewardState(4);
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        listAdapter.setRewardState(0);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        listAdapter.setRewardState(2);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void outAnimation(View view) {
        view.setVisibility(View.GONE);
        view.startAnimation(AnimationUtils.loadAnimation(this.creativeActivity, R.anim.makeupeditor_slide_out));
    }

    @Override
    public void onRewardedVideoAdRequested() {
        // listAdapter may be null here, so the state is set only when a dialog exists.
        RewardStickerDialog listAdapter = this.listAdapter;
        if (listAdapter != null) {
            listAdapter.setRewardState(1);
        }
    }

    /**
     * Appends or inserts an image {@link ImageEditTarget} into the layer list, updates selection and hides the slider.
     */
    public void addLayer2(ImageEditTarget image) {
        // In append mode the new layer always goes last and becomes the selection.
        if (appendLayers) {
            layerList.add(image);
            selectedIndex = layerList.size() - 1;
        } else {
            // The fallback index is taken before the add, so it is the position of the old last
            // layer.
            int index = layerList.size() - 1;
            // currentItem wins over currentLayer when both are in the list. Inserting at indexOf
            // places the new image before that layer, which shifts down by one. For example, with
            // currentItem at 2, the image lands at 2 and the old item moves to 3.
            if (currentItem != null && layerList.contains(currentItem)) {
                index = layerList.indexOf(currentItem);
                layerList.add(index, image);
            } else if (currentLayer != null && layerList.contains(currentLayer)) {
                index = layerList.indexOf(currentLayer);
                layerList.add(index, image);
            } else {
                layerList.add(image);
            }
            selectedIndex = index;
        }
        // The adapter is told of the change before the layers are rebuilt.
        layerAdapter.notifyDataSetChanged();
        refreshLayers();
        hideSlider();
    }

    /**
     * Configures the mask layer view: inflates it on first use, then sets the mask and the masked image.
     */
    public void setupMaskLayer(Bitmap mask, Bitmap maskDrawable) {
        // The returned ratio is dropped. The call is kept for its side effect of refreshing
        // canvasWidth. mask must not be null.
        computeWidthRatio(creativeActivity, mask.getWidth());
        mask.getHeight();
        MakeupEditorMaskFrameLayout layout = maskFrameLayout;
        // A null maskFrameLayout marks the first call. Only then is the sticker view emptied and
        // the layout inflated, and later calls reuse the same views.
        if (layout == null) {
            stickerView.removeAllViews();
            layerAdapter.clear();
            // With a non-null root, inflate attaches the layout to stickerView and returns
            // stickerView. The lookups below therefore search the whole sticker view.
            maskLayerView = layoutInflater.inflate(R.layout.makeupeditor_mask_layer, stickerView);
            editorImageView = (MakeupEditorImageViewCustom) maskLayerView.findViewById(R.id.pip_img);
            maskFrameLayout = (MakeupEditorMaskFrameLayout) maskLayerView.findViewById(R.id.mask_layout);
            maskFrameLayout.setMask(mask);
            editorImageView.setImageBitmap(maskDrawable);
            applyBackground(-1, -2);
        } else {
            layout.setMask(mask);
            editorImageView.setImageBitmap(maskDrawable);
            applyBackground(-1, -2);
        }
        editorImageView.setTouch(true);
        editorImageView.setClickable(true);
        editorImageView.requestFocus();
        stickerView.invalidate();
    }

    public void paintClicked(View view) {
        if (maskAdapter == null) {
            return;
        }
        // Each tap on any colour button leaves erase mode and resets alpha to 100. It also
        // restores the last brush size, even when the tapped button is already selected.
        maskAdapter.getDrawingView().setErase(false);
        maskAdapter.getDrawingView().setPaintAlpha(100);
        maskAdapter.getDrawingView().setBrushSize(maskAdapter.getDrawingView().getLastBrushSize());

        // The highlight and colour change only when a different button is tapped. The view must be
        // an ImageButton.
        if (view != maskAdapter.getSelectedColorButton()) {
            ImageButton imgView = (ImageButton) view;
            if (view.getTag() != null) {
                String tag = view.getTag().toString();
                if (tag != null) {
                    maskAdapter.getDrawingView().setColor(tag);
                }
            }
            imgView.setImageDrawable(creativeActivity.getResources().getDrawable(R.drawable.makeupeditor_paint_pressed));
            maskAdapter.getSelectedColorButton().setImageDrawable(creativeActivity.getResources().getDrawable(R.drawable.makeupeditor_paint));
            maskAdapter.setSelectedColorButton(imgView);
        }
    }

    public float computeWidthRatio(Context context, int width1) {
        canvasWidth = canvasLayout.getWidth();
        // This is float division. A 1080 px canvas over a 540 px bitmap gives 2.0, and a zero
        // width1 gives Infinity, or NaN if the canvas width is also zero.
        return (float) (canvasWidth) / width1;
    }

    public void readFrameMargins() {
        // canvasLayout must sit in a FrameLayout, or this cast throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) canvasLayout.getLayoutParams();
        frameBottomMargin = layoutParams.bottomMargin;
        frameRightMargin = layoutParams.rightMargin;
    }

    public boolean isOverlayName(String name) {
        // This is a case-sensitive substring test, so "frame" in lower case does not match. A null
        // name throws.
        return name.contains("Frame") || name.contains("Fame") || name.contains("Overlay") || name.contains("Wallpaler") || name.contains("TextBound");
    }

    public void tintPanels() {
        // The pattern is set again on each call because resetTint replaces it with a plain colour.
        findViewById(R.id.main_makeupeditor_panel).setBackgroundResource(R.drawable.makeupeditor_white_pattern);
        stickerView.setBackgroundColor(0);

        // MULTIPLY by -1 (opaque white) leaves the pattern unchanged, so the default
        // backgroundColor applies no tint.
        findViewById(R.id.main_makeupeditor_panel).getBackground().setColorFilter(this.backgroundColor, PorterDuff.Mode.MULTIPLY);
        titleText.setBackgroundColor(backgroundColor);

        View panel;
        for (int i = 0; i < frameSlotIds.length; i++) {
            panel = findViewById(frameSlotIds[i]);
            if (panel != null) {
                panel.getBackground().setColorFilter(this.backgroundColor, PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    public void removeChildView(View view) {
        stickerView.removeView(view);
    }

    public int getFilterColor() {
        return backgroundColor;
    }

    public void resetTint() {
        FrameLayout paint = (FrameLayout) findViewById(R.id.main_makeupeditor_panel);
        if (paint != null) {
            // setBackgroundColor swaps the pattern drawable for a transparent colour.
            paint.setBackgroundColor(0);
        }
        titleText.setBackgroundColor(0);

        View panel2;
        for (int i = 0; i < frameSlotIds.length; i++) {
            panel2 = findViewById(frameSlotIds[i]);
            if (panel2 != null) {
                // Multiplying by white restores the untinted slot backgrounds.
                panel2.getBackground().setColorFilter(-1, PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    /**
     * Opens the option menu (camera, file, rotate, flip, opacity) for the tapped collage slot.
     * The slot number is the last character of the view's resource name.
     */
    public void showMenuTool(View view) {
        try {
            String resource_name = getResources().getResourceName(view.getId());
            // Only the last character of the resource name is read, so slots run 1 to 9. For
            // example, "…/slot3" gives 3 and list index 2. A non-digit or out-of-range slot
            // throws, and the catch below skips the menu.
            int Id = Integer.valueOf(resource_name.substring(resource_name.length() - 1, resource_name.length())).intValue();
            currentImage = collageSlots.get(Id - 1).getImageView();
            pageIndex = Id - 1;

            MenuOption rotate = new MenuOption(1, getResources().getString(R.string.makeupeditor_rotate), getResources().getDrawable(R.drawable.makeupeditor_icon_option_rotate));
            MenuOption flipVertical = new MenuOption(2, getResources().getString(R.string.makeupeditor_flip_vertical), getResources().getDrawable(R.drawable.makeupeditor_icon_flip_vert));
            MenuOption flipHorizontal = new MenuOption(3, getResources().getString(R.string.makeupeditor_flip_horizontal), getResources().getDrawable(R.drawable.makeupeditor_icon_flip_horiz));
            MenuOption opacity = new MenuOption(4, getResources().getString(R.string.makeupeditor_menu_opacity), getResources().getDrawable(R.drawable.makeupeditor_icon_opacity));
            MenuOption camera = new MenuOption(5, getResources().getString(R.string.makeupeditor_camera), creativeActivity.getResources().getDrawable(R.drawable.makeupeditor_icon_small_camera));
            MenuOption file = new MenuOption(6, getResources().getString(R.string.makeupeditor_file), creativeActivity.getResources().getDrawable(R.drawable.makeupeditor_icon_property_file));

            ActionPopup actionPopup = new ActionPopup(creativeActivity, 1);
            // Camera and file are listed first, although their ids are 5 and 6.
            actionPopup.addActionItem(camera);
            actionPopup.addActionItem(file);
            actionPopup.addActionItem(rotate);
            actionPopup.addActionItem(flipVertical);
            actionPopup.addActionItem(flipHorizontal);
            actionPopup.addActionItem(opacity);
            actionPopup.setOnActionItemClickListener(new ActionPopup.ActionListener() {

                @Override
                public void onItemClick(ActionPopup quickAction, int which, int s) {
                    // The slider and any running preview animation are stopped before every
                    // action.
                    MakeupEditorCreativeActivity.this.hideSlider();
                    getPreviewView(MakeupEditorCreativeActivity.this).clearAnimation();

                    BitmapDrawable drawable;
                    Bitmap bitmap;
                    // Cases match the ids passed to MenuOption above.
                    switch (s) {
                        case 1:
                            drawable = (BitmapDrawable) getPreviewView(MakeupEditorCreativeActivity.this).getDrawable();
                            if (drawable != null) {
                                bitmap = drawable.getBitmap();
                                if (bitmap != null) {
                                    // Each tap replaces the drawable with a new rotated bitmap, so
                                    // repeated taps add up in steps of 90 degrees. A missing
                                    // drawable or bitmap skips the action.
                                    getPreviewView(MakeupEditorCreativeActivity.this).setImageDrawable(new BitmapDrawable(MakeupEditorCreativeActivity.this.getResources(), BitmapUtils.rotateBitmap(bitmap, 90.0F)));
                                    getActivityContext(MakeupEditorCreativeActivity.this).setLoadPending(false);
                                }
                            }
                            break;

                        case 2:
                            drawable = (BitmapDrawable) getPreviewView(MakeupEditorCreativeActivity.this).getDrawable();
                            if (drawable != null) {
                                bitmap = drawable.getBitmap();
                                if (bitmap != null) {
                                    // Flips pass mode 2 for vertical and mode 3 for horizontal,
                                    // matching the menu entries.
                                    getPreviewView(MakeupEditorCreativeActivity.this).setImageDrawable(new BitmapDrawable(MakeupEditorCreativeActivity.this.getResources(), BitmapUtils.flipBitmap(bitmap, 2)));
                                    getActivityContext(MakeupEditorCreativeActivity.this).setLoadPending(false);
                                }
                            }
                            break;

                        case 3:
                            drawable = (BitmapDrawable) getPreviewView(MakeupEditorCreativeActivity.this).getDrawable();
                            if (drawable != null) {
                                bitmap = drawable.getBitmap();
                                if (bitmap != null) {
                                    getPreviewView(MakeupEditorCreativeActivity.this).setImageDrawable(new BitmapDrawable(MakeupEditorCreativeActivity.this.getResources(), BitmapUtils.flipBitmap(bitmap, 3)));
                                    getActivityContext(MakeupEditorCreativeActivity.this).setLoadPending(false);
                                }
                            }
                            break;

                        case 4:
                            setPipIndex(MakeupEditorCreativeActivity.this, 2);
                            getActivityContext(MakeupEditorCreativeActivity.this).showSlider();
                            break;

                        case 6:
                            MakeupEditorCreativeActivity.this.openImagePicker(3);
                            break;

                        case 5:
                            applyPageIndex(MakeupEditorCreativeActivity.this, 4);
                            break;
                    }
                }
            });
            actionPopup.show(view);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Sets a bitmap as the view's background when one is given.
     */
    public final void setBackgroundBitmap(View view, Bitmap background) {
        // A null bitmap leaves the current background in place.
        if (background != null) {
            view.setBackgroundDrawable(new BitmapDrawable(background));
        }
    }

}
