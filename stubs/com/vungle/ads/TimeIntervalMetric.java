// Stand-in for the Vungle SDK's timing metric.
package com.vungle.ads;

public class TimeIntervalMetric {
    /**
     * Empty here; the SDK records the end time.
     */
    public void markEnd() {
    }
}
