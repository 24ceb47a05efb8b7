package com.lorvolio.fatecat.utils;

import android.util.Base64;

public class Base64Utils {

    /**
     * Decodes standard Base64; line breaks in the input are ignored. Malformed input throws
     * IllegalArgumentException.
     */
    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
