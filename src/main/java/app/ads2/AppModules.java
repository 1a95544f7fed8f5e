package app.ads2;

import lazyinit.InitializerLambda;

import lazyvalues.LazyValue;

public abstract class AppModules {
    public static final LazyValue clientHolder;

    static {
        InitializerLambda initializer = new InitializerLambda(6);
        // Built once when AppModules initializes, and every caller shares this holder.
        clientHolder = new LazyValue(initializer);
    }
}
