// Stand-in for Google Mobile Ads: the SDK's wrapper around a native-ad-loaded listener, under its
// obfuscated name.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class l9 {
    public final int kind;
    public final NativeAd.OnNativeAdLoadedListener listener;

    public l9(int kind, NativeAd.OnNativeAdLoadedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void a(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
