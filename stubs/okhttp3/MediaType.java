// Stand-in for okhttp's MediaType (the real okhttp writes to real okio, which has no i0).
package okhttp3;

public final class MediaType {
    private final String value;

    public MediaType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
