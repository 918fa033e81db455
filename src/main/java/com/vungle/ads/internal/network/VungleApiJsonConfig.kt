/*
 * Configures a kotlinx.serialization Json builder to skip unknown keys, encode default values and
 * omit null properties.
 */
package com.vungle.ads.internal.network

import kotlinx.serialization.json.JsonBuilder

internal object VungleApiJsonConfig : (JsonBuilder) -> Unit {
    override operator fun invoke(json: JsonBuilder) {
        json.ignoreUnknownKeys = true
        json.encodeDefaults = true
        json.explicitNulls = false
    }
}
