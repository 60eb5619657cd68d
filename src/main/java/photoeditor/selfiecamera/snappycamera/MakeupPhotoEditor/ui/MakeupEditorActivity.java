/*
 * Runs the makeup and cosplay photo editor: it gets a photo from the launch intent, the image
 * picker or a crop result, decodes it on a worker thread, runs native face detection into
 * faceLandmarks and then builds the bar of preset looks. Tabs call showEditor with a tool number
 * and a section number, which swaps in the editor layout and starts a load...Bar task that refills
 * the shared items list for populateItems to turn into cells. endEditing commits or discards the
 * tool, and saveAndShare writes the rendered photo as a PNG. View tags hold selection state:
 * container tags hold the selected cell, and titleLabel's tag holds the open tool bar.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.yubitu.android.YouFace.NativeFunc;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.makeup.editor.DrawableRes;
import app.makeup.editor.Layout;
import app.makeup.editor.LoupeRenderer;
import app.makeup.editor.StringIds;
import app.makeup.editor.Style;
import app.makeup.editor.ViewIds;
import app.makeup.editor.ZoomablePhotoView;
import app.makeup.MakeupSaver;
import app.makeup.ViewAnimations;
import app.makeup.editor.util.AppLog;
import app.makeup.editor.util.AppUtils;
import app.makeup.editor.util.BitmapUtils;
import app.makeup.editor.util.EditorSession;
import app.makeup.editor.util.EnvUtils;
import app.makeup.editor.util.ResourceUtils;
import app.makeup.editor.util.ShareConfig;
import lib.makeup.editor.core.util.UriUtils;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.MakeupEditorSnappyView;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.VerticalSeekBar;

/**
 * One screen instance is used at a time: onCreate stores itself in the static instance field,
 * which the background tasks, dialogs and cell builders use as their Context.
 */
public class MakeupEditorActivity extends Activity {

    public static MakeupEditorActivity instance;
    /**
     * When true, runFaceDetection draws the detected landmarks onto the photo bitmap after a
     * successful detection.
     */
    public static boolean showLandmarks;
    /**
     * Reset to 1 in onCreate and set to 2 only when the launch extra CoMode equals PH_COSPLAY; it
     * picks the look folders, header text, tab icons and which tab binders run.
     */
    public static int editMode = 1; // 1: makeup, 2: cosplay
    /**
     * When set, the makeup looks bar starts with its second item selected and loads a default
     * look; loadSubMainBar clears it after that load, and loadNewPhoto clears it for a photo
     * opened with the EXTERNAL marker.
     */
    public static boolean externalSourcePending;
    /**
     * Plays the same role as externalSourcePending in cosplay mode; it starts true, so the first
     * cosplay looks bar preselects the second item, and loadSubMainBar then clears it.
     */
    public static boolean cosplayDefaultPending = true;
    /**
     * Indexed by showEditor tool number (values up to 16 are used); a true entry means that tool's
     * default section was already opened. onCreate clears all 50 entries because the array is
     * static and outlives the previous activity.
     */
    public static boolean[] toolLoadedFlags = new boolean[50];

    /**
     * Full path of the last saved PNG, built in saveAndShare from the splash activity's album path
     * and savedName.
     */
    public String savedPath = null;
    /**
     * Generated on the first save and reused afterwards, so later saves from the same activity
     * write to the same file name.
     */
    public String savedName = null;

    /**
     * Four x,y pairs for the screen corners, clockwise from the top-left, filled in onCreate from
     * the splash activity's screen size.
     */
    public float[] screenCorners = new float[8];
    /**
     * Point k is stored at index 2k (x) and 2k+1 (y), so the 68 points use indices 0 to 135 and
     * the rectangle sits at 136 to 139 as left, top, right, bottom. runFaceDetection passes the
     * array and its length to NativeFunc.facialDetect.
     */
    public float[] faceLandmarks = new float[140]; // 68 landmark points followed by the face rectangle

    /**
     * Created in initLayout; the photo loader's result handler and nearly every tool call use it,
     * so initLayout must run before any of those callbacks fire.
     */
    public MakeupEditorSnappyView snappyView = null;
    /**
     * mainLayout and editorLayout are shown in turn: showEditor hides the first and shows the
     * second, endEditing does the reverse, and onKeyDown checks editorLayout's visibility to
     * decide what Back does.
     */
    public ViewGroup mainLayout, editorLayout;
    /**
     * Hosts snappyView; releasePreview empties it before recycling the photo bitmap.
     */
    public ViewGroup photoLayout;

    // EditLayout
    public ViewGroup  topBar, compareLayout;
    /**
     * The four bars that the main tabs swap between; currentBar points at whichever of them is
     * visible.
     */
    public ViewGroup  mainBar, makeupBar, beautyBar, acceMainBar, cosplayMainBar;
    /**
     * Container for the cells built by populateItems; its tag holds the cell that is currently
     * selected.
     */
    public ViewGroup  itemsBox;
    /**
     * The looks tab; loadSubMainBar highlights it when building section 0.
     */
    public ViewGroup  looksTab;

    /**
     * selectTab tints the selected main tab's icon and label with accentColor and all others with
     * grayColor.
     */
    public final int accentColor = Color.rgb(220, 93,108);
    public final int grayColor   = Color.rgb(92, 92, 92);

    // Effect Items
    public ViewGroup youLookBar = null, decoBar = null, currentBar = null;
    /**
     * Progress drawable of the vertical slider; showEditor and the hair style section put it back
     * after the hair colour section replaces it with a hue background.
     */
    public Drawable skinDrawable = null;
    /**
     * Shared by every load...Bar task: each one recycles the previous list's thumbnails and
     * refills the list on a worker thread, then populateItems reads it on the main thread.
     * endEditing empties it when the editor closes.
     */
    public List<BarItem> items = new ArrayList<>();

    /**
     * Cleared when detection starts and set only after NativeFunc.facialDetect returns a positive
     * result.
     */
    public boolean faceDetected;

    /**
     * Set by the editor Done button and by a photo reset, and cleared after a successful save; the
     * back button and Back key ask to save only while it is true.
     */
    public boolean hasChanges = false;
    /**
     * Square face crop, 200dp on each side, created once by makeThumbnail and reused; the details
     * dialogs show it at the top.
     */
    public Bitmap thumbnail = null;
    /**
     * True when the look may have changed since the thumbnail was made; showDetails rebuilds the
     * thumbnail only in that case and then clears the flag.
     */
    public boolean detailsReady = true;

    /**
     * Lock icons stacked over locked looks by populateBarItems; recordShareFeature removes their
     * backgrounds.
     */
    public List<ImageView> lockOverlays = new ArrayList<>();

    // -------------------------------------
    // Edit Mode
    // -------------------------------------
    public ViewGroup  browToolBar, eyesToolBar, lipsToolBar, hairToolBar, jewelToolBar;
    /**
     * Tool bars shown one at a time by showEditor; it hides all of them first and then reveals the
     * one for the chosen tool.
     */
    public ViewGroup  cosplayToolBar, filterToolBar, decorToolBar, effectToolBar;
    /**
     * rightBar hosts the vertical slider. sliderToolBar's tag holds the highlighted tool cell,
     * which every tool handler resets before it marks a new one.
     */
    public ViewGroup  editTopBar, rightBar, sliderToolBar;

    /**
     * Wrapper around itemsBox; it is hidden whenever a section loads no items.
     */
    public ViewGroup  itemsBar;
    /**
     * titleLabel's tag holds the tool bar that showEditor revealed, so the sub OK and Cancel
     * buttons and several loaders can show or hide it again.
     */
    public TextView   titleLabel, subLabel, valueLabel;

    /**
     * onCreate replaces this with an absolute path in the app's files directory; the crop result
     * is written there and loaded afterwards.
     */
    public String     cropPath = "cropPhoto";
    /**
     * Also made absolute in onCreate; it is the crop source after request 5004.
     */
    public String     snapPath = "snapPhoto";
    /**
     * Last URI returned by the picker; request 5005 falls back to reloading it when no file path
     * comes back.
     */
    public Uri        sourceUri = null;

    /**
     * Vertical slider created in initEditorViews with a 0 to 100 range; each section load sets its
     * position from the x of snappyView.getLandmark(section).
     */
    public VerticalSeekBar slider;
    /**
     * Horizontal slider from the layout; it drives item parameter 0, while the vertical slider
     * drives parameter 1.
     */
    public SeekBar valueSeekBar;
    /**
     * Commit and discard buttons of the current section; blush, beauty, jewel and filter sections
     * hide them.
     */
    public ImageButton subOkButton, subCancelButton;
    /**
     * keyPointButton switches between the tags ON and OFF, and its tag matches the preview flag
     * last passed to snappyView.setPreview.
     */
    public Button keyPointButton, detailsButton;
    // -------------------------------------

    public TextView compareLabel;
    /**
     * showLoading dismisses a visible dialog before it creates the next, so this field holds one
     * loading dialog at a time.
     */
    public Dialog   loadingDialog = null;
    /**
     * Set when the share button has to start EditorSession.signIn instead of logging the share.
     */
    public boolean  pendingShare;

    /**
     * One cell of an item bar. Asset items have a path and a thumbnail; colour swatches have the
     * label Color, a color and no thumbnail, which populateItems draws as a tinted circle. index
     * is the position in the list, and index 0 is the reset or no-cover choice in applyItem.
     */
    public class BarItem {
        public int      index;
        public String   label, path;
        public int      color;
        public boolean  locked;
        public Bitmap   thumbnail;
    }

    /**
     * Decodes the photo on a worker thread, hands it to snappyView and starts face detection. A
     * non-null fileURI takes precedence over path, which then only matters as the EXTERNAL marker.
     * The decode passes 1200 and 1500 to BitmapUtils, orientation is corrected when a file path
     * can be resolved, and the pixels reach LoupeRenderer before the main thread sees them. A null
     * bitmap, including one after an exception, shows an error toast and finishes the activity.
     */
    public void loadNewPhoto(final String path, final Uri fileURI) {
        AppLog.log("MakeupEditorActivity","# doLoadNewPhoto  fileURI = " + fileURI);
        new AsyncTask<Void, Void, Bitmap>()
        {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Cleared here, before loadSubMainBar reads it, so a photo opened with the
                // EXTERNAL marker starts on the first look.
                if (path != null && path.equals("EXTERNAL")) {
                    externalSourcePending = false;
                }
                // onPreExecute runs on the calling thread during execute(), and onPostExecute
                // closes this dialog with dismissLoading.
                showLoading("Loading...  ");
            }

            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    if (fileURI != null) {
                        // A URI source wins over a file path when both are present.
                        bitmap = BitmapUtils.decodeBitmapFromUri(fileURI,1200, 1500);
                    }
                    else {
                        bitmap = BitmapUtils.decodeBitmapFromFile(path,1200,1500);
                    }

                    // Orientation correction needs a file path; a URI that UriUtils cannot map to
                    // one skips it, and the bitmap is used as decoded.
                    String filePath = (fileURI != null) ? UriUtils.getPath(instance, fileURI) : path;
                    if (filePath != null) {
                        bitmap = BitmapUtils.fixOrientation(bitmap, filePath);
                    }

                    if (bitmap != null) {
                        // The native side is initialised with the final, rotated pixels, so it
                        // matches what snappyView will show.
                        LoupeRenderer.initNativeFromBitmap(bitmap);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                // A null return here tells onPostExecute that loading failed.
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap){
                super.onPostExecute(bitmap);
                dismissLoading();
                if (bitmap != null) {
                    // Shows the decoded size as a toast only while the splash activity reports it
                    // is not ready.
                    if (!MakeupEditorSplashActivity.isReady()) {
                        AppLog.toast(String.format("Image W=%d, H=%d", bitmap.getWidth(), bitmap.getHeight()));
                    }
                    // onPostExecute is posted to the main thread, so when onCreate starts a load
                    // it runs after initLayout has created snappyView; detection starts only once
                    // snappyView holds the photo.
                    snappyView.setPhotoBitmap2(bitmap);
                    runFaceDetection();
                } else {
                    Toast.makeText(instance, "Error occurred!", Toast.LENGTH_LONG).show();
                    // Without a photo there is nothing to edit, so the screen closes.
                    finish();
                }
            }
        }.execute();
    }

    /**
     * Builds the looks bar (sectionId 0) or the decoration bar (any other id) from asset folders.
     * Section 0 lists the makeup or cosplay look folder according to editMode, section 2 lists the
     * base tool folder, and any other id lists nothing. The first look's thumbnail is overdrawn
     * with the user's face, so faceLandmarks and snappyView.photoBitmap must be filled already;
     * runFaceDetection calls this only after a successful detection.
     */
    public void loadSubMainBar(final int sectionId) {
        AppLog.log("MakeupEditorActivity","# doInitBarSubMain... ");
        new AsyncTask<Void, Void, Boolean>()
        {
            // Local to this task, so building the main bars never touches the shared items list
            // used by the editor sections.
            List<BarItem>  itemList = new ArrayList<>();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Highlights the looks tab before loading so the tab state matches the bar about
                // to appear.
                if (sectionId == 0) {
                    selectTab(looksTab);
                    mainBar.invalidate();
                }
                showLoading("Loading");
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    List<String> fileList = new ArrayList<>();
                    String assetFolder = "";
                    if (sectionId == 0) {
                        if (editMode == 1) {
                            assetFolder = "ic_youlook_makeup";
                        }
                        else {
                            assetFolder = "ic_youlook_cosplay";
                        }
                        // The folder's files are appended to fileList, and their order fixes each
                        // look's index.
                        ResourceUtils.listFiles(assetFolder, fileList);
                    }
                    else
                    if (sectionId == 2) {
                        assetFolder = "ic_main_basetool";
                        ResourceUtils.listFiles(assetFolder, fileList);
                    }

                    for (int k=0; k<fileList.size(); k++) {
                        String assetPath = fileList.get(k);

                        BarItem item = new BarItem();
                        item.index = k;
                        item.path  = assetPath;

                        // Every entry here is loaded with 1, unlike the editor loaders that pass
                        // larger values for all but the first entry.
                        Bitmap bitmap = ResourceUtils.loadBitmap(assetPath, 1);
                        item.thumbnail = bitmap;

                        // The first look's image is overdrawn with the face, inside the image's
                        // own shape; see cropFaceRegion.
                        if (sectionId == 0  &&  k == 0)
                        {
                            cropFaceRegion(bitmap);
                        }
                        // The label is the file name without its extension. Section 2 skips only
                        // the slash; looks skip the slash and the next three characters, so
                        // dir/abcRose.png gives Rose. applyItem builds each look's .yol path from
                        // this label, so asset and .yol names must agree.
                        int pos = assetPath.lastIndexOf('/');
                        String label = assetPath.substring(pos + ((sectionId == 2) ? 1:4));
                        // Requiring pos > 0 keeps a name that starts with a dot from becoming an
                        // empty label.
                        pos = label.lastIndexOf('.');
                        if (pos > 0) {
                            label = label.substring(0, pos);
                        }
                        item.label  = label;
                        item.locked = false;
                        // Looks from the eighth onward (k >= 7) are locked only when
                        // canUseLockedItems returns true.
                        if (sectionId == 0  &&  k >= 7  &&  canUseLockedItems()) {
                            item.locked = true;
                        }
                        itemList.add(item);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                // Returns true even when listing throws; the bar is then built from whatever items
                // were gathered, possibly none.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result){
                super.onPostExecute(result);
                dismissLoading();

                // Index 1 is preselected only while the pending flag for the current edit mode is
                // set; otherwise the first cell, the reset choice, starts selected.
                int selectedIndex = 0;
                if (editMode == 1) {
                    selectedIndex = externalSourcePending ? 1:0;
                }
                else {
                    selectedIndex = cosplayDefaultPending ? 1:0;
                }

                // Section 0 fills the looks box and any other section fills the decoration box.
                populateBarItems(sectionId, itemList, selectedIndex);
                if (sectionId == 0) {
                    youLookBar = (ViewGroup) findViewById(ViewIds.makeupeditor_view_you_look_bar);
                    // A preselected look is applied at once from a fixed .yol file, and the
                    // details button is hidden just as applyItem hides it for any look;
                    // onPhotoReset shows it again.
                    if (selectedIndex != 0) {
                        detailsButton.setVisibility(View.GONE);
                        if (editMode == 1) {
                            snappyView.loadYoulookItem(selectedIndex, "youlook_makeup/Lifetime.yol");
                        }
                        else {
                            snappyView.loadCosplayItem(selectedIndex, "youlook_cosplay/Carnival.yol");
                        }

                        // Clearing the flag makes the default look load only once for each time
                        // the flag is set.
                        if (editMode == 1) {
                            externalSourcePending = false;
                        }
                        else {
                            cosplayDefaultPending = false;
                        }
                    }
                    currentBar = youLookBar;
                }
                else {
                    // The decoration bar is looked up once and cached for later non-zero sections.
                    if (decoBar == null) {
                        decoBar = (ViewGroup) findViewById(ViewIds.makeupeditor_view_deco_bar);
                    }
                    currentBar = decoBar;
                }

                // Both branches above assign currentBar, so it is non-null here.
                currentBar.setVisibility(View.VISIBLE);
            }
        }.execute();
    }

    // SHOW MAKEUP ITEMS
    public void populateItems(final int shortcut, int sectionId, int selectedIndex) {
        // Turns the shared items list into tappable cells in itemsBox, which callers must empty
        // first because cells are only appended. shortcut is the tool number and picks the
        // geometry: 15 and 16 give 60dp labelled cells with 40dp icons, tool 5 section 5 gives
        // 56dp cells with 50dp icons, and all others give 52dp cells with 48dp icons.
        // selectedIndex marks one cell; a value matching no position, such as -1, leaves every
        // cell unselected.
        try {
            // Callers fill the list in their doInBackground, then call this from onPostExecute on
            // the main thread.
            List<BarItem> bitmapList = items;
            final ViewGroup romContainer = itemsBox;

            // Default 5dp padding around each icon; the two special layouts below reduce it to
            // 2dp.
            int borderSize = AppUtils.dpToPx(5.0F);
            // Tools 15 and 16 and tool 5 section 5 use the state and self drawables; the other
            // tools use the main bar on and off pair.
            final boolean highlight = (shortcut==5 && sectionId==5) || shortcut==16 || shortcut==15;

            boolean labeled = false;
            int iSize, wSize;
            if (shortcut==16 || shortcut==15) {
                iSize = AppUtils.dpToPx(60.0F);
                wSize = AppUtils.dpToPx(40.0F);
                borderSize = AppUtils.dpToPx(2.0F);
                labeled = true;
            }
            else
            if (shortcut==5 && sectionId==5) {
                iSize = AppUtils.dpToPx(56.0F);
                wSize = AppUtils.dpToPx(50.0F);
                borderSize = AppUtils.dpToPx(2.0F);
            }
            else {
                iSize = AppUtils.dpToPx(52.0F);
                wSize = AppUtils.dpToPx(48.0F);
            }

            // One LayoutParams object is shared by every cell, each with a 5dp left margin.
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(iSize, iSize);
            lParams.setMargins(AppUtils.dpToPx(5.0F), 0, 0, 0);
            for (int k = 0; k < bitmapList.size(); k++)
            {
                final BarItem barItem = bitmapList.get(k);
                final LinearLayout effectCell = new LinearLayout(instance);
                effectCell.setOrientation(LinearLayout.VERTICAL);
                effectCell.setGravity(Gravity.CENTER);
                effectCell.setLayoutParams(lParams);
                effectCell.setClickable(true);
                // Each cell starts unselected; the preselect step below may replace this
                // background.
                effectCell.setBackgroundResource(highlight ? DrawableRes.makeupeditor_btn_item_state : DrawableRes.makeupeditor_btn_item_main_bar_off);

                // Selection lives in the container's tag rather than in a field, so the handler
                // can restore the previous cell's background. Tapping the cell that is already
                // selected returns early, so the same item is not applied twice in a row.
                effectCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onUserTap();
                        try {
                            ViewGroup selectedCell = (ViewGroup) romContainer.getTag();
                            if (selectedCell != null) {
                                if (selectedCell == effectCell) {
                                    return;
                                }
                                // Deselect prev
                                selectedCell.setBackgroundResource(highlight ? DrawableRes.makeupeditor_btn_item_state : DrawableRes.makeupeditor_btn_item_main_bar_off);
                            }

                            // Select new
                            romContainer.setTag(effectCell);
                            // The highlight moves before the item is applied, so the cell shows as
                            // selected even if applyItem throws.
                            effectCell.setBackgroundResource(highlight ? DrawableRes.makeupeditor_btn_item_self : DrawableRes.makeupeditor_btn_item_main_bar_on);

                            // Apply item
                            snappyView.applyItem(barItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The preselected cell also becomes the container's tag, so the first tap on
                // another cell unhighlights it.
                if (selectedIndex == k) {
                    effectCell.setBackgroundResource(highlight ? DrawableRes.makeupeditor_btn_item_self : DrawableRes.makeupeditor_btn_item_main_bar_on);
                    romContainer.setTag(effectCell);
                }

                LinearLayout.LayoutParams dParams = new LinearLayout.LayoutParams(wSize, wSize);
                ImageView decorView = new ImageView(instance);
                decorView.setLayoutParams(dParams);
                decorView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                decorView.setPadding(borderSize, borderSize, borderSize, borderSize);
                // Asset items show their thumbnail. Colour swatches have none and show a circle
                // multiplied by the item colour; tool 4 uses the hair circle, every other tool the
                // white one.
                if (barItem.thumbnail != null) {
                    decorView.setImageBitmap(barItem.thumbnail);
                }
                else if (barItem.label.equals("Color")) {
                    if (shortcut == 3) {
                        decorView.setImageResource(DrawableRes.makeupeditor_icon_circle_white);
                        // LightingColorFilter multiplies the white circle by the swatch colour, so
                        // the circle takes that colour; the added value of 1 barely changes it.
                        decorView.setColorFilter(new LightingColorFilter(barItem.color, 1));
                    } else if (shortcut == 4) {
                        decorView.setImageResource(DrawableRes.makeupeditor_icon_circle_hair);
                        decorView.setColorFilter(new LightingColorFilter(barItem.color, 1));
                    } else {
                        decorView.setImageResource(DrawableRes.makeupeditor_icon_circle_white);
                        decorView.setColorFilter(new LightingColorFilter(barItem.color, 1));
                    }
                }

                // The cell's tag holds its icon view.
                effectCell.setTag(decorView);
                effectCell.addView(decorView);
                if (labeled)
                {
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textView = new TextView(instance);
                    textView.setLayoutParams(textParams);
                    textView.setMaxLines(1);
                    textView.setTextColor(Color.rgb(92, 92, 92));
                    textView.setTextSize(10);
                    textView.setText(barItem.label);
                    effectCell.addView(textView);
                }

                romContainer.addView(effectCell);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the cells of the main-screen bars: shortcut 0 fills the looks box with 62dp labelled
     * cells and 46dp icons, and any other value fills the decoration box with 50dp cells and 45dp
     * icons. Taps go to applyItem with the same shortcut, where 0 means a look and 2 a frame
     * cover. As in populateItems, the container's tag holds the selected cell, and a locked item
     * is wrapped in a RelativeLayout with a lock icon on top.
     */
    public void populateBarItems(final int shortcut, List<BarItem> bitmapList, int selectedIndex){
        ViewGroup romContainer = null;
        boolean labeled = false;
        try {
            final int iSize, wSize;
            if (shortcut == 0) {
                labeled = true;
                iSize = AppUtils.dpToPx(62.0F);
                wSize = AppUtils.dpToPx(46.0F);
                romContainer = (ViewGroup) findViewById(ViewIds.makeupeditor_view_you_look_box);
            }
            else {
                iSize = AppUtils.dpToPx(50.0F);
                wSize = AppUtils.dpToPx(45.0F);
                romContainer = (ViewGroup) findViewById(ViewIds.makeupeditor_view_deco_box);
            }
            // 2dp of padding above and below each thumbnail.
            final int borderSize = AppUtils.dpToPx(2.0F);

            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(iSize, iSize);
            lParams.setMargins(AppUtils.dpToPx(5.0F), 0, 0, 0);
            for (int k = 0; k < bitmapList.size(); k++)
            {
                final BarItem barItem = bitmapList.get(k);

                final LinearLayout effectCell = new LinearLayout(instance);
                effectCell.setOrientation(LinearLayout.VERTICAL);
                effectCell.setGravity(Gravity.CENTER);
                effectCell.setLayoutParams(lParams);
                effectCell.setClickable(true);
                effectCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_state);

                // A final copy for the listener, because romContainer is assigned in two branches
                // and cannot be captured directly.
                final ViewGroup romContainer2 = romContainer;
                effectCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onUserTap();
                        try {
                            ViewGroup selectedCell = (ViewGroup)romContainer2.getTag();
                            if (selectedCell != null) {
                                if (selectedCell == effectCell) {
                                    return;
                                }
                                // Deselect prev
                                selectedCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_state);
                            }

                            // Select new
                            romContainer2.setTag(effectCell);
                            effectCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_self);

                            // Apply item
                            applyItem(shortcut, barItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The preselected cell is stored as the container's tag so the first tap on
                // another cell clears its highlight.
                if (selectedIndex==k) {
                    romContainer.setTag(effectCell);
                    effectCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_self);
                }

                LinearLayout.LayoutParams dParams = new LinearLayout.LayoutParams(wSize, wSize);
                ImageView decorView = new ImageView(instance);
                decorView.setLayoutParams(dParams);
                // The thumbnail is set only for non-negative shortcut values.
                if (shortcut >= 0) {
                    decorView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    decorView.setPadding(0, borderSize, 0, borderSize);
                    decorView.setImageBitmap(barItem.thumbnail);
                }
                effectCell.addView(decorView);

                if (labeled)
                {
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textView = new TextView(instance);
                    textView.setLayoutParams(textParams);
                    textView.setMaxLines(1);
                    textView.setTextColor(Color.parseColor("#464646"));
                    textView.setTextSize(10);
                    textView.setText(barItem.label);
                    effectCell.addView(textView);
                }

                // The cell and the lock icon both fill the frame; the icon is added second, so it
                // draws over the cell.
                if (barItem.locked) {
                    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    RelativeLayout cellFrame = new RelativeLayout(instance);
                    cellFrame.setLayoutParams(lParams);

                    ImageView lockIcon = new ImageView(instance);
                    lockIcon.setBackgroundResource(DrawableRes.makeupeditor_background_item_lock);
                    // Kept so recordShareFeature can remove the lock backgrounds later.
                    lockOverlays.add(lockIcon);
                    cellFrame.addView(effectCell, p);
                    cellFrame.addView(lockIcon, p);
                    romContainer.addView(cellFrame);
                }
                else {
                    romContainer.addView(effectCell);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the effect tool cells. The labels and filter modes are indexed by the cell's position,
     * so MakeupSaver.getEffectViewIds must return at most three ids, or a tap on a fourth cell
     * throws. A tap moves the highlight recorded in sliderToolBar's tag, sets the label, shows the
     * slider and sets it from the stored landmark for that mode.
     */
    public void initEffectBar() {
        int[] viewIdList = MakeupSaver.getEffectViewIds();
        for (int k=0; k<viewIdList.length; k++) {
            final ViewGroup toolBarItem = (ViewGroup) findViewById(viewIdList[k]);

            // The arrays are rebuilt on each pass but are the same every time; position picks the
            // entry.
            final String [] labels = {"Posterize Effect", "Oil-Painting Effect", "Displace Effect"};
            final int [] filterModes = {1, 2, 3};

            final int position = k;
            toolBarItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserTap();

                    // All tools share sliderToolBar's tag, so this unhighlights the previous cell
                    // from whichever tool bar it belongs to.
                    ViewGroup selectedCell = (ViewGroup) sliderToolBar.getTag();
                    if (selectedCell != null) {
                        selectedCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_state);
                    }

                    sliderToolBar.setTag(toolBarItem);
                    toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);

                    subLabel.setText(labels[position]);
                    Point point = snappyView.getLandmark(filterModes[position]);
                    sliderToolBar.setVisibility(View.VISIBLE);
                    rightBar.setVisibility(View.VISIBLE);
                    // Only x of the stored landmark is used here, as the slider value.
                    slider.setNewProgress(point.x);
                }
            });
        }
    }

    /**
     * Wires the retouch cells like initEffectBar does, but a tap loads the filter items for that
     * mode through loadFilterBar instead of only setting the slider. The arrays allow at most
     * three ids.
     */
    public void initFilterBar() {
        int[] viewIdList = MakeupSaver.getRetouchViewIds();
        for (int k=0; k<viewIdList.length; k++) {
            final ViewGroup toolBarItem = (ViewGroup) findViewById(viewIdList[k]);

            final String [] labels = {"Skin Retouch", "Skin Filter", "Curve Filter"};
            final int [] filterModes = {1, 2, 3};

            final int position = k;
            toolBarItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserTap();

                    ViewGroup selectedCell = (ViewGroup) sliderToolBar.getTag();
                    if (selectedCell != null) {
                        selectedCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_state);
                    }

                    sliderToolBar.setTag(toolBarItem);
                    toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);

                    subLabel.setText(labels[position]);
                    // Tool number 16 selects the 60dp labelled cell layout in populateItems.
                    loadFilterBar(16, filterModes[position]);
                }
            });
        }
    }

    /**
     * Finds the editor views and attaches their listeners. It needs snappyView, so initLayout
     * calls it after creating the view, and it uses valueLabel, which initLayout finds first. The
     * vertical slider drives parameter 1 and the horizontal seek bar parameter 0: while dragging,
     * each sends the live value to snappyView.adjustHair and shows it in valueLabel, and on
     * release commits it through setItemParam.
     */
    public void initEditorViews() {
        editTopBar    = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_top_bar);
        titleLabel    = (TextView) findViewById(ViewIds.makeupeditor_tview_et_title);
        sliderToolBar = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_bot_sb);
        subLabel      = (TextView) findViewById(ViewIds.makeupeditor_tview_et_label);

        browToolBar    = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_bot_brow);
        eyesToolBar    = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_bot_eyes);
        lipsToolBar    = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_bot_lips);
        hairToolBar    = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_bot_hair);
        jewelToolBar   = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_bot_jewel);
        cosplayToolBar = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_bot_cosplay);
        filterToolBar  = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_bot_filter);
        decorToolBar   = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_bot_decor);
        effectToolBar  = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_bot_effect);

        itemsBar = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_items_bar);
        itemsBox = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_items_box);

        ImageView hintView = (ImageView) findViewById(ViewIds.makeupeditor_img_et_hint);
        // The hint image comes from the editor layout, but snappyView controls it.
        snappyView.setHintView(hintView);

        // The slider fills rightBar and is aligned to its top.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        p.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        skinDrawable = getResources().getDrawable(DrawableRes.makeupeditor_seekbar_skin);
        // Built in code and added to rightBar below, not declared in the layout.
        slider = new VerticalSeekBar(instance);
        slider.setProgressDrawable(skinDrawable);
        slider.setThumb(getResources().getDrawable(DrawableRes.makeupeditor_slider_thumb));
        // Progress runs from 0 to 100; section loaders restore it from the stored landmark's x.
        slider.setMax(100);
        slider.setListener(new VerticalSeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(int value) {
                // The live value is shown while dragging and hidden again on release.
                valueLabel.setText("" + value);
                valueLabel.setVisibility(View.VISIBLE);
                snappyView.adjustHair(1, value);
            }

            @Override
            public void onStopTracking(int value) {
                valueLabel.setVisibility(View.GONE);
                // On release the final value is committed as parameter 1.
                snappyView.setItemParam(1, value);
            }
        });
        rightBar = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_right_bar);
        rightBar.addView(slider, p);

        keyPointButton = (Button) findViewById(ViewIds.makeupeditor_btn_key_point);
        keyPointButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing tag counts as off, so the first tap turns the preview on.
                String tag = (String) keyPointButton.getTag();
                if (tag != null && !tag.equals("OFF")) {
                    keyPointButton.setBackgroundResource(DrawableRes.makeupeditor_btn_round_off);
                    keyPointButton.setTag("OFF");
                    snappyView.setPreview(false);
                }
                else {
                    keyPointButton.setBackgroundResource(DrawableRes.makeupeditor_btn_round_on);
                    keyPointButton.setTag("ON");
                    snappyView.setPreview(true);
                }
            }
        });

        // Swallow touches so they don't reach the photo below
        sliderToolBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // While this button is held, drawing is skipped and pixels are reloaded with mode 1; on
        // release, drawing resumes with mode 2. The main screen's compare button uses modes 0 and
        // 1 instead.
        ImageButton btnCompare = (ImageButton) findViewById(ViewIds.makeupeditor_btn_et_compare);
        btnCompare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    snappyView.setSkipDraw(true);
                    setPreviewMode(1);
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    snappyView.setSkipDraw(false);
                    setPreviewMode(2);
                }
                return true;
            }
        });

        valueSeekBar = (SeekBar) findViewById(ViewIds.makeupeditor_sb_et_val);
        valueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignores progress set by code, so only user drags reach snappyView.
                if (!fromUser) {
                    return;
                }
                valueLabel.setText("" + progress);
                valueLabel.setVisibility(View.VISIBLE);
                // During drags the horizontal seek bar adjusts parameter 0.
                snappyView.adjustHair(0, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the final value is committed as parameter 0.
                int progress = seekBar.getProgress();
                valueLabel.setVisibility(View.GONE);
                snappyView.setItemParam(0, progress);
            }
        });

        // Closes the current section and brings back the tool bar stored in titleLabel's tag with
        // a slide-in, clears the tool highlight, and keeps the section's result through
        // endSubMode(true).
        subOkButton = (ImageButton) findViewById(ViewIds.makeupeditor_btn_sub_ok);
        subOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onUserTap();
                    // The section controls are hidden before the tool bar is restored.
                    sliderToolBar.setVisibility(View.GONE);
                    itemsBar.setVisibility(View.GONE);
                    rightBar.setVisibility(View.GONE);
                    keyPointButton.setVisibility(View.GONE);

                    ViewGroup toolBar = (ViewGroup) titleLabel.getTag();
                    toolBar.setVisibility(View.VISIBLE);
                    ViewAnimations.slideIn(toolBar, 600L, ViewAnimations.Direction.BOTTOM);

                    ViewGroup selectedCell = (ViewGroup) sliderToolBar.getTag();
                    if (selectedCell != null) {
                        selectedCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_state);
                    }
                    snappyView.endSubMode(true);
                    Toast.makeText(instance, "Applied", Toast.LENGTH_SHORT).show();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same teardown as the OK button, but endSubMode(false) discards the section and no toast
        // is shown.
        subCancelButton = (ImageButton) findViewById(ViewIds.makeupeditor_btn_sub_cancel);
        subCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onUserTap();
                    sliderToolBar.setVisibility(View.GONE);
                    itemsBar.setVisibility(View.GONE);
                    rightBar.setVisibility(View.GONE);
                    keyPointButton.setVisibility(View.GONE);

                    ViewGroup toolBar = (ViewGroup) titleLabel.getTag();
                    toolBar.setVisibility(View.VISIBLE);
                    ViewAnimations.slideIn(toolBar, 600L, ViewAnimations.Direction.BOTTOM);

                    ViewGroup selectedCell = (ViewGroup) sliderToolBar.getTag();
                    if (selectedCell != null) {
                        selectedCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_state);
                    }
                    snappyView.endSubMode(false);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ((ImageButton) findViewById(ViewIds.makeupeditor_btn_et_done)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                // hasChanges is set before the editor closes, so Back will ask to save the
                // committed edit.
                hasChanges = true;
                endEditing(true);
                Toast.makeText(instance, "Done", Toast.LENGTH_SHORT).show();
            }
        });

        ((ImageButton) findViewById(ViewIds.makeupeditor_btn_et_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                // Leaves the editor without committing; hasChanges keeps its previous value.
                endEditing(false);
            }
        });
    }

    /**
     * Wires the four main tabs. Each tab hides the bar in currentBar, shows its own bar and
     * records it in currentBar; tapping the tab whose bar is already showing does nothing. Each
     * tab's tag holds its icon and the icon's tag holds its label, which is the chain selectTab
     * follows to tint them. The looks bar is built by loadSubMainBar on the first tap if it does
     * not exist yet.
     */
    public void bindMainTabs() {
        looksTab = (ViewGroup) findViewById(ViewIds.makeupeditor_view_mb_looks);
        looksTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                if (currentBar != null) {
                    if (currentBar == youLookBar) {
                        return;
                    }
                    currentBar.setVisibility(View.GONE);
                    ViewAnimations.slideOut(currentBar, 500L, ViewAnimations.Direction.BOTTOM);
                }
                // Before the first load youLookBar is null; loadSubMainBar then selects the tab
                // and sets currentBar when it finishes.
                if (youLookBar == null) {
                    loadSubMainBar(0);
                    return;
                }
                selectTab(looksTab);
                currentBar = youLookBar;
                youLookBar.setVisibility(View.VISIBLE);
                ViewAnimations.slideIn(currentBar, 500L, ViewAnimations.Direction.BOTTOM);
            }
        });
        ImageView looksIcon = (ImageView) findViewById(ViewIds.makeupeditor_img_mb_looks);
        looksIcon.setColorFilter(new LightingColorFilter(grayColor, 1));
        looksTab.setTag(looksIcon);
        looksIcon.setTag((TextView) findViewById(ViewIds.makeupeditor_tview_mb_looks));

        final ViewGroup makeupTab = (ViewGroup) findViewById(ViewIds.makeupeditor_view_mb_makeup);
        makeupTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                // In cosplay mode this tab shows the cosplay bar, and the old bar is hidden
                // without the slide-out animation used in makeup mode.
                if (editMode == 1) {
                    if (currentBar != null) {
                        if (currentBar == makeupBar) {
                            return;
                        }
                        currentBar.setVisibility(View.GONE);
                        ViewAnimations.slideOut(currentBar, 500L, ViewAnimations.Direction.BOTTOM);
                    }
                    currentBar = makeupBar;
                }
                else {
                    if (currentBar != null) {
                        if (currentBar == cosplayMainBar) {
                            return;
                        }
                        currentBar.setVisibility(View.GONE);
                    }
                    currentBar = cosplayMainBar;
                }
                selectTab(makeupTab);
                currentBar.setVisibility(View.VISIBLE);
                ViewAnimations.slideIn(currentBar, 500L, ViewAnimations.Direction.BOTTOM);
            }
        });
        ImageView makeupIcon = (ImageView) findViewById(ViewIds.makeupeditor_img_mb_makeup);
        makeupIcon.setColorFilter(new LightingColorFilter(grayColor, 1));
        makeupTab.setTag(makeupIcon);
        TextView makeupText = (TextView) findViewById(ViewIds.makeupeditor_tview_mb_makeup);
        makeupIcon.setTag(makeupText);
        // The icon and label follow editMode, so this must run after onCreate has set it.
        int titleRes;
        if (editMode == 2) {
            makeupIcon.setImageDrawable(getResources().getDrawable(DrawableRes.makeupeditor_icon_main_bar_cosplay));
            titleRes = StringIds.makeupeditor_tool_bar_cosplay;
        }
        else {
            makeupIcon.setImageDrawable(getResources().getDrawable(DrawableRes.makeupeditor_icon_main_bar_makeup));
            titleRes = StringIds.makeupeditor_tool_bar_makeup;
        }
        makeupText.setText(AppUtils.getAppString(titleRes));

        final ViewGroup beautyTab = (ViewGroup) findViewById(ViewIds.makeupeditor_view_mb_beauty);
        beautyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                if (currentBar != null) {
                    if (currentBar == beautyBar) {
                        return;
                    }
                    currentBar.setVisibility(View.GONE);
                    ViewAnimations.slideOut(currentBar, 500L, ViewAnimations.Direction.BOTTOM);
                }
                selectTab(beautyTab);
                currentBar = beautyBar;
                beautyBar.setVisibility(View.VISIBLE);
                ViewAnimations.slideIn(currentBar, 500L, ViewAnimations.Direction.BOTTOM);
            }
        });
        ImageView beautyIcon = (ImageView) findViewById(ViewIds.makeupeditor_img_mb_beauty);
        beautyIcon.setColorFilter(new LightingColorFilter(grayColor, 1));
        beautyTab.setTag(beautyIcon);
        beautyIcon.setTag((TextView) findViewById(ViewIds.makeupeditor_tview_mb_beauty));

        final ViewGroup acceTab = (ViewGroup) findViewById(ViewIds.makeupeditor_view_mb_acce);
        acceTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                if (currentBar != null) {
                    if (currentBar == acceMainBar) {
                        return;
                    }
                    currentBar.setVisibility(View.GONE);
                    ViewAnimations.slideOut(currentBar, 500L, ViewAnimations.Direction.BOTTOM);
                }
                selectTab(acceTab);
                currentBar = acceMainBar;
                acceMainBar.setVisibility(View.VISIBLE);
                ViewAnimations.slideIn(currentBar, 500L, ViewAnimations.Direction.BOTTOM);
            }
        });
        ImageView acceIcon = (ImageView) findViewById(ViewIds.makeupeditor_img_mb_acce);
        acceIcon.setColorFilter(new LightingColorFilter(grayColor, 1));
        acceTab.setTag(acceIcon);
        acceIcon.setTag((TextView) findViewById(ViewIds.makeupeditor_tview_mb_acce));
    }

    /**
     * Maps each makeup shortcut to a showEditor call. Tool 3 serves both lips (section 1) and
     * blush (section 3), and -1 means no section, so the tool's bar opens instead.
     */
    public void bindMakeupTabs() {
        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_mk_brow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(1, -1);
            }
        });
        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_mk_eyes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(2, -1);
            }
        });
        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_mk_lips)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(3, 1);
            }
        });
        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_mk_blush)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(3, 3);
            }
        });
        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_mk_hair)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(4, -1);
            }
        });
        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_mk_jewel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(5, -1);
            }
        });
    }

    /**
     * Cosplay tabs open tool 10 with sections 1 to 4, which selectCosplayTool maps to eyes, lips,
     * tattoo and face art; hair and jewel reuse tools 4 and 5.
     */
    public void bindCosplayTabs() {
        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_cs_eyes_mask)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(10, 1);
            }
        });
        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_cs_mou_lips)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(10, 2);
            }
        });
        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_cs_paint)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(10, 3);
            }
        });
        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_cs_animal)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(10, 4);
            }
        });
        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_cs_hair)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(4, -1);
            }
        });
        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_cs_jewel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(5, -1);
            }
        });
    }

    /**
     * Beauty cells open tool 15 with the mode at their position; the fourth cell (position 3), for
     * example, sets the slimming texts and passes 5. The arrays allow at most five ids. Two more
     * cells open tool 16 with filter sections 2 and 3.
     */
    public void bindBeautyTabs() {
        int[] viewIdList = MakeupSaver.getFaceViewIds();
        for (int k=0; k<viewIdList.length; k++) {
            ViewGroup toolBarItem = (ViewGroup) findViewById(viewIdList[k]);

            final String [] titles = {"Beauty Smooth", "Beauty Whitening", "Face shape", "Beauty Slimming", "Blemish Removal"};
            final String [] labels = {"Slide value to smooth", "Slide value to whiten", "Face shape", "Touch & drag to slim",
                    "Drag & drop to remove blemish"};
            final int [] modes = {1, 2, 4, 5, 6};

            final int position = k;
            toolBarItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserTap();
                    titleLabel.setText(titles[position]);
                    subLabel.setText(labels[position]);
                    // Title and hint are set before showEditor, which leaves them unchanged for
                    // tool 15.
                    showEditor(15, modes[position]);
                }
            });
        }

        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_bb_sk_filter)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(16, 2);
            }
        });
        ((ViewGroup) findViewById(ViewIds.makeupeditor_view_bb_cview_filter)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                showEditor(16, 3);
            }
        });
    }

    /**
     * Accessory cells open tool 5 with sections 2 to 5 by position; position 0, for example,
     * passes 2 for hair bands. Because the section is not -1, showEditor loads the jewel bar
     * directly instead of showing the jewel tool bar. The arrays allow at most four ids.
     */
    public void bindAccessoryTabs() {
        int[] viewIdList = MakeupSaver.getDecorViewIds();
        for (int k=0; k<viewIdList.length; k++) {
            ViewGroup toolBarItem = (ViewGroup) findViewById(viewIdList[k]);

            final String [] titles = {"Hairband", "Neckle", "Eye-Glass", "Magazine Covers"};
            final String [] labels = {"Hairband Decoration", "Neckle Decoration", "Glass Decoration", "Magazine Decoration"};
            final int [] modes = {2, 3, 4, 5};

            final int position = k;
            toolBarItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserTap();
                    titleLabel.setText(titles[position]);
                    subLabel.setText(labels[position]);
                    // showEditor does not overwrite these labels for tool 5 with a section.
                    showEditor(5, modes[position]);
                }
            });
        }
    }

    /**
     * Eye cells load the eyes bar for the mode at their position. The modes are not in order:
     * position 1 loads section 3 (double eyelid) and position 2 loads section 2 (eyelash).
     * loadEyesBar lists no folder for section 6, so that cell shows only the slider.
     */
    public void bindEyeTabs() {
        int[] viewIdList = MakeupSaver.getEyeViewIds();
        for (int k=0; k<viewIdList.length; k++) {
            ViewGroup toolBarItem = (ViewGroup) findViewById(viewIdList[k]);

            final String [] labels = {"Eyeliner Makeup", "Double Eyelid", "Eyelash Makeup", "Eyes Shadow", "Eyeball Makeup",
                    "Eye Enlarge"};
            final int [] modes = {1, 3, 2, 4, 5, 6};

            final int position = k;
            toolBarItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserTap();
                    subLabel.setText(labels[position]);
                    // Only subLabel changes here; titleLabel keeps the text set when the eyes tool
                    // opened.
                    loadEyesBar(2, modes[position]);
                }
            });
        }
    }

    /**
     * Brow cells move the sliderToolBar highlight, set the title and load brow sections 1 to 3;
     * section 2 builds colour swatches, and section 3 hides the fine tune button.
     */
    public void bindBrowTabs() {
        int[] viewIdList = MakeupSaver.getBrowViewIds();
        for (int k=0; k<viewIdList.length; k++) {
            final ViewGroup toolBarItem = (ViewGroup) findViewById(viewIdList[k]);

            final String [] labels = {"Eyebrow", "Eyebrow Color", "Cleaning"};
            final int [] modes = {1, 2, 3};

            final int position = k;
            toolBarItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserTap();
                    ViewGroup selectedCell = (ViewGroup) sliderToolBar.getTag();
                    if (selectedCell != null) {
                        selectedCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_state);
                    }
                    sliderToolBar.setTag(toolBarItem);
                    toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);
                    // Brow cells write to titleLabel, while the eye and jewel cells write to
                    // subLabel.
                    titleLabel.setText(labels[position]);
                    loadBrowBar(1, modes[position]);
                }
            });
        }
    }

    /**
     * Lip cells load lips sections 1 and 2; section 1 builds lipstick swatches, while section 2
     * builds no items and hides the fine tune button.
     */
    public void bindLipTabs() {
        int[] viewIdList = MakeupSaver.getLipViewIds();
        for (int k=0; k<viewIdList.length; k++) {
            final ViewGroup toolBarItem = (ViewGroup) findViewById(viewIdList[k]);

            final String [] labels = {"Lipstick", "Teeth Whiten"};
            final int [] modes = {1, 2};

            final int position = k;
            toolBarItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserTap();
                    ViewGroup selectedCell = (ViewGroup) sliderToolBar.getTag();
                    if (selectedCell != null) {
                        selectedCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_state);
                    }
                    sliderToolBar.setTag(toolBarItem);
                    toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);
                    titleLabel.setText(labels[position]);
                    loadLipsBar(3, modes[position]);
                }
            });
        }
    }

    /**
     * Jewel cells load sections 1 to 3 (earrings, hair bands, necklets) under tool 5.
     */
    public void bindJewelTabs() {
        int[] viewIdList = MakeupSaver.getJewelViewIds();
        for (int k=0; k<viewIdList.length; k++) {
            final ViewGroup toolBarItem = (ViewGroup) findViewById(viewIdList[k]);

            final String [] labels = {"Earrings", "Hair-bands", "Necklets"};
            final int [] modes = {1, 2, 3};

            final int position = k;
            toolBarItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserTap();
                    ViewGroup selectedCell = (ViewGroup) sliderToolBar.getTag();
                    if (selectedCell != null) {
                        selectedCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_state);
                    }
                    sliderToolBar.setTag(toolBarItem);
                    toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);
                    subLabel.setText(labels[position]);
                    loadJewelBar(5, modes[position]);
                }
            });
        }
    }

    /**
     * Hair cells load section 1 (style images) or section 2 (colour swatches with the hue slider
     * background).
     */
    public void bindHairTabs() {
        int[] viewIdList = MakeupSaver.getHairViewIds();
        for (int k=0; k<viewIdList.length; k++) {
            final ViewGroup toolBarItem = (ViewGroup) findViewById(viewIdList[k]);

            final String [] labels = {"Hair style", "Hair color"};
            final int [] modes = {1, 2};

            final int position = k;
            toolBarItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserTap();
                    ViewGroup selectedCell = (ViewGroup) sliderToolBar.getTag();
                    if (selectedCell != null) {
                        selectedCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_state);
                    }
                    sliderToolBar.setTag(toolBarItem);
                    toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);
                    titleLabel.setText(labels[position]);
                    loadHairBar(4, modes[position]);
                }
            });
        }
    }

    /**
     * Cosplay tool cells load cosplay sections 1 to 4 under tool 10.
     */
    public void bindCosplayToolTabs() {
        int[] viewIdList = MakeupSaver.getCospViewIds();
        for (int k=0; k<viewIdList.length; k++) {
            final ViewGroup toolBarItem = (ViewGroup) findViewById(viewIdList[k]);

            final String [] labels = {"Eyes mask", "Lipstick", "Tattoo", "Faceart"};
            final int [] modes = {1, 2, 3, 4};

            final int position = k;
            toolBarItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserTap();
                    ViewGroup selectedCell = (ViewGroup) sliderToolBar.getTag();
                    if (selectedCell != null) {
                        selectedCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_state);
                    }
                    sliderToolBar.setTag(toolBarItem);
                    toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);
                    subLabel.setText(labels[position]);
                    loadCosplayBar(10, modes[position]);
                }
            });
        }
    }

    /**
     * Finds the main views, creates snappyView inside photoLayout and binds every tab. Order
     * matters: snappyView must exist before initEditorViews calls setHintView, and valueLabel,
     * compareLabel and detailsButton must be found before listeners that use them can fire. Brow,
     * eye and lip tabs are bound only in makeup mode, and cosplay tabs only in cosplay mode; hair,
     * jewel, filter and effect cells are bound in both modes.
     */
    public void initLayout()
    {
        photoLayout  = (ViewGroup) findViewById(ViewIds.makeupeditor_photo_layout);
        mainLayout   = (ViewGroup) findViewById(ViewIds.makeupeditor_main_layout);
        editorLayout = (ViewGroup) findViewById(ViewIds.makeupeditor_editor_layout);

        // EditLayout
        topBar        = (ViewGroup)findViewById(ViewIds.makeupeditor_view_top_bar);
        compareLayout = (ViewGroup)findViewById(ViewIds.makeupeditor_view_compare);
        mainBar       = (ViewGroup)findViewById(ViewIds.makeupeditor_view_main_bar);

        makeupBar     = (ViewGroup)findViewById(ViewIds.makeupeditor_view_makeup_bar);
        beautyBar     = (ViewGroup)findViewById(ViewIds.makeupeditor_view_beauty_bar);

        cosplayMainBar= (ViewGroup)findViewById(ViewIds.makeupeditor_view_cosplay_bar);
        acceMainBar = (ViewGroup)findViewById(ViewIds.makeupeditor_view_acce_bar);

        ImageView  appIcon    = (ImageView) findViewById(ViewIds.makeupeditor_img_icon);
        TextView  appTitle   = (TextView) findViewById(ViewIds.makeupeditor_tview_header);
        // The header icon and title follow editMode.
        if (editMode == 2) {
            appIcon.setImageResource(DrawableRes.makeupeditor_icon_cosplay);
            appTitle.setText("Sticker Lab");
        }
        else {
            appIcon.setImageResource(DrawableRes.makeupeditor_icon_makeup);
            appTitle.setText("Makeup Studio");
        }

        // The view is built with instance as its Context, so onCreate must set instance first.
        snappyView = new MakeupEditorSnappyView(instance);

        Bitmap sparkleBlue = BitmapFactory.decodeResource(getResources(), DrawableRes.makeupeditor_twinkle_blue);
        Bitmap sparkleRed = BitmapFactory.decodeResource(getResources(), DrawableRes.makeupeditor_twinkle_red);
        Bitmap sparkleYellow = BitmapFactory.decodeResource(getResources(), DrawableRes.makeupeditor_twinkle_yellow);
        // Three sparkle bitmaps are handed to snappyView for its animation.
        snappyView.setAnimBitmaps(new Bitmap[] {sparkleBlue, sparkleRed, sparkleYellow});

        Bitmap coverImage = BitmapFactory.decodeResource(getResources(), DrawableRes.makeupeditor_icon_dragger);
        snappyView.setMoveIcon(coverImage);
        snappyView.setEtMode(0);

        snappyView.setListener(new ZoomablePhotoView.Listener() {
            @Override public void onPhotoChanged() {}
            @Override public void onPhotoTransformed() {}

            // A reset starts effect 20, counts as a change, marks the details thumbnail stale and
            // shows the details button again.
            @Override
            public void onPhotoReset() {
                snappyView.startEffect(20);
                hasChanges = true;
                detailsReady = true;
                detailsButton.setVisibility(View.VISIBLE);
                photoLayout.invalidate();
            }
        }); // Listener

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        photoLayout.addView(snappyView, p);

        // Back
        ViewGroup btnBack = (ViewGroup) findViewById(ViewIds.makeupeditor_view_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                // The save prompt appears only when something changed; otherwise the screen closes
                // directly.
                if (hasChanges) {
                    showSaveConfirm();
                }
                else {
                    finish();
                }
            }
        });

        // Save
        ImageButton btnShare = (ImageButton)findViewById(ViewIds.makeupeditor_btn_save);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserTap();
                // Renders, saves and registers the current photo.
                saveAndShare(0);
            }
        });

        // Compare
        compareLabel = (TextView)findViewById(ViewIds.makeupeditor_tview_compare);
        valueLabel = (TextView)findViewById(ViewIds.makeupeditor_tview_show_val);
        final Button btnCompare = (Button)findViewById(ViewIds.makeupeditor_btn_compare);
        btnCompare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    compareLabel.setVisibility(View.VISIBLE);
                    btnCompare.setBackgroundResource(DrawableRes.makeupeditor_btn_round_on);
                    snappyView.setSkipDraw(true);
                    // While held, the label shows, drawing is skipped and pixels are reloaded with
                    // mode 0; release reverses this with mode 1.
                    setPreviewMode(0);
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    compareLabel.setVisibility(View.GONE);
                    btnCompare.setBackgroundResource(DrawableRes.makeupeditor_btn_round_off);
                    snappyView.setSkipDraw(false);
                    setPreviewMode(1);
                }
                return true;
            }
        });

        detailsButton = (Button)findViewById(ViewIds.makeupeditor_btn_details);
        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makeup mode opens the eye and face details dialog; cosplay mode opens the cover
                // details dialog.
                boolean isMakeup = (editMode == 1);
                showDetails(isMakeup);
            }
        });

        // Main tabs are bound first, then the shared beauty and accessory cells, then the editor
        // views that the tool handlers depend on.
        bindMainTabs();
        bindBeautyTabs();
        bindAccessoryTabs();
        initEditorViews();
        if (editMode == 1) {
            bindMakeupTabs();
            bindBrowTabs();
            bindEyeTabs();
            bindLipTabs();
        }
        else {
            bindCosplayTabs();
            bindCosplayToolTabs();
        }
        bindHairTabs();
        bindJewelTabs();
        initFilterBar();
        initEffectBar();
    }

    public void onUserTap() {
    }

    /**
     * Moves the main-bar highlight: the tab kept in mainBar's tag gets the plain background and
     * gray tint, and the new tab gets the selected border and accent tint. It relies on the
     * tab-to-icon-to-label tag chain set up in bindMainTabs; a tab without that chain throws, and
     * the catch only prints the error.
     */
    public void selectTab(ViewGroup tab)
    {
        try {
            ViewGroup selectedTab = (ViewGroup) mainBar.getTag();
            if (selectedTab != null) {
                selectedTab.setBackgroundResource(DrawableRes.makeupeditor_btn_item_state);

                ImageView icon = (ImageView)selectedTab.getTag();
                icon.setColorFilter(new LightingColorFilter(grayColor, 1));

                TextView textView = (TextView) icon.getTag();
                textView.setTextColor(grayColor);
            }

            ImageView icon = (ImageView)(tab.getTag());
            icon.setColorFilter(new LightingColorFilter(accentColor, 1));
            TextView textView = (TextView)(icon.getTag());
            textView.setTextColor(accentColor);
            tab.setBackgroundResource(DrawableRes.makeupeditor_border_itemsel);
            mainBar.setTag(tab);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the system image chooser: API 19 and later use ACTION_OPEN_DOCUMENT limited to
     * openable images, and older releases use ACTION_PICK on the external media store. The result
     * comes back to onActivityResult under requestCode, where 5001 loads the chosen URI or
     * finishes on cancel.
     */
    public void pickImage(int requestCode) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent localIntent;
                localIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                localIntent.addCategory(Intent.CATEGORY_OPENABLE);
                localIntent.setType("image/*");
                startActivityForResult(localIntent, requestCode);
            }
            else {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, requestCode);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Highlights the tool cell for cosplay sections 1 to 3, sets the label and loads that section.
     * Section 4 has no cell here, so it only sets the label and loads. Other values do nothing.
     */
    public void selectCosplayTool(int mode) {
        try {
            if (mode == 1) {
                ViewGroup toolBarItem = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_cosp_eyes);
                toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);

                sliderToolBar.setTag(toolBarItem);
                subLabel.setText("Eyes Cosplay");
                loadCosplayBar(10, mode);
            }
            else
            if (mode == 2) {
                ViewGroup toolBarItem = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_cosp_lips);
                toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);

                sliderToolBar.setTag(toolBarItem);
                subLabel.setText("Lips Cosplay");
                loadCosplayBar(10, mode);
            }
            else
            if (mode == 3) {
                ViewGroup toolBarItem = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_cosp_draw);
                toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);

                sliderToolBar.setTag(toolBarItem);
                subLabel.setText("Tattoo Cosplay");
                loadCosplayBar(10, mode);
            }
            else
            if (mode == 4) {
                subLabel.setText("Faceart Cosplay");
                loadCosplayBar(10, mode);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Section 1 highlights the lip colour cell and loads the lipstick swatches; section 3 loads
     * blush images without a highlight, which matches the blush entry in showEditor that shows no
     * lip tool bar.
     */
    public void selectLipTool(int mode) {
        try {
            if (mode == 1) {
                ViewGroup toolBarItem = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_lip_color);
                toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);

                sliderToolBar.setTag(toolBarItem);
                titleLabel.setText("Lipstick");
                loadLipsBar(3, 1);
            }
            else
            if (mode == 3) {
                loadLipsBar(3, 3);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Highlights the eye tool cell for sections 1 to 5, sets the label and loads that section;
     * other values, including 6, do nothing.
     */
    public void selectEyesTool(int mode) {
        try {
            if (mode == 2) {
                ViewGroup toolBarItem = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_eyelash);
                toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);

                sliderToolBar.setTag(toolBarItem);
                subLabel.setText("Eyelash Makeup");
                loadEyesBar(2, 2);
            }
            else
            if (mode == 1) {
                ViewGroup toolBarItem = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_eyeline);
                toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);

                sliderToolBar.setTag(toolBarItem);
                subLabel.setText("Eyeline Makeup");
                loadEyesBar(2, 1);
            }
            else
            if (mode == 3) {
                ViewGroup toolBarItem = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_eyedlid);
                toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);

                sliderToolBar.setTag(toolBarItem);
                subLabel.setText("Double Eyelid");
                loadEyesBar(2, 3);
            }
            else
            if (mode == 4) {
                ViewGroup toolBarItem = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_eyeshadow);
                toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);

                sliderToolBar.setTag(toolBarItem);
                subLabel.setText("Eye Shadow");
                loadEyesBar(2, 4);
            }
            else
            if (mode == 5) {
                ViewGroup toolBarItem = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_eyeball);
                toolBarItem.setBackgroundResource(DrawableRes.makeupeditor_border_barsel);

                sliderToolBar.setTag(toolBarItem);
                subLabel.setText("Eyeball Makeup");
                loadEyesBar(2, 5);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Switches to the editor and opens one tool. mode is the tool (1 brow, 2 eyes, 3 lips, 4 hair,
     * 5 jewel, 10 cosplay, 11 effects, 15 beauty, 16 filters), and shortcut is a section within it
     * or -1 for none. The first half resets all editor controls, so each tool starts from the same
     * state whatever was open before. Photo pixels go to LoupeRenderer, and snappyView and the
     * native side switch to the mode before any section loads.
     */
    public void showEditor(int mode, int shortcut)
    {
        try {
            mainLayout.setVisibility(View.GONE);
            editorLayout.setVisibility(View.VISIBLE);
            ViewAnimations.fadeInView(editorLayout, 1200);

            browToolBar.setVisibility(View.GONE);
            eyesToolBar.setVisibility(View.GONE);
            lipsToolBar.setVisibility(View.GONE);
            hairToolBar.setVisibility(View.GONE);
            jewelToolBar.setVisibility(View.GONE);
            cosplayToolBar.setVisibility(View.GONE);
            filterToolBar.setVisibility(View.GONE);
            decorToolBar.setVisibility(View.GONE);
            effectToolBar.setVisibility(View.GONE);

            rightBar.setVisibility(View.GONE);
            slider.setProgressDrawable(skinDrawable);
            slider.setBackgroundDrawable(null);
            sliderToolBar.setVisibility(View.GONE);
            valueSeekBar.setVisibility(View.GONE);

            subLabel.setVisibility(View.VISIBLE);
            itemsBar.setVisibility(View.GONE);
            keyPointButton.setVisibility(View.GONE);
            keyPointButton.setBackgroundResource(DrawableRes.makeupeditor_btn_round_off);
            keyPointButton.setTag("OFF");
            keyPointButton.setText("Fine tune");
            subOkButton.setVisibility(View.VISIBLE);
            subCancelButton.setVisibility(View.VISIBLE);

            // Clears the highlight left over from the previously opened tool.
            ViewGroup selectedCell = (ViewGroup) sliderToolBar.getTag();
            if (selectedCell != null) {
                selectedCell.setBackgroundResource(DrawableRes.makeupeditor_btn_item_state);
            }

            // Done before activateMode and NativeFunc.onStartEditor, and before any section load
            // starts.
            LoupeRenderer.pushPixelsToNativeLayer(snappyView.photoBitmap, 1);
            snappyView.activateMode(mode);

            NativeFunc.onStartEditor(mode);
            int barsel = DrawableRes.makeupeditor_border_barsel;

            if (mode == 1) {
                titleLabel.setText("Eyebrow");
                browToolBar.setVisibility(View.VISIBLE);
                titleLabel.setTag(browToolBar);
                ViewAnimations.slideIn(browToolBar, 600L, ViewAnimations.Direction.BOTTOM);

                // Brow loads its default section only on the first visit in this activity, or when
                // section 1 is asked for explicitly.
                if (!toolLoadedFlags[mode]  ||  shortcut == 1) {
                    ViewGroup toolBarItem = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_brow_texel);
                    toolBarItem.setBackgroundResource(barsel);

                    sliderToolBar.setTag(toolBarItem);
                    subLabel.setText("Eyebrow Makeup");
                    loadBrowBar(1, 1);
                }
                // The flag is set after either branch, so later visits without section 1 skip the
                // default load.
                toolLoadedFlags[mode] = true;
            }
            else
            if (mode == 2) {
                titleLabel.setText("Eyes Makeup");
                eyesToolBar.setVisibility(View.VISIBLE);
                titleLabel.setTag(eyesToolBar);
                ViewAnimations.slideIn(eyesToolBar, 600L, ViewAnimations.Direction.BOTTOM);

                // An explicit section always opens that eye tool; without one, the eyelash section
                // opens only on the first visit.
                if (shortcut != -1) {
                    selectEyesTool(shortcut);
                }
                else {
                    if (!toolLoadedFlags[mode]) {
                        ViewGroup toolBarItem = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_eyelash);
                        toolBarItem.setBackgroundResource(barsel);

                        sliderToolBar.setTag(toolBarItem);
                        subLabel.setText("Eyelash Makeup");
                        loadEyesBar(2, 2);
                    }
                    toolLoadedFlags[mode] = true;
                }
            }
            else
            if (mode == 3) {
                titleLabel.setText("Lips Makeup");
                // Blush (section 3) has no lip tool bar: the slider bar appears directly, with its
                // OK and Cancel buttons hidden.
                if (shortcut != 3) {
                    lipsToolBar.setVisibility(View.VISIBLE);
                    titleLabel.setTag(lipsToolBar);
                    ViewAnimations.slideIn(lipsToolBar, 600L, ViewAnimations.Direction.BOTTOM);
                }
                else {
                    sliderToolBar.setVisibility(View.VISIBLE);
                    titleLabel.setText("Blusher Makeup");
                    subLabel.setText("Powder Blush");
                    subOkButton.setVisibility(View.GONE);
                    subCancelButton.setVisibility(View.GONE);
                }

                if (shortcut != -1) {
                    selectLipTool(shortcut);
                }
                else {
                    // With no section given, the lipstick swatches load on every entry.
                    toolLoadedFlags[mode] = false;
                    if (!toolLoadedFlags[mode]) {
                        ViewGroup toolBarItem = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_lip_color);
                        toolBarItem.setBackgroundResource(barsel);

                        sliderToolBar.setTag(toolBarItem);
                        titleLabel.setText("Lipstick");
                        loadLipsBar(mode, 1);
                    }
                    toolLoadedFlags[mode] = true;
                }
            }
            else
            if (mode == 4) {
                titleLabel.setText("Hair Salon");
                hairToolBar.setVisibility(View.VISIBLE);
                titleLabel.setTag(hairToolBar);
                ViewAnimations.slideIn(hairToolBar, 600L, ViewAnimations.Direction.BOTTOM);

                // The hair style section loads on every entry to the hair tool.
                toolLoadedFlags[mode] = false;
                if (!toolLoadedFlags[mode]) {
                    ViewGroup toolBarItem = (ViewGroup) findViewById(ViewIds.makeupeditor_view_et_hair_style);
                    toolBarItem.setBackgroundResource(barsel);

                    sliderToolBar.setTag(toolBarItem);
                    loadHairBar(mode, 1);
                }
            }
            else
            if (mode == 5) {
                // Without a section the jewel tool bar appears; with one, as the accessory tabs
                // pass, that jewel section loads straight away.
                if (shortcut == -1) {
                    titleLabel.setText("Jewelry Makeup");
                    jewelToolBar.setVisibility(View.VISIBLE);
                    titleLabel.setTag(jewelToolBar);
                    ViewAnimations.slideIn(jewelToolBar, 600L, ViewAnimations.Direction.BOTTOM);
                }
                else {
                    loadJewelBar(5, shortcut);
                }
            }
            else
            if (mode == 10) {
                titleLabel.setText("Photo Cosplay");
                cosplayToolBar.setVisibility(View.VISIBLE);
                titleLabel.setTag(cosplayToolBar);
                ViewAnimations.slideIn(cosplayToolBar, 600L, ViewAnimations.Direction.BOTTOM);

                if (shortcut != -1) {
                    // A section from the cosplay tabs or the details dialog opens that tool
                    // directly.
                    selectCosplayTool(shortcut);
                }
            }
            else
            if (mode == 11) {
                titleLabel.setText("Cosplay Effect");
                effectToolBar.setVisibility(View.VISIBLE);
                titleLabel.setTag(effectToolBar);
                ViewAnimations.slideIn(effectToolBar, 600L, ViewAnimations.Direction.BOTTOM);
            }
            else if (mode == 15) {
                // No tool bar appears for beauty; the caller already set the title and label, and
                // the section loads only when one is given.
                toolLoadedFlags[mode] = true;
                if (shortcut != -1) {
                    loadBeautyItems(15, shortcut);
                }
            }
            else if (mode == 16) {
                // With -1 the filter tool bar appears; with a section, the slider bar opens with
                // OK and Cancel hidden and that filter set loads.
                titleLabel.setText("");
                if (shortcut == -1) {
                    filterToolBar.setVisibility(View.VISIBLE);
                    titleLabel.setTag(filterToolBar);
                    ViewAnimations.slideIn(filterToolBar, 600L, ViewAnimations.Direction.BOTTOM);
                }
                else {
                    sliderToolBar.setVisibility(View.VISIBLE);
                    subLabel.setText("Filter on photo");
                    subOkButton.setVisibility(View.GONE);
                    subCancelButton.setVisibility(View.GONE);
                }

                if (shortcut != -1) {
                    loadFilterBar(16, shortcut);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns from the editor to the main screen. commit goes to snappyView.commitEdit and, as 1
     * or 0, to NativeFunc.onEndEditor, and then LoupeRenderer reloads the photo pixels with mode
     * 1. itemsBox is emptied before the thumbnails are recycled, so no view draws a recycled
     * bitmap. A commit marks the details thumbnail stale.
     */
    public void endEditing(boolean commit)
    {
        try {
            editorLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            ViewAnimations.fadeInView(mainLayout, 1200);

            snappyView.commitEdit(commit);
            NativeFunc.onEndEditor(commit ? 1:0);
            LoupeRenderer.loadNativePixels(snappyView.photoBitmap, 1);

            if (commit) {
                detailsReady = true;
            }

            itemsBox.removeAllViews();
            for (int k=0; k<items.size(); k++)
            {
                BarItem barItem = items.get(k);
                if (barItem.thumbnail != null) {
                    barItem.thumbnail.recycle();
                }
                barItem.thumbnail = null;
            }
            items.clear();
            snappyView.invalidate();
            // Asks for a garbage collection after the thumbnails are released.
            System.gc();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs native face detection on the loaded photo. Drawing is paused and faceDetected is
     * cleared while it runs. A positive result copies faceLandmarks into snappyView, resumes
     * drawing and builds the looks bar; zero or less, or an exception, shows the error dialog,
     * which offers only picking another photo or leaving.
     */
    public void runFaceDetection()
    {
        AppLog.log("MakeupEditorActivity","# doFacialDetection...");
        new AsyncTask<Void, Void, Boolean>()
        {
            String errMsg = "Error occurred! Please try again.";

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                faceDetected = false;
                // Drawing stays off until detection succeeds.
                snappyView.setSkipDraw(true);
                showLoading("Loading...  ");
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // Passes the array and its capacity; a positive return means a face was found.
                    int res = NativeFunc.facialDetect(faceLandmarks, faceLandmarks.length);
                    if (res > 0) {
                        snappyView.setFaceLandmarks(faceLandmarks);
                    }
                    else {
                        // A detection failure shows the app's string; an exception keeps the
                        // generic message set above.
                        errMsg = AppUtils.getAppString(StringIds.makeupeditor_detect_faces);
                        return (false);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return (false);
                }
                return (true);
            }

            @Override
            protected void onPostExecute(Boolean result){
                super.onPostExecute(result);
                dismissLoading();

                if (result) {
                    faceDetected = true;
                    snappyView.setSkipDraw(false);
                    // The looks bar is built only after a face is found, because its first
                    // thumbnail is cropped from the face.
                    loadSubMainBar(0);
                    if (showLandmarks) {
                        drawFaceLandmarks(faceLandmarks);
                    }
                }
                else {
                    showErrorDialog(errMsg);
                }
            }
        }.execute();
    }

    /**
     * Shows a dialog that cannot be cancelled or closed by tapping outside, with the given message
     * and two ways out: Re-Select opens the picker with request 5001, and Home finishes the
     * activity. The close and cancel buttons are hidden, so one of those two must be chosen.
     */
    public void showErrorDialog(String appErr)
    {
        final Dialog dialog = new Dialog(this, Style.makeupeditor_dialog_style);
        dialog.setContentView(Layout.makeupeditor_dialog_app);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        String appTitle = AppUtils.getAppString(StringIds.makeupeditor_header);
        ((TextView)dialog.findViewById(ViewIds.makeupeditor_tview_title)).setText(appTitle);
        ((ImageView)dialog.findViewById(ViewIds.makeupeditor_img_icon)).setImageResource(DrawableRes.makeupeditor_app_icon);
        ((TextView)dialog.findViewById(ViewIds.makeupeditor_tview_message)).setText(appErr);

        Button closeButton = (Button) dialog.findViewById(ViewIds.makeupeditor_btn_close);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button okButton = (Button) dialog.findViewById(ViewIds.makeupeditor_btn_o_k);
        okButton.setText("Re-Select");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Request 5001 returns to onActivityResult, which loads the new URI or finishes on
                // cancel.
                pickImage(5001);
            }
        });

        Button noButton = (Button) dialog.findViewById(ViewIds.makeupeditor_btn_no);
        noButton.setText("Home");
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        Button cancelButton = (Button) dialog.findViewById(ViewIds.makeupeditor_btn_cancel);
        cancelButton.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Loads a brow section into the shared items list and shows it. Section 1 lists the eyebrow
     * images (the first with 1, the rest with 4), section 2 builds one swatch per entry of
     * LoupeRenderer.browColors, and other sections build nothing. Afterwards
     * getLandmark(sectionId) supplies the stored state: y selects the item and x positions the
     * slider. The fine tune button starts off and is hidden for section 3.
     */
    public void loadBrowBar(final int shortcut, final int sectionId)
    {
        AppLog.log("MakeupEditorActivity","# doInitBarBrow... ");
        new AsyncTask<Void, Void, Boolean>()
        {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading("Loading");
                // Views are removed on the main thread before doInBackground recycles their
                // bitmaps.
                itemsBox.removeAllViews();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    for (int k=0; k<items.size(); k++) {
                        BarItem barItem = items.get(k);
                        if (barItem.thumbnail != null) {
                            barItem.thumbnail.recycle();
                        }
                        barItem.thumbnail = null;
                    }
                    // Old thumbnails are released before the new set is decoded.
                    items.clear();

                    List<String> fileList = new ArrayList<>();
                    // Default for sections that list no files; only section 1 changes it.
                    int scale = 2;
                    if (sectionId == 1) {
                        scale = 4;
                        ResourceUtils.listFiles("eyes_eyebrow", fileList);
                    }
                    else if (sectionId == 2) {
                        for (int k=0; k<LoupeRenderer.browColors.length; k++) {
                            BarItem item = new BarItem();
                            item.index = k;
                            // Swatches carry a colour and the label Color, which populateItems
                            // uses to draw a tinted circle.
                            item.label = "Color";
                            item.color = LoupeRenderer.browColors[k];
                            item.thumbnail = null;
                            items.add(item);
                        }
                    }

                    for (int k=0; k<fileList.size(); k++) {
                        String assetPath = fileList.get(k);
                        BarItem item = new BarItem();
                        item.index = k;
                        item.path  = assetPath;
                        // The first entry is always loaded with 1, the rest with the section's
                        // value.
                        item.thumbnail = ResourceUtils.loadBitmap(assetPath, (k == 0) ? 1 : scale);
                        String label = assetPath.substring(assetPath.lastIndexOf('/') + 1);
                        int pos = label.lastIndexOf('.');
                        if (pos > 0) {
                            label = label.substring(0, pos);
                        }
                        item.label = label;
                        items.add(item);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoading();

                // getLandmark returns the stored state for this section: x feeds the slider and y
                // the selected item.
                Point point = snappyView.getLandmark(sectionId);
                if (items.size() > 0) {
                    // Because point.y is the stored item index, the last chosen brow stays
                    // highlighted.
                    populateItems(shortcut, sectionId, point.y);
                    itemsBar.setVisibility(View.VISIBLE);
                }
                else {
                    itemsBar.setVisibility(View.GONE);
                }
                rightBar.setVisibility(View.VISIBLE);
                slider.setNewProgress(point.x);
                snappyView.setPreview(false);
                keyPointButton.setBackgroundResource(DrawableRes.makeupeditor_btn_round_off);
                keyPointButton.setTag("OFF");
                keyPointButton.setVisibility(View.VISIBLE);
                if (sectionId == 3) {
                    keyPointButton.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * Prepares a beauty section. Only section 3 builds items (skin colour swatches); the others
     * show just the slider bar. The tool bar in titleLabel's tag is hidden along with OK and
     * Cancel. Section 5 hides the slider, section 6 shows it at the stored value without applying
     * it, and any other section shows it and applies a positive stored value at once; a stored x
     * of 40 sets the slider to 40 and sends 40 as parameter 1.
     */
    public void loadBeautyItems(final int shortcut, final int sectionId)
    {
        AppLog.log("MakeupEditorActivity","# doInitBarBeauty... ");
        new AsyncTask<Void, Void, Boolean>()
        {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading("Loading");
                itemsBox.removeAllViews();
                // The items bar stays hidden until onPostExecute knows whether this section has
                // items.
                itemsBar.setVisibility(View.GONE);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    for (int k=0; k<items.size(); k++) {
                        BarItem barItem = items.get(k);
                        if (barItem.thumbnail != null) {
                            barItem.thumbnail.recycle();
                        }
                        barItem.thumbnail = null;
                    }
                    items.clear();

                    if (sectionId == 3) {
                        for (int k=0; k<LoupeRenderer.skinColors.length; k++) {
                            BarItem item = new BarItem();
                            item.index = k;
                            item.label = "Color";
                            item.color = LoupeRenderer.skinColors[k];
                            item.thumbnail = null;
                            items.add(item);
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoading();

                Point point = snappyView.getLandmark(sectionId);
                if (items.size() > 0) {
                    // The first swatch starts selected, rather than a stored index.
                    populateItems(shortcut, sectionId, 0);
                    itemsBar.setVisibility(View.VISIBLE);
                }
                else {
                    itemsBar.setVisibility(View.GONE);
                }
                snappyView.setPreview(false);
                keyPointButton.setVisibility(View.GONE);
                keyPointButton.setBackgroundResource(DrawableRes.makeupeditor_btn_round_off);
                keyPointButton.setTag("OFF");
                // The slider bar replaces the tool bar for every beauty section.
                sliderToolBar.setVisibility(View.VISIBLE);

                ViewGroup toolBar = (ViewGroup) titleLabel.getTag();
                if (toolBar != null) {
                    toolBar.setVisibility(View.GONE);
                }
                subOkButton.setVisibility(View.GONE);
                subCancelButton.setVisibility(View.GONE);

                if (sectionId == 5) {
                    rightBar.setVisibility(View.GONE);
                    return;
                }
                if (sectionId == 6) {
                    rightBar.setVisibility(View.VISIBLE);
                    slider.setNewProgress(point.x);
                    return;
                }
                slider.setNewProgress(point.x);
                rightBar.setVisibility(View.VISIBLE);
                if (point.x > 0) {
                    snappyView.setItemParam(1, point.x);
                }
            }
        }.execute();
    }

    /**
     * Loads eye sections 1 to 5 from their asset folders, the first image with 1 and the rest with
     * 4; other sections, such as 6, list nothing and leave the items bar hidden. The slider bar is
     * shown, the eye tool bar is hidden and the fine tune button starts off.
     */
    public void loadEyesBar(final int shortcut, final int sectionId)
    {
        AppLog.log("MakeupEditorActivity","# doInitBarEyes... ");
        new AsyncTask<Void, Void, Boolean>()
        {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading("Loading");
                itemsBox.removeAllViews();
                itemsBar.setVisibility(View.GONE);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    for (int k=0; k<items.size(); k++) {
                        BarItem barItem = items.get(k);
                        if (barItem.thumbnail != null) {
                            barItem.thumbnail.recycle();
                        }
                        barItem.thumbnail = null;
                    }
                    items.clear();

                    List<String> fileList = new ArrayList<>();
                    int scale = 2;
                    if (sectionId == 1) {
                        ResourceUtils.listFiles("eyes_eyeline", fileList);
                        scale = 4;
                    }
                    else if (sectionId == 3) {
                        ResourceUtils.listFiles("eyes_eyedlid", fileList);
                        scale = 4;
                    }
                    else if (sectionId == 2) {
                        ResourceUtils.listFiles("eyes_eyelash", fileList);
                        scale = 4;
                    }
                    else if (sectionId == 4) {
                        ResourceUtils.listFiles("eyes_shadow", fileList);
                        scale = 4;
                    }
                    else if (sectionId == 5) {
                        ResourceUtils.listFiles("eyes_eyeball", fileList);
                        scale = 4;
                    }

                    for (int k=0; k<fileList.size(); k++) {
                        String assetPath = fileList.get(k);
                        BarItem item = new BarItem();
                        item.index = k;
                        item.path  = assetPath;
                        item.thumbnail = ResourceUtils.loadBitmap(assetPath, (k == 0) ? 1 : scale);
                        String label = assetPath.substring(assetPath.lastIndexOf('/') + 1);
                        int pos = label.lastIndexOf('.');
                        if (pos > 0) {
                            label = label.substring(0, pos);
                        }
                        item.label = label;
                        items.add(item);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoading();

                // As in the other loaders, y of the stored landmark selects the item and x sets
                // the slider.
                Point point = snappyView.getLandmark(sectionId);
                if (items.size() > 0) {
                    populateItems(shortcut, sectionId, point.y);
                    itemsBar.setVisibility(View.VISIBLE);
                }
                else {
                    itemsBar.setVisibility(View.GONE);
                }
                // Eye sections do not use the horizontal seek bar.
                valueSeekBar.setVisibility(View.GONE);
                rightBar.setVisibility(View.VISIBLE);
                slider.setNewProgress(point.x);
                // The next step hides titleLabel's tag without a null check, so showEditor must
                // already have stored the eye tool bar there.
                sliderToolBar.setVisibility(View.VISIBLE);
                ((ViewGroup) titleLabel.getTag()).setVisibility(View.GONE);
                snappyView.setPreview(false);
                keyPointButton.setVisibility(View.VISIBLE);
                keyPointButton.setBackgroundResource(DrawableRes.makeupeditor_btn_round_off);
                keyPointButton.setTag("OFF");
            }
        }.execute();
    }

    /**
     * Loads hair section 1 (style images, all loaded with 1) or section 2 (one swatch per entry of
     * LoupeRenderer.hairColors). The slider's look follows the section: styles use the skin
     * progress drawable, while colours replace it with the hue background. Hair sections start
     * with preview on and the fine tune button in its ON state.
     */
    public void loadHairBar(final int shortcut, final int sectionId)
    {
        AppLog.log("MakeupEditorActivity","# doInitBarHair... ");
        new AsyncTask<Void, Void, Boolean>()
        {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading("Loading");
                itemsBox.removeAllViews();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    for (int k=0; k<items.size(); k++) {
                        BarItem barItem = items.get(k);
                        if (barItem.thumbnail != null) {
                            barItem.thumbnail.recycle();
                        }
                        barItem.thumbnail = null;
                    }
                    items.clear();

                    List<String> fileList = new ArrayList<>();
                    if (sectionId == 1) {
                        ResourceUtils.listFiles("ic_face_hairs", fileList);
                    }
                    else if (sectionId == 2) {
                        for (int k=0; k<LoupeRenderer.hairColors.length; k++) {
                            BarItem item = new BarItem();
                            item.index = k;
                            item.label = "Color";
                            item.color = LoupeRenderer.hairColors[k];
                            item.thumbnail = null;
                            items.add(item);
                        }
                    }

                    for (int k=0; k<fileList.size(); k++) {
                        String assetPath = fileList.get(k);
                        BarItem item = new BarItem();
                        item.index = k;
                        item.path  = assetPath;
                        item.thumbnail = ResourceUtils.loadBitmap(assetPath, 1);
                        String label = assetPath.substring(assetPath.lastIndexOf('/') + 1);
                        int pos = label.lastIndexOf('.');
                        if (pos > 0) {
                            label = label.substring(0, pos);
                        }
                        item.label = label;
                        items.add(item);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoading();

                Point point = snappyView.getLandmark(sectionId);
                if (items.size() > 0) {
                    populateItems(shortcut, sectionId, point.y);
                    itemsBar.setVisibility(View.VISIBLE);
                }
                else {
                    itemsBar.setVisibility(View.GONE);
                }
                // Both the background and the progress drawable are set in each branch, so
                // switching sections does not leave the other look behind.
                if (sectionId == 1) {
                    slider.setProgressDrawable(skinDrawable);
                    slider.setBackgroundDrawable(null);
                }
                else {
                    slider.setBackgroundResource(DrawableRes.makeupeditor_hue_color);
                    slider.setProgressDrawable(null);
                }
                rightBar.setVisibility(View.VISIBLE);
                slider.setNewProgress(point.x);
                snappyView.setPreview(true);
                keyPointButton.setBackgroundResource(DrawableRes.makeupeditor_btn_round_on);
                keyPointButton.setTag("ON");
                keyPointButton.setVisibility(View.VISIBLE);
            }
        }.execute();
    }

    /**
     * Section 1 builds lipstick swatches from LoupeRenderer.lipColors, and section 3 lists blush
     * images (the first with 1, the rest with 4); section 2 builds nothing and hides the fine tune
     * button. The stored landmark supplies the selected index and slider value as in the other
     * loaders.
     */
    public void loadLipsBar(final int shortcut, final int sectionId)
    {
        AppLog.log("MakeupEditorActivity","# doInitBarLips... ");
        new AsyncTask<Void, Void, Boolean>()
        {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading("Loading");
                itemsBox.removeAllViews();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    for (int k=0; k<items.size(); k++) {
                        BarItem barItem = items.get(k);
                        if (barItem.thumbnail != null) {
                            barItem.thumbnail.recycle();
                        }
                        barItem.thumbnail = null;
                    }
                    items.clear();

                    if (sectionId == 1) {
                        for (int k=0; k<LoupeRenderer.lipColors.length; k++) {
                            BarItem item = new BarItem();
                            item.index = k;
                            item.label = "Color";
                            item.color = LoupeRenderer.lipColors[k];
                            item.thumbnail = null;
                            items.add(item);
                        }
                    }
                    else if (sectionId == 3) {
                        List<String> fileList = new ArrayList<>();
                        ResourceUtils.listFiles("face_blusher", fileList);
                        for (int k=0; k<fileList.size(); k++) {
                            String assetPath = fileList.get(k);
                            BarItem item = new BarItem();
                            item.index = k;
                            item.path  = assetPath;
                            item.thumbnail = ResourceUtils.loadBitmap(assetPath, (k == 0) ? 1 : 4);
                            String label = assetPath.substring(assetPath.lastIndexOf('/') + 1);
                            int pos = label.lastIndexOf('.');
                            if (pos > 0) {
                                label = label.substring(0, pos);
                            }
                            item.label = label;
                            items.add(item);
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoading();

                Point point = snappyView.getLandmark(sectionId);
                if (items.size() > 0) {
                    populateItems(shortcut, sectionId, point.y);
                    itemsBar.setVisibility(View.VISIBLE);
                }
                else {
                    itemsBar.setVisibility(View.GONE);
                }
                rightBar.setVisibility(View.VISIBLE);
                slider.setNewProgress(point.x);
                snappyView.setPreview(false);
                keyPointButton.setBackgroundResource(DrawableRes.makeupeditor_btn_round_off);
                keyPointButton.setTag("OFF");
                keyPointButton.setVisibility(View.VISIBLE);
                if (sectionId == 2) {
                    keyPointButton.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * Loads jewel sections: 1 earrings (2), 2 hair bands, 3 necklets and 4 glasses (4), and 5 the
     * base tool covers (1); the first entry always uses 1. The slider bar replaces the tool bar,
     * with OK and Cancel hidden. Section 5 gets no slider and no fine tune button; the others show
     * both, with preview on.
     */
    public void loadJewelBar(final int shortcut, final int sectionId)
    {
        AppLog.log("MakeupEditorActivity","# doInitBarJewel... ");
        new AsyncTask<Void, Void, Boolean>()
        {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading("Loading");
                itemsBox.removeAllViews();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    for (int k=0; k<items.size(); k++) {
                        BarItem barItem = items.get(k);
                        if (barItem.thumbnail != null) {
                            barItem.thumbnail.recycle();
                        }
                        barItem.thumbnail = null;
                    }
                    items.clear();

                    List<String> fileList = new ArrayList<>();
                    int scale = 2;
                    if (sectionId == 1) {
                        ResourceUtils.listFiles("jewel_earring", fileList);
                    }
                    else if (sectionId == 2) {
                        ResourceUtils.listFiles("jewel_hairband", fileList);
                        scale = 4;
                    }
                    else if (sectionId == 3) {
                        ResourceUtils.listFiles("jewel_necklet", fileList);
                        scale = 4;
                    }
                    else if (sectionId == 4) {
                        ResourceUtils.listFiles("jewel_glasses", fileList);
                        scale = 4;
                    }
                    else if (sectionId == 5) {
                        // Section 5 reuses the base tool folder from the decoration bar.
                        ResourceUtils.listFiles("ic_main_basetool", fileList);
                        scale = 1;
                    }

                    for (int k=0; k<fileList.size(); k++) {
                        String assetPath = fileList.get(k);
                        BarItem item = new BarItem();
                        item.index = k;
                        item.path  = assetPath;
                        item.thumbnail = ResourceUtils.loadBitmap(assetPath, (k == 0) ? 1 : scale);
                        String label = assetPath.substring(assetPath.lastIndexOf('/') + 1);
                        int pos = label.lastIndexOf('.');
                        if (pos > 0) {
                            label = label.substring(0, pos);
                        }
                        item.label = label;
                        // Section 5 items point at main_basetool/<label>.png, the same path that
                        // applyItem's cover branch builds; the label Gold gives
                        // main_basetool/Gold.png.
                        if (sectionId == 5) {
                            item.path = "main_basetool/" + item.label + ".png";
                        }
                        items.add(item);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoading();

                Point point = snappyView.getLandmark(sectionId);
                if (items.size() > 0) {
                    populateItems(shortcut, sectionId, point.y);
                    itemsBar.setVisibility(View.VISIBLE);
                }
                else {
                    itemsBar.setVisibility(View.GONE);
                }
                sliderToolBar.setVisibility(View.VISIBLE);
                ViewGroup toolBar = (ViewGroup) titleLabel.getTag();
                if (toolBar != null) {
                    toolBar.setVisibility(View.GONE);
                }
                subOkButton.setVisibility(View.GONE);
                subCancelButton.setVisibility(View.GONE);
                // Only sections 1 to 4 restore the slider and turn preview on.
                if (sectionId != 5) {
                    rightBar.setVisibility(View.VISIBLE);
                    slider.setNewProgress(point.x);
                    snappyView.setPreview(true);
                    keyPointButton.setBackgroundResource(DrawableRes.makeupeditor_btn_round_on);
                    keyPointButton.setTag("ON");
                    keyPointButton.setVisibility(View.VISIBLE);
                }
            }
        }.execute();
    }

    /**
     * Loads filter sets: section 2 lists skin filters and section 3 curve filters, all loaded with
     * 1; section 1 and other ids list nothing and keep the title Beauty Filters. Labels drop the
     * slash and three more characters, as in the looks bar. No cell starts selected, because -1 is
     * passed as the selected index.
     */
    public void loadFilterBar(final int shortcut, final int sectionId)
    {
        AppLog.log("MakeupEditorActivity","# doInitBarFilter... ");
        new AsyncTask<Void, Void, Boolean>()
        {
            // Written in doInBackground and read in onPostExecute; AsyncTask makes the background
            // write visible to the main-thread callback.
            String titleText = "Beauty Filters";

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading("Loading");
                itemsBox.removeAllViews();
                itemsBar.setVisibility(View.GONE);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    for (int k=0; k<items.size(); k++) {
                        BarItem barItem = items.get(k);
                        if (barItem.thumbnail != null) {
                            barItem.thumbnail.recycle();
                        }
                        barItem.thumbnail = null;
                    }
                    items.clear();

                    List<String> fileList = new ArrayList<>();
                    int scale = 2;
                    if (sectionId != 1) {
                        if (sectionId == 2) {
                            titleText = "Skin Filters";
                            ResourceUtils.listFiles("beauty_texel_ics", fileList);
                            scale = 1;
                        }
                        else if (sectionId == 3) {
                            titleText = "Curve Filters";
                            ResourceUtils.listFiles("beauty_curves_ics", fileList);
                            scale = 1;
                        }
                    }

                    for (int k=0; k<fileList.size(); k++) {
                        String assetPath = fileList.get(k);
                        BarItem item = new BarItem();
                        item.index = k;
                        item.path  = assetPath;
                        item.thumbnail = ResourceUtils.loadBitmap(assetPath, scale);
                        // For dir/abcWarm.png this gives Warm.
                        String label = assetPath.substring(assetPath.lastIndexOf('/') + 4);
                        int pos = label.lastIndexOf('.');
                        if (pos > 0) {
                            label = label.substring(0, pos);
                        }
                        item.label = label;
                        items.add(item);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoading();

                Point point = snappyView.getLandmark(sectionId);
                if (items.size() > 0) {
                    populateItems(shortcut, sectionId, -1);
                    itemsBar.setVisibility(View.VISIBLE);
                }
                else {
                    itemsBar.setVisibility(View.GONE);
                }
                // The title is set only after loading, from the section chosen in the background.
                titleLabel.setText(titleText);
                rightBar.setVisibility(View.VISIBLE);
                slider.setNewProgress(point.x);
                sliderToolBar.setVisibility(View.VISIBLE);
            }
        }.execute();
    }

    /**
     * Loads cosplay sections: 1 eyes and 3 drawings use 8 for every entry after the first, 2 lips
     * uses 4, and 4 face art keeps 8. Labels skip three characters after the slash. Cosplay
     * sections start with preview on and the fine tune button ON.
     */
    public void loadCosplayBar(final int shortcut, final int sectionId)
    {
        AppLog.log("MakeupEditorActivity","# doInitBarCosp... ");
        new AsyncTask<Void, Void, Boolean>()
        {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading("Loading");
                itemsBox.removeAllViews();
                itemsBar.setVisibility(View.GONE);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    for (int k=0; k<items.size(); k++) {
                        BarItem barItem = items.get(k);
                        if (barItem.thumbnail != null) {
                            barItem.thumbnail.recycle();
                        }
                        barItem.thumbnail = null;
                    }
                    items.clear();

                    List<String> fileList = new ArrayList<>();
                    int scale = 8;
                    if (sectionId == 1) {
                        ResourceUtils.listFiles("cosplay_eyes", fileList);
                    }
                    else if (sectionId == 2) {
                        ResourceUtils.listFiles("cosplay_lips", fileList);
                        scale = 4;
                    }
                    else if (sectionId == 3) {
                        ResourceUtils.listFiles("cosplay_draw", fileList);
                    }
                    else if (sectionId != 4) {
                        scale = 2;
                    }
                    else {
                        ResourceUtils.listFiles("cosplay_hallo", fileList);
                    }

                    for (int k=0; k<fileList.size(); k++) {
                        String assetPath = fileList.get(k);
                        BarItem item = new BarItem();
                        item.index = k;
                        item.path  = assetPath;
                        item.thumbnail = ResourceUtils.loadBitmap(assetPath, (k == 0) ? 1 : scale);
                        String label = assetPath.substring(assetPath.lastIndexOf('/') + 4);
                        int pos = label.lastIndexOf('.');
                        if (pos > 0) {
                            label = label.substring(0, pos);
                        }
                        item.label = label;
                        items.add(item);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoading();

                Point point = snappyView.getLandmark(sectionId);
                if (items.size() > 0) {
                    populateItems(shortcut, sectionId, point.y);
                    itemsBar.setVisibility(View.VISIBLE);
                }
                else {
                    itemsBar.setVisibility(View.GONE);
                }
                sliderToolBar.setVisibility(View.VISIBLE);
                rightBar.setVisibility(View.VISIBLE);
                slider.setNewProgress(point.x);
                snappyView.setPreview(true);
                keyPointButton.setVisibility(View.VISIBLE);
                keyPointButton.setBackgroundResource(DrawableRes.makeupeditor_btn_round_on);
                keyPointButton.setTag("ON");
            }
        }.execute();
    }

    /**
     * Returns false, so the locked-item checks in loadSubMainBar and applyItem both evaluate to
     * false.
     */
    public boolean canUseLockedItems() {
        return (false);
    }

    /**
     * Opens the details dialog for makeup (showEyes true) or for cosplay. A new thumbnail is made
     * in the background only when detailsReady says the look changed; the flag is then cleared, so
     * reopening reuses the stored thumbnail until a commit or a photo reset sets it again.
     */
    public void showDetails(final boolean showEyes)
    {
        // When nothing changed since the last thumbnail, the dialog opens at once with it.
        if (!detailsReady) {
            if (showEyes)
                showDetailsDialog();
            else
                showCoverDetailsDialog();
            return;
        }

        new AsyncTask<Void, Void, Boolean>()
        {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading("Loading...  ");
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                // Passing false makes makeThumbnail render snappyView into its bitmap first.
                makeThumbnail(false);
                detailsReady = false;
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoading();

                if (showEyes)
                    showDetailsDialog();
                else
                    showCoverDetailsDialog();
            }
        }.execute();
    }

    /**
     * Shows the face thumbnail and a preview for each makeup part, taken from snappyView's eye,
     * brow and face editors. Each part has a button that closes the dialog and reopens showEditor
     * on that part: eye sections 2, 1, 3, 4 and 5, brow section 1, lipstick (tool 3, section 1)
     * and blush (tool 3, section 3). Lipstick shows the current colour as a tint instead of a
     * bitmap.
     */
    public void showDetailsDialog()
    {
        try {
            final Dialog dialog = new Dialog(this, Style.makeupeditor_dialog_style);
            dialog.setContentView(Layout.makeupeditor_dialog_editor_deta);
            dialog.setCanceledOnTouchOutside(true);

            ImageView imgPreview = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_thumb);
            imgPreview.setImageBitmap(thumbnail);

            ((ImageButton) dialog.findViewById(ViewIds.makeupeditor_btn_close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ////////////////////////////////////////
            ImageView irisView = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_eye_lash);
            // The eyelash row uses slot 4, the eyeline row slot 2 and the eyelid row slot 3.
            irisView.setImageBitmap(snappyView.eyeEditor.getBitmapSlot4());

            Button irisEditor = (Button) dialog.findViewById(ViewIds.makeupeditor_btn_eye_lash);
            irisEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showEditor(2, 2);
                }
            });

            ////////////////////////////////////////
            ImageView lashView = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_eye_line);
            lashView.setImageBitmap(snappyView.eyeEditor.getBitmapSlot2());

            Button linerEditor = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_eye_line);
            linerEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showEditor(2, 1);
                }
            });

            ////////////////////////////////////////
            ImageView lidsView = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_eye_lid);
            lidsView.setImageBitmap(snappyView.eyeEditor.getBitmapSlot3());

            Button lidsEditor = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_eye_lid);
            lidsEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showEditor(2, 3);
                }
            });

            ////////////////////////////////////////
            ImageView shadowView = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_eye_shadow);
            shadowView.setImageBitmap(snappyView.eyeEditor.getShadowBitmap());

            Button shadowEditor = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_eye_shadow);
            shadowEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showEditor(2, 4);
                }
            });

            ////////////////////////////////////////
            ImageView ballsView = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_eye_ball);
            ballsView.setImageBitmap(snappyView.eyeEditor.getEyeBitmap());

            Button ballsEditor = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_eye_ball);
            ballsEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showEditor(2, 5);
                }
            });

            //////////////////////////////////////////
            ImageView browView = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_eye_brow);
            browView.setImageBitmap(snappyView.browEditor.getLeftBitmap());

            Button browEditor = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_eye_brow);
            browEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showEditor(1, 1);
                }
            });

            //////////////////////////////////////////
            ImageView lipsView = (ImageView)dialog.findViewById(ViewIds.makeupeditor_img_lips);
            // The lips image is tinted with the current lipstick colour.
            lipsView.setColorFilter(new LightingColorFilter(snappyView.faceEditor.getColor(), 1));

            Button lipsEditor = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_lips);
            lipsEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showEditor(3, 1);
                }
            });

            //////////////////////////////////////////
            ImageView blusherView = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_blusher);
            blusherView.setImageBitmap(snappyView.faceEditor.getMask());

            Button blusherEditor = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_blusher);
            blusherEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showEditor(3, 3);
                }
            });

            dialog.show();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Cosplay version of the details dialog: cosplay layers one to four map to sections 1 to 4 of
     * tool 10, and the hair row opens the hair tool with no section.
     */
    public void showCoverDetailsDialog()
    {
        try {
            final Dialog dialog = new Dialog(this, Style.makeupeditor_dialog_style);
            dialog.setContentView(Layout.makeupeditor_dialog_detai_cover);
            dialog.setCanceledOnTouchOutside(true);

            ((ImageView)dialog.findViewById(ViewIds.makeupeditor_img_thumb)).setImageBitmap(thumbnail);

            ((ImageButton)dialog.findViewById(ViewIds.makeupeditor_btn_close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ///////////////////////////////////////
            Bitmap itemThumb = snappyView.cosplayEditor.getLayerOneBitmap();
            ImageView itemView = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_cosplay_eyes);
            itemView.setImageBitmap(itemThumb);

            Button itemButton = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_cosplay_eyes);
            itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showEditor(10, 1);
                }
            });

            //////////////////////////////////////
            itemThumb = snappyView.cosplayEditor.getLayerTwoBitmap();
            itemView = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_cosplay_lips);
            itemView.setImageBitmap(itemThumb);

            itemButton = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_cosplay_lips);
            itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showEditor(10, 2);
                }
            });

            //////////////////////////////////////
            itemThumb = snappyView.cosplayEditor.getLayerThreeBitmap();
            itemView = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_cosplay_daw);
            itemView.setImageBitmap(itemThumb);

            itemButton = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_cosplay_daw);
            itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showEditor(10, 3);
                }
            });

            //////////////////////////////////////
            itemThumb = snappyView.hairEditor.getHairBitmap();
            itemView = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_cosplay_hair);
            itemView.setImageBitmap(itemThumb);

            itemButton = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_cosplay_hair);
            itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showEditor(4, -1);
                }
            });

            //////////////////////////////////////
            itemThumb = snappyView.cosplayEditor.getLayerFourBitmap();
            itemView = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_cosplay_hallo);
            itemView.setImageBitmap(itemThumb);

            itemButton = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_cosplay_hallo);
            itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showEditor(10, 4);
                }
            });

            dialog.show();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks whether to save before leaving. Yes runs saveAndShare(2), No finishes without saving,
     * and the close and cancel buttons only dismiss. Tapping outside does not close it.
     */
    public void showSaveConfirm() {
        final Dialog dialog = new Dialog(this, Style.makeupeditor_dialog_style);
        dialog.setContentView(Layout.makeupeditor_dialog_app);
        dialog.setCanceledOnTouchOutside(false);

        String txtTitle = "Save change?";
        ((TextView)dialog.findViewById(ViewIds.makeupeditor_tview_title)).setText(txtTitle);
        ((ImageView)dialog.findViewById(ViewIds.makeupeditor_img_icon)).setImageResource(DrawableRes.makeupeditor_icon_save);
        ((TextView)dialog.findViewById(ViewIds.makeupeditor_tview_message)).setText(" Do you want to save the changes? ");

        Button closeButton = (Button) dialog.findViewById(ViewIds.makeupeditor_btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button okButton = (Button) dialog.findViewById(ViewIds.makeupeditor_btn_o_k);
        okButton.setText("Yes");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                saveAndShare(2);
            }
        });

        Button noButton = (Button) dialog.findViewById(ViewIds.makeupeditor_btn_no);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        Button cancelButton = (Button) dialog.findViewById(ViewIds.makeupeditor_btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Share dialog. The icon and the rate button open a market listing through EnvUtils.openUrl,
     * and both share and rate check the network first, showing a toast when offline. The share
     * button logs the share through EditorSession when that is enabled; otherwise it sets
     * pendingShare and starts sign-in. The rate button also calls recordShareFeature and is
     * visible only when ShareConfig.isEnabled returns true.
     */
    public void showShareDialog() {
        AppLog.log("MakeupEditorActivity", "## showShareAppDialog ... ");

        final Dialog dialog = new Dialog(this, Style.makeupeditor_dialog_style);
        dialog.setContentView(Layout.makeupeditor_dialog_share_app);
        ImageView icoImg = (ImageView) dialog.findViewById(ViewIds.makeupeditor_img_icon);
        icoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnvUtils.openUrl("market://details?id=com.example.photoapp");
            }
        });

        Button closeButton = (Button) dialog.findViewById(ViewIds.makeupeditor_btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button fbBtn = (Button) dialog.findViewById(ViewIds.makeupeditor_btn_facebook);
        fbBtn.setVisibility(View.VISIBLE);
        fbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EnvUtils.isNetworkConnected()) {
                    Toast.makeText(instance, "No Internet connection!", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (EditorSession.isEnabled()) {
                    String title = "Makeup Studio - Makeover Studio";
                    String appURL = "https://play.google.com/store/apps/details?id=com.example.photoapp";

                    EditorSession.logUri(title, appURL);
                }
                else {
                    // The flag records that sign-in was started for a share that has not been
                    // logged yet.
                    pendingShare = true;
                    EditorSession.signIn();
                }
                dialog.dismiss();
            }
        });

        Button gplusButton = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_g_plus);
        // This button is hidden in this dialog.
        gplusButton.setVisibility(View.GONE);

        Button rateButton = (Button)dialog.findViewById(ViewIds.makeupeditor_btn_rate);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EnvUtils.isNetworkConnected()) {
                    Toast.makeText(instance, "No Internet connection!", Toast.LENGTH_SHORT).show();
                    return;
                }

                recordShareFeature();
                EnvUtils.openUrl("market://details?id=com.example.photoapp");
                dialog.dismiss();
            }
        }); //rateBtn

        //-------------------------------------------------------
        if (ShareConfig.isEnabled()) {
            rateButton.setVisibility(View.VISIBLE);
        }
        else {
            rateButton.setVisibility(View.GONE);
        }

        dialog.show();
    }

    /**
     * On a worker thread, renders snappyView, writes its photo bitmap as a PNG in the album
     * folder, refreshes the thumbnail from the rendered bitmap and reloads native pixels. On
     * success, the main thread registers the file with the media scanner, clears hasChanges and
     * shows the result through MakeupSaver. Any exception returns false, and only the loading
     * dialog is closed.
     */
    public void saveAndShare(final int afterAction) {
        AppLog.log("MakeupEditorActivity","# procSaveSharePhoto... ");
        new AsyncTask<Void, Void, Boolean>()
        {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading("Loading");
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try
                {
                    if (savedName == null) {
                        // The pattern gives two digits each for year, month, day, hour, minute and
                        // second, followed by the literal .png, so the name is PerfectFace_ plus
                        // 12 digits plus .png.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmss'.png'");
                        savedName = "PerfectFace_" + formatter.format(new Date());
                    }
                    // The name is appended directly, so albumPath must end with a separator.
                    savedPath = MakeupEditorSplashActivity.albumPath + savedName;

                    // drawToBitmap runs before the bitmap is written, so the saved file contains
                    // the current edits.
                    snappyView.drawToBitmap();
                    BitmapUtils.savePng(snappyView.photoBitmap, savedPath);

                    // Passing true because drawToBitmap already ran above.
                    makeThumbnail(true);
                    LoupeRenderer.loadNativePixels(snappyView.photoBitmap, 1);
                }
                catch (Exception e){
                    e.printStackTrace();
                    return (false);
                }
                return (true);
            }

            @Override
            protected void onPostExecute(Boolean res) {
                super.onPostExecute(res);
                dismissLoading();

                if (res) {
                    // Passing false means only the media scan runs.
                    saveToGallery(savedPath, false);
                    hasChanges = false;
                    snappyView.invalidate();

                    MakeupSaver.showSaveResult(MakeupEditorActivity.this, savedPath);
                }
            }
        }.execute();
    }

    /**
     * Asks the media scanner to index the file, which it does in the background with no callback.
     * With invokeCheck true it also inserts the image into MediaStore when BitmapUtils does not
     * find it there.
     */
    public final void saveToGallery(String photoPath, boolean invokeCheck)
    {
        try
        {
            MediaScannerConnection.scanFile(getApplicationContext(), new String[] {photoPath}, null, null);
            if (invokeCheck && !BitmapUtils.containsInMediaStore(instance, new File(photoPath))) {
                MediaStore.Images.Media.insertImage(getContentResolver(), photoPath, "", "");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the pixel reload and redraw to the main thread, so it can be called from any thread.
     * mode goes straight to LoupeRenderer.loadNativePixels; the compare buttons pass 0 or 1 while
     * held and 1 or 2 on release.
     */
    public void setPreviewMode(final int mode)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                LoupeRenderer.loadNativePixels(snappyView.photoBitmap, mode);
                snappyView.invalidate();
            }
        });
    }

    /**
     * Counts a share under ShareConfig.mode in cosplay and under ShareConfig.index in makeup, then
     * removes the lock icons' backgrounds. onCreate also calls it when setup throws.
     */
    public void recordShareFeature()
    {
        try {
            StringBuilder builder;
            if (editMode == 2) {
                ShareConfig.incrementShare(ShareConfig.mode);
                builder = new StringBuilder();
                builder.append("SharedFeature: ");
                builder.append("SHARE_COSPLAY");
            }
            else {
                ShareConfig.incrementShare(ShareConfig.index);
                builder = new StringBuilder();
                builder.append("SharedFeature: ");
                builder.append("FEATURE_MAKEUP");
            }
            builder.toString();

            for (int k=0; k<lockOverlays.size(); k++) {
                lockOverlays.get(k).setBackgroundDrawable(null);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any visible loading dialog with a new one that cannot be cancelled, so only one is
     * tracked in loadingDialog at a time; dismissLoading closes it. When tasks overlap, the first
     * to finish closes the dialog shared by all of them.
     */
    public void showLoading(String message)
    {
        try{
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            // Built with instance, which onCreate sets before any load starts.
            loadingDialog = new Dialog(instance, Style.makeupeditor_dialog_style);
            loadingDialog.setContentView(Layout.makeupeditor_dialog_loading);
            loadingDialog.setCancelable(false);

            loadingDialog.show();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Does nothing before the first loading dialog exists; a second dismiss of the same dialog is
     * allowed by Dialog.
     */
    public void dismissLoading()
    {
        try
        {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    // Helpers
    public void drawPointsPath(Canvas canvas, List<PointF> pfList, Paint paint) {
        // Draws a closed curve through the points. Each segment is a cubic from pf1 to pf2; its
        // first control point is pf1, and its second lies at the x midpoint with the smaller y
        // when moving right and the larger y otherwise. For pf1 (10,20) and pf2 (30,10) that
        // control point is (20,10). The loop runs one step past the last point and uses the first
        // point as pf2, which closes the shape; an empty list throws and the catch prints the
        // error.
        try {
            Path path = new Path();
            PointF first = pfList.get(0);
            path.moveTo(first.x, first.y);
            for (int m=1; m<=pfList.size(); m++) {
                PointF pf1 = pfList.get(m-1);
                PointF pf2 = (m==pfList.size()) ? first : pfList.get(m);

                float ctrlX = (pf2.x + pf1.x)/2;
                float ctrlY = (pf2.x > pf1.x) ? Math.min(pf2.y, pf1.y) : Math.max(pf2.y, pf1.y);
                path.cubicTo(pf1.x, pf1.y, ctrlX, ctrlY, pf2.x, pf2.y);
            }
            // The last curve already ends at the first point, so this line adds no length and only
            // ends the outline there.
            path.lineTo(first.x, first.y);
            canvas.drawPath(path, paint);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Draws the detected landmarks into snappyView's photo bitmap: each of the 68 points as a
     * circle with its number, the two eye-corner lines, the eye centres, the eyelid midpoints,
     * both eye outlines and the face rectangle. It marks the photo's pixels, so the marks become
     * part of the image; it runs only when showLandmarks is set. The Canvas needs a mutable
     * bitmap.
     */
    public void drawFaceLandmarks(float[] landmarks)
    {
        try
        {
            Canvas canvas = new Canvas(snappyView.photoBitmap);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.GREEN);
            paint.setStrokeWidth(1.5f);
            paint.setStyle(Paint.Style.STROKE);

            Paint textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setDither(true);
            textPaint.setColor(Color.BLUE);
            textPaint.setStyle(Paint.Style.STROKE);

            for (int k=0; k<68; k++)
            {
                // Point k sits at index 2k; point 36, for example, is at indices 72 and 73.
                int index = (k<<1);
                float fx = landmarks[index + 0];
                float fy = landmarks[index + 1];

                canvas.drawCircle(fx, fy, 3, paint);
                textPaint.setColor(Color.WHITE);
                canvas.drawPoint(fx, fy, textPaint);

                textPaint.setColor(Color.BLUE);
                canvas.drawText("" + k, fx + 4, fy - 3, textPaint);
            }

            // Eye corners
            textPaint.setColor(Color.GRAY);
            canvas.drawLine(landmarks[72], landmarks[73], landmarks[78], landmarks[79], textPaint); // #36-39
            canvas.drawLine(landmarks[84], landmarks[85], landmarks[90], landmarks[91], textPaint); // #42-45

            // Eye centers
            float fx = (landmarks[72] + landmarks[78])/2;
            // Each centre is the midpoint of the two corners; corners at x 100 and 140 give a
            // centre x of 120.
            float fy = (landmarks[73] + landmarks[79])/2;
            textPaint.setColor(Color.WHITE);
            canvas.drawCircle(fx, fy, 3, paint);
            canvas.drawPoint(fx, fy, textPaint);

            fx = (landmarks[84] + landmarks[90])/2;
            fy = (landmarks[85] + landmarks[91])/2;
            textPaint.setColor(Color.WHITE);
            canvas.drawCircle(fx, fy, 3, paint);
            canvas.drawPoint(fx, fy, textPaint);

            // Eyelid midpoints
            float faces[] = new float[] {
                    (landmarks[74] + landmarks[76])/2, (landmarks[75] + landmarks[77])/2,
                    (landmarks[80] + landmarks[82])/2, (landmarks[81] + landmarks[83])/2,
                    (landmarks[86] + landmarks[88])/2, (landmarks[87] + landmarks[89])/2,
                    (landmarks[92] + landmarks[94])/2, (landmarks[93] + landmarks[95])/2,
            };
            // Each entry averages two neighbouring eye points: 37 and 38, 40 and 41, 43 and 44, 46
            // and 47, giving an upper and a lower midpoint for each eye.
            textPaint.setColor(Color.WHITE);
            for (int k=0; k<4; k++)
            {
                fx = faces[(k<<1) + 0];
                fy = faces[(k<<1) + 1];

                canvas.drawCircle(fx, fy, 3, paint);
                canvas.drawPoint(fx, fy, textPaint);
            }

            // Eyes Region
            List<PointF> pfList = new ArrayList<>();
            // Points 36 to 41 outline one eye and 42 to 47 the other.
            for (int k=36; k<42; k++)  {
                int index = (k<<1);
                float x = landmarks[index + 0];
                float y = landmarks[index + 1];
                pfList.add(new PointF(x, y));
            }
            drawPointsPath(canvas, pfList, paint);

            pfList = new ArrayList<>();
            for (int k=42; k<48; k++)  {
                int index = (k<<1);
                float x = landmarks[index + 0];
                float y = landmarks[index + 1];
                pfList.add(new PointF(x, y));
            }
            drawPointsPath(canvas, pfList, paint);

            // Face rectangle follows the 68 landmark points
            RectF rectF = new RectF(landmarks[136], landmarks[137], landmarks[138], landmarks[139]);
            canvas.drawRect(rectF, paint);

            snappyView.invalidate();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the thumbnail with a round crop of the face. The bitmap is created on the first call
     * and cleared on each call, an opaque oval is painted, and the photo is drawn through SRC_IN
     * so that only the oval keeps photo pixels. With alreadyRendered false it first renders
     * snappyView into its photo bitmap. Native pixels are reloaded with mode 1 at the end.
     */
    public void makeThumbnail(boolean alreadyRendered)
    {
        try {
            final int size = AppUtils.dpToPx(200.0F);
            if (thumbnail == null) {
                thumbnail = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(thumbnail);
            // Clearing to transparent removes the previous face, so only the new oval is filled.
            thumbnail.eraseColor(Color.TRANSPARENT);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            paint.setStyle(Paint.Style.FILL);

            RectF rectF = new RectF(0, 0, size, size);
            // The oval supplies the alpha that SRC_IN keeps; pixels outside it stay transparent.
            canvas.drawOval(rectF, paint);

            // Square around the nose bridge, sized by the distance to the chin
            int cx = (int) faceLandmarks[54];
            int cy = (int) faceLandmarks[55];
            // Indices 54 and 55 are point 27, and index 17 is the y of point 8. With point 27 at y
            // 400 and point 8 at y 600, sr is 220, so a 440-pixel square centred on point 27 is
            // scaled into the thumbnail.
            int sr = (int)((faceLandmarks[17] - cy) * 1.1f);
            Rect srcRect = new Rect(cx - sr, cy - sr, cx + sr, cy + sr);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            if (!alreadyRendered)
                snappyView.drawToBitmap();
            canvas.drawBitmap(snappyView.photoBitmap, srcRect, rectF, paint);

            LoupeRenderer.loadNativePixels(snappyView.photoBitmap, 1);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Draws the face area of the photo into bitmap in place, keeping bitmap's own alpha through
     * SRC_IN so the face takes the asset's shape. The source widens the face rectangle by an
     * eighth of its width on each side, a quarter of its height above and an eighth below, then
     * clips it to the photo; a face from (100,200) to (300,460) gives (75,135) to (325,492). An
     * immutable bitmap makes the Canvas constructor throw, and the catch leaves the bitmap
     * unchanged.
     */
    public void cropFaceRegion(Bitmap bitmap) {
        try {
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            int imgWidth  = snappyView.photoBitmap.getWidth();
            int imgHeight = snappyView.photoBitmap.getHeight();

            // Face rectangle follows the 68 landmark points
            int fw = (int)(faceLandmarks[138] - faceLandmarks[136]);
            int fh = (int)(faceLandmarks[139] - faceLandmarks[137]);
            int x0 = (int)faceLandmarks[136] - fw/8;
            int y0 = (int)faceLandmarks[137] - fh/4;
            int x1 = (int)faceLandmarks[138] + fw/8;
            int y1 = (int)faceLandmarks[139] + fh/8;

            // Clipping keeps the source rectangle inside the photo when the face is near an edge.
            x0 = Math.max(x0, 0);
            y0 = Math.max(y0, 0);
            x1 = Math.min(x1, imgWidth);
            y1 = Math.min(y1, imgHeight);

            Rect srcRect = new Rect(x0, y0, x1, y1);
            Rect dstRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

            canvas.drawBitmap(snappyView.photoBitmap, srcRect, dstRect, paint);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Applies a tap from a main bar. Mode 0 is a look: index 0 resets the editor, and other items
     * load <label>.yol from the makeup or cosplay look folder depending on editMode. Mode 2 is a
     * frame cover: index 0 removes it, and other items load main_basetool/<label>.png. Other modes
     * do nothing.
     */
    public void applyItem(final int mode, final BarItem barItem)
    {
        try {
            if (mode == 0) {
                detailsButton.setVisibility(View.GONE);

                if (barItem.locked  &&  canUseLockedItems()) {
                    showShareDialog();
                }
                else {
                    if (barItem.index == 0) {
                        snappyView.resetEditor();
                        snappyView.invalidate();
                    }
                    else
                    if (editMode==1) {
                        String basePath = "youlook_makeup/";
                        // The label Rose, for example, loads youlook_makeup/Rose.yol.
                        String yolPath = basePath + barItem.label + ".yol";
                        snappyView.loadYoulookItem(barItem.index, yolPath);
                    }
                    else {
                        String basePath = "youlook_cosplay/";
                        String yolPath = basePath + barItem.label + ".yol";
                        snappyView.loadCosplayItem(barItem.index, yolPath);
                    }
                }
            }
            else
            if (mode == 2) {
                if (barItem.index == 0) {
                    snappyView.setFrameCover(null);
                }
                else {
                    String assetPath = "main_basetool/" + barItem.label + ".png";
                    Bitmap thumbnail = ResourceUtils.loadBitmap(assetPath, 1);
                    snappyView.setFrameCover(thumbnail);
                }
                snappyView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches snappyView before recycling its photo, so no view draws the recycled bitmap; the
     * field is set to null so a repeated call skips the recycle.
     */
    public void releasePreview() {
        try {
            photoLayout.removeAllViews();

            if (snappyView.photoBitmap != null) {
                snappyView.photoBitmap.recycle();
                snappyView.photoBitmap = null;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks an external crop activity to crop srcPath and write the result to expPath under request
     * 5003, and onActivityResult loads cropPath when the crop succeeds. If no crop activity
     * exists, a toast is shown instead.
     */
    public void startCrop(String srcPath, String expPath) {
        try {
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setDataAndType(Uri.fromFile(new File(srcPath)), "image/*");
            cropIntent.putExtra("crop", "true");
            cropIntent.putExtra("scale", true);

            Uri uri = Uri.fromFile(new File(expPath));
            cropIntent.putExtra("return-data", false);
            // output tells the crop activity where to write the result, and return-data false asks
            // it not to return the bitmap in the result.
            cropIntent.putExtra("output", uri);
            startActivityForResult(cropIntent, 5003);
        }
        catch (ActivityNotFoundException anfe) {
            String errorMessage = "Whoops - your device doesn't support the crop photo!";
            Toast toast = Toast.makeText(instance, errorMessage, Toast.LENGTH_LONG);
            toast.show();
            anfe.printStackTrace();
        }
        catch (Exception e) {
            String errorMessage = "Error occurred";
            Toast toast = Toast.makeText(instance, errorMessage, Toast.LENGTH_LONG);
            toast.show();
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        AppLog.log("MakeupEditorActivity", "# onActivityResult");
        if (requestCode != 64206) {
            switch (requestCode) {
                case 5001:
                    if (resultCode == RESULT_OK) {
                        Uri data = intent.getData();
                        sourceUri = data;
                        loadNewPhoto(null, data);
                        break;
                    }
                    finish();
                    break;
                case 5003:
                    if (resultCode == RESULT_OK) {
                        loadNewPhoto(cropPath, null);
                    }
                    break;
                case 5004:
                    if (resultCode == RESULT_OK) {
                        startCrop(snapPath, cropPath);
                        break;
                    }
                    finish();
                    break;
                case 5005:
                    if (resultCode == RESULT_OK) {
                        // A successful 5005 result must carry a FilePath string extra.
                        String filePath = (String) intent.getExtras().get("FilePath");
                        loadNewPhoto(filePath, null);
                        break;
                    }
                    loadNewPhoto(null, sourceUri);
                    break;
                default:
                    break;
            }
        }
        else {
            EditorSession.onActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Layout.makeupeditor_activity_beauty);
        instance = this;
        LoupeRenderer.resetState();
        LoupeRenderer.release(instance);
        AppUtils.setupActivity(instance, 0.6F);
        try {
            screenCorners[0] = 0.0F;
            screenCorners[1] = 0.0F;
            screenCorners[2] = MakeupEditorSplashActivity.screenWidth;
            screenCorners[3] = 0.0F;
            screenCorners[4] = MakeupEditorSplashActivity.screenWidth;
            screenCorners[5] = MakeupEditorSplashActivity.screenHeight;
            screenCorners[6] = 0.0F;
            screenCorners[7] = MakeupEditorSplashActivity.screenHeight;
            int width = MakeupEditorSplashActivity.screenWidth;
            int height = MakeupEditorSplashActivity.screenHeight;
            AppUtils.dpToPx(90.0F);

            // Absolute paths in the app's private files directory replace the default relative
            // names.
            snapPath = getFilesDir().getAbsolutePath() + "/snapPhoto";
            cropPath = getFilesDir().getAbsolutePath() + "/cropPhoto";
            for (int k = 0; k < toolLoadedFlags.length; k++) {
                toolLoadedFlags[k] = false;
            }

            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            // The launch intent must carry extras; without them extras is null, the lookup throws,
            // and the catch path runs instead of loading a photo.
            String coMode = (String) extras.get("CoMode");
            String photoFile = (String) extras.get("PhotoFile");
            editMode = 1;
            if (coMode != null && coMode.equals("PH_COSPLAY")) {
                editMode = 2;
            }

            Uri data = intent.getData();
            if (data != null) {
                // With a data URI, CoMode EXTERNAL passes the marker so that loadNewPhoto clears
                // externalSourcePending.
                if (coMode != null && coMode.equals("EXTERNAL")) {
                    loadNewPhoto("EXTERNAL", data);
                }
                else {
                    loadNewPhoto(null, data);
                }
            }
            else if (photoFile != null) {
                loadNewPhoto(photoFile, null);
            }
            else {
                pickImage(5001);
            }
            initLayout();
        }
        catch (Exception e) {
            e.printStackTrace();
            recordShareFeature();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the photo bitmap when the screen is destroyed.
        releasePreview();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editorLayout.getVisibility() == View.VISIBLE) {
                endEditing(false);
            }
            else if (hasChanges) {
                showSaveConfirm();
            }
            else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.log("MakeupEditorActivity", "### onResume().....");
        // Hands this activity to EditorSession each time the screen returns to the foreground.
        EditorSession.setActivity(instance);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.log("MakeupEditorActivity", "### onStart().....");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes reach the activity and are passed to snappyView
        // before default handling.
        snappyView.handleTouch(event);
        return super.onTouchEvent(event);
    }
}
