// Stand-in for Google Mobile Ads: the SDK's flag table, under its obfuscated name.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class C7 {
    /** Allows initialization on another thread. */
    public static final y7 ya = new y7(false);
    /** Allows ad loads on another thread. */
    public static final y7 za = new y7(false);

    private C7() {
    }

    /** Loads the flags; the stand-in's flags keep their defaults. */
    public static void a(Context context) {
    }
}
