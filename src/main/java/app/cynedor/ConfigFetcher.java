package app.cynedor;

import f.a.m_2;

import org.json.JSONObject;

public interface ConfigFetcher {
  m_2<JSONObject> fetch(ConfigRequest configRequest, ConfigFetchCallback fetchCallback);
}
