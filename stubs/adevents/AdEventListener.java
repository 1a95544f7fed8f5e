// Stand-in for Google Mobile Ads: the ad event listener (AdListener), under the name the app's code uses.
package adevents;

/** Every event is ignored unless a subclass overrides it. */
public abstract class AdEventListener {
    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdLoaded() {
    }
}
