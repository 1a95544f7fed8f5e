// Stand-in for Google Mobile Ads: the request data an ad loader sends.
package core;

public final class AdsRequest {
    public final RequestSpec spec;

    public AdsRequest(RequestSpec spec) {
        this.spec = spec;
    }
}
