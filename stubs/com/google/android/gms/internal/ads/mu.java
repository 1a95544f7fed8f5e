// Stand-in for Google Mobile Ads: the strategy of its text splitter (a fixed-length split), under its
// obfuscated name.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public final class mu {
    public final int length;

    public mu(int length) {
        this.length = length;
    }

    /** The pieces of text, each length characters long but the last. */
    public Iterator<String> e(Hk splitter, CharSequence text) {
        return new lu(text, length);
    }
}
