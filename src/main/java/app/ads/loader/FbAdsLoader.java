/*
 * Holds one static Facebook NativeAdsManager for the app, created on the first request from the
 * configured native id or the default and asked to load eight ads. getLoadState reports 0 for no
 * manager, 1 for created but not yet loaded and 2 for loaded, while fbLoading stays true from
 * creation until the load or error callback. ExitAdManager reads both to decide whether to wait,
 * reuse the manager or build its own.
 */
package app.ads.loader;

import android.content.Context;
import android.text.TextUtils;

import app.constants.AdConstants;
import app.cynedor.ConfigManager;
import app.cynedor.ConfigPrefs;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;

/**
 * Lazily creates and loads the shared Facebook NativeAdsManager.
 */
public class FbAdsLoader {
    /**
     * Created by getInstance on first use.
     */
    public static FbAdsLoader instance;
    public static NativeAdsManager fbAdsManager;

    public ConfigPrefs config;
    public boolean fbLoading;

    public interface LoadCallback {
        void onLoaded();
        void onError();
    }

    public static FbAdsLoader getInstance() {
        if (instance == null) {
            instance = new FbAdsLoader();
        }
        return instance;
    }

    public FbAdsLoader() {
        config = ConfigManager.getInstance().getNode1Prefs();
        fbLoading = false;
    }

    public int getLoadState() {
        if (fbAdsManager == null) {
            return 0;
        }
        if (!fbAdsManager.isLoaded()) {
            return 1;
        }
        return 2;
    }

    public boolean isLoading() {
        return fbLoading;
    }

    /**
     * Only a call that finds no manager creates one; later calls return the existing manager and
     * ignore their callback, so only the first caller is notified. A disabled flag or an empty id
     * returns null.
     */
    public NativeAdsManager loadFbAdsManager(Context context, final LoadCallback callback) {
        if (fbAdsManager == null) {
            fbLoading = true;
            String fbAdsKey = "";
            if (null != config) {
                fbAdsKey = config.getDecryptedString(AdConstants.KEY_FB_NATIVE_ID);
                if (!config.getBoolean(AdConstants.KEY_FB_NATIVE_ENABLED, true))
                    return null;
            }
            if (TextUtils.isEmpty(fbAdsKey)) {
                fbAdsKey = AdConstants.DEFAULT_FB_NATIVE_ID;
            }
            if (TextUtils.isEmpty(fbAdsKey)) {
                return null;
            }

            fbAdsManager = new NativeAdsManager(context, fbAdsKey, 8);
            fbAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    fbLoading = false;
                    if (callback != null) {
                        callback.onLoaded();
                    }
                }

                @Override
                public void onAdError(AdError error) {
                    fbLoading = false;
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
            try {
                // If loading with full media caching throws, the load is retried with no media
                // caching.
                fbAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
            } catch (Exception ex) {
                fbAdsManager.loadAds(NativeAdBase.MediaCacheFlag.NONE);
                ex.printStackTrace();
            }
        }
        return fbAdsManager;
    }
}
