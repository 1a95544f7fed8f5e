// Stand-in for Google Mobile Ads: its text splitter, under its obfuscated name.
package com.google.android.gms.internal.ads;

public final class Hk {
    public final mu w;

    public Hk(mu strategy) {
        this.w = strategy;
    }
}
