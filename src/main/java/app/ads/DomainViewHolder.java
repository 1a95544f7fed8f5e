/*
 * Article row without an image. Besides the base text, it shows an icon for the article's domain,
 * loaded with Glide from the domain_icon_url string formatted with that domain.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import daltania.R;
import daltania.model.Article;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class DomainViewHolder extends ArticleViewHolder {
    public final ImageView imageView;

    public DomainViewHolder(ArticleFeedAdapter adapter, View view) {
        super(adapter, view);
        View findViewById = view.findViewById(R.id.icon);
        this.imageView = (ImageView) findViewById;
    }

    @Override
    public final void bind(Article article) {
        super.bind(article);
        String domain = article.getDomain();
        // With no domain no icon is requested, and a recycled row's icon is cleared.
        if (domain == null) {
            Glide.with(this.itemView.getContext()).clear(this.imageView);
        } else {
            View view = this.itemView;
            Context context = view.getContext();
            // Throws with this message when the row's context is null, before any request is made.
            Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManager requestManager = Glide.with(context);
            String string = view.getContext().getString(R.string.domain_icon_url, domain);
            // Loading into the row's ImageView replaces any earlier request a recycled row had on
            // it.
            requestManager.load(string).into(this.imageView);
        }
    }
}
