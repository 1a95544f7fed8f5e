package common;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Navigation's findNavController(view) under the name the decompiled callers use.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static NavController findNavController(View view) {
        return Navigation.findNavController(view);
    }
}
