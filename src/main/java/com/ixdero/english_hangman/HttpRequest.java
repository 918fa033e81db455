/*
 * Runs one HTTP request per send on a worker thread and hands the reply back on the thread that
 * polls EventDispatcher. configure stores the method, URL, listener and timeout. send starts a
 * fresh Fetch on the rewritten URL and registers this object as a source. Each later update waits
 * for the worker thread to end, then unregisters, copies the result into body and calls the
 * listener once.
 */
package com.ixdero.english_hangman;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request: send() runs it on a background thread, and the listener gets the reply on the
 * game thread through EventDispatcher. A failed request calls back with an empty body.
 */
class HttpRequest extends AsyncEventSource {
    private String method = "GET";
    private String url = "";
    private ResponseListener listener;
    private int timeoutMs;
    private String body = "";
    private Fetch fetch;

    /**
     * With the system property hangman.server set (e.g. http://localhost:8080), a game server URL
     * keeps its path and query and goes to that server. Unset, the URL stays as it is.
     */
    static String serverUrl(String url) {
        // The property is read on every call, so changing it affects later requests.
        String server = System.getProperty("hangman.server", "");
        if (server.isEmpty()) {
            return url;
        }
        // Without "://" the path stays -1, and the result is the server followed by a single
        // slash.
        int scheme = url.indexOf("://");
        int path = scheme < 0 ? -1 : url.indexOf('/', scheme + 3);
        // Trailing slashes on the server are stripped before the path is appended, so the join
        // never doubles the slash. A URL with only a host maps to the server root.
        return server.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }

    public final HttpRequest configure(String method, String url, ResponseListener listener, int timeoutMs) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.timeoutMs = timeoutMs;
        return this;
    }

    public final void send() {
        // Cleared first so that getBody returns no stale reply while the new request runs.
        body = "";
        fetch = new Fetch(method, serverUrl(url), timeoutMs);
        fetch.start2();
        EventDispatcher.addSource(this);
    }

    public final String getBody() {
        return body;
    }

    @Override
    public void update() {
        // isAlive turning false also makes the thread's result visible here.
        if (fetch.thread.isAlive()) {
            return;
        }
        // Unregistered before the listener runs, so a listener that calls send again is registered
        // anew and not removed afterwards.
        EventDispatcher.removeSource(this);
        body = (String) fetch.result;
        listener.onResponse(this);
    }

    private static final class Fetch extends BackgroundTask {
        private final String method;
        private final String url;
        private final int timeoutMs;

        Fetch(String method, String url, int timeoutMs) {
            this.method = method;
            this.url = url;
            this.timeoutMs = timeoutMs;
        }

        @Override
        void doWork() {
            String text = "";
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod(method);
                conn.setConnectTimeout(timeoutMs);
                conn.setReadTimeout(timeoutMs);
                // getInputStream throws on a failed connection, a timeout or an error status, and
                // the outer catch turns that into an empty body.
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    // The text is decoded only after every byte has arrived, so a UTF-8 character
                    // split across two 4096-byte reads stays intact.
                    text = new String(out.toByteArray(), StandardCharsets.UTF_8);
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                text = "";
            }
            result = text;
        }
    }
}
