// Stand-in for Google's User Messaging Platform (UMP) consent SDK: the consent information
// (ConsentInformation), one object with R2.N_2.
package messaging;

import R0.b_2;

public final class ConsentState extends R2.N_2 {
    /** Called on the main thread when a consent information update has finished. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Called on the main thread when a consent information update has failed. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(b_2 error);
    }

    public final Object lock = new Object();
    public boolean requestPending;
    public final ConsentRuntime runtime;

    public ConsentState(ConsentRuntime runtime) {
        this.runtime = runtime;
    }

    public boolean canRequestAds() {
        return a();
    }
}
