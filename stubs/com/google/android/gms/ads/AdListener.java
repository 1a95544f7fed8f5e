// Stand-in for Google Mobile Ads: the ad event listener (AdListener).
package com.google.android.gms.ads;

/** Every event is ignored unless a subclass overrides it. */
public abstract class AdListener {
    /**
     * Only the load callbacks exist here; the SDK's AdListener also has click, open, close and
     * impression callbacks.
     */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
