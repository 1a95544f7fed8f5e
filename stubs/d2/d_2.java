// Stand-in for Google Mobile Ads: the ad loader's builder (AdLoader.Builder), under its obfuscated name.
package d2;

import android.content.Context;

import adevents.AdEventListener;

import j2.G_2;

public final class d_2 {
    public final Context a;
    /** The SDK's remote loader builder, which takes the options and the native-ad listener. */
    public final G_2 b;

    public d_2(Context context, String adUnitId) {
        this.a = context;
        this.b = new G_2(adUnitId);
    }

    /** Sets the listener told about failed loads. */
    public final d_2 b(AdEventListener listener) {
        b.adListener = listener;
        return this;
    }

    /** Builds the loader. */
    public final e_2 a() {
        return new e_2(a, b);
    }
}
