// Stand-in for the Vungle SDK's analytics client: it keeps the metrics it is given.
package com.vungle.ads;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsClient {
    public static final List<TimeIntervalMetric> metrics = new ArrayList<>();

    /**
     * Only appends to the list, unlike the SDK, which sends metrics.
     */
    public static void logMetric(TimeIntervalMetric metric) {
        metrics.add(metric);
    }
}
