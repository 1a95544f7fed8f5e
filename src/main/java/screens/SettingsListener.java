/*
 * One listener class serves six preferences, chosen by kind. Change callbacks write the new value
 * into App.settings or the channel holder. Click callbacks log an analytics event and open a page.
 * Every branch returns true, so changes are accepted and clicks count as handled.
 */
package screens;

import android.content.Context;
import android.os.Build;

import androidx.preference.Preference;

import app.ads.ItemClickListener;
import app.ads2.BrowserLauncher;
import app.news.NewsSources;

import daltania.App;
import daltania.ui.SettingsFragment;

import notification.ChannelSetup;

/**
 * The settings screen's listeners, one per kind. Kinds 0, 2 and 4 take a changed value (text size,
 * language, notification channel) and apply it to the running app the way App.onCreate applies the
 * stored value at the next start; the preference then stores it. Kinds 1, 3 and 5 are clicks that
 * open the privacy page, the about page and the store page.
 */
public final class SettingsListener implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // This cast runs before the switch, so every preference routed here must deliver a String,
        // such as a ListPreference entry.
        String value = (String) newValue;
        switch (kind) {
            case 0:
                // Rows and articles read the size when they are bound.
                App.settings.sizeFactor = Float.parseFloat(value);
                return true;
            case 2:
                // The feed reloads under the new code when its view is created again.
                App.settings.appCode = value;
                // sourceName follows appCode and is looked up in NewsSources.LANGUAGE_SUFFIXES by
                // the new language code.
                App.settings.sourceName = NewsSources.LANGUAGE_SUFFIXES.get(value);
                return true;
            // Every kind other than 0 and 2 comes here, which is kind 4 for the settings screen.
            default:
                // Notification channels exist from SDK 26 on, as in App.onCreate.
                if (Build.VERSION.SDK_INT >= 26) {
                    ChannelSetup.create(value);
                }
                return true;
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // requireContext throws IllegalStateException when the fragment is detached, before any
        // branch runs.
        Context context = fragment.requireContext();
        switch (kind) {
            case 1:
                fragment.analytics.logEvent("click_privacy", null);
                BrowserLauncher.openPrivacyPolicy(context);
                return true;
            case 3:
                fragment.analytics.logEvent("click_about", null);
                BrowserLauncher.DEFAULT.openAboutPage(context);
                return true;
            // A new ItemClickListener of kind 2 is called directly with no view, reusing its click
            // behaviour here.
            default:
                // Logs the click and opens the store page, as the update prompt's button does.
                new ItemClickListener(fragment.analytics, 2, context).onClick(null);
                return true;
        }
    }
}
