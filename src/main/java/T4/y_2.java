package T4;

import coroutines.CoroutineLauncher;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * launch (coroutines.CoroutineLauncher) under the name the article screen calls it by (k).
 */
public final class y_2 {
    private y_2() {
    }

    public static Job k(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return CoroutineLauncher.launch(scope, context, block, defaults);
    }
}
