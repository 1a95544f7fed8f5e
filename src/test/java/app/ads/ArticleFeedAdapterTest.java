/*
 * Robolectric tests of the feed adapter's row layout, ad rows and article rows. A helper builds an
 * adapter over generated articles, with an image on every third (indexes 0, 3, 6 and so on), so
 * view types can be predicted from the index. The tests read the row counts and types the adapter
 * reports, bind one ad row against a static ad list swapped in and out, and bind an article row to
 * check its title size, domain and relative time.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.ads2.AdsHelper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import daltania.App;
import daltania.R;
import daltania.model.Article;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleFeedAdapterTest {
    /**
     * A themed context, so inflated row layouts can resolve the app theme's attributes.
     */
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    private RecyclerView parent() {
        // A RecyclerView with a layout manager serves as the parent for created view holders.
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        return parent;
    }

    private ArticleFeedAdapter adapter(int articles) {
        // The first argument is the feed's source, which the last test expects to see on an
        // article without its own domain.
        ArticleFeedAdapter adapter = new ArticleFeedAdapter("tert.am", FirebaseAnalytics.getInstance(context), new RequestOptions());
        List<Article> items = new ArrayList<>();
        for (int i = 0; i < articles; i++) {
            Article article = new Article();
            article.setTitle("story " + i);
            // Images only on indexes divisible by 3 let the type check expect 1 for those rows and
            // 0 for the rest.
            article.setImage(i % 3 == 0 ? "https://tert.am/images/" + i + ".jpg" : null);
            items.add(article);
        }
        // The list is assigned straight to the field.
        adapter.items = items;
        return adapter;
    }

    @Test
    public void rowsAreTheArticlesInOrderWithAnAdAtThreeAndEveryEighthThenTheSources() {
        // Pairs of article count and expected row count. For example, 10 articles fill rows 0 to 2
        // and 4 to 10, ads take rows 3 and 11, and the source row is 12, giving 13. Zero articles
        // give zero rows, so the source row appears only when there are articles.
        int[][] countsForArticles = {{0, 0}, {2, 3}, {3, 5}, {10, 13}, {11, 14}, {17, 21}};
        for (int[] c : countsForArticles) {
            assertEquals(c[1], adapter(c[0]).getItemCount());
        }
        ArticleFeedAdapter adapter = adapter(17);
        List<Integer> ads = new ArrayList<>();
        List<Integer> articles = new ArrayList<>();
        // With 17 articles, rows 0 to 19 hold every article and the three ads; row 20 is checked
        // afterwards as the type 3 row.
        for (int row = 0; row < 20; row++) {
            int type = adapter.getItemViewType(row);
            if (type == 2) {
                ads.add(row);
                continue;
            }
            // Maps a non-ad row to its article index by skipping the ads above it, e.g. row 12
            // gives 10, since ads sit at rows 3 and 11.
            int index = ArticleFeedAdapter.toItemIndex(row);
            articles.add(index);
            // type 1 when the article has an image
            assertEquals(index % 3 == 0 ? 1 : 0, type);
        }
        assertEquals(Arrays.asList(3, 11, 19), ads);
        for (int i = 0; i < 17; i++) {
            assertEquals(i, (int) articles.get(i));
        }
        assertEquals(3, adapter.getItemViewType(20));
    }

    @Test
    public void adRowsCycleThroughTheCachedAdsAndCollapseWithout() {
        ArticleFeedAdapter adapter = adapter(17);
        // One holder is rebound for every slot, as a recycled view would be.
        AdViewHolder row = (AdViewHolder) adapter.createViewHolder(parent(), 2);

        // The cache is static, so the test sets it directly; when it is empty, the bound row must
        // get a height of 0.
        AdsHelper.cachedAds = new ArrayList<>();
        adapter.bindViewHolder(row, 3);
        assertEquals(0, row.itemView.getLayoutParams().height);

        AdsHelper.cachedAds = new ArrayList<>(Arrays.asList(ad("first"), ad("second")));
        // Pairs of row and expected cache index: ad slots take the cached ads in turn and wrap, so
        // with two ads the third slot, row 19, shows the first again.
        int[][] slots = {{3, 0}, {11, 1}, {19, 0}};
        for (int[] slot : slots) {
            adapter.bindViewHolder(row, slot[0]);
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.itemView.getLayoutParams().height);
            // Identity rather than equality: the holder must show the very object from the cache.
            assertTrue(row.adView.getNativeAd() == AdsHelper.cachedAds.get(slot[1]));
        }
        // The cache is static and would otherwise carry these ads into later tests in the same
        // run.
        AdsHelper.cachedAds = new ArrayList<>();
    }

    private static NativeAd ad(String headline) {
        return new NativeAd(headline, "Body", "Install", null, null, null, null, null);
    }

    @Test
    public void articleRowsShowTitleSizedFromSettingsAndTimeOnlyForTwoDays() {
        // The size factor is global settings state, set before the holder is created because the
        // title size is applied at creation.
        App.settings.sizeFactor = 15f;
        ArticleFeedAdapter adapter = adapter(1);
        ArticleViewHolder row = (ArticleViewHolder) adapter.createViewHolder(parent(), 0);
        // getTextSize returns raw pixels, so the expected 20 scaled pixels is multiplied by
        // scaledDensity; the last argument is the tolerance.
        assertEquals(20f * context.getResources().getDisplayMetrics().scaledDensity, row.titleView.getTextSize(), 0.01f);

        Article article = new Article();
        article.setTitle("recent");
        // One hour back, inside the two-day window, so a relative time is shown.
        article.setTime(System.currentTimeMillis() - 3_600_000L);
        // The article built here has no domain set.
        row.bind(article);
        assertEquals("recent", row.titleView.getText().toString());
        // no domain of its own: the feed's source
        assertEquals("tert.am", row.domainView.getText().toString());
        assertEquals("1 hr. ago", row.timeView.getText().toString());

        // 49 hours is past the 48-hour window, and rebinding must also clear the "1 hr. ago" left
        // from the previous bind.
        article.setTime(System.currentTimeMillis() - 49 * 3_600_000L);
        row.bind(article);
        assertEquals("", row.timeView.getText().toString());
    }
}
