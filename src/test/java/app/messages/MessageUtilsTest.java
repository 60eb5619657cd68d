/*
 * Checks two ways MessageUtils.openLink resolves a link. A Play Store details URL for an installed
 * package starts that package's launcher activity. A class name passed together with its class
 * starts that screen and finishes the caller.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import zalrolia.notifies.MessageCenterActivity;

@RunWith(RobolectricTestRunner.class)
public class MessageUtilsTest {

    @Test
    public void playLinkLaunchesTheInstalledAppAndAClassNameOpensThatScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The shadow package manager registers an installed package with a MAIN/LAUNCHER activity,
        // which is what a launch lookup for com.other.app finds.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other.app";
        packages.installPackage(other);
        ComponentName main = new ComponentName("com.other.app", "com.other.app.Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);

        // The id query parameter names the package; the extra hl parameter must not change which
        // app is launched.
        MessageUtils.openLink(activity, "https://play.google.com/store/apps/details?id=com.other.app&hl=en", null);
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());

        MessageUtils.openLink(activity, MessageCenterActivity.class.getName(), MessageCenterActivity.class);
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening a screen by class name also finishes the calling activity.
        assertTrue(activity.isFinishing());
    }
}
