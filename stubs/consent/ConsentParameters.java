// Stand-in for Google's User Messaging Platform (UMP) consent SDK: the consent request parameters.
package consent;

/** The parameters of a consent information update. The stand-in keeps them and does not read them. */
public final class ConsentParameters {
    public final int flags;

    public ConsentParameters(int flags) {
        this.flags = flags;
    }
}
