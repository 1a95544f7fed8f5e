/*
 * One class serves as both lambdas, chosen by kind. Each call resolves the owner lazy, casts it
 * and returns either its store or its creation extras. The return type is Object because the two
 * results share no type.
 */
package producers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store and extras lambdas of a fragment's view-model lazy, both reading the lazily resolved
 * owner. Kinds 1 (article) and 3 (feed) yield the owner's ViewModelStore; kinds 2 (article) and 4
 * (feed) yield its default creation extras, or empty extras when it has no default factory.
 */
public final class ViewModelProducer implements Function0<Object> {
    public final int kind;
    public final Lazy owner;

    public ViewModelProducer(int kind, Lazy owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The cast runs for every kind, so the lazy must yield a ViewModelStoreOwner even when
        // only extras are wanted.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        switch (kind) {
            case 1:
            case 3:
                return storeOwner.getViewModelStore();
            default:
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
                }
                // An owner with no default factory has no extras of its own to offer.
                return CreationExtras.Empty.INSTANCE;
        }
    }
}
