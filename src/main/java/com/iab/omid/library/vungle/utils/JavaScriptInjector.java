/*
 * Thin forwarding wrapper for injecting a JavaScript string into a WebView. Both overloads hand
 * their arguments unchanged to static methods of Q.h_2 and add no logic of their own.
 */
package com.iab.omid.library.vungle.utils;

import android.webkit.WebView;

import java.util.Set;

public class JavaScriptInjector {

    /**
     * Passes the script and web view straight to Q.h_2.k.
     */
    public void injectJavaScript(WebView view, String javaScript) {
        Q.h_2.k(view, javaScript);
    }

    /**
     * Origin-limited variant; the allowed origins and top origin pass through unchanged.
     */
    public void injectJavaScript(WebView view, String javaScript, Set<String> allowedOrigins, Q.h_2.b_2 topOrigin) {
        Q.h_2.b(view, javaScript, allowedOrigins, topOrigin);
    }
}
