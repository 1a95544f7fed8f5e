// Stand-in for Google Mobile Ads: a module of the SDK's dependency graph, under its obfuscated name.
package com.google.android.gms.internal.ads;

public final class Md {
}
