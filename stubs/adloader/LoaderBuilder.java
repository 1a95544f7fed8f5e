// Stand-in for Google Mobile Ads: the ad loader's builder (AdLoader.Builder), under the name AdsHelper uses.
package adloader;

import android.content.Context;

public final class LoaderBuilder {
    public final Context context;
    public final LoaderDelegate delegate;

    public LoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.delegate = new LoaderDelegate(adUnitId);
    }

    public LoaderBuilder withListener(AdLoadListener listener) {
        delegate.listener = listener;
        return this;
    }

    public AdsLoader build() {
        return new AdsLoader(context, delegate);
    }
}
