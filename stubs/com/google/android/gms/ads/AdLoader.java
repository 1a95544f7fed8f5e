// Stand-in for Google Mobile Ads: the ad loader and its builder (AdLoader, AdLoader.Builder).
package com.google.android.gms.ads;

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
public final class AdLoader {
    /** Native ads a test queued; the stand-in serves nothing else. */
    public static final ArrayDeque<NativeAd> queuedAds = new ArrayDeque<>();

    /** Builds an ad loader for one ad unit. */
    public static final class Builder {
        public final Context a;
        /** The SDK's remote loader builder, which takes the options and the native-ad listener. */
        public final G_2 b;

        public Builder(Context context, String adUnitId) {
            this.a = context;
            this.b = new G_2(adUnitId);
        }

        /** Sets the listener told about failed loads. */
        public final Builder withAdListener(AdListener listener) {
            b.adListener = listener;
            return this;
        }

        /** Builds the loader. */
        public final AdLoader build() {
            return new AdLoader(a, b);
        }
    }

    public final Context a;
    public final G_2 b;

    public AdLoader(Context context, G_2 loader) {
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
