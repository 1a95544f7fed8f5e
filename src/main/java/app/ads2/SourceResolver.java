/*
 * Works out which news sources to use and how to label them. It prefers the loaded Conf and falls
 * back to the built-in tables in NewsSources when the conf or its data is missing. getSources is
 * the base list for filterSources, and getSourceLabel reads the sourceName field, so conf and
 * sourceName must be set before these give configured results.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

import app.news.NewsSources;

import daltania.App;
import daltania.model.Conf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import daltania.R;


public final class SourceResolver {
    public Conf conf;
    public float sizeFactor;
    public String appCode;
    public String sourceName;
    public List sources;

    /**
     * The preference key is the text of the string resource resId, and the result is null when
     * nothing is stored under it.
     */
    public static String getStoredString(App app, int resId) {
        SharedPreferences preferences = App.preferences;
        return preferences.getString(app.getString(resId), null);
    }

    /**
     * An empty exclude set returns the list from getSources itself, not a copy; otherwise a new
     * list is built. Example: sources [a, b, c] with exclude {b} give [a, c].
     */
    public final List filterSources(Set exclude) {
        List list;
        if (exclude.isEmpty()) {
            list = getSources();
        } else {
            Iterable iterable = (Iterable) getSources();
            ArrayList filtered = new ArrayList<>();
            for (Object source : iterable) {
                if (!exclude.contains((String) source)) {
                    filtered.add(source);
                }
            }
            list = filtered;
        }
        return list;
    }

    public final String getSourceLabel(Context context, String source) {
        Conf conf = this.conf;
        Map<String, Set<String>> map;
        Set set;
        // Falls back to the built-in domain set for sourceName when there is no conf, no default
        // map, or no entry for sourceName.
        if (conf == null || (map = conf.getDefault()) == null || (set = map.get(sourceName)) == null) {
            set = (Set) NewsSources.LOCALE_DOMAIN_SETS.get(sourceName);
        }
        String label;
        if (set != null && set.contains(source)) {
            String language = context.getString(R.string.app_code);
            Object suffix = NewsSources.LANGUAGE_SUFFIXES.get(language);
            // Throws when the app_code language has no suffix entry, but only for a source found
            // in the set.
            Objects.requireNonNull(suffix);
            label = (String) suffix;
        } else {
            label = sourceName;
        }
        return label;
    }

    public final List getSources() {
        Conf conf = this.conf;
        List sources;
        if (conf != null) {
            sources = conf.getSources();
        } else {
            sources = null;
        }
        Collection collection = (Collection) sources;
        // A null list or an empty list both fall back to the built-in domain list.
        if (collection == null || collection.isEmpty()) {
            List defaults = NewsSources.ARMENIAN_NEWS_DOMAINS;
            sources = NewsSources.ARMENIAN_NEWS_DOMAINS;
        }
        return sources;
    }
}
