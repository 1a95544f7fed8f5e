// Stand-in for Google Mobile Ads: the SDK's remote ad loader (IAdLoaderBuilder / IAdLoader), under the
// name AdsHelper reaches it by.
package adloader;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.l9;
import com.google.android.gms.internal.ads.w8;

import core.AdsRequest;

/** Collects the loader's settings, then answers its requests through d2.e_2. */
public final class LoaderDelegate {
    public final String adUnitId;
    public w8 options;
    public l9 loadedListener;
    public AdLoadListener listener;

    public LoaderDelegate(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setOptions(w8 options) throws RemoteException {
        this.options = options;
    }

    public void setLoadedListener(l9 listener) throws RemoteException {
        this.loadedListener = listener;
    }

    /** Asks for count native ads; each one is answered by the loaded or the failure callback. */
    public void loadAds(AdsRequest request, int count) throws RemoteException {
        AdLoadListener listener = this.listener;
        d2.e_2.answer(count, loadedListener, () -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadError(3, "No fill."));
            }
        });
    }
}
