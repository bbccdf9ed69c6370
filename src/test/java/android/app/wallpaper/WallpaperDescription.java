package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its
 * method signatures, so on SDK 35 WallpaperManager fails to load without it (robolectric#11520).
 * Empty: SDK 35 never calls the methods that use it.
 */
public final class WallpaperDescription {
}
