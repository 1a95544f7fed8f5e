// Stand-in for Google Mobile Ads: an ad listener of its mediation package, under its obfuscated name.
// It takes the article's native-ad container and ignores every event.
package com.google.ads.mediation;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

public final class d_2 extends AdListener {
    public final Context context;
    public final int kind;
    public final LinearLayout layout;

    public d_2(Context context, int kind, LinearLayout layout) {
        this.context = context;
        this.kind = kind;
        this.layout = layout;
    }
}
