package app.host;

import androidx.fragment.app.FragmentManager;

/**
 * A FragmentManager under the name the decompiled callers use; transactions (i0.a_2) are begun on
 * it.
 */
public final class N_2 {
    public final FragmentManager manager;

    public N_2(FragmentManager manager) {
        this.manager = manager;
    }
}
