// Stand-in for Google's User Messaging Platform (UMP) consent SDK: its per-process runtime
// (UserMessagingPlatform and the objects it holds).
package messaging;

import android.app.Activity;

import R0.b_2;

public final class ConsentRuntime {
    /** Called when the consent form step has ended; error is null when it ended without one. */
    public interface OnConsentFormDismissedListener {
        void onResult(b_2 error);
    }

    private static ConsentRuntime instance;

    public final InformationProvider informationProvider;
    public final TaskExecutor executor = new TaskExecutor();

    private ConsentRuntime() {
        informationProvider = new InformationProvider(new ConsentState(this));
    }

    public static synchronized ConsentRuntime forActivity(Activity activity) {
        if (instance == null) {
            instance = new ConsentRuntime();
        }
        return instance;
    }

    /**
     * Shows the consent form when one is required (loadAndShowConsentFormIfRequired). The stand-in
     * never requires one, so the step ends at once without an error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onResult(null);
    }
}
