// Stand-in for Google Mobile Ads: the task that sends an ad loader's request from another thread, under
// its obfuscated name.
package Y2;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;

import j2.A0_2;
import j2.X0_2;

public final class m_2 implements Runnable {
    public final AdLoader loader;
    public final A0_2 request;
    public final int kind;
    public final boolean flag;

    public m_2(AdLoader loader, A0_2 request, int kind, boolean flag) {
        this.loader = loader;
        this.request = request;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            loader.b.v0(X0_2.a(loader.a, request));
        } catch (RemoteException e) {
        }
    }
}
