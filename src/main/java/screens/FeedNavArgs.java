/*
 * Wraps the single source argument and checks it when reading from a bundle.
 */
package screens;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The feed screen's navigation arguments: the source whose feed it shows.
 */
public final class FeedNavArgs implements NavArgs {
    public final String source;

    public FeedNavArgs(String source) {
        this.source = source;
    }

    /**
     * Read by NavArgsLazy. The "source" argument is required and may not be null.
     */
    public static FeedNavArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FeedNavArgs.class.getClassLoader());
        String source = bundle.getString("source");
        // A missing key and a stored null both come back as null here, and both are rejected.
        if (source == null) {
            throw new IllegalArgumentException("Required argument \"source\" is missing or null");
        }
        return new FeedNavArgs(source);
    }
}
