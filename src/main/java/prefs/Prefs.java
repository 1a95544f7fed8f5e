/*
 * Forces the preferences load through getAll, which blocks until the preferences file has been
 * read; the returned map is thrown away.
 */
package prefs;

import daltania.App;

/**
 * Start-up work on the app's default preferences (App.preferences).
 */
public final class Prefs {
    /**
     * Waits until App.preferences has been read from disk, so that what runs next reads it without
     * blocking.
     */
    public static void init() {
        App.preferences.getAll();
    }
}
