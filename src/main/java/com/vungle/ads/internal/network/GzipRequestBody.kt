package com.vungle.ads.internal.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink

/**
 * Request body that writes an already GZIP encoded payload.
 *
 * @param requestBody HTTP body request
 * @param output GZIP Encoded output
 */
class GzipRequestBody(
    private val requestBody: RequestBody,
    private val output: Buffer
) : RequestBody() {
    override fun contentLength(): Long {
        return output.size
    }

    /**
     * The content type comes from the wrapped body; only the payload comes from output.
     */
    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    /**
     * The wrapped body is never written here; only output's bytes reach the sink.
     */
    override fun writeTo(sink: BufferedSink) {
        sink.write(output.snapshot())
    }
}
