package J4;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * FunctionAdapter under the name the decompiled callers use; a is getFunctionDelegate.
 */
public interface g_2 extends FunctionAdapter {
    v4.c_2 a();

    @Override
    default Function<?> getFunctionDelegate() {
        return a();
    }
}
