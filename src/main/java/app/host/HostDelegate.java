package app.host;

import android.os.Handler;
import android.view.View;
import android.view.Window;

import activity.OnBackPressedDispatcherOwner;
import content.OnConfigurationChangedProvider;
import content.OnTrimMemoryProvider;
import core.OnMultiWindowModeChangedProvider;
import core.OnPictureInPictureModeChangedProvider;
import result.ActivityResultRegistryOwner;
import savedstate.SavedStateRegistry;
import savedstate.SavedStateRegistryOwner;
import view.MenuHost;
import window.HostActivity;

/**
 * Fragment host backed by one HostActivity. host, activity and context are the same instance, and
 * each delegate owns a new FragmentManager.
 */
public final class HostDelegate extends FragmentHostCallback implements OnConfigurationChangedProvider, OnTrimMemoryProvider,
                           OnMultiWindowModeChangedProvider, OnPictureInPictureModeChangedProvider, androidx.lifecycle.Y_2,
                           OnBackPressedDispatcherOwner, ActivityResultRegistryOwner,
                           SavedStateRegistryOwner,
                           FragmentOnAttachListener, MenuHost {

    public final HostActivity host;
    public final HostActivity activity;
    public final HostActivity context;
    public final Handler handler;
    public final FragmentManager store;

    public HostDelegate(HostActivity host) {
        super();
        this.host = host;

        // A Handler built without arguments binds to the constructing thread's Looper, so the
        // delegate must be created on a thread that has one.
        Handler handler = new Handler();
        this.activity = host;
        this.context = host;
        this.handler = handler;
        this.store = new FragmentManager();
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return host.savedStateController.registry;
    }

    @Override
    public final void onAttachFragment(FragmentManager store, Fragment fragment) {}

    @Override
    public final View findViewById(int id) {
        return host.findViewById(id);
    }

    @Override
    public final boolean hasView() {
        // peekDecorView never creates the decor view, so this stays false until the window has
        // built it.
        final Window window = host.getWindow();
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final androidx.lifecycle.X_2 h() {
        return host.h();
    }

    @Override
    public final androidx.lifecycle.u_2 i() {
        return host.lifecycleRegistry;
    }
}
