package app.collections;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class SetUtils {
    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
