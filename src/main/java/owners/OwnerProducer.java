/*
 * Wraps another zero-argument function and casts its result, so the producer must return a
 * ViewModelStoreOwner or invoke throws ClassCastException.
 */
package owners;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The owner lambda of a fragment's view-model lazy: yields the store owner the producer gives (the
 * fragment itself). Kind 7 serves the article screen, kind 8 the feed; both do the same.
 */
public final class OwnerProducer implements Function0<ViewModelStoreOwner> {
    public final int kind;
    public final Function0 producer;

    public OwnerProducer(int kind, Function0 producer) {
        this.kind = kind;
        this.producer = producer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The producer is called again on every invocation; nothing is cached here.
        return (ViewModelStoreOwner) producer.invoke();
    }
}
