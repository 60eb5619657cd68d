package lib.app.assets.res.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the image grid fragment of the outside multi-image selector library (no registry
 * serves it): lists the device's images from MediaStore, newest first, with an optional camera cell
 * first. In single mode a tap returns the image; in multi mode taps toggle images up to
 * max_select_count, starting from default_result. The host activity implements Callback.
 */
public class MultiImageSelectorFragment extends Fragment {

	public interface Callback {
		void onImageSelected(String path);

		void onImageDeselected(String path);

		void finishWithImage(String path);

		void onCameraShot(File imageFile);
	}

	public static final int REQUEST_CAMERA = 100;

	public Callback callback;
	public int maxCount;
	public boolean multiMode;
	public boolean showCamera;
	public ArrayList<String> images = new ArrayList<>();
	public ArrayList<String> selected = new ArrayList<>();
	public File cameraFile;
	public GridView grid;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		callback = (Callback) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		maxCount = args.getInt("max_select_count", 9);
		multiMode = args.getInt("select_count_mode", 1) == 1;
		showCamera = args.getBoolean("show_camera", true);
		ArrayList<String> preset = args.getStringArrayList("default_result");
		if (multiMode && preset != null) {
			selected.addAll(preset);
		}
		loadImages();
		grid = new GridView(getContext());
		grid.setNumColumns(3);
		grid.setAdapter(new ImageAdapter());
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (showCamera && position == 0) {
					openCamera();
				} else {
					selectImage(images.get(showCamera ? position - 1 : position));
				}
			}
		});
		return grid;
	}

	public void loadImages() {
		images.clear();
		Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			String path = cursor.getString(0);
			if (path != null && new File(path).exists()) {
				images.add(path);
			}
		}
		cursor.close();
	}

	public void selectImage(String path) {
		if (!multiMode) {
			callback.finishWithImage(path);
		} else if (selected.contains(path)) {
			selected.remove(path);
			callback.onImageDeselected(path);
		} else if (selected.size() >= maxCount) {
			Toast.makeText(getContext(), selected.size() + "/" + maxCount, Toast.LENGTH_SHORT).show();
			return;
		} else {
			selected.add(path);
			callback.onImageSelected(path);
		}
		((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
	}

	public void openCamera() {
		try {
			cameraFile = new File(getContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
			Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", cameraFile);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			startActivityForResult(intent, REQUEST_CAMERA);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CAMERA && cameraFile != null) {
			if (resultCode == Activity.RESULT_OK && cameraFile.exists()) {
				callback.onCameraShot(cameraFile);
			} else {
				cameraFile.delete();
			}
		}
	}

	/** One square cell per image; a selected image shows a check mark, the camera cell a label. */
	public class ImageAdapter extends BaseAdapter {
		public int getCount() {
			return images.size() + (showCamera ? 1 : 0);
		}

		public Object getItem(int position) {
			return showCamera && position == 0 ? null : images.get(showCamera ? position - 1 : position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			int size = parent.getWidth() / 3;
			FrameLayout cell = new FrameLayout(getContext());
			cell.setLayoutParams(new AbsListView.LayoutParams(-1, size > 0 ? size : 240));
			String path = (String) getItem(position);
			if (path == null) {
				TextView camera = new TextView(getContext());
				camera.setText("Camera");
				camera.setGravity(Gravity.CENTER);
				camera.setBackgroundColor(Color.DKGRAY);
				camera.setTextColor(Color.WHITE);
				cell.addView(camera, new FrameLayout.LayoutParams(-1, -1));
				return cell;
			}
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
			Picasso.get().load(new File(path)).fit().centerCrop().into(image);
			if (multiMode) {
				TextView check = new TextView(getContext());
				check.setText(selected.contains(path) ? "\u2714" : "");
				check.setTextColor(Color.WHITE);
				check.setBackgroundColor(selected.contains(path) ? 0x8800AA00 : Color.TRANSPARENT);
				check.setGravity(Gravity.TOP | Gravity.END);
				check.setPadding(8, 8, 8, 8);
				cell.addView(check, new FrameLayout.LayoutParams(-1, -1));
			}
			return cell;
		}
	}
}
