/*
 * Supplies the factory that a fragment's view-model lazy uses. It resolves the owner lazy and
 * prefers the owner's default factory over the fragment's own. kind is stored but does not change
 * what invoke returns.
 */
package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory lambda of a fragment's view-model lazy (kind 2 article, kind 3 feed): the owner's
 * default factory, or the fragment's own when the owner has none.
 */
public final class FactoryProducer implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final int kind;
    public final Lazy owner;

    public FactoryProducer(Fragment fragment, int kind, Lazy owner) {
        this.fragment = fragment;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Reading the value runs the owner producer if it has not run yet, so the owner must be
        // reachable by the time a factory is needed.
        Object storeOwner = owner.getValue();
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
        }
        // An owner that has no default factory, such as a plain ViewModelStoreOwner, falls back to
        // the fragment's factory.
        return fragment.getDefaultViewModelProviderFactory();
    }
}
