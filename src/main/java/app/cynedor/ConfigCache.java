/*
 * Keeps the last fetched config as a JSON string in the app.cynedor SharedPreferences file,
 * together with its save time and an expiry time. saveConfig writes all three in one apply and
 * takes the expiry as now plus timerValue units of scheduleUnit. loadCachedConfig reads the string
 * back lazily as an RxJava Single, and isHitValid compares the current time with the stored
 * expiry.
 */
package app.cynedor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCache {

  public Context context;
  public SharedPreferences prefs;
  /**
   * A single editor is shared by every save on this instance.
   */
  public SharedPreferences.Editor editor;

  public int timerValue;
  public int scheduleUnit;

  public ConfigCache(final Context context) {
    // Calendar.HOUR has the value 10, so the default lifetime is 12 hours.
    this(context, 12, 10);
  }

  /**
   *
   * @param context Context
   * @param amount how many units a fetched config stays valid
   * @param unit Calendar field of amount: SECOND, MINUTE, HOUR or DAY_OF_MONTH
   */
  public ConfigCache(final Context context, final int amount, final int unit) {
    this.context = context;
    this.prefs = context.getSharedPreferences("app.cynedor", Context.MODE_PRIVATE);
    this.editor = prefs.edit();
    this.timerValue = amount;
    this.scheduleUnit = unit;
  }

  public static SharedPreferences getPrefsOf(ConfigCache cache) {
    return cache.prefs;
  }
  
  public final Date addSeconds(Date date, int amount) {
    return addToDate(date, Calendar.SECOND, amount);
  }
  
  public final Date addMinutes(Date date, int amount) {
    return addToDate(date, Calendar.MINUTE, amount);
  }

  public final Date addHours(Date date, int amount) {
    return addToDate(date, Calendar.HOUR_OF_DAY, amount);
  }

  public final Date addDays(Date date, int amount) {
    return addToDate(date, Calendar.DAY_OF_MONTH, amount);
  }

  /**
   * Calendar.add carries into larger fields, so adding 90 minutes to 10:00 gives 11:30.
   */
  public final Date addToDate(Date date, int calendarField, int amount) {
    if (date == null)
      throw new IllegalArgumentException("The date must not be null");
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    c.add(calendarField, amount);
    return c.getTime();
  }
  
  public boolean isCacheEmpty() {
    return TextUtils.isEmpty(prefs.getString("last_appconfigs", ""));
  }

  /**
   * The unit is checked on each call, so an unsupported unit fails here at save time and not in
   * the constructor. Calendar.HOUR maps to addHours, which adds in HOUR_OF_DAY, but HOUR_OF_DAY
   * itself is not accepted.
   */
  public final Date computeExpiry() {
    final Date now = new Date();
    switch (scheduleUnit) {
      case Calendar.SECOND:
        return addSeconds(now, timerValue);
      case Calendar.MINUTE:
        return addMinutes(now, timerValue);
      case Calendar.HOUR:
        return addHours(now, timerValue);
      case Calendar.DAY_OF_MONTH:
        return addDays(now, timerValue);
      default:
        throw new RuntimeException("Invalid Schedule Timer, " +
                "only: Calendar.SECOND/MINUTE/HOUR/DAY_OF_MONTH");
    }
  }

  public Single<JSONObject> loadCachedConfig() {
    return Single.create(new SingleOnSubscribe<JSONObject>() {
      @Override
      public void subscribe(SingleEmitter<JSONObject> emitter) throws JSONException {
        // Preferences are read at subscribe time, so each subscription sees the latest saved
        // config.
        final String cached = ConfigCache.getPrefsOf(ConfigCache.this).getString("last_appconfigs", "");
        if (TextUtils.isEmpty(cached)) {
          emitter.onError(new NullPointerException("Cache data is empty"));
        } else {
          // A string that is not valid JSON makes the constructor throw JSONException, and
          // Single.create delivers that as an error.
          emitter.onSuccess(new JSONObject(cached));
        }
      }
    });
  }

  /**
   * Returns true once the current time reaches the stored expiry. It also returns true when no
   * expiry was ever saved, because the default is 0.
   */
  public boolean isHitValid() {
    final long now = new Date().getTime();
    final long hitValidTime = prefs.getLong("hit_valid_time", 0L);
    return now >= hitValidTime;
  }

  /**
   * apply writes asynchronously. A null argument is only logged and leaves the stored config
   * unchanged.
   */
  public void saveConfig(JSONObject data) {
    if (data != null) {
      editor.putLong("last_hit_timestamp", new Date().getTime())
              .putLong("hit_valid_time", computeExpiry().getTime())
              .putString("last_appconfigs", data.toString())
              .apply();
    } else {
      Log.e("CyneDorCache", "input data is null!");
    }
  }
}
