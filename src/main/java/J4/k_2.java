package J4;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's lambda base class under the name the decompiled callers use.
 */
public abstract class k_2 extends Lambda<Object> {
    public k_2(int arity) {
        super(arity);
    }
}
