package r0;

/**
 * A function type the navigation library keeps to itself, met only in a branch of the shared
 * observer wrapper; the smallest type under its name.
 */
public interface i extends kotlin.jvm.functions.Function1 {
}
