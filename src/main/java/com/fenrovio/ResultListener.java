/*
 * Callback that HaloClient.handleIntent calls once for each intent carrying result extras.
 */
package com.fenrovio;

import com.fenrovio.model.Result;

public interface ResultListener {

    void onResult(Result result);

}
