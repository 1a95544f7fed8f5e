// Stand-in for Google Mobile Ads: the settings an ad loader's request data is built from.
package core;

import java.util.ArrayList;

public final class RequestSpec {
    /** Test device ids. */
    public final ArrayList<String> testDeviceIds = new ArrayList<>();
}
