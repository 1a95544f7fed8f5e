package v3;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A Snackbar under the name the decompiled callers use: f makes a short one, g shows it.
 */
public final class h_2 {
    public final Snackbar snackbar;

    private h_2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static h_2 f(View view, CharSequence text) {
        return new h_2(Snackbar.make(view, text, Snackbar.LENGTH_SHORT));
    }

    public final void g() {
        snackbar.show();
    }
}
