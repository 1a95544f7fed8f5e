// Stand-in for Google Mobile Ads: the SDK's configuration, holding its flags.
package core;

import com.google.android.gms.internal.ads.y7;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        /** The flag's current value, which in the stand-in is always its default. */
        public Object read(y7 flag) {
            return flag.s();
        }
    }
}
