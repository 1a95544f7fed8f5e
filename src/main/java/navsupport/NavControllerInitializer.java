/*
 * Lazily finds the NavController. It casts owner to a FragmentActivity, looks up the fragment with
 * id mainLayout and asks it for its controller. Every kind takes this path.
 */
package navsupport;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import daltania.R;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers of the main screen, one per kind. Kind 3 finds the NavController of the nav
 * host that the activity's layout holds, so it may run only after setContentView.
 */
public final class NavControllerInitializer implements Function0 {
    public final int kind;
    public final Object owner;

    public NavControllerInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                FragmentActivity activity = (FragmentActivity) owner;
                // findFragmentById gives null before the layout is inflated, and the next line
                // would then throw NullPointerException.
                NavHostFragment navHost = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
                return navHost.getNavController();
        }
    }
}
