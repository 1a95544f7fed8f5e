/*
 * Holds a shared Json instance that is built lazily: the initializer runs only on the first read
 * of the Lazy's value.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.json.Json;

import lazyinit.InitializerLambda;

public abstract class AppModules {
    public static final Lazy<Json> clientHolder;

    static {
        InitializerLambda initializer = new InitializerLambda(6);
        clientHolder = LazyKt.lazy(initializer);
    }
}
