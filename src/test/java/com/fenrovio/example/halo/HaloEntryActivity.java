/*
 * Receives parsed wallet results through the base class and prints one line for each, with the
 * auth code added for authorize results.
 */
package com.fenrovio.example.halo;

import com.fenrovio.BaseHaloEntryActivity;
import com.fenrovio.model.AuthorizeResult;
import com.fenrovio.model.Result;

/** The app's entry activity: the wallet's answers arrive here. */
public class HaloEntryActivity extends BaseHaloEntryActivity {

    @Override
    public void onResult(Result result) {
        // Any result that is not an AuthorizeResult is labeled "pay".
        String kind = result instanceof AuthorizeResult ? "authorize" : "pay";
        String line = kind + " result: code " + result.getResultCode() + ", message " + result.getMessage();
        if (result instanceof AuthorizeResult) {
            line += ", auth code " + ((AuthorizeResult) result).getAuthCode();
        }
        System.out.println(line);
    }
}
