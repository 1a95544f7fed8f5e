/*
 * Routes two WebView callbacks through a switch on kind, and acts only for kind 3, where it reads
 * the fragment's progress bar and offline flag. A finished page hides the spinner. A navigation
 * request either stays in the WebView or is handed to BrowserLauncher. Every other kind keeps the
 * default: no action on finish and no override.
 */
package web;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.ads2.BrowserLauncher;

import daltania.ui.ArticleFragment;

/**
 * The article screen's WebViewClient (kind 3).
 */
public final class ArticleWebViewClient extends WebViewClient {
    /**
     * Picks the behaviour in both callbacks; any value other than 3 falls through to doing
     * nothing.
     */
    public final int kind;
    public final ArticleFragment fragment;

    public ArticleWebViewClient(int kind, ArticleFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 3:
                // The spinner below the article goes once the page has loaded.
                ProgressBar progressBar = fragment.progressBar;
                // The field can be null, so it is checked before use.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (kind) {
            case 3:
                // A page loaded by link (offline mode) navigates in place. A link tapped in a
                // rendered article opens in a custom tab, so the article stays.
                if (fragment.offline) {
                    // false lets the WebView load the URL itself.
                    return false;
                }
                BrowserLauncher.openCustomTab(view.getContext(), request.getUrl(), false);
                // true tells the WebView the request is handled, so the current page stays loaded.
                return true;
        }
        return false;
    }
}
