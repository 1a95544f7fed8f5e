// Stand-in for Google Mobile Ads: the SDK's background executors, under their obfuscated name.
package n2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c_2 {
    public static final Executor b = Executors.newSingleThreadExecutor();

    private c_2() {
    }
}
