/*
 * One click listener type serves several buttons, tells them apart by kind, and casts owner to
 * what that kind needs.
 */
package app.article;

import android.content.DialogInterface;
import android.view.View;

/**
 * Button click listeners, one per kind: kind 1 is the no-connection screen's retry button, kind 2
 * dismisses a dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must match kind: a NoConnectionFragment for kind 1 and a DialogInterface for any other kind,
     * or onClick throws ClassCastException.
     */
    public final Object owner;

    public ButtonClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((NoConnectionFragment) owner).retryListener.retry();
                return;
            default:
                ((DialogInterface) owner).dismiss();
                return;
        }
    }
}
