package com.vellafen.billing;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the store billing helper's inventory (the store library can't be had here): the
 * set of SKUs owned.
 */
public class Inventory {
	private final Set<String> owned;

	public Inventory(Set<String> owned) {
		this.owned = new HashSet<String>(owned);
	}

	public boolean hasPurchase(String sku) {
		return owned.contains(sku);
	}
}
