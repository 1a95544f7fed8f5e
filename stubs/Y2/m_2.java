// Stand-in for Google Mobile Ads: the task that sends an ad loader's request from another thread, under
// its obfuscated name.
package Y2;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;

import core.AdsRequest;
import core.RequestConverter;

public final class m_2 implements Runnable {
    public final AdLoader loader;
    public final AdsRequest request;
    public final int kind;
    public final boolean flag;

    public m_2(AdLoader loader, AdsRequest request, int kind, boolean flag) {
        this.loader = loader;
        this.request = request;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            loader.delegate.loadAd(RequestConverter.convert(loader.context, request));
        } catch (RemoteException e) {
        }
    }
}
