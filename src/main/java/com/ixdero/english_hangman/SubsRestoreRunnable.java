/*
 * Handles the SUBS result of a restore query on the background thread: a PURCHASED subscription
 * whose products include a registered subscription id is added to pendingPurchases with type 3,
 * but only while it is still unacknowledged, because an acknowledged one needs no further action
 * from the caller. PENDING items only arm the 60 second pending flag, and a non-OK result changes
 * nothing.
 */
package com.ixdero.english_hangman;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

class SubsRestoreRunnable implements Runnable {

    final PurchaseQueryRunnable query;
    final BillingResult result;
    final List purchases;

    SubsRestoreRunnable(PurchaseQueryRunnable query, BillingResult result, List purchases) {
        this.query = query;
        this.result = result;
        this.purchases = purchases;
    }


    @Override
    public void run() {
        BillingManager billingManager = this.query.billingManager;

        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Object nNode : purchases) {
                Purchase purchase1 = (Purchase) nNode;
                if (purchase1.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String itemToken = purchase1.getPurchaseToken();
                    for (String id : (ArrayList<String>) billingManager.subscriptionIds) {
                        // getProducts holds exact ids, so here matching uses equals, not the
                        // substring match used when prices are loaded.
                        if (purchase1.getProducts().contains(id)) {
                            if (!purchase1.isAcknowledged()) {
                                // Add the purchase back to the list.
                                billingManager.addPendingPurchase(purchase1, id, 3);
                                billingManager.purchasePending = false;
                                BillingManager.logDebug("SUBS product add again in the list");
                            }
                        }
                    }
                }
                else if (purchase1.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    BillingManager.logDebug("Purchase still pending: ");
                    billingManager.markPurchasePending();
                }
            }
        }
    }
}
