/*
 * Navigate-Up fallback for the app bar, wrapping FalseSupplier.FALSE_INSTANCE. Equality and hash
 * both come from that shared delegate, so any two SentinelKey objects compare equal and hash the
 * same.
 */
package app.ads2;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class SentinelKey implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    /**
     * The app bar's fallback when Up finds nothing to pop: always false.
     */
    @Override
    public final boolean onNavigateUp() {
        return (Boolean) FalseSupplier.FALSE_INSTANCE.invoke();
    }

    @Override
    public final Function getFunctionDelegate() {
        return FalseSupplier.FALSE_INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // Every SentinelKey returns FALSE_INSTANCE as its delegate, so this is true for any
        // SentinelKey and false for any other type.
        return other instanceof SentinelKey && other instanceof FunctionAdapter
                ? FalseSupplier.FALSE_INSTANCE.equals(((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return FalseSupplier.FALSE_INSTANCE.hashCode();
    }
}
