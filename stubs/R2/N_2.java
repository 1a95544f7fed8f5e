// Stand-in for Google's User Messaging Platform (UMP) consent SDK: the consent information, under its
// obfuscated name. messaging.ConsentState is the same object under the name MainActivity uses.
package R2;

public class N_2 {
    public static final int UNKNOWN = 0;
    public static final int REQUIRED = 1;
    public static final int NOT_REQUIRED = 2;
    public static final int OBTAINED = 3;

    /** Unknown until a consent information update has finished. */
    public int consentStatus = UNKNOWN;

    /** Whether ads may be requested: consent was obtained or is not required. */
    public boolean a() {
        return consentStatus == OBTAINED || consentStatus == NOT_REQUIRED;
    }
}
