/*
 * Receives a loaded native ad and places it by kind. Only kind 7 does anything with it; any other
 * kind drops the ad.
 */
package app.ads2;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;

/** Native-ad-loaded listeners, one per kind. */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Context context;
    public final int kind;
    public final LinearLayout layout;

    public NativeAdLoadedListener(Context context, int kind, LinearLayout layout) {
        this.context = context;
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Kind 7 needs context to be an AppCompatActivity, or the cast below throws
        // ClassCastException.
        switch (kind) {
            case 7:
                // The article's native ad goes below the article, in its content layout.
                AdsHelper.inflateNativeAd((AppCompatActivity) context, layout, ad);
                return;
        }
    }
}
