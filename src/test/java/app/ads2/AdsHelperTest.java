/*
 * Robolectric tests of AdsHelper's static ad cache and of filling a native ad view. setUp resets
 * every piece of shared static state: the initialized flag, the cache, the last load time and the
 * ads AdLoader answers with. This way each test starts uncached and uninitialized. Answers arrive
 * as main-looper tasks, so the tests step the looper one task at a time to look at the cache
 * between answers. A third test inflates an ad into a container and checks which optional parts
 * are hidden.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import core.AdsClient;

import daltania.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() drives the activity through its lifecycle, so it can serve as the context for
        // loading and inflating.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdsHelper.initialized.set(false);
        AdsHelper.cachedAds = new ArrayList<>();
        AdsHelper.lastLoadTime = 0L;
        // The answer queue is static and would otherwise keep ads from an earlier test.
        AdLoader.queuedAds.clear();
    }

    private static NativeAd ad(String headline) {
        return new NativeAd(headline, "Body", "Install", null, null, null, null, null);
    }

    @Test
    public void initializeLoadsFiveAdsAndTheFirstOneFillsTheEmptyCache() {
        NativeAd first = ad("first");
        NativeAd second = ad("second");
        // Only two ads are queued, so three of initialize's five requests go unanswered.
        AdLoader.queuedAds.addAll(Arrays.asList(first, second));

        AdsHelper.initialize(activity);
        // A single task delivers only the first answer, which already fills the empty cache.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Collections.singletonList(first), AdsHelper.cachedAds);

        // The second ad joins the same list; the three unfilled requests change nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(first, second), AdsHelper.cachedAds);
        // initialize also marks the shared AdsClient as initialized.
        assertTrue(AdsClient.getInstance().isInitialized);
    }

    @Test
    public void cacheIsKept45MinutesWhileNonEmptyAndReplacedByTheFifthAnswer() {
        NativeAd old = ad("old");
        NativeAd fresh = ad("fresh");
        AdLoader.queuedAds.add(fresh);

        // Nothing is requested before initialize.
        AdsHelper.loadAds(activity);
        // The queue size is the check: a request would have taken the queued ad.
        assertEquals(1, AdLoader.queuedAds.size());

        // Set by hand, so the cache rules can be tested without going through initialize.
        AdsHelper.initialized.set(true);
        AdsHelper.cachedAds = new ArrayList<>(Collections.singletonList(old));
        // A non-empty cache loaded just now is inside the 45-minute window, so the next loadAds
        // requests nothing.
        AdsHelper.lastLoadTime = System.currentTimeMillis();
        AdsHelper.loadAds(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdLoader.queuedAds.size());
        assertEquals(Collections.singletonList(old), AdsHelper.cachedAds);

        // Moving the last load 46 minutes back puts it past the 45-minute limit, so loadAds
        // requests again.
        AdsHelper.lastLoadTime -= 46 * 60 * 1000L;
        AdsHelper.loadAds(activity);
        // After one task the old ad is still cached; the new list replaces it only at the fifth
        // answer, which the following idle delivers.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Collections.singletonList(old), AdsHelper.cachedAds);
        shadowOf(Looper.getMainLooper()).idle();
        // The old ad is dropped, not kept alongside the new one.
        assertEquals(Collections.singletonList(fresh), AdsHelper.cachedAds);

        // An empty cache is reloaded whatever the time.
        NativeAd next = ad("next");
        AdLoader.queuedAds.add(next);
        // The last load time was just renewed, so only the empty cache can trigger this reload.
        AdsHelper.cachedAds = new ArrayList<>();
        AdsHelper.loadAds(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(next), AdsHelper.cachedAds);
    }

    @Test
    public void inflateNativeAdHidesMissingOptionalAssets() {
        LinearLayout container = new LinearLayout(activity);
        // A null icon and an empty-string asset, next to a rating of 4.5 and an advertiser name.
        NativeAd nativeAd = new NativeAd("Headline", "Body", "Install", null, "", null, 4.5, "Maker");

        AdsHelper.inflateNativeAd(activity, container, nativeAd);

        // The inflated NativeAdView is added as the container's first child.
        NativeAdView view = (NativeAdView) container.getChildAt(0);
        // assertSame proves the view was given this exact ad object.
        assertSame(nativeAd, view.getNativeAd());
        assertEquals("Headline", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals("Install", ((TextView) view.getCallToActionView()).getText().toString());
        // A missing icon keeps its space; other missing assets collapse.
        assertEquals(View.INVISIBLE, view.getIconView().getVisibility());
        assertEquals(View.GONE, view.getPriceView().getVisibility());
        assertEquals(View.GONE, view.getStoreView().getVisibility());
        assertEquals(View.VISIBLE, view.getStarRatingView().getVisibility());
        assertEquals(4.5f, ((RatingBar) view.getStarRatingView()).getRating(), 0f);
        assertEquals("Maker", ((TextView) view.getAdvertiserView()).getText().toString());
        float scaled = activity.getResources().getDisplayMetrics().scaledDensity;
        // Dividing the raw text size by scaledDensity gives scaled pixels: the body is expected at
        // the settings factor plus 4.
        assertEquals(App.settings.sizeFactor + 4, ((TextView) view.getBodyView()).getTextSize() / scaled, 0.01f);
    }
}
