package app.makeup.editor.util;

import android.app.Activity;
import android.net.Uri;

import app.util.FileUtils;

/**
 * Holds the current Activity in a static field.
 */
public class EditorSession {
    public static Activity activity;
    public static EditorSession instance;

    public static EditorSession getInstance() {
        if(instance == null) {
            instance = new EditorSession();
        }
        return instance;
    }

    public static void setActivity(Activity activity) {
        EditorSession.activity = activity;
    }

    /**
     * Same effect as setActivity.
     */
    public static void setCurrentActivity(Activity activity) {
        EditorSession.activity = activity;
    }

    public static boolean isEnabled() {
        return true;
    }

    /**
     * fileName is not used. Only the parsed uri text, with its fixed prefix, is shared from the
     * stored activity.
     */
    public static void logUri(String fileName, String mapUri) {
        final String text = "#BeautyEditor: " + Uri.parse(mapUri);
        FileUtils.shareText(activity, text);
    }
}
