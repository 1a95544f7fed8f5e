// Stand-in for Google's User Messaging Platform (UMP) consent SDK: its form error, under its obfuscated name.
package R0;

/** A consent form or update error: a is the error code, b the message. */
public final class b_2 {
    public final int a;
    public final String b;

    public b_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
