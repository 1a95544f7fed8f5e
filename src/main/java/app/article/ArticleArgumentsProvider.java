/*
 * Supplies a value on demand to Kotlin code that expects a no-argument function. Depending on the
 * kind fixed at construction, the value is either the article fragment's arguments bundle or the
 * fragment itself.
 */
package app.article;

import android.os.Bundle;

import daltania.ui.ArticleFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

public final class ArticleArgumentsProvider extends Lambda implements Function0 {
    public final int kind;
    public final ArticleFragment fragment;

    public ArticleArgumentsProvider(ArticleFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 requires an arguments bundle and throws IllegalStateException naming the fragment
        // when there is none. Every other kind returns the fragment unchanged.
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
