// Stand-in for Google Mobile Ads: the ad loader (AdLoader), under its obfuscated name. It also answers
// the requests of AdsHelper's loader.
package d2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.l9;

import j2.G_2;

import java.util.ArrayDeque;

/**
 * No ad is served unless a test queued native ads here with its own call. Each ad asked for takes
 * the next queued ad, delivered through the loaded callback, or is answered "no fill" through the
 * failure callback. Answers arrive on the main thread, one by one, in order.
 */
public final class e_2 {
    /** Native ads a test queued; the stand-in serves nothing else. */
    public static final ArrayDeque<NativeAd> queuedAds = new ArrayDeque<>();

    public final Context a;
    public final G_2 b;

    public e_2(Context context, G_2 loader) {
        this.a = context;
        this.b = loader;
    }

    public static void answer(int count, l9 loadedListener, Runnable noFill) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < count; i++) {
            NativeAd ad;
            synchronized (queuedAds) {
                ad = loadedListener != null ? queuedAds.poll() : null;
            }
            if (ad != null) {
                handler.post(() -> loadedListener.a(ad));
            } else {
                handler.post(noFill);
            }
        }
    }
}
