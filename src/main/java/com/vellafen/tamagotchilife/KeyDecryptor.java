package com.vellafen.tamagotchilife;

import java.security.GeneralSecurityException;

/**
 * Turns the hex text in initBilling into the billing key. The key material is not part of this
 * build, so decrypt always fails and initBilling goes on with its empty-key fallback.
 */
public class KeyDecryptor {

	public void initialize() {
	}

	public byte[] hexToBytes(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return bytes;
	}

	public byte[] decrypt(byte[] data) throws GeneralSecurityException {
		throw new GeneralSecurityException("no key to decrypt the billing key with");
	}

	public void release() {
	}
}
