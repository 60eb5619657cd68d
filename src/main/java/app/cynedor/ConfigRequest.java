/*
 * Plain holder for what fetchConfig sends with a fetch: app id, package, version code and name,
 * language and a timestamp. The boxed Integer and Long fields stay null until they are set.
 */
package app.cynedor;

public final class ConfigRequest {
  public String appId;

  public Integer versionCode;

  public String versionName;

  public String packageName;

  public String language;

  /**
   * Milliseconds since the epoch, set from Date.getTime in fetchConfig.
   */
  public Long timestamp;

  public String getLanguage() {
    return language;
  }

  public void setVersionCode(Integer code) {
    versionCode = code;
  }

  public void setTimestamp(Long time) {
    timestamp = time;
  }

  public void setLanguage(String value) {
    language = value;
  }

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String value) {
    packageName = value;
  }

  public String getAppId() {
    return appId;
  }

  public void setAppId(String value) {
    appId = value;
  }

  public String getVersionName() {
    return versionName;
  }

  public void setVersionName(String value) {
    versionName = value;
  }

  public Integer getVersionCode() {
    return versionCode;
  }

  public Long getTimestamp() {
    return timestamp;
  }
}
