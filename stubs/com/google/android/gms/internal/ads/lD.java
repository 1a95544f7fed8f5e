// Stand-in for Google Mobile Ads: a provider in the SDK's dependency graph, under its obfuscated name.
package com.google.android.gms.internal.ads;

public interface lD {
    Object e();
}
