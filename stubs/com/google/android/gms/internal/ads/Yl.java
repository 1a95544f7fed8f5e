// Stand-in for Google Mobile Ads: the listener the SDK's client registers to learn that initialization
// has completed, under its obfuscated name.
package com.google.android.gms.internal.ads;

import core.AdsClient;

public final class Yl {
    public final int kind;
    public final AdsClient client;

    public Yl(int kind, AdsClient client) {
        this.kind = kind;
        this.client = client;
    }

    /** Marks the client initialized. */
    public void onInitializationComplete() {
        synchronized (client.initLock) {
            client.isInitializing = false;
            client.isInitialized = true;
        }
    }
}
