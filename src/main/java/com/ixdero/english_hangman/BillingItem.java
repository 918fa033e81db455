/*
 * Read-only accessors over product and purchase fields inherited from BaseProductInfo; getTitle
 * returns name, and describe builds a one-line text.
 */
package com.ixdero.english_hangman;

class BillingItem extends BaseProductInfo {
	public final BillingItem self() {
		return this;
	}
	
	public final String getId() {
		return productId;
	}
	
	public final String getOrderId() {
		return orderId;
	}
	
	public final String getPrice() {
		return price;
	}
	
	public final String getPurchaseTime() {
		return purchaseTime;
	}
	
	public final String getPurchaseToken() {
		return purchaseToken;
	}
	
	public final String getTitle() {
		return name;
	}
	
	/**
	 * A non-empty name selects the catalogue form (title, price, currency, description), and an
	 * empty name selects the purchase form (order, token, time, package), so name decides which
	 * group of fields is printed.
	 */
	public final String describe() {
		return (
			(name.compareTo("")!=0) ? 
				("ID:"+productId+" Type:"+String.valueOf(productType)+" Title:"+name+" Price:"+price+" Currency:"+currencyCode+" Description:"+description) 
				: 
				("ID:"+productId+" Type:"+String.valueOf(productType)+" OrderId:"+orderId+" purchasetoken:"+purchaseToken+" PurchaseTime:"+purchaseTime+" PackageName:"+packageName)
		);
	}
	
	public final int getType() {
		return productType;
	}
	
	public final String getCurrency() {
		return currencyCode;
	}
}
