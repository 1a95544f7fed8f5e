/*
 * Handles results observed by the feed screen, in one of two modes. Mode 0 takes a loaded Feed. An
 * empty feed sends the user back with a short snackbar naming the source. A non-empty feed fills
 * the adapter, decides whether ads show, and then either opens a non-cancelable update prompt or
 * re-enables pull-to-refresh. Any other mode takes a connectivity Boolean and swaps the feed list
 * for a child no-connection fragment, or swaps it back.
 */
package app.article;

import feed.FeedSkeleton;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import daltania.model.Article;
import daltania.model.Feed;
import daltania.model.Versions;
import daltania.ui.FeedFragment;
import daltania.ui.MainActivity;

import app.ads.ArticleFeedAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.fragment.app.FragmentTransaction;
import daltania.R;

public final class FeedResultHandler implements Function1 {
    public final int mode;
    public final FeedFragment fragment;

    public FeedResultHandler(FeedFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        FeedFragment fragment = this.fragment;
        switch(mode)
        {
            case 0:
                Feed feedEntry = (Feed) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // An empty article list is never shown. The screen navigates up and reports the
                // empty source, and nothing at all happens if the fragment has no activity.
                if (feedEntry.getArticles().isEmpty()) {
                    MainActivity activity = (MainActivity) fragment.getActivity();
                    if (activity != null) {
                        NavHostFragment.findNavController(fragment).navigateUp();
                        View view = activity.findViewById(R.id.mainLayout);
                        String s = fragment.source;
                        if (s != null) {
                            Snackbar message = Snackbar.make(view, fragment.getResources().getString(R.string.empty_feed, new Object[]{s}), Snackbar.LENGTH_SHORT);
                            message.show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("source");
                            throw null;
                        }
                    }
                } else {
                    // Without a context the result is dropped and the adapter keeps its previous
                    // list.
                    Context context = fragment.getContext();
                    if (context != null) {
                        ArticleFeedAdapter adapter = fragment.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        List<Article> articles = feedEntry.getArticles();
                        Intrinsics.checkNotNullParameter(articles, "<set-?>");
                        adapter.items = articles;
                        adapter = fragment.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // Ads show only when the feed's external flag is exactly true; null and
                        // false both hide them.
                        adapter.showAds = Intrinsics.areEqual(feedEntry.getExternal(), true);
                        Versions androidVersions;
                        // Only the "android" entry of the versions map is consulted. A missing map
                        // or entry means no update is required.
                        Map<String, Versions> versions = feedEntry.getVersions();
                        if (versions != null) {
                            androidVersions = versions.get("android");
                        } else {
                            androidVersions = null;
                        }
                        // 210 is this build's version code
                        boolean update = (androidVersions != null ? androidVersions.getMinimum() : null) != null
                                && androidVersions.getMinimum().intValue() > 210
                                || (androidVersions != null ? androidVersions.getBad() : null) != null
                                && androidVersions.getBad().contains(210);
                        // An update is required when the minimum version exceeds 210 or the bad
                        // list contains 210. For example, minimum 211 triggers the prompt, while
                        // minimum 210 with bad list [209] does not.
                        if (update) {
                            FeedSkeleton skeleton = fragment.skeleton;
                            if (skeleton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("skeleton");
                                throw null;
                            }
                            RecyclerView placeholderView = skeleton.recyclerView;
                            placeholderView.setAdapter(skeleton.adapter);
                            int dialogStyle = PromptDialog.DEFAULT_STYLE;
                            // Analytics must be initialized before the update prompt can be logged
                            // and shown; otherwise this throws.
                            FirebaseAnalytics firebaseAnalytics = fragment.analytics;
                            if (firebaseAnalytics == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                throw null;
                            }
                            firebaseAnalytics.logEvent("show_update_dialog", null);
                            // The prompt cannot be cancelled, so back presses and outside taps
                            // leave it open. Its texts and buttons are filled in when it is shown,
                            // through mode 0 of RateDialogShowListener.
                            PromptDialog dialog = new PromptDialog(context);
                            dialog.setCancelable(false);
                            dialog.setOnShowListener(new RateDialogShowListener(dialog, firebaseAnalytics, context, 0));
                            dialog.show();
                        } else {
                            // In the normal case pull-to-refresh is re-enabled and any running
                            // refresh spinner is stopped.
                            SwipeRefreshLayout swipeRefresh = fragment.swipeRefresh;
                            if (swipeRefresh == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                                throw null;
                            }
                            swipeRefresh.setEnabled(true);
                            swipeRefresh = fragment.swipeRefresh;
                            if (swipeRefresh == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                                throw null;
                            }
                            swipeRefresh.setRefreshing(false);
                            FeedSkeleton skeleton = fragment.skeleton;
                            if (skeleton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("skeleton");
                                throw null;
                            }
                            RecyclerView placeholderView = skeleton.recyclerView;
                            placeholderView.setAdapter(skeleton.adapter);
                        }
                    }
                }
                break;
            default:
                boolean isOnline = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isOnline) {
                    // A removal is attempted only if a no-connection fragment was created earlier
                    // by the offline branch.
                    if (fragment.noConnectionFragment != null) {
                        FragmentManager fragManager = fragment.getChildFragmentManager();
                        FragmentTransaction transaction = fragManager.beginTransaction();
                        NoConnectionFragment noConnectionFragment = fragment.noConnectionFragment;
                        if (noConnectionFragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("noConnectionFragment");
                            throw null;
                        }
                        transaction.remove(noConnectionFragment);
                        // commitAllowingStateLoss lets the transaction go through even after the
                        // fragment's state has been saved, so the change may be lost if that state
                        // is restored.
                        transaction.commitAllowingStateLoss();
                    }
                    View swipeRefreshLayout = fragment.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                        throw null;
                    }
                } else {
                    View swipeRefresh = fragment.swipeRefresh;
                    if (swipeRefresh == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                        throw null;
                    }
                    swipeRefresh.setVisibility(View.GONE);
                    // Each offline result creates a new no-connection fragment, stores it on the
                    // feed fragment, and adds it to the feed_no_connection container. Its retry
                    // listener reloads the feed through RetryLoadListener.
                    NoConnectionFragment created = new NoConnectionFragment();
                    fragment.noConnectionFragment = created;
                    created.retryListener = new RetryLoadListener(fragment);
                    FragmentManager noConnectionFragManager = fragment.getChildFragmentManager();
                    FragmentTransaction transaction = noConnectionFragManager.beginTransaction();
                    NoConnectionFragment noConnectionFragment = fragment.noConnectionFragment;
                    if (noConnectionFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("noConnectionFragment");
                        throw null;
                    }
                    transaction.add(R.id.feed_no_connection, noConnectionFragment, null);
                    transaction.commitAllowingStateLoss();
                }
                break;
        }
        return unit;
    }
}
