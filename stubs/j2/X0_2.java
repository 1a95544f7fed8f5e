// Stand-in for Google Mobile Ads: turns an ad loader's request data into what the SDK's remote loader is
// sent, under its obfuscated name.
package j2;

import android.content.Context;

public final class X0_2 {
    private X0_2() {
    }

    /** The stand-in's loader takes the request as it is. */
    public static A0_2 a(Context context, A0_2 request) {
        return request;
    }
}
