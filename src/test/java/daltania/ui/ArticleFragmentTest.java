/*
 * Robolectric tests of the article screen reached through MainActivity's navigation. They cover
 * rendering a fetched article, the rate-prompt counter, external links and the no-connection
 * screen, sharing, reading progress, link escaping, and retry after a failed fetch. Each test
 * starts the shared local backend and marks the active network as having internet. It then opens
 * the feed for a source through the NavController and navigates to an article. Waiting is done by
 * await, and checks read the WebView's last loaded data or URL through ShadowWebView.
 */
package daltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.article.NavigateToArticle;
import app.article.NoConnectionFragment;
import app.article.PromptDialog;

import com.google.firebase.analytics.FirebaseAnalytics;

import daltania.App;
import daltania.Backend;
import daltania.R;
import daltania.model.Article;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {
    /**
     * Its last field, 1.html, names the file fetched from the backend, as the override path in the
     * last test shows.
     */
    private static final Article STORY_1 =
            new Article("news.am story 1", null, 0L, "https://news.am/news/1", "news.am", "1.html");

    private MainActivity activity;
    private NavController nav;
    private ConnectivityManager connectivity;

    @Before
    public void setUp() throws Exception {
        // Starts the server once per JVM and clears overrides left by earlier tests.
        Backend.start();
        // the network is up and claims internet access
        Context context = ApplicationProvider.getApplicationContext();
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Attached to the current active network, so a capability check on it reports internet
        // access.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper until done holds; the fetches answer on other threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private void openFeed(String source) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity's navigator value is read as its NavController.
        nav = (NavController) activity.navigator.getValue();
        Bundle args = new Bundle();
        args.putString("source", source);
        // The source is passed under "source", and the following idle lets the feed fragment be
        // created.
        nav.navigate(R.id.feedFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ArticleFragment open(Article article, String source, boolean external) {
        openFeed(source);
        nav.navigate(new NavigateToArticle(article, source, external));
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle, the primary navigation fragment is the article just navigated to.
        return current();
    }

    private ArticleFragment current() {
        // The NavHostFragment sits in R.id.mainLayout, and its child manager holds the
        // destinations.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        return (ArticleFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static ShadowWebView.LoadDataWithBaseURL rendered(ArticleFragment fragment) {
        // Null until the fragment has loaded HTML into the WebView.
        return shadowOf(fragment.webView).getLastLoadDataWithBaseURL();
    }

    private static boolean noConnectionShown(ArticleFragment fragment) {
        // The no-connection screen is a child fragment placed in R.id.article_no_connection.
        return fragment.getChildFragmentManager().findFragmentById(R.id.article_no_connection) instanceof NoConnectionFragment;
    }

    @Test
    public void anArticleOpenedFromTheFeedIsFetchedAndRenderedInTheWebView() throws Exception {
        openFeed("news.am");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for a row that has a title, not just any laid-out child, so the click below hits
        // an article row.
        await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.title) != null);
        // Tapping the first row opens its article.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ArticleFragment fragment = current();
        assertEquals("news.am story 1", fragment.titleView.getText().toString());
        assertEquals("news.am", fragment.collapsingToolbar.getTitle().toString());
        // The HTML arrives after a background fetch, so this waits for it.
        await(() -> rendered(fragment) != null);
        // The base URL is the scheme plus the source domain, so relative links in the article
        // resolve against the site.
        assertEquals("https://news.am", rendered(fragment).baseUrl);
        assertTrue(rendered(fragment).data.contains("<body><div><p>news.am story 1: first paragraph.</p>"));
        assertTrue(rendered(fragment).data.contains("src:url(file:///android_asset/arnamu.ttf)"));
    }

    @Test
    public void theRatePromptShowsOnTheThirtiethReturnFromAnArticleOnly() {
        open(STORY_1, "news.am", false);
        // The counter is set to 28: the first return below makes it 29 and shows nothing, the
        // second makes it 30 and shows the prompt.
        App.preferences.edit().putInt(activity.getString(R.string.pref_rate_counter_key), 28).commit();

        // Popping the article returns to the feed, which is the return being counted.
        nav.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        nav.navigate(new NavigateToArticle(STORY_1, "news.am", false));
        shadowOf(Looper.getMainLooper()).idle();
        nav.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt must be the latest dialog and still showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromptDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anExternalArticleLoadsItsLinkAndWithoutNetworkShowsTheNoConnectionScreen() throws Exception {
        // The default network is inactive while its capabilities still list internet, so the
        // screen sees no connection.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        // No file name and external set to true, so the screen uses the link and not a backend
        // file.
        Article article = new Article("asekose.am story 2", null, 0L, "https://asekose.am/news/2", "asekose.am", null);
        ArticleFragment fragment = open(article, "asekose.am", true);
        assertEquals(View.GONE, fragment.titleView.getVisibility());
        assertTrue(noConnectionShown(fragment));
        // While offline, the WebView is cleared to about:blank.
        assertEquals("about:blank", shadowOf(fragment.webView).getLastLoadedUrl());

        // retry with the network back loads the link itself; nothing is fetched
        shadowOf(connectivity).setDefaultNetworkActive(true);
        // Retry checks the network again before loading anything.
        fragment.getView().findViewById(R.id.retryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(noConnectionShown(fragment));
        assertEquals("https://asekose.am/news/2", shadowOf(fragment.webView).getLastLoadedUrl());
        // A null result shows that loadDataWithBaseURL was never called.
        assertNull(rendered(fragment));
    }

    @Test
    public void shareSendsTitleAndLinkThroughAChooserAndLogsTheLinkCutTo99() {
        // 21 characters of prefix plus 100 give a 121-character link, longer than the 99 kept for
        // analytics.
        String link = "https://news.am/news/" + "x".repeat(100);
        open(new Article("Title", null, 0L, link, "news.am", "1.html"), "news.am", false);

        // true means the menu selection was handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The ACTION_SEND intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Title", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text carries the full link; only the logged id is cut.
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));

        // The share must be the most recently logged analytics event.
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(activity).events;
        FirebaseAnalytics.Event event = events.get(events.size() - 1);
        assertEquals("share", event.name);
        // item_id keeps the first 99 of the link's 121 characters.
        assertEquals(link.substring(0, 99), event.params.getString("item_id"));
    }

    @Test
    public void readingProgressRunsFromZeroToFiveHundredFortyOverTheScrollRange() {
        ArticleFragment fragment = open(STORY_1, "news.am", false);
        NestedScrollView scrollView = fragment.nestedScrollView;
        // A 5000-pixel-tall child makes the content scrollable, so a scroll range exists.
        fragment.contentView.addView(new View(activity), new LinearLayout.LayoutParams(-1, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        // The largest scroll offset: the total range minus the visible extent.
        int max = scrollView.computeVerticalScrollRange() - scrollView.computeVerticalScrollExtent();

        scrollView.scrollTo(0, max / 3);
        // Progress is scrollY * 540 / max with integer division, e.g. a max of 3000 scrolled to
        // 1000 gives 1000 * 540 / 3000 = 180.
        assertEquals(max / 3 * 540 / max, fragment.readProgress.getProgress());
        scrollView.scrollTo(0, max);
        // Scrolling to the bottom gives exactly 540.
        assertEquals(540, fragment.readProgress.getProgress());
    }

    @Test
    public void theLinkIsEscapedForTheHtmlAttributeInsideTheScriptString() throws Exception {
        // The link holds a single quote, an ampersand, a double quote, angle brackets, a backslash
        // and a newline.
        String link = "https://news.am/a?x='1'&y=\"2\"<b>\\\n";
        ArticleFragment fragment = open(new Article("T", null, 0L, link, "news.am", "1.html"), "news.am", false);
        await(() -> rendered(fragment) != null);
        // Quotes, the ampersand and the brackets become HTML entities for the href attribute. The
        // backslash is then doubled and the newline written as backslash-n, so the single-quoted
        // script string stays intact.
        assertTrue(rendered(fragment).data.contains(
                "p.innerHTML = '<a href=\"https://news.am/a?x=&#39;1&#39;&amp;y=&quot;2&quot;&lt;b&gt;\\\\\\n\">Read on the site</a>';"));
    }

    @Test
    public void aFailedFetchShowsTheNoConnectionScreenAndRetryFetchesAgain() throws Exception {
        // An empty override makes the article file answer 404.
        Backend.overrides().put("am/filters/news.am/_articles/1.html", "");
        ArticleFragment fragment = open(STORY_1, "news.am", false);
        await(() -> noConnectionShown(fragment));
        // The failed fetch rendered nothing.
        assertNull(rendered(fragment));

        // With the override gone, the retry is served the file from the data folder.
        Backend.overrides().clear();
        fragment.getView().findViewById(R.id.retryButton).performClick();
        await(() -> rendered(fragment) != null);
        // A successful fetch also removes the no-connection screen.
        assertFalse(noConnectionShown(fragment));
    }
}
