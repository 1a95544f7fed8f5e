// Stand-in for Google Mobile Ads: an ad load error (LoadAdError), under the name AdsHelper uses.
package adloader;

public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
