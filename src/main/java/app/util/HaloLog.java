/*
 * Writes logs under the tag "Halo", controlled by one static flag; when the flag is off, both log
 * methods do nothing.
 */
package app.util;

import android.util.Log;

public class HaloLog {

    /**
     * HaloClient's constructor sets this back to false, so creating a client turns logging off.
     */
    public static boolean debug = false;

    public static void setDebug(boolean debug) {
        HaloLog.debug = debug;
    }

    public static void logDebug(String msg) {
        if (debug) {
            Log.d("Halo", msg);
        }
    }

    public static void logError(String msg) {
        if (debug) {
            Log.e("Halo", msg);
        }
    }
}
