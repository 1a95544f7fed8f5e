// Stand-in for Google Mobile Ads: the settings an ad request is built from, under the name AdsHelper uses.
package core;

import java.util.ArrayList;

public final class RequestSpec {
    public final ArrayList<String> testDeviceIds = new ArrayList<>();
}
