/*
 * Fragment host callback that forwards to its FragmentActivity: lifecycle, view model store, saved
 * state, back dispatcher, activity results, configuration, memory and window-mode listeners, and
 * menu providers. Views are looked up in the activity, and fragment attachment is ignored. The
 * constructor must run on a thread with a Looper, and it captures the fragment manager once.
 */
package app.host;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.OnMultiWindowModeChangedProvider;
import androidx.core.app.OnPictureInPictureModeChangedProvider;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.content.OnConfigurationChangedProvider;
import androidx.core.content.OnTrimMemoryProvider;
import androidx.core.util.Consumer;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Fragment host backed by one FragmentActivity. host, activity and context are the same instance, and
 * each delegate owns a new FragmentManager.
 */
public final class HostDelegate extends FragmentHostCallback implements OnConfigurationChangedProvider, OnTrimMemoryProvider,
                           OnMultiWindowModeChangedProvider, OnPictureInPictureModeChangedProvider, androidx.lifecycle.ViewModelStoreOwner,
                           OnBackPressedDispatcherOwner, ActivityResultRegistryOwner,
                           SavedStateRegistryOwner,
                           FragmentOnAttachListener, MenuHost {

    public final FragmentActivity host;
    public final FragmentActivity activity;
    public final FragmentActivity context;
    /**
     * Made with the no-argument constructor, so it is bound to the constructing thread's Looper,
     * and construction throws on a thread that has none.
     */
    public final Handler handler;
    /**
     * Captured once in the constructor, after the base constructor has run.
     */
    public final FragmentManager store;

    public HostDelegate(FragmentActivity host) {
        super(host);
        this.host = host;

        Handler handler = new Handler();
        this.activity = host;
        this.context = host;
        this.handler = handler;
        this.store = getFragmentManager();
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        // Fragments' saved state goes into the activity's registry.
        return host.getSavedStateRegistry();
    }

    @Override
    public final void onAttachFragment(FragmentManager store, Fragment fragment) {}

    @Override
    public final View onFindViewById(int id) {
        // Searches the activity's whole view hierarchy, not only a fragment container.
        return host.findViewById(id);
    }

    @Override
    public final boolean onHasView() {
        final Window window = host.getWindow();
        // peekDecorView does not create the decor view, so this is false until the window has one,
        // without forcing it into existence.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        // Fragments share the activity's ViewModelStore, so their view models are kept with the
        // activity's.
        return host.getViewModelStore();
    }

    @Override
    public final Lifecycle getLifecycle() {
        // The activity's lifecycle is reported as this owner's.
        return host.getLifecycle();
    }

    @Override
    public final FragmentActivity onGetHost() {
        return host;
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        // Back callbacks added here join the activity's dispatcher.
        return host.getOnBackPressedDispatcher();
    }

    @Override
    public final ActivityResultRegistry getActivityResultRegistry() {
        // Result launchers registered here use the activity's registry, so results come back
        // through the activity.
        return host.getActivityResultRegistry();
    }

    @Override
    public final void addOnConfigurationChangedListener(Consumer<Configuration> listener) {
        // The host keeps the listener; to remove it, pass the same Consumer instance.
        host.addOnConfigurationChangedListener(listener);
    }

    @Override
    public final void removeOnConfigurationChangedListener(Consumer<Configuration> listener) {
        host.removeOnConfigurationChangedListener(listener);
    }

    @Override
    public final void addOnTrimMemoryListener(Consumer<Integer> listener) {
        // Trim listeners receive the memory level the activity is given.
        host.addOnTrimMemoryListener(listener);
    }

    @Override
    public final void removeOnTrimMemoryListener(Consumer<Integer> listener) {
        host.removeOnTrimMemoryListener(listener);
    }

    @Override
    public final void addOnMultiWindowModeChangedListener(Consumer<MultiWindowModeChangedInfo> listener) {
        // Registered on the activity, which reports multi-window changes to it.
        host.addOnMultiWindowModeChangedListener(listener);
    }

    @Override
    public final void removeOnMultiWindowModeChangedListener(Consumer<MultiWindowModeChangedInfo> listener) {
        host.removeOnMultiWindowModeChangedListener(listener);
    }

    @Override
    public final void addOnPictureInPictureModeChangedListener(Consumer<PictureInPictureModeChangedInfo> listener) {
        // Registered on the activity, which reports picture-in-picture changes to it.
        host.addOnPictureInPictureModeChangedListener(listener);
    }

    @Override
    public final void removeOnPictureInPictureModeChangedListener(Consumer<PictureInPictureModeChangedInfo> listener) {
        host.removeOnPictureInPictureModeChangedListener(listener);
    }

    @Override
    public final void addMenuProvider(MenuProvider provider) {
        host.addMenuProvider(provider);
    }

    @Override
    public final void addMenuProvider(MenuProvider provider, LifecycleOwner owner) {
        // The provider is removed automatically when owner is destroyed.
        host.addMenuProvider(provider, owner);
    }

    @Override
    public final void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {
        // The provider's items show only while owner is at least at state, and the provider is
        // removed when owner is destroyed.
        host.addMenuProvider(provider, owner, state);
    }

    @Override
    public final void removeMenuProvider(MenuProvider provider) {
        host.removeMenuProvider(provider);
    }

    @Override
    public final void invalidateMenu() {
        // Asks the activity to rebuild its options menu, which queries the registered providers
        // again.
        host.invalidateMenu();
    }
}
