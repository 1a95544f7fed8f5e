package app.ads2;

import android.view.View;
import android.widget.FrameLayout;

import adevents.AdEventListener;
import adevents.AdLoadError;

public final class FullscreenVisibilityHelper extends AdEventListener {
    public boolean shown;
    public final FrameLayout frame;

    public FullscreenVisibilityHelper(FrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        // Once an ad has loaded, a later load failure no longer hides the frame.
        if (!shown) {
            frame.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdLoaded() {
        // Never reset, so the frame stays eligible to remain visible for this helper's lifetime.
        shown = true;
        frame.setVisibility(View.VISIBLE);
    }
}
