/*
 * Application subclass that runs the base setup, then passes itself to b_2.a.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor;

import c.j.b.a.a.l.g.b_2;

public class MakeupEditorApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        b_2.a(this);
    }
}
