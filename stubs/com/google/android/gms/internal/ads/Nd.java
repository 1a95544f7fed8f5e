// Stand-in for Google Mobile Ads: the holder of one module of the SDK's dependency graph, under its
// obfuscated name.
package com.google.android.gms.internal.ads;

public final class Nd {
    public static final Md a = new Md();

    private Nd() {
    }
}
