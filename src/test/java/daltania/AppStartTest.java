/*
 * Robolectric tests of the start-up work in App.onCreate. It reads the saved conf file and stored
 * preferences into App.settings, remaps old text sizes and picks the source name from the
 * language. It also sets the cache directory and notification channel, queues the unique
 * downloadConf work and deletes old conf files. setUp installs a WorkManager with a synchronous
 * executor so the queued work can be queried. Each test writes files or preferences first and then
 * calls onCreate again by hand.
 */
package daltania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.news.NewsSources;

import notification.ChannelSetup;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private App app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // The synchronous executor runs work on the calling thread, and the test WorkManager must
        // exist before onCreate queues anything.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    private void store(int key, String value) {
        // commit writes synchronously, so the value is stored before onCreate runs.
        App.preferences.edit().putString(app.getString(key), value).commit();
    }

    @Test
    public void startReadsConfAndStoredSettingsAndEnqueuesTheDownload() throws Exception {
        // Three sources, with one of them as the default for "am"; the stored source set below
        // holds that same one.
        Files.write(new File(app.getFilesDir(), "conf210.json").toPath(),
                "{\"sources\":[\"a.am\",\"b.am\",\"c.am\"],\"default\":{\"am\":[\"b.am\"]},\"new\":1}".getBytes());
        store(R.string.pref_size_key, "16");
        store(R.string.notification_channel, "news_silent");
        App.preferences.edit().putStringSet(app.getString(R.string.pref_news_source_key), new HashSet<>(Arrays.asList("b.am"))).commit();

        app.onCreate();

        assertEquals(Arrays.asList("a.am", "b.am", "c.am"), App.settings.conf.getSources());
        // The source in the stored preference set is left out of settings.sources, while the conf
        // keeps all three.
        assertEquals(Arrays.asList("a.am", "c.am"), App.settings.sources);
        // A stored 16 is read as 17 and written back as "17".
        assertEquals(17f, App.settings.sizeFactor, 0f);
        assertEquals("17", App.preferences.getString(app.getString(R.string.pref_size_key), null));
        // Without a stored language, appCode is null and the source name is the plain "am".
        assertNull(App.settings.appCode);
        assertEquals("am", App.settings.sourceName);
        assertSame(app.getCacheDir(), App.cacheDirectory);
        // The stored channel preference becomes ChannelSetup.channelId.
        assertEquals("news_silent", ChannelSetup.channelId);
        // Exactly one work item is queued under the unique name downloadConf.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("downloadConf").get();
        assertEquals(1, work.size());
    }

    @Test
    public void legacySizesAreRemappedAndWrittenBack() {
        // Pairs of stored and expected size: 15 becomes 14, 18 becomes 17 and 20 stays as it is;
        // each result is also stored back as text.
        String[][] cases = {{"15", "14"}, {"18", "17"}, {"20", "20"}};
        for (String[] c : cases) {
            store(R.string.pref_size_key, c[0]);
            app.onCreate();
            // The stored value serves as the failure message, naming the case that failed.
            assertEquals(c[0], Float.parseFloat(c[1]), App.settings.sizeFactor, 0f);
            assertEquals(c[1], App.preferences.getString(app.getString(R.string.pref_size_key), null));
        }
    }

    @Test
    public void storedLanguageGivesItsSuffixAndNoConfGivesBuiltInSources() {
        // "ru" gives appCode "ru" and the source name "am-ru": the language code is appended after
        // a hyphen.
        store(R.string.pref_language_key, "ru");
        app.onCreate();
        assertEquals("ru", App.settings.appCode);
        assertEquals("am-ru", App.settings.sourceName);
        // With no conf210.json, conf is null, the sources fall back to the built-in list and the
        // size factor is 14.
        assertNull(App.settings.conf);
        assertEquals(NewsSources.ARMENIAN_NEWS_DOMAINS, App.settings.sources);
        assertEquals(14f, App.settings.sizeFactor, 0f);
    }

    @Test
    public void withoutReadableConfOldConfFilesAreRemoved() throws Exception {
        File dir = app.getFilesDir();
        // Two conf-style names to delete, plus a json file and a conf210.json.bak to keep, so
        // deletion must match the exact name and not any json file or prefix.
        for (String name : new String[]{"conf200.json", "conf.json", "other.json", "conf210.json.bak"}) {
            Files.write(new File(dir, name).toPath(), "{}".getBytes());
        }
        app.onCreate();
        assertFalse(new File(dir, "conf200.json").exists());
        assertFalse(new File(dir, "conf.json").exists());
        assertTrue(new File(dir, "other.json").exists());
        assertTrue(new File(dir, "conf210.json.bak").exists());

        // A readable (even broken) conf210.json leaves the others alone.
        Files.write(new File(dir, "conf210.json").toPath(), "not json".getBytes());
        // Another conf-style name, this time with a readable conf210.json present.
        Files.write(new File(dir, "conf1.json").toPath(), "{}".getBytes());
        app.onCreate();
        // Broken JSON gives a null conf instead of an exception from onCreate.
        assertNull(App.settings.conf);
        assertTrue(new File(dir, "conf1.json").exists());
    }
}
