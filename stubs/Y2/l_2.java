// Stand-in for Google Mobile Ads: the builder of a banner ad request (AdRequest.Builder), under its
// obfuscated name.
package Y2;

public final class l_2 {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }
}
