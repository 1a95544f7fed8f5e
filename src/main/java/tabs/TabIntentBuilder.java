package tabs;

import android.content.Intent;

import androidx.browser.customtabs.CustomTabsIntent;

import browser.TabIntent;

/**
 * CustomTabsIntent.Builder under the name the decompiled callers use. intent is the intent the
 * built custom tab launches, so extras put on it reach the tab.
 */
public final class TabIntentBuilder {
    private final CustomTabsIntent tabs = new CustomTabsIntent.Builder().build();
    public final Intent intent = tabs.intent;

    public final TabIntent build() {
        return new TabIntent(tabs);
    }
}
