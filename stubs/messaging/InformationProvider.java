// Stand-in for Google's User Messaging Platform (UMP) consent SDK: the provider of the consent information.
package messaging;

import com.google.android.ump.ConsentInformation;

public final class InformationProvider {
    private final ConsentInformation state;

    public InformationProvider(ConsentInformation state) {
        this.state = state;
    }

    /** The one consent information object of the process. */
    public ConsentInformation get() {
        return state;
    }
}
