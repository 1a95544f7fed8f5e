/*
 * Consumer that ignores its argument and calls onStateNotSaved on the host activity.
 */
package app.host;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class HostCallback implements Consumer {

    public final int kind;
    public final FragmentActivity host;

    /**
     * kind only picks a branch; kind 0 and every other value make the same call.
     */
    public HostCallback(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0: {
                // configuration changed
                host.onStateNotSaved();
                break;
            }
            default: {
                // new intent received
                host.onStateNotSaved();
                break;
            }
        }
    }

}
