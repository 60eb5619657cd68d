/*
 * Reports the start, success or failure of a config fetch.
 */
package app.cynedor;

import org.json.JSONObject;

public interface ConfigFetchCallback {
  void onFetchStart();

  void onFetchSuccess(JSONObject data);

  void onFetchFailed(Throwable error, int statusCode);
}
