/*
 * Checks that the manifest's application class is MakeupEditorApplication and that booting it sets
 * the configured app id in ConfigManager, creates the image loader and passes
 * AppStoreUtils.isValidInstall. It also checks that AppStoreUtils.isEnabled returns false for a
 * context reporting another package name.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import app.cynedor.ConfigManager;

import lib.makeup.editor.store.AppStoreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MakeupEditorApplicationTest {
    @Test
    public void theManifestsApplicationStartsConfigAndImageLoaderOnlyUnderItsOwnPackage() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MakeupEditorApplication);
        assertEquals(R.drawable.makeupeditor_app_icon, app.getApplicationInfo().icon);
        assertEquals(app.getString(R.string.config_app_id), ConfigManager.getInstance().getAppId());
        assertNotNull(BaseApplication.getImageLoader());
        assertTrue(AppStoreUtils.isValidInstall(app));

        // Wraps the real context and changes only the reported package name, so the result depends
        // on that name alone.
        Context repackaged = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.repackaged";
            }
        };
        assertFalse(AppStoreUtils.isEnabled(repackaged));
    }
}
