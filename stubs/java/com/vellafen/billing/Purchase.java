package com.vellafen.billing;

/**
 * Stand-in for the store billing helper's purchase record (the store library can't be had here):
 * only the SKU.
 */
public class Purchase {
	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	@Override
	public String toString() {
		return "Purchase(" + sku + ")";
	}
}
