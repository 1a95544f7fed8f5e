/*
 * Article row with a picture. After the base text binding, it loads the article's image with
 * Glide, attaching an ArticleImageKey listener, the adapter's imageLoader options and the shared
 * cross-fade transition. The feed adapter only creates this holder for articles whose image is
 * non-empty.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import daltania.R;
import daltania.model.Article;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.util.Preconditions;

public final class ImageArticleViewHolder extends ArticleViewHolder {
    public final ArticleFeedAdapter adapter2;
    public final ImageView imageView;

    public ImageArticleViewHolder(ArticleFeedAdapter adapter, View view) {
        super(adapter, view);
        // The same adapter the base class stores; it is read here for the image options.
        this.adapter2 = adapter;
        View findViewById = view.findViewById(R.id.image);
        this.imageView = (ImageView) findViewById;
    }

    @Override
    public final void bind(Article article) {
        super.bind(article);
        ImageView imageView = this.imageView;
        Context context = imageView.getContext();
        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager = Glide.with(context);
        String image = article.getImage();
        RequestBuilder request = requestManager.load(image);
        ArticleFeedAdapter adapter = this.adapter2;
        // The listener and options are set on this request before the transition, and into then
        // starts the load.
        RequestBuilder configured = request.listener(new ArticleImageKey(article, adapter, this)).apply(adapter.imageLoader);
        DrawableTransitionOptions transition = ArticleFeedAdapter.prefetchConfig;
        configured.transition(transition).into(imageView);
    }
}
