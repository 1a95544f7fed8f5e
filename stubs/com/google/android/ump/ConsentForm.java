// Stand-in for Google's User Messaging Platform (UMP) consent SDK: the consent form (ConsentForm), of
// which the stand-in keeps only the listener for the end of the form step.
package com.google.android.ump;

public interface ConsentForm {
    /** Called when the consent form step has ended; error is null when it ended without one. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
