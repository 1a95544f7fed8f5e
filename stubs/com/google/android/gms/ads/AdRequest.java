// Stand-in for Google Mobile Ads: a banner ad request and its builder (AdRequest, AdRequest.Builder).
package com.google.android.gms.ads;

public final class AdRequest {
    /** The SDK's code for a request that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The builder of a banner ad request. */
    public static final class Builder {
        public final int kind;

        /**
         * Unlike the SDK's no-argument Builder, this one takes an int and has no build().
         */
        public Builder(int kind) {
            this.kind = kind;
        }
    }

    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }
}
