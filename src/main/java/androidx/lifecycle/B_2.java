package androidx.lifecycle;

/**
 * Observer under the name the decompiled callers use; b is onChanged.
 */
public interface B_2 extends Observer<Object> {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
