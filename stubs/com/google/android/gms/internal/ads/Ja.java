// Stand-in for Google Mobile Ads: the mediation adapter factory the SDK's client registers, under its
// obfuscated name. The stand-in has no adapters.
package com.google.android.gms.internal.ads;

public final class Ja {
}
