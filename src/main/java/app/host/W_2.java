package app.host;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A fragment's view LifecycleOwner under the name the decompiled callers use; it hands out that
 * owner's lifecycle.
 */
public final class W_2 implements LifecycleOwner {
    public final LifecycleOwner owner;

    public W_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }
}
