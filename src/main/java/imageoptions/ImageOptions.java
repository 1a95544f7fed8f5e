package imageoptions;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions under the name the decompiled callers use.
 */
public class ImageOptions extends RequestOptions {
}
