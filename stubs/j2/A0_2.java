// Stand-in for Google Mobile Ads: the request data an ad loader sends, under its obfuscated name.
package j2;

public final class A0_2 {
    public final z0_2 spec;

    public A0_2(z0_2 spec) {
        this.spec = spec;
    }
}
