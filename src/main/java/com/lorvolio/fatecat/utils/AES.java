/*
 * Decrypts Base64-encoded AES/CBC/PKCS7 ciphertext with a caller-supplied key and an IV held in a
 * field, returning the plaintext as a String. The public decrypt stores the key and IV in fields,
 * Base64-decodes the input, then passes everything to the private Cipher wrapper; getInstance
 * lazily creates one shared instance.
 */
package com.lorvolio.fatecat.utils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {

    private final String CIPHERMODEPADDING = "AES/CBC/PKCS7Padding";
    /**
     * Rebuilt from the key argument on every public decrypt call.
     */
    private SecretKeySpec skforAES = null;

    private IvParameterSpec IV;
    /**
     * Its default-charset bytes become the IV, and CBC requires them to total 16 bytes, the AES
     * block size.
     */
    private String ivParameter = "z8tZwSJeY64NnfD7";

    private static AES instance = null;

    public AES() {
    }

    public static AES getInstance() {
        if (instance == null) {
            synchronized (AES.class) {
                if (instance == null) {
                    instance = new AES();
                }
            }
        }
        return instance;
    }

    /**
     * @param value 要解密的字符串
     * @param sk    密钥
     */
    public String decrypt(String value, String sk) {
        byte[] iv = this.ivParameter.getBytes();
        try {
            // AES accepts only 16-, 24- or 32-byte keys; any other length makes cipher init fail,
            // so the private decrypt returns null and the final new String throws
            // NullPointerException.
            byte[] raw = sk.getBytes("ASCII");
            skforAES = new SecretKeySpec(raw, "AES");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        IV = new IvParameterSpec(iv);
        byte[] encrypted = new byte[0];
        try {
            // If decoding fails, the stack trace is printed and the empty array is passed on.
            encrypted = Base64Utils.decode(value);// 先用base64解码
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String(this.decrypt(this.CIPHERMODEPADDING, skforAES, IV, encrypted));
    }

    /**
     * AES加密
     */
    private byte[] encrypt(String cipherMode, SecretKey aesKey, IvParameterSpec paramSpec, byte[] message) {
        try {
            Cipher cipher = Cipher.getInstance(cipherMode);//"算法/模式/补码方式"
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, paramSpec);
            return cipher.doFinal(message);
        } catch (Exception e) {
        }
        // Any exception from lookup, init or doFinal is swallowed, so null signals failure.
        return null;
    }

    /**
     * AES解密
     */
    private byte[] decrypt(String cipherMode, SecretKey aesKey, IvParameterSpec paramSpec, byte[] message) {
        try {
            Cipher cipher = Cipher.getInstance(cipherMode);//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, aesKey, paramSpec);
            return cipher.doFinal(message);
        } catch (Exception e) {
        }
        // As in encrypt, null means any step failed, including a wrong key or bad padding.
        return null;
    }
}
