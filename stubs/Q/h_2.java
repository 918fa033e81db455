// Stand-in for the OMID SDK's script injector (obfuscated Q.h_2): it hands the script to the WebView.
package Q;

import android.webkit.WebView;

import java.util.Set;

public final class h_2 {
    /** Top-level origin of an origin-limited injection. */
    public static final class b_2 {
    }

    public static void k(WebView view, String javaScript) {
        view.evaluateJavascript(javaScript, null);
    }

    public static void b(WebView view, String javaScript, Set<String> allowedOrigins, b_2 topOrigin) {
        view.evaluateJavascript(javaScript, null);
    }
}
