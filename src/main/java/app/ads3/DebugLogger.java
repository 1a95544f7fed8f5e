/*
 * Logging helpers for the ad client. Both methods are gated by isLoggingEnabled, which needs
 * VERBOSE to be loggable for ClientLogger and a second boolean flag to be true.
 */
package app.ads3;

import adlogging.ClientLogger;

import android.util.Log;

import com.google.android.gms.internal.ads.Hk;
import com.google.android.gms.internal.ads.e8;
import com.google.android.gms.internal.ads.lu;
import com.google.android.gms.internal.ads.mu;

import java.util.Iterator;

public abstract class DebugLogger extends ClientLogger {

    /**
     * Walks through a message longer than 4000 characters in chunks; the chunks are not written anywhere.
     */
    public static void logLongMessage(String msg) {
        // Messages of 4000 characters or fewer, null messages, or disabled logging return at once
        // without splitting.
        if (isLoggingEnabled() && msg != null && msg.length() > 4000) {
            Hk splitter = ClientLogger.SPLITTER;
            Iterator iterator = ((mu) splitter.w).e(splitter, msg);
            while (true) {
                lu chunks = (lu) iterator;
                if (!chunks.hasNext()) {
                    return;
                }
                String chunk = (String) chunks.next();
            }
        }
    }

    public static boolean isLoggingEnabled() {
        return ClientLogger.isLoggable(Log.VERBOSE) && (Boolean) e8.a.s();
    }
}
