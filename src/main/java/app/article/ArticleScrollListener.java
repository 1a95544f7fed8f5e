/*
 * Serves the article screen in two roles: the retry action of its no-connection view and the
 * scroll listener that drives the reading-progress bar. Retry reloads the article link while the
 * fragment is marked offline. Otherwise it shows the loading spinner and reloads the article.
 */
package app.article;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import daltania.ui.ArticleFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleScrollListener implements RetryListener, NestedScrollView.OnScrollChangeListener {
    public final ArticleFragment fragment;

    public ArticleScrollListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void retry() {
        ArticleFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.offline) {
            fragment.loadLink();
        } else {
            // progressBar must be initialized; otherwise the uninitialized-property exception is
            // thrown and loadArticle never runs.
            View progress = fragment.progressBar;
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
                fragment.loadArticle();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ArticleFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(nestedScrollView, "v");
        // The scrollable distance is the content height minus the visible height. Zero means the
        // content fits on screen, so no progress is set and no division by zero happens. Progress
        // maps 0..scrollH onto 0..540; for example, scrollY 500 with scrollH 1000 gives 270.
        int scrollH = nestedScrollView.computeVerticalScrollRange() - nestedScrollView.computeVerticalScrollExtent();
        if (scrollH != 0) {
            ProgressBar progressBar = fragment.readProgress;
            if (progressBar != null) {
                progressBar.setProgress((scrollY * 540) / scrollH);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("readProgress");
                throw null;
            }
        }
    }
}
