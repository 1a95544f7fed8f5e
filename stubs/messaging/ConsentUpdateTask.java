// Stand-in for Google's User Messaging Platform (UMP) consent SDK: a consent information update
// (requestConsentInfoUpdate).
package messaging;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * The update always succeeds and finds that no consent form is required, so ads may be requested
 * afterwards. It reports to the success listener; the failure listener is kept for the SDK's
 * error path, which the stand-in never takes.
 */
public final class ConsentUpdateTask implements Runnable {
    public final ConsentRuntime runtime;
    public final Activity activity;
    public final ConsentRequestParameters parameters;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener successListener;
    public final ConsentInformation.OnConsentInfoUpdateFailureListener failureListener;
    public final int kind;

    public ConsentUpdateTask(ConsentRuntime runtime, Activity activity, ConsentRequestParameters parameters,
            ConsentInformation.OnConsentInfoUpdateSuccessListener successListener,
            ConsentInformation.OnConsentInfoUpdateFailureListener failureListener, int kind) {
        this.runtime = runtime;
        this.activity = activity;
        this.parameters = parameters;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The activity, parameters and kind are never read, and no network request is made,
        // whereas the real SDK builds its update request from the supplied
        // ConsentRequestParameters.
        ConsentInformation state = runtime.informationProvider.get();
        synchronized (state.lock) {
            state.consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
            state.requestPending = false;
        }
        successListener.onConsentInfoUpdateSuccess();
    }
}
