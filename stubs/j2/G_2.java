// Stand-in for Google Mobile Ads: the SDK's remote ad loader (IAdLoaderBuilder / IAdLoader), under its
// obfuscated name.
package j2;

import android.os.RemoteException;

import adevents.AdEventListener;
import adevents.AdLoadError;

import com.google.android.gms.internal.ads.l9;
import com.google.android.gms.internal.ads.w8;

/** Collects the loader's settings, then answers its requests through d2.e_2. */
public final class G_2 {
    public final String adUnitId;
    public w8 options;
    public l9 loadedListener;
    public AdEventListener adListener;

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
        AdEventListener listener = adListener;
        d2.e_2.answer(1, loadedListener, () -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new AdLoadError(AdLoadError.NO_FILL, "No fill."));
            }
        });
    }
}
