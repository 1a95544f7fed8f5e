/*
 * Feeds a RecyclerView with article rows, interleaved native ad rows and one trailing row that
 * holds a nested list of sources. With a non-empty items list, getItemCount and getItemViewType
 * put articles at every position except 3, every eighth position after it, and the last one.
 * toItemIndex undoes that layout to find an article's index in items. onCreateViewHolder picks a
 * holder by view type. onBindViewHolder fills article rows, rotates cached ads through the ad rows
 * and logs an event when the sources row is bound.
 */
package app.ads;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdsHelper;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import shimmer.ListDecoration;

import daltania.R;
import daltania.model.Article;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public final class ArticleFeedAdapter extends Adapter {
    /**
     * Options applied to every article image load made by ImageArticleViewHolder.
     */
    public final RequestOptions imageLoader;
    public final FirebaseAnalytics analytics;
    /**
     * Articles in display order. getItems throws until this is assigned, so it must be set before
     * the adapter is counted or bound.
     */
    public List items;
    /**
     * Shown as the domain of articles that have none, and passed to the article and analytics code
     * when an article is opened.
     */
    public final String source;
    /**
     * This adapter does not read it itself; it is only forwarded to the article screen on
     * navigation.
     */
    public boolean showAds;

    /**
     * Cross-fade transition shared by every image row.
     */
    public static final DrawableTransitionOptions prefetchConfig;

    static {
        DrawableTransitionOptions config = new DrawableTransitionOptions();
        config.crossFade();
        prefetchConfig = config;
    }

    public ArticleFeedAdapter(String source, FirebaseAnalytics firebaseAnalytics, RequestOptions imageLoader) {
        super();
        this.source = source;
        this.analytics = firebaseAnalytics;
        this.imageLoader = imageLoader;
    }

    // Maps an adapter position to an index in items, skipping the ad rows and the sources row.
    public static int toItemIndex(int i) {
        // Example: position 20 drops (20-3)/8 = 2 for the ads at 11 and 19, giving 18, and the
        // next line drops 1 more for the ad at 3, giving index 17.
        if (i >= 11) {
            i -= (i - 3) / 8;
        }
        return i > 3 ? i - 1 : i;
    }

    @Override
    public final int getItemCount() {
        if (getItems().isEmpty()) {
            return 0;
        }
        // Adds one ad per seven articles after the first three, plus the sources row. Example: 10
        // items give 10 + (7/7 + 1) + 1 = 13 rows, with ads at 3 and 11 and sources at 12. Fewer
        // than 3 items give no ads, and an empty list also hides the sources row.
        return getItems().size() + (getItems().size() >= 3 ? ((getItems().size() - 3) / 7) + 1 : 0) + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // The last row is the sources list. The count formula places it 1 to 7 positions after the
        // previous ad, so it never lands on an ad slot.
        if (i == getItemCount() - 1) {
            return 3;
        }
        // every eighth row starting at position 3 is an ad
        if ((i - 3) % 8 == 0) {
            return 2;
        }
        // A null or empty image gives type 0, a row with the domain icon only; any other image
        // gives type 1, a row with a picture.
        return TextUtils.isEmpty(((Article) getItems().get(toItemIndex(i))).getImage()) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        NativeAd nativeAd;
        int viewType = holder.getItemViewType();
        // Uses the type the holder was created with, so the cast below matches the holder class.
        if (viewType == 0 || viewType == 1) {
            ((ArticleViewHolder) holder).bind((Article) getItems().get(toItemIndex(i)));
            return;
        }
        if (viewType != 2) {
            if (viewType == 3) {
                // Logged each time the last row is bound, including rebinds after it scrolls back
                // into view.
                this.analytics.logEvent("scroll_feed_bottom", null);
                return;
            }
            return;
        }
        if (!AdsHelper.cachedAds.isEmpty()) {
            List list = AdsHelper.cachedAds;
            // Ad slot k = (i-3)/8 takes cached ad k modulo the cache size. With two cached ads,
            // the ad at position 19 (slot 2) shows ad 0 again.
            nativeAd = (NativeAd) list.get(((i - 3) / 8) % list.size());
        } else {
            nativeAd = null;
        }
        AdViewHolder adViewHolder = (AdViewHolder) holder;
        ViewGroup.MarginLayoutParams marginLayoutParams = adViewHolder.marginParams;
        // With no cached ad the row collapses to zero height. A collapsed row gets WRAP_CONTENT
        // back only when an ad is available; any other height is left as it is.
        if (nativeAd == null) {
            marginLayoutParams.height = 0;
        } else {
            if (marginLayoutParams.height == 0) {
                marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            AdsHelper.populateNativeAdView(adViewHolder.adView, nativeAd);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 gets DomainViewHolder, 1 gets ImageArticleViewHolder, 3 gets the sources list,
        // and 2 or any other value gets an ad row.
        if (i == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_view_feed, viewGroup, false);
            return new DomainViewHolder(this, inflate);
        }
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feed_ad_view, viewGroup, false);
                    return new AdViewHolder(inflate);
                }
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.source_list, viewGroup, false);
                SourcesViewHolder viewHolder = new SourcesViewHolder(inflate);
                View findViewById = inflate.findViewById(R.id.sources);
                RecyclerView recyclerView = (RecyclerView) findViewById;
                // Nested scrolling is turned off so the inner list does not take part in the
                // feed's scroll handling.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.addItemDecoration(new ListDecoration());
                FirebaseAnalytics firebaseAnalytics = this.analytics;
                recyclerView.setAdapter(new SourceAdapter(firebaseAnalytics));
                return viewHolder;
            }
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feed_ad_view, viewGroup, false);
            return new AdViewHolder(inflate);
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_view_feed_image, viewGroup, false);
        return new ImageArticleViewHolder(this, inflate);
    }

    public final List getItems() {
        List list = this.items;
        if (list != null) {
            return list;
        }
        throw new IllegalStateException("items has not been initialized");
    }
}
