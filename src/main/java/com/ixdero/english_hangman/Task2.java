package com.ixdero.english_hangman;

/**
 * Receives the store's readiness from BillingClient2: onStoreReady runs once, the first time all
 * products are loaded.
 */
interface Task2 {
    void onStoreReady();
}
