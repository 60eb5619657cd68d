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
import androidx.core.content.ContextCompat;
import it.sephiroth.android.library.widget.HListView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.frames.StickerPaths;
import com.frames.image.core.util.bitmap.BitmapUtils;
import com.store.remote.data.config.AdConstants;
import com.store.remote.data.loader.AdLoader;
import dev.common.text.util.check.TextChecks;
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
import lib.makeup.editor.core.helper.DisplayUtils;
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

public class MakeupEditorCreativeActivity extends MakeupEditorBaseActivity
        implements View.OnClickListener, RewardAdManager.RewardAdListener, RewardStickerDialog.RewardListener {

    public ThumbnailAdapter adapter;
    public MakeupEditorImageViewCustom effectImageView;
    public List<EditorLayer> babyFrames;
    public MakeupEditorImageViewCustom selectedImageView;
    public List<EditorLayer> groupItems;
    public ImageEditTarget currentItem;
    public ImageEditTarget currentLayer;
    public FrameLayout backgroundLayer;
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
    public MakeupEditorImageViewCustom maskImageView;
    public FileUtils.EffectType currentCategory;
    public MakeupEditorMaskFrameLayout maskFrameLayout;
    public FileUtils.CategoryType currentGroup;
    public BorderDialog frameSelector;
    public List<ImageEditTarget> layerList;
    public Button backButton;
    public Button applyButton;
    public int currentLayoutId;
    public LinearLayout bottomPanel;
    public AdLoader adLoader;
    public TextEditDialog brushTool;
    public ImageView backFlipImage;
    public SaveQualityDialog cropDialog;
    public StickerDialog stickerDialog;
    public ExitConfirmDialog frameAdapter2Temp;
    public MakeupEditorImageViewCustom previewView;
    public PaintFragment effectAdapter;
    public HListView level1ListView;
    public HListView firstList;
    public HListView effectList;
    public ViewFlipper viewFlipper;
    public MakeupEditorCreativeActivity activity2;
    public Button nextButton;
    public MakeupPreSlider opacitySlider;
    public MakeupPreSlider heightSlider;
    public MakeupPreSlider secondarySlider;
    public FlipperAnimations billingHelper;
    public MakeupEditorImageView currentImage;
    public RateAppDialog optionHelper;
    public RewardStickerDialog listAdapter;
    public TextView titleText;
    public List<Integer> collageIds;
    public List<MediaSource> frameItems3;
    public List<MediaSource> frameItems2;
    public ToolsAdapter groupAdapter2;
    public ToolsAdapter frameAdapter2;
    public List<MediaSource> frameItems = new ArrayList<>();
    public int frameBottomMargin = 0;
    public int frameRightMargin = 0;
    public Uri imageUri = null;
    public int currentTab = 0;
    public boolean isDirty = false;
    public int currentIndex = -1;
    public List<String> collageImagePaths = new ArrayList<>();
    public List<EditorSlot> collageSlots = new ArrayList<>();
    public int pageIndex = 0;
    public int[] frameSlotIds = {
            R.id.view_frame_slot1, R.id.view_frame_slot2, R.id.view_frame_slot3, R.id.view_frame_slot4,
            R.id.view_frame_slot5, R.id.view_frame_slot6, R.id.view_frame_slot7, R.id.view_frame_slot8,
            R.id.view_frame_slot9,
    };
    public int selectedIndex = -1;
    public int canvasWidth = 0;
    public int screenWidth = 0;
    public boolean enabled = true;
    public FileUtils.IntentType intentMode = FileUtils.IntentType.INTENT_NORMAL;
    public boolean appendLayers = false;
    public int pipEffectIcon = R.drawable.makeupeditor_pip_effect26;
    public int maskEffectIcon = R.drawable.makeupeditor_mask_effect26;
    public int defaultFrameRes = R.drawable.makeupeditor_default_frame;
    public int currentPosition = -1;
    public int pipIndex = 0;
    public int rewardType = 0;
    public MakeupPreDragSortListView.DropListener dropListener = new MakeupPreDragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            if (from != to) {
                // Equal indexes mean the drag ended where it started, so no reorder task is
                // started.
                new ReorderStickerTask(from, to).execute();
            }
        }
    };

    /**
     * Clears first so repeated calls do not duplicate entries. Needs at least three titles in the
     * string array and three ids in skinIds, or indexing throws.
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
     * Writes isDirty; loadPreviewImage clears it as soon as a request is issued, not when the
     * image arrives.
     */
    public void setLoadPending(boolean enable) {
        isDirty = enable;
    }

    public void selectBeachGroup() {

        // Set before loading because loadFrameItems reads currentCategory to decide whether to
        // advance the flipper.
        currentCategory = FileUtils.EffectType.BEACH_AB;

        loadFrameItems(StickerPaths.beachFrames, true);
    }

    /**
     * Uses the same margin on both sides of each axis and centers the layout, so the canvas stays
     * centered for any width and height passed in.
     */
    public void adjustFrameMargins(int width, int height) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(canvasLayout.getLayoutParams());

        int verticalMargin = getHalfDifference(canvasLayout.getHeight(), height);
        int horizontalMargin = getHalfDifference(canvasLayout.getWidth(), width);

        layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        layoutParams.gravity = Gravity.CENTER;
        canvasLayout.setLayoutParams(layoutParams);
        canvasLayout.invalidate();
        // Runs after the new params are set, so it sees the margins just applied.
        readFrameMargins();
    }

    public void selectBillboardGroup() {

        currentCategory = FileUtils.EffectType.BILLBOARD_AB;

        loadFrameItems(StickerPaths.billboardImagePaths, true);
    }

    /**
     * One params object is given to both stickerView and backgroundLayer, so the two always get
     * the same size.
     */
    public void applyStickerSize(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(stickerView.getLayoutParams());
        layoutParams.height = height;
        layoutParams.width = width;

        // -1 is RelativeLayout.TRUE, which switches the centering rule on.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        // Margins are recomputed before the sticker params change, using the requested size rather
        // than the current view size.
        adjustFrameMargins(width, height);

        stickerView.setLayoutParams(layoutParams);
        backgroundLayer.setLayoutParams(layoutParams);
        if (null != effectImageView) {
            effectImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        canvasLayout.invalidate();
        // Both sliders return to 0 to match the margins just recomputed for the new size.
        secondarySlider.setValue(0);
        heightSlider.setValue(0);
    }

    public void selectBirthdayGroup() {

        currentCategory = FileUtils.EffectType.BIRTHDAY_AB;

        loadFrameItems(StickerPaths.birthdayFramePaths, true);
    }

    /**
     * Offsets are added to frameBottomMargin and frameRightMargin, so those must already hold the
     * base margins. If frameRightMargin is 30 and the dp value converts to 20 px, left and right
     * margins both become 50.
     */
    public void applyFrameMargins(int horizontalDp, int verticalDp) {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(canvasLayout.getLayoutParams());

        int horizontalMarginPx = DisplayUtils.dpToPx(horizontalDp, activity2.getResources());
        int verticalMarginPx = DisplayUtils.dpToPx(verticalDp, activity2.getResources());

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
        // On release, sets pipIndex to 1 before showSlider runs; press and move do nothing.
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
        // Icon order in this list follows the declarations above, not the integers passed to each
        // StickerIcon.
        stickerView.setConstrained(true);
    }

    public void loadFrameItems(String[] filePaths, boolean overwriteList) {

        // For these groups, and for EFFECTS, the flipper stays on its current page and only the
        // progress dialog is hidden.
        boolean isPipFrame =
                (currentGroup == FileUtils.CategoryType.PIP_FRAME || currentGroup == FileUtils.CategoryType.FRAMES);

        if (!isPipFrame && currentCategory != FileUtils.EffectType.EFFECTS) {
            billingHelper.showNextUntil(R.id.layout_f2_level2);
        } else {
            hideProgressDialog();
        }

        // With false, the new paths are appended to the items already in the list.
        if (overwriteList) {
            frameItems.clear();
        }

        // Matching is case-sensitive and literal: any path containing "Pip" gets an empty
        // thumbnail even if it also contains a frame keyword. An empty array still reaches
        // checkRewardAndApply.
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

        // Runs on every path, including after the early hide in the branch above.
        hideProgressDialog();
    }

    /**
     * Empty or null path returns before any dialog is shown. With withPrefix, the path gets the
     * file prefix and its own load options; otherwise the shared application options are used.
     */
    public final void loadPreviewImage(String path, ImageView imageView, boolean withPrefix) {
        if (TextChecks.isEmpty(path)) {
            return;
        }
        c.h.a.b.c_2 options;
        if (withPrefix) {
            path = FileUtils.imagePathPrefix + path;
            c.h.a.b.c_2.b_2 builder = new c.h.a.b.c_2.b_2();
            builder.z(R.drawable.prepare_load);
            builder.y(c.h.a.b.j.d_2.IN_SAMPLE_POWER_OF_2);
            builder.A(R.drawable.prepare_load);
            // RGB_565 takes 2 bytes per pixel with no alpha, so a 1000x1000 preview needs about 2
            // MB instead of 4 MB.
            builder.t(Bitmap.Config.RGB_565);
            builder.v(false);
            builder.w(false);
            options = builder.u();
        } else {
            options = BaseApplication.getDisplayOptions();
        }
        if (!TextChecks.isEmpty(path)) {
            BaseApplication.getImageLoader().h(path, options, new c.h.a.b.o.c_2() {
                @Override
                public void a(String imageUri, View view) {
                    showProgressDialog();
                    super.a(imageUri, view);
                }

                @Override
                public void b(String imageUri, View view, Bitmap bitmap) {
                    hideProgressDialog();
                    // A null result is treated like a failed load.
                    if (bitmap == null) {
                        onImageLoadFailed();
                        return;
                    }
                    // images loaded with the prefix are turned to their stored orientation
                    Bitmap shownBitmap = withPrefix
                            ? BitmapUtils.correctOrientation(activity2, Uri.parse(imageUri), bitmap) : bitmap;
                    imageView.setImageBitmap(shownBitmap);
                    imageView.startAnimation(AnimationUtils.loadAnimation(
                            MakeupEditorCreativeActivity.this.getBaseContext(), R.anim.creativestore_scale_in_vf));
                }

                @Override
                public void c(String imageUri, View view, c.h.a.b.j.b_2 failReason) {
                    hideProgressDialog();
                    onImageLoadFailed();
                    super.c(imageUri, view, failReason);
                }

                @Override
                public void d(String imageUri, View view) {
                    super.d(imageUri, view);
                }
            });
            // Runs right after the request is queued, before any callback fires.
            setLoadPending(false);
        }
    }

    /**
     * Every item gets an empty thumbnail path, unlike loadFrameItems.
     */
    public void loadLevel1Items(String[] filePaths, View view) {
        frameItems2.clear();
        frameItems2.clear();
        for (String path : filePaths) {
            String imagePath = AdConstants.imageBaseUrl + path;
            MediaSource model = new MediaSource(imagePath, "");
            frameItems2.add(model);
        }
        getData2Success(view);
        hideProgressDialog();
    }

    public void showEditControls() {
        nextButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
        // The bottom bar is shown only when baby frames have been loaded; otherwise its visibility
        // is left unchanged.
        if (!babyFrames.isEmpty()) {
            bottomBar.setVisibility(View.VISIBLE);
        }
        modeToggle.setChecked(false);
    }
}
