package com.dalrezo.richads.networking.basesdk.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import app.constants.AdConstants;
import app.cynedor.ConfigManager;
import app.messages.MessageCenter;

import com.dalrezo.richads.networking.basesdk.ScreenWellcome;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

/**
 * Base of the application class: points the server addresses at the server_address setting,
 * then starts the remote config client with the config_app_id setting as its key and fetches.
 */
public class MainApp extends Application {

    public static MainApp instance;
    public static String server = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MessageCenter.init(this, ScreenWellcome.class);
        server = getString(R.string.server_address);
        AdConstants.ENCODED_CONFIG_URL = encode(server + "/config");
        AdConstants.ENCODED_BASE_URL = encode(server + "/campaigns");
        AdConstants.ping_adr = server + "/ping";
        AdConstants.imageBaseUrl = a() + "/images/";
        AdConstants.thumbBaseUrl = a() + "/thumbs/";
        // A new application gets its own config client (a host that starts several in one process,
        // as the tests do, would otherwise keep the first one's context).
        ConfigManager.instance = null;
        ConfigManager.init(new ConfigManager.ConfigBuilder(this).setAppId(getString(R.string.config_app_id)));
        ConfigManager.refreshConfig();
    }

    public static String encode(String url) {
        return Base64.encodeToString(url.getBytes(), Base64.NO_WRAP);
    }

    /** Base URL of the remote content (wallpapers, stickers, frames). */
    public static String a() {
        return server + "/files";
    }

    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    /** True once the reachability ping has found the server. */
    public static boolean isOnlineChecked() {
        return getPrefs().getBoolean(AdConstants.IS_ONLINE_PARAM, false);
    }
}
