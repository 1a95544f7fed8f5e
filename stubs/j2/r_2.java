// Stand-in for Google Mobile Ads: the SDK's client holder with its flag reader, under its obfuscated name.
package j2;

import com.google.android.gms.internal.ads.y7;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final FlagReader c = new FlagReader();

    public static final class FlagReader {
        /** The flag's current value, which in the stand-in is always its default. */
        public Object a(y7 flag) {
            return flag.s();
        }
    }
}
