/*
 * Unit tests for the signing helpers, run under Robolectric so that android.util.Log calls are
 * captured. They cover MD5 hex output, parameter signing with sorted keys and long values cut
 * short, an AES round trip with the error path for bad input, and an HMAC-SHA256 known-answer
 * check.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignerTest {

    @Test
    public void md5HexIsUpperCaseHex() {
        // md5Hex gives 32 upper-case hex characters.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", ParamSigner.md5Hex("abc"));
    }

    @Test
    public void signSortsKeysAndCutsLongValues() {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        // md5("a1b2s") = 1d0396bcbc2c54e569e7af9cf9c4685e
        assertEquals("96BCBC2C54E569E7AF9CF9C4685E", ParamSigner.sign(params, "s"));

        Map<String, String> longValue = new HashMap<>();
        longValue.put("k", "x".repeat(5001));
        // md5("k" + 5000 x + "s"), from index 4
        assertEquals("C10B2E8136004C499DAAF1EC660F", ParamSigner.sign(longValue, "s"));
    }

    @Test
    public void aesRoundTripsAndRejectsNonCipher() {
        byte[] key = RequestSigner.SIGN_KEY_BYTES;
        byte[] iv = RequestSigner.IV_BYTES;
        String cipher = RequestSigner.encryptAes("hello halo".getBytes(), key, iv);
        assertEquals("hello halo", RequestSigner.decryptAes(cipher.getBytes(), key, iv));

        // Debug logging must be on for the failed decrypt to reach ShadowLog.
        HaloLog.setDebug(true);
        // Input that is not a cipher text gives an empty string, not an exception, and an ERROR
        // entry under tag "Halo".
        assertEquals("", RequestSigner.decryptAes("not a cipher".getBytes(), key, iv));
        assertFalse(ShadowLog.getLogsForTag("Halo").isEmpty());
        assertEquals(android.util.Log.ERROR, ShadowLog.getLogsForTag("Halo").get(0).type);
    }

    @Test
    public void hmacSha256MatchesRfc4231Case2() {
        // The expected value is lower-case hex, unlike md5Hex's upper-case output.
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                RequestSigner.hmacSha256Hex("what do ya want for nothing?".getBytes(), "Jefe".getBytes()));
    }
}
