package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.dalrezo.richads.networking.basesdk.ScreenWellcome;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.frames.StickerPaths;
import dev.common.text.util.check.PathValidator;
import lib.makeup.base.common.AppStoreUtils;
import app.ui.gallery.LayerAdapter;
import app.ui.gallery.ToolsAdapter;
import app.makeup.editor.util.RewardAdManager;
import app.res.drawable.BitmapUtils;
import app.editor.dialog.BorderDialog;
import app.editor.dialog.ExitConfirmDialog;
import app.editor.dialog.RewardStickerDialog;
import app.editor.dialog.StickerDialog;
import app.editor.model.EditorLayer;
import app.editor.model.ImageEditTarget;
import app.editor.model.MediaSource;
import lib.makeup.base.editor.sticker.DrawableLayer;
import app.util.FileUtils;
import app.toast.RobotToast;
import app.ui.view.FlipperAnimations;
import lib.makeup.base.ui.popup.ActionPopup;
import lib.makeup.base.ui.popup.MenuOption;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.BaseApplication;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageViewCustom;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.coolviews.MakeupPreSlider;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.multislection.MultiImageSelectorActivity;

public class MakeupEditorCreativeActivity extends MakeupEditorBaseActivity
        implements View.OnClickListener, RewardAdManager.RewardAdListener,
        RewardStickerDialog.RewardListener {

    public List<EditorLayer> babyFrames;
    public FileUtils.CategoryType currentGroup;

    public MakeupEditorCreativeActivity activity2;
    public ViewFlipper viewFlipper;

    public int pipIndex = 0;

    public List<ImageEditTarget> layerList;
    public LayerAdapter layerAdapter;
    public RelativeLayout canvasLayout;
    public StickerView stickerView;
    public ImageEditTarget currentLayer;
    public ImageEditTarget currentItem;
    public MakeupEditorImageView currentImage;

    public ToolsAdapter frameAdapter2;

    public LinearLayout bottomPanel;
    public Button saveButton;
    public FlipperAnimations billingHelper;

    public MakeupPreSlider opacitySlider;


    // Dialog fragments
    public BorderDialog frameSelector;
    public ExitConfirmDialog frameAdapter;
    public StickerDialog stickerDialog;
    public RewardStickerDialog listAdapter;

    public List<MediaSource> frameItems = new ArrayList<>();

    public Uri imageUri = null;

    public int selectedIndex = 0;
    public HListView level1ListView;

    public boolean isDirty = false;

    public HListView effectList;

    public int backgroundColor = Color.WHITE;

    public List<String> collageImagePaths = new ArrayList<>();
    public int pageIndex = 0;

    public boolean editingActive = false;

    // Opens the camera, asking for the camera permission first where needed
    public final void launchCamera(int requestCode) {
        // Runtime permissions exist only from API 23 (M), so older devices go straight to the
        // camera intent.
        if (ScreenWellcome.isSdkAtLeast(Build.VERSION_CODES.M)) {
            if (b.h.f.b_2.a(activity2, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                b.h.e.a_2.q(activity2,
                        new String[]{Manifest.permission.CAMERA},
                        2002);
                // When CAMERA is not granted, the request goes out with code 2002 and this call
                // ends without opening the camera. Nothing here starts the capture again, so the
                // user has to tap once more.
                return;
            }
        }

        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String currentPhotoPath = FileUtils.createTempImageFile().getAbsolutePath();
            File photoFile = new File(currentPhotoPath);
            Uri uri = FileUtils.getFileUri(activity2, photoFile);
            // The result handler reads the output location from imageUri, not from the returned
            // Intent. It must therefore be set before the activity starts. Request codes 2 and 4
            // both rely on it.
            imageUri = uri;
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Both grants let the receiving camera app write the capture to the URI from
            // FileUtils.getFileUri.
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

    public void openImagePicker(int requestCode) {
        Intent mlImageSlector = new Intent(activity2, MultiImageSelectorActivity.class);
        mlImageSlector.putExtra("show_camera", true);
        // Several images may be picked, but onActivityResult only ever uses the first path.
        mlImageSlector.putExtra("max_select_count", FileUtils.maxRetryCount);
        mlImageSlector.putExtra("select_count_mode", 0);
        startActivityForResult(mlImageSlector, requestCode);
    }

    public final void loadLayerImage(MediaSource item) {
        if (!item.isVisible()) {
            c.h.a.b.c_2 options = item.isLocal()
                    ? BaseApplication.getUncachedDisplayOptions()
                    : BaseApplication.getCachedDisplayOptions();

            BaseApplication.getImageLoader().h(item.getUrl(), options, new c.h.a.b.o.c_2() {

                @Override
                public void a(String uri, View view) {
                    showProgressDialog();
                    super.a(uri, view);
                }

                @Override
                public void b(String uri, View view, Bitmap bitmap) {
                    releaseCurrentBitmap();
                    if (bitmap == null) {
                        showImageError();
                    } else {
                        Bitmap preparedBitmap = bitmap;
                        // Only landscape bitmaps whose uri passes isOverlayName are turned 90
                        // degrees. For example, 800x600 becomes 600x800, while 600x800 is left as
                        // is.
                        if (bitmap.getWidth() > bitmap.getHeight() && isOverlayName(uri)) {
                            preparedBitmap = BitmapUtils.rotate(bitmap, 90.0f);
                        }
                        getStickerView(MakeupEditorCreativeActivity.this).
                                addSticker(new DrawableLayer(new BitmapDrawable(getActivityContext(MakeupEditorCreativeActivity.this)
                                        .getResources(), preparedBitmap)), 1);
                    }
                }

                @Override
                public void c(String uri, View view, c.h.a.b.j.b_2 failReason) {
                    releaseCurrentBitmap();
                    showImageError();
                    super.c(uri, view, failReason);
                }

                @Override
                public void d(String uri, View view) {
                    releaseCurrentBitmap();
                    super.d(uri, view);
                }
            });
        } else {
            // When isVisible is true, no loader is involved. The item's index goes straight into
            // the drawable lookup, and the sticker is added synchronously.
            Drawable drawable = b.h.f.b_2.f(this, item.getIndex());
            stickerView.addSticker(new DrawableLayer(drawable), 1);
        }
        // This runs as soon as the load is started, not when the bitmap arrives. The sticker may
        // be added after the pending flag is already false.
        setLoadPending(false);
    }

    public void runReorderTask() {
        // Both arguments are the last index of layerList, so it must not be empty when this runs.
        ReorderStickerTask reorderStickerTask = new ReorderStickerTask(layerList.size() - 1,
                layerList.size() - 1);
        reorderStickerTask.execute(new Void[0]);
    }

    public void addItemAndRefresh(ImageEditTarget item) {
        layerList.add(item);
        layerAdapter.notifyDataSetChanged();
        // The index is taken after the add, so it points at the item just appended.
        selectedIndex = layerList.size() - 1;
        runReorderTask();
        hideSlider();
    }

    public final void loadImageIntoTarget(MediaSource item, final MakeupEditorImageViewCustom target, final boolean isMain) {
        // The target is attached to stickerView before the null check, so it stays attached even
        // when item is null.
        if (stickerView.indexOfChild(target) < 0) {
            stickerView.addView(target);
        }
        if (item == null) {
            showImageError();
            return;
        }
        if (!item.isVisible()) {
            String uri = item.getUrl();
            c.h.a.b.c_2 options = item.isLocal()
                    ? BaseApplication.getUncachedDisplayOptions()
                    : BaseApplication.getCachedDisplayOptions();

            BaseApplication.getImageLoader().h(uri, options, new c.h.a.b.o.c_2() {

                @Override
                public void a(String uri, View view) {
                    showProgressDialog();
                    super.a(uri, view);
                }

                @Override
                public void b(String uri, View view, Bitmap bitmap) {
                    releaseCurrentBitmap();
                    if (bitmap == null) {
                        showImageError();
                    } else {
                        target.setImageBitmap(bitmap);
                        float scale = computeWidthRatio(getActivityContext(MakeupEditorCreativeActivity.this), bitmap.getWidth());
                        // The height is scaled by the same factor computeWidthRatio gives for the
                        // width. A factor of 0.5 on a 1000x800 bitmap gives 400.
                        int newHeight = (int) (bitmap.getHeight() * scale);
                        // In the loader path only the main image resizes the sticker area. The
                        // drawable path below calls applyStickerSize whatever isMain is.
                        if (isMain) {
                            applyFrameMargins(0, 0);
                            applyStickerSize(getStickerContainer(MakeupEditorCreativeActivity.this).getWidth(), newHeight);
                        }
                        target.setScaleType(ImageView.ScaleType.FIT_XY);
                        getStyleGroup(MakeupEditorCreativeActivity.this).notifyDataSetChanged();
                        getStickerView(MakeupEditorCreativeActivity.this).invalidate();
                        getStickerContainer(MakeupEditorCreativeActivity.this).invalidate();
                    }
                }

                @Override
                public void c(String uri, View view, c.h.a.b.j.b_2 failReason) {
                    releaseCurrentBitmap();
                    showImageError();
                    super.c(uri, view, failReason);
                }

                @Override
                public void d(String uri, View view) {
                    releaseCurrentBitmap();
                    super.d(uri, view);
                }
            });
        } else {
            Drawable d = b.h.f.b_2.f(activity2, item.getIndex());
            float scale = computeWidthRatio(activity2, d.getIntrinsicWidth());
            int newHeight = (int) (d.getIntrinsicHeight() * scale);
            applyStickerSize(canvasLayout.getWidth(), newHeight);
            target.setImageDrawable(d);
            target.setScaleType(ImageView.ScaleType.FIT_XY);
            releaseCurrentBitmap();
        }

        // This bookkeeping runs right away, before any async bitmap arrives. The old entry for the
        // same role is removed first, so layerList holds at most one main layer (type 2) and one
        // secondary layer (type 3).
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and imageUri keeps whatever value launchCamera
        // gave it.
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
                                if (paths.size() > 0) {
                                    imagePath = paths.get(0);
                                    // An empty selection list and a null list both end silently.
                                    // Only an invalid first path or an exception shows the error
                                    // toast.
                                    if (!PathValidator.isInvalid(imagePath)) {
                                        imageUri = Uri.parse(imagePath);
                                        dismissDialogs(v());
                                        frameSelector.setImageUri(imageUri);
                                        frameSelector.show(v(), "dialogSetBorder");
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
                case 2:
                    // Data is not read here. The image is the file whose URI launchCamera stored
                    // in imageUri.
                    try {
                        dismissDialogs(v());
                        frameSelector.setImageUri(imageUri);
                        frameSelector.show(v(), "dialogSetBorder");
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
                                        // set needs pageIndex below collageImagePaths.size(). On
                                        // an empty list it throws, and the catch below turns that
                                        // into the error toast.
                                        collageImagePaths.set(pageIndex, imagePath);
                                        loadImageInto(imagePath, currentImage, true);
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
                        // If imageUri is null, the exception is caught and only logged, with no
                        // toast.
                        if (PathValidator.isInvalid(imageUri.getPath())) {
                            showImageError();
                        } else {
                            imagePath = imageUri.getPath();
                            collageImagePaths.set(pageIndex, imagePath);
                            loadImageInto(imagePath, currentImage, true);
                            // Asks the media scanner to index the new camera file so it shows up
                            // in the gallery.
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
            // On a deeper flipper page, back returns to level 1 and clears the loaded items
            // instead of closing anything.
            frameItems.clear();
            billingHelper.showView(R.id.layout_f2_level1);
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
                dismissDialogs(v());
                releaseCurrentBitmap();
                // The confirm dialog is created on first use and reused afterwards.
                if (frameAdapter == null) {
                    frameAdapter = new ExitConfirmDialog(activity2);
                }
                frameAdapter.show(v(), "save_exit");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            super.onBackPressed();
        }
    }

    public void onChangeHorizontalClick(View view) {
        // When offline, the Wi-Fi settings dialog replaces the load, and nothing is fetched.
        if (!AppStoreUtils.isOnline(activity2)) {
            FileUtils.showWifiSettingsDialog(activity2);
        } else {
            loadFrame2Items(StickerPaths.stickerHPaths, view);
        }
    }

    public void onChangeSquareClick(View view) {
        if (!AppStoreUtils.isOnline(activity2)) {
            FileUtils.showWifiSettingsDialog(activity2);
        } else {
            loadFrame2Items(StickerPaths.stickerLovePaths, view);
        }
    }

    public void onChangeVerticalClick(View view) {
        if (!AppStoreUtils.isOnline(activity2)) {
            FileUtils.showWifiSettingsDialog(activity2);
        } else {
            loadFrame2Items(StickerPaths.stickerVPaths, view);
        }
    }

    @Override
    public void onClick(View v) {
        ActionPopup actionMenu;
        switch (v.getId()) {
            case R.id.btn_back_flip:
                // For these two groups, back always closes the panel, whatever page the flipper is
                // on.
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
                        // On level 1 with the panel already gone, the press does nothing.
                        return;
                    }
                    frameItems.clear();
                    billingHelper.showView(R.id.layout_f2_level1);
                    return;
                }
            case R.id.btn_pick_camera:
                // The request code 2 must match the camera case in onActivityResult.
                launchCamera(2);
                return;
            case R.id.btn_pick_file:
                // The request code 1 must match the picker case in onActivityResult, which opens
                // the border dialog.
                openImagePicker(1);
                return;

            case R.id.btn_save_img:
            case R.id.layout_save_img:
                showQualityDialog();
                return;
            case R.id.tv_caption_style:
                MenuOption editItem = new MenuOption(1,
                        getString(R.string.makeupeditor_edit),
                        activity2.getResources().getDrawable(R.drawable.makeupeditor_icon_editor));
                MenuOption deleteItem = new MenuOption(2,
                        getString(R.string.makeupeditor_delete),
                        activity2.getResources().getDrawable(R.drawable.makeupeditor_item_delete));
                actionMenu = new ActionPopup(activity2, 1);
                actionMenu.addItem(editItem);
                actionMenu.addItem(deleteItem);
                actionMenu.setOnActionClickListener(new ActionPopup.ActionListener() {

                    @Override
                    public void onActionClick(ActionPopup source, int pos, int actionId) {
                        // These ids match the MenuOption ids 1 and 2 given above. Any other id is
                        // ignored.
                        switch (actionId) {
                            case 1:
                                dismissDialogs(MakeupEditorCreativeActivity.this.v());
                                getEffectAdapter(
                                        MakeupEditorCreativeActivity.this).setupContent(FileUtils.EffectType.CAPTION,
                                        null, getDrawingItems(MakeupEditorCreativeActivity.this));
                                getEffectAdapter(
                                        MakeupEditorCreativeActivity.this).show(MakeupEditorCreativeActivity.this.v(), "tag");
                                return;
                            case 2:
                                // Delete only hides the title view. The caption content set up by
                                // the edit action is left untouched.
                                getTitleText(MakeupEditorCreativeActivity.this).setVisibility(View.GONE);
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

}
