package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import app.ui.gallery.ThumbnailAdapter;
import app.ui.gallery.ToolsAdapter;
import app.makeup.editor.util.RewardAdManager;
import app.editor.dialog.BorderDialog;
import app.editor.dialog.ExitConfirmDialog;
import app.editor.dialog.PaintFragment;
import app.editor.dialog.RewardStickerDialog;
import app.editor.dialog.StickerDialog;
import app.editor.model.EditorLayer;
import app.editor.model.EditorSlot;
import app.editor.model.ImageEditTarget;
import app.editor.model.MediaSource;
import app.frames.StickerPaths;
import app.loadingview.LoadingDialog;
import app.makeup.PrefsHelper;
import app.ui.view.FlipperAnimations;
import app.util.FileUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageViewCustom;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.coolviews.MakeupPreSlider;

// Creative editing screen: the reward gating for creative effects and frames, background and
// slider helpers, and the two background tasks that save the edited image and reorder stickers.
public class MakeupEditorCreativeActivity extends MakeupEditorBaseActivity implements View.OnClickListener, RewardAdManager.RewardAdListener, RewardStickerDialog.RewardListener {

    public List<MediaSource> frameItems = new ArrayList<>();
    public int selectedIndex = 0;
    public int backgroundColor = -1;
    public int pageIndex = 0;
    public int currentTab = 0;
    public PaintFragment maskAdapter;
    public BorderDialog frameSelector;
    public FlipperAnimations billingHelper;
    public boolean enabled = true;

    public boolean loadPending = false;
    public int currentIndex = -1;

    public int pipIndex = 0;
    public int rewardType = 0;

    public ToolsAdapter frameAdapter;
    public ToolsAdapter toolsAdapter;

    public FileUtils.CategoryType currentGroup;
    public FileUtils.EffectType currentCategory;
    public FileUtils.IntentMode intentMode = FileUtils.IntentMode.INTENT_NORMAL;

    public ThumbnailAdapter thumbnailAdapter;
    public MakeupEditorImageViewCustom customImageView;
    public List<EditorLayer> babyFrames;
    public ImageEditTarget selectedTarget;
    public Bitmap sourceBitmap;
    public MediaSource selectedItem;
    public List<ImageEditTarget> editTargets;
    public int lastPosition;
    public LoadingDialog progressDialog;
    public ExitConfirmDialog exitDialog;
    public StickerDialog stickerDialog;
    public RewardStickerDialog listAdapter;
    public MakeupEditorCreativeActivity activity2;

    public LinearLayout bottomPanel;
    public LinearLayout bottomBar;
    public ToggleButton modeToggle;
    public Button backButton;
    public Button applyButton;
    public HListView toolsListView;
    public HListView stickerListView;
    public ViewFlipper viewFlipper;
    public MakeupPreSlider heightSlider;
    public MakeupPreSlider secondSlider;

    public int pipEffectRes = photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R.drawable.makeupeditor_pip_effect26;
    public int maskEffectRes = photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R.drawable.makeupeditor_mask_effect26;

    public void checkRewardAndApply() {
        // Effects and PIP frames use the frame reward keys and the sticker dialog path even when
        // the group is not FRAMES.
        boolean isFrameTab = (currentGroup == FileUtils.CategoryType.FRAMES)
                || (currentCategory == FileUtils.EffectType.EFFECTS)
                || (currentCategory == FileUtils.EffectType.PIP_FRAME);

        // Determine reward status
        boolean rewardUnlocked = true;

        if (isFrameTab) {
            switch (rewardType) {
                case 9:
                    // Preferences are read with a default of false, so a category whose flag was
                    // never stored counts as locked. A rewardType without a case leaves
                    // rewardUnlocked true.
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_FRAME_LOVE_REWARD", false);
                    break;
                case 10:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_FRAME_FLOWER_REWARD", false);
                    break;
                default:
                    break;
            }
        } else {
            switch (rewardType) {
                case 1:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_STICKER_NOEN_REWARD", false);
                    break;
                case 2:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_STICKER_TEXT_REWARD", false);
                    break;
                case 3:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_STICKER_BEARD_REWARD", false);
                    break;
                case 4:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_STICKER_MONSTER_REWARD", false);
                    break;
                case 5:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_STICKER_TREE_REWARD", false);
                    break;
                case 6:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_STICKER_CHIBI_REWARD", false);
                    break;
                case 7:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_STICKER_LOVE_REWARD", false);
                    break;
                case 8:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_STICKER_VALENTINE_REWARD", false);
                    break;
                case 11:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_STICKER_CATFACE_REWARD", false);
                    break;
                case 12:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_STICKER_EAR_REWARD", false);
                    break;
                case 13:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_STICKER_HAND_REWARD", false);
                    break;
                case 14:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_STICKER_LIP_REWARD", false);
                    break;
                case 15:
                    rewardUnlocked = PrefsHelper.getBoolean2("PREF_STICKER_STYLEOTHER_REWARD", false);
                    break;
                default:
                    break;
            }
        }

        // Locked: the reward dialog opens under the tag "video_reward" and gets the items to
        // unlock, unless the list is empty.
        if (!rewardUnlocked) {
            MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
            listAdapter.show(getSupportFragmentManager(), "video_reward");
            if (!frameItems.isEmpty()) {
                listAdapter.setRewards(frameItems);
            }
        } else if (!isFrameTab) {
            // Unlocked sticker tab: the thumbnails are refreshed, and I0(0) is called on the
            // sticker list, only when there are items.
            if (!frameItems.isEmpty()) {
                thumbnailAdapter.notifyDataSetChanged();
                stickerListView.I0(0);
            }
        } else if (stickerDialog != null) {
            // Frame tabs: pick a frame or effect from the sticker dialog
            stickerDialog.setStickerListener(new StickerDialog.OnStickerSelectedListener() {
                @Override
                public void onStickerSelected(MediaSource item, int pos) {
                    // The dialog is dismissed and showAd runs before the null check, so this also
                    // happens when no item came back.
                    MakeupEditorCreativeActivity.getItemAdapter(MakeupEditorCreativeActivity.this).dismiss();
                    MakeupEditorCreativeActivity.this.showAd();
                    if (item == null) return;

                    // Dispatch on the category's ordinal: 4 is an effect overlay, 62 a frame pair, 63-97 frames
                    int category = MakeupEditorCreativeActivity.getCategory(MakeupEditorCreativeActivity.this).ordinal();
                    switch (category) {
                        case 4:
                            // While editing is active, each pick gets its own new view. Otherwise
                            // a single shared overlay view is created lazily and reused.
                            if (MakeupEditorCreativeActivity.isEditingActive(MakeupEditorCreativeActivity.this)) {
                                MakeupEditorImageViewCustom imageView = new MakeupEditorImageViewCustom(MakeupEditorCreativeActivity.getActivityContext(MakeupEditorCreativeActivity.this));
                                MakeupEditorCreativeActivity.applyItemToView(MakeupEditorCreativeActivity.this, item, imageView);
                            } else {
                                if (MakeupEditorCreativeActivity.getSecondaryImageView(MakeupEditorCreativeActivity.this) == null) {
                                    MakeupEditorCreativeActivity.setSecondaryImageView(MakeupEditorCreativeActivity.this,
                                            new MakeupEditorImageViewCustom(MakeupEditorCreativeActivity.getActivityContext(MakeupEditorCreativeActivity.this)));
                                    MakeupEditorCreativeActivity.getSecondaryImageView(MakeupEditorCreativeActivity.this).setClickable(false);
                                    MakeupEditorCreativeActivity.getSecondaryImageView(MakeupEditorCreativeActivity.this).setTouch(false);
                                    // The shared effect overlay does not take clicks or touch and
                                    // is stretched with FIT_XY to cover the image. The last
                                    // argument of applyEffectToView is false here and true for
                                    // frames.
                                    MakeupEditorCreativeActivity.getSecondaryImageView(MakeupEditorCreativeActivity.this).setTag("effect");
                                    MakeupEditorCreativeActivity.getSecondaryImageView(MakeupEditorCreativeActivity.this).setScaleType(ImageView.ScaleType.FIT_XY);
                                }
                                MakeupEditorCreativeActivity activity = MakeupEditorCreativeActivity.this;
                                MakeupEditorCreativeActivity.applyEffectToView(activity, item,
                                        MakeupEditorCreativeActivity.getSecondaryImageView(activity), false);
                            }
                            break;
                        case 62:
                            MakeupEditorCreativeActivity.setCurrentIndex(MakeupEditorCreativeActivity.this, pos);
                            MakeupEditorCreativeActivity.setSelectedItem(MakeupEditorCreativeActivity.this, item);
                            MakeupEditorCreativeActivity activity = MakeupEditorCreativeActivity.this;
                            // pos indexes the activity's item list as well as the dialog's list,
                            // so it has to be in range for both.
                            MediaSource frame_1 = (MediaSource) MakeupEditorCreativeActivity.getItemListRef(activity).get(pos);
                            MakeupEditorCreativeActivity.applyFramePair(activity, item, frame_1);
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
                            if (MakeupEditorCreativeActivity.isEditingActive(MakeupEditorCreativeActivity.this)) {
                                MakeupEditorImageViewCustom imageView = new MakeupEditorImageViewCustom(MakeupEditorCreativeActivity.getActivityContext(MakeupEditorCreativeActivity.this));
                                MakeupEditorCreativeActivity.applyItemToView(MakeupEditorCreativeActivity.this, item, imageView);
                            } else {
                                if (MakeupEditorCreativeActivity.getMainImageView(MakeupEditorCreativeActivity.this) == null) {
                                    MakeupEditorCreativeActivity.setMainImageView(MakeupEditorCreativeActivity.this,
                                            new MakeupEditorImageViewCustom(MakeupEditorCreativeActivity.getActivityContext(MakeupEditorCreativeActivity.this)));
                                    MakeupEditorCreativeActivity.getMainImageView(MakeupEditorCreativeActivity.this).setClickable(false);
                                    MakeupEditorCreativeActivity.getMainImageView(MakeupEditorCreativeActivity.this).setTouch(false);
                                    // The frame overlay gets no scale type here, unlike the effect
                                    // overlay.
                                    MakeupEditorCreativeActivity.getMainImageView(MakeupEditorCreativeActivity.this).setTag("frame");
                                }
                                MakeupEditorCreativeActivity frameActivity = MakeupEditorCreativeActivity.this;
                                MakeupEditorCreativeActivity.applyEffectToView(frameActivity, item,
                                        MakeupEditorCreativeActivity.getMainImageView(frameActivity), true);
                            }
                            break;
                        default:
                            break;
                    }
                }

            });
            // The bottom panel is animated out and babyFrames is cleared only when the panel is
            // not already gone.
            if (bottomPanel.getVisibility() != View.GONE) {
                babyFrames.clear();
                outAnimation(bottomPanel);
            }
            MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
            stickerDialog.setStickers(frameItems);
            stickerDialog.show(getSupportFragmentManager(), "tag1");
        }
        // The slider is hidden on every path, locked or not.
        hideSlider();
    }

    public void setSelectedIndex(int index) {
        backgroundColor = index;
    }

    public void setCurrentPage(int page) {
        selectedIndex = page;
    }

    public void setPipIndex(int index) {
        pipIndex = index;
    }

    @Override
    public void onRewardDismissed() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Switches to the autumn category and loads its frames, passing true to loadFrameItems.
     */
    public void resetToAutumnEffect() {
        currentCategory = FileUtils.EffectType.AUTUMN_AB;
        loadFrameItems(StickerPaths.autumnFrames, true);
    }

    /**
     * Run before saving. modeToggle is set checked while the panels and buttons are hidden.
     */
    public void hideEditorPanels() {
        applyButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        modeToggle.setChecked(true);
        bottomPanel.setVisibility(View.GONE);
    }

    /**
     * Dismisses the progress dialog through FileUtils.dismissSafely.
     */
    public void releaseCurrentBitmap() {
        FileUtils.dismissSafely(progressDialog);
    }

    public class ReorderStickerTask extends AsyncTask<Void, Void, Void> {
        public ImageEditTarget movedItem;
        public int fromPosition;
        public int toPosition;

        public ReorderStickerTask(int from, int to) {
            fromPosition = from;
            toPosition = to;
        }

        /**
         * No background work. Both halves of the task run on the main thread in onPreExecute and
         * onPostExecute.
         */
        @Override
        public Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        public void onPreExecute() {
            // Equal positions mean nothing was dragged. The list is still sorted and restacked
            // below, so the call also works as a plain refresh.
            if (fromPosition != toPosition) {
                movedItem = MakeupEditorCreativeActivity.getStyleGroup(MakeupEditorCreativeActivity.this).getItem(fromPosition);
                MakeupEditorCreativeActivity.getStyleGroup(MakeupEditorCreativeActivity.this).remove(movedItem);
                MakeupEditorCreativeActivity.getStyleGroup(MakeupEditorCreativeActivity.this).insert(movedItem, toPosition);
                // The check state moves with the item, so the same target stays selected after the
                // drop.
                MakeupEditorCreativeActivity.getDragSortList(MakeupEditorCreativeActivity.this).moveCheckState(fromPosition, toPosition);
                MakeupEditorCreativeActivity.this.setLoadPending(false);
            }

            if (!MakeupEditorCreativeActivity.isEditingActive(MakeupEditorCreativeActivity.this)) {
                Collections.sort(MakeupEditorCreativeActivity.getItemList(MakeupEditorCreativeActivity.this), new Comparator<ImageEditTarget>() {
                    @Override
                    public int compare(ImageEditTarget lhs, ImageEditTarget rhs) {
                        if (rhs.getSize() == 4)  return 0;
                        return Integer.valueOf(lhs.getSize()).compareTo(rhs.getSize());
                    }
                });
            }
            // bringToFront in list order leaves the last target drawn on top, so the z-order
            // follows the sorted list.
            for (ImageEditTarget entry : (List<ImageEditTarget>) MakeupEditorCreativeActivity.getItemList(MakeupEditorCreativeActivity.this)) {
                entry.getImageView().bringToFront();
            }
            MakeupEditorCreativeActivity.getStickerView(MakeupEditorCreativeActivity.this).invalidate();
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {
            List<ImageEditTarget> items = (List<ImageEditTarget>) MakeupEditorCreativeActivity.getItemList(MakeupEditorCreativeActivity.this);
            if (items.isEmpty()) {
                return;
            }
            // Touch is turned off on every target first, so that afterwards only the checked one
            // below takes input.
            for (ImageEditTarget entry : items) {
                entry.getImageView().setClickable(false);
                entry.getImageView().setTouch(false);
            }
            if (fromPosition == toPosition)  {
                ImageEditTarget lastItem = items.get(items.size() - 1);
                // With from equal to to, nothing moved, so the check is reset near the top of the
                // list. Targets of size 2 or 3 are skipped while editing is not active. For sizes
                // [1, 5, 2] the last one is size 2 and the second-last is size 5, so index 1 is
                // checked.
                if (MakeupEditorCreativeActivity.isEditingActive(MakeupEditorCreativeActivity.this) || (lastItem.getSize() != 2 && lastItem.getSize() != 3)) {
                    MakeupEditorCreativeActivity.getDragSortList(MakeupEditorCreativeActivity.this).setItemChecked(items.size() - 1, true);
                } else {
                    if (items.size() >= 2) {
                        ImageEditTarget secondLastItem = items.get(items.size() - 2);
                        // When the last two are both size 2 or 3, the third-last is checked
                        // without testing its size. With fewer than three items, no check is set
                        // here.
                        if (secondLastItem.getSize() == 2 || secondLastItem.getSize() == 3) {
                            if (items.size() >= 3) {
                                MakeupEditorCreativeActivity.getDragSortList(MakeupEditorCreativeActivity.this).setItemChecked(items.size() - 3, true);
                            }
                        } else {
                            MakeupEditorCreativeActivity.getDragSortList(MakeupEditorCreativeActivity.this).setItemChecked(items.size() - 2, true);
                        }
                    }
                }
            }

            if (items.size() > 0 && MakeupEditorCreativeActivity.getDragSortList(MakeupEditorCreativeActivity.this).getCheckedItemPosition() >= 0
                    && MakeupEditorCreativeActivity.getDragSortList(MakeupEditorCreativeActivity.this).getCheckedItemPosition() < items.size()) {
                ImageEditTarget selectedItem = items.get(MakeupEditorCreativeActivity.getDragSortList(MakeupEditorCreativeActivity.this).getCheckedItemPosition());
                // The checked target gets touch and focus only if editing is active or its size is
                // neither 2 nor 3.
                if (selectedItem != null && (MakeupEditorCreativeActivity.isEditingActive(MakeupEditorCreativeActivity.this) || (selectedItem.getSize() != 2 && selectedItem.getSize() != 3))) {
                    selectedItem.getImageView().setClickable(true);
                    selectedItem.getImageView().setTouch(true);
                    selectedItem.getImageView().requestFocus();
                }
            }

            super.onPostExecute(result);
        }
    }

    public class SaveImageTask extends AsyncTask<String, Void, Void> {
        public File file;
        public Bitmap bitmap = null;
        public boolean asDraft;

        public SaveImageTask(boolean isDraft) {
            asDraft = isDraft;
            // The progress dialog appears as soon as the task is constructed, before execute. It
            // is dismissed in onPostExecute through releaseCurrentBitmap.
            MakeupEditorCreativeActivity.this.showProgressDialog();
        }

        @Override
        public Void doInBackground(String... paramses) {
            try {
                if (bitmap != null) {
                    String photoPath = FileUtils.createPhotoPath(asDraft);
                    file = new File(photoPath);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // The output format follows the path's extension: jpg or jpeg in either
                        // case gives JPEG, anything else PNG. PNG is lossless, so the quality of
                        // 100 only affects JPEG.
                        if (photoPath.endsWith(".jpg") || photoPath.endsWith(".JPG")
                                || photoPath.endsWith(".jpeg") || photoPath.endsWith(".JPEG")) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            MakeupEditorCreativeActivity.getStickerView(MakeupEditorCreativeActivity.this).setSaving(false);
            MakeupEditorCreativeActivity.this.setLoadPending(true);
            MakeupEditorCreativeActivity.this.refreshView();
            try {
                Uri contentUri = FileUtils.getUriForFile(MakeupEditorCreativeActivity.getActivityContext(MakeupEditorCreativeActivity.this), file);
                // The scan is requested both by broadcast and through MediaScannerConnection, so
                // the saved file shows up in media queries.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                sendBroadcast(mediaScanIntent);
                releaseCurrentBitmap();
                MediaScannerConnection.scanFile(MakeupEditorCreativeActivity.getActivityContext(MakeupEditorCreativeActivity.this), new String[]{file.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Intent intent = new Intent(MakeupEditorCreativeActivity.getActivityContext(MakeupEditorCreativeActivity.this), MakeupEditorDoneEditor.class);
            intent.putExtra("EXTRA_URL", file.getPath());
            // false marks the result as a still image for MakeupEditorDoneEditor.
            intent.putExtra(FileUtils.mimeTypeVideo, false);
            startActivity(intent);
        }

        @Override
        public void onPreExecute() {
            hideEditorPanels();
            // Slot buttons are made invisible rather than gone, so the layout does not shift in
            // the captured image.
            for (EditorSlot frameItem : (List<EditorSlot>) MakeupEditorCreativeActivity.getFrameItemList(MakeupEditorCreativeActivity.this)) {
                if (frameItem != null && frameItem.getButton() != null) {
                    frameItem.getButton().setVisibility(View.INVISIBLE);
                }
            }
            for (ImageEditTarget imageEntry : (List<ImageEditTarget>) MakeupEditorCreativeActivity.getItemList(MakeupEditorCreativeActivity.this)) {
                imageEntry.getImageView().bringToFront();
            }
            MakeupEditorCreativeActivity.getStickerView(MakeupEditorCreativeActivity.this).setSaving(true);
            MakeupEditorCreativeActivity.getStickerContainer(MakeupEditorCreativeActivity.this).invalidate();
            hideSlider();
            // Disabling the cache, destroying it and enabling it again forces a fresh capture, so
            // the bitmap shows the saving state and the hidden slot buttons rather than an older
            // cached frame.
            MakeupEditorCreativeActivity.getStickerContainer(MakeupEditorCreativeActivity.this).setDrawingCacheEnabled(false);
            MakeupEditorCreativeActivity.getStickerContainer(MakeupEditorCreativeActivity.this).destroyDrawingCache();
            MakeupEditorCreativeActivity.getStickerContainer(MakeupEditorCreativeActivity.this).setDrawingCacheEnabled(true);
            // Bitmap.createBitmap copies the cache, so the captured image stays valid after the
            // cache is disabled on the next line. The capture runs here on the main thread, before
            // doInBackground, because view drawing caches have to be read on that thread.
            bitmap = Bitmap.createBitmap(MakeupEditorCreativeActivity.getStickerContainer(MakeupEditorCreativeActivity.this).getDrawingCache());
            MakeupEditorCreativeActivity.getStickerContainer(MakeupEditorCreativeActivity.this).setDrawingCacheEnabled(false);
            super.onPreExecute();
        }
    }


    /**
     * View.setBackground needs API 16. The legacy variant below uses setBackgroundDrawable for
     * older versions. A null drawable leaves the current background unchanged.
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

    /**
     * Builds the drawable with activity2's resources, so activity2 must be set before this is
     * called.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void setBackgroundBitmap2(View v, Bitmap b) {
        if (b != null)
            v.setBackground(new BitmapDrawable(activity2.getResources(), b));
    }

    /**
     * Half of a minus b, truncated toward zero and never negative. For a=10, b=3 it returns 3 (3.5
     * truncated). For a=3, b=10 it returns 0.
     */
    public int getHalfDifference(int a, int b) {
        int res = (int) ((a - b) / 2.0f);
        if (res < 0) {
            return 0;
        }
        return res;
    }

    public void hideSlider() {
        heightSlider.setVisibility(View.GONE);
    }
}
