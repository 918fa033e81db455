/*
 * A plain data record in which every string defaults to empty rather than null, so an unset field
 * reads as "". productType stays 0 until it is set; BillingAdapter acts only on types 1, 2 and 3.
 */
package com.ixdero.english_hangman;

/**
 * One store product or purchase as BillingManager records it. Purchases leave name, description
 * and price empty; products leave the order fields empty.
 */
class BaseProductInfo {
    String productId = "";
    String name = "";
    String description = "";
    String price = "";
    String currencyCode = "";
    String orderId = "";
    String purchaseToken = "";
    String packageName = "";
    String purchaseTime = "";
    int productType;
}
