// Stand-in for Google Mobile Ads: the SDK's background executors, under their obfuscated name.
package n2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c_2 {
    /** Runs the SDK's initialization on a background thread. */
    public static final Executor a = Executors.newSingleThreadExecutor();
    /** Runs the SDK's initialization or an ad loader's request on a worker thread. */
    public static final Executor b = Executors.newSingleThreadExecutor();

    private c_2() {
    }
}
