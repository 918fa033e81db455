/*
 * Implemented by callers of HttpRequest; onResponse receives the finished request itself.
 */
package com.ixdero.english_hangman;

/**
 * Receives the reply of an HttpRequest on the game thread. A failed request still calls back, with
 * an empty body.
 */
interface ResponseListener {
    void onResponse(HttpRequest request);
}
