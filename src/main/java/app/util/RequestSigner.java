/*
 * Crypto and JSON helpers for requests. The AES methods use CBC with PKCS5 padding and produce or
 * consume Base64 text, HMAC-SHA256 output is rendered as lowercase hex, and the JSON builders turn
 * PayInfo or AuthorizeInfo into the string HaloClient sends as the launch extra. Every method
 * catches its own exceptions, logs them through HaloLog and returns "" (or a partly filled JSON
 * object) instead of throwing, so callers must treat an empty string as failure.
 */
package app.util;

import android.util.Base64;

import com.fenrovio.model.AuthorizeInfo;
import com.fenrovio.model.PayInfo;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

    public static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final String AES_ALGORITHM = "AES";
    public static final String HMAC_ALGORITHM = "HmacSHA256";

    /**
     * keyBytes must be a valid AES key length (16, 24 or 32 bytes) and ivBytes must be 16 bytes;
     * otherwise init fails inside the try and "" is returned.
     */
    public static String encryptAes(byte[] content, byte[] keyBytes, byte[] ivBytes) {
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, AES_ALGORITHM);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] result = cipher.doFinal(content);
            // NO_WRAP keeps the Base64 output on one line with no inserted newlines.
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            HaloLog.logError(e.getMessage());
        }
        return "";
    }

    public static String decryptAes(byte[] content, byte[] keyBytes, byte[] ivBytes) {
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, AES_ALGORITHM);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // content is Base64 text such as encryptAes returns, so it is decoded with the same
            // NO_WRAP flag before the cipher sees it; bad padding or a wrong key lands in the
            // catch and yields "".
            byte[] data = Base64.decode(content, Base64.NO_WRAP);
            byte[] result = cipher.doFinal(data);
            // The plaintext bytes become a String using the platform default charset.
            return new String(result);
        } catch (Exception e) {
            HaloLog.logError(e.getMessage());
        }
        return "";
    }

    public static final byte[] IV_BYTES = "fb00c54f95b32239".getBytes();

    public static final byte[] SIGN_KEY_BYTES = "YOUR_SIGN_KEY_16".getBytes();


    public static String hmacSha256Hex(byte[] content, byte[] keyBytes) {
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, HMAC_ALGORITHM);
        try {
            Mac mac = Mac.getInstance(HMAC_ALGORITHM);
            mac.init(secretKeySpec);
            byte[] result = mac.doFinal(content);
            return toHex(result);
        } catch (Exception e) {
            HaloLog.logError(e.getMessage());
        }
        return "";
    }

    /**
     * Masking with 0xff makes each byte unsigned, so (byte)0xF0 gives "f0" rather than a negative
     * value. A single-digit result, such as "a" for 0x0A, is padded to "0a", which keeps exactly
     * two characters per byte.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String s = Integer.toHexString(b & 0xff);
            if (s.length() == 1) sb.append("0");
            sb.append(s);
        }
        return sb.toString();
    }

    public static String buildPayJson(PayInfo payInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The JSON field is named "appId" although its value comes from the app key; orderNo
            // is sent as "orderId".
            jsonObject.put("appId", payInfo.getAppKey());
            jsonObject.put("packageName", payInfo.getPackageName());
            jsonObject.put("type", payInfo.getType());
            jsonObject.put("orderId", payInfo.getOrderNo());
        } catch (JSONException e) {
            HaloLog.logError(e.getMessage());
        }
        return jsonObject.toString();
    }

    public static String buildAuthorizeJson(AuthorizeInfo authorizeInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", authorizeInfo.getAppKey());
            jsonObject.put("packageName", authorizeInfo.getPackageName());
            jsonObject.put("type", authorizeInfo.getType());
            jsonObject.put("responseType", authorizeInfo.getResponseType());
            jsonObject.put("scope", authorizeInfo.getScope());
        } catch (Exception e) {
            HaloLog.logError(e.getMessage());
        }
        return jsonObject.toString();
    }
}
