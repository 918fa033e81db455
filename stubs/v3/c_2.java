// Stand-in for okio's Buffer under its obfuscated name (v3.c_2): g0 is the size, u0 a copy of the bytes.
package v3;

import java.io.ByteArrayOutputStream;

public class c_2 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public c_2 write(byte[] data) {
        bytes.write(data, 0, data.length);
        return this;
    }

    public long g0() {
        return bytes.size();
    }

    public byte[] u0() {
        return bytes.toByteArray();
    }
}
