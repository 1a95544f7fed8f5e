/*
 * Registers one view model class with InitializerViewModelFactory, which matches requests by this
 * KClass.
 */
package app.viewmodel;

import kotlin.reflect.KClass;

public final class ViewModelInitializer {
    public final KClass viewModelClass;

    public ViewModelInitializer(KClass viewModelClass) {
        this.viewModelClass = viewModelClass;
    }
}
