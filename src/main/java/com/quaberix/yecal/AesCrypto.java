/*
 * Encrypts and decrypts bind data with AES in ECB mode under one fixed key, carrying cipher text
 * as single-line Base64. A new Cipher is built for every call, so the two public methods share no
 * mutable state.
 */
package com.quaberix.yecal;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the bind protocol's key; cipher text travels as Base64 (NO_WRAP).
 * Any failure gives "", which the callers test for.
 */
public class AesCrypto {

    /**
     * AES accepts only 16, 24 or 32 key bytes, so changing this text to another length makes every
     * call return an empty string.
     */
    private static final byte[] KEY = "qbxYecalBind2022".getBytes(StandardCharsets.UTF_8);

    public static String aes_encrypt(String text) {
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String aes_decrypt(String text) {
        try {
            // Bad Base64, a wrong key or broken padding all throw, and so end as an empty string
            // rather than an exception.
            byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        // ECB with PKCS5 padding needs no IV, so the same text always encrypts to the same Base64.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        return cipher;
    }
}
