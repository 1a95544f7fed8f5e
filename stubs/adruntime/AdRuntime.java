// Stand-in for Google Mobile Ads: the SDK's runtime, holding its utilities and exception reporter.
package adruntime;

import android.util.Log;

import app.ads3.AdUtilities;

public final class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();

    public final AdUtilities utilities = new AdUtilities();
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    public static final class ExceptionReporter {
        /** The reporting settings; none are loaded in the stand-in. */
        public Object settings;

        /** The stand-in has no server to report to and writes the exception to the log. */
        public void report(String where, Throwable throwable) {
            Log.w("Ads", where, throwable);
        }
    }
}
