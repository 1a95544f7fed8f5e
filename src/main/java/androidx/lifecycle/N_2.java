package androidx.lifecycle;

import scopes.CloseableScope;

/**
 * The viewModelScope accessor under the name the decompiled callers use.
 */
public final class N_2 {
    private N_2() {
    }

    public static CloseableScope g(ViewModel viewModel) {
        return new CloseableScope(ViewModelKt.getViewModelScope(viewModel));
    }
}
