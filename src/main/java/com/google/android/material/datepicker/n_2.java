package com.google.android.material.datepicker;

import android.content.DialogInterface;
import android.view.View;

import app.article.NoConnectionFragment;

/**
 * The app's merged click listener: kind 1 is the no-connection screen's retry button, kind 2
 * dismisses a dialog.
 */
public final class n_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public n_2(int kind, Object owner) {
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
