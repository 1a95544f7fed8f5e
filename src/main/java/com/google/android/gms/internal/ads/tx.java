package com.google.android.gms.internal.ads;

import androidx.navigation.NavArgs;
import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Navigation's NavArgsLazy under the name the decompiled callers use; it forwards to the
 * library's.
 */
public final class tx implements Lazy<NavArgs> {
    private final NavArgsLazy<NavArgs> lazy;

    public tx(KClass navArgsClass, Function0 argumentProducer) {
        this.lazy = new NavArgsLazy<>(navArgsClass, argumentProducer);
    }

    @Override
    public NavArgs getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
