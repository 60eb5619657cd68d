/*
 * Shows a grid of image paths in one of two modes picked by a boolean intent extra: a fixed
 * wallpaper list built from AdConstants arrays, or the files of the album directory sorted newest
 * first. onCreate wires the views and adapter before either loader runs, because both loaders end
 * in refreshViews, which uses noVideoText, gridView and adapter. The adapter is built on the same
 * paths list the loaders fill, so the loaders change that list in place and then notify. A tap
 * publishes the list through FileUtils.tempFiles and opens the viewer at the tapped position.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.constants.AdConstants;
import app.ads.AdManager;

import com.dalrezo.richads.networking.basesdk.app.MainApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import app.makeup.ListAnimations;
import app.ui.gallery.AlbumAdapter;
import app.util.FileUtils;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class MakeupEditorAlbumActivity extends MakeupEditorBaseActivity {
    public TextView noVideoText;
    public TextView pathText;
    public GridView gridView;
    /**
     * Shared with AlbumAdapter and, after a tap, with FileUtils.tempFiles; reassigning it instead
     * of changing it in place would leave the adapter on the old list.
     */
    public ArrayList<String> paths = new ArrayList<>();
    public AlbumAdapter adapter;
    /**
     * The default is replaced in onCreate by the intent extra, which picks the loader and is
     * passed on to the viewer.
     */
    public boolean wallpaperMode = true;

    /**
     * Does not clear paths, so a second call would list every entry twice. Grid order is the first
     * array, then the second, then one path per file name, each made by joining MainApp.a() and
     * the three directory parts with no separator added here.
     */
    public void loadWallpapers() {
        this.paths.addAll(Arrays.asList(AdConstants.wallpaperPaths));
        this.paths.addAll(Arrays.asList(AdConstants.extraWallpaperPaths));
        for (String fileName : AdConstants.wallpaperFileNames) {
            this.paths.add(MainApp.a() + AdConstants.wallpaperDirRoot + AdConstants.wallpaperDirParent + AdConstants.wallpaperDirName + fileName);
        }
        refreshViews();
    }

    /**
     * Clears paths first, so it can run again after the viewer returns. A missing album directory
     * hides the grid and returns early; a null or empty listing leaves paths empty, and
     * refreshViews then shows the empty text.
     */
    public void loadLocalFiles() {
        this.paths.clear();
        File albumDir = FileUtils.getAlbumDir();
        if (!albumDir.exists()) {
            this.noVideoText.setVisibility(View.VISIBLE);
            this.gridView.setVisibility(View.GONE);
            return;
        }
        File[] listFiles = albumDir.listFiles();
        if (!(listFiles == null || listFiles.length <= 0 || Arrays.asList(listFiles).isEmpty())) {
            // Newest files first
            Collections.sort(Arrays.asList(listFiles), new Comparator<File>() {
                public int compare(File file1, File file2) {
                    return Long.valueOf(file2.lastModified()).compareTo(file1.lastModified());
                }
            });
            for (File file1 : Arrays.asList(listFiles)) {
                // Subdirectories are skipped; only regular files become grid entries.
                if (file1.exists() && file1.isFile()) {
                    this.paths.add(file1.getAbsolutePath());
                }
            }
        }
        refreshViews();
    }

    /**
     * Exactly one of the empty text and the grid is visible, chosen by whether paths is empty.
     */
    public void refreshViews() {
        this.noVideoText.setVisibility(this.paths.isEmpty() ? View.VISIBLE : View.GONE);
        this.gridView.setVisibility(this.paths.isEmpty() ? View.GONE : View.VISIBLE);
        this.adapter.notifyDataSetChanged();
    }

    public void onCreate(Bundle bundle) {
        overridePendingTransition(0, 0);
        super.onCreate(bundle);
        setContentView(R.layout.makeupeditor_activity_album);
        initAds();
        // getExtras() is used without a check, so the launching intent has to carry extras or this
        // line throws.
        this.wallpaperMode = getIntent().getExtras().getBoolean(FileUtils.mimeTypeVideo);
        this.gridView = (GridView) findViewById(R.id.grid_album);
        ListAnimations.setListLayoutAnimation(this.activity, this.gridView);
        this.noVideoText = (TextView) findViewById(R.id.tv_show_no_video);
        this.pathText = (TextView) findViewById(R.id.tv_show_path_photo);
        this.pathText.setText(FileUtils.getAlbumDir().getAbsolutePath());
        // The adapter holds the paths list itself, which is why the loaders below only run after
        // it exists.
        this.adapter = new AlbumAdapter(this.activity, this.paths);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The viewer gets this list object itself through the static field, plus the
                // position to open at.
                FileUtils.tempFiles = MakeupEditorAlbumActivity.this.paths;
                Intent intent = new Intent(MakeupEditorAlbumActivity.this.activity, MakeupEditorViewModeActivity.class);
                intent.putExtra("EXTRA_POSITION", position);
                intent.putExtra(FileUtils.mimeTypeVideo, MakeupEditorAlbumActivity.this.wallpaperMode);
                // Request code 8 is the value onActivityResult checks before reloading.
                MakeupEditorAlbumActivity.this.startActivityForResult(intent, 8);
            }
        });
        int titleRes;
        if (this.wallpaperMode) {
            this.pathText.setVisibility(View.GONE);
            loadWallpapers();
            titleRes = R.string.makeupeditor_wallpaper;
        } else {
            this.pathText.setVisibility(View.VISIBLE);
            loadLocalFiles();
            titleRes = R.string.makeupeditor_gallery;
        }
        // An iconRes of 0 hides the select icon; clicks go to the base onClick, where back cancels
        // and finishes.
        setupToolbar(titleRes, 0, this);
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

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful return for request code 8 reloads the album
        // directory.
        if (resultCode == RESULT_OK && requestCode == 8) {
            // An exception from the reload is printed and dropped, and the super call still runs.
            try {
                loadLocalFiles();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void onResume() {
        super.onResume();
        AdManager.showFbAdRandom(this, 2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added; returning true keeps the menu enabled.
        return true;
    }
}
