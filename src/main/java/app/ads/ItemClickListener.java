/*
 * One click listener class serves several rows, and kind chooses both the action and the expected
 * types of owner and extra. Kind 0 opens an article (ArticleViewHolder, ArticleFeedAdapter). Kind
 * 1 opens a source (SourceViewHolder, SourceAdapter). Kind 2 logs an update click and opens a
 * market details URI (FirebaseAnalytics, Context). Any other kind navigates up a NavController.
 * Passing owner or extra of the wrong type for the kind fails with a ClassCastException on click.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import article.UpdateInfo;

import daltania.model.Article;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.navigation.NavController;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object extra;

    public ItemClickListener(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object ownerRef = owner;
        Object extraRef = extra;
        switch (kind) {
            case 0: {
                ArticleViewHolder holder = (ArticleViewHolder) ownerRef;
                ArticleFeedAdapter adapter = (ArticleFeedAdapter) extraRef;
                int position = holder.getAdapterPosition();
                // -1 means the row has no adapter position, for example while it is being removed,
                // so the click is dropped.
                if (position != -1) {
                    try {
                        // The position is mapped past ad rows before indexing items. Any exception
                        // from the lookup or the navigation ends the click quietly.
                        holder.openArticle((Article) adapter.getItems().get(ArticleFeedAdapter.toItemIndex(holder.getAdapterPosition())));
                        return;
                    } catch (Exception exception) {
                    }
                }
                return;
            }
            case 1: {
                SourceViewHolder holder = (SourceViewHolder) ownerRef;
                SourceAdapter adapter = (SourceAdapter) extraRef;
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    try {
                        // Source rows map one to one onto the sources list, so the position
                        // indexes it directly.
                        holder.bindSource((String) adapter.sources.get(holder.getAdapterPosition()));
                        return;
                    } catch (Exception exception) {
                    }
                }
                return;
            }
            case 2: {
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) ownerRef;
                Context context = (Context) extraRef;
                firebaseAnalytics.logEvent("click_update_now", null);
                int i = UpdateInfo.versionCode;
                Intent data = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.feedreader"));
                try {
                    context.startActivity(data);
                    return;
                } catch (ActivityNotFoundException exception) {
                    return;
                }
            }
            default: {
                NavController navController = (NavController) ownerRef;
                navController.getCurrentDestination();
                navController.navigateUp();
                return;
            }
        }
    }
}
