/*
 * Plain holder for product, resit and token; the full constructor sets is_validated to "IDLE",
 * while the empty constructor leaves every field null.
 */
package com.ixdero.english_hangman;

class PurchaseReceipt {
  public String resit;
  public String product;
  public String token;
  public String is_validated;

  public PurchaseReceipt(){}

  public PurchaseReceipt(String product_id, String resit_, String token_) {
    is_validated = "IDLE";
    product = product_id;
    resit = resit_;
    token = token_;
  }
}
