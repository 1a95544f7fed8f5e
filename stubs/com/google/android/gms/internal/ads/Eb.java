// Stand-in for Google Mobile Ads: the SDK's native ad (NativeAd implementation), under its obfuscated name.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public final class Eb extends NativeAd {
    /** The SDK's remote side of the ad. */
    public static final class Remote {
        public boolean destroyed;

        /** Destroys the ad. */
        public void y() throws RemoteException {
            destroyed = true;
        }
    }

    public final Remote a = new Remote();

    public Eb(String headline, String body, String callToAction, Image icon, String price, String store,
            Double starRating, String advertiser) {
        super(headline, body, callToAction, icon, price, store, starRating, advertiser);
    }
}
