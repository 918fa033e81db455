// Stand-in for kotlinx.serialization's JsonBuilder under its obfuscated setters f, d and e.
package kotlinx.serialization.json;

public class JsonBuilder {
    public boolean ignoreUnknownKeys;
    public boolean encodeDefaults;
    public boolean explicitNulls = true;

    public void f(boolean value) {
        ignoreUnknownKeys = value;
    }

    public void d(boolean value) {
        encodeDefaults = value;
    }

    public void e(boolean value) {
        explicitNulls = value;
    }
}
