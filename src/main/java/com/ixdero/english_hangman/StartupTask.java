/*
 * run has an empty body, so calling it has no effect.
 */
package com.ixdero.english_hangman;

/**
 * Start-up hook of the display-mode scan; nothing to do on Android.
 */
class StartupTask {
    public final void run() {
    }
}
