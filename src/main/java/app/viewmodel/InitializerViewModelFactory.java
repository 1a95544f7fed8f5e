/*
 * A ViewModelProvider.Factory that checks a requested class against a fixed list of
 * ViewModelInitializer entries. Only the two-argument create(Class, CreationExtras) does the
 * lookup. The KClass overload reaches it through the interface default, and the one-argument
 * create always throws. A matched class gets its instance from DefaultInitializer.INSTANCE, called
 * with the given extras. An unmatched class ends in IllegalArgumentException.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Arrays;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import viewmodelinit.DefaultInitializer;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Always throws, so the factory works only through the CreationExtras overloads.
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // Initializers hold KClass values, so the Java Class is turned into its KClass before
        // comparing.
        KClass kClass = Reflection.getOrCreateKotlinClass(modelClass);
        ViewModelInitializer[] initializers = this.initializers;
        // The loop scans a copy of the array, not the field itself.
        ViewModelInitializer[] copy = Arrays.copyOf(initializers, initializers.length);
        int length = copy.length;
        int i = 0;
        ViewModel viewModel;
        ViewModelInitializer initializer;
        while (true) {
            viewModel = null;
            if (i >= length) {
                initializer = null;
                break;
            }
            initializer = copy[i];
            // The first initializer whose class equals the requested one ends the scan; later
            // duplicates are never reached.
            if (initializer.viewModelClass.equals(kClass)) {
                break;
            }
            i++;
        }
        if (initializer != null) {
            // The instance comes from DefaultInitializer.INSTANCE with the extras; the matched
            // initializer is used only as proof that the class is registered.
            viewModel = (ViewModel) DefaultInitializer.INSTANCE.invoke(extras);
        }
        // Covers both no match and an initializer that returns null. Example: a request for
        // com.x.Foo with no matching entry fails with "No initializer set for given class
        // com.x.Foo".
        if (viewModel == null) {
            String message = "No initializer set for given class " + kClass.getQualifiedName();
            throw new IllegalArgumentException(message);
        }
        return viewModel;
    }

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }
}
