/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and passes each changed value to
 * the function. Equality and hash code are taken from the wrapped function, so two wrappers of the
 * same function count as the same observer. Kinds 0 and 1 use the function directly, while other
 * kinds cast it to another function type first.
 */
package app.article;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 delegate;

    public ObserverWrapper(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override public final Function getFunctionDelegate() {
        Function function;
        switch(this.kind) {
            case 0:
            case 1:
                function = delegate;
                return function;
            default:
                function = (r0.i) delegate;
                return function;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch(this.kind) {
            case 0:
            case 1:
                delegate.invoke(obj);
                return;
            default:
                ((r0.i) delegate).invoke(obj);
                return;
        }
    }

    @Override public final boolean equals(Object obj) {
        boolean bool = false;
        switch(this.kind) {
            case 0:
            case 1:
                // Matches any Observer that is also a FunctionAdapter with an equal delegate, so a
                // wrapper of a different class can compare equal.
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    bool = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return bool;
            default:
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    bool = ((r0.i) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return bool;
        }
    }

    @Override public final int hashCode() {
        switch(this.kind) {
            case 0:
            case 1:
                return this.delegate.hashCode();
            default:
                return ((r0.i) this.delegate).hashCode();
        }
    }
}
