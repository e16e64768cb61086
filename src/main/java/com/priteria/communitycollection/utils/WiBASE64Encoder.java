/*
 * Base64-encodes bytes as a single line, since NO_WRAP adds no line breaks.
 */
package com.priteria.communitycollection.utils;

import android.util.Base64;

public class WiBASE64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
