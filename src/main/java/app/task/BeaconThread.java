/*
 * Sends a one-shot network beacon on its own thread, choosing the request shape by type. With type
 * 0, the payload must be a HashMap of String keys and values, which become query parameters on a
 * fixed reporting endpoint. The GET is issued through HttpURLConnection and disconnected
 * afterwards. Any other type treats the payload as a URL string handed to PingClient. Both fields
 * are set once in the constructor and read only in run.
 */
package app.task;

import android.net.Uri;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

import app.net.PingClient;

public final class BeaconThread extends Thread {

    public final int type;
    public final Serializable payload;

    public BeaconThread(int type, Serializable payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                Object payloadObj = payload;
                Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                // A payload that is not a HashMap throws ClassCastException here, outside the try,
                // so it escapes run.
                HashMap map = (HashMap) payloadObj;
                Set keys = map.keySet();
                // HashMap iteration order is unspecified, so parameter order in the built query
                // can differ from the order the map was filled.
                for (Object k : keys) {
                    String key = (String) k;
                    String value = (String) map.get(key);
                    builder.appendQueryParameter(key, value);
                }
                Uri uri = builder.build();
                String urlStr = uri.toString();
                try {
                    URL url = new URL(urlStr);
                    Object conn = url.openConnection();
                    HttpURLConnection connection = (HttpURLConnection) conn;
                    try {
                        // getResponseCode sends the request and waits for the status. Only codes
                        // 200 through 299 skip the buffer sizing below.
                        int code = connection.getResponseCode();
                        if (code < 200 || code >= 300) {
                            // Failures are not reported; only a message buffer is sized
                            int capacity = String.valueOf(urlStr).length() + 65;
                            new StringBuilder(capacity);
                        }
                        return;
                    } finally {
                        // Runs both on success and when getResponseCode throws, so the connection
                        // is released before any catch below runs.
                        connection.disconnect();
                    }
                } catch (IndexOutOfBoundsException e) {
                    String msg = e.getMessage();
                    int capacity = String.valueOf(urlStr).length() + 32;
                    int total = String.valueOf(msg).length() + capacity;
                    new StringBuilder(total);
                } catch (IOException | RuntimeException e) {
                    String msg = e.getMessage();
                    int capacity = String.valueOf(urlStr).length() + 27;
                    int total = String.valueOf(msg).length() + capacity;
                    new StringBuilder(total);
                } catch (Throwable e) {
                    throw e;
                }
                return;
            }
            default: {
                Object payloadObj = payload;
                // Any type other than 0 lands here, and a non-String payload throws
                // ClassCastException.
                String uri = (String) payloadObj;
                PingClient manager = new PingClient(null);
                manager.ping(uri);
                return;
            }
        }
    }
}
