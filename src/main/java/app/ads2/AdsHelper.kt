/*
 * Keeps a process-wide cache of native ads and shows them in card layouts. initialize does its
 * work once per process, starts the ads client under the client's locks, then calls loadAds.
 * loadAds does nothing until that flag is set. loadAds requests up to five ads and passes each
 * success or failure, with a running count and the shared list, to updateCachedAds, which decides
 * whether the cache takes that list. inflateNativeAd must call bindNativeAdViews before
 * populateNativeAdView, because the latter casts the views the former assigns.
 */
package app.ads2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError

import adlogging.ClientLogger
import adutil.AdsExecutors

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.RemoteException
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import daltania.App
import daltania.R

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.C7
import com.google.android.gms.internal.ads.Eb
import com.google.android.gms.internal.ads.Ja
import com.google.android.gms.internal.ads.Yl
import com.google.android.gms.internal.ads.a8
import com.google.android.gms.internal.ads.l9
import com.google.android.gms.internal.ads.w8

import core.AdsClient
import core.AdsConfig
import core.AdsRequest
import core.InitTask
import core.RequestConverter
import core.RequestSpec


import java.util.concurrent.atomic.AtomicBoolean

object AdsHelper {

    /**
     * Replaced only as a whole by updateCachedAds; it can be the same list object that a running
     * load keeps appending to.
     */
    @JvmField
    var cachedAds: ArrayList<NativeAd> = arrayListOf()

    @JvmField
    var cachedAd: Eb? = null

    /**
     * Set when a request starts, not when it completes, and compared against CACHE_VALID_DURATION.
     */
    @JvmField
    var lastLoadTime = 0L
    @JvmField
    val initialized = AtomicBoolean(false)
    /**
     * 45 minutes expressed as 2,700,000 ms.
     */
    private const val CACHE_VALID_DURATION = 45 * 60 * 1000L // 45 دقيقة


    @JvmStatic
    fun initialize(activity: Activity) {
        // getAndSet makes check and set one atomic step, so every later call returns here without
        // reaching loadAds.
        if (initialized.getAndSet(true)) return

        val client = AdsClient.getInstance()
        // return@run leaves only this block, so loadAds below still runs when the client is
        // already initializing or initialized.
        run {
            // Checking both flags and setting isInitializing under initLock lets only one caller
            // go on to start initialization.
            synchronized(client.initLock) {
                if (client.isInitializing) return@run
                if (client.isInitialized) return@run
                client.isInitializing = true
            }
            synchronized(client.settingLock) {
                // A RemoteException from either registration is ignored, so C7.a and the thread
                // choice below still run.
                try {
                    client.ensureSettingManager(activity)
                    client.settingManager.registerListener(Yl(1, client))
                    client.settingManager.registerFactory(Ja())
                } catch (e: RemoteException) {
                }
                C7.a(activity)
                // Pick the thread the client initializes on
                if (a8.a.s() as Boolean && AdsConfig.instance.flags.read(C7.ya) as Boolean) {
                    ClientLogger.log("Initializing on bg thread")
                    AdsExecutors.background.execute(InitTask(client, activity, 0))
                } else if (a8.b.s() as Boolean && AdsConfig.instance.flags.read(C7.ya) as Boolean) {
                    AdsExecutors.worker.execute(InitTask(client, activity, 1))
                } else {
                    ClientLogger.log("Initializing on calling thread")
                    client.startInitialization(activity)
                }
            }
        }
        loadAds(activity)
    }

    @JvmStatic
    fun loadAds(context: Context?) {
        context ?: return
        if (!initialized.get()) return

        val currentTime = System.currentTimeMillis()
        // Example: with ads cached 10 minutes ago this returns; an empty cache triggers a new
        // request regardless of age.
        if (currentTime - lastLoadTime < CACHE_VALID_DURATION && cachedAds.isNotEmpty())
            return

        lastLoadTime = currentTime

        // Both callbacks capture this list and counter, so every success or failure of the round
        // advances one shared count. The list is passed by reference, so once it becomes
        // cachedAds, later additions appear there too.
        val loadedAds = ArrayList<NativeAd>()
        var loadedCount = 0
        val builder = AdLoader.Builder(context, context.getString(R.string.native_ad_id))
        val delegate = builder.delegate
        try {
            delegate.setOptions(w8(4, false, -1, false, 1, null, false, 2, 0, false, 0))
        } catch (e: RemoteException) {
        }
        try {
            delegate.setLoadedListener(l9(1) { ad: NativeAd ->
                loadedCount++
                loadedAds.add(ad)
                updateCachedAds(loadedCount, loadedAds)
            })
        } catch (e: RemoteException) {
        }
        // Failures advance the same count, so a round with mixed results can still reach 5.
        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                loadedCount++
                updateCachedAds(loadedCount, loadedAds)
            }
        })
        val loader = builder.build()
        val spec = RequestSpec()
        spec.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val request = AdsRequest(spec)
        try {
            // Request up to 5 ads at once
            loader.delegate.loadAds(RequestConverter.convert(loader.context, request), 5)
        } catch (e: RemoteException) {
        }
    }

    /**
     * The first argument is the callback count of the round, not an ad id. At 5 a non-empty list
     * replaces the cache; earlier counts fill only an empty cache. Example: 5 ads are cached, and
     * a round yields 2 ads then 3 failures. Counts 1 and 2 keep the old cache, and count 5 swaps
     * in the 2 new ads. If all 5 fail, the old cache stays.
     */
    fun updateCachedAds(adId: Int, newAds: ArrayList<NativeAd>) {

        when (adId) {
            5 -> if (newAds.isNotEmpty()) cachedAds = newAds
            else -> if (cachedAds.isEmpty() && newAds.isNotEmpty())
                cachedAds = newAds
        }
    }

    /**
     * Headline, body and call-to-action are cast without null checks. A missing icon becomes
     * INVISIBLE and keeps its space. Missing price, store, rating or advertiser become GONE, and
     * present ones are set VISIBLE explicitly.
     */
    @JvmStatic
    fun populateNativeAdView(adView: NativeAdView, nativeAd: NativeAd) {
        (adView.headlineView as TextView).text = nativeAd.headline

        (adView.bodyView as TextView).text = nativeAd.body

        (adView.callToActionView as Button).text = nativeAd.callToAction

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(nativeAd.price)) {
            adView.priceView?.visibility = View.GONE
        } else {
            (adView.priceView as TextView).text = nativeAd.price
            adView.priceView?.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(nativeAd.store)) {
            adView.storeView?.visibility = View.GONE
        } else {
            (adView.storeView as TextView).text = nativeAd.store
            adView.storeView?.visibility = View.VISIBLE
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.GONE
        } else {
            (adView.starRatingView as RatingBar).rating = (nativeAd.starRating ?: 0.0).toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(nativeAd.advertiser)) {
            adView.advertiserView?.visibility = View.GONE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // Called last, so the ad is registered with a fully filled view.
        adView.setNativeAd(nativeAd)
    }
    @JvmStatic
    fun bindNativeAdViews(nativeAdView: NativeAdView) {
         nativeAdView.mediaView = (nativeAdView.findViewById(R.id.ad_media))
        // With no ad_media view, no other asset view is assigned before returning.
        if (nativeAdView.mediaView == null) return

        nativeAdView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

        nativeAdView.headlineView = (nativeAdView.findViewById(R.id.ad_headline))
        nativeAdView.bodyView = (nativeAdView.findViewById(R.id.ad_body))
        nativeAdView.callToActionView = (nativeAdView.findViewById(R.id.ad_call_to_action))
        nativeAdView.iconView = (nativeAdView.findViewById(R.id.ad_app_icon))
        nativeAdView.priceView = (nativeAdView.findViewById(R.id.ad_price))
        nativeAdView.starRatingView = (nativeAdView.findViewById(R.id.ad_stars))
        nativeAdView.storeView = (nativeAdView.findViewById(R.id.ad_store))
        nativeAdView.advertiserView = (nativeAdView.findViewById(R.id.ad_advertiser))
    }
    @JvmStatic
    fun inflateNativeAd(activity: AppCompatActivity, container: LinearLayout, nativeAd: NativeAd) {
        // Inflated unattached but with the container's layout params; addView at the end attaches
        // it.
        val nativeAdView = activity.layoutInflater.inflate(
            R.layout.item_ad_native, container, false
        ) as NativeAdView

        nativeAdView.setBackgroundResource(R.drawable.card_bg_2)

        bindNativeAdViews(nativeAdView)
        populateNativeAdView(nativeAdView, nativeAd)


        val bodyView = nativeAdView.bodyView as TextView
        val preferences: SharedPreferences = App.preferences
        // Body text size is sizeFactor + 4 in sp; example: sizeFactor 12 gives 16sp.
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (App.settings.sizeFactor + 4).toFloat())
        container.addView(nativeAdView)
    }
}
