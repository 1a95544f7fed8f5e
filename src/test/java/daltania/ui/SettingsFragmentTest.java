/*
 * Robolectric tests of the settings screen opened from the sources menu. They pick a text size or
 * language, or hide a source, through the preference dialogs, then check App.settings, the stored
 * preferences, the sources list and the feed rows. They also check that the click entries start
 * their pages and log their events. setUp starts the backend and builds a fresh activity for each
 * test, and every helper idles the main looper after its UI step so that navigation and preference
 * changes have applied before any assertion.
 */
package daltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import daltania.App;
import daltania.Backend;
import daltania.R;

import java.util.List;
import java.util.Set;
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
public class SettingsFragmentTest {
    /**
     * Rebuilt by setUp for each test; all the helpers act on this activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment current() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens settings from the sources list's menu. */
    private SettingsFragment openSettings() {
        // The settings entry lives in the sources toolbar, which serves as the action bar, so the
        // activity's clickMenuItem reaches it.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.settings));
        idle();
        return (SettingsFragment) current();
    }

    /** Picks a value in a list entry's dialog, as a user does. */
    private static void choose(SettingsFragment settings, int key, String value) {
        // key must name a ListPreference; for any other key, findPreference gives null or the cast
        // fails.
        ListPreference preference = settings.findPreference(settings.getString(key));
        preference.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // findIndexOfValue turns the stored value into its row in the dialog. For example, "20"
        // gives its position in the size entries. A value that is not in entryValues gives -1.
        // Clicking a row picks it, as a user tap would.
        dialog.getListView().performItemClick(null, preference.findIndexOfValue(value), 0);
        idle();
    }

    private void back() {
        // Goes through the same dispatcher as a system back press, leaving settings for the
        // sources screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** Opens a source's feed and waits for its rows. */
    private FeedFragment openFeed(String source) throws InterruptedException {
        ((NavController) activity.navigator.getValue()).navigate(new FeedDirections(source));
        idle();
        FeedFragment feed = (FeedFragment) current();
        BooleanSupplier loaded = () -> feed.recyclerView.getAdapter() == feed.adapter;
        // The same polling as FeedFragmentTest's await: at most about five seconds until
        // feed.adapter replaces the placeholder adapter.
        for (int i = 0; i < 500 && !loaded.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(loaded.getAsBoolean());
        return feed;
    }

    private static String stored(int key) {
        // Reads the raw stored string, or null if the key was never written.
        return App.preferences.getString(ApplicationProvider.getApplicationContext().getString(key), null);
    }

    @Test
    public void aTextSizeChosenFromTheMenuShowsInAFeedRowsTitle() throws Exception {
        SettingsFragment settings = openSettings();
        Toolbar toolbar = settings.requireView().findViewById(R.id.toolbar);
        assertEquals("Settings", toolbar.getTitle().toString());
        // Settings shows an up icon in its own toolbar.
        assertNotNull(toolbar.getNavigationIcon());

        choose(settings, R.string.pref_size_key, "20");
        assertEquals(20f, App.settings.sizeFactor, 0f);
        assertEquals("20", stored(R.string.pref_size_key));

        back();
        TextView title = openFeed("tert.am").recyclerView.getChildAt(0).findViewById(R.id.title);
        assertEquals("tert.am story 1", title.getText().toString());
        // A stored size of "20" is expected to give feed titles 25 sp, converted to pixels with
        // the display metrics and compared to within 0.01 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25, activity.getResources().getDisplayMetrics());
        assertEquals(px, title.getTextSize(), 0.01f);
    }

    @Test
    public void aHiddenSourceStaysHiddenAndANewLanguageReloadsTheFeed() throws Exception {
        SettingsFragment settings = openSettings();
        MultiSelectListPreference sources = settings.findPreference(settings.getString(R.string.pref_sources_key));
        int all = App.settings.getSources().size();
        // The summary is the number of checked sources, so it starts at the full count.
        assertEquals(String.valueOf(all), sources.getSummary().toString());

        // uncheck tert.am, then OK
        sources.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking the tert.am row unchecks it; only the positive button then saves the change.
        dialog.getListView().performItemClick(null, sources.findIndexOfValue("tert.am"), 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(String.valueOf(all - 1), sources.getSummary().toString());
        // The hidden source ends up in a separate set stored under pref_news_source_key, not under
        // pref_sources_key.
        assertEquals(Set.of("tert.am"), App.preferences.getStringSet(settings.getString(R.string.pref_news_source_key), null));

        ListPreference language = settings.findPreference(settings.getString(R.string.pref_language_key));
        assertTrue(language.isVisible());
        choose(settings, R.string.pref_language_key, "ru");
        assertEquals("ru", stored(R.string.pref_language_key));

        back();
        RecyclerView list = activity.findViewById(R.id.sourcesRecycler);
        assertEquals(all - 1, list.getAdapter().getItemCount());
        assertFalse(App.settings.sources.contains("tert.am"));

        // the feed now loads under the language's code (am-ru)
        TextView title = openFeed("news.am").recyclerView.getChildAt(0).findViewById(R.id.title);
        // The "ru" title shows that the backend answered the request made under the am-ru code.
        assertEquals("news.am ru story 1", title.getText().toString());

        // the next start keeps both
        ((App) ApplicationProvider.getApplicationContext()).onCreate();
        assertFalse(App.settings.sources.contains("tert.am"));
        assertEquals(all - 1, App.settings.sources.size());
        assertEquals("am-ru", App.settings.sourceName);
    }

    @Test
    public void theClickEntriesOpenThePrivacyAboutAndStorePagesWithTheirEvents() {
        SettingsFragment settings = openSettings();
        ShadowActivity shadow = shadowOf(activity);
        String[] events = {"click_privacy", "click_about", "click_update_now"};
        String[] pages = {"https://about.vendor.example/privacy/#Daltania",
                "https://about.vendor.example/app/Daltania.html?utm_source=app", "market://details?id="};
        int[] keys = {R.string.pref_privacy_key, R.string.pref_about_key, R.string.pref_store_key};
        // The three arrays are indexed together, so their orders must match. startsWith is used
        // because the store link continues after "id=".
        for (int i = 0; i < keys.length; i++) {
            settings.findPreference(settings.getString(keys[i])).performClick();
            List<FirebaseAnalytics.Event> logged = FirebaseAnalytics.getInstance(activity).events;
            assertEquals(events[i], logged.get(logged.size() - 1).name);
            assertTrue(shadow.getNextStartedActivity().getDataString().startsWith(pages[i]));
        }
    }
}
