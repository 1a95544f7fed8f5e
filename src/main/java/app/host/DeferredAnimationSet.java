/*
 * Wraps one animation so the view stays drawn after it ends, until the parent stops drawing
 * frames. It then ends the parent's view transition for that view. The constructor posts run to
 * the parent, and each getTransformation call marks that a frame was drawn. run keeps reposting
 * while frames keep arriving. It finishes once the animation has ended or a post passes with no
 * frame.
 */
package app.host;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

public final class DeferredAnimationSet extends AnimationSet implements Runnable {
    public boolean finished;
    public boolean done;
    public boolean keepAnimating = true;
    public final ViewGroup parent;
    public final View view;

    public DeferredAnimationSet(Animation animation, ViewGroup parent, View view) {
        super(false);
        this.parent = parent;
        this.view = view;
        addAnimation(animation);
        parent.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation t) {
        keepAnimating = true;
        // After the animation ends, this keeps returning true until run sets done.
        if (finished) return !done;
        if (!super.getTransformation(currentTime, t)) {
            finished = true;
            // The animation has ended, so run is scheduled before the parent's next draw.
            OneShotPreDrawListener.add(parent, this);
        }
        return true;
    }

    @Override
    public final void run() {
        // Keep re-posting while frames are still being drawn, then end the view transition
        if (!finished && keepAnimating) {
            keepAnimating = false;
            parent.post(this);
        } else {
            parent.endViewTransition(view);
            done = true;
        }
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation t, float scale) {
        keepAnimating = true;
        // Same steps as the two-argument form, for the scaled overload.
        if (finished) return !done;
        if (!super.getTransformation(currentTime, t, scale)) {
            finished = true;
            OneShotPreDrawListener.add(parent, this);
        }
        return true;
    }
}
