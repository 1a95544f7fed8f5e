package v4;

/**
 * kotlin.Function under the name the decompiled callers use.
 */
public interface c_2<R> extends kotlin.Function<R> {
}
