// Stand-in for Google Mobile Ads: the SDK's background executors.
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    /** Runs the SDK's initialization on a background thread. */
    public static final Executor background = Executors.newSingleThreadExecutor();
    /** Runs the SDK's initialization or an ad loader's request on a worker thread. */
    public static final Executor worker = Executors.newSingleThreadExecutor();

    private AdsExecutors() {
    }
}
