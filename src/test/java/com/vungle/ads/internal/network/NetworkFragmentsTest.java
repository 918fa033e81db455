package com.vungle.ads.internal.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.TimeIntervalMetric;
import com.vungle.ads.UserAgentError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlinx.serialization.json.JsonBuilder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import org.junit.Test;
import v3.c_2;

public class NetworkFragmentsTest {
    @Test
    public void gzipBodyReportsAndWritesOnlyThePayload() throws IOException {
        MediaType json = new MediaType("application/json");
        RequestBody wrapped = new RequestBody() {
            @Override public MediaType contentType() { return json; }
            @Override public void writeTo(BufferedSink sink) { sink.i0(new byte[] {9, 9, 9, 9, 9}); }
        };
        byte[] payload = {31, -117, 8, 0};
        GzipRequestBody body = new GzipRequestBody(wrapped, new c_2().write(payload));
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        body.writeTo(source -> { written.write(source, 0, source.length); return null; });
        assertEquals(4L, body.contentLength());
        assertSame(json, body.contentType());
        assertArrayEquals(payload, written.toByteArray());
    }

    @Test
    public void proxySelectorFallsBackToDirectWhenTheDefaultFails() {
        ProxySelector saved = ProxySelector.getDefault();
        try {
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
        consumer.accept("Agent/1.0");
        assertEquals("Agent/1.0", client.getUaString());
        assertTrue(AnalyticsClient.metrics.contains(metric));
        int errors = UserAgentError.logged;
        consumer.accept(null);
        assertEquals("Agent/1.0", client.getUaString());
        assertEquals(errors + 1, UserAgentError.logged);
    }

    @Test
    public void jsonConfigSetsItsThreeFlags() {
        JsonBuilder builder = new JsonBuilder();
        VungleApiJsonConfig.INSTANCE.invoke(builder);
        assertTrue(builder.ignoreUnknownKeys);
        assertTrue(builder.encodeDefaults);
        assertFalse(builder.explicitNulls);
    }
}
