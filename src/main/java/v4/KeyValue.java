package v4;

import kotlin.Pair;

/**
 * A kotlin.Pair, under the name NewsSources builds its maps with.
 */
public final class KeyValue {
    public final Pair pair;

    public KeyValue(Object first, Object second) {
        this.pair = new Pair(first, second);
    }
}
