/*
 * Starts a config fetch for a request and reports through the callback.
 */
package app.cynedor;

import io.reactivex.SingleObserver;

import org.json.JSONObject;

public interface ConfigFetcher {
  SingleObserver<JSONObject> fetch(ConfigRequest configRequest, ConfigFetchCallback fetchCallback);
}
