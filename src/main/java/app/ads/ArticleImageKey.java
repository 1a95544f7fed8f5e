package app.ads;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import daltania.model.Article;

/**
 * Bundles the article, adapter and holder of one image load in the feed.
 */
public final class ArticleImageKey implements RequestListener<Drawable> {
    public final Article article;
    public final ArticleFeedAdapter adapter;
    public final ImageArticleViewHolder holder;

    public ArticleImageKey(Article article, ArticleFeedAdapter adapter, ImageArticleViewHolder holder) {
        this.article = article;
        this.adapter = adapter;
        this.holder = holder;
    }

    // Both callbacks leave the outcome to Glide: a failed load keeps the placeholder, a loaded
    // image is shown with the adapter's transition.
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
