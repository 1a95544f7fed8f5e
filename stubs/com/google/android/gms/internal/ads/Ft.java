// Stand-in for Google Mobile Ads: the null check of the SDK's dependency graph, under its obfuscated name.
package com.google.android.gms.internal.ads;

public final class Ft {
    private Ft() {
    }

    public static Object A(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
