/*
 * Runs a live selfie camera screen whose preview is drawn by CameraRenderer inside a
 * GLSurfaceView, with an effect chain built from the current beauty level and filter index. The
 * beauty, sticker and filter bars act as panels where at most one is open; their buttons, the
 * capture button and the back key open and close them. Settings are read from PrefsUtils at
 * startup and written back under the same "Camera_..." keys whenever a control changes them. A
 * capture goes takePhoto, then the camera's JPEG callback, then savePhoto, whose worker thread
 * runs saveImage to re-render the picture offscreen with the same effect chain before writing a
 * JPEG. The camera is opened in onResume and released in onPause and onDestroy.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;
import app.camera.CameraController;
import app.camera.CameraRenderer;
import app.camera.FilterGroup;
import app.camera.GlFilter;
import app.camera.PixelSurface;
import app.camera.StubFilter;

import app.makeup.MakeupSaver;
import app.makeup.ViewAnimations;
import app.makeup.editor.DrawableRes;
import app.makeup.editor.FilterFactory;
import app.makeup.editor.Layout;
import app.makeup.editor.Style;
import app.makeup.editor.ViewIds;
import app.makeup.editor.util.AppLog;
import app.makeup.editor.util.AppUtils;
import app.makeup.editor.util.BitmapUtils;
import app.makeup.editor.util.PrefsUtils;
import app.makeup.editor.util.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.MakeupEditorTimerView;

@SuppressLint("ClickableViewAccessibility")
public class MakeupEditorSelfieActivity extends Activity {

	/**
	 * Set in onCreate to the newest activity; it serves as the Context for the controller, toasts
	 * and the views built in code.
	 */
	public static MakeupEditorSelfieActivity instance;

	public GLSurfaceView glView;
	public CameraController cameraController;
	public CameraRenderer renderer;

	public ViewGroup cameraLayout;
	public ViewGroup beautyBar;
	public ViewGroup stickerBar;
	public ViewGroup filterBar;

	public ImageView beautyButton;
	public ImageView stickerButton;
	public ImageView filterButton;

	public ImageView beautySign;
	public SeekBar whitenSeekBar;
	public MakeupEditorTimerView timerView;

	/**
	 * filterThumbs and filterNames are parallel lists: entry i of each describes the same filter,
	 * and filterIndex indexes both. Both stay empty until loadFilterThumbnails reaches
	 * onPostExecute.
	 */
	public List<Bitmap> filterThumbs = new ArrayList<>();
	public List<String> filterNames = new ArrayList<>();

	/**
	 * beautyLevel 0 means no beauty filter, and filterIndex 0 means no LUT filter; timerSeconds is
	 * set only to 0, 3 or 6 by the timer button.
	 */
	public int beautyLevel = 0;
	public int filterIndex = 0;
	public int whitenValue = 0;
	public int timerSeconds = 0;

	public TextView messageView;
	public  StubFilter       filterChain = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.makeupeditor_activity_capture);

		instance = this;
		AppUtils.setupActivity(this, 0.6f);

		try{
			// These are the same keys the handlers in initViews and populateFilterBar write to, so
			// each control starts from its last saved value.
			beautyLevel     = PrefsUtils.getInt("Camera_Beauty_Level", 2);
			filterIndex     = PrefsUtils.getInt("Camera_Beauty_Filter", 0);
			whitenValue     = PrefsUtils.getInt("Camera_Whiten_Value", 50);
			timerSeconds    = PrefsUtils.getInt("Camera_Timer_Value", 0);

			renderer = new CameraRenderer();
			// Both callbacks are empty, so no frame data is inspected here.
			renderer.setListener(new CameraRenderer.FrameListener() {
				public void onReady() {
				}

				public void onFrame(byte[] data, Camera camera) {
				}
			});
			cameraController = new CameraController(instance, renderer);

			glView = new GLSurfaceView(this);
			// The view uses an OpenGL ES 2 context with 8-bit RGBA and a 16-bit depth buffer.
			// Continuous mode redraws every frame, so the preview never needs requestRender.
			glView.setEGLContextClientVersion(2);
			glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
			glView.getHolder().setFormat(PixelFormat.RGBA_8888);
			glView.setRenderer(renderer);
			glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
			glView.requestRender();
			// Holding a finger on the preview labels it "Original" and calls setFlipped(true);
			// lifting or cancelling calls setFlipped(false). Returning true for ACTION_DOWN is
			// what lets the view receive the later UP event.
			glView.setOnTouchListener(new View.OnTouchListener() {

				public boolean onTouch(View v, MotionEvent event) {

					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							messageView.setText("Original");
							renderer.setFlipped(true);
							return true;
						case MotionEvent.ACTION_CANCEL:
						case MotionEvent.ACTION_UP:
							renderer.setFlipped(false);
							return true;
						default:
							return true;
					}
				}
			});

			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			cameraLayout = (ViewGroup) findViewById(ViewIds.makeupeditor_camera_layout);
			cameraLayout.addView(glView, layoutParams);
		}catch (Exception e){
			e.printStackTrace();
		}

		initViews();
	}

	/**
	 * Looks up views from the layout set in onCreate, so it has to run after setContentView.
	 */
	public void initViews() {

		beautyBar       = (ViewGroup) findViewById(ViewIds.makeupeditor_view_beauty_bar);
		beautyButton    = (ImageView) findViewById(ViewIds.makeupeditor_view_beauty);
		beautySign      = (ImageView) findViewById(ViewIds.makeupeditor_img_be_sign);
		filterBar       = (ViewGroup) findViewById(ViewIds.makeupeditor_view_filter_bar);
		filterButton    = (ImageView) findViewById(ViewIds.makeupeditor_view_filter);
		stickerBar      = (ViewGroup) findViewById(ViewIds.makeupeditor_view_sticker_bar);
		stickerButton   = (ImageView) findViewById(ViewIds.makeupeditor_view_sticker);

		messageView = (TextView) findViewById(ViewIds.makeupeditor_tview_message);
		timerView           = (MakeupEditorTimerView) findViewById(ViewIds.makeupeditor_timer_view);
		timerView.setTimerListener(timerListener);

		ImageButton switchButton    = (ImageButton) findViewById(ViewIds.makeupeditor_btn_switch);
		ImageButton homepageButton  = (ImageButton) findViewById(ViewIds.makeupeditor_btn_homepage);

		whitenSeekBar = (SeekBar)findViewById(ViewIds.makeupeditor_sb_whiten);

		whitenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {
				if (!fromUser) return;
				whitenValue = progress;
				if(filterChain != null){
					filterChain.setInputTexture(whitenValue);
					throw null;
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The value is saved once, when the drag ends, not on every progress step.
				PrefsUtils.putInt("Camera_Whiten_Value", seekBar.getProgress());
			}
		});

		whitenSeekBar.setProgress(whitenValue);

		final ImageButton timerButton   = (ImageButton) findViewById(ViewIds.makeupeditor_btn_timer);

		// The button's tag holds the timer state and cycles OFF to 3S to 6S to OFF. For example,
		// tag "3S" becomes "6S" with timerSeconds 6. A countdown is stopped only when moving back
		// to OFF from a non-zero value, and any exception here ends as an error toast.
		timerButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
					String tag = (String) timerButton.getTag();
					if (tag.equals("OFF")) {
						timerButton.setImageResource(DrawableRes.makeupeditor_icon_camtimer_3s);
						timerButton.setTag("3S");
						timerSeconds = 3;
					} else if (tag.equals("3S")) {
						timerButton.setImageResource(DrawableRes.makeupeditor_icon_camtimer_6s);
						timerButton.setTag("6S");
						timerSeconds = 6;
					} else if (tag.equals("6S")) {
						timerButton.setImageResource(DrawableRes.makeupeditor_icon_camtimer_off);
						timerButton.setTag("OFF");
						if (timerSeconds > 0) {
							timerView.stop();
						}
						timerSeconds = 0;
					}

					PrefsUtils.putInt("Camera_Timer_Value", timerSeconds);

					if (timerSeconds == 0) {
						messageView.setText("Timer: OFF");
					} else {
						messageView.setText("Timer: " + timerSeconds + "s");
					}

					ViewAnimations.fadeOutView(messageView, 2000);
				}catch (Exception e){
					Toast.makeText(instance,"Error occurred!",Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			}
		});
		// Brings the icon and tag in line with the restored timerSeconds. A stored value other
		// than 0, 3 or 6 matches no case and leaves the tag as the layout set it.
		switch (timerSeconds) {
			case 0:
				timerButton.setImageResource(DrawableRes.makeupeditor_icon_camtimer_off);
				timerButton.setTag("OFF");
				break;
			case 3:
				timerButton.setImageResource(DrawableRes.makeupeditor_icon_camtimer_3s);
				timerButton.setTag("3S");
				break;
			case 6:
				timerButton.setImageResource(DrawableRes.makeupeditor_icon_camtimer_6s);
				timerButton.setTag("6S");
				break;
		}

		ImageButton helpButton = (ImageButton) findViewById(ViewIds.makeupeditor_btn_cam_info);
		helpButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onControlTouched();
				showHelpDialog();
			}
		});

		// Does the same as the preview touch handler, but also fades the "Original" label after
		// 1000 ms.
		ImageButton compareButton = (ImageButton) findViewById(ViewIds.makeupeditor_btn_compare);
		compareButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						messageView.setText("Original");
						ViewAnimations.fadeOutView(messageView, 1000);
						renderer.setFlipped(true);
						return true;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						renderer.setFlipped(false);
						return true;
					default:
						return true;
				}
			}
		});

		switchButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onControlTouched();
				cameraController.switchCamera();
			}
		});

		homepageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				exitActivity();
			}
		});

		// Since at most one bar is open, an else-if is enough to close whichever other bar is
		// showing. The sticker bar then toggles: opening slides it in from the bottom over 500 ms
		// and marks its button selected.
		stickerButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onControlTouched();
				if (filterBar.getVisibility() == View.VISIBLE) {
					filterBar.setVisibility(View.GONE);
					filterButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
				} else if (beautyBar.getVisibility() == View.VISIBLE) {
					beautyBar.setVisibility(View.GONE);
					beautyButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
				}

				if (stickerBar.getVisibility() == View.GONE) {
					stickerBar.setVisibility(View.VISIBLE);
					stickerButton.setBackgroundResource(DrawableRes.makeupeditor_icon_selected);

					ViewAnimations.slideIn(stickerBar, 500, ViewAnimations.Direction.BOTTOM);
				} else {
					stickerBar.setVisibility(View.GONE);
					stickerButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
				}
			}
		});

		// Follows the same close-others-then-toggle pattern as the sticker button, applied to the
		// beauty bar.
		beautyButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onControlTouched();
				if (filterBar.getVisibility() == View.VISIBLE) {
					filterBar.setVisibility(View.GONE);
					filterButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
				} else if (stickerBar.getVisibility() == View.VISIBLE) {
					stickerBar.setVisibility(View.GONE);
					stickerButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
				}

				if (beautyBar.getVisibility() == View.GONE) {
					beautyBar.setVisibility(View.VISIBLE);
					beautyButton.setBackgroundResource(DrawableRes.makeupeditor_icon_selected);

					ViewAnimations.slideIn(beautyBar, 500, ViewAnimations.Direction.BOTTOM);
				} else {
					beautyBar.setVisibility(View.GONE);
					beautyButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
				}
			}
		});

		// Follows the same close-others-then-toggle pattern, applied to the filter bar.
		filterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onControlTouched();
				if (beautyBar.getVisibility() == View.VISIBLE) {
					beautyBar.setVisibility(View.GONE);
					beautyButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
				} else if (stickerBar.getVisibility() == View.VISIBLE) {
					stickerBar.setVisibility(View.GONE);
					stickerButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
				}

				if (filterBar.getVisibility() == View.GONE) {
					filterBar.setVisibility(View.VISIBLE);
					filterButton.setBackgroundResource(DrawableRes.makeupeditor_icon_selected);
					ViewAnimations.slideIn(filterBar, 500, ViewAnimations.Direction.BOTTOM);
				} else {
					filterBar.setVisibility(View.GONE);
					filterButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
				}
			}
		});

		ImageButton captureButton = (ImageButton) findViewById(ViewIds.makeupeditor_btn_capture);
		captureButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only the filter and beauty bars are closed before capturing; the sticker bar
				// stays as it is.
				if (filterBar.getVisibility() == View.VISIBLE) {
					filterBar.setVisibility(View.GONE);
					filterButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
				} else if (beautyBar.getVisibility() == View.VISIBLE) {
					beautyBar.setVisibility(View.GONE);
					beautyButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
				}

				// With a timer set, the countdown starts and timerListener.onFinish takes the
				// photo; otherwise the capture happens at once.
				if(timerSeconds > 0){
					timerView.start(timerSeconds);
				}else{
					takePhoto();
				}
			}
		});

		// The beauty buttons are bound synchronously, while the filter thumbnails load in the
		// background and fill the filter bar later.
		bindBeautyOptions();

		loadFilterThumbnails();
	}

	/**
	 * Button i in the id array stands for beauty level i and shows icon i from the parallel icon
	 * array. The bar's tag holds the highlighted button view, and it is cleared first so the loop
	 * can set it again from beautyLevel.
	 */
	public void bindBeautyOptions() {

		final int[] beauty_view_btn = MakeupSaver.getBeautyLevelViewIds();
		final int[] beauty_icon_btn = MakeupSaver.getBeautyIconResIds();

		beautyBar.setTag(null);
		for (int i = 0; i < beauty_view_btn.length; ++i) {
			final View beautyBtn = findViewById(beauty_view_btn[i]);
			final int level = i;

			beautyBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onControlTouched();

					View tag_view = (View) beautyBar.getTag();
					// Tapping the button that is already highlighted returns early, so neither the
					// preference nor the renderer filter is touched.
					if (tag_view == beautyBtn){
						return;
					}

					if (tag_view != null) {
						tag_view.setBackgroundDrawable(null);
					}

					beautyBar.setTag(beautyBtn);
					beautyBtn.setBackgroundResource(DrawableRes.makeupeditor_icon_num_bg);

					// Level 0 clears the sign image. For example, level 3 shows "Beauty 3" with
					// icon beauty_icon_btn[3].
					if (level == 0) {
						messageView.setText("None");
						beautySign.setImageDrawable(null);
						beautySign.setBackgroundDrawable(null);
					} else {
						messageView.setText("Beauty " + level);
						beautySign.setImageResource(beauty_icon_btn[level]);
						beautySign.setBackgroundResource(DrawableRes.makeupeditor_icon_num_bg);
					}

					ViewAnimations.fadeOutView(messageView, 2000);
					beautyLevel = level;
					PrefsUtils.putInt("Camera_Beauty_Level", beautyLevel);

					refreshButtonIcons();
				}
			});

			// Highlights the restored level without calling refreshButtonIcons; the filter is
			// applied once the thumbnails finish loading.
			if (beautyLevel == i) {
				beautyBar.setTag(beautyBtn);
				beautyBtn.setBackgroundResource(DrawableRes.makeupeditor_icon_num_bg);

				if (i == 0) {
					beautySign.setImageDrawable(null);
					beautySign.setBackgroundDrawable(null);
				} else {
					beautySign.setImageResource(beauty_icon_btn[i]);
					beautySign.setBackgroundResource(DrawableRes.makeupeditor_icon_num_bg);
				}
			}
		}
	}

	/**
	 * Called by most control handlers before they act; its body is empty here.
	 */
	public void onControlTouched() {

	}

	/**
	 * Loads every file listed under "beauty_texel_ics" on a background thread, collecting results
	 * in task-local lists. Those lists are merged into the activity's lists only in onPostExecute,
	 * on the main thread.
	 */
	public void loadFilterThumbnails() {
		AppLog.log("MakeupEditorSelfieActivity", "# doInitFilterBar... ");
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
			final List<Bitmap> loadedThumbs = new ArrayList<>();
			final List<String> loadedNames = new ArrayList<>();

			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					List<String> files = new ArrayList<>();
					ResourceUtils.listFiles("beauty_texel_ics", files);

					for (int i = 0; i < files.size(); ++i) {
						String fileName = files.get(i);
						Bitmap bmp = ResourceUtils.loadBitmap(fileName, 1);
						loadedThumbs.add(bmp);

						// The display name is the file name without its directory or extension,
						// minus a three-character prefix when its third character is '-'. For
						// example, "beauty_texel_ics/01-Warm.png" becomes "01-Warm" and then
						// "Warm". buildBeautyFilter later reuses this name as
						// "beauty_texel/Warm.png".
						String text = fileName.substring(fileName.lastIndexOf('/') + 1);
						int dot_pos = text.lastIndexOf('.');
						if(dot_pos > 0){
							text = text.substring(0, dot_pos);
						}
						if(text.charAt(2) == '-'){
							text = text.substring(3);
						}

						loadedNames.add(text);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				return true;
			}

			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);

				filterThumbs.addAll(loadedThumbs);
				filterNames.addAll(loadedNames);
				populateFilterBar();
				// Shows the restored filter's name only when one other than index 0 was saved.
				if(filterIndex > 0){
					messageView.setText(filterNames.get(filterIndex));
					ViewAnimations.fadeOutView(messageView, 2000);
				}

				// This is the first point where both lists are filled, so the restored beauty and
				// filter settings reach the renderer here.
				refreshButtonIcons();
			}

			protected void onPreExecute() {
				super.onPreExecute();
			}
		};

		task.execute();
	}

	/**
	 * populate the filter bar with retrieved filter thumbnails
	 */
	public void populateFilterBar() {
		// Adds one item per filter name to this container without removing existing children; only
		// releaseFilterThumbnails clears them.
		ViewGroup filterBtnContainer = (ViewGroup) findViewById(ViewIds.makeupeditor_view_filter_box);

		try{
			final int image_size = AppUtils.dpToPx(45f);
			final int text_padding = AppUtils.dpToPx(2f);

			final LinearLayout.LayoutParams item_params = new LinearLayout.LayoutParams(AppUtils.dpToPx(65f), AppUtils.dpToPx(65f));

			for (int i = 0; i < filterNames.size(); ++i) {

				final int filter_index = i;
				final LinearLayout item = new LinearLayout(instance);
				item.setOrientation(LinearLayout.VERTICAL);
				item.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				item.setLayoutParams(item_params);
				item.setPadding(0, text_padding, 0, text_padding);
				item.setClickable(true);

				item.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						onControlTouched();

						try{
							// The filter bar's tag tracks the selected item, the same way the
							// beauty bar's tag does. Tapping the selected item again returns
							// before any state changes.
							ViewGroup tag = (ViewGroup) filterBar.getTag();
							if (tag != null) {
								if (tag != item) {
									tag.setBackgroundDrawable(null);
								} else {
									return;
								}
							}

							filterBar.setTag(item);
							item.setBackgroundResource(DrawableRes.makeupeditor_icon_selected);
							messageView.setText(filterNames.get(filter_index));
							ViewAnimations.fadeOutView(messageView, 2000);

							filterIndex = filter_index;
							PrefsUtils.putInt("Camera_Beauty_Filter", filterIndex);

							refreshButtonIcons();
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				});

				// Highlights the item for the restored filterIndex when the bar is built.
				if (filterIndex == i) {
					filterBar.setTag(item);
					item.setBackgroundResource(DrawableRes.makeupeditor_icon_selected);
				}

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(image_size, image_size);
				ImageView img = new ImageView(instance);
				img.setLayoutParams(params);
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				int padding = AppUtils.dpToPx(2f);
				img.setPadding(padding, padding, padding, padding);
				Bitmap thumb = filterThumbs.get(i);
				img.setImageBitmap(thumb);
				item.addView(img);

				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				TextView text = new TextView(instance);
				text.setLayoutParams(params);
				text.setMaxLines(1);
				text.setTextColor(Color.WHITE);
				text.setTextSize(11);
				text.setText(filterNames.get(i));
				item.addView(text);

				filterBtnContainer.addView(item);
			}
		}catch (Exception e){
			e.printStackTrace();
		}


	}

	/**
	 * Release resources associated with thumbnails
	 * bitmaps.
	 */
	public void releaseFilterThumbnails() {
		try{
			((ViewGroup) findViewById(ViewIds.makeupeditor_view_filter_box)).removeAllViews();
			for (int i = 0; i < filterThumbs.size(); ++i) {
				filterThumbs.get(i).recycle();
			}

			filterThumbs.clear();
			filterNames.clear();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public final MakeupEditorTimerView.TimerListener timerListener = new MakeupEditorTimerView.TimerListener() {

		@Override
		public void onTick(int remainingTime) {

		}

		@Override
		public void onFinish() {
			// Runs when the countdown started by the capture button ends, and takes the photo
			// then.
			messageView.setText("Captured");
			ViewAnimations.fadeOutView(messageView, 2000);

			takePhoto();
		}
	};

	public void exitActivity() {
		try{
			// Releases the thumbnails before finish so their bitmaps are recycled when leaving by
			// the home button or the back key.
			releaseFilterThumbnails();
			finish();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public void showHelpDialog() {
		Dialog dialog = new Dialog(this, Style.makeupeditor_dialog_style);
		dialog.setContentView(Layout.makeupeditor_camera_help_dialog);
		dialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Places the dialog at the top right, offset 5 dp from the right edge and 50 dp from the
		// top.
		lp.gravity = (Gravity.TOP | Gravity.RIGHT);
		lp.x = AppUtils.dpToPx(5f); // Edit margins here.
		lp.y = AppUtils.dpToPx(50f); // Edit margins here.

		dialog.show();
	}

	/**
	 * Besides the icons, this also rebuilds the effect chain and hands it to the renderer, so
	 * every beauty or filter change goes through it. The chain may be null when no effect applies.
	 * Each icon turns grey when its setting is 0.
	 */
	public final void refreshButtonIcons() {
		try{
			// get the filter to be added to the camera renderer
			GlFilter effectFilter = buildBeautyFilter();

			// apply the current filter to the camera renderer
			renderer.addFilter(effectFilter);

			if (beautyLevel > 0) {
				beautyButton.setImageResource(DrawableRes.makeupeditor_icon_cam_beauty);
			} else {
				beautyButton.setImageResource(DrawableRes.makeupeditor_icon_cam_beauty_gray);
			}

			if (filterIndex > 0) {
				filterButton.setImageResource(DrawableRes.makeupeditor_icon_cam_filter);
			} else {
				filterButton.setImageResource(DrawableRes.makeupeditor_icon_cam_filter_gray);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	// Filter Chains
	public final GlFilter buildBeautyFilter() {
		try{
			// This lookup runs even when filterIndex is 0. While filterNames is still empty it
			// throws, and the catch makes the method return null.
			String filterName = filterNames.get(filterIndex);

			// There are four cases. With both settings on, a group applies the beauty filter and
			// then the LUT. With only one on, that single filter is returned, and with neither,
			// null. For example, beautyLevel 2 with a filter named "Warm" gives a group of
			// createFilter(2) and the LUT "beauty_texel/Warm.png" with 0.5f.
			if(filterIndex > 0 && beautyLevel > 0){
				FilterGroup group = new FilterGroup();
				group.addFilter(FilterFactory.createFilter(beautyLevel));
				group.addFilter(FilterFactory.createLutFilter(String.format("%s/%s.png",
						"beauty_texel",filterName), 0.5f));

				return group;
			} else if(beautyLevel > 0){
				GlFilter filter = FilterFactory.createFilter(beautyLevel);

				return filter;
			} else if(filterIndex > 0){
				GlFilter filter = FilterFactory.createLutFilter(String.format("%s/%s.png",
						"beauty_texel",filterName), 0.5f);

				return filter;
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Decode the captured picture, apply the current filters and save it
	 * to the specified file path.
	 *
	 * @param filePath the file path to save the picture to.
	 * @return true if the picture was saved.
	 */
	public boolean saveImage(String filePath, byte[] data, Camera camera) {
		try {
			int orientation = cameraController.getOrientation();
			boolean mirror = cameraController.isFrontCamera();

			// Decodes the JPEG bytes, passing 1600 as both size arguments.
			Bitmap src = BitmapUtils.decodeBitmapFromData(data, 1600, 1600);
			int width, height;
			// A quarter-turn rotation swaps the sides, so a 1600x1200 decode at orientation 90
			// gets a 1200x1600 surface that fits the rotated picture.
			if (Math.abs(orientation) == 90 || Math.abs(orientation) == 270) {
				width = src.getHeight();
				height = src.getWidth();
			} else {
				width = src.getWidth();
				height = src.getHeight();
			}

			PixelSurface pxSurface = new PixelSurface();
			pxSurface.init(width, height);
			// The front camera's picture is mirrored so it matches the preview. The source bitmap
			// is recycled straight after being passed to the surface.
			pxSurface.setBitmapWithTransform(src, orientation, mirror, false);
			src.recycle();

			// A fresh chain is built from the current settings, so the saved picture gets the same
			// effects as the preview. Only a FilterGroup gets createFlipBuffer before it is set.
			GlFilter effectFilter = buildBeautyFilter();
			if (effectFilter != null) {
				if (effectFilter instanceof FilterGroup) {
					((FilterGroup) effectFilter).createFlipBuffer();
				}
				pxSurface.setFilter(effectFilter);
			}

			pxSurface.draw();

			Bitmap output = pxSurface.captureBitmap();
			pxSurface.release();

			BitmapUtils.saveJpeg(output, filePath);
			output.recycle();
			AppUtils.refreshMediaScan(filePath);

			System.gc();

			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any exception while decoding, rendering or writing ends here with false.
		return false;
	}

	/**
	 * save the camera photo to the specified file path.
	 *
	 * @param filePath, the file path to save the captured photo.
	 */
	public void savePhoto(final String filePath, final byte[] data, final Camera camera) {

		// The save runs off the main thread, and the preview restart after 1000 ms does not wait
		// for it to finish.
		Toast.makeText(instance, "Saving...", Toast.LENGTH_SHORT).show();

		new Thread(){
			@Override
			public void run() {
				saveImage(filePath, data, camera);
			}
		}.start();

		cameraController.resumePreviewDelayed(1000);
	}

	/**
	 * To capture a photo on the camera preview.
	 */
	public void takePhoto() {
		try {
			// The quoted '.jpg' in the pattern is literal text, so the name is "Photo_" plus
			// twelve digits from year to second, then ".jpg". Two captures in the same second get
			// the same path.
			String fileName = "Photo_" + new SimpleDateFormat("yyMMddHHmmss'.jpg'").format(new Date());
			final String filePath = MakeupEditorSplashActivity.albumPath + fileName;

			Camera camera = cameraController.getCamera();
			// With android.hardware.Camera, the arguments are the shutter, raw and JPEG callbacks
			// in that order; only the JPEG data is saved.
			camera.takePicture(
					new Camera.ShutterCallback() {
						public void onShutter() {
						}
					},
					new Camera.PictureCallback() {
						public void onPictureTaken(byte[] data, Camera camera) {
						}
					},
					new Camera.PictureCallback() {
						public void onPictureTaken(byte[] data, Camera camera) {
							savePhoto(filePath, data, camera);
						}
					});
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the first open bar found, checking filter, then sticker, then beauty. It
		// leaves the activity only when none are open.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (filterBar.getVisibility() == View.VISIBLE) {
				filterBar.setVisibility(View.GONE);
				filterButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
			} else if (stickerBar.getVisibility() == View.VISIBLE) {
				stickerBar.setVisibility(View.GONE);
				stickerButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
			} else if (beautyBar.getVisibility() == View.VISIBLE) {
				beautyBar.setVisibility(View.GONE);
				beautyButton.setBackgroundResource(DrawableRes.makeupeditor_btn_icon_state);
			} else {
				exitActivity();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchKeyEvent(@SuppressWarnings("NullableProblems") KeyEvent event) {
		try{
			final int action = event.getAction();
			final int keyCode = event.getKeyCode();
			// Both volume keys are consumed for up and down events alike, so they never reach the
			// default volume handling. A photo is taken on ACTION_DOWN only.
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				if (action == KeyEvent.ACTION_DOWN) {
					takePhoto();
				}
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				if (action == KeyEvent.ACTION_DOWN) {
					takePhoto();
				}
				return true;
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the renderer and releases the camera again, even though onPause already
		// released it.
		renderer.release();
		cameraController.releaseCamera();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The camera is opened on every resume to match its release in onPause.
		cameraController.openCamera();
		AdManager.showAdEveryOther(instance);
	}

	@Override
	public void onPause() {
		super.onPause();

		cameraController.releaseCamera();
	}
}
