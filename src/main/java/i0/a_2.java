package i0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.host.N_2;

/**
 * A fragment transaction under the name the decompiled callers use: g adds (operation 1 = add),
 * i removes, f commits (allowing state loss when its first flag is set).
 */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(N_2 fragmentManager) {
        this.transaction = fragmentManager.manager.beginTransaction();
    }

    public final void g(int containerViewId, Fragment fragment, String tag, int operation) {
        transaction.add(containerViewId, fragment, tag);
    }

    public final void i(Fragment fragment) {
        transaction.remove(fragment);
    }

    public final int f(boolean allowStateLoss, boolean recordIndex) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
