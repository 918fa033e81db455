/*
 * Call build first, because every method goes through the BillingManager it creates. Register ids
 * with addProduct, then call setPurchaseListener to connect. After that the game polls:
 * getProducts filters the loaded catalogue by type, getPurchases drains new purchases and may fire
 * the one-time ready callback, and acknowledge or consume finishes a purchase by its token.
 */
package com.ixdero.english_hangman;

import java.util.ArrayList;

/**
 * The game's side of the store: a thin adapter over BillingManager that hands products and
 * purchases to GameController as BillingItem copies.
 */
class BillingAdapter {
    private BillingManager manager;
    private StoreReadyListener listener;
    /**
     * Latches once onStoreReady has fired, so the callback runs at most once per adapter even
     * though getPurchases is polled repeatedly.
     */
    private boolean storeReadySent = false;

    public final BillingAdapter build() {
        manager = new BillingManager();
        return this;
    }

    public final void addProduct(String[] ids, int type) {
        // Every id in one call shares the given type, so products of mixed types need separate
        // calls.
        for (int i = 0; i < ids.length; i++) {
            manager.addProductId(ids[i], type);
        }
    }

    /**
     * Also starts the connection, which queries the ids added so far: call it after addProduct.
     */
    public final void setPurchaseListener(StoreReadyListener listener) {
        this.listener = listener;
        manager.initialize();
    }

    public final BillingItem[] getProducts(int type) {
        ArrayList<BillingItem> items = new ArrayList<>();
        BaseProductInfo[] products = manager.getProductList();
        for (int i = 0; i < products.length; i++) {
            // Only products whose type equals the requested one are copied, e.g. type 1 returns
            // just the consumables; if none match, a zero-length array is returned.
            if (products[i].productType == type) {
                items.add(toItem(products[i]));
            }
        }
        return items.toArray(new BillingItem[0]);
    }

    /**
     * Returns each new purchase once: the pending list is drained as it is read. Also fires
     * onStoreReady the first time all products are loaded (GameController calls this every frame).
     */
    public final BillingItem[] getPurchases() {
        // listener is null until setPurchaseListener runs, so no ready event can fire before that.
        if (!storeReadySent && listener != null && manager.isAllProductsLoaded()) {
            storeReadySent = true;
            listener.onStoreReady();
        }
        BaseProductInfo[] pending = manager.getPendingPurchases();
        BillingItem[] items = new BillingItem[pending.length];
        for (int i = 0; i < pending.length; i++) {
            items[i] = toItem(pending[i]);
            // The loop walks the snapshot array, while each removal goes by orderId on the
            // manager's own list.
            manager.removePendingPurchase(pending[i].orderId);
        }
        return items;
    }

    public final void acknowledge(String purchaseToken) {
        manager.acknowledgePurchase(purchaseToken);
    }

    public final void consume(String purchaseToken) {
        manager.consumePurchase(purchaseToken);
    }

    public final void startPurchase(String productId) {
        // Type 1 starts the consumable flow, 2 the non-consumable flow and 3 the subscription
        // flow; any other value starts no purchase.
        int type = manager.getProductType(productId);
        if (type == 1) {
            manager.buyConsumable(productId);
        } else if (type == 2) {
            manager.buyNonConsumable(productId);
        } else if (type == 3) {
            manager.buySubscription(productId);
        }
    }

    public final boolean isReady() {
        return manager.isAllProductsLoaded();
    }

    public final boolean isConnected() {
        return manager.isConnected();
    }

    public final boolean isPurchasePending() {
        return manager.isPurchasePending();
    }

    /** Restores the store's purchases (GameController calls it when the game resumes). */
    public final void onPause() {
        manager.restorePurchases();
    }

    public final void disconnect() {
        manager.close();
    }

    /**
     * Copies every field into a new BillingItem, so the game gets its own object rather than the
     * manager's record.
     */
    private static BillingItem toItem(BaseProductInfo info) {
        BillingItem item = new BillingItem();
        item.productId = info.productId;
        item.name = info.name;
        item.description = info.description;
        item.price = info.price;
        item.currencyCode = info.currencyCode;
        item.orderId = info.orderId;
        item.purchaseToken = info.purchaseToken;
        item.packageName = info.packageName;
        item.purchaseTime = info.purchaseTime;
        item.productType = info.productType;
        return item;
    }
}
