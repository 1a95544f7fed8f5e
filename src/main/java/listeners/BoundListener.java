package listeners;

import app.article.ResultLogger;

import daltania.ui.MainActivity;

import messaging.ConsentRuntime;
import messaging.ConsentState;

/** Listeners bound to an owner and one value, one per kind. */
public final class BoundListener implements ConsentState.OnConsentInfoUpdateSuccessListener {
    public final Object owner;
    public final int kind;
    public final Object value;

    public BoundListener(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        switch (kind) {
            case 4: {
                // Consent information is up to date: show the consent form if one is required, then
                // go on with the ads once the form step has ended.
                MainActivity activity = (MainActivity) owner;
                ConsentState state = (ConsentState) value;
                ConsentRuntime.loadAndShowConsentFormIfRequired(activity, new ResultLogger(state, activity)::onResult);
                return;
            }
        }
    }
}
