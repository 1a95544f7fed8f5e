// Stand-in for Google Mobile Ads: the ad loader (AdLoader) that AdsHelper's builder builds.
package adloader;

import android.content.Context;

public final class AdsLoader {
    public final Context context;
    public final LoaderDelegate delegate;

    public AdsLoader(Context context, LoaderDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
