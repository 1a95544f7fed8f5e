// Stand-in for Google Mobile Ads: the ad loader and its builder (AdLoader, AdLoader.Builder).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.l9;

import adloader.LoaderDelegate;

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
        public final Context context;
        /** The SDK's remote loader builder, which takes the options and the native-ad listener. */
        public final LoaderDelegate delegate;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.delegate = new LoaderDelegate(adUnitId);
        }

        /** Sets the listener told about failed loads. */
        public final Builder withAdListener(AdListener listener) {
            delegate.adListener = listener;
            return this;
        }

        /** Builds the loader. */
        public final AdLoader build() {
            return new AdLoader(context, delegate);
        }
    }

    public final Context context;
    public final LoaderDelegate delegate;

    public AdLoader(Context context, LoaderDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    /**
     * Ads come only from queuedAds, through this method; the SDK fetches them from its servers.
     */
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
