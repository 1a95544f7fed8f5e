// Stand-in for Google Mobile Ads: the settings an ad loader's request data is built from, under its
// obfuscated name.
package j2;

import java.util.ArrayList;

public final class z0_2 {
    /** Test device ids. */
    public final ArrayList<String> d = new ArrayList<>();
}
