/*
 * Checks that ads are initialised once per process after a consent update. The state involved is
 * static and shared: ConsentRuntime's consent information, AdsHelper's flag, cache and load time,
 * AdsClient and AdLoader's queue. The test therefore resets it first. With consent still UNKNOWN,
 * onCreate leaves initialisation alone. Idling the looper then lets the update's listener run,
 * which allows ad requests, initialises the ads and records a load. A second activity must then
 * load nothing more.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads2.AdsHelper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;

import core.AdsClient;

import daltania.ui.MainActivity;

import messaging.ConsentRuntime;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest {

    @Test
    public void consentUpdateInitializesAdsOncePerProcess() {
        ConsentInformation state = ConsentRuntime.forActivity(null).informationProvider.get();
        // These resets matter because the state outlives earlier activities in the same process
        // and would otherwise decide the result.
        state.consentStatus = ConsentInformation.ConsentStatus.UNKNOWN;
        AdsHelper.initialized.set(false);
        AdsHelper.cachedAds = new ArrayList<>();
        AdLoader.queuedAds.clear();

        // No consent information yet: onCreate leaves the ads to the update's listener.
        Robolectric.buildActivity(MainActivity.class).create();
        assertFalse(AdsHelper.initialized.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(state.canRequestAds());
        assertFalse(state.requestPending);
        assertTrue(AdsHelper.initialized.get());
        assertTrue(AdsClient.getInstance().isInitialized);
        // A non-zero lastLoadTime shows that a load was started after initialisation.
        assertTrue(AdsHelper.lastLoadTime > 0);

        // A second start asks again, from onCreate and from the update, but nothing more is loaded.
        AdLoader.queuedAds.add(new NativeAd("Headline", "Body", "Install", null, null, null, null, null));
        Robolectric.buildActivity(MainActivity.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdLoader.queuedAds.size());
        assertTrue(AdsHelper.cachedAds.isEmpty());
    }
}
