package c.j.b.a.a.l.g;

import android.app.Application;

/**
 * Stand-in for the init call of an in-house library that is known only by this renamed name
 * (no registry serves it): it keeps the application the library was started with.
 */
public class b_2 {
    public static Application application;

    public static void a(Application app) {
        application = app;
    }
}
