// Stand-in for okio's BufferedSink under the obfuscated write name i0.
package okio;

public interface BufferedSink {
    BufferedSink i0(byte[] source);
}
