/*
 * Robolectric tests of MainActivity's start screen and its menu. They check the sources
 * destination and its screen_view event, that the sources toolbar acts as the action bar, and the
 * intents that the contact, privacy and about entries start. launch clears the shared analytics
 * event list before building the activity, so events() reports only what that activity logged.
 */
package daltania.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import daltania.App;
import daltania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static List<String> events(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(activity).events) {
            // Each entry is formatted as "name screen_name". For example, screen_view with
            // screen_name SourcesFragment becomes "screen_view SourcesFragment", and an event
            // without params such as click_about stays bare. An event that has params but no
            // screen_name gets a trailing space.
            names.add(event.name + (event.params != null ? " " + event.params.getString("screen_name", "") : ""));
        }
        return names;
    }

    private static MainActivity launch() {
        // The list is cleared before the build because onCreate already logs events.
        FirebaseAnalytics.getInstance(null).events.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsTheSourcesWithTheirToolbarAsActionBar() {
        MainActivity activity = launch();

        NavController navController = (NavController) activity.navigator.getValue();
        assertEquals(R.id.sourcesFragment, navController.getCurrentDestination().getId());
        assertTrue(events(activity).contains("screen_view SourcesFragment"));

        // the sources screen's toolbar is the action bar: the bar's title and menu live in it
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The title is set through the support action bar and read back from the toolbar, which
        // shows that the two are the same widget.
        activity.getSupportActionBar().setTitle("bar title");
        assertEquals("bar title", toolbar.getTitle().toString());
        assertNotNull(toolbar.getMenu().findItem(R.id.contact_us));
        assertNotNull(toolbar.getMenu().findItem(R.id.settings));

        RecyclerView list = activity.findViewById(R.id.sourcesRecycler);
        // The list has one row per configured source, in order.
        assertEquals(App.settings.sources.size(), list.getAdapter().getItemCount());
        TextView firstTitle = list.getChildAt(0).findViewById(R.id.title);
        assertEquals(App.settings.sources.get(0), firstTitle.getText().toString());
    }

    @Test
    public void menuEntriesStartTheMailChooserAndCustomTabs() {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);

        assertTrue(shadow.clickMenuItem(R.id.contact_us));
        Intent chooser = shadow.getNextStartedActivity();
        // Contact wraps an ACTION_SENDTO mailto: intent in a chooser, with the app's address and
        // its name as the subject.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {activity.getString(R.string.contact_email)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        assertTrue(shadow.clickMenuItem(R.id.privacy));
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals("https://about.vendor.example/privacy/#Daltania", privacy.getDataString());
        // The default of -1 tells a missing extra apart from a real state: privacy shows the page
        // title, while about hides it.
        assertEquals(CustomTabsIntent.SHOW_PAGE_TITLE,
                privacy.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1));

        assertTrue(shadow.clickMenuItem(R.id.about));
        Intent about = shadow.getNextStartedActivity();
        assertEquals("https://about.vendor.example/app/Daltania.html?utm_source=app", about.getDataString());
        assertEquals(CustomTabsIntent.NO_TITLE,
                about.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1));

        // nothing can open the page: a toast says so
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(shadow.clickMenuItem(R.id.about));
        assertEquals("No Browser Found", ShadowToast.getTextOfLatestToast());
        // containsAll ignores order and counts, so it does not matter that about was clicked
        // twice.
        assertTrue(events(activity).containsAll(List.of("click_contact_us", "click_privacy", "click_about")));
    }
}
