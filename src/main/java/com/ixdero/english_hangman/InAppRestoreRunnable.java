/*
 * Handles the INAPP result of a restore query on the background thread: PURCHASED items whose
 * products match a registered id are added back to pendingPurchases, and PENDING items arm the 60
 * second pending flag. A non-consumable is re-added only while it is unacknowledged. A consumable
 * is re-added whenever its token is not already listed, because it stays among owned purchases
 * until it is consumed.
 */
package com.ixdero.english_hangman;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

class InAppRestoreRunnable implements Runnable {

    final PurchaseQueryRunnable query;
    final BillingResult result;
    final List purchases;

    InAppRestoreRunnable(PurchaseQueryRunnable query, BillingResult result, List purchases) {
        this.query = query;
        this.result = result;
        this.purchases = purchases;
    }


    @Override
    public void run() {
        BillingManager billingManager = this.query.billingManager;

        // A non-OK result adds nothing and leaves the list as it was.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Object nNode : purchases) {
                Purchase purchase1 = (Purchase) nNode;
                if (purchase1.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String itemToken = purchase1.getPurchaseToken();
                    // Unlike the consumable branch, this one does not check for an existing token,
                    // so it relies on acknowledgement to stop repeats.
                    for (String id : (ArrayList<String>) billingManager.nonConsumableIds) {
                        if (purchase1.getProducts().contains(id)) {
                            if (!purchase1.isAcknowledged()) {
                                // Add the purchase back to the list.
                                billingManager.addPendingPurchase(purchase1, id, 2);
                                billingManager.purchasePending = false;
                                BillingManager.logDebug("NONCONSUMABLES product add again in the list");
                            }
                        }
                    }
                    for (String id : (ArrayList<String>) billingManager.consumableIds) {
                        if (purchase1.getProducts().contains(id)) {
                            if (!billingManager.containsPendingToken(itemToken)){
                                // Add the purchase back to the list.
                                billingManager.addPendingPurchase(purchase1, id, 1);
                                billingManager.purchasePending = false;
                                BillingManager.logDebug("CONSUMABLES product add again in the list");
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
