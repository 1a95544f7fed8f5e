/*
 * Handles a failed consent-information update by kind. Only kind 1 acts, writing a warning under
 * the MainActivity tag; other kinds ignore the error, and nothing is retried.
 */
package callbacks;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** Failure callbacks, one per kind. */
public final class FailureCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public FailureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        switch (kind) {
            case 1:
                // The consent update failed: the error is only logged.
                Log.w("MainActivity", String.format("%s: %s", error.a, error.b));
                return;
        }
    }
}
