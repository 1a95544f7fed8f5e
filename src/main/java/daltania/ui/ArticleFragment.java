/*
 * Shows one article in a fragment, either from content fetched through ArticleViewModel or, in
 * offline mode, by loading the article's link straight into a WebView. onCreate reads the article
 * and the offline flag from the navigation arguments and starts a fetch only when the view model
 * has no article yet. onCreateView builds the views and the WebView; onViewCreated then fills in
 * the header, image and banner ad and subscribes to the view model's article and loading data. The
 * WebView, the banner AdView and the shared AdsHelper.cachedAd are paused, resumed and released in
 * the matching lifecycle callbacks. The menu shares the article link or opens it, and logs each
 * action to Firebase Analytics.
 */
package daltania.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import androidx.fragment.app.Fragment;

import producers.ViewModelProducer;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModelKt;

import factories.FactoryProducer;

import androidx.core.view.MenuProvider;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import daltania.App;
import daltania.R;
import daltania.model.Article;


import app.ads2.AdsHelper;
import app.ads2.ApiClient;
import app.ads2.BrowserLauncher;
import app.ads2.FullscreenVisibilityHelper;
import app.ads2.VideoPosterChromeClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.Eb;
import androidx.navigation.NavArgsLazy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.reflect.KClass;

import owners.OwnerProducer;

import app.article.ArticleArgumentsProvider;
import app.article.ArticleLongClickListener;
import reader.ArticleNavArgs;
import app.article.ArticleResultHandler;
import app.article.ArticleScrollListener;
import app.article.NoConnectionFragment;
import app.article.ObserverWrapper;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import viewmodel.ArticleViewModel;
import viewmodel.FetchArticleBlock;

import web.ArticleWebViewClient;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;

/**
 * Implements MenuProvider so the activity's toolbar menu comes from onCreateMenu and
 * onMenuItemSelected while this fragment's view exists.
 */
public final class ArticleFragment extends Fragment implements MenuProvider {
    /**
     * View fields are public and are assigned in onCreateView. The checks below throw an
     * uninitialized-property error when one of them is still null at the point of use.
     */
    public ProgressBar readProgress;
    public ImageView imageView;
    public TextView dateView;
    public FrameLayout bannerContainer;
    public WebView webView;
    /**
     * Stays null when ads are not initialized or there is no context. onPause, onResume and
     * onDestroyView all tolerate that.
     */
    public AdView adView;
    /**
     * Holds the most recent instance created by showNoConnection, so that hideNoConnection can
     * remove it.
     */
    public NoConnectionFragment noConnectionFragment;
    public Article article;
    /**
     * Copied from the navigation arguments in onCreate. When true, the page is the article link
     * loaded directly (loadLink) and the view model is never observed or asked to fetch.
     */
    public boolean offline;
    public FirebaseAnalytics firebaseAnalytics;
    public AppBarLayout appBar;
    public CollapsingToolbarLayout collapsingToolbar;
    public NestedScrollView nestedScrollView;
    public LinearLayout contentView;
    public TextView titleView;
    public ProgressBar progressBar;
    /**
     * Navigation arguments are resolved lazily, on the first getValue in onCreate, not at
     * construction time.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ArticleNavArgs.class), new ArticleArgumentsProvider(this, 0));
    /**
     * Survives configuration changes, so the article already fetched is reused instead of fetched
     * again.
     */
    public final ViewModelLazy viewModel;

    /**
     * Wires the ViewModelLazy so that the store, the extras and the factory all come from one
     * lazily resolved owner. LazyThreadSafetyMode.NONE does no locking, so the first access must
     * happen on a single thread.
     */
    public ArticleFragment() {
        ArticleArgumentsProvider ownerProducer = new ArticleArgumentsProvider(this, 1);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(7, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ArticleViewModel.class);
        ViewModelProducer storeProducer = new ViewModelProducer(1, owner);
        ViewModelProducer extrasProducer = new ViewModelProducer(2, owner);
        FactoryProducer factoryProducer = new FactoryProducer(this, 2, owner);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        // The article must be set before anything else reads it. Every later method reads this
        // field rather than the navigation arguments.
        article = ((ArticleNavArgs) navArgs.getValue()).article;
        // The assignment inside the condition stores the offline flag and tests it in one step.
        // Offline fragments skip the fetch, because they load the link themselves.
        if (!(offline = ((ArticleNavArgs) navArgs.getValue()).offline)) {
            Object cachedValue = ((ArticleViewModel) viewModel.getValue()).article.getValue();
            // A non-null value means the retained view model already holds the article, for
            // example after rotation, so no new request is started.
            if (cachedValue == null) {
                loadArticle();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Registering with the view lifecycle owner removes the menu provider again once the view
        // is destroyed.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_article, viewGroup, false);
        AppBarLayout appBarLayout = (AppBarLayout) inflate.findViewById(R.id.appBar);
        this.appBar = appBarLayout;
        if (appBarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBar");
            throw null;
        }
        this.collapsingToolbar = (CollapsingToolbarLayout) appBarLayout.findViewById(R.id.collapsingToolbar);
        NestedScrollView nestedScrollView = (NestedScrollView) inflate.findViewById(R.id.nestedScrollView);
        this.nestedScrollView = nestedScrollView;
        if (nestedScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nestedScrollView");
            throw null;
        }
        LinearLayout linearLayout = (LinearLayout) nestedScrollView.findViewById(R.id.contentView);
        this.contentView = linearLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            throw null;
        }
        this.titleView = (TextView) linearLayout.findViewById(R.id.titleView);
        LinearLayout linearLayout2 = this.contentView;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            throw null;
        }
        this.progressBar = (ProgressBar) linearLayout2.findViewById(R.id.progressBar);
        this.readProgress = (ProgressBar) inflate.findViewById(R.id.readProgress);
        this.imageView = (ImageView) inflate.findViewById(R.id.imageView);
        this.dateView = (TextView) inflate.findViewById(R.id.dateView);
        this.bannerContainer = (FrameLayout) inflate.findViewById(R.id.banner_container);
        NestedScrollView scrollView = this.nestedScrollView;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nestedScrollView");
            throw null;
        }
        // Scroll changes go to ArticleScrollListener, which gets this fragment as its target.
        scrollView.setOnScrollChangeListener(new ArticleScrollListener(this));
        Context context = requireContext();
        WebView webView = null;
        // WebView construction is wrapped because it can throw when the system WebView is missing
        // or unusable. In that case webView stays null and the fallback branch below takes over.
        try {
            webView = new WebView(context);
        } catch (Exception unused) {
        }
        if (webView != null) {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 16dp is converted to pixels with the system display density; a density of 2.0 gives
            // a 32px bottom margin.
            params.bottomMargin = (int) (16 * Resources.getSystem().getDisplayMetrics().density);
            webView.setLayoutParams(params);
            // The enclosing NestedScrollView does the scrolling, because WRAP_CONTENT height lets
            // the WebView grow to its full content.
            webView.setVerticalScrollBarEnabled(false);
            WebSettings settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // This lets the page load http content inside an https page.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.setWebChromeClient(new VideoPosterChromeClient());
        }
        this.webView = webView;
        if (webView != null) {
            // A blank page is loaded before the WebViewClient is attached, so the client sees only
            // the later article load.
            webView.loadUrl("about:blank");
        }
        WebView webView3 = this.webView;
        if (webView3 != null) {
            webView3.setWebViewClient(new ArticleWebViewClient(3, this));
        }
        WebView webView4 = this.webView;
        if (webView4 != null) {
            LinearLayout linearLayout3 = this.contentView;
            if (linearLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contentView");
                throw null;
            }
            // Index 1 puts the WebView right after the first child of contentView instead of at
            // the end.
            linearLayout3.addView(webView4, 1);
        } else {
            FirebaseAnalytics analytics = this.firebaseAnalytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            // Without a WebView the article cannot be shown at all. The event is recorded, the
            // title is replaced with a message and the spinner is hidden.
            analytics.logEvent("no_webview", new Bundle());
            TextView textView = this.titleView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleView");
                throw null;
            }
            textView.setText("No WebView installed");
            View view = this.progressBar;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            view.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        LinearLayout linearLayout = this.contentView;
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        WebView webView = this.webView;
        if (webView != null) {
            webView.stopLoading();
        }
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.destroy();
        }
        Eb eb = AdsHelper.cachedAd;
        if (eb != null) {
            try {
                eb.a.y();
            } catch (RemoteException unused) {
            }
        }
        // Cleared even if the call above threw, so no later screen reuses the object.
        AdsHelper.cachedAd = null;
        AdView adView = this.adView;
        ViewParent parent = adView != null ? adView.getParent() : null;
        // The parent is the banner container from onViewCreated. Emptying it detaches the AdView
        // before destroy.
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        // The WebView and the banner are paused before super.onPause, and onResume resumes them
        // only after super.onResume. This keeps the order the reverse of startup.
        WebView webView = this.webView;
        if (webView != null) {
            webView.onPause();
        }
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView webView = this.webView;
        if (webView != null) {
            webView.onResume();
        }
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        BrowserLauncher.setupToolbar(this, view);
        WebView currentWebView = this.webView;
        AdView adView = null;
        if (currentWebView != null) {
            if (this.offline) {
                // Offline mode bypasses the header, date and image entirely and just loads the
                // link.
                loadLink();
            } else {
                CollapsingToolbarLayout collapsingToolbarLayout = this.collapsingToolbar;
                if (collapsingToolbarLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("collapsingToolbar");
                    throw null;
                }
                Article article = this.article;
                // The collapsing toolbar shows the article's domain; it is null when there is no
                // article.
                collapsingToolbarLayout.setTitle(article != null ? article.getDomain() : null);
                TextView dateText = this.dateView;
                if (dateText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dateView");
                    throw null;
                }
                Article article2 = this.article;
                Long time = article2 != null ? article2.getTime() : null;
                CharSequence date;
                // A null or zero time leaves the date text empty. On API 24 and above every
                // non-zero time is shown, with one format for today and another for other days.
                if (time != null && time.longValue() != 0L) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        date = (DateUtils.isToday(time.longValue()) ? ArticleDateFormats.today() : ArticleDateFormats.otherDay()).format(time);
                    } else {
                        long now = System.currentTimeMillis();
                        // Relative time only for articles from the last two days
                        if (time.longValue() != 0L && now - time <= 172800000L) {
                            // For example, a time 30 minutes ago gives an abbreviated relative
                            // string such as "30 min. ago", counted in whole minutes; anything
                            // older than the window shows no date.
                            date = DateUtils.getRelativeTimeSpanString(time.longValue(), now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
                        } else {
                            date = null;
                        }
                    }
                } else {
                    date = null;
                }
                dateText.setText(date);
                TextView sizedTitle = this.titleView;
                if (sizedTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleView");
                    throw null;
                }
                // In scaled pixels: a setting of 9 gives an 18sp title.
                sizedTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, App.settings.sizeFactor + 9);
                TextView copyableTitle = this.titleView;
                if (copyableTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleView");
                    throw null;
                }
                // A long press on the title is handled by ArticleLongClickListener.
                copyableTitle.setOnLongClickListener(new ArticleLongClickListener(this));
                TextView titleText = this.titleView;
                if (titleText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleView");
                    throw null;
                }
                Article article3 = this.article;
                titleText.setText(article3 != null ? article3.getTitle() : null);
                WebView webView3 = this.webView;
                if (webView3 != null) {
                    // Online articles use the theme's surface color, while loadLink uses plain
                    // white for pages loaded directly.
                    webView3.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorSurface));
                }
                Article article4 = this.article;
                // With no image, the app bar is collapsed without animation. Nested scrolling is
                // turned off so scrolling the content cannot pull the bar open again.
                if (TextUtils.isEmpty(article4 != null ? article4.getImage() : null)) {
                    AppBarLayout appBarLayout = this.appBar;
                    if (appBarLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appBar");
                        throw null;
                    }
                    appBarLayout.setExpanded(false, false);
                    NestedScrollView nestedScrollView2 = this.nestedScrollView;
                    if (nestedScrollView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nestedScrollView");
                        throw null;
                    }
                    nestedScrollView2.setNestedScrollingEnabled(false);
                } else {
                    // Sets the bar's expansion for the current orientation before the image loads.
                    updateAppBar(getResources().getConfiguration().orientation);
                    int placeholderColor = ContextCompat.getColor(requireContext(), R.color.colorPlaceholder);
                    ColorDrawable colorDrawable = new ColorDrawable(placeholderColor);
                    Article article5 = this.article;
                    String image = article5 != null ? article5.getImage() : null;
                    // Images are not written to Glide's disk cache. The placeholder color fills
                    // the image view until the download finishes, and CenterCrop fills the view
                    // without distortion.
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(colorDrawable);
                    // Glide.with(this) ties the request to the fragment lifecycle, so it is
                    // cancelled when the fragment stops.
                    RequestBuilder<Drawable> imageRequest = Glide.with(this).load(image).apply(options.transform(new CenterCrop()));
                    ImageView imageView = this.imageView;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageView");
                        throw null;
                    }
                    // Glide loads the image asynchronously and sets it into the image view when it
                    // arrives.
                    imageRequest.into(imageView);
                }
            }
        }
        Eb eb = AdsHelper.cachedAd;
        Context context = getContext();
        FrameLayout frameLayout = this.bannerContainer;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerContainer");
            throw null;
        }
        // A banner is built only when a context exists and AdsHelper reports that it is
        // initialized. Otherwise adView stays null and the container keeps its layout visibility.
        if (context != null && AdsHelper.initialized.get()) {
            Configuration configuration = context.getResources().getConfiguration();
            // The shorter screen side in dp becomes the banner width, so the banner has the same
            // width in portrait and landscape.
            int min = Math.min(configuration.screenWidthDp, configuration.screenHeightDp);
            Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                    .getResources();
            DisplayMetrics displayMetrics;
            int screenHeightDp;
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                // Converts the display height to dp; 1600px at density 2.0 gives 800dp. A -1 marks
                // failure, and that leads to AdSize.INVALID below.
                screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                screenHeightDp = -1;
            }
            AdSize adSize;
            if (screenHeightDp == -1) {
                adSize = AdSize.INVALID;
            } else {
                // Banner height scales with screen width, capped at 15% of screen height, at least 50dp
                int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
                // Example: width 360dp falls through every threshold to round(360 / 320 * 50) =
                // 56. With an 800dp screen the cap is min(90, 120) = 90, so the height is
                // max(min(56, 90), 50) = 56. A width of 700dp gives round(700 / 728 * 90) = 87.
                int height = Math.max(Math.min(min > 655 ? Math.round(min / 728.0F * 90.0F)
                        : min > 632 ? 81
                        : min > 526 ? Math.round(min / 468.0F * 60.0F)
                        : min > 432 ? 68 : Math.round(min / 320.0F * 50.0F), maxHeight), 50);
                adSize = new AdSize(min, height);
            }
            adSize.d = true;
            adView = new AdView(context);
            adView.setAdSize(adSize);
            adView.setAdUnitId(context.getString(R.string.banner_ad_id));
            // The container is sized to the banner's pixel height before the AdView is added, so
            // the layout reserves the space before any ad arrives.
            frameLayout.getLayoutParams().height = adSize.getHeightInPixels(context);
            frameLayout.addView(adView);
            frameLayout.setVisibility(View.VISIBLE);
            // FullscreenVisibilityHelper gets the container, so ad events are handled against it.
            adView.setAdListener(new FullscreenVisibilityHelper(frameLayout));
            AdRequest.Builder requestBuilder = new AdRequest.Builder(7);
            adView.loadAd(new AdRequest(requestBuilder));
        }
        // Stored even when null, which replaces any banner reference from an earlier view.
        this.adView = adView;
        // Only online fragments with a WebView subscribe. The view lifecycle owner stops delivery
        // when the view is destroyed and registers again for a new view, so no stale views get
        // updates.
        if (this.webView != null && !this.offline) {
            ViewModelLazy viewModelLazy = this.viewModel;
            LiveData articleData = ((ArticleViewModel) viewModelLazy.getValue()).article;
            LifecycleOwner articleOwner = getViewLifecycleOwner();
            ArticleResultHandler articleHandler = new ArticleResultHandler(this, 0);
            // The article data goes to ArticleResultHandler with selector 0, and the loading flag
            // below uses selector 1.
            articleData.observe(articleOwner, new ObserverWrapper(0, articleHandler));
            LiveData loadingData = ((ArticleViewModel) viewModelLazy.getValue()).loading;
            LifecycleOwner loadingOwner = getViewLifecycleOwner();
            ArticleResultHandler loadingHandler = new ArticleResultHandler(this, 1);
            loadingData.observe(loadingOwner, new ObserverWrapper(0, loadingHandler));
        }
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        ProgressBar progressBar = this.readProgress;
        if (progressBar != null) {
            progressBar.setProgress(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("readProgress");
            throw null;
        }
    }

    /**
     * Shows the article link directly in the WebView: the app bar is collapsed, nested scrolling
     * is turned off and the title hidden. Any earlier no-connection screen is removed first, so a
     * retry does not stack screens.
     */
    public final void loadLink() {
        AppBarLayout appBarLayout = this.appBar;
        if (appBarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBar");
            throw null;
        }
        appBarLayout.setExpanded(false, false);
        NestedScrollView nestedScrollView = this.nestedScrollView;
        if (nestedScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nestedScrollView");
            throw null;
        }
        nestedScrollView.setNestedScrollingEnabled(false);
        CollapsingToolbarLayout collapsingToolbarLayout = this.collapsingToolbar;
        if (collapsingToolbarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("collapsingToolbar");
            throw null;
        }
        Article article = this.article;
        collapsingToolbarLayout.setTitle(article != null ? article.getDomain() : null);
        View view = this.titleView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            throw null;
        }
        view.setVisibility(View.GONE);
        WebView webView = this.webView;
        if (webView != null) {
            webView.setBackgroundColor(Color.WHITE);
        }
        hideNoConnection();
        // Without a network the no-connection screen is shown and no page is loaded.
        if (!ApiClient.isNetworkAvailable(requireContext())) {
            showNoConnection();
            return;
        }
        Article article2 = this.article;
        if (article2 != null) {
            String link = article2.getLink();
            // A missing link leaves the header prepared and the WebView on the blank page.
            if (link == null) {
                return;
            }
            WebView webView2 = this.webView;
            if (webView2 != null) {
                webView2.loadUrl(link);
            }
        }
    }

    /**
     * Requests the article's content through the view model. Nothing happens when the article or
     * its file is null.
     */
    public final void loadArticle() {
        String appId = ((ArticleNavArgs) navArgs.getValue()).appId;
        // The source label depends on the app id passed in the navigation arguments, and it must
        // not be null; the check below throws if it is.
        String appCode = App.settings.getSourceLabel(requireContext(), appId);
        Article article = this.article;
        if (article != null) {
            String file = article.getFile();
            if (file != null) {
                ArticleViewModel articleViewModel = (ArticleViewModel) viewModel.getValue();
                Intrinsics.checkNotNullParameter(appCode, "appCode");
                Boolean loading = Boolean.TRUE;
                // loading is set to true synchronously, before the coroutine starts, so observers
                // see the spinner state right away.
                articleViewModel.loading.setValue(loading);
                CoroutineScope scope = ViewModelKt.getViewModelScope(articleViewModel);
                FetchArticleBlock block = new FetchArticleBlock(articleViewModel, appCode, appId, file, null);
                // Launched in the view model's scope, so the fetch outlives a configuration change
                // and stops when the view model is cleared.
                BuildersKt.launch(scope, articleViewModel.dispatcher, CoroutineStart.DEFAULT, block);
            }
        }
    }

    public final void showNoConnection() {
        View view = this.progressBar;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        // INVISIBLE keeps the spinner's space in the layout, unlike GONE.
        view.setVisibility(View.INVISIBLE);
        (this.noConnectionFragment = new NoConnectionFragment()).retryListener = new ArticleScrollListener(this);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        NoConnectionFragment noConnectionFragment2 = this.noConnectionFragment;
        if (noConnectionFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noConnectionFragment");
            throw null;
        }
        transaction.add(R.id.article_no_connection, noConnectionFragment2, null);
        // Committing while allowing state loss lets this run even after the state is saved. The
        // change may then be missing when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        String link;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        String title;
        if (this.offline) {
            title = "";
        } else {
            Article titleArticle = this.article;
            title = titleArticle != null ? titleArticle.getTitle() : null;
        }
        if (title != null) {
            if (this.offline) {
                WebView webView = this.webView;
                link = webView != null ? webView.getUrl() : null;
            } else {
                Article article = this.article;
                if (article != null) {
                    link = article.getLink();
                } else {
                    link = null;
                }
            }
            if (link != null) {
                Bundle bundle = new Bundle();
                // The link is cut so the analytics value stays under 100 characters. A link of 150
                // characters keeps its first 99, and a link of exactly 100 characters also becomes
                // 99.
                String itemId = link.length() < 100 ? link : link.substring(0, 99);
                bundle.putString("item_id", itemId);
                Article article2 = this.article;
                bundle.putString("item_category", article2 != null ? article2.getDomain() : null);
                bundle.putString("content_type", "article");
                switch (menuItem.getItemId()) {
                    case R.id.menu_open_in_browser:
                        FirebaseAnalytics browserAnalytics = this.firebaseAnalytics;
                        if (browserAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        browserAnalytics.logEvent("open_in_browser", bundle);
                        // Opens the link in a browser tab through BrowserLauncher, with false as
                        // its last argument.
                        BrowserLauncher.openCustomTab(requireContext(), Uri.parse(link), false);
                        break;
                    case R.id.menu_share:
                        FirebaseAnalytics shareAnalytics = this.firebaseAnalytics;
                        if (shareAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        shareAnalytics.logEvent("share", bundle);
                        // A plain-text SEND intent carries the title as subject and the link as
                        // text. The chooser lets the user pick the target app.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", title);
                        intent.putExtra("android.intent.extra.TEXT", link);
                        Intent createChooser = Intent.createChooser(intent, getResources().getText(R.string.share_title));
                        // startActivity needs a host. When the fragment is detached, the same
                        // IllegalStateException that Fragment itself uses is thrown.
                        Object host = getHost();
                        if (host != null) {
                            Intrinsics.checkNotNullParameter(createChooser, "intent");
                            startActivity(createChooser);
                            break;
                        } else {
                            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
                        }
                    default:
                        // Item ids not handled here return false, so other providers or the
                        // activity can handle them.
                        return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public final void hideNoConnection() {
        // Does nothing when showNoConnection has never run. Otherwise it removes the last fragment
        // that showNoConnection created.
        if (this.noConnectionFragment != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            NoConnectionFragment noConnectionFragment = this.noConnectionFragment;
            if (noConnectionFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noConnectionFragment");
                throw null;
            }
            transaction.remove(noConnectionFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    /**
     * Expands the app bar in portrait, where Configuration.ORIENTATION_PORTRAIT is 1, and
     * collapses it in any other orientation. Articles without an image are skipped, because their
     * bar stays collapsed.
     */
    public final void updateAppBar(int orientation) {
        Article article = this.article;
        if (TextUtils.isEmpty(article != null ? article.getImage() : null)) {
            return;
        }
        boolean expanded = orientation == 1;
        NestedScrollView nestedScrollView = this.nestedScrollView;
        if (nestedScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nestedScrollView");
            throw null;
        }
        // The bar is changed only while the content is scrolled to the top, so a reader partway
        // down the article is not moved.
        if (nestedScrollView.getScrollY() == 0) {
            AppBarLayout appBarLayout = this.appBar;
            if (appBarLayout != null) {
                appBarLayout.setExpanded(expanded, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appBar");
                throw null;
            }
        }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        // Inflates the article menu whose open-in-browser and share items onMenuItemSelected
        // handles.
        menuInflater.inflate(R.menu.menu_article, menu);
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        if (this.offline) {
            return;
        }
        updateAppBar(configuration.orientation);
    }
}
