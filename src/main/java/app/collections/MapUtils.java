package app.collections;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import v4.KeyValue;

public abstract class MapUtils {
    public static HashMap hashMapOf(KeyValue... entries) {
        Pair[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = entries[i].pair;
        }
        return MapsKt.hashMapOf(pairs);
    }
}
