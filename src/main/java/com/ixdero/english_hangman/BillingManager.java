/*
 * Wraps the Play Billing client for the app: product ids are registered by type, a connection
 * loads their prices into productList, and purchases reported by the listener or found by a
 * restore query become BaseProductInfo records in pendingPurchases, which the caller polls.
 * Billing work is posted to a private HandlerThread, and only launching the purchase screen runs
 * on the main looper. Call addProductId for every id before initialize, because the price queries
 * read the id lists when the connection is set up. The busy flag and three *PriceRequestPending
 * flags let the in-app and subscription queries run side by side, so the later of the two triggers
 * restorePurchases. The caller then consumes or acknowledges by purchase token and drops the
 * record with removePendingPurchase.
 */
package com.ixdero.english_hangman;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

class BillingManager {

    /**
     * Built on the background thread in initialize and null until then; every method that touches
     * billing checks it for null first.
     */
    BillingClient billingClient;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so every instance shares it; it is refreshed from ActivityProvider in the
     * constructor, initialize, reacquireActivity and each flow launch, so a recreated activity is
     * picked up.
     */
    private static Activity activity;
    private static Context appContext;
    /**
     * Raw list of BaseProductInfo with name and price, one entry per product and id match; cleared
     * on every successful connect and every disconnect, so it only holds prices from the current
     * connection.
     */
    private ArrayList productList = new ArrayList();
    /**
     * Records waiting for the caller, filled by processPurchase and by the restore runnables, and
     * shrunk only by removePendingPurchase.
     */
    private ArrayList pendingPurchases = new ArrayList();
    private ArrayList purchaseHistory = new ArrayList();
    /**
     * These three flags become true once their type has at least one priced product or has no ids
     * at all; isAllProductsLoaded needs all three.
     */
    private boolean consumablesLoaded = false;
    private boolean nonConsumablesLoaded = false;
    private boolean subscriptionsLoaded = false;
    /**
     * Set by the purchase listener on USER_CANCELED and kept until resetUserCanceled, so the
     * caller sees a cancel even if it polls late.
     */
    private boolean userCanceled = false;
    /**
     * True from a successful connect until the price queries end, and from a buy call until the
     * purchase, cancel, consume or acknowledge callback clears it.
     */
    private boolean busy = false;
    /**
     * Set before the two price queries start; each query clears its own flags and looks at the
     * other side's, so busy is cleared and restorePurchases runs only from whichever query
     * finishes last.
     */
    private boolean consumablePriceRequestPending = false;
    private boolean nonConsumablePriceRequestPending = false;
    private boolean subscriptionPriceRequestPending = false;


    /**
     * Type codes used throughout: 1 for ids in this list, 2 for nonConsumableIds, 3 for
     * subscriptionIds.
     */
    ArrayList consumableIds = new ArrayList();
    ArrayList nonConsumableIds = new ArrayList();
    ArrayList subscriptionIds = new ArrayList();
    /**
     * Package-visible so PurchaseQueryRunnable and the restore runnables can post back onto it;
     * close sets it to null.
     */
    Handler backgroundHandler;
    private HandlerThread handlerThread;
    /**
     * Set by markPurchasePending and cleared after its timer or when a purchased item is processed
     * or restored.
     */
    boolean purchasePending = false;

    /**
     * Static and shared by all instances; it is set true after the first successful setup and
     * neither a disconnect nor close sets it back, so initialize returns early afterwards and the
     * public getters keep answering.
     */
    private static boolean connected = false;

    // Logging hook, intentionally empty
    public static void logInfo(String content) {
    }

    // Logging hook, intentionally empty
    public static void logDebug(String content) {
    }


    /**
     * If ActivityProvider has no activity, getApplicationContext throws, the catch swallows it and
     * backgroundHandler stays null; checkStateOrRecover in initialize builds the thread later once
     * an activity exists.
     */
    public BillingManager() {

        try {
            activity = ActivityProvider.getInstance().getActivity();
            appContext = activity.getApplicationContext();

            handlerThread = new HandlerThread("MagicAdsBackground");
            handlerThread.start();
            backgroundHandler = new Handler(handlerThread.getLooper());
            logDebug("CREATE INSTANCE - SUCCESS");

        } catch (Exception e) {
            logDebug("CREATE INSTANCE - FAILED: " + e.getMessage());
        }

    }


    /**
     * Called by the restore runnables, where no price data is at hand, so name, description and
     * price stay empty; a null order id becomes an empty string so removePendingPurchase can
     * compare it with equals.
     */
    final void addPendingPurchase(Purchase purchase, String productId, int productType) {
        BaseProductInfo prodInfo = new BaseProductInfo();
        prodInfo.name = "";
        prodInfo.productId = productId;
        prodInfo.description = "";
        prodInfo.price = "";
        prodInfo.productType = productType;
        prodInfo.orderId = purchase.getOrderId() != null ? purchase.getOrderId() : "";
        prodInfo.purchaseToken = purchase.getPurchaseToken();
        prodInfo.packageName = purchase.getPackageName();
        prodInfo.purchaseTime = Long.toString(purchase.getPurchaseTime());
        pendingPurchases.add(prodInfo);
        logDebug("Added pending purchase: " + productId);
    }


    /**
     * Returns true when the handler and a live activity exist; otherwise it tries
     * reacquireActivity and reports whether that worked, so initialize does nothing without an
     * activity.
     */
    private boolean checkStateOrRecover() {
        if (backgroundHandler == null || activity == null || activity.isFinishing()) {
            logDebug("Invalid state detected - attempting recovery");
            return reacquireActivity();
        }
        return true;
    }


    /**
     * Codes other than 1, 2 and 3 are ignored. Duplicates are not filtered, so an id added twice
     * gets two matches in the price loops and two productList entries.
     */
    public void addProductId(String id, int productType) {
        switch (productType) {
            case 1:
                consumableIds.add(id);
                break;
            case 2:
                nonConsumableIds.add(id);
                break;
            case 3:
                subscriptionIds.add(id);
                break;
        }
    }


    /**
     * Builds the client on the background thread and then connects. The connected check makes a
     * second call after a successful setup a no-op, while a call before setup finishes will build
     * a second client.
     */
    public void initialize() {
        if (!checkStateOrRecover()) {
            return;
        }
        if (connected) {
            return;
        }
        activity = ActivityProvider.getInstance().getActivity();

        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                billingClient = BillingClient.newBuilder(activity)
                        .enablePendingPurchases()
                        .setListener(
                                (billingResult, purchases) -> {
                                    // Only an unacknowledged PURCHASED item is turned into pending
                                    // records; items already acknowledged are skipped, and
                                    // response codes other than OK and USER_CANCELED are ignored.
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        if (purchases != null && !purchases.isEmpty()) {
                                            for (Purchase purchase : purchases) {
                                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                                                    // Process the purchase (passing the purchase object)
                                                    processPurchase(purchase);
                                                    // Cleared here because a purchase that completes
                                                    // ends any earlier PENDING wait.
                                                    purchasePending = false;
                                                    logDebug("Process this purchase");
                                                }

                                                else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                                                    logDebug("Purchase still pending: ");
                                                    // A PENDING item only arms the 60 second flag; it is
                                                    // not added to pendingPurchases until it later
                                                    // arrives as PURCHASED.
                                                    markPurchasePending();
                                                }
                                            }
                                        }
                                    }
                                    else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                                        // Clears busy because no purchase callback will follow a
                                        // cancel.
                                        busy = false; // Reactiva
                                        logDebug("User canceled the purchase (pressed back or closed the dialog).");
                                        userCanceled = true;
                                    }

                                }
                        )
                        .build();

                // Runs only after billingClient is assigned, since startConnection returns at once
                // when it is null.
                startConnection();
            }
        });
    }

    /**
     * Setup and retry both go through here. On success it resets all load state and starts both
     * price queries; on disconnect it clears the same state and calls itself again 60 seconds
     * later, on the background thread, as long as the handler still exists.
     */
    private void startConnection() {
        if (billingClient != null) {
            backgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    billingClient.startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                connected = true;
                                busy = true;
                                // All three flags must be raised before either query is posted,
                                // otherwise the first query to return would see the other side as
                                // done and clear busy and restore too early.
                                consumablePriceRequestPending = true;
                                nonConsumablePriceRequestPending = true;
                                subscriptionPriceRequestPending = true;

                                logInfo("Connection Established");
                                consumablesLoaded = false;
                                nonConsumablesLoaded = false;
                                subscriptionsLoaded = false;
                                // Cleared so a reconnect does not append a second copy of every
                                // product.
                                productList.clear();
                                queryInAppProducts();
                                querySubscriptionProducts();
                                logInfo("Price & Info Loaded");
                            }
                        }


                        @Override
                        public void onBillingServiceDisconnected() {
                            busy = false;
                            consumablePriceRequestPending = false;
                            nonConsumablePriceRequestPending = false;
                            subscriptionPriceRequestPending = false;
                            consumablesLoaded = false;
                            nonConsumablesLoaded = false;
                            subscriptionsLoaded = false;
                            productList.clear();
                            logInfo("Connection NOT Established. Retry");
                            backgroundHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startConnection();
                                }
                            }, 60000); // 60 segundos
                        }
                    });
                }
            });
        }
    }


    /**
     * Consumables and non-consumables are both INAPP products, so they go out as one request. A
     * type with no ids counts as loaded at once, and when both are empty no request is sent. A 30
     * second timeout clears the pending flags if no response arrives.
     */
    private void queryInAppProducts() {
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                if (billingClient != null) {
                    // This local list of query products hides the productList field, which is why
                    // the response handler writes through BillingManager.this.
                    ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();

                    if (consumableIds.isEmpty()) {
                        consumablesLoaded = true;
                        consumablePriceRequestPending = false;
                    } else {
                        for (String id : (ArrayList<String>) consumableIds) {
                            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(id)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build();
                            productList.add(product);
                        }
                    }

                    if (nonConsumableIds.isEmpty()) {
                        nonConsumablesLoaded = true;
                        nonConsumablePriceRequestPending = false;
                    } else {
                        for (String id : (ArrayList<String>) nonConsumableIds) {
                            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(id)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build();
                            productList.add(product);
                        }
                    }

                    // Nothing to ask for: busy is cleared here only when the subscription side has
                    // already finished, and restorePurchases is not called from this path.
                    if (consumableIds.isEmpty() && nonConsumableIds.isEmpty()) {
                        consumablePriceRequestPending = false;
                        nonConsumablePriceRequestPending = false;

                        if (!subscriptionPriceRequestPending) {
                            busy = false;
                        }
                        return;
                    }

                    QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

                    // The timeout clears the request flags and possibly busy, but leaves the
                    // loaded flags false and does not restore, so isAllProductsLoaded stays false
                    // after a timeout.
                    Runnable timeoutRunnable = new Runnable() {
                        @Override
                        public void run() {
                            logInfo("RequestPriceINAPP timeout");
                            consumablePriceRequestPending = false;
                            nonConsumablePriceRequestPending = false;
                            if (!subscriptionPriceRequestPending) busy = false;
                        }
                    };

                    backgroundHandler.postDelayed(timeoutRunnable, 30000);

                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {

                            if (backgroundHandler != null) {
                                // Removing the timeout first keeps it from running after a real
                                // response has already updated the flags.
                                backgroundHandler.removeCallbacks(timeoutRunnable);
                            }

                            // Each returned product is tried against every registered id, and it
                            // matches when its id contains the registered id; for example the
                            // registered id "coins" matches a returned "coins_100". The entry
                            // keeps the returned id, not the registered one.
                            for (ProductDetails product : productDetailsList) {
                                for (String id : (ArrayList<String>) consumableIds) {
                                    if (product.getProductId().contains(id)) {
                                        BaseProductInfo prodInfo = new BaseProductInfo();
                                        prodInfo.name = product.getName();
                                        prodInfo.productId = product.getProductId();
                                        prodInfo.description = product.getDescription();
                                        // One-time offer details carry the formatted price and ISO
                                        // currency code for INAPP products.
                                        prodInfo.price = product.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                        prodInfo.currencyCode = product.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                                        prodInfo.productType = 1;
                                        prodInfo.orderId = "";
                                        prodInfo.purchaseToken = "";
                                        prodInfo.packageName = "";
                                        prodInfo.purchaseTime = "";
                                        BillingManager.this.productList.add(prodInfo);
                                        // Set only when at least one product matched, so a type
                                        // whose ids the store returned nothing for stays not
                                        // loaded.
                                        consumablesLoaded = true;
                                    }
                                }

                                for (String id : (ArrayList<String>) nonConsumableIds) {
                                    if (product.getProductId().contains(id)) {
                                        BaseProductInfo prodInfo = new BaseProductInfo();
                                        prodInfo.name = product.getName();
                                        prodInfo.productId = product.getProductId();
                                        prodInfo.description = product.getDescription();
                                        prodInfo.price = product.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                        prodInfo.currencyCode = product.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                                        prodInfo.productType = 2;
                                        prodInfo.orderId = "";
                                        prodInfo.purchaseToken = "";
                                        prodInfo.packageName = "";
                                        prodInfo.purchaseTime = "";
                                        BillingManager.this.productList.add(prodInfo);
                                        nonConsumablesLoaded = true;
                                    }
                                }
                            }

                            consumablePriceRequestPending = false;
                            nonConsumablePriceRequestPending = false;

                            // restorePurchases runs from here only if the subscription query has
                            // already finished; otherwise that query's callback runs it.
                            if (!subscriptionPriceRequestPending) {
                                busy = false;
                                restorePurchases();
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Same steps as queryInAppProducts, but for SUBS ids in a request of their own. With no
     * subscription ids it marks subscriptions loaded and clears busy only if the in-app side is
     * done, again without restoring.
     */
    private void querySubscriptionProducts() {
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                if (billingClient != null) {
                    ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();

                    if (subscriptionIds.isEmpty()) {
                        subscriptionsLoaded = true;
                        subscriptionPriceRequestPending = false;
                        if (!consumablePriceRequestPending && !nonConsumablePriceRequestPending) {
                            busy = false;
                        }
                        return;
                    }

                    for (String id : (ArrayList<String>) subscriptionIds) {
                        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(id)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build();
                        productList.add(product);
                    }

                    QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

                    Runnable timeoutRunnable = new Runnable() {
                        @Override
                        public void run() {
                            logInfo("RequestPriceSUBS timeout");
                            subscriptionPriceRequestPending = false;
                            if (!consumablePriceRequestPending && !nonConsumablePriceRequestPending) busy = false;
                        }
                    };

                    backgroundHandler.postDelayed(timeoutRunnable, 30000);

                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                            if (backgroundHandler != null) {
                                backgroundHandler.removeCallbacks(timeoutRunnable);
                            }

                            for (ProductDetails product : productDetailsList) {
                                for (String id : (ArrayList<String>) subscriptionIds) {
                                    if (product.getProductId().contains(id)) {
                                        BaseProductInfo prodInfo = new BaseProductInfo();
                                        prodInfo.name = product.getName();
                                        prodInfo.productId = product.getProductId();
                                        prodInfo.description = product.getDescription();
                                        // The shown price and currency come from the first offer's
                                        // first pricing phase, the same offer whose token
                                        // launchSubscriptionFlow uses.
                                        prodInfo.price = product.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                        prodInfo.currencyCode = product.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                                        prodInfo.productType = 3;
                                        prodInfo.orderId = "";
                                        prodInfo.purchaseToken = "";
                                        prodInfo.packageName = "";
                                        prodInfo.purchaseTime = "";
                                        BillingManager.this.productList.add(prodInfo);
                                        subscriptionsLoaded = true;
                                    }
                                }
                            }

                            subscriptionPriceRequestPending = false;
                            // The in-app query's callback covers the other order, so
                            // restorePurchases runs from just one of the two callbacks.
                            if (!consumablePriceRequestPending && !nonConsumablePriceRequestPending) {
                                busy = false;
                                restorePurchases();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on the background thread and adds one record per product in the purchase, all with the
     * same token and order id. The type is found by exact id match; a product id that is not
     * registered gets no record. Nothing is consumed or acknowledged here; that waits for the
     * caller.
     */
    private void processPurchase(Purchase purchase) {
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                if (billingClient != null) {
                    if (!purchase.isAcknowledged()) {
                        for (String productId : purchase.getProducts()) {
                            BaseProductInfo prodInfo = new BaseProductInfo();
                            prodInfo.name = "";
                            prodInfo.productId = productId;
                            prodInfo.description = "";
                            prodInfo.price = "";
                            prodInfo.orderId = purchase.getOrderId() != null ? purchase.getOrderId() : "";
                            // Every record from one purchase shares this token, and
                            // containsPendingToken checks it to avoid restoring the same
                            // consumable twice.
                            prodInfo.purchaseToken = purchase.getPurchaseToken(); // Use purchaseToken as unique identifier
                            prodInfo.packageName = purchase.getPackageName();
                            prodInfo.purchaseTime = Long.toString(purchase.getPurchaseTime());

                            if (isConsumable(productId)) {
                                prodInfo.productType = 1;
                                pendingPurchases.add(prodInfo);
                                logDebug("Consumable Purchased: " + productId);

                            } else if (isNonConsumable(productId)) {
                                prodInfo.productType = 2;
                                pendingPurchases.add(prodInfo);
                                logDebug("Non-Consumable Purchased: " + productId);

                            } else if (isSubscription(productId)) {
                                prodInfo.productType = 3;
                                pendingPurchases.add(prodInfo);
                                logDebug("Subscription Purchased: " + productId);
                            }

                            // busy is cleared on each loop pass, so a purchase with several
                            // products clears it more than once, and one with none leaves it set.
                            busy = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * Exact, case-sensitive match, unlike the substring match used when prices are loaded.
     */
    private boolean isConsumable(String id) {
        for (String consumableId : (ArrayList<String>) consumableIds) {
            if (consumableId.equals(id)) {
                return true;
            }
        }
        return false;
    }

    private boolean isNonConsumable(String id) {
        for (String nonConsumableId : (ArrayList<String>) nonConsumableIds) {
            if (nonConsumableId.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used by InAppRestoreRunnable so that repeated restores do not add a second record for a
     * consumable still waiting in the list.
     */
    final boolean containsPendingToken(String token) {
        for (Object nNode1 : pendingPurchases) {
            BaseProductInfo nNode = (BaseProductInfo) nNode1;
            if (nNode.purchaseToken.equals(token)) {
                return true;
            }
        }
        return false;
    }


    private boolean isSubscription(String id) {
        for (String subscriptionId : (ArrayList<String>) subscriptionIds) {
            if (subscriptionId.equals(id)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Also restarts the background thread if close had stopped it. Any exception from
     * ActivityProvider counts as failure, so initialize then returns without doing anything.
     */
    private boolean reacquireActivity() {
        try {
            activity = ActivityProvider.getInstance().getActivity();

            if (activity != null && !activity.isFinishing()) {
                // Recreate the background thread if it was closed
                if (backgroundHandler == null) {
                    handlerThread = new HandlerThread("MagicAdsBackground");
                    handlerThread.start();
                    backgroundHandler = new Handler(handlerThread.getLooper());
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }


    // Call this method whenever a purchase's status changes to PENDING
    public void markPurchasePending() {
        // Each call posts its own 60 second reset and earlier ones are not cancelled, so the
        // earliest timer wins; for example calls at 0 s and 30 s leave the flag false from 60 s
        // on, not 90 s. It needs a non-null backgroundHandler.
        purchasePending = true;
        backgroundHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                purchasePending = false;  // Reset pending flag after timeout (acts like a timer)
            }
        }, 60000); // 60 seconds (1 minute)
    }


    /**
     * Fetches fresh details for this one product and then opens the purchase screen. Ids not
     * registered as consumables, or that the store does not return, are dropped without any
     * callback. busy stays true until the purchase listener or a later consume clears it.
     */
    public void buyConsumable(String productId) {
        if (!connected) return;

        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                if (billingClient != null && isConsumable(productId)) {
                    boolean wasBusy = busy;
                    busy = true;
                    ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                    QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build();
                    productList.add(product);

                    QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                            // Only the first returned product is used, since the request named a
                            // single id.
                            if (!productDetailsList.isEmpty()) {
                                ProductDetails productDetails = productDetailsList.get(0);
                                launchPurchaseFlow(productDetails);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same steps as buyConsumable, but only for ids registered as non-consumables.
     */
    public void buyNonConsumable(String productId) {
        if (!connected) return;

        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                if (billingClient != null && isNonConsumable(productId)) {
                    boolean wasBusy = busy;
                    busy = true;
                    ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                    QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build();
                    productList.add(product);

                    QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                            if (!productDetailsList.isEmpty()) {
                                ProductDetails productDetails = productDetailsList.get(0);
                                launchPurchaseFlow(productDetails);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same steps for subscriptions, using a SUBS query and launchSubscriptionFlow, which needs an
     * offer token.
     */
    public void buySubscription(String productId) {
        if (!connected) return;

        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                if (billingClient != null && isSubscription(productId)) {
                    boolean wasBusy = busy;
                    busy = true;
                    ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                    QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build();
                    productList.add(product);

                    QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                            if (!productDetailsList.isEmpty()) {
                                ProductDetails productDetails = productDetailsList.get(0);
                                launchSubscriptionFlow(productDetails);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Hops to the main looper because launchBillingFlow needs the current foreground activity; the
     * result arrives later in the listener set in initialize.
     */
    private void launchPurchaseFlow(ProductDetails productDetails) {
        if (billingClient != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    activity = ActivityProvider.getInstance().getActivity();
                    ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                    productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build());

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();
                    billingClient.launchBillingFlow(activity, billingFlowParams);
                }
            });
        }
    }

    private void launchSubscriptionFlow(ProductDetails productDetails) {
        if (billingClient != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    activity = ActivityProvider.getInstance().getActivity();
                    ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                    productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                            .build());

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();
                    billingClient.launchBillingFlow(activity, billingFlowParams);
                }
            });
        }
    }

    /**
     * busy is cleared whether or not consuming worked. The record stays in pendingPurchases until
     * the caller calls removePendingPurchase.
     */
    public void consumePurchase(String purchaseToken) {
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                if (billingClient != null) {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();

                    billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String consumedToken) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                logDebug("Purchase Consumed: " + purchaseToken);
                            } else {
                                logDebug("Failed to Consume Purchase: " + purchaseToken);
                            }
                            busy = false;
                        }
                    });
                }
            }
        });
    }


    /**
     * Same steps for non-consumables and subscriptions: acknowledges by token, clears busy on any
     * result, and leaves removal from pendingPurchases to the caller.
     */
    public void acknowledgePurchase(String purchaseToken) {
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                if (billingClient != null) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();

                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, (billingResult) -> {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            logDebug("Purchase Acknowledged: " + purchaseToken);
                        } else {
                            logDebug("Failed to Acknowledge Purchase: " + purchaseToken);
                        }
                        busy = false;
                    });
                }
            }
        });
    }

    // ---------------------------
    // MAIN CALLABLE METHODS
    // ---------------------------

    public BaseProductInfo[] getProductList() {

        // Returns a fresh array copy, so the caller can keep it while the list is cleared on a
        // reconnect.
        if (!connected) return new BaseProductInfo[0];

        if (productList.size() > 0) {
            return (BaseProductInfo[]) productList.toArray(new BaseProductInfo[0]);
        } else {
            return new BaseProductInfo[0];
        }
    }


    public boolean isUserCanceled() {
        if (!connected) return false;

        return userCanceled;
    }

    public void resetUserCanceled() {
        if (!connected) return;

        userCanceled = false;
    }


    public BaseProductInfo[] getPendingPurchases() {
        if (!connected) return new BaseProductInfo[0];

        if (pendingPurchases.size() > 0) {
            return (BaseProductInfo[]) pendingPurchases.toArray(new BaseProductInfo[0]);
        } else {
            return new BaseProductInfo[0];
        }
    }


    /**
     * Walks backwards so that removing index i does not shift entries still to be checked. Every
     * record with that order id goes, which takes out all products of one purchase together;
     * records with no order id all share an empty string, so removing "" clears all of them.
     */
    public void removePendingPurchase(String orderId) {
        if (!connected) return;

        for (int i = pendingPurchases.size() - 1; i >= 0; i--) {
            BaseProductInfo purchase = (BaseProductInfo) pendingPurchases.get(i);
            if (purchase.orderId.equals(orderId)) {
                pendingPurchases.remove(i);
            }
        }
    }

    public BaseProductInfo[] getPurchaseHistory() {
        if (!connected) return new BaseProductInfo[0];

        if (purchaseHistory.size() > 0) {
            return (BaseProductInfo[]) purchaseHistory.toArray(new BaseProductInfo[0]);
        } else {
            return new BaseProductInfo[0];
        }
    }

    public void clearPurchaseHistory() {
        if (!connected) return;

        purchaseHistory.clear();
    }

    public boolean hasPurchaseHistory() {
        if (!connected) return false;

        return purchaseHistory.size() > 0;
    }


    public boolean hasPendingPurchases() {
        if (!connected) return false;

        return pendingPurchases.size() > 0;
    }


    public boolean isPurchasePending() {
        if (!connected) return false;

        return purchasePending;
    }

    public boolean isConnected() {
        return connected;
    }


    public void restorePurchases() {
        // Both guards matter: a call before connecting, or after close has nulled the handler,
        // does nothing.
        if (!connected) return;
        
        if (backgroundHandler == null) return;
        logDebug("Resume..");
        // The query runs on the background thread and its results are posted back to it, so they
        // reach pendingPurchases on the same thread as processPurchase.
        backgroundHandler.post(new PurchaseQueryRunnable(BillingManager.this));
    }


    /**
     * Only stops the background thread; connected is left set and billingClient is kept. A later
     * initialize rebuilds the thread through checkStateOrRecover.
     */
    public void close() {
        if (!connected) return;

        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
            backgroundHandler = null;
        }
        logDebug("OnClose");
    }

    public boolean isAllProductsLoaded() {
        if (!connected) return false;

        return consumablesLoaded && nonConsumablesLoaded && subscriptionsLoaded;
    }

    /**
     * Same codes as addProductId, checked in the order consumable, non-consumable, subscription; 0
     * means not connected or not registered.
     */
    public int getProductType(String productId) {
        if (!connected) return 0;

        for (String consumableId : (ArrayList<String>) consumableIds) {
            if (consumableId.equals(productId)) {
                //CONSUMABLES
                return 1;
            }
        }

        for (String nonConsumableId : (ArrayList<String>) nonConsumableIds) {
            if (nonConsumableId.equals(productId)) {
                //NONCONSUMABLES
                return 2;
            }
        }

        for (String subscriptionId : (ArrayList<String>) subscriptionIds) {
            if (subscriptionId.equals(productId)) {
                //SUBSCRIPTIONS
                return 3;
            }
        }
        return 0;
    }

}
