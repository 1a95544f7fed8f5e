/*
 * Robolectric tests that drive MainActivity to the feed screen for tert.am and check what the feed
 * shows: its rows, the toolbar menu, the update dialog, the empty-feed snackbar and the retry
 * screen. Each test can replace the backend's response for that feed through Backend.overrides
 * before navigating. The launch and openTert helpers idle the main looper so that navigation and
 * fragment transactions have run before any assertion. await polls instead, sleeping between
 * checks, so that loading work not posted to the main looper has time to finish. Analytics events
 * are read from the shared FirebaseAnalytics events list, newest last.
 */
package daltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import feed.FeedSkeleton;
import com.google.firebase.analytics.FirebaseAnalytics;

import daltania.App;
import daltania.Backend;
import daltania.R;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import screens.FeedDirections;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {
    /**
     * The backend path of tert.am's feed, used as the key into Backend.overrides. Once this key is
     * removed, the feed loads with the six rows the first test expects.
     */
    private static final String TERT = "am/filters/tert.am/feed.json";

    @Before
    public void setUp() throws Exception {
        // Runs before each test and ahead of every launch, so the backend exists before any feed
        // is requested.
        Backend.start();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds in all. Each round idles the
     * main looper so that posted callbacks, such as the adapter swap, can run. The check after the
     * loop evaluates the condition once more, so a condition that turns true on the last idle
     * still passes; one that never does fails the test here.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static MainActivity launch() {
        // setup() moves the activity through create, start, resume and visible. The idle that
        // follows runs anything posted during those steps, such as the start destination's
        // navigation.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static NavController nav(MainActivity activity) {
        return (NavController) activity.navigator.getValue();
    }

    private static FeedFragment feedOf(MainActivity activity) {
        // The feed is a child of the nav host in mainLayout. The primary navigation fragment is
        // the current destination, so the cast fails when the current screen is not the feed.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        return (FeedFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens tert.am's feed, which the backend serves with body. */
    private static void openTert(MainActivity activity, String body) {
        // The override is set before navigating so that the very first request already gets body.
        Backend.overrides().put(TERT, body);
        nav(activity).navigate(new FeedDirections("tert.am"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastEvent() {
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(null).events;
        // Throws if nothing has been logged yet, because it indexes size() - 1.
        return events.get(events.size() - 1).name;
    }

    @Test
    public void aSourceOpenedFromTheListShowsItsArticlesAfterTheSkeleton() throws Exception {
        MainActivity activity = launch();
        RecyclerView sources = activity.findViewById(R.id.sourcesRecycler);
        // This clicks the first row of the sources list, which the test expects to be tert.am.
        sources.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        FeedFragment feed = feedOf(activity);
        assertEquals("tert.am", feed.source);
        // The recycler shows the skeleton's placeholder rows until feed.adapter is swapped in, so
        // that swap is the sign that the load has finished.
        await(() -> feed.recyclerView.getAdapter() == feed.adapter);

        // four articles, the ad row at 3 and the sources row
        assertEquals(6, feed.adapter.getItemCount());
        TextView title = feed.recyclerView.getChildAt(0).findViewById(R.id.title);
        assertEquals("tert.am story 1", title.getText().toString());
        // A normal load leaves pull-to-refresh on; the update prompt in a later test turns it off.
        assertTrue(feed.swipeRefresh.isEnabled());

        // the menu opens the source's pages; tert.am has a contributors page
        Menu menu = ((Toolbar) feed.requireView().findViewById(R.id.toolbar)).getMenu();
        assertEquals("Contact tert.am", menu.findItem(R.id.feed_contact).getTitle().toString());
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity takes intents off a queue, so the website check that follows sees
        // only its own intent.
        assertTrue(shadow.clickMenuItem(R.id.contributors));
        assertEquals("click_source_contributors", lastEvent());
        assertEquals("https://www.tert.am/am/authors", shadow.getNextStartedActivity().getDataString());
        assertTrue(shadow.clickMenuItem(R.id.website));
        assertEquals("https://tert.am", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void theRememberedSourceOpensAtStartOnlyWhileItIsListed() {
        Context context = ApplicationProvider.getApplicationContext();
        String key = context.getString(R.string.pref_tagpicker);
        // commit() writes synchronously, so the launch on the next line reads "tert.am" as the
        // remembered source.
        App.preferences.edit().putString(key, "tert.am").commit();
        MainActivity activity = launch();
        assertEquals(R.id.feedFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("tert.am", feedOf(activity).source);

        // A remembered source that is not in the list falls back to the sources screen instead of
        // the feed.
        App.preferences.edit().putString(key, "gone.am").commit();
        assertEquals(R.id.sourcesFragment, nav(launch()).getCurrentDestination().getId());
    }

    @Test
    public void theUpdatePromptComesForAMinimumAbove210OrA210MarkedBad() throws Exception {
        // Case 0 expects no prompt: the minimum of 210 is not above the running version, and only
        // 209 is marked bad. Case 1 prompts because the minimum of 211 is above it. Case 2 prompts
        // because 210 itself is in bad, even though the minimum is 200.
        String[] versions = {"{\"optional\":null,\"minimum\":210,\"bad\":[209]}",
                "{\"optional\":null,\"minimum\":211,\"bad\":null}",
                "{\"optional\":null,\"minimum\":200,\"bad\":[210]}"};
        for (int i = 0; i < versions.length; i++) {
            MainActivity activity = launch();
            openTert(activity, "{\"articles\":[{\"title\":\"t\"}],\"versions\":{\"android\":" + versions[i] + "}}");
            FeedFragment feed = feedOf(activity);
            await(() -> feed.recyclerView.getAdapter() == feed.adapter);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Case 0 has to run first: getLatestDialog would otherwise still return the dialog
            // from an earlier iteration, and the null check would fail.
            if (i == 0) {
                assertNull(dialog);
                assertTrue(feed.swipeRefresh.isEnabled());
                continue;
            }
            assertTrue(dialog.isShowing());
            // The prompt cannot be cancelled, shows a single button and turns pull-to-refresh off,
            // so the user cannot keep using the feed.
            assertFalse(shadowOf(dialog).isCancelable());
            assertFalse(feed.swipeRefresh.isEnabled());
            assertEquals(feed.getString(R.string.update_title),
                    ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
            assertEquals(View.GONE, dialog.findViewById(R.id.secondButton).getVisibility());
            dialog.findViewById(R.id.mainButton).performClick();
            assertEquals("click_update_now", lastEvent());
            // The main button logs click_update_now and opens a market: URI.
            assertEquals("market", shadowOf(feed.requireActivity()).getNextStartedActivity().getData().getScheme());
            // Dismissed so that no stale dialog is left showing when the next iteration checks its
            // own prompt.
            dialog.dismiss();
        }
    }

    @Test
    public void anEmptyFeedGoesBackAndSaysSo() throws Exception {
        MainActivity activity = launch();
        openTert(activity, "{\"articles\":[]}");
        // An empty articles list sends the user back to the sources screen, and a snackbar there
        // names the source.
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.sourcesFragment);
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No articles from tert.am", message.getText().toString());
    }

    @Test
    public void offlineShowsTheRetryScreenAndRetryLoadsTheFeed() throws Exception {
        MainActivity activity = launch();
        // An empty body stands for having no connection: the retry screen appears and
        // pull-to-refresh is hidden.
        openTert(activity, "");
        FeedFragment feed = feedOf(activity);
        await(() -> activity.findViewById(R.id.retryButton) != null);
        assertEquals(View.GONE, feed.swipeRefresh.getVisibility());
        // the loading skeleton's placeholder rows stay
        assertEquals(FeedSkeleton.PLACEHOLDER_ROWS, feed.recyclerView.getAdapter().getItemCount());

        // The override is removed first, so the retry gets the full feed.
        Backend.overrides().remove(TERT);
        activity.findViewById(R.id.retryButton).performClick();
        assertEquals("retry_load_feed", lastEvent());
        await(() -> feed.recyclerView.getAdapter() == feed.adapter);
        assertEquals(View.VISIBLE, feed.swipeRefresh.getVisibility());
        // After a successful retry the retry button has been removed from the view tree, not just
        // hidden.
        assertNull(activity.findViewById(R.id.retryButton));
        assertEquals(6, feed.adapter.getItemCount());
    }
}
