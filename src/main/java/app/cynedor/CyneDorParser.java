/*
 * Stores a config JSONObject in SharedPreferences, one preferences file per top-level key. saveAll
 * walks the top-level keys and hands each one to saveSection, which clears that file and writes
 * the section through putNested and putValue. Nested objects are flattened into underscore-joined
 * keys, and arrays become string sets.
 */
package app.cynedor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Writes each top-level section into its own SharedPreferences file named "app.cynedor." plus the
 * section key.
 */
public final class CyneDorParser {

    public Context context;

    public CyneDorParser(Context context) {
        this.context = context;
    }

    /**
     * Keeps only String elements, so ["a", 1, "a"] gives {"a"}; a null array gives an immutable
     * empty set.
     */
    public final Set<String> toStringSet(JSONArray array) {
        if (array == null) {
            return Collections.emptySet();
        }

        Set<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                Object value = array.get(i);
                if (value instanceof String) {
                    set.add((String) value);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return set;
    }

    public void saveAll(JSONObject json) {
        if (json == null) {
            Log.e("CyneDorParser", "Json data is null");
            return;
        }

        try {
            String sectionKey;

            Iterator<String> sectionKeys = json.keys();
            while (sectionKeys.hasNext()) {
                sectionKey = sectionKeys.next();
                // Errors while writing a section's values are caught inside saveSection, so later
                // sections are still written.
                saveSection(json, sectionKey);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void saveSection(JSONObject json, String sectionKey) {
        JSONObject jSection = json.optJSONObject(sectionKey);
        SharedPreferences prefs = context.getSharedPreferences("app.cynedor." + sectionKey, Context.MODE_PRIVATE);
        // Clearing and applying first means keys missing from the new section do not survive from
        // an earlier save. If the section value is not an object, jSection is null, putNested
        // throws, and the file is left empty.
        SharedPreferences.Editor editor = prefs.edit().clear();
        editor.apply();
        try {
            putNested(jSection, null, editor);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            editor.apply();
        }
    }


    public final void putNested(JSONObject json, String parentKey, SharedPreferences.Editor editor) {
        String key;
        Object value;

        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            try {
                key = keys.next();
                value = json.get(key);
                // Keys are joined to their parents with underscores: a section holding
                // {"ad":{"w":320}} stores int 320 under ad_w. A failure on one key is printed and
                // the loop moves on to the next.
                putValue(json, (TextUtils.isEmpty(parentKey) ? "" : parentKey + "_") + key, value, editor);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Chooses the editor method by the runtime type of value; values of any other type, such as
     * JSONObject.NULL, are skipped.
     */
    public final void putValue(JSONObject json, String key, Object value, SharedPreferences.Editor editor) {
        if (json == null) {
            return;
        }

        if (value instanceof JSONObject) {
            try {
                putNested((JSONObject) value, key, editor);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            try {
                // A Double fails this cast, so the catch stores it narrowed to float; for example,
                // 0.1 becomes 0.1f.
                editor.putFloat(key, (Float) value);
            } catch (Exception ex) {
                ex.printStackTrace();
                editor.putFloat(key, ((Double) value).floatValue());
            }
        } else if (value instanceof JSONArray) {
            editor.putStringSet(key, toStringSet((JSONArray) value));
        }
    }

}
