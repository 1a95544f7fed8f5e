// Stand-in for Google Mobile Ads: a banner ad view.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import adevents.AdEventListener;
import adevents.AdLoadError;

/** No banner is ever served: each load is answered "no fill" through the listener, on the main thread. */
public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdEventListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.adListener = listener;
    }

    /** Loads an ad. */
    public void b(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdEventListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(new AdLoadError(AdLoadError.NO_FILL, "No fill."));
            }
        });
    }

    /** Destroys the view; a pending answer is dropped. */
    public void a() {
        destroyed = true;
    }

    /** Pauses the view. */
    public void c() {
    }

    /** Resumes the view. */
    public void d() {
    }
}
