package transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

/**
 * Glide's transition options for drawables (as DrawableTransitionOptions) under the name the
 * decompiled callers use.
 */
public final class TransitionConfig extends TransitionOptions<TransitionConfig, Drawable> {
}
