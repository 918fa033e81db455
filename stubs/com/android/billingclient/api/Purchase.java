// Stand-in for Google Play Billing's Purchase (one bought product, as the store stand-in reports it).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final String orderId;
    private final String purchaseToken;
    private final List<String> products = new ArrayList<>();
    private final int purchaseState;
    private final long purchaseTime;
    private final String packageName;
    final String productType;
    /**
     * Set in place by BillingClient.acknowledgePurchase, so purchase objects handed out earlier
     * see the change, unlike the real immutable Purchase.
     */
    boolean acknowledged;

    public Purchase(String orderId, String productId, String productType, String purchaseToken, int purchaseState,
            String packageName) {
        this.orderId = orderId;
        this.products.add(productId);
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        // Taken when this object is made, not from a store record.
        this.purchaseTime = System.currentTimeMillis();
        this.packageName = packageName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public List<String> getProducts() {
        return products;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }
}
