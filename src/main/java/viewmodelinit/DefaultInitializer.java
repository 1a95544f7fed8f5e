/*
 * A stateless Function1 that ignores its argument and returns a new SavedStateHandlesVM on every
 * call; INSTANCE is the single shared object to hand out.
 */
package viewmodelinit;

import androidx.lifecycle.SavedStateHandlesVM;

import kotlin.jvm.functions.Function1;

/**
 * The one model initializer the app's InitializerViewModelFactory is given: the lifecycle library's own,
 * which builds the view model that keeps an owner's SavedStateHandles. The extras are not read.
 */
public final class DefaultInitializer implements Function1<Object, Object> {

    public static final DefaultInitializer INSTANCE = new DefaultInitializer();

    @Override
    public final Object invoke(Object extras) {
        // A fresh object on each call; nothing is cached here.
        return new SavedStateHandlesVM();
    }
}
