/*
 * Runs the app's home screen. On create it loads the native library and records in a preference
 * whether that worked, sets up folders and face model files, fills a promo item list, and turns
 * button taps into image picking, cropping and opening an editor. Picker results return to
 * onActivityResult by request code: single picks (1, 3, 4) go to the crop screen (5), and the crop
 * result goes to an editor chosen by the static editMode the tapped button set; collage picks (2)
 * go straight to the creative editor. On exit a reminder alarm is scheduled, and the next launch
 * cancels it through the same PendingIntent.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrezo.richads.networking.basesdk.ScreenWellcome;
import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.facebook.CallbackManager;
import com.google.firebase.FirebaseApp;
import com.photoeditor.lib.crop.core.customcrop.CropActivity;
import com.yubitu.android.YouFace.NativeFunc;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import app.ads.loader.ExitAdManager;
import app.ads.AdManager;
import app.util.FileUtils;
import app.makeup.editor.util.AppLog;
import app.makeup.editor.util.AppUtils;
import app.makeup.editor.util.BitmapUtils;
import app.makeup.editor.util.EditorSession;
import app.makeup.editor.util.EnvUtils;
import app.makeup.editor.util.PrefsUtils;
import app.makeup.editor.util.ResourceUtils;
import lib.makeup.editor.store.AppStoreUtils;
import lib.makeup.editor.store.promo.adapter.ProductAdapter;
import lib.makeup.editor.store.promo.data.ItemCache;
import lib.makeup.editor.store.promo.data.ItemsCallback;
import app.toast.RobotToast;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.receiver.PushReceiver;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.multislection.MultiImageSelectorActivity;

public class MakeupEditorSplashActivity extends MakeupEditorBaseActivity implements View.OnClickListener {

    /**
     * Set from the display metrics in onCreate only when the install check passes; otherwise both
     * sizes stay 0.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    /**
     * Created by prepareResources when it does not exist yet.
     */
    public static String albumPath = FileUtils.storageRoot + "Pictures/MakeupEditor/Album/";

    public static boolean ready = true;

    /**
     * Set by onClick before a picker opens: 1 for makeup studio, 2 for sticker, 3 for pip. It
     * stays 0 until one of those buttons is tapped, and being static it is shared by every
     * instance in the process.
     */
    public static int editMode = 0;

    /**
     * First path from the last single-image pick. launchEditorWithoutCrop falls back to it when
     * the crop screen returns no Uri.
     */
    public String selectedImagePath;

    /**
     * Last list returned by a picker. The collage button passes it back as default_list so the
     * earlier selection shows as preselected.
     */
    public ArrayList<String> selectedImages;
    public RecyclerView adList;
    public ProductAdapter adAdapter;

    public static boolean isReady() {
        return ready;
    }

    /**
     * Created at the end of onCreate and sent every activity result when not null. The early
     * return for external edit intents skips its creation, so it can stay null.
     */
    public CallbackManager resultDelegate;

    /**
     * Set by the first back press. It is cleared by any button click and by onResume, so the
     * second press must follow directly to exit.
     */
    public boolean backPressed = false;
    /**
     * Turned off when initCacheFolder fails. The sticker, makeup and camera buttons then open the
     * partner app or its install dialog instead of the built-in flow.
     */
    public boolean useInternalCamera = true;

    /**
     * Builds a PendingIntent with the same receiver class and request code 12345 as
     * scheduleReminder. Android compares intents without their extras, so this matches and cancels
     * the reminder whatever message it carries.
     */
    public void cancelPushAlarm() {
        try {
            Intent intent = new Intent(activity, PushReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity,
                    12345, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) activity
                    .getSystemService(Context.ALARM_SERVICE);
            am.cancel(pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the list only when ItemCache.items has entries and hides it when the cache is empty.
     * Before onCreate creates adList, for example when the install check fails, it does nothing.
     */
    public void refreshAdList() {
        if (adList != null) {
            if (!ItemCache.items.isEmpty()) {
                adList.setVisibility(View.VISIBLE);
                adAdapter.setItems(ItemCache.items);
            } else {
                adList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The reminder is scheduled before the process is killed so that the alarm exists afterwards.
     * The UnsatisfiedLinkError catch lets the exit go on when the native library never loaded.
     */
    public void exitApp() {
        try {
            scheduleReminder();

            NativeFunc.exit();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Returns true only if the native cache folder was set without throwing; a failed library load
     * shows up here as UnsatisfiedLinkError and the result is false. The model copy runs
     * asynchronously, so true does not mean the model files are already in place.
     */
    public boolean initCacheFolder() {
        try {
            String cacheFolder = getFilesDir().getAbsolutePath();
            File dir = new File(cacheFolder);

            if (!dir.exists()) {
                dir.mkdirs();
            }

            NativeFunc.setCacheFolder(cacheFolder);

            copyFaceModels(cacheFolder, true);

            return true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Called from onCreate and again after the storage permission is granted (request 2001), so
     * the directories are created once writing is allowed. The process exits if the package check
     * fails.
     */
    public final void prepareResources() {
        final File saveDir = new File(albumPath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }

        EnvUtils.initPackage(activity, getPackageName());
        EnvUtils.createDirs(new String[]{
                "files",
                "downloads",
                "items"});

        // The instance is obtained before the context is set on it.
        BitmapUtils.getInstance();
        BitmapUtils.setContext(activity);
        if (!verifyPackageName()) {
            System.exit(0);
        }
        ResourceUtils.loadHeader(activity, R.raw.appres);

        cancelPushAlarm();
    }

    /**
     * Delays the camera screen by 100 ms on a Handler bound to the calling thread's looper; both
     * callers run on the UI thread.
     */
    public void startSelfieActivity() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(activity, MakeupEditorSelfieActivity.class);
                startActivity(intent);
            }
        }, 100);
    }

    /**
     * Takes the path of the crop result. Mode 1 opens the makeup editor, mode 2 the cosplay
     * editor, and any other value, 0 and 3 included, opens the creative editor as a pip frame. An
     * empty path or any exception shows the "can not add image" toast.
     */
    public final void handleCroppedUri(Uri croppedUri) {
        try {
            String croppedPath = croppedUri.getPath();
            Log.d(logTag, "launchEditorCroped: " + croppedPath);
            if (!TextUtils.isEmpty(croppedPath)) {
                switch (editMode) {
                    case 1:
                        launchEditor(croppedPath, 1);
                        break;
                    case 2:
                        launchEditor(croppedPath, 2);
                        break;
                    default:
                        launchCreativeEditor(Uri.parse(croppedPath));
                        break;
                }
            } else {
                RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
            }
        } catch (Exception e) {
            RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
            e.printStackTrace();
        }
    }

    /**
     * Used when the crop screen returns no Uri; it opens the uncropped original. Unlike
     * handleCroppedUri, only mode 3 reaches the creative editor here, and mode 0 or an unknown
     * mode opens nothing and shows no toast.
     */
    public final void launchEditorWithoutCrop() {
        Log.d("TAG", "CropImage: splash launcherEditorNotCrop");
        try {
            if (!TextUtils.isEmpty(selectedImagePath)) {
                switch (editMode) {
                    case 1:
                        launchEditor(selectedImagePath, 1);
                        break;
                    case 2:
                        launchEditor(selectedImagePath, 2);
                        break;
                    case 3:
                        launchCreativeEditor(Uri.parse(selectedImagePath));
                        break;
                    default:
                        break;
                }
            } else {
                RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
            }
        } catch (Exception e) {
            RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
            e.printStackTrace();
        }
    }

    /**
     * Turns the file path into a Uri through FileUtils and starts the crop screen with request
     * code 5, which onActivityResult handles.
     */
    public final void startCrop(String realPath) {
        AppLog.log(logTag, "pickCrop1: " + realPath);
        Uri orgUri = FileUtils.getUriForFile(activity, new File(realPath));
        AppLog.log(logTag, "pickCrop2: " + orgUri.getPath());
        startActivityForResult(CropActivity.createIntent(activity, orgUri), 5);
    }

    /**
     * Single-selection picker (select_count_mode 0) with a camera option. The request code only
     * chooses the result branch, and codes 1, 3 and 4 are handled alike.
     */
    public void openImagePicker(int requestCode) {
        Intent i = new Intent(activity, MultiImageSelectorActivity.class);
        i.putExtra("show_camera", true);
        i.putExtra("max_select_count", FileUtils.maxRetryCount);
        i.putExtra("select_count_mode", 0);

        startActivityForResult(i, requestCode);
    }

    /**
     * onPreExecute sets destFolder on the UI thread before the background step runs. The
     * background step writes the detection file into cacheFolder and unzips the model into
     * destFolder, skipping both only when the file already exists and isChange is false;
     * initCacheFolder passes true, so it always extracts. onPostExecute deletes destFolder
     * recursively whatever the result.
     */
    public void copyFaceModels(final String cacheFolder, final boolean isChange) {

        new AsyncTask<Void, Void, Boolean>() {

            String destFolder;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                destFolder = cacheFolder + "/Venus/";
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                boolean assetsRet = false;
                try {
                    File dir = new File(destFolder);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String detectModel = cacheFolder + "/frontalface.xml";
                    File detectFile = new File(detectModel);
                    if (detectFile.exists() && !isChange) {
                        return true;
                    } else {

                        ResourceUtils.extractFile("facial_model/frontalface.xml", detectModel);


                        ResourceUtils.unzip("facial_model/venus_reg.clm", destFolder);

                    }

                    // Set again once the files have been written; an exception in the extraction
                    // skips this and returns false.
                    NativeFunc.setCacheFolder(cacheFolder);
                    assetsRet = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return assetsRet;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                try {
                    AppUtils.deleteRecursive(destFolder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.execute();
    }

    /**
     * nextInt(8) yields 0 to 7, which covers the eight messages; adding a message needs a matching
     * bound. FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent, so the newest
     * message is the one delivered.
     */
    public void scheduleReminder() {
        try {
            String messages[] = new String[]{
                    AppUtils.getAppString(R.string.makeupeditor_notify_message1),
                    AppUtils.getAppString(R.string.makeupeditor_notify_message2),
                    AppUtils.getAppString(R.string.makeupeditor_notify_message3),
                    AppUtils.getAppString(R.string.makeupeditor_notify_message4),
                    AppUtils.getAppString(R.string.makeupeditor_notify_message5),
                    AppUtils.getAppString(R.string.makeupeditor_notify_message6),
                    AppUtils.getAppString(R.string.makeupeditor_notify_message7),
                    AppUtils.getAppString(R.string.makeupeditor_notify_message8)};
            String msg = messages[new Random().nextInt(8)];

            Intent intent = new Intent(activity, PushReceiver.class);
            intent.putExtra("alarm_message", msg);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity,
                    12345, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // 172800000 ms is 48 hours after now on the elapsed-realtime clock, which counts time
            // asleep; the WAKEUP type wakes the device to deliver it. From KitKat on, set may be
            // delayed and batched, so setExact is used there.
            long offSet = 172800000L;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + offSet, pendingIntent);
            else
                ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + offSet, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when onCreate recorded a failed native library load. The mode becomes the
     * CoMode extra (1 makeup, 2 cosplay, 3 external), any other value adds no extra, and the path
     * is sent as the intent data. A failure to start shows an error toast.
     */
    public void launchEditor(String rawImage, int coMode) {
        try {
            if (!MainApp.getPrefs().getBoolean("HAS_NATIVE_INIT", false)) {
                return;
            }
            Intent intent = new Intent(activity, MakeupEditorActivity.class);
            if (coMode == 1) {
                intent.putExtra("CoMode", "PH_MAKEUP");
            } else if (coMode == 2) {
                intent.putExtra("CoMode", "PH_COSPLAY");
            } else if (coMode == 3) {
                intent.putExtra("CoMode", "EXTERNAL");
            }
            intent.setData(Uri.parse(rawImage));

            startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(activity, "Error occurred!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The pip-frame type is sent by enum name under the mimeTypeText key, the same key the collage
     * path uses with INTENT_COLLAGE.
     */
    public final void launchCreativeEditor(Uri pipUri) {
        Intent intent = new Intent(activity, MakeupEditorCreativeActivity.class);
        intent.setData(pipUri);
        intent.putExtra(FileUtils.mimeTypeText, FileUtils.IntentType.INTENT_PIP_FRAME.name());
        startActivity(intent);
    }

    public boolean verifyPackageName() {
        // compares the running package name with the expected one
        String tmp = String.valueOf(new char[]{112, 104, 111, 116, 111, 101, 100, 105, 116, 111, 114, 46, 115, 101,
                108, 102, 105, 101, 99, 97, 109, 101, 114, 97, 46, 115, 110, 97,
                112, 112, 121, 99, 97, 109, 101, 114, 97, 46, 77, 97, 107, 101,
                117, 112, 80, 104, 111, 116, 111, 69, 100, 105, 116, 111, 114});
        // On a mismatch prepareResources exits the process and onResume finishes the activity.
        return (getPackageName().equals(tmp));
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass and the result delegate both see every result before the request-code
        // dispatch.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultDelegate != null)
            resultDelegate.onActivityResult(requestCode, resultCode, data);

        // A cancel from the single pickers or the crop screen may show an ad; a cancelled collage
        // pick (code 2) does not.
        if (resultCode == RESULT_CANCELED
                && (requestCode == 1
                || requestCode == 3
                || requestCode == 4
                || requestCode == 5)) {
            AdManager.showAdRandom(activity, 3);

        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 3:
                case 4: {
                    // An OK result with no intent data is ignored.
                    if (data == null) return;
                    try {
                        selectedImages = data.getStringArrayListExtra("select_result");
                        if (selectedImages != null && selectedImages.size() > 0) {
                            selectedImagePath = selectedImages.get(0);
                            if (!TextUtils.isEmpty(selectedImagePath)) {
                                // Only the first selected path goes on to the crop screen.
                                startCrop(selectedImagePath);
                            } else {
                                RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
                            }
                        } else {
                            RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
                        }
                    } catch (Exception e) {
                        RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
                        e.printStackTrace();
                    }
                    break;
                }
                case 2: {
                    if (data == null) return;
                    try {
                        selectedImages = data.getStringArrayListExtra("select_result");
                        if (selectedImages != null && selectedImages.size() > 0) {
                            Intent intent = new Intent(activity, MakeupEditorCreativeActivity.class);
                            // The whole selection is passed under the mimeTypeAudio key, and the
                            // editor is told to build a collage.
                            intent.putStringArrayListExtra(FileUtils.mimeTypeAudio, selectedImages);
                            intent.putExtra(FileUtils.mimeTypeText, FileUtils.IntentType.INTENT_COLLAGE.name());
                            startActivity(intent);
                        } else {
                            RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
                        }
                    } catch (Exception e) {
                        RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
                        e.printStackTrace();
                    }
                    break;
                }
                case 5: {
                    // A crop that returns no Uri still opens an editor, using the uncropped
                    // selectedImagePath.
                    if (data != null && data.getData() != null) {
                        handleCroppedUri(data.getData());
                    } else {
                        launchEditorWithoutCrop();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An exit ad, when one is loaded, takes priority on every press; otherwise the first press
        // warns and the second exits.
        if (ExitAdManager.hasAdToShow()) {
            ExitAdManager.showExitAd(this);
        } else {
            if (!backPressed) {
                backPressed = true;
                Toast.makeText(activity, "Please click BACK again to exit!", Toast.LENGTH_SHORT).show();
            } else if (backPressed) {
                exitApp();
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any button tap cancels a pending double-back exit.
        backPressed = false;
        switch (v.getId()) {
            // Sticker flow: mode 2 with picker request 4.
            case R.id.btn_start_sticker: {
                editMode = 2;
                if (useInternalCamera) {
                    openImagePicker(4);
                } else {

                    // Without the built-in flow, the partner app is opened at its set launcher
                    // activity if it is installed; otherwise an install dialog is shown.
                    if (AppStoreUtils.isAppInstalled(activity, AppStoreUtils.partnerPackage)) {
                        try {
                            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(AppStoreUtils.partnerPackage);
                            intent.setComponent(new ComponentName(AppStoreUtils.partnerPackage, AppStoreUtils.partnerLauncherActivity));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else
                        AppStoreUtils.createInstallDialog(activity).show();
                }
                break;
            }
            // Collage picker in multi-select mode (select_count_mode 1) with request 2. editMode
            // is left unchanged because collage results skip the crop step.
            case R.id.btn_start_collage: {
                Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", FileUtils.maxRetryCount);
                intent.putExtra("select_count_mode", 1);
                if (selectedImages != null && selectedImages.size() > 0) {
                    intent.putExtra("default_list", selectedImages);
                }
                startActivityForResult(intent, 2);
                break;
            }

            // The same album screen is opened here with true and by the gallery button with false
            // under the mimeTypeVideo key.
            case R.id.btn_start_wallpaper: {
                Intent i = new Intent(activity, MakeupEditorAlbumActivity.class);
                i.putExtra(FileUtils.mimeTypeVideo, true);
                startActivity(i);
                break;
            }
            case R.id.btn_view_gallery: {
                Intent i = new Intent(activity, MakeupEditorAlbumActivity.class);
                i.putExtra(FileUtils.mimeTypeVideo, false);
                startActivity(i);
                break;
            }
            // Makeup studio flow: mode 1 with picker request 3.
            case R.id.btn_makeup_studio: {
                editMode = 1;
                if (useInternalCamera) {
                    openImagePicker(3);
                } else {

                    if (AppStoreUtils.isAppInstalled(activity, AppStoreUtils.partnerPackage)) {
                        try {
                            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(AppStoreUtils.partnerPackage);
                            intent.setComponent(new ComponentName(AppStoreUtils.partnerPackage, AppStoreUtils.partnerLauncherActivity));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else
                        AppStoreUtils.createInstallDialog(activity).show();
                }
                break;
            }
            // Pip flow: mode 3 with request 1. It always uses the built-in picker, whatever
            // useInternalCamera is.
            case R.id.btn_start_pip: {
                editMode = 3;
                openImagePicker(1);
                break;
            }
            case R.id.btn_select_moreframe: {
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.scale_btn_press);
                v.startAnimation(anim);
                startActivity(new Intent(activity, MakeupEditorFramesMore.class));
                break;
            }
            case R.id.btn_get_camera: {
                if (useInternalCamera) {
                    try {
                        // On Android M and above without the camera permission, the permission is
                        // requested as 2002 and the tap ends here; onRequestPermissionsResult
                        // opens the camera screen when it is granted. An exception or error during
                        // the check is logged and the camera screen opens anyway.
                        if (ScreenWellcome.isSdkAtLeast(Build.VERSION_CODES.M) && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2002);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error e) {
                        e.printStackTrace();
                    }
                    startSelfieActivity();
                } else {

                    if (AppStoreUtils.isAppInstalled(activity, AppStoreUtils.partnerPackage)) {
                        try {
                            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(AppStoreUtils.partnerPackage);
                            intent.setComponent(new ComponentName(AppStoreUtils.partnerPackage, AppStoreUtils.partnerLauncherActivity));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else
                        AppStoreUtils.createInstallDialog(activity).show();
                }

                break;
            }

            case R.id.btn_ad_gift: {
                AdManager.showInterstitial1(activity);

                break;
            }
            case R.id.makeupeditor_btn_fb_to_share: {
                try {

                    // Sends the share text together with the store link built from the package
                    // name.
                    EditorSession.logUri(getString(R.string.powerads_cmt_share), getString(R.string.powerads_link_googleplay) + getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeupeditor_activity_splash);
        // The shared activity field is set before any helper below receives it.
        activity = this;

        FirebaseApp.initializeApp(this);

        // The stored HAS_NATIVE_INIT flag is what launchEditor checks. commit writes it
        // synchronously, so it is stored before any editor launch reads it.
        try {
            System.loadLibrary("MakeupPhotoEditor");
            MainApp.getPrefs().edit().putBoolean("HAS_NATIVE_INIT", true).commit();
        } catch (Exception e) {
            e.printStackTrace();
            MainApp.getPrefs().edit().putBoolean("HAS_NATIVE_INIT", false).commit();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            MainApp.getPrefs().edit().putBoolean("HAS_NATIVE_INIT", false).commit();
        }

        AppLog.init(false, activity);

        // All screen setup depends on this check. When it fails, only the result delegate and the
        // ad dialog are set up, and adList stays null.
        if (AppStoreUtils.isValidInstall(activity)) {

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            float density = getResources().getDisplayMetrics().density;

            ExitAdManager.loadAdExit(this);

            EditorSession.setActivity(activity);

            PrefsUtils.getInstance();
            PrefsUtils.setContext(activity);

            AppUtils.getInstance();
            AppUtils.attachActivity(activity);

            findViewById(R.id.btn_start_sticker).setOnClickListener(this);
            findViewById(R.id.btn_start_wallpaper).setOnClickListener(this);
            findViewById(R.id.btn_start_collage).setOnClickListener(this);
            findViewById(R.id.btn_ad_gift).setOnClickListener(this);
            findViewById(R.id.makeupeditor_btn_fb_to_share).setOnClickListener(this);
            findViewById(R.id.btn_makeup_studio).setOnClickListener(this);
            findViewById(R.id.btn_start_pip).setOnClickListener(this);
            findViewById(R.id.btn_get_camera).setOnClickListener(this);
            findViewById(R.id.btn_view_gallery).setOnClickListener(this);
            findViewById(R.id.btn_select_moreframe).setOnClickListener(this);

            //check storage permission
            if (ScreenWellcome.isSdkAtLeast(Build.VERSION_CODES.M)
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2001);
            }

            prepareResources();

            // A failed native setup switches the feature buttons to the partner-app path.
            if (!initCacheFolder()) {
                useInternalCamera = false;
            }

            try {

                Intent intent = getIntent();
                String action = intent.getAction();
                // An edit or view intent from another app opens the editor in external mode with
                // the intent's path and returns early, which skips the promo list and
                // resultDelegate. Without a data path a toast is shown and the home screen loads
                // as usual.
                if (action != null && (action.equals(Intent.ACTION_EDIT) || action.equals(Intent.ACTION_VIEW))) {
                    if (intent.getData() != null && intent.getData().getPath() != null) {
                        launchEditor(intent.getData().getPath(), 3);
                        return;
                    } else {
                        Toast.makeText(activity, "Action is not supported!", Toast.LENGTH_LONG).show();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "Error occurred!", Toast.LENGTH_LONG).show();
                finish();
            }

            adList = (RecyclerView) findViewById(R.id.rv_list_ads);
            // With horizontal orientation the span count of 3 means three rows scrolling sideways.
            LinearLayoutManager layoutManager = new GridLayoutManager(activity, 3, LinearLayoutManager.HORIZONTAL, false);
            adList.setLayoutManager(layoutManager);
            adList.setHasFixedSize(true);
            adAdapter = new ProductAdapter(activity);
            adList.setAdapter(adAdapter);

            // Whether the load succeeds or fails, the callback refreshes the list from ItemCache
            // and then calls initAds.
            if (AppStoreUtils.shouldShowItems(activity)) {
                showAd();
                AppStoreUtils.loadItems(activity, true, new ItemsCallback() {

                    @Override
                    public void onLoaded() {
                        refreshAdList();
                        initAds();
                    }

                    @Override
                    public void onFailed() {
                        refreshAdList();
                        initAds();
                    }
                });
            } else
                hideAd();
        }

        resultDelegate = CallbackManager.Factory.create();

        AdManager.showAdWithDialog(activity);
    }

    @Override
    public void onDestroy() {
        Log.d(logTag, " onDestroy()");
        try {

            // Clears the picture cache and the app's internal cache each time this screen is
            // destroyed.
            FileUtils.clearPictureCache();
            FileUtils.clearInternalCache(activity);

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 2001: {
                // Once storage is granted, prepareResources runs again so the folders it could not
                // create earlier are made.
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    try {
                        prepareResources();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    Toast.makeText(activity, "Permission rejected! Your app may not work properly!", Toast.LENGTH_LONG).show();
                }
            }
            break;
            // Answer to the camera request made by the camera button; on grant the camera screen
            // opens as if the tap had gone through.
            case 2002: {
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(activity, "Permission granted!", Toast.LENGTH_LONG).show();
                    startSelfieActivity();
                } else {

                    Toast.makeText(activity, "Permission rejected! Your app may work improperly!", Toast.LENGTH_LONG).show();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        try {
            // Coming back to this screen resets the double-back exit and shows any promo items
            // loaded while it was in the background.
            backPressed = false;
            refreshAdList();
            // The activity is finished when the running package does not match; exceptions here
            // are logged and the resume goes on.
            if (!verifyPackageName()) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(logTag, " onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(logTag, " onStop()");
    }

}
