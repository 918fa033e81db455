package com.smaato.sdk.iahb;

public abstract class InAppBid {
    /**
     * The package-private constructor limits subclasses to this package.
     */
    InAppBid() {}

    abstract String getJson();

    public static InAppBid create(String json) {
        // The null check fails with an explicit message before JsonInAppBid receives the json.
        if (json == null) {
            throw new NullPointerException("'json' specified as non-null is null");
        }
        return new JsonInAppBid(json);
    }
}
