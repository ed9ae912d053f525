/*
 * Builds an uppercase MD5 signature over request parameters. sign sorts the map by key, joins each
 * key with its capped value, appends the key string, hashes the result with md5Hex and keeps a
 * fixed slice of the hex.
 */
package app.util;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class ParamSigner {

    public static String md5Hex(String data) {
        try {
            // Any exception, including one from a null data, returns "" rather than propagating.
            byte[] hash = MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // For byte 0xA5 the int is sign-extended, but shifting and then masking with 0xf
                // still gives 0xA, and the low nibble gives 0x5, so the output is "A5".
                hex.append(HEX_DIGITS[b >>> 4 & 0xf]);
                hex.append(HEX_DIGITS[b & 0xf]);
            }
            return hex.toString();

        } catch (Exception exception) {
            return "";
        }
    }


    public static char HEX_DIGITS[] =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String sign(Map<String, String> params, String encodedSecretKey) {
        // Copying into a TreeMap orders keys in natural String order, so {b=2, a=1} signs as
        // "a1b2" plus the key; a null key or value throws NullPointerException.
        Map<String, String> sortedMap = new TreeMap<String, String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            String value = entry.getValue();
            sb.append(entry.getKey())
                    .append(value.length() > MAX_VALUE_LENGTH ? value.substring(0, MAX_VALUE_LENGTH) : value);
        }
        // md5Hex gives 32 hex characters, so the else branch runs and keeps characters 4 through
        // 31, a 28-character signature.
        String sign = md5Hex(sb.toString() + encodedSecretKey).toUpperCase();
        if (sign.length() >= 35) {
            sign = sign.substring(4, 34);
        } else {
            sign = sign.substring(4);
        }
        return sign;
    }

    public static final int MAX_VALUE_LENGTH = 5000;
}
