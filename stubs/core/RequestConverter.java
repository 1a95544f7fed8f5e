// Stand-in for Google Mobile Ads: turns an ad loader's request data into what the SDK's remote loader is
// sent.
package core;

import android.content.Context;

public final class RequestConverter {
    private RequestConverter() {
    }

    /** The stand-in's loader takes the request as it is. */
    public static AdsRequest convert(Context context, AdsRequest request) {
        return request;
    }
}
