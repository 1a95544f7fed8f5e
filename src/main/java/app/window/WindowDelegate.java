package app.window;

import android.view.KeyEvent;

/**
 * The window's delegate as DialogContentLayout sees it: it is offered every key event first, and it
 * owns the window's panels (the options panel is number 0).
 */
public interface WindowDelegate {

    /** True when the delegate has handled the key event. */
    boolean handleKeyEvent(KeyEvent event);

    /** The state of the panel with this number. */
    Object getPanel(int panelIndex);

    /** Closes the panel; doCallback tells the window callback that the panel closed. */
    void closePanel(Object panel, boolean doCallback);
}
