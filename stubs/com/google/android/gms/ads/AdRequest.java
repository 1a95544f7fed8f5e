// Stand-in for Google Mobile Ads: a banner ad request.
package com.google.android.gms.ads;

public final class AdRequest {
    public final Y2.l_2 builder;

    public AdRequest(Y2.l_2 builder) {
        this.builder = builder;
    }
}
