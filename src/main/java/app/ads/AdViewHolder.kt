/*
 * Wraps a native ad item view for a RecyclerView and exposes it as a NativeAdView along with its
 * margin params; init binds the ad subviews, then sizes the body text.
 */
package app.ads

import androidx.recyclerview.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import daltania.App
import app.ads2.AdsHelper
import com.google.android.gms.ads.nativead.NativeAdView

class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
    @JvmField
    val adView = view as NativeAdView
    init {
        // Runs first so that bodyView is set before the TextView cast below.
        AdsHelper.bindNativeAdViews(adView)
        // Body text is the stored base size plus 5sp
        (adView.bodyView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, App.settings.sizeFactor + 5f)
    }
}
