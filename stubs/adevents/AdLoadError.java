// Stand-in for Google Mobile Ads: an ad load error (LoadAdError), under the name the app's code uses.
package adevents;

public class AdLoadError {
    /** The SDK's code for a request that found no ad. */
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
