/*
 * A message handler that wraps dispatch and handling in error paths. Failures in onDispatch are
 * always rethrown after a settings check. Exceptions in handleMessage are reported to the
 * runtime's exception reporter and then swallowed.
 */
package app.ads3;

import adhandler.BaseHandler;

import adruntime.AdRuntime;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.m8;

public final class SafeHandler extends BaseHandler {

    @Override
    public final void onDispatch(Message message) {
        try {
            super.onDispatch(message);
            return;
        } catch (Throwable th) {
            AdUtilities utilities = AdRuntime.INSTANCE.utilities;
            if (AdRuntime.INSTANCE.exceptionReporter.settings != null) {
                try {
                    ((Boolean) m8.b.s()).booleanValue();
                } catch (IllegalStateException e) {}
            }
            // The original throwable always propagates, whatever the flag read above returns or
            // throws.
            throw th;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
            return;
        } catch (Exception e) {
            AdRuntime.INSTANCE.exceptionReporter.report("AdMobHandler.handleMessage", e);
            return;
        }
    }

    public SafeHandler(Looper looper, int i) {
        super(looper, i);
    }
}
