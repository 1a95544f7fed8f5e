/*
 * Shows the article list for one news source, plus a menu of links for that source. onCreate reads
 * the source from the navigation arguments, builds the adapter with Glide image options and starts
 * the first load. The view callbacks inflate the list and attach a skeleton, then subscribe two
 * handlers to the view model's feed and loading LiveData. loadFeed is the one place a load starts:
 * it sets loading to true and launches a FeedLoadTask in the view model's scope, so results reach
 * the screen only through those observers. lastAppCode keeps the settings source name seen at the
 * last load, so a change made elsewhere triggers a reload when the view is recreated.
 */
package daltania.ui;

import app.ads.ArticleFeedAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.CoroutineScope;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.view.MenuProvider;

import daltania.App;

import androidx.lifecycle.ViewModelKt;

import androidx.core.content.res.ResourcesCompat;

import factories.FactoryProducer;

import feed.FeedLoadTask;
import feed.FeedViewModel;

import androidx.navigation.NavArgsLazy;
import androidx.lifecycle.LifecycleOwner;

import app.ads2.AdsHelper;
import app.ads2.BrowserLauncher;
import app.ads2.SourceResolver;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.ViewModelLazy;

import app.news.NewsSources;

import owners.OwnerProducer;

import producers.ViewModelProducer;

import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;

import app.article.FeedArgumentsProvider;
import app.article.FeedResultHandler;
import app.article.NoConnectionFragment;
import app.article.ObserverWrapper;
import app.article.RetryLoadListener;
import screens.FeedNavArgs;

import feed.FeedSkeleton;

import kotlinx.coroutines.CoroutineStart;
import daltania.R;

public final class FeedFragment extends Fragment implements MenuProvider {
    public FirebaseAnalytics analytics;
    public ArticleFeedAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public FeedSkeleton skeleton;
    public String source;
    /**
     * Settings source name as it was at the last load; onViewCreated compares it with the current
     * value to decide whether to reload.
     */
    public String lastAppCode;
    public NoConnectionFragment noConnectionFragment;
    /**
     * Set each time a view is created and cleared by the next onResume, so the resume that follows
     * creation neither reloads ads nor rebinds the adapter.
     */
    public boolean skipNextResume;

    /**
     * Resolved on the first getValue, which onCreate performs to read the source.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(FeedNavArgs.class),
            new FeedArgumentsProvider(this, 0));

    /**
     * Resolved on first access; onCreate reaches it through loadFeed, so the view model exists
     * before any view does.
     */
    public final ViewModelLazy feedViewModel;

    /**
     * Builds the FeedViewModel lazily, so nothing resolves before the first getValue. Store and
     * extras share one lazyScope, so both use the same owner. LazyThreadSafetyMode.NONE means the first
     * access must come from a single thread.
     */
    public FeedFragment() {
        FeedArgumentsProvider argumentsProvider = new FeedArgumentsProvider(this, 1);

        Lazy lazyScope = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new OwnerProducer(8, argumentsProvider)
        );

        KClass viewModelKClass = Reflection.getOrCreateKotlinClass(FeedViewModel.class);

        ViewModelProducer storeProducer = new ViewModelProducer(3, lazyScope);

        ViewModelProducer extrasProducer = new ViewModelProducer(4, lazyScope);

        FactoryProducer factoryProducer = new FactoryProducer(this, 3, lazyScope);

        feedViewModel = new ViewModelLazy(
                viewModelKClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched here rather than in the constructor because requireContext throws until the
        // fragment is attached.
        analytics = FirebaseAnalytics.getInstance(requireContext());

        // Captured before the first load so that onViewCreated finds the same value and does not
        // repeat the load started below.
        lastAppCode = App.settings.sourceName;

        // This source string keys the adapter, the load, the analytics events and every menu
        // lookup.
        source = ((FeedNavArgs) navArgs.getValue()).source;

        int color = ContextCompat.getColor(requireContext(), R.color.colorPlaceholder);

        // Every image the adapter loads shows a flat placeholder colour until it is ready, is
        // centre-cropped, and lets Glide choose the disk cache strategy.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(
                new ColorDrawable(color)).transform(new CenterCrop());

        adapter = new ArticleFeedAdapter(source, analytics, options);

        // The load starts in onCreate rather than in a view callback, so it is not repeated when
        // only the view is recreated; the new observers receive the values already held in the
        // LiveData.
        loadFeed();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bound to the view lifecycle, so the provider is removed when the view is destroyed and
        // added again for each new view.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());

        // The onResume that follows this view's creation will skip its ad reload and rebind.
        skipNextResume = true;

        View view = inflater.inflate(R.layout.fragment_feed, container, false);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // Starts disabled, so pulling does nothing until setEnabled(true) is called; a refresh
        // runs RetryLoadListener bound to this fragment.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new RetryLoadListener(this));

        recyclerView = view.findViewById(R.id.recyclerView);

        // Tells RecyclerView that adapter changes never change its own size, so it can skip a full
        // relayout on updates.
        recyclerView.setHasFixedSize(true);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);

        // The lookup can return null; in that case the decoration keeps its default divider.
        Drawable divider = ResourcesCompat.getDrawable(getResources(), R.drawable.feed_divider, null);
        if (divider != null) {
            itemDecoration.setDrawable(divider);
        }

        recyclerView.addItemDecoration(itemDecoration);

        return view;
    }

    @Override
    public final void onDestroyView() {
        // The adapter is created in onCreate and outlives each view, so detaching it keeps the old
        // RecyclerView from staying referenced after its view is gone.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }

        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The first resume right after the view is created is skipped.
        if (!skipNextResume) {
            // Only on a later resume, such as returning from another screen: ads are reloaded and
            // every row is rebound.
            AdsHelper.loadAds(getContext());
            adapter.notifyDataSetChanged();
        }

        // Cleared on every resume, so only the first resume after creating a view is skipped.
        skipNextResume = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BrowserLauncher.setupToolbar(this, view);

        // Needs recyclerView, which onCreateView has already set because it always runs before
        // this callback.
        skeleton = new FeedSkeleton(recyclerView, adapter);

        // Example: onCreate captured "A"; the setting is changed to "B" elsewhere and the view is
        // recreated; "B" differs from "A", so "B" is stored and the feed reloads. Objects.equals
        // also copes with null on either side.
        if (!Objects.equals(lastAppCode, App.settings.sourceName)) {
            lastAppCode = App.settings.sourceName;
            loadFeed();
        }

        // Both observers use the view lifecycle owner, so they stop with the view, and a recreated
        // view registers new ones without piling onto the old ones.
        MutableLiveData feedLiveData = ((FeedViewModel) feedViewModel.getValue()).feedData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FeedResultHandler handler = new FeedResultHandler(this, 0);
        feedLiveData.observe(viewLifecycleOwner, new ObserverWrapper(1, handler));

        MutableLiveData loadingLiveData = ((FeedViewModel) feedViewModel.getValue()).loading;
        LifecycleOwner owner = getViewLifecycleOwner();
        FeedResultHandler loadingHandler = new FeedResultHandler(this, 1);
        loadingLiveData.observe(owner, new ObserverWrapper(1, loadingHandler));
    }

    /**
     * Callable only while attached, because requireContext throws otherwise; it runs from onCreate
     * and again from onViewCreated when the source setting has changed.
     */
    public final void loadFeed() {
        SourceResolver resolver = App.settings;
        Context context = requireContext();
        String source = this.source;
        // The value handed to FeedLoadTask as its URL comes from the settings resolver for the
        // current source.
        String url = resolver.getSourceLabel(context, source);

        FeedViewModel vm = (FeedViewModel) feedViewModel.getValue();
        FeedLoadTask feedImportTask = new FeedLoadTask(vm, url, this.source, null);

        // Set on the calling thread before the coroutine is launched, so observers see the loading
        // state before any result; setValue must run on the main thread.
        vm.loading.setValue(true);
        CoroutineScope scope = ViewModelKt.getViewModelScope(vm);

        // Runs in the view model's scope on its dispatcher, so the load survives view recreation
        // and is cancelled only when the view model is cleared.
        BuildersKt.launch(scope, vm.dispatcher, CoroutineStart.DEFAULT, feedImportTask);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        return switchMenuItems(menuItem.getItemId());
    }

    private boolean switchMenuItems(int itemId) {
        switch (itemId) {
            case R.id.website: {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", source);
                analytics.logEvent("click_source_website", bundle);
                Context context = requireContext();
                String websiteUrl = (String) NewsSources.WEBSITE_URLS.get(source);
                Uri websiteUri = Uri.parse(websiteUrl == null ? "https://".concat(source) : websiteUrl);

                if (websiteUri != null) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    // Hides the page title; the extra below keeps the URL bar from hiding on
                    // scroll.
                    builder.setShowTitle(false);
                    CustomTabsIntent intent = builder.build();
                    ((Intent) intent.intent).putExtra(
                            "android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false
                    );
                    try {
                        // launchUrl throws when no app can handle the intent; that case becomes a
                        // short toast instead of a crash.
                        intent.launchUrl(context, websiteUri);
                    } catch (Exception e) {
                        Toast.makeText(context, "No Browser Found", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returns true even if the launch failed, so the click still counts as handled.
                return true;
            }

            case R.id.contributors: {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", source);
                analytics.logEvent("click_source_contributors", bundle);
                Context context = requireContext();
                // Same flow as the website item, but the URL comes from AUTHOR_PAGE_URLS.
                String contributorsUrl = (String) NewsSources.AUTHOR_PAGE_URLS.get(source);
                Uri contributorsUri = Uri.parse(contributorsUrl == null ? "https://".concat(source) : contributorsUrl);

                if (contributorsUri != null) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(false);
                    CustomTabsIntent intent = builder.build();
                    ((Intent) intent.intent).putExtra(
                            "android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false
                    );
                    try {
                        intent.launchUrl(context, contributorsUri);
                    } catch (Exception e) {
                        Toast.makeText(context, "No Browser Found", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            case R.id.feed_contact: {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", source);
                analytics.logEvent("click_source_contact", bundle);
                Context context = requireContext();
                // Same flow again, with the URL from DOMAIN_PROFILE_URLS.
                String profileUrl = (String) NewsSources.DOMAIN_PROFILE_URLS.get(source);
                Uri profileUri = Uri.parse(profileUrl == null ? "https://".concat(source) : profileUrl);

                if (profileUri != null) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(false);
                    CustomTabsIntent intent = builder.build();
                    ((Intent) intent.intent).putExtra(
                            "android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false
                    );
                    try {
                        intent.launchUrl(context, profileUri);
                    } catch (Exception e) {
                        Toast.makeText(context, "No Browser Found", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            default:
                // Unhandled IDs return false, so the activity or another provider can handle them.
                return false;
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_feed, menu);

        // The contributors item is hidden when the source has no author page entry.
        if (NewsSources.AUTHOR_PAGE_URLS.get(source) == null) {
            menu.findItem(R.id.contributors).setVisible(false);
        }

        // The contact title is a formatted string with the source name inserted.
        menu.findItem(R.id.feed_contact).setTitle(getResources().getString(
                R.string.feed_contact_title, source
        ));
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}
