package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import app.frames.StickerPaths;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.promo.core.data.config.AdConstants;
import it.sephiroth.android.library.widget.HListView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import app.makeup.editor.DrawableRes;
import lib.app.modules.editor.adapter.MyCustomeAdapter;
import lib.app.modules.editor.adapter.MyCustomeAlbumAdapter;
import app.makeup.editor.util.RewardAdManager;
import app.res.drawable.BitmapUtils;
import app.res.drawable.StackBlur;
import app.makeup.ItemIdLists;
import app.editor.dialog.PaintFragment;
import app.editor.dialog.RateAppDialog;
import app.editor.dialog.RewardStickerDialog;
import app.editor.dialog.SaveQualityDialog;
import app.editor.dialog.TextEditDialog;
import app.editor.model.EditorLayer;
import app.editor.model.EditorSlot;
import app.editor.model.MediaSource;
import lib.app.modules.editor.sticker.StickerDrawable;
import app.util.FileUtils;
import app.util.FileUtils.EffectType;
import app.util.FileUtils.IntentType;
import lib.app.modules.promo.AppStoreUtils;
import lib.app.modules.promo.apps.top.ItemCache;
import lib.app.modules.promo.apps.top.TopAppDialog;
import app.ui.view.FlipperAnimations;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.BaseApplication;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.sticker.StickerView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageViewCustom;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorMaskFrameLayout;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.coolviews.MakeupPreSlider;

/**
 * Editor screen that fills the item list for each category and applies frames, collage layouts,
 * backgrounds and blur to the sticker view.
 */
public class MakeupEditorCreativeActivity extends MakeupEditorBaseActivity
		implements View.OnClickListener, RewardAdManager.RewardAdListener, RewardStickerDialog.RewardListener {
	public MyCustomeAdapter adapter;
	public List<EditorLayer> babyFrames;
	public FrameLayout backgroundLayer;
	public Bitmap sourceBitmap;
	public StickerView stickerView;
	public View maskLayerView;
	public MakeupEditorImageViewCustom editorImageView;
	public FileUtils.EffectType currentCategory;
	public MakeupEditorMaskFrameLayout maskFrameLayout;
	public TextEditDialog brushTool;
	public SaveQualityDialog cropDialog;
	public PaintFragment maskAdapter;
	public RateAppDialog optionHelper;
	public HListView effectList;
	public HListView level1ListView;
	public MakeupEditorCreativeActivity activity2;
	public MakeupPreSlider opacitySlider;
	public FlipperAnimations billingHelper;
	public TextView titleText;
	public List<Integer> collageIds;
	public List<MediaSource> frameItems2;
	public MyCustomeAlbumAdapter frameAdapter2;
	public List<MediaSource> frameItems = new ArrayList<>();
	public int backgroundColor = Color.WHITE;
	public List<String> collageImagePaths = new ArrayList<>();
	public List<EditorSlot> collageSlots = new ArrayList<>();
	public int currentLayoutId = -1;
	public FileUtils.IntentType intentMode = IntentType.INTENT_NORMAL;
	public int rewardType = 0;

	/**
	 * Fills the item list for the chosen category or opens the tool that belongs to it.
	 */
	public void selectCategory(EffectType newCategory) {
		// The list is cleared and redrawn before the switch, so tool categories that return early
		// leave it empty.
		this.frameItems.clear();
		this.adapter.notifyDataSetChanged();
		// This is stored even when the branch below only opens a dialog or shows an error.
		this.currentCategory = newCategory;
		// Only some categories set rewardType; the rest keep the value an earlier selection left.
		switch (newCategory) {
		case MORE_FRAMES:
			// When offline, only an error is shown. With no cached top apps, the store opens
			// instead of the dialog.
			if (!AppStoreUtils.isConnected(this.activity2)) {
				Toast.makeText(this.activity2, getString(R.string.error_connect), 1).show();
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
		case ADD_PHOTO:
			addPhoto(1);
			return;
		case MARGIN:
			this.billingHelper.showNextUntil(R.id.layoutMargin);
			return;
		case RATING:
			MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
			if (this.optionHelper == null) {
				this.optionHelper = new RateAppDialog(this.activity2, false);
			}
			this.optionHelper.show(getSupportFragmentManager(), "rate");
			return;
		case PAINT_TOOL:
			MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
			this.maskAdapter.show(getSupportFragmentManager(), "tag5");
			return;
		case BLUR:
			// -2 selects the blur path in applyBackground, which ignores the colour passed.
			applyBackground(Color.WHITE, -2);
			Toast.makeText(this.activity2, R.string.your_photo_current_blurred, 1).show();
			return;
		case CAPTION:
			MakeupEditorBaseActivity.dismissDialogs(getSupportFragmentManager());
			this.cropDialog.setup(EffectType.CAPTION, null, this.frameItems);
			this.cropDialog.show(getSupportFragmentManager(), "tag");
			return;
		case BORDER:
			this.billingHelper.showNextUntil(R.id.layout_f2_level2);
			// Border frames and collage ids are picked from the drawable resources by name prefix
			Field[] drawableFields = DrawableRes.class.getFields();
			// collageIds is cleared here because, unlike frameItems, it is not reset at the top.
			this.collageIds.clear();
			try {
				// In collage mode a remove item is added first, so the album frames are shifted
				// down one place.
				if (this.intentMode == IntentType.INTENT_COLLAGE) {
					this.frameItems.add(new MediaSource(R.drawable.makeupeditor_icon_remove_color, true));
				}
				this.frameItems.add(new MediaSource(R.drawable.makeupeditor_no_photo, true));
				// Each field is tested against both prefixes on its own, so a name matching both
				// lands in both lists.
				for (Field drawableField : drawableFields) {
					String drawableName = drawableField.getName();
					if (drawableName.startsWith(FileUtils.albumPrefix)) {
						// The fields are static, so getInt ignores its argument and reads the
						// resource id.
						MediaSource frameItem = new MediaSource(drawableField.getInt(drawableField), true);
						frameItem.setBackupUrl(drawableName);
						this.frameItems.add(frameItem);
					}
					if (drawableName.startsWith(FileUtils.dateFormatPattern)) {
						this.collageIds.add(drawableField.getInt(drawableField));
					}
				}
				return;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				return;
			} catch (IllegalArgumentException e2) {
				e2.printStackTrace();
				return;
			} finally {
				// The finally block runs on every exit, including the return above and the caught
				// reflection errors. The list and slider are therefore always updated.
				if (!this.frameItems.isEmpty()) {
					this.adapter.notifyDataSetChanged();
				}
				this.level1ListView.I0(0);
				hideSlider();
			}
		case STYLE_OTHER:
			this.rewardType = 15;
			loadFrameItems(StickerPaths.otherImages, true);
			break;
		case EFFECTS:
			loadFrameItems(StickerPaths.overlayPaths, true);
			break;
		case TEXT:
			this.rewardType = 2;
			// The remove item is added before the text images are loaded.
			this.frameItems.add(new MediaSource(R.drawable.makeupeditor_icon_remove_color, true));
			loadFrameItems(StickerPaths.textBoundImages, false);
			break;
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
			loadFrameItems(StickerPaths.glassesPaths, true);
			break;
		default:
			break;
		}
	}
	
	/**
	 * frameItems2 is never cleared here, so repeated calls add the remote previews again. Each URL
	 * is imageBaseUrl plus the path.
	 */
	public void loadPipFrames(String[] drawablePaths, String[] preLoadPaths) {
		this.currentCategory = EffectType.PIP_FRAME;
		for (String preLoadPaths2 : preLoadPaths) {
			frameItems2.add(new MediaSource(AdConstants.imageBaseUrl + preLoadPaths2, ""));
		}
		loadFrameItems(drawablePaths, true);
	}

	/**
	 * Inflates the layout of a randomly picked frame into the sticker view and fills its slots
	 * with the collage images.
	 */
	public void applyRandomFrame() {
		if (!this.frameItems.isEmpty()) {
			MediaSource frameItem = this.frameItems.get(this.random.nextInt(this.frameItems.size() - 1));
			// A frame is applied only while the sticker view is empty; otherwise the call does
			// nothing.
			if (frameItem != null && this.stickerView.getChildCount() <= 0) {
				// The layout name is the backup URL with a prefix of timePattern's length cut off,
				// appended to tempFilePrefix and looked up by name.
				String layoutId = frameItem.getBackupUrl()
						.substring(FileUtils.timePattern.length());
				int layoutResId = getResources().getIdentifier(FileUtils.tempFilePrefix + layoutId,
						FileUtils.wallpaperDirPath, getPackageName());
				// If the picked layout is already shown, inflation is skipped and the current
				// slots and images stay.
				if (layoutResId != this.currentLayoutId) {
					View baseLayout = getLayoutInflater().inflate(layoutResId, null);
					this.stickerView.removeAllViews();
					this.stickerView.addView(baseLayout);
					this.currentLayoutId = layoutResId;
					this.collageSlots.clear();
					// Slots are numbered 1 to maxRetryCount. Each slot's four views are found by a
					// name prefix plus that number, and only slots that pass isValid are kept.
					for (int i = 1; i <= FileUtils.maxRetryCount; i++) {
						int btnClearSticker = getResources()
								.getIdentifier(FileUtils.cacheDirPath + String.valueOf(i), FileUtils.idParamName,
										getPackageName());
						int imageViewSticker = getResources()
								.getIdentifier(FileUtils.albumDirPath + String.valueOf(i), FileUtils.idParamName,
										getPackageName());
						int cashColVSticker = getResources()
								.getIdentifier(FileUtils.lastSharedPath + String.valueOf(i), FileUtils.idParamName,
										getPackageName());
						int cashAddStick = getResources()
								.getIdentifier(FileUtils.downloadDirPath + String.valueOf(i), FileUtils.idParamName,
										getPackageName());
						EditorSlot collageSlot = new EditorSlot((TextView) findViewById(cashAddStick),
								(MakeupEditorImageView) findViewById(imageViewSticker), findViewById(cashColVSticker),
								(Button) findViewById(btnClearSticker), "");
						if (collageSlot.isValid()) {
							this.collageSlots.add(collageSlot);
						}
					}
					// Images go into the first min(slots, paths) slots. With 4 slots and 2 paths,
					// slots 3 and 4 stay empty; with 2 slots and 4 paths, the last two paths are
					// unused.
					if (this.collageSlots.size() <= this.collageImagePaths.size()) {
						for (int i = 0; i < this.collageSlots.size(); i++) {
							loadImageInto(this.collageImagePaths.get(i), this.collageSlots.get(i).getImageView(), true);
						}
					} else {
						for (int i = 0; i < this.collageImagePaths.size(); i++) {
							loadImageInto(this.collageImagePaths.get(i), this.collageSlots.get(i).getImageView(), true);
						}
					}
					setLoadPending(false);
				}
			}
		}
	}

	public void loadTattooGroups() {
		// The list is cleared so repeated calls do not duplicate the groups.
		this.babyFrames.clear();
		int i = 0;
		EffectType[] values = EffectType.values();
		String[] titles = getResources().getStringArray(R.array.tools_fnc_groups_tattoos);
		// Tattoo groups start at the 49th effect type
		while (i < titles.length) {
			// Index i drives three sources. cosplayIds needs at least as many entries as titles,
			// and the enum needs at least 49 + titles.length values in this order.
			this.babyFrames.add(new EditorLayer(ItemIdLists.cosplayIds[i], titles[i], values[i + 49]));
			i++;
		}
	}

	@SuppressLint("NewApi")
	public void applyBackground(int style, int seqId) {
		hideSlider();
		// Only -2, 0 and 1 have their own branches. Any other value just hides the slider, redraws
		// and clears the pending flag.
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
			if (!(this.backgroundLayer == null || this.backgroundLayer.getBackground() == null)) {
				// The tint reapplied is the stored backgroundColor, not style, multiplied over the
				// layer's drawable.
				this.backgroundLayer.getBackground().setColorFilter(this.backgroundColor, PorterDuff.Mode.MULTIPLY);
			}
			break;
		case 1:
			if (this.stickerView != null) {
				this.stickerView.setBackgroundColor(style);
			}
			// Unlike case 0, this also resets the tint and paints the main editor panel.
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

	public void showValentineTemplates() {
		this.currentCategory = EffectType.VALENTINE_AB;
		loadFrameItems(StickerPaths.framePaths, true);
	}

	@SuppressLint("NewApi")
	public void loadBackgroundImage(MediaSource backgroundItem, int backgroundType) {
		hideSlider();
		// Visible items carry a drawable resource index and are set at once. Others are fetched by
		// URL, and local files skip the cache.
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
							// Every outcome except start releases the current bitmap first, before
							// the new one is applied or the failure is reported.
							MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
							if (loadedImage == null) {
								MakeupEditorCreativeActivity.this.onImageLoadFailed();
								return;
							} else if (loadedImage.getWidth() < 150 || loadedImage.getHeight() < 150) {
								// Small images are tiled over the background
								BitmapDrawable bitmapDrawable = new BitmapDrawable(
										MakeupEditorCreativeActivity.this.getResources(), loadedImage);
								// An image under 150 px on either side, e.g. 200x100, is repeated
								// in both directions.
								bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
								bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
								// The helper is chosen by API level 16, the level that added
								// View.setBackground.
								if (Build.VERSION.SDK_INT >= 16) {
									MakeupEditorCreativeActivity.applyDrawableToStickerView(MakeupEditorCreativeActivity.this,
											MakeupEditorCreativeActivity.getStickerView(MakeupEditorCreativeActivity.this),
											bitmapDrawable);
								} else {
									MakeupEditorCreativeActivity.applyDrawableToView(MakeupEditorCreativeActivity.this,
											MakeupEditorCreativeActivity.getStickerView(MakeupEditorCreativeActivity.this),
											bitmapDrawable);
								}
							} else {
								// The category is read when loading completes, not when the
								// request was made, so a category switch in between decides
								// whether the rotation happens.
								if (MakeupEditorCreativeActivity.getCategory(MakeupEditorCreativeActivity.this) == EffectType.BACKGROUND
										|| MakeupEditorCreativeActivity
												.getCategory(MakeupEditorCreativeActivity.this) == EffectType.EFFECTS) {
									// Landscape images are turned upright for these two
									// categories, e.g. 1200x800 becomes 800x1200. Square and
									// portrait images are left as they are.
									if (loadedImage.getWidth() > loadedImage.getHeight()) {
										loadedImage = BitmapUtils.rotateBitmap(loadedImage, 90.0f);
									}
								}
								if (Build.VERSION.SDK_INT >= 16) {
									MakeupEditorCreativeActivity.applyBitmapToView(MakeupEditorCreativeActivity.this,
											MakeupEditorCreativeActivity.getStickerView(MakeupEditorCreativeActivity.this),
											loadedImage);
								} else {
									MakeupEditorCreativeActivity.applyBitmapToStickerView(MakeupEditorCreativeActivity.this,
											MakeupEditorCreativeActivity.getStickerView(MakeupEditorCreativeActivity.this),
											loadedImage);
								}
							}
							// The tint is reset only after an apply; a null image returns before
							// this.
							if (backgroundType == 1) {
								MakeupEditorCreativeActivity.this.resetTint();
							}
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
							MakeupEditorCreativeActivity.this.onImageLoadFailed();
							super.onLoadingFailed(imageUri, view, failReason);
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							// A cancelled load only releases the bitmap and, unlike a failure,
							// does not call onImageLoadFailed.
							MakeupEditorCreativeActivity.this.releaseCurrentBitmap();
							super.onLoadingCancelled(imageUri, view);
						}
					});
		}
		// This runs as soon as the load is queued, so the pending flag is cleared before the image
		// arrives; the callbacks below finish the work later.
		setLoadPending(false);
	}

	public void showWeddingTemplates() {
		this.currentCategory = EffectType.WEDDING_AB;
		loadFrameItems(StickerPaths.weddingFrames, true);
	}

	public void setPhotoBackground(Bitmap selectedImage) {
		// The pending flag is cleared before the sticker is added.
		setLoadPending(false);
		hideSlider();
		StickerDrawable sticker = new StickerDrawable(new BitmapDrawable(this.activity2.getResources(), selectedImage));
		this.stickerView.addSticker(sticker, 1);
		this.stickerView.invalidate();
	}

	public void showWinterTemplates() {
		this.currentCategory = EffectType.WINTER_AB;
		loadFrameItems(StickerPaths.frameWinterPaths, true);
	}

	public void applyBlurBackground(float radius) {
		try {
			hideSlider();
			// The layer's background is replaced before the blur, so if the blur throws, the old
			// background is already gone.
			this.backgroundLayer.setBackgroundResource(R.drawable.makeupeditor_no_pixel);
			// applyBackground passes a radius of 0.5.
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
}
