package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor;

import android.content.res.Configuration;

import app.res.drawable.DrawableIds;

import c.h.a.a.b.b.b_2;
import c.h.a.b.c_2;
import c.h.a.b.d_2;
import c.h.a.b.j.g_2;

import com.dalrezo.richads.networking.basesdk.app.MainApp;

import app.makeup.editor.util.AppStoreUtils;

public class BaseApplication extends MainApp {

    public static c_2 cachedDisplayOptions;
    public static c_2 uncachedDisplayOptions;
    public static BaseApplication instance;
    public static d_2 imageLoader;

    public static c_2 getCachedDisplayOptions() {
        return cachedDisplayOptions;
    }

    public static c_2 getUncachedDisplayOptions() {
        return uncachedDisplayOptions;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static d_2 getImageLoader() {
        return imageLoader;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the calls below read it through getInstance().
        instance = this;

        c.h.a.c.e_2.f(getInstance(), "Pictures/MakeupEditor/Cache/");

        // When this check fails, imageLoader and both option fields stay null, so every caller of
        // the getters must handle null.
        if (AppStoreUtils.isEnabled(getInstance())) {
            c.h.a.b.e_2.b_2 builder = new c.h.a.b.e_2.b_2(this);
            builder.D(3);
            builder.E(3);
            builder.C(g_2.LIFO);
            builder.u();
            // 2097152 is 2 * 1024 * 1024, the same value passed to A below.
            builder.z(new b_2(2097152));
            builder.A(2097152);
            builder.B(13);
            // 52428800 is 50 * 1024 * 1024.
            builder.x(52428800);
            builder.v(100);
            builder.w(new c.h.a.a.a.c.c_2());
            c.h.a.b.e_2 config = builder.t();
            imageLoader = d_2.f();
            imageLoader.g(config);
            // Both option sets use the same placeholder drawables and differ only in the two flags
            // below.
            c_2.b_2 cachedBuilder = new c_2.b_2();
            cachedBuilder.z(DrawableIds.prepare_load);
            cachedBuilder.A(DrawableIds.prepare_load);
            cachedBuilder.w(true);
            cachedBuilder.v(true);
            cachedDisplayOptions = cachedBuilder.u();
            c_2.b_2 uncachedBuilder = new c_2.b_2();
            uncachedBuilder.z(DrawableIds.prepare_load);
            uncachedBuilder.A(DrawableIds.prepare_load);
            uncachedBuilder.w(false);
            uncachedBuilder.v(false);
            uncachedDisplayOptions = uncachedBuilder.u();
        }
    }

    @Override
    public void onLowMemory() {
        // The image loader only exists when it was set up in onCreate
        if (imageLoader != null) {
            imageLoader.b();
        }
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
