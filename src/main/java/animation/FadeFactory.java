package animation;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Glide's cross-fade factory for drawables, with Glide's default duration of 300 ms. kind is the
 * tag the shrinker gave this factory; crossFade lets the old image fade out as the new one fades
 * in.
 */
public final class FadeFactory extends DrawableCrossFadeFactory {
    public final int kind;

    public FadeFactory(int kind, boolean crossFade) {
        super(300, crossFade);
        this.kind = kind;
    }
}
