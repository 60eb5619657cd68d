/*
 * Holds one process-wide instance, created by init from a ConfigBuilder, which owns the config
 * cache, the fetcher and two lazily created ConfigPrefs nodes. fetchConfig fills a ConfigRequest
 * with the app id, package, version, language and current time. It passes the request to the
 * fetcher with the caller's callback or a default one. The default callback hands fetched data to
 * the CyneDorParser's saveAll and reports the result to the ConfigLogSink if one is set, otherwise
 * to Logcat. The context is held weakly, so package and version lookups fall back to empty or zero
 * once it is gone.
 */
package app.cynedor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public final class ConfigManager {

  public static volatile ConfigManager instance;
  /**
   * Weak, so the manager does not keep the Context alive; each use checks for null or passes the
   * null on.
   */
  public WeakReference<Context> contextRef;
  public ConfigFetcher fetcher;
  public ConfigCache cache;
  public volatile ConfigPrefs node0Prefs, node1Prefs;
  public String appId = "";
  public ConfigLogSink errorListener;
  public CyneDorParser logger;

  public ConfigManager(final ConfigBuilder configBuilder) {
    contextRef = new WeakReference<>(ConfigBuilder.getContext(configBuilder));
    ConfigBuilder.isEnabled(configBuilder);
    appId = ConfigBuilder.getAppIdOf(configBuilder);

    errorListener = ConfigBuilder.getErrorListenerOf(configBuilder);
    cache = ConfigBuilder.getCacheOf(configBuilder);
    Context context = contextRef.get();
    // A builder without a cache gets the default 12-hour ConfigCache. If the context is also gone,
    // cache stays null.
    if (cache == null && context != null)
      cache = new ConfigCache(context);
    fetcher = new CyneDorFetcher(cache);
    logger = new CyneDorParser(context);
  }

  public static ConfigLogSink getErrorListenerOf(ConfigManager instance) {
    return instance.errorListener;
  }

  /**
   * Returns false only when a manager exists, the cache holds a config, isCacheValid is false, and
   * both node0 and node1 hold entries. Every other combination counts as stale.
   */
  public static boolean isConfigStale() {
    if (getInstance() == null)  //null == true
      return true;
    if (!getInstance().cache.isCacheEmpty() &&
        !getInstance().isCacheValid() &&
        !getInstance().getNode0Prefs().isEmpty2()) {
      return getInstance().getNode1Prefs().isEmpty2();
    }
    return true;
  }

  public static ConfigManager getInstance() {
    return instance;
  }
  
  public static ConfigPrefs createPrefs(final Context context, final String nodeName) {
    return new ConfigPrefs(context, nodeName);
  }

  /**
   * Double-checked locking on the volatile field builds exactly one manager; later calls with
   * another builder are ignored.
   */
  public static void init(final ConfigBuilder builder) {
    if (instance == null) {
      synchronized (ConfigManager.class) {
        if (instance == null)
          instance = new ConfigManager(builder);
      }
    }
  }

  public ConfigLogSink getErrorListener() {
    return errorListener;
  }
  
  public final void fetchConfig(ConfigFetchCallback callback) {
    ConfigRequest request = new ConfigRequest();
    request.setAppId(getAppId());
    request.setPackageName(getAppPackageName());
    request.setVersionCode(getAppVersionCode());
    request.setVersionName(getAppVersionName());
    request.setLanguage(Locale.getDefault().getLanguage());
    request.setTimestamp(new Date().getTime());

    // A null callback, such as the one from refreshConfig, is replaced by one that saves the data
    // and logs the result.
    ConfigFetchCallback finalCallback = callback != null ? callback : new ConfigFetchCallback() {
      @Override
      public void onFetchStart() {
        Log.i("CyneDorApp", "Fetching config...");
      }

      @Override
      public void onFetchSuccess(JSONObject data) {
        ConfigManager.getLogger(ConfigManager.this).saveAll(data);
        if (getErrorListenerOf(ConfigManager.this) != null) {
          getErrorListenerOf(ConfigManager.this).log(Log.INFO, "CyneDorApp", "Config fetched successfully!");
        } else {
          Log.i("CyneDorApp", "Config fetched successfully!");
        }
      }

      @Override
      public void onFetchFailed(Throwable error, int code) {
        // The stack trace is always printed. The message then goes to the log sink, which also
        // receives the throwable, or to Logcat when no sink is set.
        error.printStackTrace();
        String msg = "Fetch failed: " + code + " | msg: " + error.getMessage();
        if (getErrorListenerOf(ConfigManager.this) != null) {
          getErrorListenerOf(ConfigManager.this).log(Log.ERROR, "CyneDorApp", msg);
          getErrorListenerOf(ConfigManager.this).onError(error);
        } else {
          Log.e("CyneDorApp", msg);
        }
      }
    };

    fetcher.fetch(request, finalCallback);
  }

  public final String getAppPackageName() {
    Context context = contextRef.get();
    if (context != null)
      return context.getPackageName();
    else
      return "";
  }

  /**
   * Returns 0 when the context is gone or the package lookup fails.
   */
  public final int getAppVersionCode() {
    int versionNumber = 0;
    try {
      Context context = contextRef.get();
      if (context != null) {
        PackageInfo pInfo = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0);
        versionNumber = pInfo.versionCode;
      }
    } catch (PackageManager.NameNotFoundException e) {
      // version code stays 0
    }

    return versionNumber;
  }

  /**
   * Returns an empty string when the context is gone; any lookup failure is printed and also gives
   * an empty string.
   */
  public final String getAppVersionName() {
    String versionName = "";

    try {
      Context context = contextRef.get();
      if (context != null) {
        PackageInfo pInfo =
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        versionName = pInfo.versionName;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return versionName;
  }

  public String getAppId() {
    return appId;
  }
  
  /**
   * Created once under the instance lock, which both nodes share. A context that is already gone
   * gives a ConfigPrefs without preferences.
   */
  public ConfigPrefs getNode0Prefs() {
    if (node0Prefs == null) {
      synchronized (this) {
        if (node0Prefs == null)
          node0Prefs = new ConfigPrefs(contextRef.get(), "node0");
      }
    }
    return node0Prefs;
  }

  public ConfigPrefs getNode1Prefs() {
    if (node1Prefs == null) {
      synchronized (this) {
        if (node1Prefs == null)
          node1Prefs = new ConfigPrefs(contextRef.get(), "node1");
      }
    }
    return node1Prefs;
  }

  /**
   * Delegates to ConfigCache.isHitValid, which is true once the stored expiry time has passed.
   */
  public boolean isCacheValid() {
    return cache.isHitValid();
  }

  public static CyneDorParser getLogger(ConfigManager instance) {
    return instance.logger;
  }

  /**
   * Does nothing before init.
   */
  public static void refreshConfig() {
    if (getInstance() != null) {
      getInstance().fetchConfig(null);
    }
  }

  /**
   * Collects the constructor's inputs, which ConfigManager reads through the static accessors;
   * enabled starts as true.
   */
  public static class ConfigBuilder {
    public boolean enabled = true;
    public String appId;
    public Context context;
    public ConfigLogSink errorListener;
    public ConfigCache cache;

    public ConfigBuilder(Context context) {
      this.context = context;
    }

    public static ConfigCache getCacheOf(ConfigBuilder builder) {
      return builder.cache;
    }

    public ConfigBuilder setAppId(String appId) {
      this.appId = appId;
      return this;
    }

    public static Context getContext(ConfigBuilder builder) {
      return builder.context;
    }

    public static boolean isEnabled(ConfigBuilder builder) {
      return builder.enabled;
    }

    public static String getAppIdOf(ConfigBuilder builder) {
      return builder.appId;
    }

    public static ConfigLogSink getErrorListenerOf(ConfigBuilder builder) {
      return builder.errorListener;
    }
  }
}
