/*
 * Supplies a value on demand as a no-argument function result: the feed fragment's arguments
 * bundle or the fragment itself, depending on the kind set at construction.
 */
package app.article;

import android.os.Bundle;

import daltania.ui.FeedFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

public final class FeedArgumentsProvider extends Lambda implements Function0 {
    public final int kind;
    public final FeedFragment fragment;

    public FeedArgumentsProvider(FeedFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 demands an arguments bundle and throws IllegalStateException naming the fragment
        // when there is none. Any other kind returns the fragment.
        switch(this.kind) {
            case 0:
                Fragment fragment = this.fragment;
                Bundle bundle = fragment.getArguments();
                if (bundle == null)
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                return bundle;
            default:
                return this.fragment;
        }
    }
}
