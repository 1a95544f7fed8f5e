// Stand-in for Google Mobile Ads: the SDK's remote ad loader (IAdLoaderBuilder / IAdLoader).
package adloader;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.l9;
import com.google.android.gms.internal.ads.w8;

import core.AdsRequest;

/** Collects the loader's settings, then answers its requests through AdLoader.answer. */
public final class LoaderDelegate {
    public final String adUnitId;
    public w8 options;
    public l9 loadedListener;
    public AdListener adListener;

    public LoaderDelegate(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the native ad options. */
    public void setOptions(w8 options) throws RemoteException {
        this.options = options;
    }

    /** Sets the native-ad-loaded listener. */
    public void setLoadedListener(l9 listener) throws RemoteException {
        this.loadedListener = listener;
    }

    /** Asks for one ad. */
    public void loadAd(AdsRequest request) throws RemoteException {
        loadAds(request, 1);
    }

    /** Asks for count native ads; each one is answered by the loaded or the failure callback. */
    public void loadAds(AdsRequest request, int count) throws RemoteException {
        AdListener listener = adListener;
        AdLoader.answer(count, loadedListener, () -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }
}
