// Stand-in for Google's User Messaging Platform (UMP) consent SDK: the provider of the consent information.
package messaging;

public final class InformationProvider {
    private final ConsentState state;

    public InformationProvider(ConsentState state) {
        this.state = state;
    }

    /** The one consent information object of the process. */
    public ConsentState get() {
        return state;
    }
}
