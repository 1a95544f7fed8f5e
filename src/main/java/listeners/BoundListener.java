/*
 * Implements two unrelated listener interfaces in one class and picks what to do by kind, casting
 * owner and value to what that kind expects. Kind 4 handles a consent update success and kind 5 a
 * preference change. Other kinds do nothing on consent success and refuse preference changes.
 */
package listeners;

import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;

import app.article.ResultLogger;

import daltania.App;
import daltania.R;
import daltania.ui.MainActivity;
import daltania.ui.SettingsFragment;

import java.util.HashSet;
import java.util.Set;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** Listeners bound to an owner and one value, one per kind. */
public final class BoundListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        Preference.OnPreferenceChangeListener {
    public final Object owner;
    public final int kind;
    public final Object value;

    public BoundListener(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        switch (kind) {
            case 4: {
                // Consent information is up to date: show the consent form if one is required, then
                // go on with the ads once the form step has ended.
                MainActivity activity = (MainActivity) owner;
                ConsentInformation state = (ConsentInformation) value;
                // The method reference binds a new ResultLogger now, so the consent state and
                // activity are captured before the form opens.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ResultLogger(state, activity)::onResult);
                return;
            }
        }
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (kind) {
            case 5: {
                // The sources multi-select: the checked sources stay listed, the unchecked ones
                // are stored as the hidden set that App.onCreate filters out at the next start.
                SettingsFragment fragment = (SettingsFragment) owner;
                MultiSelectListPreference sources = (MultiSelectListPreference) value;
                Set checked = (Set) newValue;
                Set<String> hidden = new HashSet<>();
                // Hidden sources are the listed ones that are not checked. With A, B and C listed
                // and {A, C} checked, hidden becomes {B}.
                for (Object source : App.settings.getSources()) {
                    if (!checked.contains(source)) {
                        hidden.add((String) source);
                    }
                }
                App.preferences.edit()
                        .putStringSet(fragment.getString(R.string.pref_news_source_key), hidden)
                        .apply();
                // Updating the in-memory settings alongside the stored set keeps the running app
                // in step with what App.onCreate will load next time.
                App.settings.sources = App.settings.filterSources(hidden);
                // The summary shows how many sources are checked, such as "2" for {A, C}.
                sources.setSummary(String.valueOf(checked.size()));
                // Returning true lets the preference accept newValue.
                return true;
            }
        }
        // For any other kind, false rejects the change.
        return false;
    }
}
