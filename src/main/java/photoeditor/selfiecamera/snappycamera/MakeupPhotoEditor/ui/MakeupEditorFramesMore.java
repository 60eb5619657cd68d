/*
 * Shows a fixed list of photo frames, lets the user pick one, then gets a single image and passes
 * it to the creative editor along with the chosen frame's target name. A row click stores its
 * position in selectedIndex and opens the image selector under request 901. The chosen path is
 * kept in imagePath and captureUri and sent to cropping under 903. A camera shot under 902 reaches
 * the same crop step through captureUri. The crop result is opened by its returned URI path, or by
 * imagePath when no URI comes back, so selectedIndex and imagePath must be set before the crop
 * result arrives.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.photoeditor.lib.crop.core.customcrop.CropActivity;

import java.io.File;
import java.util.ArrayList;

import app.ads.AdManager;
import app.editor.dialog.RewardStickerDialog;
import app.editor.model.EntryInfo;
import app.makeup.editor.util.RewardAdManager;
import app.toast.RobotToast;
import app.ui.gallery.FrameAdapter;
import app.ui.view.ListAnimations;
import app.util.FileUtils;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.multislection.MultiImageSelectorActivity;

public class MakeupEditorFramesMore extends MakeupEditorBaseActivity implements RewardAdManager.RewardAdListener, RewardStickerDialog.RewardListener {

    /**
     * Frame entries in display order. A list position indexes straight into this list, so adapter
     * rows and selectedIndex line up with these entries.
     */
    public ArrayList<EntryInfo> frameItems=new ArrayList<EntryInfo>();
    public FrameAdapter adapter;
    public ListView framesList;
    /**
     * Position of the last clicked row, starting at 0 (the first frame). It is read only when the
     * editor is launched, so it decides which frame target goes along with the image.
     */
    public int selectedIndex=0;
    /**
     * Holds the picked or captured image location between startActivityForResult and
     * onActivityResult; request 902 reads it back.
     */
    public Uri captureUri=null;


    /**
     * Path of the selected or captured image, kept as the fallback when the crop step returns no
     * URI.
     */
    public String imagePath;

    /**
     * Appends fourteen entries, each pairing a label string, an intent type whose name is later
     * sent to the editor, and a thumbnail drawable. The method only appends, so calling it a
     * second time would list every frame twice; onCreate calls it once.
     */
    public final void populateFrames() {
        frameItems.add(new EntryInfo(getString(R.string.frames_autumn), FileUtils.IntentType.INTENT_FRAME_AUTUMN, R.drawable.makeupeditor_fall_frame));
        frameItems.add(new EntryInfo(getString(R.string.frames_baby), FileUtils.IntentType.INTENT_FRAME_BABY, R.drawable.makeupeditor_baby_frame));
        frameItems.add(new EntryInfo(getString(R.string.frames_facechange), FileUtils.IntentType.INTENT_FRAME_FACECHANGE, R.drawable.makeupeditor_facechange_frame));
        frameItems.add(new EntryInfo(getString(R.string.frames_flower), FileUtils.IntentType.INTENT_FRAME_FLOWER, R.drawable.makeupeditor_flower_frame));
        frameItems.add(new EntryInfo(getString(R.string.frames_halloween), FileUtils.IntentType.INTENT_FRAME_HALLOWEEN, R.drawable.makeupeditor_halloween_frame));
        frameItems.add(new EntryInfo(getString(R.string.frames_love), FileUtils.IntentType.INTENT_FRAME_LOVE, R.drawable.makeupeditor_love_frame));
        frameItems.add(new EntryInfo(getString(R.string.frames_noen), FileUtils.IntentType.INTENT_FRAME_NOEN, R.drawable.makeupeditor_noen_frame));
        frameItems.add(new EntryInfo(getString(R.string.frames_wedding), FileUtils.IntentType.INTENT_FRAME_WEDDING, R.drawable.makeupeditor_wedding_frame));
        frameItems.add(new EntryInfo(getString(R.string.frames_beach), FileUtils.IntentType.INTENT_FRAME_BEACH, R.drawable.makeupeditor_beach_frame));
        frameItems.add(new EntryInfo(getString(R.string.frames_nature), FileUtils.IntentType.INTENT_NATURE_AB, R.drawable.makeupeditor_nature_frame));
        frameItems.add(new EntryInfo(getString(R.string.frames_couple), FileUtils.IntentType.INTENT_COUPLE_AB, R.drawable.makeupeditor_couple_frame));
        frameItems.add(new EntryInfo(getString(R.string.frames_valentine), FileUtils.IntentType.INTENT_VALENTINE_AB, R.drawable.makeupeditor_valentine_frame));
        frameItems.add(new EntryInfo(getString(R.string.frames_birthday), FileUtils.IntentType.INTENT_BIRTHDAY_AB, R.drawable.makeupeditor_birthday_frame));
        frameItems.add(new EntryInfo(getString(R.string.frames_winter), FileUtils.IntentType.INTENT_WINTER_AB, R.drawable.makeupeditor_winter_frame));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeupeditor_beauty_frames);
        initAds();


        framesList=(ListView)findViewById(R.id.list_all_frames);
        activity=this;

        setupToolbar(R.string.makeupeditor_frames, 0, this);

        // The list must be filled before the adapter is built on it, or the list view starts with
        // no rows.
        populateFrames();
        adapter=new FrameAdapter(activity, frameItems);
        framesList.setAdapter(adapter);

        ListAnimations.applyListAnimation(activity,framesList);
        framesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the picker opens, because openCreativeEditor reads
                // frameItems at this index only after the selector and crop activities return.
                selectedIndex=position;
                view.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.scale_btn_press));
                openImagePicker(901);
            }
        });
        AdManager.showInterstitial2(MakeupEditorFramesMore.this);




    }

    /**
     * Only getPath() is used, so the scheme and authority are dropped and the editor receives a
     * bare path string. Any exception shows the crop-failure message rather than the add-image
     * one.
     */
    public final void handleImageUri(Uri imageUri) {
        try {
            String path = imageUri.getPath();
            if (!TextUtils.isEmpty(path)) {

                openCreativeEditor(path);
            } else {

                RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
            }

        } catch (Exception ex) {

            RobotToast.showToast(activity, R.string.makeupeditor_can_not_crop_image);
            ex.printStackTrace();
        }
    }

    /**
     * Used when the crop result carries no data URI; it opens the editor with the uncropped
     * imagePath stored under request 901 or 902.
     */
    public final void openEditorWithoutCrop() {
        Log.d("TAG", "CropImage: frame more launcherEditorNotCrop");
        try {
            if (!TextUtils.isEmpty(imagePath)) {
                openCreativeEditor(imagePath);

            } else {
                RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
            }

        } catch (Exception ex) {

            RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
            ex.printStackTrace();
        }


    }

    /**
     * The crop activity receives a shareable URI for the given file path and reports back under
     * request 903, where onActivityResult picks up the result.
     */
    public final void cropImage(String selectedImage) {
        // Initialize an URI for the image.
        Uri mDestinationUri = FileUtils.getUriForFile(activity, new File(selectedImage));
        // Launch the cropping activity.
        startActivityForResult(CropActivity.createIntent(activity, mDestinationUri),
                903);

    }

    /**
     * Creates a temp file and asks the camera app to write into it. At its one call site
     * requestCode is 902, which routes the result into cropping.
     */
    public final void launchCamera(int requestCode) {
        String fileName = FileUtils.createTempImageFile().getAbsolutePath();
        // The URI is parsed from a plain file path, so it has no scheme. Under 902, getPath()
        // gives back that same path. The camera app gets a shareable URI for the same file.
        captureUri = Uri.parse(fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(activity, new File(fileName)));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the selector limited to one image, with its camera option shown. The picked paths come
     * back as a string list under "select_result".
     */
    public void openImagePicker(int requestCode) {
        Intent intent = new Intent(activity,
                MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 1);
        // 设置模式
        intent.putExtra("select_count_mode", 0);

        startActivityForResult(intent, requestCode);

    }


    /**
     * Passes the image as the intent data and the selected frame's target enum name under the
     * FileUtils.mimeTypeText key. For example, with selectedIndex 4 the target is
     * INTENT_FRAME_HALLOWEEN, sent as that name string. An empty or null path shows the add-image
     * toast and starts nothing.
     */
    public final void openCreativeEditor(String path) {
        if (!TextUtils.isEmpty(path)) {

            Intent intent = new Intent(activity, MakeupEditorCreativeActivity.class);
            intent.setData(Uri.parse(path));

            intent.putExtra(FileUtils.mimeTypeText, frameItems.get(selectedIndex).getTarget().name());
            startActivity(intent);

        } else {

            RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Any result other than RESULT_OK, including a cancelled picker, camera or crop, goes
        // straight to super with no state change.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 901: {


                    if (data == null) {
                        return;
                    }



                    try {
                        ArrayList<String> mSelectPath = data
                                .getStringArrayListExtra("select_result");
                        // Only the first path is used, and an empty list shows a toast. For
                        // example, a result of ["/sdcard/a.jpg"] sets both imagePath and
                        // captureUri to that path and sends it to cropping.
                        if (mSelectPath != null && mSelectPath.size() > 0) {

                            imagePath = mSelectPath.get(0);
                            if (!TextUtils.isEmpty(imagePath)) {
                                captureUri = Uri.parse(mSelectPath.get(0));
                               cropImage(mSelectPath.get(0));
                            } else {
                                RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
                            }
                        } else {
                            RobotToast.showToast(activity, R.string.makeupeditor_can_not_add_image);
                        }
                    }
                    catch (Exception ex){

                        // Exceptions here are only printed; the user sees no toast.
                        ex.printStackTrace();
                    }


                }
                break;

                case 902: {
                    try {
                        // captureUri is set by launchCamera before the camera starts. If it is
                        // null, the result is dropped and nothing is shown.
                        if (captureUri != null) {
                            imagePath = captureUri.getPath();
                            cropImage(imagePath);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;

                case 903: {
                    // The cropped image's URI is preferred; without it the editor opens the
                    // uncropped imagePath instead.
                    if(data!=null&&data.getData()!=null) {
                        handleImageUri(data.getData());
                    }else{
                        openEditorWithoutCrop();
                    }
                }

                // Returns so the 903 result is not passed on to super, unlike 901 and 902, which
                // break and then reach super.
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // A 2001 grant reopens the image selector under 901, and a 2002 grant starts the camera
        // under 902. A denial shows a long toast and nothing else. Other request codes get no
        // action beyond super.
        switch (requestCode) {
            case 2001: {
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted

                    try {
                        openImagePicker(901);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    // permission denied
                    Toast.makeText(activity, "Permission rejected! Your app may not work properly!", Toast.LENGTH_LONG).show();
                }
                break;
            }


            case 2002: {
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    Toast.makeText(activity, "Permission granted!", Toast.LENGTH_LONG).show();
                    launchCamera(902);

                } else {

                    // permission denied
                    Toast.makeText(activity, "Permission rejected! Your app may work improperly!", Toast.LENGTH_LONG).show();
                }
                break;
            }


        }
    }

    /**
     * The reward dialog and reward ad callbacks in this class all have empty bodies, so none of
     * them affect frame selection or the editor launch.
     */
    @Override
    public void onRewardRequested() {

    }

    @Override
    public void onRewarded() {

    }

    @Override
    public void onDialogDismissed() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onBeforeLoad() {

    }
}
