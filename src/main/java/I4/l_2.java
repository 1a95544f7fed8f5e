package I4;

import kotlin.jvm.functions.Function1;

/**
 * Function1 under the name the decompiled callers use; i is invoke.
 */
public interface l_2 extends Function1<Object, Object>, v4.c_2<Object> {
    Object i(Object value);

    @Override
    default Object invoke(Object value) {
        return i(value);
    }
}
