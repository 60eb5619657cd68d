/*
 * Shows the result screen for one saved image whose path arrives in the EXTRA_URL extra: a preview
 * loaded with Picasso, the save path, a horizontal grid of promo items from ItemCache, and buttons
 * that share the image, show its properties, set it as wallpaper or open it in the editor.
 * onCreate runs initAds and initViews before building the adapter and calling loadPreview, because
 * both use views those calls look up. loadPreview builds file from the plain path and may then
 * prefix filePath with a scheme, so later handlers pass the prefixed filePath to the share helpers
 * and the editor but use file for existence checks, properties and wallpaper. The promo grid is
 * refreshed on each resume.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yubitu.android.YouFace.NativeFunc;

import java.io.File;

import lib.makeup.editor.store.AppStoreUtils;
import lib.makeup.editor.store.promo.adapter.ProductAdapter;
import lib.makeup.editor.store.promo.data.ItemCache;
import app.res.drawable.WallpaperSaveTask;
import app.editor.dialog2.FilePropertiesDialog;
import app.makeup.editor.util.EditorSession;
import app.util.FileUtils;
import app.util.ShareHelper;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class MakeupEditorDoneEditor extends MakeupEditorBaseActivity {
    public ProductAdapter productAdapter;
    public RecyclerView adsList;
    /**
     * The raw path from the intent until loadPreview, which may add FileUtils.uriPrefix in front;
     * from then on it is the form handed to Picasso, the share helpers and the editor.
     */
    public String filePath;
    /**
     * Built from filePath before any prefix is added, so it names the file on disk.
     */
    public File file;
    public ImageView previewImage;
    public LinearLayout btnEditorProduct;
    public LinearLayout btnShareMore;
    public LinearLayout btnSetWallpaper;
    public LinearLayout btnShareToFb;
    public TextView pathLabel;

    /**
     * Reads the static ItemCache.items each time, so items filled in after onCreate appear on the
     * next resume; an empty cache hides the grid but leaves the adapter's old items in place.
     */
    public void refreshShareList() {
        if (!ItemCache.items.isEmpty()) {
            this.adsList.setVisibility(View.VISIBLE);
            this.productAdapter.setItems(ItemCache.items);
            return;
        }
        this.adsList.setVisibility(View.GONE);
    }

    /**
     * Creates the app's files directory if missing and hands its path to the native library. Only
     * UnsatisfiedLinkError, which the JVM throws when a native method can't be bound, is caught
     * and turned into false, and openEditor then skips the native editor.
     */
    public boolean initNativeCache() {
        try {
            String absolutePath = getFilesDir().getAbsolutePath();
            File file = new File(absolutePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            NativeFunc.setCacheFolder(absolutePath);
            return true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Finds the buttons and lists in the layout set by setContentView and makes this activity
     * their click listener, so every tap lands in onClick.
     */
    public void initViews() {
        this.btnEditorProduct = (LinearLayout) findViewById(R.id.btn_editor_product);
        this.btnShareMore = (LinearLayout) findViewById(R.id.btn_share_more);
        this.btnSetWallpaper = (LinearLayout) findViewById(R.id.btn_set_product_wallpaper);
        this.btnShareToFb = (LinearLayout) findViewById(R.id.btn_share_to_fbwall);
        this.previewImage = (ImageView) findViewById(R.id.img_preview_product);
        this.pathLabel = (TextView) findViewById(R.id.tv_show_path_photo);
        this.adsList = (RecyclerView) findViewById(R.id.rv_list_ads);
        findViewById(R.id.btn_view_properties).setOnClickListener(this);
        findViewById(R.id.btn_share_to_mess).setOnClickListener(this);
        findViewById(R.id.btn_share_to_fbwall).setOnClickListener(this);
        findViewById(R.id.btn_share_instagram).setOnClickListener(this);
        findViewById(R.id.btn_share_twiter).setOnClickListener(this);
        findViewById(R.id.btn_share_line).setOnClickListener(this);
        findViewById(R.id.btn_share_wechat).setOnClickListener(this);
        findViewById(R.id.btn_share_whatshap).setOnClickListener(this);
        findViewById(R.id.btn_share_snapchat).setOnClickListener(this);
        findViewById(R.id.btn_share_defaul_message).setOnClickListener(this);
        findViewById(R.id.btn_share_telegram).setOnClickListener(this);
        // The grid runs horizontally, so 3 is the number of rows, not columns.
        this.adsList.setLayoutManager(new GridLayoutManager(this.activity, 3, GridLayoutManager.HORIZONTAL, false));
        // Tells RecyclerView that adapter changes don't change the list's own size, so it can skip
        // a relayout of the parent.
        this.adsList.setHasFixedSize(true);

        this.btnEditorProduct.setOnClickListener(this);
        this.btnShareMore.setOnClickListener(this);
        this.btnSetWallpaper.setOnClickListener(this);
        this.btnShareToFb.setOnClickListener(this);
        this.previewImage.setOnClickListener(this);
    }

    /**
     * The label shows the path of file, taken before any prefix. A path starting with neither
     * FileUtils.httpScheme nor FileUtils.uriPrefix gets uriPrefix in front before Picasso loads
     * it, while a path already starting with httpScheme is left as is. The placeholder shows until
     * the image arrives, and exceptions from building the request are printed and dropped.
     */
    public void loadPreview() {
        this.file = new File(this.filePath);
        this.pathLabel.setText(getString(R.string.makeupeditor_save_path) + this.file.getAbsolutePath());
        try {
            if (!(this.filePath.startsWith(FileUtils.httpScheme) || this.filePath.startsWith(FileUtils.uriPrefix))) {
                this.filePath = FileUtils.uriPrefix + this.filePath;
            }
            RequestCreator request = Picasso.get().load(this.filePath);
            request.placeholder(R.drawable.prepare_load);
            request.into(this.previewImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.makeupeditor_show_done_editor);
        this.activity = this;
        // Needs activity, set by the base onCreate and again just above, and the layout set just
        // before it.
        initAds();
        initViews();
        this.productAdapter = new ProductAdapter(this.activity);
        this.adsList.setAdapter(this.productAdapter);
        // getExtras() is used directly, so the intent has to carry extras; a missing EXTRA_URL
        // leaves filePath null, and new File in loadPreview then throws.
        this.filePath = getIntent().getExtras().getString("EXTRA_URL");
        loadPreview();
        EditorSession.getInstance();
        EditorSession.setActivity(this.activity);
        AdManager.showInterstitial3(this.activity);
        // The select icon shows the home image, and a tap on it reaches the app_toolbar_select
        // branch of onClick.
        setupToolbar(R.string.makeupeditor_frames, R.drawable.makeupeditor_icon_home, this);
    }

    /**
     * Every menu item, home or not, goes back; only the return value differs.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            onBackPressed();
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    public void onResume() {
        super.onResume();
        refreshShareList();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Every path ends in super.onClick, where only the back id does anything. The select id
     * restarts at the splash screen, all other ids go through the switch, and ids with no case do
     * nothing here.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.app_toolbar_select) {
            switch (id) {
                case R.id.btn_editor_product:
                    openEditor(this.filePath);
                    break;
                case R.id.btn_view_properties:
                    String tag = "property";
                    // Open dialog fragments are dismissed first, so only one properties dialog is
                    // on screen at a time.
                    dismissDialogs(MakeupEditorDoneEditor.this.getSupportFragmentManager());
                    new FilePropertiesDialog(this, this.file).show(MakeupEditorDoneEditor.this.getSupportFragmentManager(), tag);
                    break;
                case R.id.btn_set_product_wallpaper:
                    // Only this case and the feed share check that the file exists before acting.
                    if (this.file.exists()) {
                        try {
                            // WallpaperSaveTask gets the absolute path of file, not the prefixed
                            // filePath.
                            new WallpaperSaveTask(this.activity, false).execute(new String[]{this.file.getAbsolutePath()});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.btn_share_defaul_message:
                    ShareHelper.shareToSms(this.activity, this.filePath);
                    break;
                case R.id.btn_share_to_fbwall:
                    try {
                        if (this.file.exists()) {
                            ShareHelper.shareToFacebook(this.activity, this.filePath);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;
                case R.id.btn_share_to_mess:
                    ShareHelper.shareToMessenger(this.activity, this.filePath);
                    break;
                case R.id.btn_share_whatshap:
                    ShareHelper.shareToWhatsapp(this.activity, this.filePath);
                    break;
                case R.id.btn_share_telegram:
                    ShareHelper.shareToTelegram(this.activity, this.filePath);
                    break;
                case R.id.btn_share_instagram:
                    ShareHelper.shareToInstagram(this.activity, this.filePath);
                    break;
                case R.id.btn_share_snapchat:
                    ShareHelper.shareToSnapchat(this.activity, this.filePath);
                    break;
                case R.id.btn_share_wechat:
                    ShareHelper.shareToWechat(this.activity, this.filePath);
                    break;
                case R.id.btn_share_line:
                    ShareHelper.shareToLine(this.activity, this.filePath);
                    break;
                case R.id.btn_share_twiter:
                    ShareHelper.shareToTwitter(this.activity, this.filePath);
                    break;
                case R.id.btn_share_more:
                    FileUtils.shareImage(this.activity, this.filePath);
                    break;
                case R.id.img_preview_product:
                    // The viewer reads its list from the static FileUtils.tempFiles, so the list
                    // is cleared, filled with this one path and opened at position 0; this screen
                    // then finishes.
                    FileUtils.tempFiles.clear();
                    FileUtils.tempFiles.add(this.filePath);
                    Intent intent = new Intent(this.activity, MakeupEditorViewModeActivity.class);
                    intent.putExtra("EXTRA_POSITION", 0);
                    intent.putExtra(FileUtils.mimeTypeVideo, false);
                    startActivity(intent);
                    finish();
                    break;
            }
        } else {
            // Reached from the select icon, which onCreate set to the home image.
            Intent homeIntent = new Intent(this, MakeupEditorSplashActivity.class);
            // Together with finishAffinity the current stack is
            // dropped before the splash screen shows.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeIntent);
            finishAffinity();
        }
        super.onClick(view);
    }

    /**
     * Takes the first route that applies: an empty or null path shows an error toast; if
     * initNativeCache succeeds and the HAS_NATIVE_INIT preference is true, MakeupEditorActivity
     * opens with an EDIT action and the path as its data; else, if AppStoreUtils.storePackage is
     * installed, its storeActivity is launched; else an install dialog is shown. initNativeCache
     * runs before the preference is read, so its directory work happens even when the preference
     * is false. An exception outside the inner try blocks shows the generic toast.
     */
    public void openEditor(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(this.activity, "File error occurred!", Toast.LENGTH_SHORT).show();
            } else if (initNativeCache() && MainApp.getPrefs().getBoolean("HAS_NATIVE_INIT", false)) {
                try {
                    Intent intent = new Intent(this.activity, MakeupEditorActivity.class);
                    intent.putExtra("CoMode", "PH_MAKEUP");
                    intent.setAction("android.intent.action.EDIT");
                    intent.setData(Uri.parse(path));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (AppStoreUtils.isPackageInstalled(this.activity, AppStoreUtils.storePackage)) {
                // Native editor unavailable: hand off to the companion app
                try {
                    // A null launch intent fails at setComponent and, like a failed start, is
                    // caught and printed; setComponent points the intent at storeActivity.
                    Intent launchIntentForPackage = this.activity.getPackageManager().getLaunchIntentForPackage(AppStoreUtils.storePackage);
                    launchIntentForPackage.setComponent(new ComponentName(AppStoreUtils.storePackage, AppStoreUtils.storeActivity));
                    startActivity(launchIntentForPackage);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                AppStoreUtils.buildInstallDialog(this.activity).show();
            }
        } catch (Exception e3) {
            Toast.makeText(this.activity, "Error occurred!", Toast.LENGTH_SHORT).show();
        }
    }
}
