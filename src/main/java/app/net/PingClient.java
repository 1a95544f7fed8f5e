/*
 * Sends one GET to a URL and discards the answer. Every I/O or runtime failure is swallowed, so
 * the caller learns nothing of the outcome.
 */
package app.net;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Pings a URL: one GET whose answer is not read. */
public final class PingClient {
    public final Context context;

    public PingClient(Context context) {
        this.context = context;
    }

    public final void ping(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Reading the status code sends the request.
            connection.getResponseCode();
        } catch (IOException | RuntimeException e) {
        } finally {
            // The connection is released whether the request worked or not. It is null only when
            // parsing the URL or opening it failed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
