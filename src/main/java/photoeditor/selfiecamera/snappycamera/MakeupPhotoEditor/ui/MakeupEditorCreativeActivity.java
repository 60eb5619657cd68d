/*
 * Runs a photo editing screen that loads one photo, or a set of collage photos, from the starting
 * intent and lets the user stack frames, masks, stickers, backgrounds, captions and collage
 * layouts on a StickerView inside canvasLayout. Menus have three levels: groupItems, categories in
 * babyFrames and thumbnails in frameItems, with a ViewFlipper switching pages. selectGroup and
 * selectCategory fill these lists, and most categories end in loadFrameItems, whose
 * checkRewardAndApply either asks for a rewarded video or presents the items. Picked images load
 * asynchronously and join layerList, which the drag-sort list mirrors and ReorderStickerTask
 * restacks. SaveImageTask copies canvasLayout's drawing cache to a file and opens the done screen.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import it.sephiroth.android.library.widget.HListView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.frames.StickerPaths;
import app.constants.AdConstants;
import android.text.TextUtils;
import app.ui.view.FlipperAnimations;
import app.ui.gallery.LayerAdapter;
import app.ui.gallery.ThumbnailAdapter;
import app.ui.gallery.ToolsAdapter;
import app.editor.dialog.BorderDialog;
import app.editor.dialog.ExitConfirmDialog;
import app.editor.dialog.PaintFragment;
import app.editor.dialog.RateAppDialog;
import app.editor.dialog.RewardStickerDialog;
import app.editor.dialog.SaveQualityDialog;
import app.editor.dialog.StickerDialog;
import app.editor.dialog.TextEditDialog;
import app.ui.view.ViewUtils;
import app.makeup.ItemIdLists;
import app.editor.model.EditorLayer;
import app.editor.model.EditorSlot;
import app.editor.model.ImageEditTarget;
import app.editor.model.MediaSource;
import app.makeup.editor.util.RewardAdManager;
import lib.makeup.editor.core.sticker.DeleteIconEvent;
import lib.makeup.editor.core.sticker.FlipIconEvent;
import lib.makeup.editor.core.sticker.ScaleIconEvent;
import lib.makeup.editor.core.sticker.StickerIcon;
import lib.makeup.editor.core.sticker.StickerIconEvent;
import app.util.FileUtils;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.BaseApplication;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageViewCustom;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorMaskFrameLayout;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.coolviews.MakeupPreSlider;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.dragsort.MakeupPreDragSortListView;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import app.makeup.editor.DrawableRes;
import app.util.FileUtils.CategoryType;
import app.util.FileUtils.EffectType;
import app.util.FileUtils.IntentType;
import app.loadingview.LoadingDialog;
import java.lang.reflect.Field;
import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.widget.Toast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import app.makeup.editor.util.BitmapUtils;
import app.res.drawable.StackBlur;
import lib.makeup.editor.store.AppStoreUtils;
import lib.makeup.editor.store.promo.data.ItemCache;
import lib.app.modules.promo.apps.top.TopAppDialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.animation.Animation;
import app.editor.colorpicker.ColorPickerDialog;
import app.makeup.PrefsHelper;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import com.dalrezo.richads.networking.basesdk.ScreenWellcome;
import java.io.File;
import lib.makeup.base.editor.sticker.DrawableLayer;
import app.toast.RobotToast;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.multislection.MultiImageSelectorActivity;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ListView;
import it.sephiroth.android.library.widget.AdapterView;
import android.content.Context;
import android.widget.ImageButton;
import app.ads.AdManager;
import lib.makeup.editor.ui.popup.ActionPopup;
import lib.makeup.editor.ui.popup.MenuOption;
import android.annotation.TargetApi;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import android.database.Cursor;

/**
 * Acts as click handler for its own buttons and as listener for rewarded-video events and for the
 * reward dialog: onCreate passes this to RewardAdManager.setListener and to the
 * RewardStickerDialog constructor. Most public fields are shared state that several menu paths
 * read and write, so what a method does depends on which of them ran before it.
 */
public class MakeupEditorCreativeActivity extends MakeupEditorBaseActivity
        implements View.OnClickListener, RewardAdManager.RewardAdListener, RewardStickerDialog.RewardListener {

    /**
     * Backs effectList with frameItems; every change to frameItems needs notifyDataSetChanged on
     * this adapter before the list shows it.
     */
    public ThumbnailAdapter adapter;
    /**
     * The main frame view, created the first time a frame, PIP frame or default frame is applied
     * and then reused, so a new frame replaces the old image in the same view.
     */
    public MakeupEditorImageViewCustom effectImageView;
    /**
     * Category list of the current group, wrapped by level1Adapter. Each loader clears it before
     * refilling, and onBackPressed and the back button clear it when they hide the bottom panel,
     * so its emptiness also tells them the category page is not in use.
     */
    public List<EditorLayer> babyFrames;
    public MakeupEditorImageViewCustom selectedImageView;
    /**
     * Top-level groups built by loadGroups and shown by groupAdapter in firstList.
     */
    public List<EditorLayer> groupItems;
    /**
     * The layer for the main frame (layer type 2) created by loadImageIntoTarget with isMain true;
     * insertLayer puts new photo layers just before it, so the frame stays after them in list
     * order.
     */
    public ImageEditTarget currentItem;
    /**
     * The overlay layer (type 3) from loadImageIntoTarget with isMain false; the next overlay
     * removes it from layerList and takes its place.
     */
    public ImageEditTarget currentLayer;
    public FrameLayout backgroundLayer;
    /**
     * The user's photo after orientation correction, set by loadImageFromUri and applyBitmap. PIP
     * masking, blurred backgrounds and loadPipImage all read it, so it must be set before any of
     * them run.
     */
    public Bitmap sourceBitmap;
    public RelativeLayout canvasLayout;
    public StickerView stickerView;
    public LinearLayout bottomBar;
    public LayoutInflater layoutInflater;
    public MakeupPreDragSortListView dragSortList;
    public View maskLayerView;
    public LayerAdapter layerAdapter;
    public MediaSource layerPanel;
    public ToggleButton modeToggle;
    public MakeupEditorImageViewCustom editorImageView;
    /**
     * Effect type of the current category. It decides what a tap in effectList does and, with
     * currentGroup, whether loadFrameItems flips to the thumbnail page and whether
     * checkRewardAndApply treats the list as frames or stickers.
     */
    public FileUtils.EffectType currentCategory;
    public MakeupEditorMaskFrameLayout maskFrameLayout;
    /**
     * Group chosen in firstList, set by selectGroup before it dispatches, since loadFrameItems and
     * checkRewardAndApply read it.
     */
    public FileUtils.CategoryType currentGroup;
    public BorderDialog frameSelector;
    /**
     * Ordered layers. layerAdapter wraps this very list, so every add or remove must be followed
     * by notifyDataSetChanged, and ReorderStickerTask sorts it and restacks the views in its
     * order.
     */
    public List<ImageEditTarget> layerList;
    public Button backButton;
    public Button applyButton;
    /**
     * Layout resource last inflated by applyRandomFrame; -1 means none yet, so the first call
     * always inflates.
     */
    public int currentLayoutId = -1;
    public LinearLayout bottomPanel;
    public TextEditDialog brushTool;
    public ImageView backFlipImage;
    public SaveQualityDialog cropDialog;
    public StickerDialog stickerDialog;
    public ExitConfirmDialog exitDialog;
    public MakeupEditorImageViewCustom previewView;
    public PaintFragment maskAdapter;
    public HListView level1ListView;
    public HListView firstList;
    public HListView effectList;
    public ViewFlipper viewFlipper;
    /**
     * This activity, assigned in onCreate and used as the Context for dialogs, views and
     * animations; it stays null when the ready check in onCreate fails.
     */
    public MakeupEditorCreativeActivity activity2;
    public Button nextButton;
    public MakeupPreSlider opacitySlider;
    public MakeupPreSlider heightSlider;
    public MakeupPreSlider secondarySlider;
    public FlipperAnimations flipperAnimations;
    public MakeupEditorImageView currentImage;
    public RateAppDialog optionHelper;
    public RewardStickerDialog listAdapter;
    public TextView titleText;
    /**
     * Drawable ids whose field names start with FileUtils.dateFormatPattern, gathered by the
     * BORDER category; effectList's BORDER branch picks from it by thumbnail position.
     */
    public List<Integer> collageIds;
    /**
     * Remote items for the sticker picker opened by loadLevel1Items.
     */
    public List<MediaSource> stickerDialogItems;
    /**
     * Mask URLs for PIP frames; entry i pairs with frame thumbnail i in frameItems, and the
     * position picked in the sticker dialog indexes it.
     */
    public List<MediaSource> pipFrameItems;
    public ToolsAdapter groupAdapter;
    public ToolsAdapter level1Adapter;
    /**
     * Items for the thumbnail list and for the sticker and reward dialogs; adapter wraps this
     * instance, so it is cleared and refilled, never reassigned.
     */
    public List<MediaSource> frameItems = new ArrayList<>();
    /**
     * Base margins saved by readFrameMargins after adjustFrameMargins centers the canvas;
     * applyFrameMargins adds the slider margins on top of these two values.
     */
    public int frameBottomMargin = 0;
    public int frameRightMargin = 0;
    public Uri imageUri = null;
    /**
     * Value of the width margin slider, passed as the horizontal dp margin to applyFrameMargins.
     */
    public int currentTab = 0;
    /**
     * Written only through setLoadPending: edits set it false and a finished save sets it true.
     * onBackPressed shows the exit confirmation while it is false and leaves the screen directly
     * while it is true.
     */
    public boolean isDirty = false;
    /**
     * Position picked in the PIP frame dialog. A negative value means no pick, and then the
     * default PIP frame and mask are used when a new photo arrives.
     */
    public int currentIndex = -1;
    /**
     * Photo paths for the collage slots, slot i taking path i. onCreate replaces this list with
     * the intent extra, and onActivityResult overwrites the entry at pageIndex.
     */
    public List<String> collageImagePaths = new ArrayList<>();
    public List<EditorSlot> collageSlots = new ArrayList<>();
    /**
     * Zero-based collage slot last opened through showMenuTool; onActivityResult stores a newly
     * picked or captured photo path at this index.
     */
    public int pageIndex = 0;
    /**
     * The nine slot containers of collage layouts; tintPanels, resetTint and the BORDER taps loop
     * over all nine and skip ids not found in the current layout.
     */
    public int[] frameSlotIds = {
            R.id.view_frame_slot1, R.id.view_frame_slot2, R.id.view_frame_slot3, R.id.view_frame_slot4,
            R.id.view_frame_slot5, R.id.view_frame_slot6, R.id.view_frame_slot7, R.id.view_frame_slot8,
            R.id.view_frame_slot9,
    };
    /**
     * Layer index that the opacity slider changes, read through getSelectedIndex; insertLayer,
     * addItemAndRefresh and setCurrentPage write it.
     */
    public int selectedIndex = 0;
    /**
     * Width of canvasLayout, stored again by each computeWidthRatio call.
     */
    public int canvasWidth = 0;
    public int screenWidth = 0;
    /**
     * First-run flag read from preferences in onCreate; while true the tip dialog is shown and the
     * stored flag turned off.
     */
    public boolean enabled = true;
    /**
     * How the screen was started, parsed from the intent in onCreate. The group list, how photos
     * load and which frame is applied all depend on it, so loadGroups must run after it is set.
     */
    public FileUtils.IntentType intentMode = FileUtils.IntentType.INTENT_NORMAL;
    /**
     * Read from preferences in onCreate. When true, new layers go to the end of layerList and
     * applyDefaultFrame applies no frame.
     */
    public boolean appendLayers = false;
    /**
     * Default PIP frame and mask drawables, used by showPipFrame when no frame has been picked,
     * that is while currentIndex is below 0.
     */
    public int pipEffectIcon = R.drawable.makeupeditor_pip_effect26;
    public int maskEffectIcon = R.drawable.makeupeditor_mask_effect26;
    public int defaultFrameRes = R.drawable.makeupeditor_default_frame;
    /**
     * Value of the height margin slider, passed as the vertical dp margin to applyFrameMargins; it
     * starts at -1 and is handed to the slider in onCreate.
     */
    public int currentPosition = -1;
    /**
     * Chooses the target of the opacity slider: 1 changes the current sticker, 2 the tapped
     * collage image in collage mode, any other value the selected layer.
     */
    public int pipIndex = 0;
    /**
     * Reward type of the current category, 0 for none. selectCategory and loadLoveFrames set it
     * before loadFrameItems so checkRewardAndApply can look up the stored unlock, and
     * onDialogDismissed resets it to 0.
     */
    public int rewardType = 0;
    /**
     * Handles drops in the layer list. Equal positions are skipped here because ReorderStickerTask
     * with equal positions only resorts and re-selects; differing positions run it to move the
     * layer.
     */
    public MakeupPreDragSortListView.DropListener dropListener = new MakeupPreDragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            if (from != to) {
                new ReorderStickerTask(from, to).execute();
            }
        }
    };

    /**
     * Fills three baby categories; the title array and ItemIdLists.skinIds must each have at least
     * three entries, ordered like the effect types given here.
     */
    public void loadBabyFrames() {
        babyFrames.clear();
        String[] titles = getResources().getStringArray(R.array.frame_group_baby);
        EditorLayer item = new EditorLayer(ItemIdLists.skinIds[0], titles[0],
                FileUtils.EffectType.BABY_DISPLAY);
        babyFrames.add(item);
        item = new EditorLayer(ItemIdLists.skinIds[1], titles[1], FileUtils.EffectType.BABY_SCHOOLS);
        babyFrames.add(item);
        item = new EditorLayer(ItemIdLists.skinIds[2], titles[2], FileUtils.EffectType.BABY_OTHER);
        babyFrames.add(item);
    }

    /**
     * Sole writer of isDirty; see that field for what true and false mean to onBackPressed.
     */
    public void setLoadPending(boolean enable) {
        isDirty = enable;
    }

    /**
     * currentCategory is set first because loadFrameItems and checkRewardAndApply read it.
     */
    public void selectBeachGroup() {

        currentCategory = FileUtils.EffectType.BEACH_AB;

        loadFrameItems(StickerPaths.beachFrames, true);
    }

    /**
     * Centers canvasLayout around content of the given size by giving it equal margins of half the
     * spare room on each axis, clamped at zero. Example: a 1080 by 1600 canvas and 1080 by 1200
     * content give horizontal margins 0 and vertical margins 200. readFrameMargins then keeps
     * these as the base for applyFrameMargins.
     */
    public void adjustFrameMargins(int width, int height) {
        // Copies the current params so width and height stay and only margins and gravity change.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(canvasLayout.getLayoutParams());

        int verticalMargin = getHalfDifference(canvasLayout.getHeight(), height);
        int horizontalMargin = getHalfDifference(canvasLayout.getWidth(), width);

        layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        layoutParams.gravity = Gravity.CENTER;
        canvasLayout.setLayoutParams(layoutParams);
        canvasLayout.invalidate();
        // Reads back the params just set, so frameBottomMargin and frameRightMargin become the
        // vertical and horizontal margins computed above.
        readFrameMargins();
    }

    public void selectBillboardGroup() {

        currentCategory = FileUtils.EffectType.BILLBOARD_AB;

        loadFrameItems(StickerPaths.BILLBOARD_PATHS, true);
    }

    /**
     * Gives stickerView and backgroundLayer the size of the frame content, centers them, recenters
     * the canvas and sets both margin sliders to 0 for the new base. loadImageIntoTarget calls it
     * with the canvas width and the frame height scaled to that width.
     */
    public void applyStickerSize(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(stickerView.getLayoutParams());
        layoutParams.height = height;
        layoutParams.width = width;

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Runs while canvasLayout still has its old measured size, which is what getHalfDifference
        // compares against.
        adjustFrameMargins(width, height);

        stickerView.setLayoutParams(layoutParams);
        backgroundLayer.setLayoutParams(layoutParams);
        if (null != effectImageView) {
            effectImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        canvasLayout.invalidate();
        secondarySlider.setValue(0);
        heightSlider.setValue(0);
    }

    public void selectBirthdayGroup() {

        currentCategory = FileUtils.EffectType.BIRTHDAY_AB;

        loadFrameItems(StickerPaths.birthdayFramePaths, true);
    }

    /**
     * Converts the slider values from dp to pixels and adds them to the base margins saved by
     * readFrameMargins, using the same margin on both sides of each axis. Example: a base vertical
     * margin of 200 and verticalDp converting to 30 px give top and bottom margins of 230. With
     * both values 0 it restores the base margins, which loadImageIntoTarget relies on before
     * resizing.
     */
    public void applyFrameMargins(int horizontalDp, int verticalDp) {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(canvasLayout.getLayoutParams());

        int horizontalMarginPx = ViewUtils.dpToPx(horizontalDp, activity2.getResources());
        int verticalMarginPx = ViewUtils.dpToPx(verticalDp, activity2.getResources());

        int verticalTotal = frameBottomMargin + verticalMarginPx;
        int horizontalTotal = frameRightMargin + horizontalMarginPx;

        layoutParams.setMargins(horizontalTotal, verticalTotal, horizontalTotal, verticalTotal);
        layoutParams.gravity = Gravity.CENTER;

        canvasLayout.setLayoutParams(layoutParams);

        if (null != effectImageView) {
            effectImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        canvasLayout.invalidate();
    }

    public void selectCoupleGroup() {

        currentCategory = FileUtils.EffectType.COUPLE_AB;

        loadFrameItems(StickerPaths.coupleFrames, true);
    }

    /**
     * Sets the four controls of the sticker view; the second constructor argument gives each icon
     * its position, 0 to 3.
     */
    public void setupStickerIcons() {
        StickerIcon deleteIcon = new StickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        StickerIcon scaleIcon = new StickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        scaleIcon.setIconEvent(new ScaleIconEvent());

        StickerIcon horizontalFlipIcon = new StickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        horizontalFlipIcon.setIconEvent(new FlipIconEvent());


        StickerIcon bringFrontIcon = new StickerIcon(
                ContextCompat.getDrawable(this, R.drawable.makeupeditor_icon_opacity), 2);
        // Only the release of a touch on the opacity control matters: it points the opacity slider
        // at the current sticker and shows the slider.
        bringFrontIcon.setIconEvent(new StickerIconEvent() {
            @Override
            public void onActionUp(StickerView stickerView, MotionEvent event) {
                pipIndex = 1;
                showSlider();
            }

            @Override
            public void onActionDown(StickerView stickerView, MotionEvent event) {

            }

            @Override
            public void onActionMove(StickerView stickerView, MotionEvent event) {

            }
        });

        stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon, horizontalFlipIcon, bringFrontIcon));
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    /**
     * Turns asset paths into items under AdConstants.imageBaseUrl and hands them to
     * checkRewardAndApply, which shows them in the thumbnail list, the sticker dialog or the
     * reward dialog. With overwriteList false it keeps items a caller added first, such as the two
     * fixed background entries or the remove entry of TEXT.
     */
    public void loadFrameItems(String[] filePaths, boolean overwriteList) {

        // The PIP_FRAME and FRAMES groups and the EFFECTS category do not flip to the thumbnail
        // page here; their items go to a dialog through checkRewardAndApply instead.
        boolean isPipFrame =
                (currentGroup == FileUtils.CategoryType.PIP_FRAME || currentGroup == FileUtils.CategoryType.FRAMES);

        if (!isPipFrame && currentCategory != FileUtils.EffectType.EFFECTS) {
            flipperAnimations.showNextUntil(R.id.layout_f2_level2);
        } else {
            releaseCurrentBitmap();
        }

        if (overwriteList) {
            frameItems.clear();
        }

        // A path containing Pip is treated as plain even when it also contains Frame:
        // "/PipFrame/makeupeditor_pip_effect3.png" gets an empty thumbnail, while a path
        // containing only Frame also gets AdConstants.thumbBaseUrl plus the path as its thumbnail.
        for (String path : filePaths) {
            // frame-like assets come with a separate thumbnail path
            if (!path.contains("Pip") && (path.contains("Frame")
                    || path.contains("Fame") || path.contains("Overlay")
                    || path.contains("Wallpaler") || path.contains("TextBound"))) {
                String imageUri = AdConstants.imageBaseUrl + path;
                String thumbUri = AdConstants.thumbBaseUrl + path;
                MediaSource model = new MediaSource(imageUri, thumbUri);
                frameItems.add(model);
            } else {

                MediaSource model = new MediaSource(AdConstants.imageBaseUrl + path, "");
                frameItems.add(model);
            }
        }

        checkRewardAndApply();

        releaseCurrentBitmap();
    }

    /**
     * Loads a photo into a collage slot or sticker target. An empty path returns at once, which is
     * how padded collage entries stay blank. With withPrefix the path is a local file:
     * FileUtils.uriPrefix is added, the bitmap is sampled down by powers of two in RGB_565 without
     * caching, and its orientation is corrected; otherwise the shared cached options are used as
     * they are.
     */
    public final void loadPreviewImage(String path, ImageView imageView, boolean withPrefix) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        DisplayImageOptions options;
        if (withPrefix) {
            path = FileUtils.uriPrefix + path;
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.showImageOnLoading(R.drawable.prepare_load);
            builder.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
            builder.showImageOnFail(R.drawable.prepare_load);
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            builder.cacheInMemory(false);
            builder.cacheOnDisk(false);
            options = builder.build();
        } else {
            options = BaseApplication.getCachedDisplayOptions();
        }
        if (!TextUtils.isEmpty(path)) {
            BaseApplication.getImageLoader().loadImage(path, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    showProgressDialog();
                    super.onLoadingStarted(imageUri, view);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    // The loading dialog is released before the null check so a failed decode does
                    // not leave it open.
                    releaseCurrentBitmap();
                    if (bitmap == null) {
                        showImageError();
                        return;
                    }
                    // images loaded with the prefix are turned to their stored orientation
                    Bitmap shownBitmap = withPrefix
                            ? BitmapUtils.fixOrientation(bitmap, Uri.parse(imageUri).getPath()) : bitmap;
                    imageView.setImageBitmap(shownBitmap);
                    imageView.startAnimation(AnimationUtils.loadAnimation(
                            MakeupEditorCreativeActivity.this.getBaseContext(), R.anim.creativestore_scale_in_vf));
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    releaseCurrentBitmap();
                    showImageError();
                    super.onLoadingFailed(imageUri, view, failReason);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    super.onLoadingCancelled(imageUri, view);
                }
            });
            // Runs as soon as the load has been queued, before any callback, so the edit counts as
            // made even if loading then fails.
            setLoadPending(false);
        }
    }

    /**
     * Replaces stickerDialogItems with remote images without thumbnails and opens the sticker
     * picker, whose choice is loaded into the given view.
     */
    public void loadLevel1Items(String[] filePaths, View view) {
        stickerDialogItems.clear();
        for (String path : filePaths) {
            String imagePath = AdConstants.imageBaseUrl + path;
            MediaSource model = new MediaSource(imagePath, "");
            stickerDialogItems.add(model);
        }
        showStickerPicker(view);
        releaseCurrentBitmap();
    }

    /**
     * Undoes hideEditorPanels after a save. bottomBar returns only when a category list is loaded,
     * and unchecking modeToggle makes its listener show the layer list again.
     */
    public void showEditControls() {
        applyButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
        if (!babyFrames.isEmpty()) {
            bottomBar.setVisibility(View.VISIBLE);
        }
        modeToggle.setChecked(false);
    }
    /**
     * Created at the end of onCreate; until then showProgressDialog finds it null and shows
     * nothing.
     */
    public LoadingDialog progressDialog;

    /**
     * Four face-change categories; the title array and ItemIdLists.hairIds need at least four
     * entries.
     */
    public void loadFaceChangeFrames() {
        babyFrames.clear();

        String[] menuArray = getResources().getStringArray(R.array.frame_group_facechange);
        babyFrames.add(new EditorLayer(ItemIdLists.hairIds[0], menuArray[0], EffectType.FACECHANGE_MEN));

        babyFrames.add(new EditorLayer(ItemIdLists.hairIds[1], menuArray[1], EffectType.FACECHANGE_WOMEN));

        babyFrames.add(new EditorLayer(ItemIdLists.hairIds[2], menuArray[2], EffectType.FACECHANGE_BABY));

        babyFrames.add(new EditorLayer(ItemIdLists.hairIds[3], menuArray[3], EffectType.FACECHANGE_OTHER));
    }

    /**
     * Opens the save choice dialog built in onCreate; its normal and high choices each start a
     * SaveImageTask.
     */
    public void showQualityDialog() {
        MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
        if (this.cropDialog != null) {
            this.cropDialog.show(getSupportFragmentManager(), "quality");
        }
    }

    /**
     * Eight flower frame categories; the title array and ItemIdLists.lipIds need at least eight
     * entries.
     */
    public void loadFlowerFrames() {
        babyFrames.clear();

        final String[] menuArray = getResources().getStringArray(R.array.frame_group_flower);
        babyFrames.add(new EditorLayer(ItemIdLists.lipIds[0], menuArray[0],
                FileUtils.EffectType.FLOWER_FRAME_BLUE));

        babyFrames.add(new EditorLayer(ItemIdLists.lipIds[1], menuArray[1],
                EffectType.FLOWER_FRAME_GREEN));

        babyFrames.add(new EditorLayer(ItemIdLists.lipIds[2], menuArray[2],
                EffectType.FLOWER_FRAME_ORANGES));

        babyFrames.add(new EditorLayer(ItemIdLists.lipIds[3], menuArray[3],
                EffectType.FLOWER_FRAME_PINK));

        babyFrames.add(new EditorLayer(ItemIdLists.lipIds[4], menuArray[4],
                EffectType.FLOWER_FRAME_PURPLE));

        babyFrames.add(new EditorLayer(ItemIdLists.lipIds[5], menuArray[5],
                EffectType.FLOWER_FRAME_RED));

        babyFrames.add(new EditorLayer(ItemIdLists.lipIds[6], menuArray[6],
                EffectType.FLOWER_FRAME_WHITE));

        babyFrames.add(new EditorLayer(ItemIdLists.lipIds[7], menuArray[7],
                EffectType.FLOWER_FRAME_OTHER));

    }

    /**
     * Swaps the bottom panel for the opacity slider. Slider value 0 maps to alpha 255 in the
     * listener set up in onCreate, since alpha is 255 minus the value.
     */
    public void showSlider() {
        if (bottomPanel.getVisibility() != View.GONE) {
            bottomPanel.setVisibility(View.GONE);
            outAnimation(bottomPanel);

        }
        opacitySlider.setValue(0);
        opacitySlider.setVisibility(View.VISIBLE);
    }

    public void loadFunnyFrames() {
        babyFrames.clear();
        getResources().getStringArray(R.array.frame_group_flower);
    }

    /**
     * Any exception from dismissing fragments or showing the dialog is caught and printed, so a
     * failed show does not interrupt the load that asked for it; a dialog already showing is left
     * as is.
     */
    public void showProgressDialog() {

        try {
            MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
            if (progressDialog != null) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }


        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Fills the FRAMES group for the launch mode. It returns true for the flower, baby, funny and
     * face-change modes and for any mode without a case here, such as INTENT_NORMAL, so
     * selectGroup goes on to show the category list; every other case returns false and
     * selectGroup returns early.
     */
    public boolean loadFramesForIntent() {
        babyFrames.clear();
        switch (intentMode) {
            case INTENT_FRAME_MENSUIT:
                loadMensuiteFrames();
                return false;
            case INTENT_FRAME_FLOWER:
                loadFlowerFrames();
                return true;
            case INTENT_FRAME_BABY:
                loadBabyFrames();
                return true;
            case INTENT_FRAME_AUTUMN:
                resetToAutumnEffect();
                return false;
            case INTENT_FRAME_BEACH:
                selectBeachGroup();
                return false;
            case INTENT_FRAME_FUNNY:
                loadFunnyFrames();
                return true;
            case INTENT_FRAME_HALLOWEEN:
                loadHalloweenFrames();
                return false;
            case INTENT_FRAME_NOEN:
                loadNoenFrames();
                return false;
            case INTENT_FRAME_WEDDING:
                showWeddingTemplates();
                return false;
            case INTENT_FRAME_FACECHANGE: {
                loadFaceChangeFrames();
                return true;
            }

            case INTENT_FRAME_BILLBOARD: {
                selectBillboardGroup();
                return false;
            }
            case INTENT_NATURE_AB: {
                loadNatureFrames();
                return false;
            }
            case INTENT_FRAME_LOVE: {
                loadLoveFrames();
                return false;
            }
            case INTENT_VALENTINE_AB:
                showValentineTemplates();
                return false;
            case INTENT_WINTER_AB:
                showWinterTemplates();
                return false;
            case INTENT_BIRTHDAY_AB:
                selectBirthdayGroup();
                return false;
            case INTENT_COUPLE_AB: {
                selectCoupleGroup();
                return false;
            }
        }
        return true;
    }

    /**
     * Shown from onCreate on the first run only. The inflated layout fills the dialog, and a tap
     * anywhere on it dismisses the dialog.
     */
    public void showTipDialog() {
        final Dialog dialog = new Dialog(MakeupEditorCreativeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The window background is transparent, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.makeupeditor_dialog_tip, null);
        dialogView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.addContentView(dialogView,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    /**
     * Builds the OTHER categories: entry i takes its title from the string array, its icon from
     * ItemIdLists.browIds and its effect type from ordinal i + 37, so the third title gets ordinal
     * 39. The array, the id list and the enum order from 37 on must stay aligned.
     */
    public void loadOtherGroup() {
        babyFrames.clear();
        EffectType[] fncTypes = FileUtils.EffectType.values();
        String[] menuArray = getResources().getStringArray(R.array.tools_fnc_groups_others);
        for (int i = 0; i < menuArray.length; i++) {
            EditorLayer toolItem = new EditorLayer(ItemIdLists.browIds[i], menuArray[i], fncTypes[i + 37]);
            babyFrames.add(toolItem);
        }
    }

    /**
     * Same scheme with ItemIdLists.eyeIds and effect ordinals starting at 16; title 0 maps to
     * ordinal 16.
     */
    public void loadStickerGroup() {
        babyFrames.clear();
        EffectType[] fncTypes = FileUtils.EffectType.values();
        String[] menuArray = getResources().getStringArray(R.array.tools_fnc_groups_sticker);
        for (int i = 0; i < menuArray.length; i++) {
            EditorLayer toolItem = new EditorLayer(ItemIdLists.eyeIds[i], menuArray[i], fncTypes[i + 16]);
            babyFrames.add(toolItem);
        }
    }

    /**
     * Same scheme with ItemIdLists.jewelIds and effect ordinals starting at 7.
     */
    public void loadStyleGroup() {
        babyFrames.clear();
        EffectType[] fncTypes = FileUtils.EffectType.values();
        String[] menuArray = getResources().getStringArray(R.array.tools_fnc_groups_styles);
        for (int i = 0; i < menuArray.length; i++) {
            EditorLayer toolItem = new EditorLayer(ItemIdLists.jewelIds[i], menuArray[i], fncTypes[i + 7]);
            babyFrames.add(toolItem);
        }
    }

    /**
     * Same scheme with ItemIdLists.beautyLevelIds and effect ordinals starting at 0.
     */
    public void loadToolsGroup() {
        babyFrames.clear();
        EffectType[] fncTypes = FileUtils.EffectType.values();
        String[] menuArray = getResources().getStringArray(R.array.tools_fnc_groups_tools);
        for (int i = 0; i < menuArray.length; i++) {
            EditorLayer toolItem = new EditorLayer(ItemIdLists.beautyLevelIds[i], menuArray[i], fncTypes[i]);
            babyFrames.add(toolItem);
        }
        // The removal shifts every later tool down by one, so in collage mode list position p
        // holds the tool with ordinal p + 1.
        if (intentMode == IntentType.INTENT_COLLAGE) {
            // Collage mode drops the first tool
            babyFrames.remove(0);

        }
    }

    /**
     * Handles a tap on a top-level group. Both lists are cleared and currentGroup is set before
     * the switch, because loadFrameItems reads currentGroup. BACKGROUND and PIP_FRAME return after
     * loading items directly; the other groups fill babyFrames and fall through to show the
     * category list.
     */
    public void selectGroup(final CategoryType group) {
        babyFrames.clear();
        frameItems.clear();
        adapter.notifyDataSetChanged();
        currentGroup = group;
        switch (currentGroup) {
            // BACKGROUND skips the category level. Fixed entries at positions 0 and 1 come before
            // the remote images, and effectList's BACKGROUND branch treats 0 as no background, 1
            // as the color picker and 2 onward as images.
            case BACKGROUND:
                currentCategory = EffectType.BACKGROUND;
                frameItems.clear();
                frameItems.add(new MediaSource(R.drawable.makeupeditor_icon_remove_color, true));
                frameItems.add(new MediaSource(R.drawable.makeupeditor_icon_color_selector, true));
                loadFrameItems(StickerPaths.backgroundImages, false);
                showBottomPanel();
                return;
            case COLLAGE:
                loadCollageGroup();
                break;
            // Returns early for modes that load a frame list directly, since there is no category
            // list to show.
            case FRAMES:
                if (!loadFramesForIntent()) {
                    return;
                }
                break;
            case OTHER:
                loadOtherGroup();
                break;
            case STICKER:
                loadStickerGroup();
                break;
            case STYLES:
                loadStyleGroup();
                break;
            case TOOLS:
                loadToolsGroup();
                break;
            case TATTOO:
                loadTattooGroups();
                break;

            // Builds 77 frame and mask paths with matching numbers, e.g. i = 5 gives
            // "/PipFrame/makeupeditor_pip_effect5.png" and
            // "/PipMasks/makeupeditor_mask_effect5.png". Masks go to pipFrameItems and frames to
            // frameItems, so the frame picked at position p is paired with mask p.
            case PIP_FRAME:
                // Each PIP frame image has a mask with the same index
                String[] framePaths = new String[77];
                String[] maskPaths = new String[77];
                for (int i = 0; i < 77; i++) {
                    maskPaths[i] = "/PipMasks/makeupeditor_mask_effect" + i + ".png";
                    framePaths[i] = "/PipFrame/makeupeditor_pip_effect" + i + ".png";
                }
                loadPipFrames(framePaths, maskPaths);
                return;
            default:
                break;
        }
        // Reached only by groups that filled babyFrames: the list is refreshed, the bottom panel
        // slid up and the flipper moved to the category page.
        level1Adapter.notifyDataSetChanged();
        showBottomPanel();
        flipperAnimations.showNextUntil(R.id.layout_f2_level1);
    }


    /**
     * Builds one group per title, taking the CategoryType at the same ordinal, then removes two
     * groups by launch mode. Removing index 2 twice drops original groups 2 and 3, removing index
     * 1 twice drops 1 and 2, and removing 1 then 2 drops original 1 and 3, since each removal
     * shifts later entries down. The array must have at least four titles.
     */
    public void loadGroups() {
        groupItems.clear();
        String[] menuArray = getResources().getStringArray(R.array.groups);
        CategoryType[] categories = CategoryType.values();

        for (int i = 0; i < menuArray.length; i++) {
            EditorLayer toolItem = new EditorLayer(ItemIdLists.faceIds[i], menuArray[i], categories[i]);
            groupItems.add(toolItem);
        }

        if (intentMode == IntentType.INTENT_COLLAGE) {
            groupItems.remove(2);
            groupItems.remove(2);
        } else if (intentMode == IntentType.INTENT_PIP_FRAME) {
            groupItems.remove(1);
            groupItems.remove(1);
        } else {
            groupItems.remove(1);
            groupItems.remove(2);
        }

    }

    public void loadHalloweenFrames() {
        this.currentCategory = EffectType.HALLOWEEN_AB;
        babyFrames.clear();
        loadFrameItems(StickerPaths.halloweenFramePaths, true);
    }

    /**
     * rewardType 9 is set before loading so checkRewardAndApply checks the stored love frame
     * unlock.
     */
    public void loadLoveFrames() {

        this.currentCategory = EffectType.LOVE_AB;
        babyFrames.clear();
        rewardType = 9;
        loadFrameItems(StickerPaths.FRAME_PATHS, true);
    }

    /**
     * Same scheme with ItemIdLists.beautyIconIds and effect ordinals starting at 40.
     */
    public void loadCollageGroup() {
        babyFrames.clear();
        EffectType[] fncTypes = FileUtils.EffectType.values();
        final String[] menuArray = getResources().getStringArray(R.array.tools_fnc_groups_collages);

        for (int i = 0; i < menuArray.length; i++) {
            EffectType rawType = fncTypes[i + 40];
            EditorLayer toolItem = new EditorLayer(ItemIdLists.beautyIconIds[i], menuArray[i], rawType);
            babyFrames.add(toolItem);
        }
    }

    /**
     * Lists the collage layouts for a photo count: every public field of DrawableRes whose name
     * starts with FileUtils.timePattern followed by the group number becomes a thumbnail, and the
     * field name is kept as its backup URL so a later tap can rebuild the layout name. onCreate
     * passes the number of collage photos, so three photos select the fields with prefix
     * timePattern plus "3".
     */
    public void loadFramesByPrefix(int group) {
        frameItems.clear();
        flipperAnimations.showNextUntil(R.id.layout_f2_level2);

        // Collect every drawable whose field name starts with the group prefix
        Field[] fields = DrawableRes.class.getFields();
        try {
            String prefix = FileUtils.timePattern + group;
            for (Field field : fields) {
                String drawableName = field.getName();
                if (drawableName.startsWith(prefix)) {
                    // The fields are static, so the argument given to getInt is ignored and the
                    // resource id itself is read.
                    int drawableIdRes = field.getInt(field);
                    MediaSource frameItem = new MediaSource(drawableIdRes, true);
                    frameItem.setBackupUrl(drawableName);
                    frameItems.add(frameItem);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // Runs even after a reflection error; with at least one layout found it refreshes the
            // list, selects the first thumbnail, hides the slider and lets applyRandomFrame
            // inflate one layout.
            if (!frameItems.isEmpty()) {
                adapter.notifyDataSetChanged();
                effectList.setSelection(0);
                hideSlider();
                applyRandomFrame();
            }
        }
    }

    public void loadMensuiteFrames() {
        babyFrames.clear();
        getResources().getStringArray(R.array.frame_group_mensuite);
    }

    public void loadNatureFrames() {
        this.currentCategory = EffectType.NATURE_AB;
        loadFrameItems(StickerPaths.natureFrames, true);
    }

    public void loadNoenFrames() {

        this.currentCategory = EffectType.NOEN_AB;
        loadFrameItems(StickerPaths.imagePaths2, true);
    }
	/**
	 * Current tint color, white by default. The -1 written by effectList taps is the same int as
	 * Color.WHITE, and a MULTIPLY filter with white leaves colors unchanged, so the checks for -1
	 * mean no tint.
	 */
	public int backgroundColor = Color.WHITE;

	/**
	 * Fills the item list for the chosen category or opens the tool that belongs to it.
	 */
	public void selectCategory(EffectType newCategory) {
		// Every case starts from an empty thumbnail list; cases that return early leave it empty.
		this.frameItems.clear();
		this.adapter.notifyDataSetChanged();
		this.currentCategory = newCategory;
		switch (newCategory) {
		// Offline shows an error toast, an empty promotion cache opens the app store, and
		// otherwise the top apps dialog is shown; none of these loads frames.
		case MORE_FRAMES:
			if (!AppStoreUtils.isConnected(this.activity2)) {
				Toast.makeText(this.activity2, getString(R.string.error_connect), Toast.LENGTH_LONG).show();
				return;
			} else if (ItemCache.items.isEmpty()) {
				AppStoreUtils.openAppStore(this.activity2);
				return;
			} else {
				MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
				new TopAppDialog().show(getSupportFragmentManager(), "top_app");
				return;
			}
		case LOVE_TEXT:
			loadFrameItems(StickerPaths.stickyLove2Paths, true);
			break;
		// Request code 1: onActivityResult takes the first selected path and opens the border
		// dialog with it.
		case ADD_PHOTO:
			openImagePicker(1);
			return;
		// Shows the page with the width and height margin sliders.
		case MARGIN:
			this.flipperAnimations.showNextUntil(R.id.layoutMargin);
			return;
		// The rate dialog is created on first use and reused afterwards.
		case RATING:
			MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
			if (this.optionHelper == null) {
				this.optionHelper = new RateAppDialog(this.activity2, false);
			}
			this.optionHelper.show(getSupportFragmentManager(), "rate");
			return;
		// maskAdapter is the PaintFragment created in onCreate.
		case PAINT_TOOL:
			MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
			this.maskAdapter.show(getSupportFragmentManager(), "tag5");
			return;
		// seqId -2 makes applyBackground blur the photo at radius 0.5; the color argument is not
		// read on that path.
		case BLUR:
			applyBackground(Color.WHITE, -2);
			Toast.makeText(this.activity2, R.string.your_photo_current_blurred, Toast.LENGTH_LONG).show();
			return;
		// The caption editor gets frameItems, which is empty here because the list was cleared at
		// the top.
		case CAPTION:
			MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
			this.brushTool.setup(EffectType.CAPTION, null, this.frameItems);
			this.brushTool.show(getSupportFragmentManager(), "tag");
			return;
		// Border thumbnails come from drawables with FileUtils.albumPrefix names and their images
		// from the collageIds with FileUtils.dateFormatPattern names. In collage mode a remove
		// entry precedes the no-photo entry, so border k sits at position k + 2 there and at k + 1
		// otherwise, which is the offset effectList's BORDER branch subtracts.
		case BORDER:
			this.flipperAnimations.showNextUntil(R.id.layout_f2_level2);
			// Border frames and collage ids are picked from the drawable resources by name prefix
			Field[] drawableFields = DrawableRes.class.getFields();
			this.collageIds.clear();
			try {
				if (this.intentMode == IntentType.INTENT_COLLAGE) {
					this.frameItems.add(new MediaSource(R.drawable.makeupeditor_icon_remove_color, true));
				}
				this.frameItems.add(new MediaSource(R.drawable.makeupeditor_no_photo, true));
				for (Field drawableField : drawableFields) {
					String drawableName = drawableField.getName();
					if (drawableName.startsWith(FileUtils.albumPrefix)) {
						MediaSource frameItem = new MediaSource(drawableField.getInt(drawableField), true);
						frameItem.setBackupUrl(drawableName);
						this.frameItems.add(frameItem);
					}
					if (drawableName.startsWith(FileUtils.dateFormatPattern)) {
						this.collageIds.add(drawableField.getInt(drawableField));
					}
				}
				// The return still runs the finally block, which refreshes the list, scrolls
				// level1ListView to its start and hides the slider.
				return;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				return;
			} catch (IllegalArgumentException e2) {
				e2.printStackTrace();
				return;
			} finally {
				if (!this.frameItems.isEmpty()) {
					this.adapter.notifyDataSetChanged();
				}
				this.level1ListView.setSelection(0);
				hideSlider();
			}
		// Categories that carry a rewardType set it before loadFrameItems so checkRewardAndApply
		// finds the matching stored unlock; the numbers are those of the REWARD_TYPE constants.
		case STYLE_OTHER:
			this.rewardType = 15;
			loadFrameItems(StickerPaths.otherImages, true);
			break;
		case EFFECTS:
			loadFrameItems(StickerPaths.overlayPaths, true);
			break;
		// The remove entry stays at position 0 because loadFrameItems is called without
		// overwriting; the TEXT tap hands the item at the tapped position to the text editor.
		case TEXT:
			this.rewardType = 2;
			this.frameItems.add(new MediaSource(R.drawable.makeupeditor_icon_remove_color, true));
			loadFrameItems(StickerPaths.textBoundImages, false);
			break;
		// Each collage category lists the layouts for its photo count through loadFramesByPrefix.
		case COLLAGE1:
			loadFramesByPrefix(1);
			break;
		case COLLAGE2:
			loadFramesByPrefix(2);
			break;
		case COLLAGE3:
			loadFramesByPrefix(3);
			break;
		case COLLAGE4:
			loadFramesByPrefix(4);
			break;
		case COLLAGE5:
			loadFramesByPrefix(5);
			break;
		case COLLAGE6:
			loadFramesByPrefix(6);
			break;
		case COLLAGE7:
			loadFramesByPrefix(7);
			break;
		case COLLAGE8:
			loadFramesByPrefix(8);
			break;
		case COLLAGE9:
			loadFramesByPrefix(9);
			break;
		case FLOWER_FRAME_BLUE:
			loadFrameItems(StickerPaths.blueFlowerImages, true);
			break;
		case FLOWER_FRAME_GREEN:
			loadFrameItems(StickerPaths.greenFlowerImages, true);
			break;
		// The orange, pink, purple, red, white and other flower categories share reward type 10,
		// so one stored unlock covers all six.
		case FLOWER_FRAME_ORANGES:
			this.rewardType = 10;
			loadFrameItems(StickerPaths.orangeFlowerImages, true);
			break;
		case FLOWER_FRAME_PINK:
			this.rewardType = 10;
			loadFrameItems(StickerPaths.fameFlowerPinkPaths, true);
			break;
		case FLOWER_FRAME_PURPLE:
			this.rewardType = 10;
			loadFrameItems(StickerPaths.fameFlowerPurplePaths, true);
			break;
		case FLOWER_FRAME_RED:
			this.rewardType = 10;
			loadFrameItems(StickerPaths.fameFlowerRedPaths, true);
			break;
		case FLOWER_FRAME_WHITE:
			this.rewardType = 10;
			loadFrameItems(StickerPaths.fameFlowerWhitePaths, true);
			break;
		case FLOWER_FRAME_OTHER:
			this.rewardType = 10;
			loadFrameItems(StickerPaths.fameFlowerOtherPaths, true);
			break;
		case FACECHANGE_MEN:
			loadFrameItems(StickerPaths.menPaths, true);
			break;
		case FACECHANGE_WOMEN:
			loadFrameItems(StickerPaths.imagePaths, true);
			break;
		case FACECHANGE_BABY:
			loadFrameItems(StickerPaths.babyPaths, true);
			break;
		case FACECHANGE_OTHER:
			loadFrameItems(StickerPaths.otherPaths, true);
			break;
		case CATFACE:
			this.rewardType = 11;
			loadFrameItems(StickerPaths.catImagePaths, true);
			break;
		case EAR:
			this.rewardType = 12;
			loadFrameItems(StickerPaths.earImagePaths, true);
			break;
		case HAND:
			this.rewardType = 13;
			loadFrameItems(StickerPaths.handImagePaths, true);
			break;
		case LIP:
			this.rewardType = 14;
			loadFrameItems(StickerPaths.lipImages, true);
			break;
		case TATTOO_ANCHOR:
			loadFrameItems(StickerPaths.anchorPaths, true);
			break;
		case TATTOO_ANIMAL:
			loadFrameItems(StickerPaths.animalPaths, true);
			break;
		case TATTOO_CROSS:
			loadFrameItems(StickerPaths.crossPaths, true);
			break;
		case TATTOO_DENOMIC:
			loadFrameItems(StickerPaths.demonicImages, true);
			break;
		case TATTOO_DRAGONS:
			loadFrameItems(StickerPaths.dragonImages, true);
			break;
		case TATTOO_FLOWER:
			loadFrameItems(StickerPaths.flowerImages, true);
			break;
		case TATTOO_LOVE:
			loadFrameItems(StickerPaths.loveTattooPaths, true);
			break;
		case TATTOO_MEN:
			loadFrameItems(StickerPaths.menTattooPaths, true);
			break;
		case TATTOO_TEXT:
			loadFrameItems(StickerPaths.tattooText, true);
			break;
		case TATTOO_PHOENIX:
			loadFrameItems(StickerPaths.tattooPhoenix, true);
			break;
		case TATTOO_PATTERN:
			loadFrameItems(StickerPaths.tattooPatterns, true);
			break;
		case TATTOO_OTHER:
			loadFrameItems(StickerPaths.otherTattooPaths, true);
			break;
		case SMILEYS_C_W:
			loadFrameItems(StickerPaths.enimo4Images, true);
			break;
		case SMILEYS_C_O:
			loadFrameItems(StickerPaths.enimo2Images, true);
			break;
		case BABY_OTHER:
			loadFrameItems(StickerPaths.otherImages2, true);
			break;
		case BABY_DISPLAY:
			loadFrameItems(StickerPaths.displayImagePaths, true);
			break;
		case BABY_SCHOOLS:
			loadFrameItems(StickerPaths.schoolImages, true);
			break;
		case ANIMAL:
			loadFrameItems(StickerPaths.animalPaths2, true);
			break;
		case SNOWMAN:
			loadFrameItems(StickerPaths.stickySnownmanPaths, true);
			break;
		case SMAXS_BALL:
			loadFrameItems(StickerPaths.stickyBallPaths, true);
			break;
		case XMAS_MAN:
			loadFrameItems(StickerPaths.cbNoenPaths, true);
			break;
		case PANDA:
			loadFrameItems(StickerPaths.stickyPandaPaths, true);
			break;
		case VEHICLE:
			loadFrameItems(StickerPaths.stickyCarPaths, true);
			break;
		case HALLOWEN:
			loadFrameItems(StickerPaths.halloweenPaths, true);
			break;
		case TRACE:
			loadFrameItems(StickerPaths.stickyTracePaths, true);
			break;
		case LOVE:
			this.rewardType = 7;
			loadFrameItems(StickerPaths.stickyLovePaths, true);
			break;
		case VALENTINE:
			this.rewardType = 8;
			loadFrameItems(StickerPaths.sickyValentinePaths, true);
			break;
		case SMILEYS_B:
			loadFrameItems(StickerPaths.denPaths, true);
			break;
		case TREE:
			this.rewardType = 5;
			loadFrameItems(StickerPaths.stickyTreePaths, true);
			break;
		case TROLL_FACE:
			loadFrameItems(StickerPaths.memePaths, true);
			break;
		case SMILEYS_O:
			loadFrameItems(StickerPaths.vangPaths, true);
			break;
		case MONSTER:
			this.rewardType = 4;
			loadFrameItems(StickerPaths.enimo3Images, true);
			break;
		case FLOWER:
			loadFrameItems(StickerPaths.stickyFlowerPaths, true);
			break;
		case CHIBI:
			this.rewardType = 6;
			loadFrameItems(StickerPaths.chibiPaths, true);
			break;
		case HAIR:
			loadFrameItems(StickerPaths.tocImages, true);
			break;
		case BEARD:
			this.rewardType = 3;
			loadFrameItems(StickerPaths.rauImages, true);
			break;
		case XMAS_TREE:
			this.rewardType = 1;
			loadFrameItems(StickerPaths.stickyNoenPaths, true);
			break;
		case HAT:
			loadFrameItems(StickerPaths.muImages, true);
			break;
		case GLASSESS:
			loadFrameItems(StickerPaths.glassImagePaths, true);
			break;
		// Categories without a case leave the thumbnail list empty.
		default:
			break;
		}
	}
	
	/**
	 * pipFrameItems is never cleared here, so repeated calls add the remote previews again. Each URL
	 * is imageBaseUrl plus the path.
	 */
	public void loadPipFrames(String[] drawablePaths, String[] preLoadPaths) {
		// Set first so checkRewardAndApply treats the list as frames and dispatches the pick on
		// this category.
		this.currentCategory = EffectType.PIP_FRAME;
		for (String previewPath : preLoadPaths) {
			pipFrameItems.add(new MediaSource(AdConstants.imageBaseUrl + previewPath, ""));
		}
		loadFrameItems(drawablePaths, true);
	}

	/**
	 * Inflates the layout of a randomly picked frame into the sticker view and fills its slots
	 * with the collage images.
	 */
	public void applyRandomFrame() {
		if (!this.frameItems.isEmpty()) {
			// Picks a random index below frameItems.size().
			MediaSource frameItem = this.frameItems.get(this.random.nextInt(this.frameItems.size()));
			// Only an empty sticker view receives a random layout, so a layout already on screen
			// is not replaced here.
			if (frameItem != null && this.stickerView.getChildCount() <= 0) {
				// The backup URL holds the DrawableRes field name; dropping the
				// FileUtils.timePattern prefix and adding FileUtils.tempFilePrefix gives the
				// layout resource name, looked up in the resource type named by
				// FileUtils.wallpaperDirPath.
				String layoutId = frameItem.getBackupUrl()
						.substring(FileUtils.timePattern.length());
				int layoutResId = getResources().getIdentifier(FileUtils.tempFilePrefix + layoutId,
						FileUtils.wallpaperDirPath, getPackageName());
				if (layoutResId != this.currentLayoutId) {
					View baseLayout = getLayoutInflater().inflate(layoutResId, null);
					this.stickerView.removeAllViews();
					this.stickerView.addView(baseLayout);
					this.currentLayoutId = layoutResId;
					// Slots of the previous layout are dropped before the new layout's slots are
					// looked up.
					this.collageSlots.clear();
					// Same slot lookup as the COLLAGE tap in effectList: slot i's button, image,
					// container and title ids are built from four FileUtils prefixes plus i, and
					// only slots whose EditorSlot is valid are kept.
					for (int i = 1; i <= FileUtils.maxRetryCount; i++) {
						int buttonId = getResources()
								.getIdentifier(FileUtils.cacheDirPath + String.valueOf(i), FileUtils.idParamName,
										getPackageName());
						int imageViewId = getResources()
								.getIdentifier(FileUtils.albumDirPath + String.valueOf(i), FileUtils.idParamName,
										getPackageName());
						int containerId = getResources()
								.getIdentifier(FileUtils.lastSharedPath + String.valueOf(i), FileUtils.idParamName,
										getPackageName());
						int titleViewId = getResources()
								.getIdentifier(FileUtils.downloadDirPath + String.valueOf(i), FileUtils.idParamName,
										getPackageName());
						EditorSlot collageSlot = new EditorSlot((TextView) findViewById(titleViewId),
								(MakeupEditorImageView) findViewById(imageViewId), findViewById(containerId),
								(Button) findViewById(buttonId), "");
						if (collageSlot.isValid()) {
							this.collageSlots.add(collageSlot);
						}
					}
					// With no more slots than paths each slot gets the path at its index; with
					// more slots only the first collageImagePaths.size() slots are filled and the
					// others stay as inflated. Unlike the tap handler, the path list is not padded
					// here.
					if (this.collageSlots.size() <= this.collageImagePaths.size()) {
						for (int i = 0; i < this.collageSlots.size(); i++) {
							loadPreviewImage(this.collageImagePaths.get(i), this.collageSlots.get(i).getImageView(), true);
						}
					} else {
						for (int i = 0; i < this.collageImagePaths.size(); i++) {
							loadPreviewImage(this.collageImagePaths.get(i), this.collageSlots.get(i).getImageView(), true);
						}
					}
					setLoadPending(false);
				}
			}
		}
	}

	/**
	 * Titles must not outnumber ItemIdLists.cosplayIds or the effect constants from ordinal 49 on;
	 * title 2 maps to ordinal 51.
	 */
	public void loadTattooGroups() {
		this.babyFrames.clear();
		int i = 0;
		EffectType[] values = EffectType.values();
		String[] titles = getResources().getStringArray(R.array.tools_fnc_groups_tattoos);
		// Tattoo groups start at the 49th effect type
		while (i < titles.length) {
			this.babyFrames.add(new EditorLayer(ItemIdLists.cosplayIds[i], titles[i], values[i + 49]));
			i++;
		}
	}

	/**
	 * seqId picks the effect: -2 blurs the photo at radius 0.5, 0 paints the sticker view and
	 * caption with style and reapplies the tint to backgroundLayer, and 1 does the same while also
	 * clearing the slot tints and painting the main panel. Other seqId values only redraw. A style
	 * of 0 is Color.TRANSPARENT, which is what the no-background tap passes.
	 */
	@SuppressLint("NewApi")
	public void applyBackground(int style, int seqId) {
		hideSlider();
		switch (seqId) {
		case -2:
			applyBlurBackground(0.5f);
			break;
		case 0:
			if (this.stickerView != null) {
				this.stickerView.setBackgroundColor(style);
			}
			if (this.titleText != null) {
				this.titleText.setBackgroundColor(style);
			}
			// Only a backgroundLayer that has a drawable gets the tint filter.
			if (!(this.backgroundLayer == null || this.backgroundLayer.getBackground() == null)) {
				this.backgroundLayer.getBackground().setColorFilter(this.backgroundColor, PorterDuff.Mode.MULTIPLY);
			}
			break;
		case 1:
			if (this.stickerView != null) {
				this.stickerView.setBackgroundColor(style);
			}
			// resetTint runs before the panel color is set, so the panel ends up with style and
			// the slot tints are back to white.
			resetTint();
			FrameLayout editPanel = (FrameLayout) findViewById(R.id.main_makeupeditor_panel);
			if (editPanel != null) {
				editPanel.setBackgroundColor(style);
			}
			if (this.titleText != null) {
				this.titleText.setBackgroundColor(style);
			}
			if (!(this.backgroundLayer == null || this.backgroundLayer.getBackground() == null)) {
				this.backgroundLayer.getBackground().setColorFilter(this.backgroundColor, PorterDuff.Mode.MULTIPLY);
				break;
			}
		}
		this.stickerView.invalidate();
		setLoadPending(false);
	}

	/**
	 * Uses the same path list as loadLoveFrames but sets no rewardType.
	 */
	public void showValentineTemplates() {
		this.currentCategory = EffectType.VALENTINE_AB;
		loadFrameItems(StickerPaths.FRAME_PATHS, true);
	}

	/**
	 * When isVisible is true, getIndex is used as a drawable resource and set directly as the
	 * sticker view background. Any other item is loaded from its URL, uncached when local and
	 * cached when remote.
	 */
	@SuppressLint("NewApi")
	public void loadBackgroundImage(MediaSource backgroundItem, int backgroundType) {
		hideSlider();
		if (backgroundItem.isVisible()) {
			this.stickerView.setBackgroundResource(backgroundItem.getIndex());
		} else {
			BaseApplication.getImageLoader().loadImage(backgroundItem.getUrl(),
					backgroundItem.isLocal() ? BaseApplication.getUncachedDisplayOptions()
							: BaseApplication.getCachedDisplayOptions(),
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							MakeupEditorCreativeActivity.this.showProgressDialog();
							super.onLoadingStarted(imageUri, view);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
							// A null bitmap is reported as an error and the background stays as it
							// was.
							if (loadedImage == null) {
								MakeupEditorCreativeActivity.this.showImageError();
								return;
							} else if (loadedImage.getWidth() < 150 || loadedImage.getHeight() < 150) {
								// Small images are tiled over the background
								BitmapDrawable bitmapDrawable = new BitmapDrawable(
										MakeupEditorCreativeActivity.this.getResources(), loadedImage);
								bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
								bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
								// API 16 and later use setBackground; older versions use the
								// deprecated setBackgroundDrawable.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
									MakeupEditorCreativeActivity.this.setBackgroundDrawableModern(MakeupEditorCreativeActivity.this.stickerView,
											bitmapDrawable);
								} else {
									MakeupEditorCreativeActivity.this.setBackgroundDrawableLegacy(MakeupEditorCreativeActivity.this.stickerView,
											bitmapDrawable);
								}
							} else {
								// Only images at least 150 px on both sides reach here; a 100 by
								// 400 image was tiled above. In the BACKGROUND and EFFECTS
								// categories a landscape image such as 1920 by 1080 is turned 90
								// degrees first.
								if (MakeupEditorCreativeActivity.this.currentCategory == EffectType.BACKGROUND
										|| MakeupEditorCreativeActivity.this.currentCategory == EffectType.EFFECTS) {
									if (loadedImage.getWidth() > loadedImage.getHeight()) {
										loadedImage = BitmapUtils.rotateBitmap(loadedImage, 90.0f);
									}
								}
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
									MakeupEditorCreativeActivity.this.setBackgroundBitmapModern(MakeupEditorCreativeActivity.this.stickerView,
											loadedImage);
								} else {
									MakeupEditorCreativeActivity.this.setBackgroundBitmapLegacy(MakeupEditorCreativeActivity.this.stickerView,
											loadedImage);
								}
							}
							// Type 1 comes from the collage branch of the BACKGROUND tap; the slot
							// tints are cleared after the new background is set.
							if (backgroundType == 1) {
								MakeupEditorCreativeActivity.this.resetTint();
							}
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
							MakeupEditorCreativeActivity.this.showImageError();
							super.onLoadingFailed(imageUri, view, failReason);
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
							super.onLoadingCancelled(imageUri, view);
						}
					});
		}
		// Runs as soon as the load is queued, before the image arrives.
		setLoadPending(false);
	}

	public void showWeddingTemplates() {
		this.currentCategory = EffectType.WEDDING_AB;
		loadFrameItems(StickerPaths.weddingFrames, true);
	}

	/**
	 * Adds the photo as a movable sticker; loadImageFromUri calls it in collage mode.
	 */
	public void setPhotoBackground(Bitmap selectedImage) {
		setLoadPending(false);
		hideSlider();
		DrawableLayer sticker = new DrawableLayer(new BitmapDrawable(this.activity2.getResources(), selectedImage));
		this.stickerView.addSticker(sticker, 1);
		this.stickerView.invalidate();
	}

	public void showWinterTemplates() {
		this.currentCategory = EffectType.WINTER_AB;
		loadFrameItems(StickerPaths.frameWinterPaths, true);
	}

	/**
	 * Blurs sourceBitmap with the given radius into the sticker view background after clearing
	 * backgroundLayer. The opacity slider calls it in the BLUR category with 255 minus the slider
	 * value as radius. Any exception is caught and printed, leaving backgroundLayer already
	 * cleared.
	 */
	public void applyBlurBackground(float radius) {
		try {
			hideSlider();
			this.backgroundLayer.setBackgroundResource(R.drawable.makeupeditor_no_pixel);
			Bitmap blurBmp = StackBlur.blur(this.sourceBitmap, radius, 15);
			if (blurBmp != null) {
				this.stickerView.setBackground(new BitmapDrawable(this.activity2.getResources(), blurBmp));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isCollageIntent() {
		return this.intentMode == IntentType.INTENT_COLLAGE;
	}
    /**
     * Reward types 1 to 15 each map to one preference key. The same mapping is written out in
     * isRewardUnlocked and in onRewarded, so both switches must be changed together.
     */
    private static final int REWARD_TYPE_FRAME_LOVE = 9;
    /**
     * checkRewardAndApply repeats these keys by literal number, so its switch must match the two
     * named ones as well.
     */
    private static final int REWARD_TYPE_FRAME_FLOWER = 10;
    private static final int REWARD_TYPE_STICKER_NOEN = 1;
    private static final int REWARD_TYPE_STICKER_VALENTINE = 8;
    private static final int REWARD_TYPE_STICKER_LOVE = 7;
    private static final int REWARD_TYPE_STICKER_TREE = 5;
    private static final int REWARD_TYPE_STICKER_BEARD = 3;
    private static final int REWARD_TYPE_STICKER_TEXT = 2;
    private static final int REWARD_TYPE_STICKER_CHIBI = 6;
    private static final int REWARD_TYPE_STICKER_MONSTER = 4;
    private static final int REWARD_TYPE_STICKER_STYLEOTHER = 15;
    private static final int REWARD_TYPE_STICKER_CATFACE = 11;
    private static final int REWARD_TYPE_STICKER_EAR = 12;
    private static final int REWARD_TYPE_STICKER_HAND = 13;
    private static final int REWARD_TYPE_STICKER_LIP = 14;
    /**
     * Effect overlay view created by checkRewardAndApply for effect picks; it is loaded as a
     * non-main target, so its entry becomes the type-3 currentLayer.
     */
    public MakeupEditorImageViewCustom overlayImageView;
    public Button shareButton;
    /**
     * The view most recently given an image by loadImageFromUri, applyBitmap or loadLayerImage.
     */
    public MakeupEditorImageViewCustom currentImageView;
    public MakeupPreSlider slider1;
    public MakeupPreSlider slider2;
    public int currentId = -1;
    public int currentSubTab = 0;
    public boolean loadPending = true;

    /**
     * Displays a caption text (WordArt/Text) on the canvas with styling.
     *
     * @param text The caption text.
     * @param textSize The text size in sp.
     * @param textColor The text color.
     * @param typeface The font typeface.
     * @param gravity The text gravity.
     */
    public void showCaption(String text, float textSize, int textColor, Typeface typeface, int gravity) {
        // Resetting to the caption style first lets the size, color, typeface and gravity below
        // override the style's values.
        titleText.setTextAppearance(getApplicationContext(), R.style.tv_caption_style);
        titleText.clearComposingText();
        titleText.setIncludeFontPadding(false);
        titleText.setText(text);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        titleText.setTextColor(textColor);
        titleText.setTypeface(typeface);
        titleText.setGravity(gravity);
        titleText.setVisibility(View.VISIBLE);
        // Uses backgroundColor so the caption shares the current tint.
        titleText.setBackgroundColor(backgroundColor);
        setLoadPending(false);
        stickerView.invalidate();
        canvasLayout.invalidate();
        // In PIP mode with no frame picked, the default PIP frame is rebuilt, which clears
        // stickerView and the layer list.
        if (currentIndex < 0) {
            if (intentMode == FileUtils.IntentType.INTENT_PIP_FRAME) {
                showPipFrame(pipEffectIcon, maskEffectIcon);
            }
        }
    }

    /**
     * Animates the bottom panel to become visible.
     */
    public void showBottomPanel() {
        // Slides the panel up; outAnimation is its counterpart.
        bottomPanel.setVisibility(View.VISIBLE);
        Animation slideUpAnim = AnimationUtils.loadAnimation(activity2, R.anim.rich_ad_slide_up);
        bottomPanel.startAnimation(slideUpAnim);
    }

    /**
     * Opens the sticker dialog; the chosen sticker is loaded into the given view.
     *
     * @param view The image view that receives the chosen sticker.
     */
    public void showStickerPicker(View view) {
        // The slider is hidden only while thumbnails are loaded.
        if (!frameItems.isEmpty()) {
            hideSlider();
        }
        // The view must be an ImageView, or this cast throws.
        ImageView imageView = (ImageView) view;
        if (stickerDialog != null) {
            // Each call installs a listener bound to this call's view; the pick is then loaded
            // into that view.
            stickerDialog.setStickerListener(new StickerDialog.OnStickerSelectedListener() {
                @Override
                public void onStickerSelected(MediaSource source, int position) {
                    MakeupEditorCreativeActivity.this.stickerDialog.dismiss();
                    MakeupEditorCreativeActivity.this.showAd();
                    if (source == null) {
                        return;
                    }
                    // Loaded with the shared cached options and without orientation correction, as
                    // for any remote sticker.
                    MakeupEditorCreativeActivity.this.loadPreviewImage(source.getUrl(), imageView, false);
                }
            });
        }
        // Nothing is shown when stickerDialogItems is null or empty.
        if (stickerDialogItems != null && !stickerDialogItems.isEmpty()) {
            // Hiding the bottom panel also clears the category list, as onBackPressed does.
            if (bottomPanel.getVisibility() != View.GONE) {
                babyFrames.clear();
                outAnimation(bottomPanel);
            }
            MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
            stickerDialog.setStickers(stickerDialogItems);
            stickerDialog.show(getSupportFragmentManager(), "tag1");
        }
    }

    /**
     * Applies the PIP frame or the default frame, unless layerList are being appended.
     */
    public void applyDefaultFrame() {
        // While layerList are being appended, no frame is applied.
        if (!appendLayers) {
            // Called after the first photo loads. In PIP mode the mask layout is built; otherwise
            // the default frame is loaded as the main target, which also sizes the canvas to the
            // frame's aspect ratio.
            if (intentMode == FileUtils.IntentType.INTENT_PIP_FRAME) {
                showPipFrame(pipEffectIcon, maskEffectIcon);
            } else {
                // The frame view takes neither clicks nor touches; layer selection enables touch
                // on one layer at a time instead.
                if (this.effectImageView == null) {
                    this.effectImageView = new MakeupEditorImageViewCustom(this.activity2);
                    this.effectImageView.setClickable(false);
                    this.effectImageView.setTouch(false);
                }
                loadImageIntoTarget(new MediaSource(defaultFrameRes, true), this.effectImageView, true);
            }
        }
    }

    /**
     * Sets up the PIP frame view.
     *
     * @param frameRes Border frame resource.
     * @param iconRes Masking icon resource.
     */
    public final void showPipFrame(int frameRes, int iconRes) {
        // Rebuilds the PIP layout from scratch, removing layers and views first.
        this.layerAdapter.clear();
        stickerView.removeAllViews();
        // inflate with a non-null root attaches the layout to stickerView and returns that root,
        // so maskLayerView is stickerView itself and the lookups below search the new layout
        // inside it.
        this.maskLayerView = this.layoutInflater.inflate(R.layout.makeupeditor_mask_layer, stickerView);
        this.editorImageView = (MakeupEditorImageViewCustom) this.maskLayerView.findViewById(R.id.pip_img);
        this.maskFrameLayout = (MakeupEditorMaskFrameLayout) this.maskLayerView.findViewById(R.id.mask_layout);
        // Here the mask is a drawable resource, while setupMaskLayer sets a loaded mask bitmap.
        this.maskFrameLayout.setMask(iconRes);
        this.editorImageView.setImageBitmap(this.sourceBitmap);
        this.editorImageView.setTouch(true);
        this.editorImageView.setClickable(true);
        this.editorImageView.requestFocus();
        // seqId -2 blurs the photo into the background behind the masked image.
        applyBackground(-1, -2);
        this.layerAdapter.notifyDataSetChanged();
        if (this.effectImageView == null) {
            this.effectImageView = new MakeupEditorImageViewCustom(this.activity2);
            this.effectImageView.setClickable(false);
            this.effectImageView.setTouch(false);
            this.effectImageView.setTag("frame_pip");
            this.effectImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // The frame is loaded as the main target, replacing currentItem and resizing the canvas to
        // the frame.
        loadImageIntoTarget(new MediaSource(frameRes, true), this.effectImageView, true);
        // Selects layer 0 for the opacity slider.
        setCurrentPage(0);
    }

    /**
     * Appends the layer, then runReorderTask sorts the list unless editing is active, restacks the
     * views and picks the checked row.
     */
    public void addLayer(ImageEditTarget layer) {
        this.layerList.add(layer);
        this.layerAdapter.notifyDataSetChanged();
        runReorderTask();
        hideSlider();
    }

    /**
     * Loads the mask from imageSource with the loader's default options, masks sourceBitmap with
     * it, then loads the frame currentItem into effectImageView as the main target.
     * checkRewardAndApply passes the dialog's pick and its mask; applyBitmap and loadImageFromUri
     * pass the stored selectedItem and mask to reapply the frame to a new photo.
     */
    public final void loadPipImage(final MediaSource currentItem, MediaSource imageSource) {
        showProgressDialog();
        BaseApplication.getImageLoader().loadImage(imageSource.getUrl(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String str, View view, Bitmap bitmap) {
                super.onLoadingComplete(str, view, bitmap);
                MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
                if (bitmap == null) {
                    MakeupEditorCreativeActivity.this.showImageError();
                    return;
                }
                MakeupEditorCreativeActivity activity = MakeupEditorCreativeActivity.this;
                // setupMaskLayer takes the mask first and the photo second.
                activity.setupMaskLayer(bitmap, activity.sourceBitmap);
                MakeupEditorCreativeActivity.this.layerAdapter.notifyDataSetChanged();
                if (MakeupEditorCreativeActivity.this.effectImageView == null) {
                    MakeupEditorCreativeActivity.this.effectImageView =
                            new MakeupEditorImageViewCustom(MakeupEditorCreativeActivity.this.activity2);
                    MakeupEditorCreativeActivity.this.effectImageView.setClickable(false);
                    MakeupEditorCreativeActivity.this.effectImageView.setTouch(false);
                    MakeupEditorCreativeActivity.this.effectImageView.setTag("frame_pip");
                    MakeupEditorCreativeActivity.this.effectImageView
                            .setScaleType(ImageView.ScaleType.FIT_XY);
                }
                MakeupEditorCreativeActivity activity1 = MakeupEditorCreativeActivity.this;
                activity1.loadImageIntoTarget(currentItem,
                        activity1.effectImageView, true);
                // Selects layer 0 again once the frame is in place.
                MakeupEditorCreativeActivity.this.setCurrentPage(0);
            }

            @Override
            public void onLoadingFailed(String str, View view, FailReason reason) {
                super.onLoadingFailed(str, view, reason);
                MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
                MakeupEditorCreativeActivity.this.showImageError();
            }

            // Unlike most loaders here, a cancelled mask load is also reported as an error.
            @Override
            public void onLoadingCancelled(String str, View view) {
                super.onLoadingCancelled(str, view);
                MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
                MakeupEditorCreativeActivity.this.showImageError();
            }
        });
    }

    /**
     * Called by the reward dialog when it closes. If the current reward type is still locked, the
     * flipper returns to the category page and a toast is shown. rewardType is reset in both
     * cases, and isRewardUnlocked returns false for 0.
     */
    @Override
    public void onDialogDismissed() {
        if (!isRewardUnlocked()) {
            if (viewFlipper.getCurrentView().getId() != R.id.layout_f2_level1) {
                flipperAnimations.showPreviousUntil(R.id.layout_f2_level1);
            }
            Toast.makeText(activity2, getText(R.string.makeupeditor_close_rewards), Toast.LENGTH_SHORT).show();
        }
        rewardType = 0;
    }

    /**
     * In PIP mode a PIP bitmap becomes the new sourceBitmap and the picked frame, or the default
     * one, is reapplied with it. Any other bitmap becomes a new touchable layer view on
     * stickerView.
     */
    public void applyBitmap(Bitmap source, boolean isPip) {
        setLoadPending(false);
        hideSlider();
        if (isPip && intentMode == FileUtils.IntentType.INTENT_PIP_FRAME) {
            sourceBitmap = source;
            int position = currentIndex;
            // A non-negative currentIndex is used as an index into pipFrameItems, so it must be
            // below that list's size.
            if (position >= 0) {
                loadPipImage(selectedItem, pipFrameItems.get(position));
            } else {
                showPipFrame(pipEffectIcon, maskEffectIcon);
            }
            return;
        }
        currentImageView = new MakeupEditorImageViewCustom(activity2);
        currentImageView.setImageBitmap(source);
        currentImageView.setClickable(true);
        currentImageView.setTouch(true);
        // The view is added and focused with touch on before it enters layerList; the reorder pass
        // inside insertLayer then decides which layer stays touchable.
        stickerView.addView(currentImageView);
        currentImageView.requestFocus();
        stickerView.invalidate();
        // A PIP image that is not being appended goes through insertLayer. Every other image is
        // attached with attachLayer.
        if (isPip && !appendLayers) {
            insertLayer(new ImageEditTarget(null, currentImageView, 1, true));
        } else {
            insertLayer(new ImageEditTarget(null, currentImageView, true));
        }
    }

    /**
     * Looks up the stored unlock for rewardType; 0 and any number outside 1 to 15 give false.
     */
    public boolean isRewardUnlocked() {
        switch (rewardType) {
            case REWARD_TYPE_STICKER_NOEN: return PrefsHelper.getBoolean("PREF_STICKER_NOEN_REWARD", false);
            case REWARD_TYPE_STICKER_TEXT: return PrefsHelper.getBoolean("PREF_STICKER_TEXT_REWARD", false);
            case REWARD_TYPE_STICKER_BEARD: return PrefsHelper.getBoolean("PREF_STICKER_BEARD_REWARD", false);
            case REWARD_TYPE_STICKER_MONSTER: return PrefsHelper.getBoolean("PREF_STICKER_MONSTER_REWARD", false);
            case REWARD_TYPE_STICKER_TREE: return PrefsHelper.getBoolean("PREF_STICKER_TREE_REWARD", false);
            case REWARD_TYPE_STICKER_CHIBI: return PrefsHelper.getBoolean("PREF_STICKER_CHIBI_REWARD", false);
            case REWARD_TYPE_STICKER_LOVE: return PrefsHelper.getBoolean("PREF_STICKER_LOVE_REWARD", false);
            case REWARD_TYPE_STICKER_VALENTINE: return PrefsHelper.getBoolean("PREF_STICKER_VALENTINE_REWARD", false);
            case REWARD_TYPE_FRAME_LOVE: return PrefsHelper.getBoolean("PREF_FRAME_LOVE_REWARD", false);
            case REWARD_TYPE_FRAME_FLOWER: return PrefsHelper.getBoolean("PREF_FRAME_FLOWER_REWARD", false);
            case REWARD_TYPE_STICKER_CATFACE: return PrefsHelper.getBoolean("PREF_STICKER_CATFACE_REWARD", false);
            case REWARD_TYPE_STICKER_EAR: return PrefsHelper.getBoolean("PREF_STICKER_EAR_REWARD", false);
            case REWARD_TYPE_STICKER_HAND: return PrefsHelper.getBoolean("PREF_STICKER_HAND_REWARD", false);
            case REWARD_TYPE_STICKER_LIP: return PrefsHelper.getBoolean("PREF_STICKER_LIP_REWARD", false);
            case REWARD_TYPE_STICKER_STYLEOTHER: return PrefsHelper.getBoolean("PREF_STICKER_STYLEOTHER_REWARD", false);
            default: return false;
        }
    }

    /**
     * Resolves the URI to a file path and loads it with FileUtils.uriPrefix. content URIs of the
     * media authority are resolved through queryMediaPath; any other URI uses its path with
     * "/external_files/" replaced by FileUtils.storageRoot, so "/external_files/DCIM/a.jpg"
     * becomes storageRoot followed by "DCIM/a.jpg". An unresolved path shows an error.
     */
    public void loadImageFromUri(Uri imageUri, final boolean isPip) {
        hideSlider();
        if (imageUri == null) {
            showImageError();
            return;
        }
        String path = "content".equals(imageUri.getScheme()) && "media".equals(imageUri.getAuthority())
                ? queryMediaPath(imageUri)
                : imageUri.getPath().replace("/external_files/", FileUtils.storageRoot);
        if (TextUtils.isEmpty(path)) {
            showImageError();
            return;
        }
        // The view is created before loading starts so that, outside PIP and collage modes, it can
        // join layerList at once; the bitmap fills it when the load completes.
        final MakeupEditorImageViewCustom imageView = new MakeupEditorImageViewCustom(activity2);
        currentImageView = imageView;
        BaseApplication.getImageLoader().loadImage(FileUtils.uriPrefix + path, BaseApplication.getUncachedDisplayOptions(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String str, View view) {
                MakeupEditorCreativeActivity.this.showProgressDialog();
                super.onLoadingStarted(str, view);
            }

            @Override
            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
                if (bitmap == null) {
                    MakeupEditorCreativeActivity.this.showImageError();
                    return;
                }
                // Orientation is corrected from the file path, and the result becomes sourceBitmap
                // for PIP masks and blurs.
                Bitmap correctedBitmap = BitmapUtils.fixOrientation(
                        bitmap, Uri.parse(uri).getPath());
                MakeupEditorCreativeActivity.this.sourceBitmap = correctedBitmap;
                // In PIP mode the masked layout shows the photo, so this view stays empty.
                if (MakeupEditorCreativeActivity.this.intentMode
                        != FileUtils.IntentType.INTENT_PIP_FRAME) {
                    imageView.setImageBitmap(correctedBitmap);
                }
                // onCreate passes true, so the first photo gets the default frame; with false, PIP
                // mode reapplies the picked frame and collage mode adds the photo as a sticker.
                if (isPip) {
                    MakeupEditorCreativeActivity.this.applyDefaultFrame();
                } else if (MakeupEditorCreativeActivity.this.intentMode
                        == FileUtils.IntentType.INTENT_PIP_FRAME) {
                    if (MakeupEditorCreativeActivity.this.currentIndex >= 0) {
                        MakeupEditorCreativeActivity activity = MakeupEditorCreativeActivity.this;
                        activity.loadPipImage(activity.selectedItem,
                                MakeupEditorCreativeActivity.this.pipFrameItems
                                        .get(MakeupEditorCreativeActivity.this.currentIndex));
                    } else {
                        MakeupEditorCreativeActivity activity = MakeupEditorCreativeActivity.this;
                        activity.showPipFrame(activity.pipEffectIcon,
                                MakeupEditorCreativeActivity.this.maskEffectIcon);
                    }
                } else if (MakeupEditorCreativeActivity.this.isCollageIntent()) {
                    MakeupEditorCreativeActivity.this.setPhotoBackground(correctedBitmap);
                }
                imageView.startAnimation(AnimationUtils.loadAnimation(
                        MakeupEditorCreativeActivity.this.activity2, R.anim.scale_into_root));
            }

            @Override
            public void onLoadingFailed(String str, View view, FailReason reason) {
                MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
                MakeupEditorCreativeActivity.this.showImageError();
                super.onLoadingFailed(str, view, reason);
            }

            @Override
            public void onLoadingCancelled(String str, View view) {
                MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
                super.onLoadingCancelled(str, view);
            }
        });
        // Outside PIP and collage modes the still empty view is added and inserted as a type-1
        // layer right away, with the file URL as both image and thumbnail.
        if (intentMode != FileUtils.IntentType.INTENT_PIP_FRAME && !isCollageIntent()) {
            stickerView.addView(imageView);
            insertLayer(new ImageEditTarget(new MediaSource(FileUtils.uriPrefix + path, FileUtils.uriPrefix + path), imageView, 1, true));
        }
        setLoadPending(false);
    }

    /**
     * Shows a color picker that starts from the current background color.
     */
    public void showPicker() {
        // Starts from the current tint. The chosen color is stored as backgroundColor through
        // setSelectedIndex; with a collage layout on screen (selectedSlot set) the panels are
        // tinted, otherwise the color becomes the background through applyBackground with seqId 0.
        new ColorPickerDialog(this, this.backgroundColor, false, new ColorPickerDialog.ColorSelectionListener() {
            @Override
            public void onColorSelected(ColorPickerDialog dialog, int color) {
                MakeupEditorCreativeActivity.this.setSelectedIndex(color);
                if (MakeupEditorCreativeActivity.this.selectedSlot != -1) {
                    MakeupEditorCreativeActivity.this.tintPanels();
                } else {
                    MakeupEditorCreativeActivity.this.applyBackground(color, 0);
                }
            }

            @Override
            public void onCancel(ColorPickerDialog dialog) {
            }
        }).show();
    }

    /**
     * Called when the user earns the reward: the unlock for the current rewardType is stored, and
     * isRewardUnlocked and checkRewardAndApply read it from then on.
     */
    @Override
    public void onRewarded() {
        // Unlock the content that belongs to the current reward type
        switch (rewardType) {
            case REWARD_TYPE_STICKER_NOEN: PrefsHelper.putBoolean("PREF_STICKER_NOEN_REWARD", true); break;
            case REWARD_TYPE_STICKER_TEXT: PrefsHelper.putBoolean("PREF_STICKER_TEXT_REWARD", true); break;
            case REWARD_TYPE_STICKER_BEARD: PrefsHelper.putBoolean("PREF_STICKER_BEARD_REWARD", true); break;
            case REWARD_TYPE_STICKER_MONSTER: PrefsHelper.putBoolean("PREF_STICKER_MONSTER_REWARD", true); break;
            case REWARD_TYPE_STICKER_TREE: PrefsHelper.putBoolean("PREF_STICKER_TREE_REWARD", true); break;
            case REWARD_TYPE_STICKER_CHIBI: PrefsHelper.putBoolean("PREF_STICKER_CHIBI_REWARD", true); break;
            case REWARD_TYPE_STICKER_LOVE: PrefsHelper.putBoolean("PREF_STICKER_LOVE_REWARD", true); break;
            case REWARD_TYPE_STICKER_VALENTINE: PrefsHelper.putBoolean("PREF_STICKER_VALENTINE_REWARD", true); break;
            case REWARD_TYPE_FRAME_LOVE: PrefsHelper.putBoolean("PREF_FRAME_LOVE_REWARD", true); break;
            case REWARD_TYPE_FRAME_FLOWER: PrefsHelper.putBoolean("PREF_FRAME_FLOWER_REWARD", true); break;
            case REWARD_TYPE_STICKER_CATFACE: PrefsHelper.putBoolean("PREF_STICKER_CATFACE_REWARD", true); break;
            case REWARD_TYPE_STICKER_EAR: PrefsHelper.putBoolean("PREF_STICKER_EAR_REWARD", true); break;
            case REWARD_TYPE_STICKER_HAND: PrefsHelper.putBoolean("PREF_STICKER_HAND_REWARD", true); break;
            case REWARD_TYPE_STICKER_LIP: PrefsHelper.putBoolean("PREF_STICKER_LIP_REWARD", true); break;
            case REWARD_TYPE_STICKER_STYLEOTHER: PrefsHelper.putBoolean("PREF_STICKER_STYLEOTHER_REWARD", true); break;
            default: break;
        }
        // The thumbnail adapter and the list are touched only when frameItems is non-empty.
        // level1Adapter is always notified, so it must be set before any reward arrives.
        if (!frameItems.isEmpty()) {
            this.adapter.notifyDataSetChanged();
            effectList.setSelection(0);
        }
        this.level1Adapter.notifyDataSetChanged();
    }

    /**
     * Adds item as a new layer view. A drawable item is set at once; a URL item is added empty and
     * filled when loading ends. A landscape image with an overlay-like name is shown turned 90
     * degrees by rotating the view, not the bitmap.
     */
    public final void loadLayerImage(final MediaSource item, final MakeupEditorImageViewCustom imageView) {
        this.currentImageView = imageView;
        if (!item.isVisible()) {
            DisplayImageOptions options = item.isLocal() ? BaseApplication.getUncachedDisplayOptions() : BaseApplication.getCachedDisplayOptions();
            BaseApplication.getImageLoader().loadImage(item.getUrl(), options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String str, View view) {
                    MakeupEditorCreativeActivity.this.showProgressDialog();
                    super.onLoadingStarted(str, view);
                }

                @Override
                public void onLoadingComplete(String str, View view, Bitmap bitmap) {
                    MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
                    if (bitmap == null) {
                        MakeupEditorCreativeActivity.this.showImageError();
                        return;
                    }
                    imageView.setImageBitmap(bitmap);
                    if ((bitmap.getWidth() > bitmap.getHeight()) && MakeupEditorCreativeActivity.this.isOverlayName(str)) {
                        imageView.setRotation(90.0f);
                    }
                    imageView.startAnimation(AnimationUtils.loadAnimation(
                            MakeupEditorCreativeActivity.this.activity2, R.anim.scale_into_root));
                }

                @Override
                public void onLoadingFailed(String str, View view, FailReason reason) {
                    MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
                    MakeupEditorCreativeActivity.this.showImageError();
                    super.onLoadingFailed(str, view, reason);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
                    super.onLoadingCancelled(imageUri, view);
                }
            });
        } else {
            imageView.setImageResource(item.getIndex());
        }
        stickerView.addView(imageView);
        insertLayer(new ImageEditTarget(item, imageView, true));
        setLoadPending(false);
    }
    public Button saveButton;

    /**
     * While false, frame layers of type 2 and 3 cannot be selected in the layer list, layers are
     * sorted by type before restacking, and frame or effect picks reuse the single frame or
     * overlay view instead of adding a layer.
     */
    public boolean editingActive = false;

    // Opens the camera, asking for the camera permission first where needed
    public final void launchCamera(int requestCode) {
        // From API 23 on, a missing camera permission is requested and the method returns without
        // opening the camera.
        if (ScreenWellcome.isSdkAtLeast(Build.VERSION_CODES.M)) {
            if (ContextCompat.checkSelfPermission(activity2, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity2,
                        new String[]{Manifest.permission.CAMERA},
                        2002);
                return;
            }
        }

        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The capture goes to a new temp file whose URI is kept in imageUri, since
            // onActivityResult cases 2 and 4 read the photo from there.
            String currentPhotoPath = FileUtils.createTempImageFile().getAbsolutePath();
            File photoFile = new File(currentPhotoPath);
            Uri uri = FileUtils.getUriForFile(activity2, photoFile);
            imageUri = uri;
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The camera app gets read and write access to that URI.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(takePictureIntent, requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showImageError() {
        RobotToast.showToast(activity2, R.string.makeupeditor_can_not_add_image);
    }

    /**
     * Opens the multi-image picker with a camera tile and at most FileUtils.maxRetryCount photos,
     * the same count the collage slot lookup uses. Callers pass 1 for the border dialog and 3 for
     * a collage slot.
     */
    public void openImagePicker(int requestCode) {
        Intent intent = new Intent(activity2, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", FileUtils.maxRetryCount);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Adds item as a sticker rather than a layer view, which is what a thumbnail tap does for most
     * categories. Landscape images with overlay-like names are rotated as bitmaps here.
     */
    public final void loadLayerImage(MediaSource item) {
        if (!item.isVisible()) {
            DisplayImageOptions options = item.isLocal()
                    ? BaseApplication.getUncachedDisplayOptions()
                    : BaseApplication.getCachedDisplayOptions();

            BaseApplication.getImageLoader().loadImage(item.getUrl(), options, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingStarted(String uri, View view) {
                    showProgressDialog();
                    super.onLoadingStarted(uri, view);
                }

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                    releaseCurrentBitmap();
                    if (bitmap == null) {
                        showImageError();
                    } else {
                        Bitmap preparedBitmap = bitmap;
                        if (bitmap.getWidth() > bitmap.getHeight() && isOverlayName(uri)) {
                            preparedBitmap = BitmapUtils.rotateBitmap(bitmap, 90.0f);
                        }
                        MakeupEditorCreativeActivity.this.stickerView.
                                addSticker(new DrawableLayer(new BitmapDrawable(MakeupEditorCreativeActivity.this.activity2
                                        .getResources(), preparedBitmap)), 1);
                    }
                }

                @Override
                public void onLoadingFailed(String uri, View view, FailReason failReason) {
                    releaseCurrentBitmap();
                    showImageError();
                    super.onLoadingFailed(uri, view, failReason);
                }

                @Override
                public void onLoadingCancelled(String uri, View view) {
                    releaseCurrentBitmap();
                    super.onLoadingCancelled(uri, view);
                }
            });
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, item.getIndex());
            stickerView.addSticker(new DrawableLayer(drawable), 1);
        }
        setLoadPending(false);
    }

    /**
     * Equal positions ask ReorderStickerTask only to sort, restack and select. With an empty list
     * both positions are -1, onPreExecute moves nothing and onPostExecute returns at once.
     */
    public void runReorderTask() {
        ReorderStickerTask reorderStickerTask = new ReorderStickerTask(layerList.size() - 1,
                layerList.size() - 1);
        reorderStickerTask.execute();
    }

    /**
     * Like addLayer, but also makes the new last layer the opacity target.
     */
    public void addItemAndRefresh(ImageEditTarget item) {
        layerList.add(item);
        layerAdapter.notifyDataSetChanged();
        selectedIndex = layerList.size() - 1;
        runReorderTask();
        hideSlider();
    }

    /**
     * Puts item into target and records target as the main frame layer (type 2, isMain) or the
     * overlay layer (type 3). The previous entry of that kind is removed from layerList first, so
     * this method keeps at most one of each. For the main frame the canvas is resized to the
     * frame's aspect ratio.
     */
    public final void loadImageIntoTarget(MediaSource item, final MakeupEditorImageViewCustom target, final boolean isMain) {
        // The target is attached even when item is null.
        if (stickerView.indexOfChild(target) < 0) {
            stickerView.addView(target);
        }
        if (item == null) {
            showImageError();
            return;
        }
        if (!item.isVisible()) {
            String uri = item.getUrl();
            DisplayImageOptions options = item.isLocal()
                    ? BaseApplication.getUncachedDisplayOptions()
                    : BaseApplication.getCachedDisplayOptions();

            BaseApplication.getImageLoader().loadImage(uri, options, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingStarted(String uri, View view) {
                    showProgressDialog();
                    super.onLoadingStarted(uri, view);
                }

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                    releaseCurrentBitmap();
                    if (bitmap == null) {
                        showImageError();
                    } else {
                        target.setImageBitmap(bitmap);
                        // Example: a 1080 px canvas and a 720 by 960 bitmap give scale 1.5 and a
                        // new height of 1440.
                        float scale = computeWidthRatio(MakeupEditorCreativeActivity.this.activity2, bitmap.getWidth());
                        int newHeight = (int) (bitmap.getHeight() * scale);
                        // Only the main frame resets the margins and resizes the canvas; an
                        // overlay is stretched to the current canvas by FIT_XY.
                        if (isMain) {
                            applyFrameMargins(0, 0);
                            applyStickerSize(MakeupEditorCreativeActivity.this.canvasLayout.getWidth(), newHeight);
                        }
                        target.setScaleType(ImageView.ScaleType.FIT_XY);
                        MakeupEditorCreativeActivity.this.layerAdapter.notifyDataSetChanged();
                        MakeupEditorCreativeActivity.this.stickerView.invalidate();
                        MakeupEditorCreativeActivity.this.canvasLayout.invalidate();
                    }
                }

                @Override
                public void onLoadingFailed(String uri, View view, FailReason failReason) {
                    releaseCurrentBitmap();
                    showImageError();
                    super.onLoadingFailed(uri, view, failReason);
                }

                @Override
                public void onLoadingCancelled(String uri, View view) {
                    releaseCurrentBitmap();
                    super.onLoadingCancelled(uri, view);
                }
            });
        } else {
            // For a drawable resource the canvas is resized synchronously, whatever isMain is.
            Drawable drawable = ContextCompat.getDrawable(activity2, item.getIndex());
            float scale = computeWidthRatio(activity2, drawable.getIntrinsicWidth());
            int newHeight = (int) (drawable.getIntrinsicHeight() * scale);
            applyStickerSize(canvasLayout.getWidth(), newHeight);
            target.setImageDrawable(drawable);
            target.setScaleType(ImageView.ScaleType.FIT_XY);
            releaseCurrentBitmap();
        }

        // The layer list is updated right away, before a remote bitmap arrives.
        if (isMain) {
            if (currentItem != null) {
                layerList.remove(currentItem);
            }
            currentItem = new ImageEditTarget(item, target, 2, true);
            addLayer(currentItem);
        } else {
            if (currentLayer != null) {
                layerList.remove(currentLayer);
            }
            currentLayer = new ImageEditTarget(item, target, 3, true);
            addLayer(currentLayer);
        }
        layerAdapter.notifyDataSetChanged();
        setLoadPending(false);
        stickerView.invalidate();
        canvasLayout.invalidate();
    }

    /**
     * Acts only on RESULT_OK. Codes 1 and 2 send the first picked photo or the camera photo to the
     * border dialog; codes 3 and 4 put the picked or captured photo into the collage slot at
     * pageIndex and preview it there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String imagePath;
            switch (requestCode) {
                case 1:
                    if (data == null) {
                        showImageError();
                    } else {
                        ArrayList<String> paths =
                                data.getStringArrayListExtra("select_result");
                        if (paths != null) {
                            try {
                                // Only the first selected path is used.
                                if (paths.size() > 0) {
                                    imagePath = paths.get(0);
                                    if (!TextUtils.isEmpty(imagePath)) {
                                        imageUri = Uri.parse(imagePath);
                                        dismissDialogs(getSupportFragmentManager());
                                        frameSelector.setImageUri(imageUri);
                                        frameSelector.show(getSupportFragmentManager(), "dialogSetBorder");
                                    } else {
                                        showImageError();
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            } catch (Exception e) {
                                showImageError();
                                e.printStackTrace();
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    break;
                // The camera wrote to the imageUri set by launchCamera, so no result data is
                // needed.
                case 2:
                    try {
                        dismissDialogs(getSupportFragmentManager());
                        frameSelector.setImageUri(imageUri);
                        frameSelector.show(getSupportFragmentManager(), "dialogSetBorder");
                        break;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        break;
                    }
                case 3:
                    if (data == null) {
                        showImageError();
                    } else {
                        ArrayList<String> paths =
                                data.getStringArrayListExtra("select_result");
                        if (paths != null) {
                            try {
                                if (paths.size() > 0) {
                                    imagePath = paths.get(0);
                                    if (TextUtils.isEmpty(imagePath)) {
                                        showImageError();
                                    } else {
                                        imageUri = Uri.parse(imagePath);
                                        // pageIndex must be below collageImagePaths.size();
                                        // otherwise set throws, and the catch below prints it and
                                        // shows an error.
                                        collageImagePaths.set(pageIndex, imagePath);
                                        loadPreviewImage(imagePath, currentImage, true);
                                    }
                                } else {
                                    break;
                                }
                            } catch (Exception e3) {
                                e3.printStackTrace();
                                showImageError();
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    break;
                case 4:
                    try {
                        if (TextUtils.isEmpty(imageUri.getPath())) {
                            showImageError();
                        } else {
                            // Same "/external_files/" mapping as loadImageFromUri; the broadcast
                            // asks the media scanner to index the captured file.
                            imagePath = imageUri.getPath().replace("/external_files/", FileUtils.storageRoot);
                            collageImagePaths.set(pageIndex, imagePath);
                            loadPreviewImage(imagePath, currentImage, true);
                            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", imageUri));
                            break;
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        break;
                    }
            }
        }
    }

    /**
     * Back steps up one level per press. The slider is hidden first. On the category page, or with
     * no categories loaded, a visible bottom panel is slid away and nothing else happens; on the
     * thumbnail page with categories loaded the thumbnails are cleared and the flipper goes back.
     * Only with the panel already hidden are open dialogs dismissed, one per press, and then the
     * exit confirmation shows while isDirty is false.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        // Hide the slider if it is showing
        if (opacitySlider.getVisibility() != View.GONE) {
            hideSlider();
        }
        // Check level-1 back
        if (viewFlipper.getCurrentView().getId() == R.id.layout_f2_level1
                || babyFrames.isEmpty()) {
            if (bottomPanel.getVisibility() != View.GONE) {
                babyFrames.clear();
                outAnimation(bottomPanel);
                return;
            }
        } else {
            frameItems.clear();
            flipperAnimations.showPreviousUntil(R.id.layout_f2_level1);
            return;
        }
        // Check fragment dialogs
        if (listAdapter != null && listAdapter.getDialog() != null
                && listAdapter.getDialog().isShowing()) {
            listAdapter.dismiss();
        } else if (stickerDialog != null && stickerDialog.getDialog() != null
                && stickerDialog.getDialog().isShowing()) {
            stickerDialog.dismiss();
        } else if (frameSelector != null && frameSelector.getDialog() != null
                && frameSelector.getDialog().isShowing()) {
            frameSelector.dismiss();
        } else if (!isDirty) {
            try {
                dismissDialogs(getSupportFragmentManager());
                releaseCurrentBitmap();
                if (exitDialog == null) {
                    exitDialog = new ExitConfirmDialog(activity2);
                }
                exitDialog.show(getSupportFragmentManager(), "save_exit");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Layout click handler: online it opens the horizontal sticker set for the tapped view,
     * offline it calls FileUtils.showWifiSettingsDialog.
     */
    public void onChangeHorizontalClick(View view) {
        if (!AppStoreUtils.isOnline(activity2)) {
            FileUtils.showWifiSettingsDialog(activity2);
        } else {
            loadLevel1Items(StickerPaths.stickerHPaths, view);
        }
    }

    public void onChangeSquareClick(View view) {
        if (!AppStoreUtils.isOnline(activity2)) {
            FileUtils.showWifiSettingsDialog(activity2);
        } else {
            loadLevel1Items(StickerPaths.stickerLovePaths, view);
        }
    }

    public void onChangeVerticalClick(View view) {
        if (!AppStoreUtils.isOnline(activity2)) {
            FileUtils.showWifiSettingsDialog(activity2);
        } else {
            loadLevel1Items(StickerPaths.stickerVPaths, view);
        }
    }

    /**
     * Handles the views wired in onCreate: back in the menu, camera (request 2), file (request 1),
     * save, and the caption popup.
     */
    @Override
    public void onClick(View v) {
        ActionPopup actionMenu;
        switch (v.getId()) {
            case R.id.btn_back_flip:
                // These groups show thumbnails without a category page, so back hides the panel
                // directly.
                if (currentGroup == FileUtils.CategoryType.BACKGROUND
                        || currentGroup == FileUtils.CategoryType.PIP_FRAME) {
                    babyFrames.clear();
                    outAnimation(bottomPanel);
                    return;
                } else {
                    if (viewFlipper.getCurrentView().getId() == R.id.layout_f2_level1) {
                        if (bottomPanel.getVisibility() != View.GONE) {
                            babyFrames.clear();
                            outAnimation(bottomPanel);
                            return;
                        }
                        return;
                    }
                    frameItems.clear();
                    flipperAnimations.showPreviousUntil(R.id.layout_f2_level1);
                    return;
                }
            case R.id.btn_pick_camera:
                launchCamera(2);
                return;
            case R.id.btn_pick_file:
                openImagePicker(1);
                return;

            case R.id.btn_save_img:
            case R.id.layout_save_img:
                showQualityDialog();
                return;
            // Edit reopens the caption editor; delete only hides the caption view.
            case R.id.tv_caption_style:
                MenuOption editItem = new MenuOption(1,
                        getString(R.string.makeupeditor_edit),
                        activity2.getResources().getDrawable(R.drawable.makeupeditor_icon_editor));
                MenuOption deleteItem = new MenuOption(2,
                        getString(R.string.makeupeditor_delete),
                        activity2.getResources().getDrawable(R.drawable.makeupeditor_item_delete));
                actionMenu = new ActionPopup(activity2, 1);
                actionMenu.addActionItem(editItem);
                actionMenu.addActionItem(deleteItem);
                actionMenu.setOnActionItemClickListener(new ActionPopup.ActionListener() {

                    @Override
                    public void onItemClick(ActionPopup source, int pos, int actionId) {
                        switch (actionId) {
                            case 1:
                                dismissDialogs(MakeupEditorCreativeActivity.this.getSupportFragmentManager());
                                MakeupEditorCreativeActivity.this.brushTool.setup(FileUtils.EffectType.CAPTION,
                                        null, MakeupEditorCreativeActivity.this.frameItems);
                                MakeupEditorCreativeActivity.this.brushTool.show(MakeupEditorCreativeActivity.this.getSupportFragmentManager(), "tag");
                                return;
                            case 2:
                                MakeupEditorCreativeActivity.this.titleText.setVisibility(View.GONE);
                                return;
                            default:
                                return;
                        }
                    }
                });
                actionMenu.show(v);
                return;
        }
    }
    public MakeupEditorImageViewCustom customImageView;
    public MakeupEditorImageView previewImage;
    public boolean modified = false;
    /**
     * Layout resource of the collage layout last inflated by a thumbnail tap, -1 until then.
     * showPicker and the BACKGROUND and BORDER taps treat any other value as a collage layout on
     * screen.
     */
    public int selectedSlot = -1;

    /**
     * Builds the screen in this order: views and listeners, adapters over the shared lists, the
     * launch mode and photo from the intent, the groups for that mode, the first-run tip, dialogs,
     * the rewarded video and the loading dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeupeditor_activity_editor);

        // Views, lists and listeners are set up only when AppStoreUtils.isReady returns true.
        if (AppStoreUtils.isReady(this)) {
            activity2 = this;
            // init data
            stickerDialogItems = new ArrayList<MediaSource>();
            // The adapters created below wrap these list instances, so later code clears and
            // refills them instead of assigning new lists.
            babyFrames = new ArrayList<EditorLayer>();
            groupItems = new ArrayList<EditorLayer>();
            layerList = new ArrayList<ImageEditTarget>();
            collageIds = new ArrayList<Integer>();
            pipFrameItems = new ArrayList<>();
            // init objects
            layoutInflater = LayoutInflater.from(activity2);

            // main menu
            backFlipImage = (ImageView) findViewById(R.id.btn_back_flip);
            bottomPanel = (LinearLayout) findViewById(R.id.layout_flipper);
            canvasLayout = (RelativeLayout) findViewById(R.id.root_layer);
            viewFlipper = (ViewFlipper) findViewById(R.id.vf_f2);

            // menu buttons
            applyButton = (Button) findViewById(R.id.btn_pick_file);
            backButton = (Button) findViewById(R.id.btn_pick_camera);

            bottomBar = (LinearLayout) findViewById(R.id.layout_save_img);
            saveButton = (Button) findViewById(R.id.btn_save_img);
            stickerView = (StickerView) findViewById(R.id.sticker_view);
            backgroundLayer = (FrameLayout) findViewById(R.id.border_panel);

            titleText = (TextView) findViewById(R.id.tv_caption_style);

            // bind events
            titleText.setOnClickListener(this);
            applyButton.setOnClickListener(this);
            backButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
            bottomBar.setOnClickListener(this);
            backFlipImage.setOnClickListener(this);

            initAds();

            setupStickerIcons();
            // widgets

            opacitySlider = (MakeupPreSlider) findViewById(R.id.slider_opacity);
            // Alpha is 255 minus the slider value, so 55 gives 200. pipIndex picks the target; the
            // layer branch needs a checked row within layerList and changes the layer at
            // getSelectedIndex, and in the BLUR category the value goes to applyBlurBackground as
            // the radius instead.
            opacitySlider.setOnValueChangedListener(new MakeupPreSlider.OnValueChangedListener() {
                @Override
                public void onValueChanged(int newValue) {
                    final int value = 255 - newValue;

                    if (MakeupEditorCreativeActivity.this.pipIndex == 1) {
                        // pip
                        if (MakeupEditorCreativeActivity.this.stickerView.getCurrentSticker() != null) {
                            MakeupEditorCreativeActivity.this.stickerView.getCurrentSticker().setAlpha(value);
                        }

                    } else if (MakeupEditorCreativeActivity.this.pipIndex == 2
                            && isCollageIntent()
                            && MakeupEditorCreativeActivity.this.currentImage != null) {
                        MakeupEditorCreativeActivity.this.currentImage.setImageAlpha(value);
                    } else if (MakeupEditorCreativeActivity.this.layerList.size() > 0
                            && MakeupEditorCreativeActivity.this.dragSortList.getCheckedItemPosition() >= 0
                            && MakeupEditorCreativeActivity.this.dragSortList.getCheckedItemPosition() < MakeupEditorCreativeActivity.this.layerList.size()) {

                        if (MakeupEditorCreativeActivity.this.currentCategory == FileUtils.EffectType.BLUR) {

                            // blur
                            applyBlurBackground(value);
                        } else {

                            MakeupEditorCreativeActivity.this.layerList.get(getSelectedIndex())
                                    .getImageView().setImageAlpha(value);
                        }
                    }
                    setLoadPending(false);
                }
            });

            // margin height
            heightSlider = (MakeupPreSlider) findViewById(R.id.margin_size_height);
            // Both margin sliders call applyFrameMargins with the latest width and height values,
            // so moving one keeps the other's margin.
            heightSlider.setValue(currentPosition);
            heightSlider.setOnValueChangedListener(new MakeupPreSlider.OnValueChangedListener() {
                @Override
                public void onValueChanged(int newValue) {
                    MakeupEditorCreativeActivity.this.currentPosition = newValue;
                    applyFrameMargins(MakeupEditorCreativeActivity.this.currentTab,
                            MakeupEditorCreativeActivity.this.currentPosition);

                }
            });

            // margin width
            secondarySlider = (MakeupPreSlider) findViewById(R.id.margin_size_width);
            secondarySlider.setValue(currentTab);
            secondarySlider.setOnValueChangedListener(new MakeupPreSlider.OnValueChangedListener() {
                @Override
                public void onValueChanged(int newValue) {
                    MakeupEditorCreativeActivity.this.currentTab = newValue;
                    applyFrameMargins(MakeupEditorCreativeActivity.this.currentTab,
                            MakeupEditorCreativeActivity.this.currentPosition);
                }
            });

            // f1 groups
            level1ListView = (HListView) findViewById(R.id.hlist_level1);
            firstList = (HListView) findViewById(R.id.hlist_groups);
            effectList = (HListView) findViewById(R.id.hlist_level2);

            firstList.setHeaderDividersEnabled(true);
            firstList.setFooterDividersEnabled(true);
            // A group row carries its CategoryType, read with getSlot.
            firstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                    if (MakeupEditorCreativeActivity.this.groupAdapter.getItem(position) != null) {
                        selectGroup(MakeupEditorCreativeActivity.this.groupAdapter.getItem(position)
                                .getSlot());

                    }
                }
            });

            level1ListView.setHeaderDividersEnabled(true);
            level1ListView.setFooterDividersEnabled(true);
            // A category row carries its EffectType, read with getSettings.
            level1ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> l, View v, int position, long id) {

                    if (MakeupEditorCreativeActivity.this.level1Adapter.getItem(position) != null) {
                        selectCategory(MakeupEditorCreativeActivity.this.level1Adapter.getItem(position)
                                .getSettings());
                    }
                }
            });

            flipperAnimations = new FlipperAnimations(activity2, viewFlipper, 4);

            // f2 contents
            effectList.setHeaderDividersEnabled(true);
            effectList.setFooterDividersEnabled(true);

            // mini layers
            dragSortList = (MakeupPreDragSortListView) findViewById(R.id.list_layer_img);
            // The adapter wraps layerList directly.
            layerAdapter = new LayerAdapter(activity2,
                    R.layout.makeupeditor_item_mini_layer, layerList);
            dragSortList.setAdapter(layerAdapter);
            dragSortList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Tapping a layer makes it the only one that takes clicks and touches. Frame layers of
            // type 2 or 3 are ignored unless editingActive is set.
            dragSortList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view,
                                        int position, long id) {

                    ImageEditTarget pickedLayer = MakeupEditorCreativeActivity.this.layerAdapter.getItem(position);

                    if (pickedLayer == null) {
                        return;
                    }

                    boolean lock = !MakeupEditorCreativeActivity.this.editingActive && (pickedLayer.getSize() == 2 || pickedLayer
                            .getSize() == 3);
                    if (lock) {
                        return;
                    }

                    for (ImageEditTarget layer : MakeupEditorCreativeActivity.this.layerList) {
                        layer.getImageView().setClickable(false);
                        layer.getImageView().setTouch(false);
                    }
                    pickedLayer.getImageView().setClickable(true);
                    pickedLayer.getImageView().setTouch(true);
                    pickedLayer.getImageView().requestFocus();

                    hideSlider();

                }
            });

            dragSortList.setDropListener(dropListener);

            modeToggle = (ToggleButton) findViewById(R.id.btn_show_layer);
            // Checked hides the layer list and unchecked shows it; hideEditorPanels and
            // showEditControls drive it this way around a save.
            modeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        MakeupEditorCreativeActivity.this.dragSortList
                                .setVisibility(View.GONE);
                    } else {
                        MakeupEditorCreativeActivity.this.dragSortList.setVisibility(View
                                .VISIBLE);
                    }

                }
            });
        }
        // These three adapters wrap groupItems, babyFrames and frameItems.
        groupAdapter = new ToolsAdapter(getApplicationContext(), R.layout
                .makeupeditor_item_f1_image_and_text, groupItems);
        firstList.setAdapter(groupAdapter);
        level1Adapter = new ToolsAdapter(getApplicationContext(), R.layout
                .makeupeditor_item_func_f1_image_and_text, babyFrames);
        level1ListView.setAdapter(level1Adapter);
        adapter = new ThumbnailAdapter(getApplicationContext(), R.layout
                .makeupeditor_item_f2_image, frameItems);
        effectList.setAdapter(adapter);
        // Dispatches a thumbnail tap on currentCategory.
        effectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {

                View imLoad = null;
                switch (MakeupEditorCreativeActivity.this.currentCategory) {
                    case BACKGROUND: {

                        MediaSource item = MakeupEditorCreativeActivity.this.adapter.getItem(position);

                        // With a collage layout on screen the background taps use the collage
                        // variants, seqId 1 and background type 1, which also clear the slot
                        // tints.
                        if (MakeupEditorCreativeActivity.this.selectedSlot != -1) {

                            // Position 0 sets the tint back to white (-1) and clears the
                            // background; 1 opens the color picker; any other position resets the
                            // tint and loads the tapped image.
                            if (position == 0) {
                                // none
                                MakeupEditorCreativeActivity.this.backgroundColor = -1;

                                applyBackground(-1, 1);

                            } else if (position == 1) {
                                // browser file
                                showPicker();
                            } else {
                                MakeupEditorCreativeActivity.this.backgroundColor = -1;

                                if (MakeupEditorCreativeActivity.this.backgroundLayer != null && MakeupEditorCreativeActivity.this.backgroundLayer.getBackground() != null) {
                                    MakeupEditorCreativeActivity.this.backgroundLayer.getBackground()
                                            .setColorFilter(MakeupEditorCreativeActivity.this.backgroundColor,
                                                    PorterDuff.Mode.MULTIPLY);
                                }

                                if (item != null) {
                                    loadBackgroundImage(item, 1);
                                }
                            }

                        } else {

                            // A style of 0 is Color.TRANSPARENT, so the sticker view and caption
                            // backgrounds are cleared.
                            if (position == 0) {
                                // none
                                MakeupEditorCreativeActivity.this.backgroundColor = -1;

                                applyBackground(0, 0);

                            } else if (position == 1) {
                                // browser file
                                showPicker();
                            } else {
                                MakeupEditorCreativeActivity.this.backgroundColor = -1;

                                if (MakeupEditorCreativeActivity.this.backgroundLayer != null && MakeupEditorCreativeActivity.this.backgroundLayer.getBackground() != null) {
                                    MakeupEditorCreativeActivity.this.backgroundLayer.getBackground()
                                            .setColorFilter(MakeupEditorCreativeActivity.this.backgroundColor,
                                                    PorterDuff.Mode.MULTIPLY);
                                }

                                if (item != null) {
                                    loadBackgroundImage(item, 0);
                                }
                            }
                        }
                        break;
                    }
                    case TEXT:
                        if (position < MakeupEditorCreativeActivity.this.frameItems.size()) {
                            dismissDialogs(getSupportFragmentManager());

                            MakeupEditorCreativeActivity.this.brushTool.setup(FileUtils.EffectType.TEXT,
                                    MakeupEditorCreativeActivity.this.frameItems.get(position), MakeupEditorCreativeActivity.this.frameItems);
                            MakeupEditorCreativeActivity.this.brushTool.show(getSupportFragmentManager(), "tag");
                        }

                        break;

                    // Collage mode with a layout on screen: 0 opens the color picker, 1 clears
                    // every slot frame, and position p from 2 on puts collageIds[p - 2] behind
                    // every slot, tinting it when backgroundColor is not white. Otherwise 0 clears
                    // backgroundLayer and position p from 1 on uses collageIds[p - 1]; p = 3 gives
                    // index 1 in the first case and index 2 in the second. These offsets match the
                    // fixed entries added by the BORDER category.
                    case BORDER:
                        if (MakeupEditorCreativeActivity.this.selectedSlot != -1
                                && MakeupEditorCreativeActivity.this.intentMode == FileUtils.IntentType.INTENT_COLLAGE) {
                            if (position == 0) {
                                showPicker();
                            }

                            // None
                            else if (position == 1) {
                                for (int i = 0; i < MakeupEditorCreativeActivity.this.frameSlotIds.length; i++) {
                                    if (!MakeupEditorCreativeActivity.this.collageIds.isEmpty()
                                            && position
                                            <= MakeupEditorCreativeActivity.this.collageIds.size()) {
                                        View slotView = findViewById(MakeupEditorCreativeActivity.this.frameSlotIds[i]);

                                        if (slotView != null) {
                                            slotView.setBackgroundResource(R.drawable.makeupeditor_no_pixel);
                                        }
                                    }
                                }

                            }
                            // picture frame
                            else {
                                MakeupEditorCreativeActivity.this.titleText.setBackgroundColor(MakeupEditorCreativeActivity.this.backgroundColor);
                                int frameIndex = position - 2;
                                for (int i = 0; i < MakeupEditorCreativeActivity.this.frameSlotIds.length; i++) {
                                    if (!MakeupEditorCreativeActivity.this.collageIds.isEmpty()
                                            && frameIndex
                                            < MakeupEditorCreativeActivity.this.collageIds.size()) {

                                        int resId = MakeupEditorCreativeActivity.this.collageIds.get(frameIndex);

                                        if (resId != -1) {
                                            imLoad = findViewById(MakeupEditorCreativeActivity.this.frameSlotIds[i]);
                                        }

                                        if (imLoad != null) {
                                            imLoad.setBackgroundResource(resId);
                                            if (MakeupEditorCreativeActivity.this.backgroundColor != -1) {
                                                findViewById(R.id.main_makeupeditor_panel)
                                                        .getBackground()
                                                        .setColorFilter(MakeupEditorCreativeActivity.this.backgroundColor,
                                                                PorterDuff.Mode.MULTIPLY);

                                                imLoad.getBackground()
                                                        .setColorFilter(MakeupEditorCreativeActivity.this.backgroundColor,
                                                                PorterDuff.Mode.MULTIPLY);
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (position == 0) {
                            MakeupEditorCreativeActivity.this.backgroundLayer
                                    .setBackgroundResource(R.drawable.makeupeditor_no_pixel);
                        } else {
                            MakeupEditorCreativeActivity.this.titleText.setBackgroundColor(MakeupEditorCreativeActivity.this.backgroundColor);

                            if (!MakeupEditorCreativeActivity.this.collageIds
                                    .isEmpty()
                                    && position
                                    <= MakeupEditorCreativeActivity.this.collageIds.size()) {
                                int resId = MakeupEditorCreativeActivity.this.collageIds.get(position - 1);
                                if (resId != -1 && MakeupEditorCreativeActivity.this.backgroundLayer != null) {
                                    MakeupEditorCreativeActivity.this.backgroundLayer
                                            .setBackgroundResource(resId);
                                }

                                if (MakeupEditorCreativeActivity.this.backgroundColor != -1) {
                                    MakeupEditorCreativeActivity.this.backgroundLayer.getBackground()
                                            .setColorFilter(MakeupEditorCreativeActivity.this.backgroundColor,
                                                    PorterDuff.Mode.MULTIPLY);
                                }
                            }
                        }

                        // The return skips the setLoadPending at the end, so it is called here.
                        setLoadPending(false);
                        return;

                    // Inflates the tapped collage layout unless it is already on screen, and fills
                    // its slots with the collage photos.
                    case COLLAGE1:
                    case COLLAGE2:
                    case COLLAGE3:
                    case COLLAGE4:
                    case COLLAGE5:
                    case COLLAGE6:
                    case COLLAGE7:
                    case COLLAGE8:
                    case COLLAGE9: {

                        MediaSource frameItem = MakeupEditorCreativeActivity.this.adapter
                                .getItem(position);
                        if (frameItem == null) {
                            return;
                        }

                        // Same layout name rule as applyRandomFrame: the stored DrawableRes field
                        // name minus FileUtils.timePattern, prefixed with
                        // FileUtils.tempFilePrefix.
                        String layoutName = frameItem.getBackupUrl().substring(
                                FileUtils.timePattern.length());

                        final int layout = MakeupEditorCreativeActivity.this.getResources()
                                .getIdentifier(FileUtils.tempFilePrefix + layoutName,
                                        FileUtils.wallpaperDirPath, MakeupEditorCreativeActivity.this.getPackageName());


                        if (layout != MakeupEditorCreativeActivity.this.selectedSlot) {
                            View binding = MakeupEditorCreativeActivity.this.layoutInflater
                                    .inflate(layout,
                                            null);

                            MakeupEditorCreativeActivity.this.stickerView.removeAllViews();
                            MakeupEditorCreativeActivity.this.stickerView.addView(binding);
                            // Setting selectedSlot marks a collage layout as on screen for
                            // showPicker and the BACKGROUND and BORDER taps.
                            MakeupEditorCreativeActivity.this.selectedSlot = layout;

                            // The slot list is rebuilt for every new layout, so collageSlots of the
                            // previous layout never stay in it.
                            MakeupEditorCreativeActivity.this.collageSlots.clear();

                            // Each slot i, counted from 1 to FileUtils.maxRetryCount, is found
                            // through four view ids built from a prefix plus i. Only collageSlots whose
                            // EditorSlot reports isValid are kept, so the list can be shorter than
                            // maxRetryCount.
                            for (int i = 1; i <= FileUtils.maxRetryCount; i++) {

                                final int buttonId = getResources()
                                        .getIdentifier(
                                                FileUtils.cacheDirPath + i,
                                                FileUtils.idParamName,
                                                getPackageName());
                                final int imageViewId = getResources()
                                        .getIdentifier(
                                                FileUtils.albumDirPath
                                                        + i,
                                                FileUtils.idParamName,
                                                getPackageName());
                                final int containerId = getResources()
                                        .getIdentifier(
                                                FileUtils.lastSharedPath
                                                        + i,
                                                FileUtils.idParamName,
                                                getPackageName());
                                final int titleViewId = getResources()
                                        .getIdentifier(
                                                FileUtils.downloadDirPath
                                                        + i,
                                                FileUtils.idParamName,
                                                getPackageName());

                                final EditorSlot slot = new EditorSlot(
                                        (TextView) findViewById(titleViewId),
                                        (MakeupEditorImageView) findViewById(imageViewId),
                                        findViewById(containerId),
                                        (Button) findViewById(buttonId), "");
                                if (slot.isValid()) {
                                    MakeupEditorCreativeActivity.this.collageSlots
                                            .add(slot);
                                }

                            }

                            // With no more collageSlots than paths, path i goes into slot i and any extra
                            // paths stay unused. With more collageSlots, the path list itself is padded
                            // with "" up to the slot count, so every slot gets an entry. For
                            // example, 2 paths and 4 collageSlots pad entries 2 and 3.
                            if (MakeupEditorCreativeActivity.this.collageSlots.size() <= MakeupEditorCreativeActivity.this.collageImagePaths.size()) {
                                for (int i = 0; i < MakeupEditorCreativeActivity.this.collageSlots.size(); i++) {
                                    MakeupEditorCreativeActivity.this.loadPreviewImage(MakeupEditorCreativeActivity.this.collageImagePaths
                                                    .get(i), MakeupEditorCreativeActivity.this.collageSlots
                                                    .get(i).getImageView(),
                                            true);

                                }
                            } else {
                                for (int i = MakeupEditorCreativeActivity.this.collageImagePaths
                                        .size(); i < MakeupEditorCreativeActivity.this.collageSlots
                                        .size(); i++) {

                                    MakeupEditorCreativeActivity.this.collageImagePaths.add(i, "");

                                }

                                // After padding both lists have the same size. The "" entries
                                // return at once in loadPreviewImage, so their slots stay blank.
                                for (int i = 0; i < MakeupEditorCreativeActivity.this.collageImagePaths
                                        .size(); i++) {

                                    MakeupEditorCreativeActivity.this.loadPreviewImage(MakeupEditorCreativeActivity.this.collageImagePaths
                                                    .get(i), MakeupEditorCreativeActivity.this.collageSlots
                                                    .get(i).getImageView(),
                                            true);

                                }
                            }
                            setLoadPending(false);
                        }
                        break;
                    }

                    // Other categories add the tapped item as a sticker.
                    default:


                        if (MakeupEditorCreativeActivity.this.adapter.getItem(position) != null) {
                            MakeupEditorCreativeActivity.this.loadLayerImage(MakeupEditorCreativeActivity.this.adapter.getItem(position));
                        }

                        break;
                }
                setLoadPending(false);
            }
        });

        // Preference named by FileUtils.pathSeparator, off by default.
        appendLayers = PrefsHelper.getBoolean(FileUtils.pathSeparator, false);

        // load intent: maybe file or url
        String intentType = getIntent().getStringExtra(FileUtils.mimeTypeText);

        // The extra named by FileUtils.mimeTypeText holds an IntentType name; Enum.valueOf throws
        // for a name that is not a constant.
        if (!TextUtils.isEmpty(intentType)) {
            intentMode = FileUtils.IntentType.valueOf(intentType);
        } else {
            intentMode = FileUtils.IntentType.INTENT_NORMAL;
        }

        // Collage mode takes the photo paths from the extra named by FileUtils.mimeTypeAudio and
        // lists the layouts for that many photos.
        if (intentMode == FileUtils.IntentType.INTENT_COLLAGE) {
            // multi-images
            collageImagePaths = getIntent().getStringArrayListExtra(FileUtils.mimeTypeAudio);

            if (collageImagePaths != null && !collageImagePaths.isEmpty()) {
                loadFramesByPrefix(collageImagePaths.size());
            }
        } else {
            // single image
            imageUri = getIntent().getData();

            // Otherwise the photo comes from the intent data or, for an ACTION_SEND of an image
            // type, from EXTRA_STREAM; true marks it as the first photo, which gets the default
            // frame.
            if (imageUri != null) {
                loadImageFromUri(imageUri, true);
            } else if (getIntent() != null
                    && getIntent().getAction() != null
                    && getIntent().getType() != null
                    && getIntent().getAction()
                    .equals(Intent.ACTION_SEND)
                    && getIntent().getType().startsWith("image/")) {
                Uri imageUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
                this.imageUri = imageUri;

                if (imageUri != null) {
                    loadImageFromUri(imageUri, true);
                }
            }
        }
        // Runs after intentMode is set, because which groups are removed depends on it.
        loadGroups();

        // The stored flag is turned off before the tip shows, so the tip appears on the first run
        // only.
        enabled = PrefsHelper.getBoolean(FileUtils.blankText, true);
        if (enabled) {
            PrefsHelper.putBoolean(FileUtils.blankText, false);
            showTipDialog();
        }


        // Both save choices show an ad and start a SaveImageTask; the boolean is passed on to
        // FileUtils.createPhotoPath.
        cropDialog = new SaveQualityDialog(activity2, new SaveQualityDialog.SaveChoiceListener() {
            @Override
            public void onSaveNormal() {

                showAd();

                new SaveImageTask(false).execute(new String[0]);
            }

            @Override
            public void onSaveHigh() {
                showAd();

                new SaveImageTask(true).execute(new String[0]);
            }

            @Override
            public void onDismiss() {
                showAd();
            }
        });

        frameSelector = new BorderDialog(activity2);
        brushTool = new TextEditDialog(activity2);
        maskAdapter = new PaintFragment(activity2);

        // The reward dialog reports back to this activity through RewardListener.
        listAdapter = new RewardStickerDialog(activity2, this);
        stickerDialog = new StickerDialog(activity2);

        // The reward manager is set up with this activity as listener and starts loading a video
        // right away.
        RewardAdManager.getInstance().init(activity2.getApplicationContext());

        RewardAdManager.getInstance().setListener(this);

        RewardAdManager.getInstance().loadRewardAd();

        // Created last, so a loading start that runs before this line finds progressDialog null
        // and shows no dialog.
        try {
            progressDialog = LoadingDialog.create(activity2,
                    R.string.wait_aminute);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public Button actionButton;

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

    /**
     * An ad is requested each time the screen resumes, before the superclass call.
     */
    @Override
    public void onResume() {
        AdManager.showFbAdRandom(activity2, 3);
        super.onResume();
    }

    /**
     * The reward dialog gets one of two state codes, chosen by whether the current rewardType
     * ended unlocked.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        if (!isRewardUnlocked()) {
            listAdapter.updateRewardState(5);
        } else {
            listAdapter.updateRewardState(4);
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        listAdapter.updateRewardState(0);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        listAdapter.updateRewardState(2);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hides the view at once and plays the slide-out animation on it.
     */
    public void outAnimation(View view) {
        view.setVisibility(View.GONE);
        view.startAnimation(AnimationUtils.loadAnimation(this.activity2, R.anim.makeupeditor_slide_out));
    }

    /**
     * Tells the reward dialog, if it exists, that a video load is starting.
     */
    @Override
    public void onBeforeLoad() {
        RewardStickerDialog listAdapter = this.listAdapter;
        if (listAdapter != null) {
            listAdapter.updateRewardState(1);
        }
    }

    /**
     * Appends or inserts an image {@link ImageEditTarget} into the layer list, updates selection and hides the slider.
     */
    public void insertLayer(ImageEditTarget image) {
        // In append mode the new layer goes last and becomes the opacity target.
        if (appendLayers) {
            layerList.add(image);
            selectedIndex = layerList.size() - 1;
        } else {
            // Otherwise the layer goes just before the main frame, or else just before the
            // overlay, so frames stay after photos in list order. Example: with [A, Frame] and
            // Frame as currentItem, the layer is inserted at 1, giving [A, New, Frame] and
            // selectedIndex 1.
            int index = layerList.size() - 1;
            if (currentItem != null && layerList.contains(currentItem)) {
                index = layerList.indexOf(currentItem);
                layerList.add(index, image);
            } else if (currentLayer != null && layerList.contains(currentLayer)) {
                index = layerList.indexOf(currentLayer);
                layerList.add(index, image);
            } else {
                // With neither frame in the list the layer is appended, and selectedIndex takes
                // the last position computed before the add.
                layerList.add(image);
            }
            selectedIndex = index;
        }
        layerAdapter.notifyDataSetChanged();
        // The reorder pass then sorts, restacks and picks the checked row.
        runReorderTask();
        hideSlider();
    }

    /**
     * Configures the mask layer view: inflates it on first use, then sets the mask and the masked image.
     */
    public void setupMaskLayer(Bitmap mask, Bitmap maskDrawable) {
        // Refreshes canvasWidth as a side effect.
        computeWidthRatio(activity2, mask.getWidth());
        mask.getHeight();
        MakeupEditorMaskFrameLayout layout = maskFrameLayout;
        // The first mask on a screen without a mask layout inflates it; later masks reuse it and
        // only swap mask and photo. Either way the blurred photo becomes the background.
        if (layout == null) {
            stickerView.removeAllViews();
            layerAdapter.clear();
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
        // The masked photo becomes the touch target.
        editorImageView.setTouch(true);
        editorImageView.setClickable(true);
        editorImageView.requestFocus();
        stickerView.invalidate();
    }

    /**
     * Click handler of the paint color buttons. Each tap turns erasing off, sets alpha 100 and
     * restores the last brush size; a tap on a different button also takes the color from the
     * button's tag and moves the pressed icon to it.
     */
    public void paintClicked(View view) {
        if (maskAdapter == null) {
            return;
        }
        maskAdapter.getDrawingView().setErase(false);
        maskAdapter.getDrawingView().setPaintAlpha(100);
        maskAdapter.getDrawingView().setBrushSize(maskAdapter.getDrawingView().getLastBrushSize());

        if (view != maskAdapter.getSelectedColorButton()) {
            ImageButton imgView = (ImageButton) view;
            if (view.getTag() != null) {
                String tag = view.getTag().toString();
                if (tag != null) {
                    maskAdapter.getDrawingView().setColor(tag);
                }
            }
            imgView.setImageDrawable(activity2.getResources().getDrawable(R.drawable.makeupeditor_paint_pressed));
            maskAdapter.getSelectedColorButton().setImageDrawable(activity2.getResources().getDrawable(R.drawable.makeupeditor_paint));
            maskAdapter.setSelectedColorButton(imgView);
        }
    }

    public float computeWidthRatio(Context context, int bitmapWidth) {
        // Before canvasLayout is laid out its width is 0, so the ratio is 0 and a frame scaled
        // with it gets height 0.
        canvasWidth = canvasLayout.getWidth();
        // This is float division. A 1080 px canvas over a 540 px bitmap gives 2.0, and a zero
        // bitmapWidth gives Infinity, or NaN if the canvas width is also zero.
        return (float) (canvasWidth) / bitmapWidth;
    }

    /**
     * The margins are equal on each axis, so bottom and right are enough. The cast needs
     * canvasLayout's layout params to be FrameLayout params.
     */
    public void readFrameMargins() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) canvasLayout.getLayoutParams();
        frameBottomMargin = layoutParams.bottomMargin;
        frameRightMargin = layoutParams.rightMargin;
    }

    /**
     * Same substring test that loadFrameItems uses for thumbnails, without the Pip exception; a
     * URL containing "Overlay" matches.
     */
    public boolean isOverlayName(String name) {
        return name.contains("Frame") || name.contains("Fame") || name.contains("Overlay") || name.contains("Wallpaler") || name.contains("TextBound");
    }

    /**
     * Tints the main panel, the caption and every slot present with backgroundColor through
     * MULTIPLY, after clearing the sticker view's own color. Every slot view found must have a
     * background drawable.
     */
    public void tintPanels() {
        findViewById(R.id.main_makeupeditor_panel).setBackgroundResource(R.drawable.makeupeditor_white_pattern);
        stickerView.setBackgroundColor(Color.TRANSPARENT);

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

    /**
     * Clears the panel and caption colors and multiplies the slot backgrounds by white, which
     * leaves their colors unchanged.
     */
    public void resetTint() {
        FrameLayout editPanel = (FrameLayout) findViewById(R.id.main_makeupeditor_panel);
        if (editPanel != null) {
            editPanel.setBackgroundColor(Color.TRANSPARENT);
        }
        titleText.setBackgroundColor(Color.TRANSPARENT);

        View panel;
        for (int i = 0; i < frameSlotIds.length; i++) {
            panel = findViewById(frameSlotIds[i]);
            if (panel != null) {
                panel.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    /**
     * Opens the option menu (camera, file, rotate, flip, opacity) for the tapped collage slot.
     * The slot number is the last character of the view's resource name.
     */
    public void showMenuTool(View view) {
        // Any failure, such as a resource name not ending in a digit or a slot number beyond
        // collageSlots, is printed and no menu is shown.
        try {
            String resourceName = getResources().getResourceName(view.getId());
            // Only the last character counts, so slots 1 to 9 are possible; a name ending in 3
            // selects collageSlots index 2 and pageIndex 2.
            int slotNumber = Integer.valueOf(resourceName.substring(resourceName.length() - 1, resourceName.length())).intValue();
            currentImage = collageSlots.get(slotNumber - 1).getImageView();
            pageIndex = slotNumber - 1;

            MenuOption rotate = new MenuOption(1, getResources().getString(R.string.makeupeditor_rotate), getResources().getDrawable(R.drawable.makeupeditor_icon_option_rotate));
            MenuOption flipVertical = new MenuOption(2, getResources().getString(R.string.makeupeditor_flip_vertical), getResources().getDrawable(R.drawable.makeupeditor_icon_flip_vert));
            MenuOption flipHorizontal = new MenuOption(3, getResources().getString(R.string.makeupeditor_flip_horizontal), getResources().getDrawable(R.drawable.makeupeditor_icon_flip_horiz));
            MenuOption opacity = new MenuOption(4, getResources().getString(R.string.makeupeditor_menu_opacity), getResources().getDrawable(R.drawable.makeupeditor_icon_opacity));
            MenuOption camera = new MenuOption(5, getResources().getString(R.string.makeupeditor_camera), activity2.getResources().getDrawable(R.drawable.makeupeditor_icon_small_camera));
            MenuOption file = new MenuOption(6, getResources().getString(R.string.makeupeditor_file), activity2.getResources().getDrawable(R.drawable.makeupeditor_icon_property_file));

            ActionPopup actionPopup = new ActionPopup(activity2, 1);
            // Items are added in the order camera, file, rotate, flip vertical, flip horizontal,
            // opacity; the action ids, not positions, decide what runs.
            actionPopup.addActionItem(camera);
            actionPopup.addActionItem(file);
            actionPopup.addActionItem(rotate);
            actionPopup.addActionItem(flipVertical);
            actionPopup.addActionItem(flipHorizontal);
            actionPopup.addActionItem(opacity);
            actionPopup.setOnActionItemClickListener(new ActionPopup.ActionListener() {

                @Override
                public void onItemClick(ActionPopup source, int pos, int actionId) {
                    // Each action first hides the slider and stops the slot's animation.
                    MakeupEditorCreativeActivity.this.hideSlider();
                    MakeupEditorCreativeActivity.this.currentImage.clearAnimation();

                    BitmapDrawable drawable;
                    Bitmap bitmap;
                    switch (actionId) {
                        case 1:
                            // The slot's drawable must be a BitmapDrawable; rotation and flips
                            // replace it with a new BitmapDrawable of the changed bitmap.
                            drawable = (BitmapDrawable) MakeupEditorCreativeActivity.this.currentImage.getDrawable();
                            if (drawable != null) {
                                bitmap = drawable.getBitmap();
                                if (bitmap != null) {
                                    MakeupEditorCreativeActivity.this.currentImage.setImageDrawable(new BitmapDrawable(MakeupEditorCreativeActivity.this.getResources(), BitmapUtils.rotateBitmap(bitmap, 90.0F)));
                                    MakeupEditorCreativeActivity.this.activity2.setLoadPending(false);
                                }
                            }
                            break;

                        case 2:
                            drawable = (BitmapDrawable) MakeupEditorCreativeActivity.this.currentImage.getDrawable();
                            if (drawable != null) {
                                bitmap = drawable.getBitmap();
                                if (bitmap != null) {
                                    // Vertical flips top to bottom (mode 0), horizontal left to right (mode 1),
                                    // as the menu entries say.
                                    MakeupEditorCreativeActivity.this.currentImage.setImageDrawable(new BitmapDrawable(MakeupEditorCreativeActivity.this.getResources(), BitmapUtils.flipBitmap(bitmap, 0)));
                                    MakeupEditorCreativeActivity.this.activity2.setLoadPending(false);
                                }
                            }
                            break;

                        case 3:
                            drawable = (BitmapDrawable) MakeupEditorCreativeActivity.this.currentImage.getDrawable();
                            if (drawable != null) {
                                bitmap = drawable.getBitmap();
                                if (bitmap != null) {
                                    MakeupEditorCreativeActivity.this.currentImage.setImageDrawable(new BitmapDrawable(MakeupEditorCreativeActivity.this.getResources(), BitmapUtils.flipBitmap(bitmap, 1)));
                                    MakeupEditorCreativeActivity.this.activity2.setLoadPending(false);
                                }
                            }
                            break;

                        // pipIndex 2 points the opacity slider at this slot's image.
                        case 4:
                            MakeupEditorCreativeActivity.this.setPipIndex(2);
                            MakeupEditorCreativeActivity.this.activity2.showSlider();
                            break;

                        // Requests 3 and 4 come back to onActivityResult, which writes the new
                        // photo at pageIndex.
                        case 6:
                            MakeupEditorCreativeActivity.this.openImagePicker(3);
                            break;

                        case 5:
                            MakeupEditorCreativeActivity.this.launchCamera(4);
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
    public final void setBackgroundBitmapLegacy(View view, Bitmap background) {
        if (background != null) {
            view.setBackgroundDrawable(new BitmapDrawable(background));
        }
    }
    public ToolsAdapter toolsAdapter;
    public ImageEditTarget selectedTarget;
    /**
     * Frame picked in the PIP frame dialog, kept with currentIndex so a new photo can be masked
     * with the same frame.
     */
    public MediaSource selectedItem;
    public int lastPosition;
    public HListView toolsListView;

    /**
     * Decides what happens to freshly loaded items. A locked reward type opens the reward dialog;
     * an unlocked sticker list stays in the thumbnail list; an unlocked frame, effect or PIP frame
     * list opens in the sticker dialog, whose pick is applied by category.
     */
    public void checkRewardAndApply() {
        // Frame tabs are the FRAMES group and the EFFECTS and PIP_FRAME categories.
        boolean isFrameTab = (currentGroup == FileUtils.CategoryType.FRAMES)
                || (currentCategory == FileUtils.EffectType.EFFECTS)
                || (currentCategory == FileUtils.EffectType.PIP_FRAME);

        // Determine reward status
        boolean rewardUnlocked = true;

        // Frame tabs check only reward types 9 and 10, sticker tabs the other thirteen; a type
        // with no case in the branch taken, including 0, counts as unlocked.
        if (isFrameTab) {
            switch (rewardType) {
                case 9:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_FRAME_LOVE_REWARD", false);
                    break;
                case 10:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_FRAME_FLOWER_REWARD", false);
                    break;
                default:
                    break;
            }
        } else {
            switch (rewardType) {
                case 1:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_STICKER_NOEN_REWARD", false);
                    break;
                case 2:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_STICKER_TEXT_REWARD", false);
                    break;
                case 3:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_STICKER_BEARD_REWARD", false);
                    break;
                case 4:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_STICKER_MONSTER_REWARD", false);
                    break;
                case 5:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_STICKER_TREE_REWARD", false);
                    break;
                case 6:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_STICKER_CHIBI_REWARD", false);
                    break;
                case 7:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_STICKER_LOVE_REWARD", false);
                    break;
                case 8:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_STICKER_VALENTINE_REWARD", false);
                    break;
                case 11:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_STICKER_CATFACE_REWARD", false);
                    break;
                case 12:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_STICKER_EAR_REWARD", false);
                    break;
                case 13:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_STICKER_HAND_REWARD", false);
                    break;
                case 14:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_STICKER_LIP_REWARD", false);
                    break;
                case 15:
                    rewardUnlocked = PrefsHelper.getBoolean("PREF_STICKER_STYLEOTHER_REWARD", false);
                    break;
                default:
                    break;
            }
        }

        if (!rewardUnlocked) {
            MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
            // The locked items are handed to the reward dialog when the list is not empty.
            listAdapter.show(getSupportFragmentManager(), "video_reward");
            if (!frameItems.isEmpty()) {
                listAdapter.setRewards(frameItems);
            }
        } else if (!isFrameTab) {
            // Unlocked sticker tab: the thumbnails are refreshed, and setSelection(0) is called on the
            // sticker list, only when there are items.
            if (!frameItems.isEmpty()) {
                adapter.notifyDataSetChanged();
                effectList.setSelection(0);
            }
        } else if (stickerDialog != null) {
            // Frame tabs: pick a frame or effect from the sticker dialog
            stickerDialog.setStickerListener(new StickerDialog.OnStickerSelectedListener() {
                @Override
                public void onStickerSelected(MediaSource item, int pos) {
                    MakeupEditorCreativeActivity.this.stickerDialog.dismiss();
                    MakeupEditorCreativeActivity.this.showAd();
                    if (item == null) return;

                    // Dispatch on the category's ordinal: 4 is an effect overlay, 62 a frame pair, 63-97 frames
                    int category = MakeupEditorCreativeActivity.this.currentCategory.ordinal();
                    switch (category) {
                        case 4:
                            // With editingActive each effect becomes its own layer; otherwise one
                            // overlay view is reused, so a new effect replaces the previous one.
                            if (MakeupEditorCreativeActivity.this.editingActive) {
                                MakeupEditorImageViewCustom imageView = new MakeupEditorImageViewCustom(MakeupEditorCreativeActivity.this.activity2);
                                MakeupEditorCreativeActivity.this.loadLayerImage(item, imageView);
                            } else {
                                if (MakeupEditorCreativeActivity.this.overlayImageView == null) {
                                    MakeupEditorCreativeActivity.this.overlayImageView =
                                            new MakeupEditorImageViewCustom(MakeupEditorCreativeActivity.this.activity2);
                                    MakeupEditorCreativeActivity.this.overlayImageView.setClickable(false);
                                    MakeupEditorCreativeActivity.this.overlayImageView.setTouch(false);
                                    MakeupEditorCreativeActivity.this.overlayImageView.setTag("effect");
                                    MakeupEditorCreativeActivity.this.overlayImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                }
                                MakeupEditorCreativeActivity activity = MakeupEditorCreativeActivity.this;
                                activity.loadImageIntoTarget(item,
                                        activity.overlayImageView, false);
                            }
                            break;
                        case 62:
                            // The pick position indexes pipFrameItems for the matching mask, and
                            // both are stored for later photos.
                            MakeupEditorCreativeActivity.this.currentIndex = pos;
                            MakeupEditorCreativeActivity.this.selectedItem = item;
                            MakeupEditorCreativeActivity activity = MakeupEditorCreativeActivity.this;
                            activity.loadPipImage(item, activity.pipFrameItems.get(pos));
                            break;
                        case 63:
                        case 64:
                        case 65:
                        case 66:
                        case 67:
                        case 68:
                        case 69:
                        case 70:
                        case 71:
                        case 72:
                        case 73:
                        case 74:
                        case 75:
                        case 76:
                        case 77:
                        case 78:
                        case 79:
                        case 80:
                        case 81:
                        case 82:
                        case 83:
                        case 84:
                        case 85:
                        case 86:
                        case 87:
                        case 88:
                        case 89:
                        case 90:
                        case 91:
                        case 92:
                        case 93:
                        case 94:
                        case 95:
                        case 96:
                        case 97:
                            // Frames follow the same rule as effects but go into effectImageView
                            // as the main target, which also resizes the canvas.
                            if (MakeupEditorCreativeActivity.this.editingActive) {
                                MakeupEditorImageViewCustom imageView = new MakeupEditorImageViewCustom(MakeupEditorCreativeActivity.this.activity2);
                                MakeupEditorCreativeActivity.this.loadLayerImage(item, imageView);
                            } else {
                                if (MakeupEditorCreativeActivity.this.effectImageView == null) {
                                    MakeupEditorCreativeActivity.this.effectImageView =
                                            new MakeupEditorImageViewCustom(MakeupEditorCreativeActivity.this.activity2);
                                    MakeupEditorCreativeActivity.this.effectImageView.setClickable(false);
                                    MakeupEditorCreativeActivity.this.effectImageView.setTouch(false);
                                    MakeupEditorCreativeActivity.this.effectImageView.setTag("frame");
                                }
                                MakeupEditorCreativeActivity frameActivity = MakeupEditorCreativeActivity.this;
                                frameActivity.loadImageIntoTarget(item,
                                        frameActivity.effectImageView, true);
                            }
                            break;
                        default:
                            break;
                    }
                }

            });
            // The bottom panel and category list are put away before the dialog opens.
            if (bottomPanel.getVisibility() != View.GONE) {
                babyFrames.clear();
                outAnimation(bottomPanel);
            }
            MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
            stickerDialog.setStickers(frameItems);
            stickerDialog.show(getSupportFragmentManager(), "tag1");
        }
        // The slider is hidden in every branch.
        hideSlider();
    }

    /**
     * Stores the value as backgroundColor; showPicker passes the chosen color here.
     */
    public void setSelectedIndex(int index) {
        backgroundColor = index;
    }

    /**
     * Stores the value as selectedIndex, the opacity slider's layer.
     */
    public void setCurrentPage(int page) {
        selectedIndex = page;
    }

    public void setPipIndex(int index) {
        pipIndex = index;
    }

    @Override
    public void onRewardRequested() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    public void resetToAutumnEffect() {
        currentCategory = FileUtils.EffectType.AUTUMN_AB;
        loadFrameItems(StickerPaths.autumnFrames, true);
    }

    /**
     * Called by SaveImageTask before capture; showEditControls reverses it afterwards. Checking
     * modeToggle hides the layer list.
     */
    public void hideEditorPanels() {
        applyButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        modeToggle.setChecked(true);
        bottomPanel.setVisibility(View.GONE);
    }

    /**
     * Passes progressDialog to FileUtils.dismissSafely; load callbacks call it when they finish,
     * pairing with showProgressDialog at their start.
     */
    public void releaseCurrentBitmap() {
        FileUtils.dismissSafely(progressDialog);
    }

    /**
     * All work happens in onPreExecute and onPostExecute on the main thread; doInBackground
     * returns at once, so onPostExecute runs as a later main-thread step after the views are
     * restacked.
     */
    public class ReorderStickerTask extends AsyncTask<Void, Void, Void> {
        public ImageEditTarget movedItem;
        public int fromPosition;
        public int toPosition;

        public ReorderStickerTask(int from, int to) {
            fromPosition = from;
            toPosition = to;
        }

        @Override
        public Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        public void onPreExecute() {
            // A move goes through the adapter and carries the checked row with the item.
            if (fromPosition != toPosition) {
                movedItem = MakeupEditorCreativeActivity.this.layerAdapter.getItem(fromPosition);
                MakeupEditorCreativeActivity.this.layerAdapter.remove(movedItem);
                MakeupEditorCreativeActivity.this.layerAdapter.insert(movedItem, toPosition);
                MakeupEditorCreativeActivity.this.dragSortList.moveCheckState(fromPosition, toPosition);
                MakeupEditorCreativeActivity.this.setLoadPending(false);
            }

            // Unless editingActive, layers are sorted by type with type 4 after any other type.
            // Collections.sort is stable, so equal types keep their order; types 3, 1, 4, 2 become
            // 1, 2, 3, 4.
            if (!MakeupEditorCreativeActivity.this.editingActive) {
                Collections.sort(MakeupEditorCreativeActivity.this.layerList, new Comparator<ImageEditTarget>() {
                    @Override
                    public int compare(ImageEditTarget lhs, ImageEditTarget rhs) {
                        if (lhs.getSize() == 4 || rhs.getSize() == 4) return Boolean.compare(lhs.getSize() == 4, rhs.getSize() == 4);
                        return Integer.valueOf(lhs.getSize()).compareTo(rhs.getSize());
                    }
                });
            }
            // bringToFront in list order leaves the last entry drawn on top, so list order becomes
            // drawing order.
            for (ImageEditTarget entry : MakeupEditorCreativeActivity.this.layerList) {
                entry.getImageView().bringToFront();
            }
            MakeupEditorCreativeActivity.this.stickerView.invalidate();
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {
            List<ImageEditTarget> items = MakeupEditorCreativeActivity.this.layerList;
            if (items.isEmpty()) {
                return;
            }
            // Every layer is made untouchable first; at most one is enabled below.
            for (ImageEditTarget entry : items) {
                entry.getImageView().setClickable(false);
                entry.getImageView().setTouch(false);
            }
            // Only a pass with equal positions picks the checked row. The last layer is chosen
            // unless it is a locked frame; then the second-last, or, if that is a locked frame
            // too, the third-last. Example: photo, frame of type 2, overlay of type 3 with
            // editingActive false checks row 0.
            if (fromPosition == toPosition)  {
                ImageEditTarget lastItem = items.get(items.size() - 1);
                if (MakeupEditorCreativeActivity.this.editingActive || (lastItem.getSize() != 2 && lastItem.getSize() != 3)) {
                    MakeupEditorCreativeActivity.this.dragSortList.setItemChecked(items.size() - 1, true);
                } else {
                    if (items.size() >= 2) {
                        ImageEditTarget secondLastItem = items.get(items.size() - 2);
                        if (secondLastItem.getSize() == 2 || secondLastItem.getSize() == 3) {
                            if (items.size() >= 3) {
                                MakeupEditorCreativeActivity.this.dragSortList.setItemChecked(items.size() - 3, true);
                            }
                        } else {
                            MakeupEditorCreativeActivity.this.dragSortList.setItemChecked(items.size() - 2, true);
                        }
                    }
                }
            }

            // The checked layer becomes the touch target unless it is a locked frame.
            if (items.size() > 0 && MakeupEditorCreativeActivity.this.dragSortList.getCheckedItemPosition() >= 0
                    && MakeupEditorCreativeActivity.this.dragSortList.getCheckedItemPosition() < items.size()) {
                ImageEditTarget selectedItem = items.get(MakeupEditorCreativeActivity.this.dragSortList.getCheckedItemPosition());
                if (selectedItem != null && (MakeupEditorCreativeActivity.this.editingActive || (selectedItem.getSize() != 2 && selectedItem.getSize() != 3))) {
                    selectedItem.getImageView().setClickable(true);
                    selectedItem.getImageView().setTouch(true);
                    selectedItem.getImageView().requestFocus();
                }
            }

            super.onPostExecute(result);
        }
    }

    /**
     * Saves the canvas: onPreExecute captures it on the main thread, doInBackground writes the
     * file, and onPostExecute restores the UI and opens the done screen.
     */
    public class SaveImageTask extends AsyncTask<String, Void, Void> {
        public File file;
        public Bitmap bitmap = null;
        public boolean asDraft;

        public SaveImageTask(boolean isDraft) {
            asDraft = isDraft;
            // The loading dialog shows as soon as the task is built, before execute.
            MakeupEditorCreativeActivity.this.showProgressDialog();
        }

        @Override
        public Void doInBackground(String... params) {
            try {
                // With no captured bitmap nothing is written and file stays null, which
                // onPostExecute reports as an error.
                if (bitmap != null) {
                    String photoPath = FileUtils.createPhotoPath(asDraft);
                    file = new File(photoPath);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // The path's extension picks the format: .jpg or .jpeg in lower or upper
                        // case give JPEG, anything else PNG, both at quality 100.
                        if (photoPath.endsWith(".jpg") || photoPath.endsWith(".JPG")
                                || photoPath.endsWith(".jpeg") || photoPath.endsWith(".JPEG")) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    }
                }
            } catch (IOException ex) {
                // A failed write deletes the partial file and clears file, so onPostExecute shows
                // an error.
                ex.printStackTrace();
                if (file != null) {
                    file.delete();
                }
                file = null;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            MakeupEditorCreativeActivity.this.stickerView.setSaving(false);
            // Marks the work as saved for onBackPressed.
            MakeupEditorCreativeActivity.this.setLoadPending(true);
            MakeupEditorCreativeActivity.this.showEditControls();
            if (file == null) {
                releaseCurrentBitmap();
                showImageError();
                return;
            }
            try {
                Uri contentUri = FileUtils.getUriForFile(MakeupEditorCreativeActivity.this.activity2, file);
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                // The scan broadcast and MediaScannerConnection both ask the media scanner to
                // index the new file.
                sendBroadcast(mediaScanIntent);
                releaseCurrentBitmap();
                MediaScannerConnection.scanFile(MakeupEditorCreativeActivity.this.activity2, new String[]{file.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The done screen receives the file path under EXTRA_URL.
            Intent intent = new Intent(MakeupEditorCreativeActivity.this.activity2, MakeupEditorDoneEditor.class);
            intent.putExtra("EXTRA_URL", file.getPath());
            intent.putExtra(FileUtils.mimeTypeVideo, false);
            startActivity(intent);
        }

        @Override
        public void onPreExecute() {
            // Menus, slot buttons and the slider are hidden and the layers restacked before the
            // canvas is drawn into the cache.
            hideEditorPanels();
            for (EditorSlot frameItem : MakeupEditorCreativeActivity.this.collageSlots) {
                if (frameItem != null && frameItem.getButton() != null) {
                    frameItem.getButton().setVisibility(View.INVISIBLE);
                }
            }
            for (ImageEditTarget imageEntry : MakeupEditorCreativeActivity.this.layerList) {
                imageEntry.getImageView().bringToFront();
            }
            MakeupEditorCreativeActivity.this.stickerView.setSaving(true);
            MakeupEditorCreativeActivity.this.canvasLayout.invalidate();
            hideSlider();
            // Turning the cache off and on rebuilds it from the current view state; the copy is
            // taken before the cache is disabled again.
            MakeupEditorCreativeActivity.this.canvasLayout.setDrawingCacheEnabled(false);
            MakeupEditorCreativeActivity.this.canvasLayout.destroyDrawingCache();
            MakeupEditorCreativeActivity.this.canvasLayout.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(MakeupEditorCreativeActivity.this.canvasLayout.getDrawingCache());
            MakeupEditorCreativeActivity.this.canvasLayout.setDrawingCacheEnabled(false);
            super.onPreExecute();
        }
    }


    /**
     * These helpers split setBackground from API 16 on and the deprecated setBackgroundDrawable
     * before it; each skips a null argument.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void setBackgroundDrawableModern(View v, BitmapDrawable b) {
        if (b != null)
            v.setBackground(b);
    }

    public final void setBackgroundDrawableLegacy(View v, BitmapDrawable b) {
        if (b != null)
            v.setBackgroundDrawable(b);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void setBackgroundBitmapModern(View v, Bitmap b) {
        if (b != null)
            v.setBackground(new BitmapDrawable(activity2.getResources(), b));
    }

    /**
     * Half of a minus b, rounded toward zero and clamped at 0. Example: 1600 and 1200 give 200;
     * 900 and 1200 give 0.
     */
    public int getHalfDifference(int a, int b) {
        int res = (int) ((a - b) / 2.0f);
        if (res < 0) {
            return 0;
        }
        return res;
    }

    public void hideSlider() {
        opacitySlider.setVisibility(View.GONE);
    }

    /**
     * Returns the DATA column of the first row, or null when the query finds no row or throws; the
     * cursor is closed in every case.
     */
    private String queryMediaPath(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
