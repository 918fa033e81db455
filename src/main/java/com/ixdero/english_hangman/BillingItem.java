package com.ixdero.english_hangman;

class BillingItem extends BaseProductInfo {
	public final BillingItem self() {
		return this;
	}
	
	public final String getId() {
		return id;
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
		return title;
	}
	
	public final String describe() {
		return (
			(title.compareTo("")!=0) ? 
				("ID:"+id+" Type:"+String.valueOf(type)+" Title:"+title+" Price:"+price+" Currency:"+currency+" Description:"+description) 
				: 
				("ID:"+id+" Type:"+String.valueOf(type)+" OrderId:"+orderId+" purchasetoken:"+purchaseToken+" PurchaseTime:"+purchaseTime+" PackageName:"+packageName)
		);
	}
	
	public final int getType() {
		return type;
	}
}
