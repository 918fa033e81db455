// Stand-in for the Vungle SDK's timing metric.
package com.vungle.ads;

public class TimeIntervalMetric {
    public final long start = System.currentTimeMillis();
    public long end;

    public void markEnd() {
        end = System.currentTimeMillis();
    }
}
