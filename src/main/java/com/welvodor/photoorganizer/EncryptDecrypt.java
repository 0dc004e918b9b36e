package com.welvodor.photoorganizer;

import android.content.Context;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for what the app sends to its server and keeps in its settings: the key is derived from a pass
 * phrase, a random IV leads the Base64 text.
 */
public class EncryptDecrypt {

	private static SecretKeySpec keyOf(String passPhrase) throws Exception {
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(passPhrase.getBytes("UTF-8"));
		return new SecretKeySpec(hash, 0, 16, "AES");
	}

	public String Encrypt(String plain, String key) throws Exception {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keyOf(key), new IvParameterSpec(iv));
		byte[] body = cipher.doFinal(plain.getBytes("UTF-8"));
		byte[] all = new byte[iv.length + body.length];
		System.arraycopy(iv, 0, all, 0, iv.length);
		System.arraycopy(body, 0, all, iv.length, body.length);
		return Base64.encodeToString(all, Base64.NO_WRAP);
	}

	public String Decrypt(String encrypted, String key) throws Exception {
		byte[] all = Base64.decode(encrypted, Base64.NO_WRAP);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, keyOf(key), new IvParameterSpec(all, 0, 16));
		return new String(cipher.doFinal(all, 16, all.length - 16), "UTF-8");
	}

	// Settings kept by this app on this phone: an unset or unreadable value reads as "".
	public String ANOdecrypt(String encrypted, Context ctx) {
		try {
			return Decrypt(encrypted, ctx.getPackageName());
		} catch (Exception e) {
			return "";
		}
	}
}
