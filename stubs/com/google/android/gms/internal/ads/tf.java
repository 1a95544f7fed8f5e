// Stand-in for Google Mobile Ads: the provider of the SDK's context, under its obfuscated name.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class tf implements lD {
    public final Context context;

    public tf(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }

    @Override
    public Object e() {
        return a();
    }
}
