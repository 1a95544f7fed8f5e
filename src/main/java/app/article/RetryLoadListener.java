/*
 * Reloads the feed for both a retry tap and a pull-to-refresh. Before reloading, it logs a
 * retry_load_feed event with the feed source as item_id.
 */
package app.article;

import android.os.Bundle;

import daltania.ui.FeedFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RetryLoadListener implements RetryListener, SwipeRefreshLayout.OnRefreshListener {
    public final FeedFragment fragment;

    public RetryLoadListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void retry() {
        FeedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Analytics and source must both be initialized. If either is missing, an exception is
        // thrown before loadFeed, so no reload happens.
        FirebaseAnalytics firebaseAnalytics = fragment.analytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        Bundle bundle = new Bundle();
        String source = fragment.source;
        if (source == null) {
            Intrinsics.throwUninitializedPropertyAccessException("source");
            throw null;
        }
        bundle.putString("item_id", source);
        firebaseAnalytics.logEvent("retry_load_feed", bundle);
        fragment.loadFeed();
    }

    /** Pull to refresh reloads the same way. */
    @Override
    public void onRefresh() {
        retry();
    }
}
