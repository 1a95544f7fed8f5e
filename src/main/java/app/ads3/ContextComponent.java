/*
 * Holds one Context, fixed at construction, for the parts of the ad service graph that need it.
 */
package app.ads3;

import android.content.Context;

/** The component of the ad service graph that holds its context. */
public final class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
