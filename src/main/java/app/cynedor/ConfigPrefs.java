/*
 * Wraps one SharedPreferences file named app.cynedor. plus a node name and offers typed reads and
 * a decrypting string read. getDecryptedString removes E. markers and decrypts the value through
 * AesCipher, using the ConfigManager app id as the key. It returns an empty string on any failure.
 */
package app.cynedor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class ConfigPrefs {
  public WeakReference<Context> contextRef;
  public SharedPreferences prefs;

  public ConfigPrefs(Context context, String nodeName) {
    this.contextRef = new WeakReference<>(context);
    Context _context = contextRef.get();
    // With no context or an empty node name, prefs stays null and the getters throw a
    // NullPointerException. isEmpty2 catches that and reports the node as empty.
    if (_context != null && !TextUtils.isEmpty(nodeName))
      this.prefs = _context.getSharedPreferences("app.cynedor." + nodeName,
              Context.MODE_PRIVATE);
  }
  
  public boolean getBoolean(final String key, final boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }

  public int getInt(final String key, final int defaultValue) {
    return prefs.getInt(key, defaultValue);
  }

  public String getDecryptedString(final String key) {
    final String ref = prefs.getString(key, "");
    String out = "";

    if (!TextUtils.isEmpty(ref)) {
      try {
        // replace removes every E., not only a leading one. Before ConfigManager.init,
        // getInstance() is null, and the resulting exception is caught, which gives an empty
        // string.
        out = new String(AesCipher.decryptBase64(
                ref.replace("E.", "").trim(),
                ConfigManager.getInstance().getAppId()
        ), "UTF-8");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return out;
  }

  public String getString(final String key, final String defaultValue) {
    return prefs.getString(key, defaultValue);
  }

  public boolean isEmpty2() {
    try {
      return prefs.getAll().isEmpty();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }
}
