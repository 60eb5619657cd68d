/*
 * Counts shares per category: incrementShare bumps the saved counter keyed by shareNames at that
 * index and ignores indexes outside 0 to 2.
 */
package app.makeup.editor.util;

public class ShareConfig {

    public static boolean enabled = true;
    public static int index;
    public static String[] shareNames = new String[]{"Shared_Makeup", "Shared_Cosplay", "Shared_Effect"};
    public static int[] shareCounts = new int[]{0, 0, 0};
    public static int mode = 1;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void incrementShare(int shareIndex) {
        if (shareIndex >= 0 && shareIndex < shareCounts.length) {
            PrefsUtils.incrementInt(shareNames[shareIndex]);
        }
    }
}
