package app.host;

import util.Consumer;
import window.HostActivity;

/**
 * Consumer whose kind only names the event; both branches call noteStateNotSaved on the host's
 * fragments, so they behave the same.
 */
public final class HostCallback implements Consumer {

    public final int kind;
    public final HostActivity host;

    public HostCallback(HostActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0: {
                // configuration changed
                host.fragments.noteStateNotSaved();
                break;
            }
            default: {
                // new intent received
                host.fragments.noteStateNotSaved();
                break;
            }
        }
    }

}
