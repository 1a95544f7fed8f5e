// Stand-in for Google Mobile Ads: the verbose logging flag, under its obfuscated name.
package com.google.android.gms.internal.ads;

public final class e8 {
    public static final y7 a = new y7(false);

    private e8() {
    }
}
