/*
 * Runs off the main thread: doInBackground optionally downloads the image from a URL into the
 * wallpaper folder, decodes the file at the resulting path and hands the bitmap to
 * WallpaperManager. onPostExecute then shows a toast for the Boolean result on the main thread.
 * Every failure, including a file that cannot be decoded, ends as false.
 */
package app.res.drawable;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import app.util.FileUtils;

/**
 * Sets the image at the given path as the device wallpaper. With download true the path is a URL:
 * the image is first saved into the wallpaper folder, then set.
 */
public class WallpaperSaveTask extends AsyncTask<String, Void, Boolean> {
	public Activity activity;
	public boolean download;

	public WallpaperSaveTask(Activity activity, boolean download) {
		this.activity = activity;
		this.download = download;
	}

	@Override
	protected Boolean doInBackground(String... paths) {
		try {
			String path = paths[0];
			if (download) {
				// The file is named after the text that follows the last slash of the URL, and a
				// file already there with that name is overwritten.
				File file = new File(FileUtils.getWallpaperDir(), path.substring(path.lastIndexOf('/') + 1));
				try (InputStream in = new URL(path).openStream(); FileOutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
				}
				path = file.getAbsolutePath();
			}
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			if (bitmap == null) {
				return false;
			}
			WallpaperManager.getInstance(activity).setBitmap(bitmap);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean done) {
		Toast.makeText(activity, done ? "Wallpaper set!" : "Error occurred!", Toast.LENGTH_SHORT).show();
	}
}
