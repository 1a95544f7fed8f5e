// Stand-in for Google Mobile Ads: the SDK's client utilities, under their obfuscated name.
package n2;

public final class e_2 {
    public static final e_2 b = new e_2();
}
