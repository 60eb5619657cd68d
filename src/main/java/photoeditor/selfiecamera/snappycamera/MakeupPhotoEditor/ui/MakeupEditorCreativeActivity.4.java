package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import it.sephiroth.android.library.widget.HListView;
import java.util.ArrayList;
import java.util.List;
import app.ui.gallery.LayerAdapter;
import app.ui.gallery.ThumbnailAdapter;
import app.ui.gallery.ToolsAdapter;
import lib.makeup.editor.core.colorpicker.ColorPickerDialog;
import lib.makeup.editor.core.dialog.EditorDialog;
import app.editor.dialog.RewardStickerDialog;
import app.editor.dialog.StickerDialog;
import app.editor.model.ImageEditTarget;
import app.editor.model.MediaSource;
import lib.makeup.editor.core.model.PanelItem;
import app.makeup.PrefsHelper;
import app.makeup.editor.util.RewardAdManager;
import app.util.FileUtils;
import app.ui.view.FlipperAnimations;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.BaseApplication;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageViewCustom;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorMaskFrameLayout;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.coolviews.MakeupPreSlider;

public class MakeupEditorCreativeActivity extends MakeupEditorBaseActivity
        implements View.OnClickListener, RewardAdManager.RewardAdListener, RewardStickerDialog.RewardListener {
    /**
     * Reward types 1 to 15 each map to one preference key. The same mapping is written out in
     * isRewardUnlocked and in onRewarded2, so both switches must be changed together.
     */
    private static final int REWARD_TYPE_FRAME_LOVE = 9;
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

    public ThumbnailAdapter adapter;
    public MakeupEditorImageViewCustom effectImageView;
    public List<PanelItem> panelItems;
    public MakeupEditorImageViewCustom overlayImageView;
    public ImageEditTarget currentLayer;
    public Bitmap sourceBitmap;
    public RelativeLayout mainLayout;
    public StickerView stickerView;
    public LinearLayout bottomPanel;
    public LayoutInflater layoutInflater;
    public View maskLayerView;
    public LayerAdapter layerAdapter;
    public MediaSource currentItem;
    public MakeupEditorImageViewCustom editorImageView;
    public MakeupEditorMaskFrameLayout maskFrameLayout;
    public List<ImageEditTarget> layers;
    public Button shareButton;
    public EditorDialog editorDialog;
    public MakeupEditorImageViewCustom currentImageView;
    public HListView effectList;
    public ViewFlipper viewFlipper;
    public MakeupEditorCreativeActivity activity2;
    public Button applyButton;
    public MakeupPreSlider slider1;
    public MakeupPreSlider slider2;
    public FlipperAnimations animations;
    public StickerDialog stickerDialog;
    public TextView captionTextView;
    public List<Integer> collageFrameList;
    public List<MediaSource> frameList2D;
    public List<MediaSource> frameList3D;
    public ToolsAdapter frameAdapter2;
    public List<MediaSource> frames = new ArrayList<>();
    public int backgroundColor = -1;
    public int currentId = -1;
    public int currentTab = 0;
    public int currentSubTab = 0;
    /**
     * This stays true until the first load or caption clears it.
     */
    public boolean loadPending = true;
    public FileUtils.IntentType intentType = FileUtils.IntentType.INTENT_NORMAL;
    public boolean appendLayers = false;
    public int pipEffect_v1 = R.drawable.makeupeditor_pip_effect26;
    public int pipEffect_v2 = R.drawable.makeupeditor_mask_effect26;
    public int defaultFrame = R.drawable.makeupeditor_default_frame;
    /**
     * -1 means no frame is selected. Non-negative values index frameList2D.
     */
    public int currentPosition = -1;
    /**
     * A value of 0 matches no reward case, so isRewardUnlocked returns false and onRewarded2
     * stores nothing.
     */
    public int rewardType = 0;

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
        // The style is applied first so that the explicit size, color, typeface and gravity set
        // below override its values.
        captionTextView.setTextAppearance(getApplicationContext(), R.style.tv_caption_style);
        captionTextView.clearComposingText();
        captionTextView.setIncludeFontPadding(false);
        captionTextView.setText(text);
        // The size is read as scaled pixels, so it follows the user's font scale.
        captionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        captionTextView.setTextColor(textColor);
        captionTextView.setTypeface(typeface);
        captionTextView.setGravity(gravity);
        captionTextView.setVisibility(View.VISIBLE);
        // With the default value of -1, the ARGB int 0xFFFFFFFF, the background is opaque white.
        captionTextView.setBackgroundColor(backgroundColor);
        setLoadPending(false);
        stickerView.invalidate();
        mainLayout.invalidate();
        // The PIP frame is redrawn only when no frame position is selected and the intent is a PIP
        // frame.
        if (currentPosition < 0) {
            if (intentType == FileUtils.IntentType.INTENT_PIP_FRAME) {
                showPipFrame(pipEffect_v1, pipEffect_v2);
            }
        }
    }

    /**
     * Animates the bottom panel to become visible.
     */
    public void showBottomPanel() {
        // The panel is made visible before the slide-up animation starts, so the animation can be
        // seen.
        bottomPanel.setVisibility(View.VISIBLE);
        Animation slideUpAnim = AnimationUtils.loadAnimation(activity2, R.anim.rich_ad_slide_up);
        bottomPanel.startAnimation(slideUpAnim);
    }

    /**
     * Opens the sticker dialog; the chosen sticker is loaded into the given view.
     *
     * @param view The image view that receives the chosen sticker.
     */
    public void getData2Success(View view) {
        if (!frames.isEmpty()) {
            resetPanels();
        }
        // The view passed in must be an ImageView, or this cast throws.
        ImageView imageView = (ImageView) view;
        if (stickerDialog != null) {
            stickerDialog.setStickerListener(new StickerDialog.OnStickerSelectedListener() {
                @Override
                public void onStickerSelected(MediaSource source, int position) {
                    // The dialog is closed and the ad is shown before the null check, so this
                    // happens even when no sticker is selected.
                    MakeupEditorCreativeActivity.getStickerDialog(MakeupEditorCreativeActivity.this).dismiss();
                    MakeupEditorCreativeActivity.this.showAd();
                    if (source == null) {
                        return;
                    }
                    MakeupEditorCreativeActivity.loadImageIntoView(MakeupEditorCreativeActivity.this, source.getUrl(), imageView, false);
                }
            });
        }
        // Nothing is shown when frameList3D is null or empty.
        if (frameList3D != null && !frameList3D.isEmpty()) {
            // The panel items are cleared and the panel animated out only while the panel is not
            // already gone.
            if (bottomPanel.getVisibility() != View.GONE) {
                panelItems.clear();
                outAnimation(bottomPanel);
            }
            MakeupEditorBaseActivity.dismissDialogs(v());
            stickerDialog.setStickers(frameList3D);
            stickerDialog.show(v(), "tag1");
        }
    }

    /**
     * Applies the PIP frame or the default frame, unless layers are being appended.
     */
    public void applyDefaultFrame() {
        // While layers are being appended, no frame is applied.
        if (!appendLayers) {
            if (intentType == FileUtils.IntentType.INTENT_PIP_FRAME) {
                showPipFrame(pipEffect_v1, pipEffect_v2);
            } else {
                if (this.effectImageView == null) {
                    this.effectImageView = new MakeupEditorImageViewCustom(this.activity2);
                    this.effectImageView.setClickable(false);
                    this.effectImageView.setTouch(false);
                }
                applyEffectToView(new MediaSource(defaultFrame, true), this.effectImageView, true);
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
        this.layerAdapter.clear();
        // The canvas and the layer list are emptied first, so after inflating only the mask layer
        // remains.
        stickerView.removeAllViews();
        // Because a root is passed, inflate attaches the layout to stickerView and returns
        // stickerView itself. The lookups below therefore search the whole canvas.
        this.maskLayerView = this.layoutInflater.inflate(R.layout.makeupeditor_mask_layer, stickerView);
        this.editorImageView = (MakeupEditorImageViewCustom) this.maskLayerView.findViewById(R.id.pip_img);
        this.maskFrameLayout = (MakeupEditorMaskFrameLayout) this.maskLayerView.findViewById(R.id.mask_layout);
        this.maskFrameLayout.setMask(iconRes);
        this.editorImageView.setImageBitmap(this.sourceBitmap);
        this.editorImageView.setTouch(true);
        this.editorImageView.setClickable(true);
        this.editorImageView.requestFocus();
        applyBackground(-1, -2);
        this.layerAdapter.notifyDataSetChanged();
        // The tag and FIT_XY are set only when the view is created here. A view first created by
        // applyDefaultFrame keeps neither.
        if (this.effectImageView == null) {
            this.effectImageView = new MakeupEditorImageViewCustom(this.activity2);
            this.effectImageView.setClickable(false);
            this.effectImageView.setTouch(false);
            this.effectImageView.setTag("frame_pip");
            this.effectImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        applyEffectToView(new MediaSource(frameRes, true), this.effectImageView, true);
        // This always switches to page 0 after the frame is applied.
        setCurrentPage(0);
    }

    public void addLayer(ImageEditTarget layer) {
        // The list is changed before the adapter is notified and the panels are refreshed, so they
        // read the new layer.
        this.layers.add(layer);
        this.layerAdapter.notifyDataSetChanged();
        refreshLayerPanel();
        resetPanels();
    }

    /**
     * The progress dialog shown here is hidden by every completion path of the load callback.
     */
    public final void loadPipImage(final MediaSource currentItem, MediaSource imageSource) {
        showProgressDialog();
        BaseApplication.getImageLoader().j(imageSource.getUrl(), new c.h.a.b.o.c_2() {
            @Override
            public void b(String str, View view, Bitmap bitmap) {
                super.b(str, view, bitmap);
                MakeupEditorCreativeActivity.this.hideProgressDialog();
                if (bitmap == null) {
                    MakeupEditorCreativeActivity.this.showLoadError();
                    return;
                }
                MakeupEditorCreativeActivity activity = MakeupEditorCreativeActivity.this;
                // The loaded image and the current source bitmap are combined into the mask layer
                // before the frame is applied.
                activity.setupMaskLayer(bitmap, MakeupEditorCreativeActivity.getSourceBitmap(activity));
                MakeupEditorCreativeActivity.getLayerAdapter(MakeupEditorCreativeActivity.this).notifyDataSetChanged();
                // The frame view is created once and then reused for later PIP loads.
                if (MakeupEditorCreativeActivity.getMainImageView(MakeupEditorCreativeActivity.this) == null) {
                    MakeupEditorCreativeActivity.setMainImageView(MakeupEditorCreativeActivity.this,
                            new MakeupEditorImageViewCustom(MakeupEditorCreativeActivity.getActivityContext(MakeupEditorCreativeActivity.this)));
                    MakeupEditorCreativeActivity.getMainImageView(MakeupEditorCreativeActivity.this).setClickable(false);
                    MakeupEditorCreativeActivity.getMainImageView(MakeupEditorCreativeActivity.this).setTouch(false);
                    MakeupEditorCreativeActivity.getMainImageView(MakeupEditorCreativeActivity.this).setTag("frame_pip");
                    MakeupEditorCreativeActivity.getMainImageView(MakeupEditorCreativeActivity.this)
                            .setScaleType(ImageView.ScaleType.FIT_XY);
                }
                MakeupEditorCreativeActivity activity1 = MakeupEditorCreativeActivity.this;
                MakeupEditorCreativeActivity.applyEffectToFrameView(activity1, currentItem,
                        MakeupEditorCreativeActivity.getMainImageView(activity1), true);
                MakeupEditorCreativeActivity.this.setCurrentPage(0);
            }

            @Override
            public void c(String str, View view, c.h.a.b.j.b_2 reason) {
                super.c(str, view, reason);
                MakeupEditorCreativeActivity.this.hideProgressDialog();
                MakeupEditorCreativeActivity.this.showLoadError();
            }

            @Override
            public void d(String str, View view) {
                super.d(str, view);
                MakeupEditorCreativeActivity.this.hideProgressDialog();
                MakeupEditorCreativeActivity.this.showLoadError();
            }
        });
    }

    @Override
    public void onDialogDismissed() {
        c.d.a.d.d.h.a_2.m(1);
        // If the reward for the current type was not earned, the flipper returns to the first
        // level and a toast is shown. flipTo runs only when that level is not already showing.
        if (!isRewardUnlocked()) {
            if (viewFlipper.getCurrentView().getId() != R.id.layout_f2_level1) {
                animations.flipTo(R.id.layout_f2_level1);
            }
            Toast.makeText(activity2, getText(R.string.makeupeditor_close_rewards), Toast.LENGTH_SHORT).show();
        }
        // Clearing the type afterwards stops a later dismissal or reward callback from acting on
        // the previous reward.
        rewardType = 0;
    }

    public void applyBitmap(Bitmap source, boolean isPip) {
        setLoadPending(false);
        resetPanels();
        // In PIP mode the bitmap only replaces the source bitmap and the method returns. No new
        // image view or layer is created.
        if (isPip && intentType == FileUtils.IntentType.INTENT_PIP_FRAME) {
            sourceBitmap = source;
            int position = currentPosition;
            // A non-negative currentPosition is used as an index into frameList2D, so it must be
            // below that list's size.
            if (position >= 0) {
                loadPipImage(currentItem, frameList2D.get(position));
            } else {
                showPipFrame(pipEffect_v1, pipEffect_v2);
            }
            return;
        }
        currentImageView = new MakeupEditorImageViewCustom(activity2);
        currentImageView.setImageBitmap(source);
        currentImageView.setClickable(true);
        currentImageView.setTouch(true);
        stickerView.addView(currentImageView);
        currentImageView.requestFocus();
        stickerView.invalidate();
        // A PIP image that is not being appended goes through addLayer2. Every other image is
        // attached with attachLayer.
        if (isPip && !appendLayers) {
            addLayer2(new ImageEditTarget(null, currentImageView, 1, true));
        } else {
            attachLayer(new ImageEditTarget(null, currentImageView, true));
        }
    }

    public boolean isRewardUnlocked() {
        switch (rewardType) {
            case REWARD_TYPE_STICKER_NOEN: return PrefsHelper.getBoolean2("PREF_STICKER_NOEN_REWARD", false);
            case REWARD_TYPE_STICKER_TEXT: return PrefsHelper.getBoolean2("PREF_STICKER_TEXT_REWARD", false);
            case REWARD_TYPE_STICKER_BEARD: return PrefsHelper.getBoolean2("PREF_STICKER_BEARD_REWARD", false);
            case REWARD_TYPE_STICKER_MONSTER: return PrefsHelper.getBoolean2("PREF_STICKER_MONSTER_REWARD", false);
            case REWARD_TYPE_STICKER_TREE: return PrefsHelper.getBoolean2("PREF_STICKER_TREE_REWARD", false);
            case REWARD_TYPE_STICKER_CHIBI: return PrefsHelper.getBoolean2("PREF_STICKER_CHIBI_REWARD", false);
            case REWARD_TYPE_STICKER_LOVE: return PrefsHelper.getBoolean2("PREF_STICKER_LOVE_REWARD", false);
            case REWARD_TYPE_STICKER_VALENTINE: return PrefsHelper.getBoolean2("PREF_STICKER_VALENTINE_REWARD", false);
            case REWARD_TYPE_FRAME_LOVE: return PrefsHelper.getBoolean2("PREF_FRAME_LOVE_REWARD", false);
            case REWARD_TYPE_FRAME_FLOWER: return PrefsHelper.getBoolean2("PREF_FRAME_FLOWER_REWARD", false);
            case REWARD_TYPE_STICKER_CATFACE: return PrefsHelper.getBoolean2("PREF_STICKER_CATFACE_REWARD", false);
            case REWARD_TYPE_STICKER_EAR: return PrefsHelper.getBoolean2("PREF_STICKER_EAR_REWARD", false);
            case REWARD_TYPE_STICKER_HAND: return PrefsHelper.getBoolean2("PREF_STICKER_HAND_REWARD", false);
            case REWARD_TYPE_STICKER_LIP: return PrefsHelper.getBoolean2("PREF_STICKER_LIP_REWARD", false);
            case REWARD_TYPE_STICKER_STYLEOTHER: return PrefsHelper.getBoolean2("PREF_STICKER_STYLEOTHER_REWARD", false);
            default: return false;
        }
    }

    public void loadImageFromUri(Uri imageUri, final boolean isPip) {
        resetPanels();
        if (imageUri == null) {
            showLoadError();
            return;
        }
        // Every "/external_files/" segment is replaced by FileUtils.storageRoot, so
        // "/external_files/DCIM/a.jpg" becomes storageRoot followed by "DCIM/a.jpg". That result
        // is used both for loading and as the layer's source URL.
        String path = imageUri.getPath().replace("/external_files/", FileUtils.storageRoot);
        if (d.a.a.a.a.a_2.a(path)) {
            showLoadError();
            return;
        }
        // The view is created before the asynchronous load so that the code after the load call
        // can attach it to the canvas straight away. The load callback fills in its bitmap later.
        final MakeupEditorImageViewCustom imageView = new MakeupEditorImageViewCustom(activity2);
        currentImageView = imageView;
        BaseApplication.getImageLoader().h(FileUtils.uriPrefix + path, BaseApplication.getUncachedDisplayOptions(), new c.h.a.b.o.c_2() {
            @Override
            public void a(String str, View view) {
                MakeupEditorCreativeActivity.this.showProgressDialog();
                super.a(str, view);
            }

            @Override
            public void b(String uri, View view, Bitmap bitmap) {
                MakeupEditorCreativeActivity.this.hideProgressDialog();
                if (bitmap == null) {
                    MakeupEditorCreativeActivity.this.showLoadError();
                    return;
                }
                Bitmap correctedBitmap = c.j.b.a.a.m.c_2.d(
                        MakeupEditorCreativeActivity.getActivityContext(MakeupEditorCreativeActivity.this), Uri.parse(uri), bitmap);
                MakeupEditorCreativeActivity.setSourceBitmap(MakeupEditorCreativeActivity.this, correctedBitmap);
                // In PIP mode the decoded bitmap is kept only as the source bitmap. The mask layer
                // shows it instead of this view.
                if (MakeupEditorCreativeActivity.getDisplayMode(MakeupEditorCreativeActivity.this)
                        != FileUtils.IntentType.INTENT_PIP_FRAME) {
                    imageView.setImageBitmap(correctedBitmap);
                }
                // isPip is checked before the display mode, so a PIP load always goes through
                // applyDefaultFrame. Collage handling runs only when neither PIP case applies.
                if (isPip) {
                    MakeupEditorCreativeActivity.this.applyDefaultFrame();
                } else if (MakeupEditorCreativeActivity.getDisplayMode(MakeupEditorCreativeActivity.this)
                        == FileUtils.IntentType.INTENT_PIP_FRAME) {
                    if (MakeupEditorCreativeActivity.getCurrentIndex(MakeupEditorCreativeActivity.this) >= 0) {
                        MakeupEditorCreativeActivity activity = MakeupEditorCreativeActivity.this;
                        MakeupEditorCreativeActivity.applyFramePair(activity, MakeupEditorCreativeActivity.getSelectedItem(activity),
                                (MediaSource) MakeupEditorCreativeActivity.getItemListRef(MakeupEditorCreativeActivity.this)
                                        .get(MakeupEditorCreativeActivity.getCurrentIndex(MakeupEditorCreativeActivity.this)));
                    } else {
                        MakeupEditorCreativeActivity activity = MakeupEditorCreativeActivity.this;
                        MakeupEditorCreativeActivity.accessShowPipFrame(activity, MakeupEditorCreativeActivity.getPipEffectRes(activity),
                                MakeupEditorCreativeActivity.getMaskEffectRes(MakeupEditorCreativeActivity.this));
                    }
                } else if (MakeupEditorCreativeActivity.this.isCollageIntent()) {
                    MakeupEditorCreativeActivity.this.setPhotoBackground(correctedBitmap);
                }
                imageView.startAnimation(AnimationUtils.loadAnimation(
                        MakeupEditorCreativeActivity.getActivityContext(MakeupEditorCreativeActivity.this), R.anim.scale_into_root));
            }

            @Override
            public void c(String str, View view, c.h.a.b.j.b_2 reason) {
                MakeupEditorCreativeActivity.this.hideProgressDialog();
                MakeupEditorCreativeActivity.this.showLoadError();
                super.c(str, view, reason);
            }

            // Here this callback only hides the progress dialog and shows no error.
            @Override
            public void d(String str, View view) {
                MakeupEditorCreativeActivity.this.hideProgressDialog();
                super.d(str, view);
            }
        });
        // The view is put on the canvas and registered as a layer only outside PIP and collage
        // modes. In those modes it stays detached, although the success callback still animates
        // it.
        if (intentType != FileUtils.IntentType.INTENT_PIP_FRAME && !isCollageIntent()) {
            stickerView.addView(imageView);
            addLayer2(new ImageEditTarget(new MediaSource(FileUtils.uriPrefix + path, FileUtils.uriPrefix + path), imageView, 1, true));
        }
        // This runs right after the load is started, not when it finishes.
        setLoadPending(false);
    }

    /**
     * Shows a color picker that starts from the current background color.
     */
    public void showPicker() {
        // The picker starts from the current background color, which is white by default.
        new ColorPickerDialog(this, this.backgroundColor, false, new ColorPickerDialog.ColorSelectionListener() {
            @Override
            public void onColorSelected(ColorPickerDialog dialog, int color) {
                MakeupEditorCreativeActivity.this.setSelectedIndex(color);
                // A selected slot other than -1 means the color tints the panels. Otherwise the
                // color becomes the background.
                if (MakeupEditorCreativeActivity.getSelectedSlot(MakeupEditorCreativeActivity.this) != -1) {
                    MakeupEditorCreativeActivity.this.tintPanels();
                } else {
                    MakeupEditorCreativeActivity.this.applyBackground(color, 0);
                }
            }

            @Override
            public void onCancel(ColorPickerDialog dialog) {
            }
        }).showDialog();
    }

    @Override
    public void onRewarded2() {
        c.d.a.d.d.h.a_2.m(1);
        // Unlock the content that belongs to the current reward type
        switch (rewardType) {
            case REWARD_TYPE_STICKER_NOEN: PrefsHelper.putBoolean2("PREF_STICKER_NOEN_REWARD", true); break;
            case REWARD_TYPE_STICKER_TEXT: PrefsHelper.putBoolean2("PREF_STICKER_TEXT_REWARD", true); break;
            case REWARD_TYPE_STICKER_BEARD: PrefsHelper.putBoolean2("PREF_STICKER_BEARD_REWARD", true); break;
            case REWARD_TYPE_STICKER_MONSTER: PrefsHelper.putBoolean2("PREF_STICKER_MONSTER_REWARD", true); break;
            case REWARD_TYPE_STICKER_TREE: PrefsHelper.putBoolean2("PREF_STICKER_TREE_REWARD", true); break;
            case REWARD_TYPE_STICKER_CHIBI: PrefsHelper.putBoolean2("PREF_STICKER_CHIBI_REWARD", true); break;
            case REWARD_TYPE_STICKER_LOVE: PrefsHelper.putBoolean2("PREF_STICKER_LOVE_REWARD", true); break;
            case REWARD_TYPE_STICKER_VALENTINE: PrefsHelper.putBoolean2("PREF_STICKER_VALENTINE_REWARD", true); break;
            case REWARD_TYPE_FRAME_LOVE: PrefsHelper.putBoolean2("PREF_FRAME_LOVE_REWARD", true); break;
            case REWARD_TYPE_FRAME_FLOWER: PrefsHelper.putBoolean2("PREF_FRAME_FLOWER_REWARD", true); break;
            case REWARD_TYPE_STICKER_CATFACE: PrefsHelper.putBoolean2("PREF_STICKER_CATFACE_REWARD", true); break;
            case REWARD_TYPE_STICKER_EAR: PrefsHelper.putBoolean2("PREF_STICKER_EAR_REWARD", true); break;
            case REWARD_TYPE_STICKER_HAND: PrefsHelper.putBoolean2("PREF_STICKER_HAND_REWARD", true); break;
            case REWARD_TYPE_STICKER_LIP: PrefsHelper.putBoolean2("PREF_STICKER_LIP_REWARD", true); break;
            case REWARD_TYPE_STICKER_STYLEOTHER: PrefsHelper.putBoolean2("PREF_STICKER_STYLEOTHER_REWARD", true); break;
            default: break;
        }
        // The thumbnail adapter and the list are touched only when frames is non-empty.
        // frameAdapter2 is always notified, so it must be set before any reward arrives.
        if (!frames.isEmpty()) {
            this.adapter.notifyDataSetChanged();
            effectList.I0(0);
        }
        this.frameAdapter2.notifyDataSetChanged();
    }

    public final void loadLayerImage(final MediaSource item, final MakeupEditorImageViewCustom imageView) {
        this.currentImageView = imageView;
        // Items that are not visible are fetched by URL. Local items use uncached options and
        // remote items use cached ones. Visible items are set directly from the resource id
        // returned by getIndex.
        if (!item.isVisible()) {
            c.h.a.b.c_2 options = item.isLocal() ? BaseApplication.getUncachedDisplayOptions() : BaseApplication.getCachedDisplayOptions();
            BaseApplication.getImageLoader().h(item.getUrl(), options, new c.h.a.b.o.c_2() {
                @Override
                public void a(String str, View view) {
                    MakeupEditorCreativeActivity.this.showProgressDialog();
                    super.a(str, view);
                }

                @Override
                public void b(String str, View view, Bitmap bitmap) {
                    MakeupEditorCreativeActivity.this.hideProgressDialog();
                    if (bitmap == null) {
                        MakeupEditorCreativeActivity.this.showLoadError();
                        return;
                    }
                    imageView.setImageBitmap(bitmap);
                    // Only landscape bitmaps that also pass needsRotation are turned. For example,
                    // a 1200x800 bitmap is rotated 90 degrees.
                    if ((bitmap.getWidth() > bitmap.getHeight()) && MakeupEditorCreativeActivity.this.needsRotation(str)) {
                        imageView.setRotation(90.0f);
                    }
                    imageView.startAnimation(AnimationUtils.loadAnimation(
                            MakeupEditorCreativeActivity.getActivityContext(MakeupEditorCreativeActivity.this), R.anim.scale_into_root));
                }

                @Override
                public void c(String str, View view, c.h.a.b.j.b_2 reason) {
                    MakeupEditorCreativeActivity.this.hideProgressDialog();
                    MakeupEditorCreativeActivity.this.showLoadError();
                    super.c(str, view, reason);
                }

                @Override
                public void d(String imageUri, View view) {
                    MakeupEditorCreativeActivity.this.hideProgressDialog();
                    super.d(imageUri, view);
                }
            });
        } else {
            imageView.setImageResource(item.getIndex());
        }
        // The view is added and the layer attached at once, before any URL load has completed.
        stickerView.addView(imageView);
        attachLayer(new ImageEditTarget(item, imageView, true));
        setLoadPending(false);
    }
}
