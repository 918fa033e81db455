/*
 * Starts a restore by asking the billing client for owned INAPP and SUBS purchases in two separate
 * async calls. Each answer is wrapped in InAppRestoreRunnable or SubsRestoreRunnable and posted to
 * the manager's background thread, so both results update pendingPurchases on the same thread as
 * the rest of BillingManager. With no client it does nothing.
 */
package com.ixdero.english_hangman;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

class PurchaseQueryRunnable implements Runnable {

    final BillingManager billingManager;

    PurchaseQueryRunnable(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void run() {

        if (billingManager.billingClient != null) {
            // Restore INAPP purchases
            billingManager.billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    (billingResult, purchases) -> onInAppPurchasesResult(billingResult, purchases));

            // Restore SUBS purchases
            billingManager.billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                    (billingResult, purchases) -> onSubsPurchasesResult(billingResult, purchases));
        }
    }

    private void onInAppPurchasesResult(BillingResult billingResult, List<Purchase> purchases) {

        // Reads backgroundHandler when the answer arrives, so a close that ran in between leaves
        // it null here.
        billingManager.backgroundHandler.post(new InAppRestoreRunnable(this, billingResult, purchases));

    }

    private void onSubsPurchasesResult(BillingResult billingResult, List<Purchase> purchases) {

        billingManager.backgroundHandler.post(new SubsRestoreRunnable(this, billingResult, purchases));

    }
}
