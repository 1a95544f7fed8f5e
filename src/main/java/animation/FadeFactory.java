package animation;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Glide's cross-fade factory for drawables with Glide's default duration (300 ms), under the name
 * the decompiled callers use. kind is the tag the caller passes (11); it does not change the fade.
 * crossFade says whether the old image fades out while the new one fades in.
 */
public final class FadeFactory extends DrawableCrossFadeFactory {
    public final int kind;

    public FadeFactory(int kind, boolean crossFade) {
        super(300, crossFade);
        this.kind = kind;
    }
}
