// Stand-in for Google's User Messaging Platform (UMP) consent SDK: the consent request parameters
// (ConsentRequestParameters).
package com.google.android.ump;

/** The parameters of a consent information update. The stand-in keeps them and does not read them. */
public final class ConsentRequestParameters {
    public final int flags;

    /**
     * The SDK builds these with its Builder, not from an int.
     */
    public ConsentRequestParameters(int flags) {
        this.flags = flags;
    }
}
