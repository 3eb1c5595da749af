// Stand-in for the Google Play in-app billing helper (Purchase of Google's sample code, not
// available from a registry): one purchase as Google Play reports it. The billing stand-in
// answers unpaid, so it never makes one; the app reads these getters only after a successful
// purchase.
package com.dordetor.inapp.util;

public class Purchase {

	private final String sku;
	private final String orderId;
	private final long purchaseTime;
	private final String developerPayload;
	private final String originalJson;

	Purchase(String sku, String orderId, long purchaseTime, String developerPayload, String originalJson) {
		this.sku = sku;
		this.orderId = orderId;
		this.purchaseTime = purchaseTime;
		this.developerPayload = developerPayload;
		this.originalJson = originalJson;
	}

	public String getSku() {
		return sku;
	}

	public String getOrderId() {
		return orderId;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String getOriginalJson() {
		return originalJson;
	}

	@Override
	public String toString() {
		return "Purchase: " + originalJson;
	}
}
