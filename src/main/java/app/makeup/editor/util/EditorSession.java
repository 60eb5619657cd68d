package app.makeup.editor.util;

import android.app.Activity;
import android.content.Intent;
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

    /**
     * Facebook sign-in is a service this build does not carry: nothing signs in (isEnabled is
     * always true, so the editor never asks).
     */
    public static void signIn() {
    }

    /** Results of the Facebook sign-in (request 64206); there are none to handle here. */
    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
