// Stand-in for Google Mobile Ads: the SDK's client logger.
package adlogging;

import android.util.Log;

import com.google.android.gms.internal.ads.Hk;
import com.google.android.gms.internal.ads.mu;

public abstract class ClientLogger {
    /** Splits long messages into pieces of 4000 characters. */
    public static final Hk SPLITTER = new Hk(new mu(4000));

    public static boolean isLoggable(int level) {
        return Log.isLoggable("Ads", level);
    }

    /** Writes an info message to the log. */
    public static void log(String message) {
        Log.i("Ads", message);
    }
}
