/*
 * Builds the settings screen from the preferences XML and attaches a listener to each preference
 * it finds. onCreatePreferences loads the resource, or the nested screen named by the key, then
 * looks up each known key and skips any that are absent. The sources list is filled from the
 * configured sources, with its summary showing how many are selected. The language choice is shown
 * only when more than one Armenian news domain exists. onViewCreated sets the toolbar title and
 * wires the toolbar.
 */
package daltania.ui;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import daltania.App;

import kotlin.collections.CollectionsKt;

import com.google.firebase.analytics.FirebaseAnalytics;



import app.ads2.BrowserLauncher;

import java.util.Collection;

import listeners.BoundListener;

import app.news.NewsSources;


import screens.SettingsListener;
import daltania.R;




public final class SettingsFragment extends PreferenceFragmentCompat {
    public FirebaseAnalytics analytics;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Calling super first lets the preference list view be created before the toolbar is set
        // up.
        super.onViewCreated(view, savedInstanceState);

        ((Toolbar) view.findViewById(R.id.toolbar)).setTitle(R.string.settings_title);

        BrowserLauncher.setupToolbar(this, view);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String str) {
        boolean visible = false;
        PreferenceManager preferenceManager = getPreferenceManager();

        // The manager is null before super.onCreate has run; that case ends in the exception
        // below.
        if (preferenceManager != null) {
            Context context = requireContext();
            // A non-null key selects a nested screen. If the key is not found or the preference is
            // not a PreferenceScreen, this throws.
            // Setting the same screen again changes nothing.
            setPreferencesFromResource(R.xml.preferences, str);

            // Set before any listener is attached, so the listeners always find it initialised.
            analytics = FirebaseAnalytics.getInstance(context);
            Object findPreference;

            // Each lookup returns null when the key is not in the loaded screen; the casts assume
            // each key is bound to the matching preference type in the XML.
            findPreference = findPreference(getString(R.string.pref_size_key));

            if (findPreference != null) {
                ((ListPreference) findPreference).setOnPreferenceChangeListener(new SettingsListener(this, 0));
            }

            findPreference = findPreference(getString(R.string.notification_channel));

            if (findPreference != null) {
                ((ListPreference) findPreference).setOnPreferenceChangeListener(new SettingsListener(this, 4));
            }

            findPreference = findPreference(getString(R.string.pref_sources_key));

            if (findPreference != null) {
                MultiSelectListPreference preference = (MultiSelectListPreference) findPreference;
                // Entries and entry values come from the same getSources list, so each label
                // equals its stored value; for sources [a, b] both arrays are [a, b].
                CharSequence[] entries = (CharSequence[]) ((Collection) App.settings.getSources())
                        .toArray(new String[0]);
                preference.setEntries(entries);

                CharSequence[] entryValues = (CharSequence[]) ((Collection) App.settings.getSources())
                        .toArray(new String[0]);
                preference.setEntryValues(entryValues);

                // The initial selection comes from App.settings.sources; duplicates collapse in
                // the set.
                preference.setValues(CollectionsKt.toSet((Iterable) App.settings.sources));

                // The summary is the number of selected values, e.g. three selected gives "3"; if
                // getValues returns null, String.valueOf of a null object gives "null".
                preference.setSummary(String.valueOf((preference.getValues() != null) ? preference.getValues()
                        .size() : null));

                // The listener receives this fragment and the preference itself.
                preference.setOnPreferenceChangeListener(new BoundListener(this, 5, preference));
            }

            findPreference = findPreference(getString(R.string.pref_language_key));

            if (findPreference != null) {
                ListPreference listPreference = (ListPreference) findPreference;

                // Example: with one domain, visible stays false and the language choice is hidden;
                // with two or more it is shown.
                if (NewsSources.ARMENIAN_NEWS_DOMAINS.size() > 1) {
                    visible = true;
                }

                // Visibility change is pushed to the attached list adapter.
                listPreference.setVisible(visible);

                listPreference.setOnPreferenceChangeListener(new SettingsListener(this, 2));
            }

            findPreference = findPreference(getString(R.string.pref_store_key));

            if (findPreference != null) {
                ((Preference) findPreference).setOnPreferenceClickListener(new SettingsListener(this, 5));
            }

            findPreference = findPreference(getString(R.string.pref_about_key));

            if (findPreference != null) {
                ((Preference) findPreference).setOnPreferenceClickListener(new SettingsListener(this, 3));
            }

            findPreference = findPreference(getString(R.string.pref_privacy_key));

            if (findPreference != null) {
                ((Preference) findPreference).setOnPreferenceClickListener(new SettingsListener(this, 1));
            }
        } else {
            // Reached only when the PreferenceManager is not yet available.
            throw new RuntimeException("This should be called after super.onCreate.");
        }
    }
}
