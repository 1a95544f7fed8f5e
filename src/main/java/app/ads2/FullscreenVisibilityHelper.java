/*
 * Shows an ad frame when an ad loads and hides it when loading fails. The shown flag stays true
 * after the first load, so a later failed load leaves the frame visible.
 */
package app.ads2;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class FullscreenVisibilityHelper extends AdListener {
    public boolean shown;
    public final FrameLayout frame;

    public FullscreenVisibilityHelper(FrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        if (!shown) {
            frame.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdLoaded() {
        shown = true;
        frame.setVisibility(View.VISIBLE);
    }
}
