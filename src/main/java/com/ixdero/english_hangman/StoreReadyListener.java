/*
 * A single-method callback for store readiness, with no arguments and no return value.
 */
package com.ixdero.english_hangman;

/**
 * Receives the store's readiness from BillingAdapter: onStoreReady runs once, the first time all
 * products are loaded.
 */
interface StoreReadyListener {
    void onStoreReady();
}
