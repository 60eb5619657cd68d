/*
 * At startup, the application records itself as a static instance. When AppStoreUtils.isEnabled
 * allows, it also sets up the shared Universal Image Loader and two display option sets, exposed
 * through static getters. The statics are written only in onCreate, so they are null before it
 * runs, and the loader and options stay null when the check fails. onLowMemory frees the loader's
 * memory cache when there is one.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor;

import android.content.res.Configuration;

import app.res.drawable.DrawableIds;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import com.dalrezo.richads.networking.basesdk.app.MainApp;

import lib.makeup.editor.store.AppStoreUtils;

public class BaseApplication extends MainApp {

    public static DisplayImageOptions cachedDisplayOptions;
    public static DisplayImageOptions uncachedDisplayOptions;
    public static BaseApplication instance;
    public static ImageLoader imageLoader;

    public static DisplayImageOptions getCachedDisplayOptions() {
        return cachedDisplayOptions;
    }

    public static DisplayImageOptions getUncachedDisplayOptions() {
        return uncachedDisplayOptions;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getInstance works for the calls below.
        instance = this;

        StorageUtils.getOwnCacheDirectory(getInstance(), "Pictures/MakeupEditor/Cache/");

        if (AppStoreUtils.isEnabled(getInstance())) {
            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
            // Three loader threads at priority 3, with LIFO order so the most recently requested
            // images load first.
            builder.threadPoolSize(3);
            builder.threadPriority(3);
            builder.tasksProcessingOrder(QueueProcessingType.LIFO);
            // Keeps one decoded size per image in memory rather than several.
            builder.denyCacheImageMultipleSizesInMemory();
            // 2097152 is 2 * 1024 * 1024, the same value passed to memoryCacheSize below.
            builder.memoryCache(new LruMemoryCache(2097152));
            builder.memoryCacheSize(2097152);
            builder.memoryCacheSizePercentage(13);
            // 52428800 is 50 * 1024 * 1024 bytes; the disk cache is also capped at 100 files,
            // named by MD5 hash.
            builder.diskCacheSize(52428800);
            builder.diskCacheFileCount(100);
            builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
            ImageLoaderConfiguration config = builder.build();
            imageLoader = ImageLoader.getInstance();
            // Configures the process-wide loader singleton, which must be initialized before
            // images are requested through it.
            imageLoader.init(config);
            // Both option sets show prepare_load while loading and on failure; they differ only in
            // whether results are cached in memory and on disk.
            DisplayImageOptions.Builder cachedBuilder = new DisplayImageOptions.Builder();
            cachedBuilder.showImageOnLoading(DrawableIds.prepare_load);
            cachedBuilder.showImageOnFail(DrawableIds.prepare_load);
            cachedBuilder.cacheInMemory(true);
            cachedBuilder.cacheOnDisk(true);
            cachedDisplayOptions = cachedBuilder.build();
            DisplayImageOptions.Builder uncachedBuilder = new DisplayImageOptions.Builder();
            uncachedBuilder.showImageOnLoading(DrawableIds.prepare_load);
            uncachedBuilder.showImageOnFail(DrawableIds.prepare_load);
            uncachedBuilder.cacheInMemory(false);
            uncachedBuilder.cacheOnDisk(false);
            uncachedDisplayOptions = uncachedBuilder.build();
        }
    }

    @Override
    public void onLowMemory() {
        // The image loader only exists when it was set up in onCreate
        if (imageLoader != null) {
            imageLoader.clearMemoryCache();
        }
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
