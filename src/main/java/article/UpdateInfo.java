/*
 * Holds one compile-time constant, which Java callers get inlined, and cannot be instantiated.
 */
package article;

/**
 * The build's version code, compared with the versions the config names as minimum or bad.
 */
public final class UpdateInfo {
    public static final int versionCode = 210;

    private UpdateInfo() {
    }
}
