package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class, which the Android 15
 * jar lacks; without it WallpaperManager can't load under test.
 */
public final class WallpaperDescription {
}
