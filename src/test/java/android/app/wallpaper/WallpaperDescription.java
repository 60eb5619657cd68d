package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this SDK 36 class in a method signature; SDK 35 has
 * none, so WallpaperManager could not load under test. The empty class lets the shadow load.
 */
public final class WallpaperDescription {
}
