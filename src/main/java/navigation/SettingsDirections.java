/*
 * A navigation action with a fixed id and no state, so every instance is equal to every other.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import daltania.R;

/**
 * Opens the settings screen from any screen; it takes no arguments.
 */
public final class SettingsDirections implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.navigateToSettings;
    }

    @Override
    public final Bundle getArguments() {
        return new Bundle();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SettingsDirections;
    }

    @Override
    public final int hashCode() {
        // Equal objects must share a hash, and the constant action id serves that because all
        // instances are equal.
        return getActionId();
    }
}
