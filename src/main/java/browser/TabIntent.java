package browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * CustomTabsIntent under the name the decompiled callers use.
 */
public final class TabIntent {
    private final CustomTabsIntent tabs;
    public final Intent intent;

    public TabIntent(CustomTabsIntent tabs) {
        this.tabs = tabs;
        this.intent = tabs.intent;
    }

    public final void launchUrl(Context context, Uri url) {
        tabs.launchUrl(context, url);
    }
}
