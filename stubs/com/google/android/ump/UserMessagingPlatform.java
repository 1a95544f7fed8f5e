// Stand-in for Google's User Messaging Platform (UMP) consent SDK: its entry point (UserMessagingPlatform).
package com.google.android.ump;

import android.app.Activity;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    /**
     * Shows the consent form when one is required. The stand-in never requires one, so the step ends
     * at once without an error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
