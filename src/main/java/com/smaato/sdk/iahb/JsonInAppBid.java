/*
 * Returns the JSON string given at construction, unchanged, as its bid JSON.
 */
package com.smaato.sdk.iahb;

final class JsonInAppBid extends InAppBid {
    private final String json;

    JsonInAppBid(String json) {
        this.json = json;
    }

    @Override
    String getJson() {
        return json;
    }
}
