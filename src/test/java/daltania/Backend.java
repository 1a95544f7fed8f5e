/*
 * Starts at most one MockWebServer per JVM and answers each request from an override map or from
 * files under stubs/backend/data. overrides() creates the map on first use and keeps it in the
 * system properties, so every sandbox reaches the same instance. start() clears the overrides on
 * every call, so each test begins without them, but opens the server only once, marked by the
 * backend.started property. The port comes from the backend.port property.
 */
package daltania;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The backend stand-in for tests: serves stubs/backend/data on 127.0.0.1 at the port that the
 * daltania.api setting names, once per test JVM. Every Robolectric sandbox shares it, so the
 * overrides (path to body, "" for HTTP 404) live in the system properties, as plain java.util types.
 */
public final class Backend {
    private static final Path DATA = Paths.get("stubs/backend/data");

    @SuppressWarnings("unchecked")
    public static synchronized Map<String, String> overrides() {
        // A stored map is reused, so an override put by a test is visible to the dispatcher
        // thread.
        Object map = System.getProperties().get("backend.overrides");
        if (map == null) {
            map = new HashMap<String, String>();
            System.getProperties().put("backend.overrides", map);
        }
        return (Map<String, String>) map;
    }

    public static synchronized void start() throws IOException {
        // Cleared before the started check, so overrides are reset even when the server is already
        // running.
        overrides().clear();
        if (System.getProperty("backend.started") != null) {
            return;
        }
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Drops the leading slash, e.g. /am/conf.json becomes am/conf.json, the key form
                // used by both the overrides and the data files.
                String path = request.getRequestUrl().encodedPath().substring(1);
                String body = overrides().get(path);
                try {
                    // An override wins; the file is read only when there is no override and the
                    // path is a regular file, so a directory gives 404.
                    if (body == null && Files.isRegularFile(DATA.resolve(path))) {
                        body = new String(Files.readAllBytes(DATA.resolve(path)), "UTF-8");
                    }
                } catch (IOException e) {
                    // A failed read is also answered with 404.
                    body = null;
                }
                // An empty override and a missing file both give 404; any other body is served
                // with the default status 200.
                return body == null || body.isEmpty() ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        // backend.port must be set, because Integer.parseInt throws on null.
        server.start(InetAddress.getByName("127.0.0.1"), Integer.parseInt(System.getProperty("backend.port")));
        // Set only after a successful start, so a failed bind leaves the next call to try again.
        System.setProperty("backend.started", "true");
    }
}
