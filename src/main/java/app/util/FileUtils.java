/*
 * Static helpers for the app's picture storage, sharing and small formatting tasks. The directory
 * getters build paths under storageRoot and create the folder on demand, while createPhotoPath and
 * createTempImageFile add timestamped names inside those folders. clearPictureCache deletes the
 * same cache folder that createTempImageFile writes into. getUriForFile turns a local file into a
 * Uri, which shareImage attaches before it launches a chooser.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.makeup.editor.StringIds;
import app.makeup.editor.util.AppUtils;

public class FileUtils {

	public static final String albumFolderName = String.valueOf(new char[] {});
	public static final String jpgSuffix = String.valueOf(new char[] {});

	public static String idParamName = String.valueOf(new char[] { 'i', 'd' });
	public static String cacheDirPath = String.valueOf(new char[] {});
	public static String albumDirPath = String.valueOf(new char[] {});

	public static String mimeTypeAudio = String.valueOf(new char[] {});

	public static String uriPrefix = String.valueOf(new char[] {});
	/** http */
	public static String httpScheme = "http";

	/**
	 * Base directory for every external folder built by the methods below.
	 */
	public static final String storageRoot = String
			.valueOf(new char[] {});

	/**
	 * ordinal() and values() follow declaration order, so inserting a constant mid-list shifts the
	 * ordinal of every later constant.
	 */
	public enum EffectType {
		BLUR, BORDER, CAPTION, MARGIN, EFFECTS, TEXT, PAINT_TOOL, HAT, HAIR, GLASSESS, BEARD, CATFACE, EAR, HAND, LIP, STYLE_OTHER, VALENTINE, LOVE, LOVE_TEXT, FLOWER, TROLL_FACE, SMILEYS_O, SMILEYS_B, SMILEYS_C_O, SMILEYS_C_W, SNOWMAN, SMAXS_BALL, XMAS_TREE, XMAS_MAN, ANIMAL, PANDA, VEHICLE, MONSTER, TREE, CHIBI, HALLOWEN, TRACE, ADD_PHOTO, RATING, MORE_FRAMES, COLLAGE1, COLLAGE2, COLLAGE3, COLLAGE4, COLLAGE5, COLLAGE6, COLLAGE7, COLLAGE8, COLLAGE9, TATTOO_ANCHOR, TATTOO_ANIMAL, TATTOO_CROSS, TATTOO_DENOMIC, TATTOO_DRAGONS, TATTOO_FLOWER, TATTOO_LOVE, TATTOO_MEN, TATTOO_PATTERN, TATTOO_PHOENIX, TATTOO_TEXT, TATTOO_OTHER, BACKGROUND, PIP_FRAME, AUTUMN_AB, BABY_DISPLAY, BABY_SCHOOLS, BABY_OTHER, FACECHANGE_BABY, FACECHANGE_MEN, FACECHANGE_WOMEN, FACECHANGE_OTHER, FLOWER_FRAME_BLUE, FLOWER_FRAME_GREEN, FLOWER_FRAME_ORANGES, FLOWER_FRAME_PINK, FLOWER_FRAME_PURPLE, FLOWER_FRAME_RED, FLOWER_FRAME_WHITE, FLOWER_FRAME_OTHER, FUNNY_ALL, FUNNY_ANIMAL, FUNNY_CARTOON, FUNNY_FAMOUS, FUNNY_GIRL, FUNNY_PHONE, FUNNY_OTHER, HALLOWEEN_AB, LOVE_AB, NOEN_AB, WEDDING_AB, BILLBOARD_AB, BEACH_AB, MEN_AB, NATURE_AB, COUPLE_AB, VALENTINE_AB, BIRTHDAY_AB, WINTER_AB

	};

	public enum CategoryType {
		BACKGROUND, COLLAGE, FRAMES, PIP_FRAME, TATTOO, TOOLS, STYLES, STICKER, OTHER;
	}

	public enum IntentType {
		INTENT_NORMAL, INTENT_COLLAGE, INTENT_FRAME_AUTUMN, INTENT_FRAME_BABY, INTENT_FRAME_FACECHANGE, INTENT_FRAME_FLOWER, INTENT_FRAME_FUNNY, INTENT_FRAME_HALLOWEEN, INTENT_FRAME_LOVE, INTENT_FRAME_NOEN, INTENT_FRAME_WEDDING, INTENT_FRAME_BEACH, INTENT_FRAME_BILLBOARD, INTENT_FRAME_MEME, INTENT_FRAME_MENSUIT, INTENT_NATURE_AB, INTENT_COUPLE_AB, INTENT_VALENTINE_AB, INTENT_BIRTHDAY_AB, INTENT_WINTER_AB, INTENT_PIP_FRAME;
	}

	/**
	 * Picks a unit by comparing with 2^30, 2^20 and 2^10 and divides as float before formatting.
	 * For 157,286,400 bytes the MB branch gives 150.0, which is above 100, so the first of the two
	 * patterns is used; 5,242,880 bytes gives 5.0 and uses the second.
	 */
	public static String formatFileSize(long fileSize) {
		String formatFileSize;
		if (fileSize >= 1073741824L) {
			formatFileSize = String.format(String.valueOf(new char[] {}),
					(float) fileSize / 1073741824L);
		} else if (fileSize >= 1048576L) {
			float format = (float) fileSize / 1048576L;
			formatFileSize = String.format(
					format > 100.0F ? String.valueOf(new char[] {})
							: String.valueOf(new char[] {}), format);
		} else if (fileSize >= 1024L) {
			float format = (float) fileSize / 1024L;
			formatFileSize = String.format(
					format > 100.0F ? String.valueOf(new char[] {})
							: String.valueOf(new char[] {}), format);
		} else {
			formatFileSize = String.format(String.valueOf(new char[] {}), fileSize);
		}
		return formatFileSize;
	}

	public static Uri getUriForFile(Context context, File file) {
		Uri uri = null;
		try {
			// The authority is the package name plus ".provider"; FileProvider throws for files
			// outside its configured paths, and that case falls through to the plain file Uri
			// below.
			uri = FileProvider.getUriForFile(context, context.getPackageName()
					+ ".provider", file);
			if (uri != null) {
				return uri;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (uri == null) {
			try {
				uri = Uri.fromFile(file);
				if (uri != null) {
					return uri;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (uri == null) {
			// Last resort: parses the bare absolute path, which gives a Uri with no scheme.
			uri = Uri.parse(file.getAbsolutePath());
		}
		return uri;
	}

	/**
	 * Same fallback chain as getUriForFile but without FileProvider, so the result is a
	 * file-scheme Uri when Uri.fromFile succeeds.
	 */
	public static Uri getFileUri(File file) {
		Uri uri = null;
		try {
			uri = Uri.fromFile(file);
			if (uri != null) {
				return uri;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (uri == null) {
			uri = Uri.parse(file.getAbsolutePath());
		}
		return uri;
	}

	/**
	 * Delete the external cache folder
	 */
	public static boolean clearPictureCache() {
		File picturePath = new File(storageRoot,
				String.valueOf(new char[] { 'P', 'i', 'c', 't', 'u', 'r', 'e',
						's', '/', 'M', 'a', 'k', 'e', 'u', 'p', 'E', 'd', 'i',
						't', 'o', 'r', '/', 'C', 'a', 'c', 'h', 'e', '/' }));
		// Returns true only when the folder existed and is gone after deleteRecursive; an absent
		// folder returns false, so false does not mean that deletion failed.
		if (picturePath.exists()) {
			AppUtils.deleteRecursive(picturePath.getPath());
			return !picturePath.exists();
		}
		return false;
	}

	/**
	 * Delete the internal cache folder
	 */
	public static boolean clearInternalCache(Context context) {
		// Same contract as clearPictureCache, applied to a folder under the app's private files
		// directory.
		File path = new File(context.getFilesDir(), String.valueOf(new char[] {
				'C', 'a', 'c', 'h', 'e', '/' }));
		if (path.exists()) {
			AppUtils.deleteRecursive(path.getPath());
			return !path.exists();
		}
		return false;
	}

	/**
	 * Dismiss dialog, ignoring errors.
	 */
	public static void dismissSafely(Dialog dialog) {
		// A null dialog is a no-op; exceptions from dismiss, for example when the window is
		// already detached, are printed and not rethrown.
		if (dialog == null) {
			return;
		}
		try {
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String formatDateTime(Context context, long millis) {
		// Uses the date and time formats from the context's user settings; adding the char ' ' to
		// a String concatenates it as text.
		String dateString = android.text.format.DateFormat
				.getDateFormat(context).format(new Date(millis));
		String timeString = android.text.format.DateFormat
				.getTimeFormat(context).format(new Date(millis));
		return dateString + ' ' + timeString;
	}

	public static String timestamp() {
		// A new formatter is built on each call, so no SimpleDateFormat instance is shared between
		// threads.
		SimpleDateFormat timestampFormat = new SimpleDateFormat(
				String.valueOf(new char[] {}));
		return timestampFormat.format(new Date());
	}

	/**
	 * Calling getAlbumDir creates the album folder as a side effect; only the path string is
	 * returned and no file is created.
	 */
	public static String createPhotoPath(boolean jpg) {
		File photoFile = null;
		if (jpg) {
			photoFile = new File(getAlbumDir(), "photo_" + timestamp()
					+ jpgSuffix);
		} else {
			photoFile = new File(getAlbumDir(), "photo_" + timestamp()
					+ pngSuffix);
		}
		return photoFile.getAbsolutePath();
	}

	public static boolean isJellyBeanOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	public static File getDownloadDir() {
		File dir = new File(storageRoot,
				String.valueOf(new char[] { 'P', 'i', 'c', 't', 'u', 'r', 'e',
						's', '/', 'M', 'a', 'k', 'e', 'u', 'p', 'E', 'd', 'i',
						't', 'o', 'r', '/', 'D', 'o', 'w', 'n', 'l', 'o', 'a',
						'd', '/' }));
		// The result of mkdirs is not checked, so the File is returned even when the folder could
		// not be created.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static File getAlbumDir() {
		File dir = new File(storageRoot,
				String.valueOf(new char[] { 'P', 'i', 'c', 't', 'u', 'r', 'e',
						's', '/', 'M', 'a', 'k', 'e', 'u', 'p', 'E', 'd', 'i',
						't', 'o', 'r', '/', 'A', 'l', 'b', 'u', 'm', '/' }));
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static File createTempImageFile() {
		File cameraPath = new File(storageRoot,
				String.valueOf(new char[] { 'P', 'i', 'c', 't', 'u', 'r', 'e',
						's', '/', 'M', 'a', 'k', 'e', 'u', 'p', 'E', 'd', 'i',
						't', 'o', 'r', '/', 'C', 'a', 'c', 'h', 'e', '/' }));
		if (!cameraPath.exists()) {
			cameraPath.mkdirs();
		}
		// Only a File object is returned, not a created file; it sits in the folder that
		// clearPictureCache deletes.
		return new File(cameraPath, "temp" + timestamp()
				+ ".png");
	}

	public static File getWallpaperDir() {
		File dir = new File(storageRoot,
				String.valueOf(new char[] { 'P', 'i', 'c', 't', 'u', 'r', 'e',
						's', '/', 'M', 'a', 'k', 'e', 'u', 'p', 'E', 'd', 'i',
						't', 'o', 'r', '/', 'W', 'a', 'l', 'l', 'p', 'a', 'p',
						'e', 'r' }));
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static void shareText(Activity activity, String url) {
		try {
			if (TextUtils.isEmpty(url)) {
				return;
			}
			// Every occurrence of uriPrefix is removed before the text is sent; an empty url
			// returns before any intent is built.
			url = url.replace(uriPrefix, "");

			Intent intent = new Intent(Intent.ACTION_SEND);
			// Set text as type of MIME
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Share from \""
					+ activity.getString(StringIds.makeupeditor_name)+"\"");
			intent.putExtra(Intent.EXTRA_TEXT, url);

			activity.startActivity(Intent.createChooser(intent,
					activity.getString(StringIds.makeupeditor_choice)));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showWifiSettingsDialog(final Context context) {
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getString(
				StringIds.makeupeditor_check_wifi_title));
		builder.setMessage(context.getResources().getString(StringIds.makeupeditor_check_wifi_content));
		// The dialog is cancelable and has only a positive button; that button opens the system
		// Wi-Fi network picker through the given context.
		builder.setCancelable(true);
		builder.setPositiveButton(context.getResources().getString(StringIds.makeupeditor_check_wifi_button_ok),
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						final Intent wifi = new Intent(
								android.net.wifi.WifiManager.ACTION_PICK_WIFI_NETWORK);
						context.startActivity(wifi);
					}
				});
		builder.create().show();
	}

	public static void shareImage(Activity activity, String url) {
		try {
			if (TextUtils.isEmpty(url)) {
				return;
			}
			// The extra text is the app name, a store listing URL for this package and a trailing
			// " : ".
			StringBuilder builder = new StringBuilder("Create by: "
					+ activity.getString(StringIds.makeupeditor_name));
			builder.append(" https://play.google.com/store/apps/details?id="
					+ activity.getPackageName());
			String extraText = builder.append(" : ").toString();

			url = url.replace(uriPrefix, "");
			// When the path has no '.', lastIndexOf returns -1 and the whole path becomes the
			// extension. MimeTypeMap returns null for an unknown extension, and that null is
			// passed to setType.
			String extension = url.substring(url.lastIndexOf(".") + 1);
			Intent share = new Intent(Intent.ACTION_SEND);
			share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			share.setType(mimeType);
			if (!url.contains(httpScheme)) {
				Uri uri = getUriForFile(activity, new File(url));
				share.putExtra(Intent.EXTRA_STREAM, uri);
			} else {
				Uri uri = Uri.parse(url);
				share.putExtra(Intent.EXTRA_STREAM, uri);
			}
			share.putExtra(android.content.Intent.EXTRA_SUBJECT, (activity
					.getString(StringIds.makeupeditor_name)));
			share.putExtra(Intent.EXTRA_TEXT, extraText);

			List<ResolveInfo> resInfos = activity.getPackageManager()
					.queryIntentActivities(share,
							PackageManager.MATCH_DEFAULT_ONLY);
			// The chooser starts only if at least one activity can handle the intent; otherwise
			// the method returns without any message.
			if (resInfos.size() > 0) {
				activity.startActivity(Intent.createChooser(share,
						activity.getString(StringIds.makeupeditor_choice)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static final String pathSeparator = String
			.valueOf(new char[] {});
	public static final String pictureFolderName = String
			.valueOf(new char[] {});
	public static final String cacheFolderName = String
			.valueOf(new char[] {});
	public static final String downloadFolderName = String
			.valueOf(new char[] {});
	/**
	 * Static fields are set in textual order during class initialization, which finishes before
	 * any of the static methods above can run from outside, so createPhotoPath sees this suffix
	 * even though it is declared later.
	 */
	public static final String pngSuffix = String.valueOf(new char[] {});
	public static final String wallpaperFolderName = String.valueOf(new char[] {});
	public static final String fileAuthoritySuffix = String.valueOf(new char[] {});
	public static final String placeholderText = String.valueOf(new char[] {});
	public static final String mimeTypeImage = String.valueOf(new char[] {});
	public static final String mimeTypeVideo = String.valueOf(new char[] {});
	public static final String mimeTypeText = String.valueOf(new char[] {});
	public static final String blankText = String.valueOf(new char[] {});
	public static String lastSharedPath = String.valueOf(new char[] {});
	public static String downloadDirPath = String.valueOf(new char[] {});
	public static String wallpaperDirPath = String.valueOf(new char[] {});
	public static String tempFilePrefix = String.valueOf(new char[] {});
	public static String albumPrefix = String.valueOf(new char[] {});
	public static String dateFormatPattern = String.valueOf(new char[] {});
	public static String timePattern = String.valueOf(new char[] {});
	public static ArrayList<String> tempFiles = new ArrayList<String>();
	public static int maxRetryCount = 9;

}
