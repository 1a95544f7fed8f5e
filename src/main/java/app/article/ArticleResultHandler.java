/*
 * Reacts to results delivered to the article screen, in one of two modes fixed at construction.
 * Mode 0 receives the article body text. An empty body falls back to loading the article link.
 * Otherwise the body is wrapped in a themed HTML page, the page is loaded into the fragment's
 * WebView, and a native ad load is started for the fragment's content layout. Any other mode
 * receives a connectivity flag and shows or hides the fragment's no-connection state. Both paths
 * return Unit.
 */
package app.article;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.webkit.WebView;
import android.widget.LinearLayout;

import daltania.App;
import daltania.model.Article;
import daltania.ui.ArticleFragment;

import app.ads2.AdsHelper;
import app.ads2.ApiClient;
import app.ads2.FeedApi;
import app.ads2.BrowserLauncher;
import app.ads2.NativeAdLoadedListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.C7;
import com.google.android.gms.internal.ads.Eb;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.l9;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.y7;

import adloader.LoaderDelegate;
import adutil.AdsExecutors;
import core.AdsConfig;
import core.AdsRequest;
import core.RequestConverter;
import core.RequestSpec;

import java.net.MalformedURLException;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import daltania.R;

public final class ArticleResultHandler implements Function1 {
    /**
     * Chooses the branch in invoke. 0 means the argument is the body text as a String; any other
     * value means the argument is a Boolean online flag.
     */
    public final int mode;
    public final ArticleFragment fragment;

    public ArticleResultHandler(ArticleFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // encodes a value for an HTML attribute inside a single-quoted script string
    private static String escapeLinkForScript(String value) {
        // The output grows by one escape sequence per special character, so 16 spare slots are
        // reserved. For example, the input a'b<c becomes a&#39;b&lt;c. The quote can then neither
        // end the surrounding single-quoted script string nor the double-quoted href attribute.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                // Backslashes, CR, LF and U+2028/U+2029 are escaped for the JavaScript string
                // rather than for HTML, because raw forms of these would break the single-quoted
                // string literal.
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean lightTheme;
        ArticleFragment fragment = this.fragment;
        // Filled below only when the fragment has an article; the fallback link in the page script
        // is built from it.
        String articleLink = null;
        switch(mode)
        {
            case 0:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(text);
                // An empty body leaves nothing to render, so the fragment loads the article link
                // instead, and no ad is requested on this path.
                if (text.length() == 0) {
                    fragment.loadLink();
                } else {
                    String pageLink;
                    WebView webView = fragment.webView;
                    // Without a WebView the page is not built, but the ad request after this block
                    // still runs.
                    if (webView != null) {
                        FeedApi api = ApiClient.api;
                        Article article = fragment.article;
                        if (article != null) {
                            pageLink = article.getLink();
                        } else {
                            pageLink = null;
                        }
                        String baseUrl = "";
                        // The base URL keeps only the protocol and host of the article link and
                        // drops the path and query. Relative references in the body then resolve
                        // against the article's site. A missing or malformed link leaves the base
                        // URL empty.
                        if (pageLink != null) {
                            try {
                                URL url = new URL(pageLink);
                                baseUrl = url.getProtocol() + "://" + url.getHost();
                            } catch (MalformedURLException ignored) { }
                        }
                        // The context is required here, so this throws if the fragment is not
                        // attached.
                        Context context = fragment.requireContext();
                        Article article1 = fragment.article;
                        if (article1 != null) {
                            articleLink = article1.getLink();
                        }
                        // The boolean resource follows the current configuration's resource set.
                        // The result only picks the light or dark value written into the
                        // widget-theme meta tag.
                        if (context.getResources().getBoolean(R.bool.is_light_theme)) {
                            lightTheme = true;
                        } else {
                            lightTheme = false;
                        }
                        String themeMode = lightTheme ? "light" : "dark";
                        // Resource colors are converted to hex strings so the page matches the
                        // app's surface, text, accent and placeholder colors.
                        String surfaceColor = BrowserLauncher.colorToHex(context, R.color.colorSurface);
                        String contentColor = BrowserLauncher.colorToHex(context, R.color.colorText);
                        String accentColor = BrowserLauncher.colorToHex(context, R.color.colorAccent);
                        String surfaceVolumeColor = BrowserLauncher.colorToHex(context, R.color.colorPlaceholder);

                        // The page is assembled in a fixed order: head meta tags, the static
                        // stylesheet, the bundled font, the color and size rules, the script, and
                        // then the body text inside one div. Because later CSS rules come after
                        // earlier ones in the same style block, they win where they conflict.
                        String html = "<!DOCTYPE HTML>" +
                                "<html>" +
                                "<head>" +
                                "<meta charset=\"utf-8\">" +
                                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                                "<meta name=\"twitter:widgets:theme\" content=\"" + themeMode + "\">" +
                                "<style>\n";

                        // Media is widened by 32px and shifted 16px to the left, which cancels the
                        // 16px body margins on each side so images and embeds span the full width.
                        // Iframes get a minimum height of 56.25vw, that is 9/16 of the viewport
                        // width.
                        String style = "" +
                                "    html {\n" +
                                "        margin: 0 auto;\n" +
                                "        max-width: 732px\n" +
                                "    }\n" +
                                "\n" +
                                "    body {\n" +
                                "        margin-left: 16px;\n" +
                                "        margin-right: 16px;\n" +
                                "        line-height: 1.4\n" +
                                "    }\n" +
                                "\n" +
                                "    audio {\n" +
                                "        margin: 8px 0 8px 0 !important;\n" +
                                "        width: 100% !important\n" +
                                "    }\n" +
                                "\n" +
                                "    img, video, iframe, svg {\n" +
                                "        margin: 4px 0 4px -16px !important;\n" +
                                "        width: calc(100% + 32px) !important\n" +
                                "    }\n" +
                                "\n" +
                                "    img, video {\n" +
                                "        height: auto !important\n" +
                                "    }\n" +
                                "\n" +
                                "    iframe {\n" +
                                "        max-width: calc(100% + 32px) !important;\n" +
                                "        min-height: 56.25vw;\n" +
                                "        border: 0!important\n" +
                                "    }\n" +
                                "\n" +
                                "    figure, table {\n" +
                                "        width: 100%;\n" +
                                "        margin: 0\n" +
                                "    }\n" +
                                "\n" +
                                "    h1, h2, h3, h4, h5, h6 {\n" +
                                "        font-size: 100%\n" +
                                "    }\n" +
                                "\n" +
                                "    a {\n" +
                                "        font-weight: 400;\n" +
                                "        text-decoration: none\n" +
                                "    }\n" +
                                "\n" +
                                "    video::-webkit-media-controls-fullscreen-button {\n" +
                                "        display: none\n" +
                                "    }\n" +
                                "\n" +
                                "    ::selection {\n" +
                                "        background-color: rgba(16, 156, 86, .3)\n" +
                                "    }\n" +
                                "\n" +
                                "    .fb-post {\n" +
                                "        width: 100% !important\n" +
                                "    }\n" +
                                "\n" +
                                "    .fb-post span {\n" +
                                "        width: 100% !important;\n" +
                                "        margin-bottom: 16px !important\n" +
                                "    }\n" +
                                "\n" +
                                "    .fb-post iframe {\n" +
                                "        margin-left: 0 !important;\n" +
                                "        width: inherit !important;\n" +
                                "        min-height: auto !important\n" +
                                "    }\n" +
                                "\n" +
                                "    .fb-video span {\n" +
                                "        margin-bottom: 16px !important\n" +
                                "    }\n";

                        html += style;

                        // The font is loaded from the bundled asset file and applied to the whole
                        // body.
                        String fontFace = "" +
                                "    @font-face{font-family:arnamu;src:url(file:///android_asset/arnamu.ttf)}body{font-family:arnamu}";
                        html += fontFace;

                        SharedPreferences prefs = App.preferences;

                        // The size factor from settings is written directly as a point size. This
                        // rule follows the static body rule, so its color and background take
                        // effect.
                        String bodyStyle = "" +
                                "body{" +
                                "background-color:" + surfaceColor + ";" +
                                "font-size:" + App.settings.sizeFactor + "pt;" +
                                "color:" + contentColor + "}";
                        html += bodyStyle;

                        String linkStyle = "a{color:" + accentColor + "}";
                        html += linkStyle;

                        // Media gets the placeholder color as a background while it loads; the
                        // load-time script later forces iframe backgrounds to white.
                        String mediaStyle = "iframe,img,video{background-color:" + surfaceVolumeColor + "}";
                        html += mediaStyle;

                        String instagramStyle = "img,.instagram-media{border-top:1px solid " + surfaceVolumeColor + "!important;border-bottom:1px solid " + surfaceVolumeColor + "!important;}";
                        html += instagramStyle;

                        html += "</style>";

                        // Two seconds after the DOM is ready, the script checks the first div,
                        // which is the wrapper around the body text. If that div is under 80px
                        // tall, a paragraph linking to the article on its site is appended.
                        html += "<script>" +
                                "document.addEventListener('DOMContentLoaded', function () {" +
                                "    setTimeout(function () {" +
                                "        if (document.querySelector('div').offsetHeight < 80) {" +
                                "            var p = document.createElement('p');" +
                                "            p.innerHTML = '<a href=\"" + escapeLinkForScript(String.valueOf(articleLink)) + "\">" + context.getString(R.string.read_on_site) + "</a>';" +
                                "            document.body.appendChild(p);" +
                                "        }" +
                                "    }, 2000);" +
                                "});";

                        // Runs after full load, including embeds. The style it appends comes last
                        // in the head, so its white iframe background overrides the earlier
                        // placeholder background.
                        html += "window.addEventListener('load', function () {" +
                                "  var style = document.createElement('style');" +
                                "  style.innerHTML = 'iframe{background-color:white!important}';" +
                                "  document.head.appendChild(style);" +
                                "});" +
                                "</script>";

                        html += "</head><body><div>";
                        html += text;
                        html += "</div></body></html>";

                        // Relative URLs inside the body resolve against the base URL computed
                        // above.
                        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
                    }
                    Eb nativeAd = AdsHelper.cachedAd;
                    Context context = fragment.getActivity();
                    LinearLayout layout = fragment.contentView;
                    // contentView must already be initialized. Otherwise the
                    // uninitialized-property exception is thrown even when no ad would be
                    // requested.
                    if (layout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentView");
                        throw null;
                    }
                    // An ad is requested only when the fragment is attached to an activity and ad
                    // initialization has been flagged complete.
                    if (context != null && AdsHelper.initialized.get()) {
                        AdLoader.Builder loader = new AdLoader.Builder(context, context.getString(R.string.native_ad_id));
                        LoaderDelegate loaderInterface = loader.delegate;
                        try {
                            // lets the RemoteException catch compile
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderInterface.setOptions(new w8(4, false, -1, false, 1, null, false, 2, 0, false, 1 - 1));
                        }
                        catch (RemoteException e) { }
                        // A loaded native ad is passed to a listener that is built with the
                        // content layout.
                        NativeAdLoadedListener ad = new NativeAdLoadedListener(context, 7, layout);
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            loaderInterface.setLoadedListener(new l9(1, ad));
                        }
                        catch (RemoteException e) { }
                        com.google.ads.mediation.d_2 listener = new com.google.ads.mediation.d_2(context, 2, layout);
                        loader.withAdListener(listener);
                        AdLoader adLoader = loader.build();
                        RequestSpec request = new RequestSpec();
                        request.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                        AdsRequest adRequest = new AdsRequest(request);
                        Context loaderContext = adLoader.context;
                        C7.a(loaderContext);
                        // When both configuration checks pass, the load is handed to the ads
                        // worker executor and Unit is returned at once. Otherwise the request is
                        // converted and loaded on the current thread below.
                        if ((Boolean) a8.c.s()) {
                            y7 flag = C7.za;
                            if ((Boolean) AdsConfig.instance.flags.read(flag)) {
                                AdsExecutors.worker.execute(new Y2.m_2(adLoader, adRequest, 11, false));
                                return unit;
                            }
                        }

                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // A RemoteException from the loader delegate is swallowed, so a failed
                            // request leaves the layout without an ad and raises no error.
                            adLoader.delegate.loadAd(RequestConverter.convert(loaderContext, adRequest));
                        }
                        catch (RemoteException e) { }
                    }
                }
                break;
            default:
                // This mode expects a Boolean: true hides the fragment's no-connection state and
                // false shows it.
                boolean isOnline = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isOnline) {
                    fragment.hideNoConnection();
                } else {
                    fragment.showNoConnection();
                }
                break;
        }
        return unit;
    }
}
