/*
 * Serves as the content frame of a dialog-style window and hands key and touch decisions to a
 * WindowDelegate. Key events go to the delegate first and reach normal dispatch only when it
 * declines them. A touch-down outside the view's bounds closes panel 0 through the delegate and
 * consumes the gesture. Background resources are resolved through AppCompatResources rather than
 * the framework lookup.
 */
package app.window;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentLayout extends ContentFrameLayout {

    public final WindowDelegate callback;

    public DialogContentLayout(WindowDelegate callback, androidx.appcompat.view.ContextThemeWrapper context) {
        super(context, null);
        this.callback = callback;
    }

    @Override
    public final void setBackgroundResource(int resId) {
        Drawable background = androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), resId);
        setBackgroundDrawable(background);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Because of short-circuit evaluation, a true result from handleKeyEvent stops the event
        // before any child view sees it.
        return callback.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so moves or releases outside the bounds never close a
        // panel.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onInterceptTouchEvent(event);
        }

        // The int casts truncate toward zero, so x = -5.9 becomes -5 and still counts as inside.
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Coordinates are relative to this view, with a 5-pixel slop around it: with width 300, x
        // = 305 is inside while x = 306 is outside.
        boolean outsideHorizontal = (x < -5) || (x > getWidth() + 5);
        boolean outsideVertical = (y < -5) || (y > getHeight() + 5);

        if (outsideHorizontal || outsideVertical) {
            // A touch outside the content closes the first panel
            int panelIndex = 0;
            callback.closePanel(callback.getPanel(panelIndex), true);
            // Returning true intercepts this touch-down, so child views do not receive it.
            return true;
        }

        return super.onInterceptTouchEvent(event);
    }
}
