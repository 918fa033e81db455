package com.vungle.ads.internal.network

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * Wrapper around the default ProxySelector. The implementation delegates
 * to the default proxy selector.
 */
class ProxySelectorWrapper : ProxySelector() {
    override fun connectFailed(uri: URI?, address: SocketAddress?, failure: IOException?) {
        try {
            // The default selector is looked up on every call, so a default installed later is
            // used.
            getDefault().connectFailed(uri, address, failure)
        } catch (e: Exception) {
            // Failures of the default proxy selector are ignored.
        }
    }

    override fun select(uri: URI?): List<Proxy> {
        return try {
            getDefault().select(uri)
        } catch (e: Exception) {
            // Any failure of the default selector falls back to a direct connection.
            listOf(Proxy.NO_PROXY)
        }
    }

}
