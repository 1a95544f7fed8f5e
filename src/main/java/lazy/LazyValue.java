package lazy;

import kotlin.Lazy;

/**
 * A kotlin.Lazy under the name the decompiled callers use; it forwards to Kotlin's.
 */
public final class LazyValue implements Lazy<Object> {
    private final Lazy<Object> lazy;

    LazyValue(Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
