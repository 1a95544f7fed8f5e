/*
 * Robolectric tests of the DownloadConf worker against the local test backend. A successful
 * download must change the sources App reads at its next start. A body that isn't JSON, or a 404,
 * must leave the saved conf210.json as it was. Each worker is built directly with
 * TestListenableWorkerBuilder and awaited.
 */
package daltania;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import daltania.util.DownloadConf;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigDownloadTest {
    private App app;
    private File conf;

    @Before
    public void setUp() throws Exception {
        // Also clears any overrides left by earlier tests.
        Backend.start();
        app = ApplicationProvider.getApplicationContext();
        conf = new File(app.getFilesDir(), "conf210.json");
    }

    private ListenableWorker.Result download() throws Exception {
        // get() blocks until the worker's result is ready.
        return TestListenableWorkerBuilder.from(app, DownloadConf.class).build().startWork().get();
    }

    @Test
    public void downloadedConfIsUsedAtTheNextStart() throws Exception {
        // The worker reports success, and a fresh onCreate then reads the saved file into
        // App.settings.
        assertEquals(ListenableWorker.Result.success(), download());
        app.onCreate();
        assertEquals(Arrays.asList("news.am", "asekose.am", "tert.am", "armenpress.am", "civilnet.am", "hetq.am"),
                App.settings.getSources());
    }

    @Test
    public void bodyNotStartingWithBraceOrFailedFetchKeepsTheOldConf() throws Exception {
        Files.write(conf.toPath(), "{\"sources\":[\"a.am\"]}".getBytes());
        // The fetch itself succeeds, but the body doesn't start with a brace.
        Backend.overrides().put("am/conf.json", "<html>maintenance</html>");
        assertEquals(ListenableWorker.Result.success(), download());
        // An empty override makes the server answer 404.
        Backend.overrides().put("am/conf.json", "");
        // The worker reports success even when the fetch fails, so only the file's content shows
        // that the old conf was kept.
        assertEquals(ListenableWorker.Result.success(), download());
        assertEquals("{\"sources\":[\"a.am\"]}", new String(Files.readAllBytes(conf.toPath())));
    }
}
