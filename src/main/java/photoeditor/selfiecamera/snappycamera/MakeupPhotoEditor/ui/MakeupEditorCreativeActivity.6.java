package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import app.loadingview.LoadingDialog;
import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;
import java.util.ArrayList;
import java.util.List;
import app.ui.view.FlipperAnimations;
import app.ui.gallery.LayerAdapter;
import app.ui.gallery.ThumbnailAdapter;
import app.ui.gallery.ToolsAdapter;
import app.util.FileUtils;
import app.editor.dialog.BorderDialog;
import lib.makeup.core.editor.dialog.ConfirmDialog;
import lib.makeup.core.editor.dialog.OptionsDialog;
import app.editor.dialog.PaintFragment;
import app.editor.dialog.RewardStickerDialog;
import app.editor.dialog.SaveQualityDialog;
import app.editor.dialog.StickerDialog;
import app.editor.dialog.TextEditDialog;
import app.editor.model.EditorLayer;
import app.editor.model.EditorSlot;
import app.editor.model.ImageEditTarget;
import app.editor.model.MediaSource;
import app.makeup.PrefsHelper;
import app.makeup.editor.util.RewardAdManager;
import lib.makeup.core.util.AppStoreUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageViewCustom;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.coolviews.MakeupPreSlider;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.dragsort.MakeupPreDragSortListView;
import text.util.core.lang.check.StringHelper;

/**
 * Editor screen for a single image or a collage. It handles layers, stickers, backgrounds,
 * borders, text and collage layouts, and listens for reward ad and reward sticker events.
 */
public class MakeupEditorCreativeActivity extends MakeupEditorBaseActivity implements View.OnClickListener, RewardAdManager.RewardAdListener,
        RewardStickerDialog.RewardListener {
    public ThumbnailAdapter adapter;
    public List<EditorLayer> babyFrames;
    public List<EditorLayer> groupItems;
    public FrameLayout backgroundLayer;
    public RelativeLayout canvasLayout;
    public StickerView stickerView;
    public LinearLayout bottomPanel;
    public LayoutInflater layoutInflater;
    public MakeupPreDragSortListView dragSortList;
    public LayerAdapter layerAdapter;
    public MediaSource layerPanel;
    public ToggleButton modeToggle;
    public SaveQualityDialog cropDialog;
    public List<ImageEditTarget> layerList;
    public Button backButton;
    public Button saveButton;
    public LinearLayout bottomBar;
    public LoadingDialog progressDialog;
    public BorderDialog frameSelector;
    public ImageView backFlipImage;
    public TextEditDialog brushTool;
    public OptionsDialog optionsDialog;
    public PaintFragment maskAdapter;
    public MakeupEditorImageViewCustom customImageView;
    public ConfirmDialog confirmDialog;
    public HListView firstList;
    public HListView level1ListView;
    public HListView effectList;
    public ViewFlipper viewFlipper;
    public MakeupEditorCreativeActivity activity2;
    public Button applyButton;
    public MakeupPreSlider opacitySlider;
    public MakeupPreSlider heightSlider;
    public MakeupPreSlider secondarySlider;
    public FlipperAnimations flipperAnimations;
    public MakeupEditorImageView previewImage;
    public StickerDialog stickerDialog;
    public RewardStickerDialog listAdapter;
    public TextView titleText;
    public List<Integer> collageIds;
    public List<MediaSource> frameItems2;
    public List<MediaSource> frameItems3;
    public ToolsAdapter groupAdapter;
    public ToolsAdapter frameAdapter2;
    public List<MediaSource> frameItems = new ArrayList<>();
    public Uri imageUri = null;
    public int pageIndex = 0;
    public boolean modified = false;
    /**
     * -1 means no collage layout or slot is selected. Otherwise this holds the id of the inflated
     * layout.
     */
    public int selectedSlot = -1;
    public List<String> collageImagePaths = new ArrayList<>();
    public List<EditorSlot> slots = new ArrayList<>();
    public int currentIndex = 0;
    /**
     * currentPosition holds the frame margin height and currentTab holds the margin width, as set
     * by the two margin sliders.
     */
    public int currentPosition = 0;
    public int currentTab = 0;
    public boolean enabled = true;
    public FileUtils.IntentType intentMode = FileUtils.IntentType.INTENT_NORMAL;
    public boolean appendLayers = false;
    // reorders layers when an item of the mini layer list is dropped at a new place
    public MakeupPreDragSortListView.DropListener dropListener = new MakeupPreDragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // Dropping a row back onto its own position starts no task.
            if (from != to) {
                new MoveLayerTask(from, to).execute(new Void[0]);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeupeditor_activity_editor);

        // View lookup, slider, list and toggle setup happen only when AppStoreUtils.isReady is
        // true. The adapters and the intent handling after this block run either way.
        if (AppStoreUtils.isReady(this)) {
            activity2 = this;
            // init data
            frameItems3 = new ArrayList<MediaSource>();
            babyFrames = new ArrayList<EditorLayer>();
            groupItems = new ArrayList<EditorLayer>();
            layerList = new ArrayList<ImageEditTarget>();
            collageIds = new ArrayList<Integer>();
            frameItems2 = new ArrayList<>();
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
            opacitySlider.setOnValueChangedListener(new MakeupPreSlider.OnValueChangedListener() {
                @Override
                public void onValueChanged(int newValue) {
                    // The slider value is inverted into an alpha. Slider 0 gives 255, fully
                    // opaque, and slider 55 gives 200.
                    final int value = 255 - newValue;

                    // Pip index 1 fades the current sticker. Index 2 in a collage fades the
                    // preview view. Otherwise the selected layer is faded, or the blurred
                    // background when the category is BLUR.
                    if (getPipIndex(MakeupEditorCreativeActivity.this) == 1) {
                        // pip
                        if (getStickerView(MakeupEditorCreativeActivity.this).getCurrentSticker() != null) {
                            getStickerView(MakeupEditorCreativeActivity.this).getCurrentSticker().setAlpha(value);
                        }

                    } else if (getPipIndex(MakeupEditorCreativeActivity.this) == 2
                            && isCollageIntent()
                            && getPreviewView(MakeupEditorCreativeActivity.this) != null) {
                        getPreviewView(MakeupEditorCreativeActivity.this).setImageAlpha(value);
                    } else if (getItemList(MakeupEditorCreativeActivity.this).size() > 0
                            && getDragSortList(MakeupEditorCreativeActivity.this).getCheckedItemPosition() >= 0
                            && getDragSortList(MakeupEditorCreativeActivity.this).getCheckedItemPosition() < getItemList(MakeupEditorCreativeActivity.this).size()) {

                        if (getCategory(MakeupEditorCreativeActivity.this) == FileUtils.EffectType.BLUR) {

                            // blur
                            applyBlurBackground(value);
                        } else {

                            getItemList(MakeupEditorCreativeActivity.this).get(getSelectedIndex())
                                    .getImageView().setImageAlpha(value);
                        }
                    }
                    // This runs after every slider change, whichever branch was taken, including
                    // when nothing was changed.
                    setLoadPending(false);
                }
            });

            // margin height
            heightSlider = (MakeupPreSlider) findViewById(R.id.margin_size_height);
            // The height slider writes currentPosition and the width slider writes currentTab.
            // applyFrameMargins takes them in the order (currentTab, currentPosition).
            heightSlider.setValue(currentPosition);
            heightSlider.setOnValueChangedListener(new MakeupPreSlider.OnValueChangedListener() {
                @Override
                public void onValueChanged(int newValue) {
                    setCurrentPosition(MakeupEditorCreativeActivity.this, newValue);
                    applyFrameMargins(getCurrentTab(MakeupEditorCreativeActivity.this),
                            getCurrentPosition(MakeupEditorCreativeActivity.this));

                }
            });

            // margin width
            secondarySlider = (MakeupPreSlider) findViewById(R.id.margin_size_width);
            secondarySlider.setValue(currentTab);
            secondarySlider.setOnValueChangedListener(new MakeupPreSlider.OnValueChangedListener() {
                @Override
                public void onValueChanged(int newValue) {
                    setCurrentTab(MakeupEditorCreativeActivity.this, newValue);
                    applyFrameMargins(getCurrentTab(MakeupEditorCreativeActivity.this),
                            getCurrentPosition(MakeupEditorCreativeActivity.this));
                }
            });

            // f1 groups
            level1ListView = (HListView) findViewById(R.id.hlist_level1);
            firstList = (HListView) findViewById(R.id.hlist_groups);
            effectList = (HListView) findViewById(R.id.hlist_level2);

            firstList.setHeaderDividersEnabled(true);
            firstList.setFooterDividersEnabled(true);
            firstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                    // Entries that resolve to null are ignored.
                    if (getFirstList(MakeupEditorCreativeActivity.this).getEntry(position) != null) {
                        selectGroup(getFirstList(MakeupEditorCreativeActivity.this).getEntry(position)
                                .getSlot());

                    }
                }
            });

            level1ListView.setHeaderDividersEnabled(true);
            level1ListView.setFooterDividersEnabled(true);
            level1ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> l, View v, int position, long id) {

                    if (getSecondList(MakeupEditorCreativeActivity.this).getEntry(position) != null) {
                        selectCategory(getSecondList(MakeupEditorCreativeActivity.this).getEntry(position)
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
            layerAdapter = new LayerAdapter(activity2,
                    R.layout.makeupeditor_item_mini_layer, layerList);
            dragSortList.setAdapter(layerAdapter);
            dragSortList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            dragSortList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view,
                                        int position, long id) {

                    ImageEditTarget view2 = getStyleGroup(MakeupEditorCreativeActivity.this).getItem(position);

                    if (view2 == null) {
                        return;
                    }

                    // While editing is not active, layers whose getSize() is 2 or 3 cannot be
                    // picked from the mini list.
                    boolean lock = !isEditingActive(MakeupEditorCreativeActivity.this) && (view2.getSize() == 2 || view2
                            .getSize() == 3);
                    if (lock) {
                        return;
                    }

                    // Only one layer at a time takes clicks and touches: all are switched off,
                    // then only the picked one is switched back on and focused.
                    for (ImageEditTarget layer : getItemList(MakeupEditorCreativeActivity.this)) {
                        layer.getImageView().setClickable(false);
                        layer.getImageView().setTouch(false);
                    }
                    view2.getImageView().setClickable(true);
                    view2.getImageView().setTouch(true);
                    view2.getImageView().requestFocus();

                    hideSlider();

                }
            });

            dragSortList.setDropListener(dropListener);

            modeToggle = (ToggleButton) findViewById(R.id.btn_show_layer);
            modeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked hides the layer list and unchecked shows it.
                    if (isChecked) {
                        getDragSortList(MakeupEditorCreativeActivity.this)
                                .setVisibility(View.GONE);
                    } else {
                        getDragSortList(MakeupEditorCreativeActivity.this).setVisibility(View
                                .VISIBLE);
                    }

                }
            });
        }
        groupAdapter = new ToolsAdapter(getApplicationContext(), R.layout
                .makeupeditor_item_f1_image_and_text, groupItems);
        firstList.setAdapter(groupAdapter);
        frameAdapter2 = new ToolsAdapter(getApplicationContext(), R.layout
                .makeupeditor_item_func_f1_image_and_text, babyFrames);
        level1ListView.setAdapter(frameAdapter2);
        adapter = new ThumbnailAdapter(getApplicationContext(), R.layout
                .makeupeditor_item_f2_image, frameItems);
        effectList.setAdapter(adapter);
        effectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {

                View imLoad = null;
                switch (getCategory(MakeupEditorCreativeActivity.this)) {
                    // Positions 0 and 1 are fixed entries: 0 means no background and 1 opens the
                    // file picker. From 2 on the entry is a background image. The second argument
                    // is 1 when a slot is selected and 0 otherwise.
                    case BACKGROUND: {

                        MediaSource item = getPrimaryStyle(MakeupEditorCreativeActivity.this).getItem(position);

                        if (getSelectedSlot(MakeupEditorCreativeActivity.this) != -1) {

                            if (position == 0) {
                                // none
                                setSelectedFrameIndex(MakeupEditorCreativeActivity.this, -1);

                                // With a slot selected, "none" is applied as (-1, 1). Without one
                                // it is applied as (0, 0).
                                applyBackground(-1, 1);

                            } else if (position == 1) {
                                // browser file
                                showPicker();
                            } else {
                                // The index is set to -1 before the filter reads it. As a colour
                                // int, -1 is opaque white, and MULTIPLY with white leaves the
                                // background's colours unchanged.
                                setSelectedFrameIndex(MakeupEditorCreativeActivity.this, -1);

                                if (getFrameContainer(MakeupEditorCreativeActivity.this) != null && getFrameContainer(MakeupEditorCreativeActivity.this).getBackground() != null) {
                                    getFrameContainer(MakeupEditorCreativeActivity.this).getBackground()
                                            .setColorFilter(getSelectedFrameIndex(MakeupEditorCreativeActivity.this),
                                                    PorterDuff.Mode.MULTIPLY);
                                }

                                if (item != null) {
                                    loadBackgroundImage(item, 1);
                                }
                            }

                        } else {

                            if (position == 0) {
                                // none
                                setSelectedFrameIndex(MakeupEditorCreativeActivity.this, -1);

                                applyBackground(0, 0);

                            } else if (position == 1) {
                                // browser file
                                showPicker();
                            } else {
                                setSelectedFrameIndex(MakeupEditorCreativeActivity.this, -1);

                                if (getFrameContainer(MakeupEditorCreativeActivity.this) != null && getFrameContainer(MakeupEditorCreativeActivity.this).getBackground() != null) {
                                    getFrameContainer(MakeupEditorCreativeActivity.this).getBackground()
                                            .setColorFilter(getSelectedFrameIndex(MakeupEditorCreativeActivity.this),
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
                        // Positions past the end of the drawing items are ignored. Open dialogs
                        // are dismissed first, so only the text dialog is shown.
                        if (position < getDrawingItems(MakeupEditorCreativeActivity.this).size()) {
                            dismissDialogs(getSupportFragmentManager());

                            getEffectAdapter(MakeupEditorCreativeActivity.this).setup(FileUtils.EffectType.TEXT,
                                    getDrawingItems(MakeupEditorCreativeActivity.this).get(position), getDrawingItems(MakeupEditorCreativeActivity.this));
                            getEffectAdapter(MakeupEditorCreativeActivity.this).show(getSupportFragmentManager(), "tag");
                        }

                        break;

                    // In a collage with a slot selected, position 0 opens the picker, 1 clears
                    // every frame slot, and from 2 on frame position - 2 is applied to every slot
                    // (position 5 uses frame 3). Otherwise position 0 clears the frame container
                    // and from 1 on frame position - 1 is used (position 1 is the first frame).
                    case BORDER:
                        if (getSelectedSlot(MakeupEditorCreativeActivity.this) != -1
                                && getDisplayMode(MakeupEditorCreativeActivity.this) == FileUtils.IntentType.INTENT_COLLAGE) {
                            if (position == 0) {
                                showPicker();
                            }

                            // None
                            else if (position == 1) {
                                for (int i = 0; i < getFrameSlotIds(MakeupEditorCreativeActivity.this).length; i++) {
                                    if (!getFrameNames(MakeupEditorCreativeActivity.this).isEmpty()
                                            && position
                                            <= getFrameNames(MakeupEditorCreativeActivity.this).size()) {
                                        View slotView = findViewById(getFrameSlotIds(MakeupEditorCreativeActivity.this)[i]);

                                        if (slotView != null) {
                                            slotView.setBackgroundResource(R.drawable.makeupeditor_no_pixel);
                                        }
                                    }
                                }

                            }
                            // picture frame
                            else {
                                getTitleText(MakeupEditorCreativeActivity.this).setBackgroundColor(getSelectedFrameIndex(MakeupEditorCreativeActivity.this));
                                int frameIndex = position - 2;
                                for (int i = 0; i < getFrameSlotIds(MakeupEditorCreativeActivity.this).length; i++) {
                                    if (!getFrameNames(MakeupEditorCreativeActivity.this).isEmpty()
                                            && frameIndex
                                            < getFrameNames(MakeupEditorCreativeActivity.this).size()) {

                                        int resId = getFrameNames(MakeupEditorCreativeActivity.this).get(frameIndex);

                                        if (resId != -1) {
                                            imLoad = findViewById(getFrameSlotIds(MakeupEditorCreativeActivity.this)[i]);
                                        }

                                        if (imLoad != null) {
                                            imLoad.setBackgroundResource(resId);
                                            // The tint is applied only when a frame colour index
                                            // is set, meaning it is not -1.
                                            if (getSelectedFrameIndex(MakeupEditorCreativeActivity.this) != -1) {
                                                findViewById(R.id.main_makeupeditor_panel)
                                                        .getBackground()
                                                        .setColorFilter(getSelectedFrameIndex(MakeupEditorCreativeActivity.this),
                                                                PorterDuff.Mode.MULTIPLY);

                                                imLoad.getBackground()
                                                        .setColorFilter(getSelectedFrameIndex(MakeupEditorCreativeActivity.this),
                                                                PorterDuff.Mode.MULTIPLY);
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (position == 0) {
                            getFrameContainer(MakeupEditorCreativeActivity.this)
                                    .setBackgroundResource(R.drawable.makeupeditor_no_pixel);
                        } else {
                            getTitleText(MakeupEditorCreativeActivity.this).setBackgroundColor(getSelectedFrameIndex(MakeupEditorCreativeActivity.this));

                            if (!getFrameNames(MakeupEditorCreativeActivity.this)
                                    .isEmpty()
                                    && position
                                    <= getFrameNames(MakeupEditorCreativeActivity.this).size()) {
                                int resId = getFrameNames(MakeupEditorCreativeActivity.this).get(position - 1);
                                if (resId != -1 && getFrameContainer(MakeupEditorCreativeActivity.this) != null) {
                                    getFrameContainer(MakeupEditorCreativeActivity.this)
                                            .setBackgroundResource(resId);
                                }

                                if (getSelectedFrameIndex(MakeupEditorCreativeActivity.this) != -1) {
                                    getFrameContainer(MakeupEditorCreativeActivity.this).getBackground()
                                            .setColorFilter(getSelectedFrameIndex(MakeupEditorCreativeActivity.this),
                                                    PorterDuff.Mode.MULTIPLY);
                                }
                            }
                        }

                        // BORDER calls setLoadPending itself and returns here, so the shared call
                        // after the switch does not run for this case.
                        setLoadPending(false);
                        return;

                    case COLLAGE1:
                    case COLLAGE2:
                    case COLLAGE3:
                    case COLLAGE4:
                    case COLLAGE5:
                    case COLLAGE6:
                    case COLLAGE7:
                    case COLLAGE8:
                    case COLLAGE9: {

                        MediaSource color = getThirdList(MakeupEditorCreativeActivity.this)
                                .getEntry(position);
                        // A null entry, for example a divider position, ends the handler before
                        // the shared setLoadPending call.
                        if (color == null) {
                            return;
                        }

                        // The entry's backup URL loses its first FileUtils.timePattern.length()
                        // characters, and the rest is appended to FileUtils.tempFilePrefix to look
                        // up a layout resource by name. getIdentifier returns 0 when no resource
                        // has that name.
                        String array = color.getBackupUrl().substring(
                                FileUtils.timePattern.length());

                        final int layout = MakeupEditorCreativeActivity.this.getResources()
                                .getIdentifier(FileUtils.tempFilePrefix + array,
                                        FileUtils.wallpaperDirPath, MakeupEditorCreativeActivity.this.getPackageName());


                        // selectedSlot holds the id of the inflated collage layout, so tapping the
                        // layout already shown does not inflate it again or reload the images.
                        if (layout != getSelectedSlot(MakeupEditorCreativeActivity.this)) {
                            View binding = getLayoutInflater2(MakeupEditorCreativeActivity.this)
                                    .inflate(layout,
                                            null);

                            // The sticker view is emptied before the new layout is added, so it
                            // only ever holds one collage layout.
                            getStickerView(MakeupEditorCreativeActivity.this).removeAllViews();
                            getStickerView(MakeupEditorCreativeActivity.this).addView(binding);
                            setSelectedSlot(MakeupEditorCreativeActivity.this, layout);

                            // The slot list is rebuilt for every new layout, so slots of the
                            // previous layout never stay in it.
                            getFrameItemList(MakeupEditorCreativeActivity.this).clear();

                            // Each slot i, counted from 1 to FileUtils.maxRetryCount, is found
                            // through four view ids built from a prefix plus i. Only slots whose
                            // EditorSlot reports isValid are kept, so the list can be shorter than
                            // maxRetryCount.
                            for (int i = 1; i <= FileUtils.maxRetryCount; i++) {

                                final int bUp = getResources()
                                        .getIdentifier(
                                                FileUtils.cacheDirPath + i,
                                                FileUtils.idParamName,
                                                getPackageName());
                                final int rClear = getResources()
                                        .getIdentifier(
                                                FileUtils.albumDirPath
                                                        + i,
                                                FileUtils.idParamName,
                                                getPackageName());
                                final int ll = getResources()
                                        .getIdentifier(
                                                FileUtils.lastSharedPath
                                                        + i,
                                                FileUtils.idParamName,
                                                getPackageName());
                                final int tvCaption = getResources()
                                        .getIdentifier(
                                                FileUtils.downloadDirPath
                                                        + i,
                                                FileUtils.idParamName,
                                                getPackageName());

                                final EditorSlot data = new EditorSlot(
                                        (TextView) findViewById(tvCaption),
                                        (MakeupEditorImageView) findViewById(rClear),
                                        findViewById(ll),
                                        (Button) findViewById(bUp), "");
                                if (data.isValid()) {
                                    getFrameItemList(MakeupEditorCreativeActivity.this)
                                            .add(data);
                                }

                            }

                            // With no more slots than paths, path i goes into slot i and any extra
                            // paths stay unused. With more slots, the path list itself is padded
                            // with "" up to the slot count, so every slot gets an entry. For
                            // example, 2 paths and 4 slots pad entries 2 and 3.
                            if (getFrameItemList(MakeupEditorCreativeActivity.this).size() <= getFrameNameList(MakeupEditorCreativeActivity.this).size()) {
                                for (int i = 0; i < getFrameItemList(MakeupEditorCreativeActivity.this).size(); i++) {
                                    loadImageIntoView(MakeupEditorCreativeActivity.this,
                                            getFrameNameList(MakeupEditorCreativeActivity.this)
                                                    .get(i), getFrameItemList(MakeupEditorCreativeActivity.this)
                                                    .get(i).getImageView(),
                                            true);

                                }
                            } else {
                                for (int i = getFrameNameList(MakeupEditorCreativeActivity.this)
                                        .size(); i < getFrameItemList(MakeupEditorCreativeActivity.this)
                                        .size(); i++) {

                                    // This adds entries to collageImagePaths, so the padding stays
                                    // after the layout changes.
                                    getFrameNameList(MakeupEditorCreativeActivity.this).add(i, "");

                                }

                                for (int i = 0; i < getFrameNameList(MakeupEditorCreativeActivity.this)
                                        .size(); i++) {

                                    loadImageIntoView(MakeupEditorCreativeActivity.this,
                                            getFrameNameList(MakeupEditorCreativeActivity.this)
                                                    .get(i), getFrameItemList(MakeupEditorCreativeActivity.this)
                                                    .get(i).getImageView(),
                                            true);

                                }
                            }
                            setLoadPending(false);
                        }
                        break;
                    }

                    default:


                        if (getPrimaryStyle(MakeupEditorCreativeActivity.this).getItem(position) != null) {
                            applyItem(MakeupEditorCreativeActivity.this, getPrimaryStyle(MakeupEditorCreativeActivity.this).getItem(position));
                        }

                        break;
                }
                setLoadPending(false);
            }
        });

        // Layer appending is read from preferences and stays off when no value is stored.
        appendLayers = PrefsHelper.getBoolean2(FileUtils.pathSeparator, false);

        // load intent: maybe file or url
        String intentType = getIntent().getStringExtra(FileUtils.mimeTypeText);

        // The extra must name an IntentType constant. Enum.valueOf throws IllegalArgumentException
        // for any other name. When the extra is missing or empty, the mode is INTENT_NORMAL.
        if (!StringHelper.isEmpty(intentType)) {
            intentMode = FileUtils.IntentType.valueOf(intentType);
        } else {
            intentMode = FileUtils.IntentType.INTENT_NORMAL;
        }

        // In collage mode, frames are loaded only when the path list is present and not empty. The
        // count of paths picks the frame set.
        if (intentMode == FileUtils.IntentType.INTENT_COLLAGE) {
            // multi-images
            collageImagePaths = getIntent().getStringArrayListExtra(FileUtils.mimeTypeAudio);

            if (collageImagePaths != null && !collageImagePaths.isEmpty()) {
                loadFramesByPrefix(collageImagePaths.size());
            }
        } else {
            // single image
            imageUri = getIntent().getData();

            // The data URI is tried first. Without one, an ACTION_SEND with an image/ MIME type
            // supplies the image through EXTRA_STREAM.
            if (imageUri != null) {
                loadImageFromUri(imageUri, true);
            } else if (getIntent() != null
                    && getIntent().getAction() != null
                    && getIntent().getType() != null
                    && getIntent().getAction()
                    .equals(Intent.ACTION_SEND)
                    && getIntent().getType().startsWith("image/")) {
                Uri imageUri = (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
                // The local variable shadows the field, so the field is set explicitly here.
                this.imageUri = imageUri;

                if (imageUri != null) {
                    loadImageFromUri(imageUri, true);
                }
            }
        }
        loadGroups();

        // The tip flag defaults to true and is cleared before the dialog is shown, so the tip
        // appears on the first launch only.
        enabled = PrefsHelper.getBoolean2(FileUtils.blankText, true);
        if (enabled) {
            PrefsHelper.putBoolean2(FileUtils.blankText, false);
            showTipDialog();
        }


        // Every outcome of the save dialog shows an ad. The two save choices differ only in the
        // flag passed to SaveImageTask, which is true for high quality.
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

        listAdapter = new RewardStickerDialog(activity2, this);
        stickerDialog = new StickerDialog(activity2);

        // The manager is initialised and this activity is set as its listener before the first
        // reward ad is requested.
        RewardAdManager.getInstance().init(activity2.getApplicationContext());

        RewardAdManager.getInstance().setListener(this);

        RewardAdManager.getInstance().loadRewardAd();

        // If the loading dialog cannot be created, the error is printed and progressDialog is left
        // unset.
        try {
            progressDialog = LoadingDialog.create(activity2,
                    R.string.wait_aminute);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
