// Stand-in for Google Mobile Ads: the ad event listener (AdListener), under the name AdsHelper uses.
package adloader;

/** Every event is ignored unless a subclass overrides it. */
public abstract class AdLoadListener {
    public void onAdFailedToLoad(LoadError error) {
    }
}
