package app.ads;

import daltania.model.Article;

/**
 * Bundles the article, adapter and holder of one image load in the feed.
 */
public final class ArticleImageKey {
    public final Article article;
    public final ArticleFeedAdapter adapter;
    public final ImageArticleViewHolder holder;

    public ArticleImageKey(Article article, ArticleFeedAdapter adapter, ImageArticleViewHolder holder) {
        this.article = article;
        this.adapter = adapter;
        this.holder = holder;
    }
}
