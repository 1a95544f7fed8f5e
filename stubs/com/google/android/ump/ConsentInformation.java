// Stand-in for Google's User Messaging Platform (UMP) consent SDK: the consent information
// (ConsentInformation).
package com.google.android.ump;

import messaging.ConsentRuntime;

/**
 * Unlike the SDK's interface, this is a class with a publicly settable consentStatus and no
 * requestConsentInfoUpdate or reset.
 */
public final class ConsentInformation {
    /** The consent status values. */
    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int REQUIRED = 1;
        int NOT_REQUIRED = 2;
        int OBTAINED = 3;
    }

    /** Called on the main thread when a consent information update has finished. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Called on the main thread when a consent information update has failed. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    /** Unknown until a consent information update has finished. */
    public int consentStatus = ConsentStatus.UNKNOWN;

    public final Object lock = new Object();
    public boolean requestPending;
    public final ConsentRuntime runtime;

    public ConsentInformation(ConsentRuntime runtime) {
        this.runtime = runtime;
    }

    /** Whether ads may be requested: consent was obtained or is not required. */
    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.OBTAINED || consentStatus == ConsentStatus.NOT_REQUIRED;
    }
}
