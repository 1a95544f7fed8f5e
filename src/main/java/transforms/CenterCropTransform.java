package transforms;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide's CenterCrop under the name the decompiled callers use.
 */
public class CenterCropTransform extends CenterCrop {
}
