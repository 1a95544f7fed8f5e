// Stand-in for Google Mobile Ads: the size of a banner ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

public final class AdSize {
    /** The size given when the screen could not be measured. */
    public static final AdSize INVALID = new AdSize(0, 0);

    /** Width and height in dp. */
    public final int width;
    public final int height;
    /** Marks an anchored adaptive banner size. */
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The height in pixels. */
    public int getHeightInPixels(Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
                context.getResources().getDisplayMetrics()));
    }
}
