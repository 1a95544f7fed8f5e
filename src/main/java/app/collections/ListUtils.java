package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ListUtils {
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
