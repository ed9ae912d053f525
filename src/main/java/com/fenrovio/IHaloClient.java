/*
 * Client contract with one operation: turning an incoming intent into a callback on the supplied
 * listener.
 */
package com.fenrovio;

import android.content.Intent;

public interface IHaloClient {

    void handleIntent(Intent data, ResultListener listener);

}
