/*
 * Hashes text as UTF-8 bytes with SHA-256 and turns the 32-byte digest into 64 lower-case hex
 * characters.
 */
package com.admin.alaxiaoyoubtwob.NormalUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signatures: the SHA-256 of a text as lower-case hex.
 */
public class SHAUtils {

	public static String SHA256(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns the signed byte into 0 to 255, so each byte gives exactly two
				// digits; -1 becomes "ff".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
