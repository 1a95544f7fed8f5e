package scopes;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * A view model's viewModelScope under the name the decompiled callers use: it runs in that scope's
 * context, so its coroutines end when the view model is cleared.
 */
public final class CloseableScope implements CoroutineScope {
    private final CoroutineScope scope;

    public CloseableScope(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
