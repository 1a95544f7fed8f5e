/*
 * Builds a dialog with no title bar whose content comes from the dialog_prompt layout; the texts
 * and buttons are filled in elsewhere.
 */
package app.article;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import daltania.R;

/**
 * A small prompt with a title, a main button and a second button. Its show listener sets it up
 * as the rating prompt or the update prompt.
 */
public final class PromptDialog extends BaseDialog {
    public PromptDialog(Context context) {
        super(context);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window rejects a feature request made after content is set, so this call comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_prompt);
    }
}
