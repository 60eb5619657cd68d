package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import app.makeup.common.view.LayoutSwitcher;
import app.makeup.editor.DrawableRes;
import app.ui.gallery.ThumbnailAdapter;
import app.ui.gallery.ToolsAdapter;
import app.editor.dialog.RewardStickerDialog;
import app.editor.dialog.SaveQualityDialog;
import app.editor.model.EditorLayer;
import app.editor.model.MediaSource;
import app.makeup.ItemIdLists;
import app.makeup.editor.util.RewardAdManager;
import app.util.FileUtils;
import app.util.FileUtils.CategoryType;
import app.util.FileUtils.EffectType;
import app.util.FileUtils.IntentType;
import app.frames.StickerPaths;
import app.loadingview.LoadingDialog;
import it.sephiroth.android.library.widget.HListView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.coolviews.MakeupPreSlider;

/**
 * Creative editor screen: builds the group and effect lists by intent mode and shows the quality,
 * progress and tip dialogs.
 */
public class MakeupEditorCreativeActivity extends MakeupEditorBaseActivity implements View.OnClickListener,
        RewardAdManager.RewardAdListener, RewardStickerDialog.RewardListener {

    public ThumbnailAdapter adapter;
    public List<EditorLayer> babyFrames;
    public List<EditorLayer> groupItems;
    public LinearLayout bottomPanel;
    public EffectType currentCategory;
    public CategoryType currentGroup;
    public SaveQualityDialog cropDialog;
    public LoadingDialog progressDialog;
    public HListView effectList;
    public MakeupPreSlider opacitySlider;
    public LayoutSwitcher layoutSwitcher;

    // Tools of effects adapter
    public ToolsAdapter frameAdapter2;

    // Levels of effects list
    public List<MediaSource> frameItems = new ArrayList<MediaSource>();
    /**
     * Decides which groups are removed in loadGroups, which frames load in loadFramesForIntent,
     * and whether the tools list loses its first item.
     */
    public IntentType intentMode = FileUtils.IntentType.INTENT_NORMAL;
    public int rewardType = 0;

    public void loadFaceChangeFrames() {
        babyFrames.clear();

        String[] menuArray = getResources().getStringArray(R.array.frame_group_facechange);
        // The face-change names array must have at least four entries, matched by position to the
        // first four hairIds.
        EditorLayer i0 = new EditorLayer(ItemIdLists.hairIds[0], menuArray[0], EffectType.FACECHANGE_MEN);
        babyFrames.add(i0);

        EditorLayer i1 = new EditorLayer(ItemIdLists.hairIds[1], menuArray[1], EffectType.FACECHANGE_WOMEN);
        babyFrames.add(i1);

        EditorLayer i2 = new EditorLayer(ItemIdLists.hairIds[2], menuArray[2], EffectType.FACECHANGE_BABY);
        babyFrames.add(i2);

        EditorLayer i3 = new EditorLayer(ItemIdLists.hairIds[3], menuArray[3], EffectType.FACECHANGE_OTHER);
        babyFrames.add(i3);
    }

    public void showQualityDialog() {
        // Other fragment dialogs are closed first so only the quality dialog stays on screen. A
        // null dialog shows nothing.
        MakeupEditorBaseActivity.dismissDialogs(fragmentManager());
        if (this.cropDialog != null) {
            this.cropDialog.show(fragmentManager(), "quality");
        }
    }

    public void loadFlowerFrames() {
        babyFrames.clear();

        final String[] menuArray = getResources().getStringArray(R.array.frame_group_flower);
        // The flower names array must have at least eight entries, matched by position to the
        // first eight lipIds.
        EditorLayer i0 = new EditorLayer(ItemIdLists.lipIds[0], menuArray[0],
                FileUtils.EffectType.FLOWER_FRAME_BLUE);
        babyFrames.add(i0);

        EditorLayer i1 = new EditorLayer(ItemIdLists.lipIds[1], menuArray[1],
                EffectType.FLOWER_FRAME_GREEN);
        babyFrames.add(i1);

        EditorLayer i2 = new EditorLayer(ItemIdLists.lipIds[2], menuArray[2],
                EffectType.FLOWER_FRAME_ORANGES);
        babyFrames.add(i2);

        EditorLayer i3 = new EditorLayer(ItemIdLists.lipIds[3], menuArray[3],
                EffectType.FLOWER_FRAME_PINK);
        babyFrames.add(i3);

        EditorLayer i4 = new EditorLayer(ItemIdLists.lipIds[4], menuArray[4],
                EffectType.FLOWER_FRAME_PURPLE);
        babyFrames.add(i4);

        EditorLayer i5 = new EditorLayer(ItemIdLists.lipIds[5], menuArray[5],
                EffectType.FLOWER_FRAME_RED);
        babyFrames.add(i5);

        EditorLayer i6 = new EditorLayer(ItemIdLists.lipIds[6], menuArray[6],
                EffectType.FLOWER_FRAME_WHITE);
        babyFrames.add(i6);

        EditorLayer i7 = new EditorLayer(ItemIdLists.lipIds[7], menuArray[7],
                EffectType.FLOWER_FRAME_OTHER);
        babyFrames.add(i7);

    }

    public void showSlider() {
        // The panel is hidden and animated out only when it is still showing, so the out animation
        // never replays on an already hidden panel.
        if (bottomPanel.getVisibility() != View.GONE) {
            bottomPanel.setVisibility(View.GONE);
            outAnimation(bottomPanel);

        }
        // The slider always opens at 0, whatever value it held before.
        opacitySlider.setValue(0);
        opacitySlider.setVisibility(View.VISIBLE);
    }

    public void loadFunnyFrames() {
        babyFrames.clear();
        getResources().getStringArray(R.array.frame_group_flower);
    }

    public void showProgressDialog() {

        try {
            // Other dialogs are dismissed first. The isShowing check keeps show from running
            // twice, and any exception is only logged.
            MakeupEditorBaseActivity.dismissDialogs(fragmentManager());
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
     * Returns true when the caller should go on to show the level-1 list, false when the handler
     * has already switched the view itself. Modes with no case here fall through and return true.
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

    public void showTipDialog() {
        final Dialog dialog = new Dialog(MakeupEditorCreativeActivity.this);
        // The title feature has to be requested before content is added, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Color 0 is fully transparent, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.makeupeditor_dialog_tip, null);
        // A tap anywhere on the tip closes it.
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

    public void loadOtherGroup() {
        babyFrames.clear();
        EffectType[] fncTypes = FileUtils.EffectType.values();
        String[] menuArray = getResources().getStringArray(R.array.tools_fnc_groups_others);
        for (int i = 0; i < menuArray.length; i++) {
            // Tool types are taken by EffectType ordinal, starting at 37; entry 0 maps to the 38th
            // constant. Reordering or inserting enum constants shifts every tool here, and browIds
            // must cover all names.
            EditorLayer toolItem = new EditorLayer(ItemIdLists.browIds[i], menuArray[i], fncTypes[i + 37]);
            babyFrames.add(toolItem);
        }
    }

    public void loadStickerGroup() {
        babyFrames.clear();
        EffectType[] fncTypes = FileUtils.EffectType.values();
        String[] menuArray = getResources().getStringArray(R.array.tools_fnc_groups_sticker);
        for (int i = 0; i < menuArray.length; i++) {
            // Sticker tools start at EffectType ordinal 16; entry i uses constant 16 + i, and
            // eyeIds must be as long as the name array.
            EditorLayer toolItem = new EditorLayer(ItemIdLists.eyeIds[i], menuArray[i], fncTypes[i + 16]);
            babyFrames.add(toolItem);
        }
    }

    public void loadStyleGroup() {
        babyFrames.clear();
        EffectType[] fncTypes = FileUtils.EffectType.values();
        String[] menuArray = getResources().getStringArray(R.array.tools_fnc_groups_styles);
        for (int i = 0; i < menuArray.length; i++) {
            // Style tools start at EffectType ordinal 7; entry i uses constant 7 + i, and jewelIds
            // must be as long as the name array.
            EditorLayer toolItem = new EditorLayer(ItemIdLists.jewelIds[i], menuArray[i], fncTypes[i + 7]);
            babyFrames.add(toolItem);
        }
    }

    public void loadToolsGroup() {
        babyFrames.clear();
        EffectType[] fncTypes = FileUtils.EffectType.values();
        String[] menuArray = getResources().getStringArray(R.array.tools_fnc_groups_tools);
        for (int i = 0; i < menuArray.length; i++) {
            // Tools take EffectType constants from ordinal 0, in enum order.
            EditorLayer toolItem = new EditorLayer(ItemIdLists.beautyLevelIds[i], menuArray[i], fncTypes[i]);
            babyFrames.add(toolItem);
        }
        // In collage mode the tools array must not be empty, or removing the first entry throws.
        if (intentMode == IntentType.INTENT_COLLAGE) {
            // Collage mode drops the first tool
            babyFrames.remove(0);

        }
    }

    public void selectGroup(final CategoryType group) {
        babyFrames.clear();
        frameItems.clear();
        // The adapter is told the lists are empty before refilling, so it never shows stale items
        // while a group loads.
        adapter.notifyDataSetChanged();
        currentGroup = group;
        switch (currentGroup) {
            // Background puts two fixed icons ahead of the background images and returns early, so
            // the layout is not switched to level 1.
            case BACKGROUND:
                currentCategory = EffectType.BACKGROUND;
                frameItems.clear();
                frameItems.add(new MediaSource(R.drawable.makeupeditor_icon_remove_color, true));
                frameItems.add(new MediaSource(R.drawable.makeupeditor_icon_color_selector, true));
                loadFrameItems(StickerPaths.backgroundPaths, false);
                showBottomPanel();
                return;
            case COLLAGE:
                loadCollageGroup();
                break;
            case FRAMES:
                // A false result means the intent-specific loader set up its own display, so the
                // shared refresh, bottom panel and level-1 switch below are skipped.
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

            case PIP_FRAME:
                // Each PIP frame image has a mask with the same index
                String[] framePaths = new String[77];
                String[] maskPaths = new String[77];
                for (int i = 0; i < 77; i++) {
                    maskPaths[i] = "/PipMasks/makeupeditor_mask_effect" + i + ".png";
                    framePaths[i] = "/PipFrame/makeupeditor_pip_effect" + i + ".png";
                }
                loadPipFrames(framePaths, maskPaths);
                // PIP frames return early, so the shared refresh and the level-1 switch below are
                // skipped.
                return;
            default:
                break;
        }
        frameAdapter2.notifyDataSetChanged();
        showBottomPanel();
        layoutSwitcher.switchTo(R.id.layout_f2_level1);
    }


    public void loadGroups() {
        groupItems.clear();
        String[] menuArray = getResources().getStringArray(R.array.groups);
        CategoryType[] categories = CategoryType.values();

        // Each group name pairs with the CategoryType of the same ordinal and the faceIds icon of
        // the same index, so both must be at least as long as the groups array.
        for (int i = 0; i < menuArray.length; i++) {
            EditorLayer toolItem = new EditorLayer(ItemIdLists.faceIds[i], menuArray[i], categories[i]);
            groupItems.add(toolItem);
        }

        if (intentMode == IntentType.INTENT_COLLAGE) {
            // Removals shift later items left, so each branch drops two original entries: collage
            // drops 2 and 3, PIP frame drops 1 and 2, and every other mode drops 1 and 3 (the
            // second remove(1)-then-remove(2) hits original index 3). The groups array must keep
            // its order for these indices to stay meaningful.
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
        // Sets the category before the frame paths load.
        this.currentCategory = EffectType.HALLOWEEN_AB;
        babyFrames.clear();
        loadFrameItems(StickerPaths.halloweenFramePaths, true);
    }

    public void loadLoveFrames() {

        this.currentCategory = EffectType.LOVE_AB;
        babyFrames.clear();
        rewardType = 9;
        loadFrameItems(StickerPaths.autumnFrames, true);
    }

    public void loadCollageGroup() {
        babyFrames.clear();
        EffectType[] fncTypes = FileUtils.EffectType.values();
        final String[] menuArray = getResources().getStringArray(R.array.tools_fnc_groups_collages);

        for (int i = 0; i < menuArray.length; i++) {
            // Collage tools start at EffectType ordinal 40; entry 2, for example, uses constant
            // 42.
            EffectType rawType = fncTypes[i + 40];
            EditorLayer toolItem = new EditorLayer(ItemIdLists.beautyIconIds[i], menuArray[i], rawType);
            babyFrames.add(toolItem);
        }
    }

    public void loadFramesByPrefix(int group) {
        frameItems.clear();
        layoutSwitcher.switchTo(R.id.layout_f2_level2);

        // Collect every drawable whose field name starts with the group prefix
        Field[] fields = DrawableRes.class.getFields();
        try {
            // Every public DrawableRes field whose name starts with timePattern followed by the
            // group number becomes an item.
            String prefix = FileUtils.timePattern + group;
            for (Field field : fields) {
                String drawableName = field.getName();
                if (drawableName.startsWith(prefix)) {
                    // The fields are static, so the object argument to getInt is ignored.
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
            // This runs even after a reflection error, so any items gathered before the failure
            // are still shown. An empty result leaves the list, slider and frame unchanged.
            if (!frameItems.isEmpty()) {
                adapter.notifyDataSetChanged();
                effectList.I0(0);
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
}
