package callbacks;

import android.util.Log;

import messaging.ConsentState;

/** Failure callbacks, one per kind. */
public final class FailureCallback implements ConsentState.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public FailureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(R0.b_2 error) {
        switch (kind) {
            case 1:
                // The consent update failed: the error is only logged.
                Log.w("MainActivity", String.format("%s: %s", error.a, error.b));
                return;
        }
    }
}
