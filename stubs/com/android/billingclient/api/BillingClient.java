// Stand-in for Google Play Billing's BillingClient: connects, answers queries from a product list that is empty
// unless a test sets one, and ends every purchase flow USER_CANCELED unless a test's own call makes it paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final List<ProductDetails> storeProducts = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean paid = false;
    private static int orders = 0;
    /** Test access: the product ids of the purchase flows launched, in order. */
    public static final List<String> launchedFlows = new ArrayList<>();

    /** Test switch: the store lists these products (with their prices). */
    public static synchronized void setProducts(ProductDetails... products) {
        storeProducts.clear();
        for (ProductDetails p : products) {
            storeProducts.add(p);
        }
    }

    /** Test switch: purchase flows end paid (a PURCHASED purchase) instead of USER_CANCELED. */
    public static synchronized void setPaid(boolean value) {
        paid = value;
    }

    /** Back to the unpaid store with no products and no purchases. */
    public static synchronized void reset() {
        storeProducts.clear();
        owned.clear();
        launchedFlows.clear();
        paid = false;
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored, and build() accepts a null listener, which the real Builder
        // rejects with IllegalArgumentException.
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Reports OK at once on the calling thread and never reports a disconnect; the real client
        // binds to Play and answers asynchronously.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product q : params.productList) {
                for (ProductDetails p : storeProducts) {
                    if (p.getProductId().equals(q.productId) && p.getProductType().equals(q.productType)) {
                        found.add(p);
                    }
                }
            }
        }
        // Called before this method returns, where the real client answers later on another
        // thread.
        l.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    /**
     * No purchase screen: the listener hears the outcome before this returns, where the real flow
     * delivers it later.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        Purchase purchase = null;
        synchronized (BillingClient.class) {
            launchedFlows.add(details.getProductId());
            if (paid) {
                orders++;
                purchase = new Purchase("GPA.0000-" + orders, details.getProductId(), details.getProductType(),
                        "token-" + orders, Purchase.PurchaseState.PURCHASED, activity.getPackageName());
                owned.add(purchase);
            }
        }
        if (purchase == null) {
            BillingResult canceled = new BillingResult(BillingResponseCode.USER_CANCELED);
            listener.onPurchasesUpdated(canceled, null);
            return canceled;
        }
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        BillingResult ok = new BillingResult(BillingResponseCode.OK);
        listener.onPurchasesUpdated(ok, list);
        return ok;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        synchronized (BillingClient.class) {
            owned.removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken));
        }
        // OK even when no owned purchase has the token, where the real store reports
        // ITEM_NOT_OWNED.
        l.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        synchronized (BillingClient.class) {
            for (Purchase p : owned) {
                if (p.getPurchaseToken().equals(params.purchaseToken)) {
                    p.acknowledged = true;
                }
            }
        }
        l.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : owned) {
                if (p.productType.equals(params.productType)) {
                    found.add(p);
                }
            }
        }
        l.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), found);
    }
}
