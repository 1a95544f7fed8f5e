// Stand-in for Google Mobile Ads: one of the SDK's flags, under its obfuscated name.
package com.google.android.gms.internal.ads;

/** A flag holding its default value; the stand-in has no server to change it. */
public final class y7 {
    public final Object value;

    public y7(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
