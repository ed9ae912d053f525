/*
 * Static factory: createClient returns a new HaloClient for the given context on every call, and
 * constructing the factory itself throws.
 */
package com.fenrovio;

import android.content.Context;

public class HaloFactory {

    public HaloFactory() {
        throw new RuntimeException(HaloFactory.class.getSimpleName() + " should not be instantiated");
    }

    public static HaloClient createClient(Context context) {
        return new HaloClient(context);
    }
}
