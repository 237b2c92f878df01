package com.vellafen.billing;

/**
 * Stand-in for the store billing helper's result (the store library can't be had here): a
 * response code (0 = success) and a message.
 */
public class BillingResult {
	private final int code;
	private final String message;

	public BillingResult(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public boolean isSuccess() {
		return code == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "BillingResult(" + code + ": " + message + ")";
	}
}
