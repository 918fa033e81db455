// Stand-in for the Vungle SDK's API client: only the user agent it is given.
package com.vungle.ads.internal.network;

public class VungleApiClient {
    private String uaString = "";

    public String getUaString() {
        return uaString;
    }

    public void setUaString(String value) {
        uaString = value;
    }
}
