/*
 * Tests four small pieces of the package's network layer without any network: the gzip body
 * wrapper, the proxy selector wrapper, the user-agent consumer and the JSON settings. Each test
 * builds its piece directly, feeds it a fixed input and checks the output, the stored state or a
 * counter.
 */
package com.vungle.ads.internal.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.TimeIntervalMetric;
import com.vungle.ads.UserAgentError;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import org.junit.Test;

public class NetworkFragmentsTest {
    @Test
    public void gzipBodyReportsAndWritesOnlyThePayload() throws IOException {
        MediaType json = MediaType.get("application/json");
        // The wrapped body writes five 9s, so any of them in the output would show that the
        // wrapped body was written instead of the given buffer.
        RequestBody wrapped = new RequestBody() {
            @Override public MediaType contentType() { return json; }
            @Override public void writeTo(BufferedSink sink) throws IOException { sink.write(new byte[] {9, 9, 9, 9, 9}); }
        };
        byte[] payload = {31, -117, 8, 0};
        // The payload has four bytes, so contentLength must be 4, while the content type is taken
        // from the wrapped body.
        GzipRequestBody body = new GzipRequestBody(wrapped, new Buffer().write(payload));
        Buffer written = new Buffer();
        body.writeTo(written);
        assertEquals(4L, body.contentLength());
        assertSame(json, body.contentType());
        assertArrayEquals(payload, written.readByteArray());
    }

    @Test
    public void proxySelectorFallsBackToDirectWhenTheDefaultFails() {
        // The default selector is JVM-wide, so it is put back in finally.
        ProxySelector saved = ProxySelector.getDefault();
        try {
            // Both methods of this selector throw; the wrapper must answer select with NO_PROXY
            // alone and let connectFailed return without the error.
            ProxySelector.setDefault(new ProxySelector() {
                @Override public List<Proxy> select(URI uri) { throw new IllegalStateException("down"); }
                @Override public void connectFailed(URI uri, SocketAddress sa, IOException ioe) { throw new IllegalStateException("down"); }
            });
            ProxySelectorWrapper wrapper = new ProxySelectorWrapper();
            assertEquals(List.of(Proxy.NO_PROXY), wrapper.select(URI.create("http://localhost/")));
            wrapper.connectFailed(URI.create("http://localhost/"), null, new IOException());
        } finally {
            ProxySelector.setDefault(saved);
        }
    }

    @Test
    public void userAgentConsumerStoresTheAgentAndKeepsItOnNull() {
        VungleApiClient client = new VungleApiClient();
        TimeIntervalMetric metric = new TimeIntervalMetric();
        UserAgentConsumer consumer = new UserAgentConsumer(metric, client);
        // A non-null agent is stored on the client, and the metric is handed to the analytics
        // client.
        consumer.accept("Agent/1.0");
        assertEquals("Agent/1.0", client.getUaString());
        assertTrue(AnalyticsClient.metrics.contains(metric));
        int errors = UserAgentError.logged;
        // Null keeps the earlier agent and adds one to the user-agent error count.
        consumer.accept(null);
        assertEquals("Agent/1.0", client.getUaString());
        assertEquals(errors + 1, UserAgentError.logged);
    }

    @Test
    public void jsonConfigSetsItsThreeFlags() {
        // A Json is built from the default with VungleApiJsonConfig's settings, and its
        // configuration is read back.
        JsonConfiguration config = JsonKt.Json(Json.Default, VungleApiJsonConfig.INSTANCE).getConfiguration();
        assertTrue(config.getIgnoreUnknownKeys());
        assertTrue(config.getEncodeDefaults());
        assertFalse(config.getExplicitNulls());
    }
}
