package app.consent;

import android.content.Context;

/**
 * Looks resources up by name; 0 when none has that name.
 */
public class ResourceUtils {
    public static int getIdId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
