/*
 * Abstract dialog base that passes its context straight to Dialog and exposes a style constant
 * fixed at 0.
 */
package app.article;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog extends Dialog {
    public static final int DEFAULT_STYLE;

    static {
        DEFAULT_STYLE = 0;
    }

    protected BaseDialog(Context context) {
        super(context);
    }
}
