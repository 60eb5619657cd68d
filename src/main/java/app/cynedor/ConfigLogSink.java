/*
 * Log and error target that ConfigManager uses instead of Logcat.
 */
package app.cynedor;

public interface ConfigLogSink {
  void log(int level, String tag, String message);

  void onError(Throwable e);
}
