/*
 * Sets up process-wide state when the application starts. It opens the shared preferences and
 * builds a SourceResolver from the cached conf210.json, the stored text size, the language and the
 * chosen news sources. It then queues a one-off DownloadConf job, creates a notification channel
 * on API 26 and later, and records the cache directory. Other code reads these through the static
 * fields, which stay unset until onCreate has run.
 */
package daltania;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import prefs.Prefs;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.work.Configuration;

import app.ads2.AppModules;
import app.ads2.SourceResolver;

import app.news.NewsSources;

import daltania.model.Conf;
import daltania.util.DownloadConf;

import notification.ChannelSetup;

import kotlinx.serialization.json.Json;

import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import kotlin.Lazy;

import kotlin.collections.EmptySet;

public final class App extends Application implements Configuration.Provider {
    // --- Statics ---
    public static File cacheDirectory;
    /**
     * Assigned early in onCreate, so the size migrations below can write through it.
     */
    public static SharedPreferences preferences;
    /**
     * Published only after every setting on it has been filled in.
     */
    public static SourceResolver settings;

    @Override
    public final void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", 0);
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        this.preferences = sharedPreferences;

        // Initialize settings
        SourceResolver sr = new SourceResolver();
        sr.sizeFactor = 14.0f;
        Lazy<Json> lazy = AppModules.clientHolder;
        Conf deserialized = null;
        try {
            // deserialized stays null if the file is empty or fails to decode, because decode
            // errors are swallowed in the inner catch.
            File f = new File(getFilesDir(), "conf210.json");
            String fileContent = FilesKt.readText(f, Charsets.UTF_8);
            if (!TextUtils.isEmpty(fileContent)) {
                try {
                    Json json = AppModules.clientHolder.getValue();
                    deserialized = json.decodeFromString(Conf.Companion.serializer(), fileContent);
                } catch (Exception decodeError) {
                }
            }
        } catch (Exception exFallback) {
            // Remove configuration files left over from other versions
            try {
                // This cleanup runs only when reading conf210.json itself throws, for example when
                // the file does not exist yet, and not when its content fails to decode.
                String[] files = getFilesDir().list();
                if (files != null) {
                    for (String id : files) {
                        Intrinsics.checkNotNull(id);
                        if (id.contains("conf") && id.contains(".json") && !id.contains("210")) {
                            File toDelete = new File(getFilesDir(), id);
                            if (toDelete.isFile()) {
                                toDelete.delete();
                            }
                        }
                    }
                }
            } catch (Exception exDelete) {
                // ignored
            }
        }

        // May be null when no usable cached configuration was found.
        sr.conf = deserialized;

        String stored = SourceResolver.getStoredString(this, R.string.pref_size_key);
        // With no stored value, the default of 14 set above is kept.
        float sizeFactor = stored != null ? Float.parseFloat(stored) : sr.sizeFactor;
        sr.sizeFactor = sizeFactor;

        // A stored "15" is rewritten as "14", and the new value is saved so later launches read 14
        // directly.
        if (sizeFactor == 15.0f) {
            android.content.SharedPreferences.Editor edit = App.preferences.edit();
            edit.putString(getString(R.string.pref_size_key), "14");
            edit.apply();
            sr.sizeFactor = 14.0f;
        }
        float curSize = sr.sizeFactor;
        // A size of 16 or 18 becomes 17 and is saved the same way. Size 15 was already changed to
        // 14 above, so it never reaches this check.
        if (curSize == 16.0f || curSize == 18.0f) {
            android.content.SharedPreferences.Editor edit = App.preferences.edit();
            edit.putString(getString(R.string.pref_size_key), "17");
            edit.apply();
            sr.sizeFactor = 17.0f;
        }

        String code = SourceResolver.getStoredString(this, R.string.pref_language_key);
        sr.appCode = code;
        // Falls back to the app_code resource when no language preference is stored.
        String langCode = code != null ? code : getString(R.string.app_code);
        String suffix = NewsSources.LANGUAGE_SUFFIXES.get(langCode);
        // Throws if the language code has no entry in LANGUAGE_SUFFIXES, so every selectable code
        // must be a key there.
        Intrinsics.checkNotNull(suffix);
        sr.sourceName = suffix;

        java.util.Set<String> storedSources = App.preferences.getStringSet(getString(R.string.pref_news_source_key), null);
        // A missing preference is passed on as an empty set rather than null.
        sr.sources = sr.filterSources(storedSources != null ? storedSources : EmptySet.INSTANCE);

        OneTimeWorkRequest jobSpec = new OneTimeWorkRequest.Builder(DownloadConf.class).build();
        WorkManager scheduler = WorkManager.getInstance(this);
        List<OneTimeWorkRequest> jobList = Collections.singletonList(jobSpec);
        // KEEP drops this request while a "downloadConf" job is still pending or running, so
        // repeated launches do not stack downloads.
        scheduler.enqueueUniqueWork("downloadConf", ExistingWorkPolicy.KEEP, jobList);

        this.settings = sr;

        // Notification channels exist only from API 26 onward.
        if (Build.VERSION.SDK_INT >= 26) {
            Prefs.init();
            String channelId = SourceResolver.getStoredString(this, R.string.notification_channel);
            ChannelSetup.create(channelId);
        }

        File cacheDir = getCacheDir();
        Intrinsics.checkNotNullParameter(cacheDir, "<set-?>");
        this.cacheDirectory = cacheDir;
    }

    // WorkManager initialises on demand from this (the app merges no start-up provider).
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
