package com.smaato.sdk.iahb;

final class d_2 extends InAppBid {
    private final String json;

    d_2(String json) {
        this.json = json;
    }

    @Override
    String getJson() {
        return json;
    }
}
