// Stand-in for the Vungle SDK's user-agent error report.
package com.vungle.ads;

public class UserAgentError {
    public static int logged;

    /**
     * Only counts calls; the SDK reports the error.
     */
    public void logErrorNoReturnValue() {
        logged++;
    }
}
