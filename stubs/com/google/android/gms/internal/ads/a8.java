// Stand-in for Google Mobile Ads: threading flags, under their obfuscated name.
package com.google.android.gms.internal.ads;

public final class a8 {
    /** Initialize on a background thread. */
    public static final y7 a = new y7(false);
    /** Initialize on a worker thread. */
    public static final y7 b = new y7(false);
    /** Load ads on a background thread. */
    public static final y7 c = new y7(false);

    private a8() {
    }
}
