package daltania.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import daltania.App;

import collections.CollectionUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import common.RefreshRunnable;

import core.SourceRepository;

import app.ads2.BrowserLauncher;

import java.util.Collection;

import listeners.BoundListener;

import app.news.NewsSources;

import preferences.BasePreferenceFragment;
import preferences.PreferenceListAdapter;
import preferences.PreferenceXmlInflater;

import screens.SettingsListener;

import settings.PreferenceHost;

import text.TextJoin;

import tracking.AnalyticsAccess;

/**
 * Settings screen. It inflates the preferences from XML and attaches a listener to each preference
 * that exists.
 */
public final class SettingsFragment extends BasePreferenceFragment {
    public FirebaseAnalytics analytics;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((Toolbar) view.findViewById(2131362334)).setTitle(2132017410);

        BrowserLauncher.setupToolbar(this, view);
    }

    /**
     * Throws if called before preferenceManager exists, which happens only before super.onCreate.
     */
    @Override
    public final void onCreatePreferences(String str) {
        boolean visible = false;
        PreferenceHost preferenceManager = this.preferenceManager;

        if (preferenceManager != null) {
            Context context = requireContext();
            // With noCommit set, writes made during inflation go into one editor and are applied
            // together below. The flag must be cleared afterwards.
            preferenceManager.noCommit = true;
            PreferenceXmlInflater inflater = new PreferenceXmlInflater(
                    context, preferenceManager
            );
            XmlResourceParser parser = context.getResources().getXml(
                    2132213764
            );
            Preference p;

            try {
                // The parser is closed even if inflation throws.
                p = inflater.inflate(parser);
            } finally {
                parser.close();
            }

            PreferenceScreen root = (PreferenceScreen) p;

            root.k(preferenceManager);

            SharedPreferences.Editor editor = (SharedPreferences.Editor) preferenceManager.editor;

            if (editor != null) {
                editor.apply();
            }

            preferenceManager.noCommit = false;

            // A non-null key selects a nested screen. If the key is not found or the preference is
            // not a PreferenceScreen, this throws.
            if (str != null) {
                Preference preferenceScreen = root.y(str);

                if (!(preferenceScreen instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(TextJoin.join("Preference object with key ", str, " is not a PreferenceScreen"));
                }

                p = preferenceScreen;
            }

            PreferenceScreen preferenceScreen = (PreferenceScreen) p;
            preferenceManager = this.preferenceManager;
            PreferenceGroup currentScreen = (PreferenceScreen) preferenceManager.screen;

            // Setting the same screen again changes nothing.
            if (preferenceScreen != currentScreen) {
                if (currentScreen != null) {
                    currentScreen.n();
                }

                preferenceManager.screen = preferenceScreen;

                if (preferenceScreen != null) {
                    this.havePrefs = true;

                    // The refresh message is posted only after init is done, and only if it is not
                    // already pending. Before that, havePrefs carries the state.
                    if (this.initDone && !this.handler.hasMessages(1)) {
                        this.handler.obtainMessage(1).sendToTarget();
                    }
                }
            }

            // The lookups below rely on the screen set above. A key missing from the XML just gets
            // no listener.
            analytics = AnalyticsAccess.get();
            Object findPreference;

            findPreference = findPreference(getString(2132017386));

            if (findPreference != null) {
                ((ListPreference) findPreference).z = new SettingsListener(this, 0);
            }

            findPreference = findPreference(getString(2132017391));

            if (findPreference != null) {
                ((ListPreference) findPreference).z = new SettingsListener(this, 4);
            }

            findPreference = findPreference(getString(2132017383));

            if (findPreference != null) {
                MultiSelectListPreference preference = (MultiSelectListPreference) findPreference;
                SharedPreferences sources = App.preferences;
                // Both arrays are filled from the same names() list.
                preference.o0 = (CharSequence[]) ((Collection) SourceRepository.resolver().names())
                        .toArray(new String[0]);

                preference.p0 = (CharSequence[]) ((Collection) SourceRepository.resolver().names())
                        .toArray(new String[0]);

                preference.y(CollectionUtils.toSet((Iterable) SourceRepository.resolver().sources));

                // Sets the count as text, e.g. three entries gives "3".
                preference.v(String.valueOf((preference.q0 != null) ? preference.q0
                        .size() : null));

                preference.z = new BoundListener(this, 5, preference);
            }

            findPreference = findPreference(getString(2132017387));

            if (findPreference != null) {
                ListPreference listPreference = (ListPreference) findPreference;

                // Shown only when there is more than one domain.
                if (NewsSources.ARMENIAN_NEWS_DOMAINS.size() > 1) {
                    visible = true;
                }

                // Visibility change is pushed to the attached list adapter.
                if (listPreference.R != visible) {
                    listPreference.R = visible;
                    PreferenceListAdapter listAdapter = listPreference.b0;

                    if (listAdapter != null) {
                        Handler listHandler = listAdapter.handler;
                        RefreshRunnable syncRunnable = listAdapter.syncRunnable;
                        // Removing before posting keeps at most one sync pending.
                        listHandler.removeCallbacks(syncRunnable);
                        listHandler.post(syncRunnable);
                    }
                }

                listPreference.z = new SettingsListener(this, 2);
            }

            findPreference = findPreference(getString(2132017389));

            if (findPreference != null) {
                ((Preference) findPreference).A = new SettingsListener(this, 5);
            }

            findPreference = findPreference(getString(2132017382));

            if (findPreference != null) {
                ((Preference) findPreference).A = new SettingsListener(this, 3);
            }

            findPreference = findPreference(getString(2132017384));

            if (findPreference != null) {
                ((Preference) findPreference).A = new SettingsListener(this, 1);
            }
        } else {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
    }
}
