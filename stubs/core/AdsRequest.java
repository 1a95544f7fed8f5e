// Stand-in for Google Mobile Ads: an ad request (AdRequest), under the name AdsHelper uses.
package core;

public final class AdsRequest {
    public final RequestSpec spec;

    public AdsRequest(RequestSpec spec) {
        this.spec = spec;
    }
}
