/*
 * Base holder for article rows. It binds the domain, a relative timestamp and the title. On click
 * it opens the article through navigation and logs a select_content event. Subclasses add an image
 * and call this bind first through super.
 */
package app.ads;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.article.NavigateToArticle;

import daltania.App;
import daltania.R;
import daltania.model.Article;

import androidx.navigation.Navigation;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class ArticleViewHolder extends ViewHolder {
    public final ArticleFeedAdapter adapter;
    public final TextView titleView;
    public final TextView domainView;
    public final TextView timeView;

    public ArticleViewHolder(ArticleFeedAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.title);
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.feed);
        this.domainView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.time);
        this.timeView = (TextView) findViewById3;
        // Title size is the text size setting plus 5, in scaled pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, App.settings.sizeFactor + 5.0f);
        // Kind 0 makes the listener find the clicked article through the adapter and call
        // openArticle.
        view.setOnClickListener(new ItemClickListener(this, 0, adapter));
    }

    public void bind(Article article) {
        String domain = article.getDomain();
        if (domain == null) {
            // Articles without a domain show the adapter's source instead.
            domain = this.adapter.source;
        }
        this.domainView.setText(domain);
        Long time = article.getTime();
        long currentTimeMillis = System.currentTimeMillis();
        // Relative time is only shown for articles from the last two days
        CharSequence str = null;
        if (time != null && time.longValue() != 0) {
            // 172800000 ms is 48 hours. A null, zero or older time leaves the time view empty.
            if (currentTimeMillis - time.longValue() <= 172800000) {
                // Measured against the current time at minute resolution, with abbreviated units.
                str = DateUtils.getRelativeTimeSpanString(time.longValue(), currentTimeMillis, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
            }
        }
        this.timeView.setText(str);
        this.titleView.setText(article.getTitle());
    }

    public final void openArticle(Article article) {
        ArticleFeedAdapter feed = this.adapter;
        String source = feed.source;
        boolean showAds = feed.showAds;
        NavigateToArticle directions = new NavigateToArticle(article, source, showAds);
        View view = this.itemView;
        // If navigate throws, no event is logged, and ItemClickListener swallows the exception.
        Navigation.findNavController(view).navigate(directions);
        Bundle bundle = new Bundle();
        String link = article.getLink();
        if (link == null) {
            link = "";
        }
        if (link.length() >= 100) {
            // Links of 100 or more characters are cut to their first 99, so a 150-character link
            // logs 99 characters. A null link logs an empty id.
            link = link.substring(0, 99);
        }
        bundle.putString("item_id", link);
        bundle.putString("content_type", "article");
        feed.analytics.logEvent("select_content", bundle);
    }
}
