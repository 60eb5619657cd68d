/*
 * Holds only static values. Many constants are aliases of one key or default, so code reading any
 * alias reads the same config entry with the same fallback. The final strings with constant values
 * are compile-time constants that Java copies into the classes that use them, while the non-final
 * address strings can be set at startup.
 */
package app.constants;

/**
 * Keys of the remote config section node1 and the defaults that apply while a key is missing,
 * the Firebase event names, and the server addresses, which MainApp fills from the
 * server_address setting before anything reads them.
 */
public final class AdConstants {

    /**
     * The stored network value is an ordinal of this enum: NO_NET shows no network ad, the GAD
     * values put AdMob first, any other value puts Audience Network first.
     */
    public enum AdNetwork {NO_NET, FB_NET, GAD_NET, FB_GAD_INTERSTITIAL, GAD_NO_INTERSTITIAL}

    // Server addresses (Base64 of the URL where the callers decode one)
    public static String ENCODED_CONFIG_URL = "";
    public static String ENCODED_BASE_URL = "";
    /**
     * Not final so they can be assigned at startup; readers see whatever value was stored last.
     */
    public static String ping_adr = "";
    public static String imageBaseUrl = "";
    public static String thumbBaseUrl = "";

    // Content under MainApp.a(): wallpapers are listed as thumbnails and opened full size
    public static final String PATH_SEPARATOR = "/";
    public static final String[] wallpaperPaths = {};
    public static final String[] extraWallpaperPaths = {};
    public static final String[] wallpaperFileNames = {"wallpaper1.png", "wallpaper2.png", "wallpaper3.png"};
    public static final String wallpaperDirRoot = "/wallpapers";
    public static final String wallpaperDirParent = "/thumb";
    public static final String wallpaperDirName = "/";
    /**
     * Swapping pathPattern for pathReplacement in a path turns a thumbnail path into its full-size
     * one, e.g. /wallpapers/thumb/wallpaper1.png becomes /wallpapers/full/wallpaper1.png.
     */
    public static final String pathPattern = "/thumb/";
    public static final String pathReplacement = "/full/";

    // Ad network, read under four names
    public static final String AD_NETWORK_KEY = "ad_network";
    /**
     * All three alias AD_NETWORK_KEY, so changing that string moves every name with it.
     */
    public static final String KEY_AD_NETWORK = AD_NETWORK_KEY;
    public static final String KEY_NET_PRIORITY = AD_NETWORK_KEY;
    public static final String NETWORK_TYPE_KEY = AD_NETWORK_KEY;
    /**
     * FB_NET has ordinal 1, and stored values are ordinals, so reordering the enum would change
     * the meaning of saved values and of this default.
     */
    public static final int AD_NETWORK_DEFAULT = AdNetwork.FB_NET.ordinal();
    /**
     * Aliases of AD_NETWORK_DEFAULT, kept equal by construction.
     */
    public static final int DEFAULT_AD_NETWORK = AD_NETWORK_DEFAULT;
    public static final int DEFAULT_NET_PRIORITY = AD_NETWORK_DEFAULT;
    public static final int NETWORK_TYPE_DEFAULT = AD_NETWORK_DEFAULT;
    public static final String AD_MODE_KEY = "ad_mode";
    public static final String FALLBACK_ENABLED_KEY = "fallback_enabled";
    /**
     * Applies while fallback_enabled is missing from the config.
     */
    public static final boolean FALLBACK_ENABLED_DEFAULT = true;

    // Interstitials: AdMob slots 1..3 and Audience Network
    public static final String ADMOB_1_UNIT_KEY = "admob_interstitial_1";
    public static final String ADMOB_2_UNIT_KEY = "admob_interstitial_2";
    public static final String ADMOB_3_UNIT_KEY = "admob_interstitial_3";
    /**
     * Each slot has its own unit key and on/off key; the unit defaults below apply while a unit
     * key is missing.
     */
    public static final String ADMOB_1_ENABLED_KEY = "admob_interstitial_1_enabled";
    public static final String ADMOB_2_ENABLED_KEY = "admob_interstitial_2_enabled";
    public static final String ADMOB_3_ENABLED_KEY = "admob_interstitial_3_enabled";
    public static final String ADMOB_1_UNIT_DEFAULT = "admob-interstitial-1";
    public static final String ADMOB_2_UNIT_DEFAULT = "admob-interstitial-2";
    public static final String ADMOB_3_UNIT_DEFAULT = "admob-interstitial-3";
    public static final String FB_PLACEMENT_KEY = "fb_placement";
    public static final String FB_PLACEMENT_ID_DEFAULT = "fb-placement";
    public static final String FB_INTERSTITIAL_1_ENABLED_KEY = "fb_interstitial_1_enabled";
    public static final String FB_INTERSTITIAL_2_ENABLED_KEY = "fb_interstitial_2_enabled";
    public static final String FB_INTERSTITIAL_3_ENABLED_KEY = "fb_interstitial_3_enabled";
    /**
     * Aliases of slot 1's unit and enabled keys, so reads through these names always hit slot 1.
     */
    public static final String KEY_ADMOB_INTERSTITIAL_ID = ADMOB_1_UNIT_KEY;
    public static final String KEY_ENABLE_INTERSTITIAL = ADMOB_1_ENABLED_KEY;

    // Native ads
    public static final String KEY_FB_NATIVE_ID = "fb_native";
    public static final String KEY_FB_NATIVE_ENABLED = "fb_native_enabled";
    public static final String DEFAULT_FB_NATIVE_ID = "fb-native";
    /**
     * Both alias fb_native_enabled, so one config switch answers all three names.
     */
    public static final String FB_PLACEMENT_ENABLED_KEY = KEY_FB_NATIVE_ENABLED;
    public static final String FB_FALLBACK_FLAG_KEY = KEY_FB_NATIVE_ENABLED;
    /**
     * Both alias DEFAULT_FB_NATIVE_ID.
     */
    public static final String FB_PLACEMENT_DEFAULT = DEFAULT_FB_NATIVE_ID;
    public static final String DEFAULT_FB_PLACEMENT_ID = DEFAULT_FB_NATIVE_ID;
    public static final String KEY_FB_SPLASH_ID = "fb_splash";
    public static final String KEY_FB_ENABLE_SPLASH = "fb_splash_enabled";
    public static final String AD_SPLASH = "fb-splash";
    public static final String KEY_ADMOB_NATIVE_ID = "admob_native";
    public static final String KEY_ADMOB_NATIVE_ENABLED = "admob_native_enabled";
    /**
     * Alias of KEY_ADMOB_NATIVE_ENABLED.
     */
    public static final String KEY_ENABLE_ADMOB_NATIVE = KEY_ADMOB_NATIVE_ENABLED;
    public static final String DEFAULT_ADMOB_NATIVE_ID = "admob-native";
    public static final String GAD_NATIVE_UNIT = DEFAULT_ADMOB_NATIVE_ID;
    /**
     * Five numbered native slots, each with a unit key, an enabled key and a default;
     * FALLBACK_AD_UNIT equals DEFAULT_ADMOB_NATIVE_ID.
     */
    public static final String AD_UNIT_KEY_1 = "admob_native_1";
    public static final String AD_UNIT_KEY_2 = "admob_native_2";
    public static final String AD_UNIT_KEY_3 = "admob_native_3";
    public static final String AD_UNIT_KEY_4 = "admob_native_4";
    public static final String AD_UNIT_KEY_5 = "admob_native_5";
    public static final String AD_UNIT_ENABLED_KEY_1 = "admob_native_1_enabled";
    public static final String AD_UNIT_ENABLED_KEY_2 = "admob_native_2_enabled";
    public static final String AD_UNIT_ENABLED_KEY_3 = "admob_native_3_enabled";
    public static final String AD_UNIT_ENABLED_KEY_4 = "admob_native_4_enabled";
    public static final String AD_UNIT_ENABLED_KEY_5 = "admob_native_5_enabled";
    public static final String DEFAULT_AD_UNIT_1 = "admob-native-1";
    public static final String DEFAULT_AD_UNIT_2 = "admob-native-2";
    public static final String DEFAULT_AD_UNIT_3 = "admob-native-3";
    public static final String DEFAULT_AD_UNIT_4 = "admob-native-4";
    public static final String DEFAULT_AD_UNIT_5 = "admob-native-5";
    public static final String FALLBACK_AD_UNIT = DEFAULT_ADMOB_NATIVE_ID;

    // Banner
    public static final String ADS_KEY = "fb_banner";
    public static final String ADS_ENABLED_KEY = "fb_banner_enabled";
    public static final String DEFAULT_FB_BANNER_ID = "fb-banner";

    // Rewarded video
    public static final String REWARD_AD_UNIT_ID = "admob-rewarded";
    public static final String REWARD_AD_UNIT_ID_RETRY = "admob-rewarded-retry";

    // Firebase events
    public static final String ADMOB_1_CLICK_EVENT = "admob_interstitial_1_click";
    public static final String ADMOB_2_CLICK_EVENT = "admob_interstitial_2_click";
    public static final String ADMOB_3_CLICK_EVENT = "admob_interstitial_3_click";
    public static final String FB_CLICK_EVENT = "fb_interstitial_click";
    public static final String EVENT_NATIVE_AD_CLICK = "native_ad_exit_click";
    /**
     * Both end with an underscore, so they serve as prefixes that a suffix completes.
     */
    public static final String AD_CLICK_EVENT = "banner_click_";
    public static final String CLICK_EVENT_PREFIX = "native_click_";
    public static final String ADMOB_NATIVE_FAILED = "admob_native_splash_failed";
    public static final String ADMOB_AD_CLICK = "admob_native_splash_click";
    /**
     * Unlike the other constants, these names equal their own values.
     */
    public static final String user_deny_permission = "user_deny_permission";
    public static final String user_allow_permission = "user_allow_permission";
    public static final String EVENT_REWARD_AD_CLOSED = "reward_ad_closed";
    public static final String EVENT_REWARD_AD_REWARDED = "reward_ad_rewarded";
    public static final String EVENT_REWARD_AD_FAILED_TO_LOAD = "reward_ad_failed_to_load";

    // Preference key in MainApp.getPrefs()
    public static final String IS_ONLINE_PARAM = "is_online";
}
