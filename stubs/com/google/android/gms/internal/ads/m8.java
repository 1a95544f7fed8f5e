// Stand-in for Google Mobile Ads: the exception reporting flag, under its obfuscated name.
package com.google.android.gms.internal.ads;

public final class m8 {
    public static final y7 b = new y7(false);

    private m8() {
    }
}
