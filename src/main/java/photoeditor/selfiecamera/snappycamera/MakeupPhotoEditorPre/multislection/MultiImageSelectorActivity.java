/*
 * Hosts an image picker. onCreate reads the limit, the mode and any preselected paths from the
 * launching intent, hands them to a selector fragment placed in the image grid, and wires the back
 * and done buttons. The fragment reports picks, removals, a single chosen image or a camera shot
 * through the Callback methods, which all work on the shared selectedPaths list. The finishing
 * callbacks and the done button return that list under EXTRA_RESULT with RESULT_OK.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.multislection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;
import lib.app.assets.res.selector.MultiImageSelectorFragment;
import app.makeup.editor.StringIds;
import app.ui.drawable.ViewIds;

import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.ArrayList;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class MultiImageSelectorActivity extends FragmentActivity implements MultiImageSelectorFragment.Callback{
	/**
	 * Read from EXTRA_SELECT_COUNT with a default of 9; in this class it is used only in the done
	 * label.
	 */
	public int maxSelectCount;
	public Button doneButton;
	public RelativeLayout adsPanel;
	public Activity activity;

	/**
	 * Multiple choices
	 */
	public static final int MODE_MULTI = 1;

	/**
	 * Paths picked so far, in pick order. In multi mode onCreate replaces it with the caller's
	 * default list, and it is the list sent back as the result.
	 */
	public ArrayList<String> selectedPaths = new ArrayList<>();

	@Override
	public void onImageSelected(String path) {
		// The contains check keeps a path from being listed twice when the fragment reports it
		// again.
		if(!selectedPaths.contains(path))
			selectedPaths.add(path);
		if(selectedPaths.size()>0){
			// The label shows progress: with 3 picks and a limit of 9 it reads as the done text
			// followed by (3/9).
			doneButton.setText(getString(StringIds.done)+"("+ selectedPaths.size() +"/" + maxSelectCount+")");
			if(!doneButton.isEnabled()) {
				doneButton.setEnabled(true);
			}
		}
	}
	
	@Override
	public void finishWithImage(String path){
		Intent data = new Intent();
		// The path is appended to any paths already in the list, so the result also carries
		// earlier picks.
		selectedPaths.add(path);

		data.putStringArrayListExtra(EXTRA_RESULT, selectedPaths);
		setResult(RESULT_OK, data);
		finish();

	}

	@Override
	public void onImageDeselected(String path) {

		if(selectedPaths.contains(path)) {
			selectedPaths.remove(path);
			doneButton.setText(getString(StringIds.done) + "(" + selectedPaths.size() + "/" + maxSelectCount + ")");
		}else{
			doneButton.setText(getString(StringIds.done) + "(" + selectedPaths.size() + "/" + maxSelectCount + ")");
		}
		// Once the list is empty, the count is dropped from the label and the button is disabled,
		// so done cannot return an empty result.
		if(selectedPaths.size()==0){
			doneButton.setText(getString(StringIds.done));
			doneButton.setEnabled(false);
		}
	}

	@Override
	public void onCameraShot(File imageFile) {
		// A null file means no picture was taken, and the activity then stays open.
		if (imageFile != null) {
			Intent data = new Intent();
			selectedPaths.add(imageFile.getAbsolutePath());
			data.putStringArrayListExtra(EXTRA_RESULT, selectedPaths);
			setResult(RESULT_OK, data);
			finish();
		}
	}


	/** Optional argument. Whether multi-select is allowed.  */
	public static final String EXTRA_SELECT_MODE = "select_count_mode";

	/** Optional argument. Whether the camera is shown.  */
	public static final String EXTRA_SHOW_CAMERA = "show_camera";

	/** Optional argument. Max number of images that can be selected. */
	public static final String EXTRA_SELECT_COUNT = "max_select_count";

	/** Result data set, ArrayList&lt;String&gt; */
	public static final String EXTRA_RESULT = "select_result";
	
	/** Optional parameter that supplies the default data set */
	public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_default);
		activity = this;

		Intent intent = getIntent();
		maxSelectCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
		// When the extras are absent, the mode defaults to MODE_MULTI and the camera is shown.
		int mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
		boolean isShow =intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);

		// Preselected paths are taken only in multi mode; the fragment receives this list under
		// the key default_result.
		if(mode == MODE_MULTI && intent.hasExtra(EXTRA_DEFAULT_SELECTED_LIST)) {
			selectedPaths = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
		}

		adsPanel = findViewById(ViewIds.panel_ads_native);

		Bundle bundle = new Bundle();
		bundle.putInt(EXTRA_SELECT_COUNT, maxSelectCount);
		bundle.putInt(EXTRA_SELECT_MODE, mode);
		bundle.putBoolean(EXTRA_SHOW_CAMERA, isShow);
		bundle.putStringArrayList("default_result", selectedPaths);


		// A failure to create or commit the fragment is only logged, which leaves the screen
		// without a grid.
		try {
			Class fragmentClass =MultiImageSelectorFragment.class;
			Fragment fragment = Fragment.instantiate(this, fragmentClass.getName());
			fragment.setArguments(bundle);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(ViewIds.image_grid, fragment);
			transaction.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		findViewById(ViewIds.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back returns RESULT_CANCELED with no data, so any picks are dropped.
				setResult(RESULT_CANCELED);
				finish();
			}
		});

		doneButton = (Button) findViewById(ViewIds.commit);

		//初始化按钮状态
		if (selectedPaths != null && selectedPaths.size()>0) {
			doneButton.setText(getString(StringIds.done)+"("+ selectedPaths.size() +"/" + maxSelectCount+")");
			doneButton.setEnabled(true);
		} else {
			doneButton.setText(getString(StringIds.done));
			doneButton.setEnabled(false);
		}

		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps do nothing while nothing is selected; this guard backs up the disabled
				// state.
				if(selectedPaths!=null && selectedPaths.size()>0) {
					// 返回已选择的图片数据
					Intent data = new Intent();
					data.putStringArrayListExtra(
							EXTRA_RESULT, selectedPaths);
					setResult(RESULT_OK, data);
					finish();
				}
			}
		});


	}

	@Override
	public void onResume() {

		// The ad call runs before super.onResume each time the activity returns to the foreground.
		AdManager.showFbAdRandom(activity,3);

		super.onResume();
	}
}
