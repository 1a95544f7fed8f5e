package I4;

import kotlin.jvm.functions.Function0;

/**
 * Function0 under the name the decompiled callers use; a is invoke.
 */
public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
