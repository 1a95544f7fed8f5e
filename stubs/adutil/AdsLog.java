// Stand-in for Google Mobile Ads: the SDK's client log.
package adutil;

import android.util.Log;

public final class AdsLog {
    private AdsLog() {
    }

    public static void log(String message) {
        Log.i("Ads", message);
    }
}
