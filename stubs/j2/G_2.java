// Stand-in for Google Mobile Ads: the SDK's remote ad loader (IAdLoaderBuilder / IAdLoader), under its
// obfuscated name.
package j2;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.l9;
import com.google.android.gms.internal.ads.w8;

/** Collects the loader's settings, then answers its requests through AdLoader.answer. */
public final class G_2 {
    public final String adUnitId;
    public w8 options;
    public l9 loadedListener;
    public AdListener adListener;

    public G_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the native ad options. */
    public void l3(w8 options) throws RemoteException {
        this.options = options;
    }

    /** Sets the native-ad-loaded listener. */
    public void E2(l9 listener) throws RemoteException {
        this.loadedListener = listener;
    }

    /** Asks for one ad. */
    public void v0(A0_2 request) throws RemoteException {
        loadAds(request, 1);
    }

    /** Asks for count native ads; each one is answered by the loaded or the failure callback. */
    public void loadAds(A0_2 request, int count) throws RemoteException {
        AdListener listener = adListener;
        AdLoader.answer(count, loadedListener, () -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }
}
