package com.vungle.ads.internal.network

import androidx.core.util.Consumer
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.TimeIntervalMetric
import com.vungle.ads.UserAgentError
import com.vungle.ads.internal.util.Logger

/**
 * Consumer for user agent. Stores the user agent and logs the time it took to get it,
 * or logs an error if no user agent could be obtained.
 */
class UserAgentConsumer(
    private val uaMetric: TimeIntervalMetric,
    private val client: VungleApiClient
) : Consumer<String> {

    override fun accept(t: String?) {
        // On null, uaString keeps its current value, and the timing metric is neither ended nor
        // logged.
        if (t == null) {
            Logger.e(TAG, "Cannot Get UserAgent. Setting Default Device UserAgent")
            UserAgentError().logErrorNoReturnValue()
        } else {
            // The metric must be ended before it is logged so the reported interval covers the
            // wait.
            uaMetric.markEnd()
            AnalyticsClient.logMetric(uaMetric)
            client.uaString = t
        }
    }

    companion object {
        private const val TAG = "VungleApiClient"
    }
}
