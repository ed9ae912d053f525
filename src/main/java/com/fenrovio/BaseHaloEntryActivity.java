/*
 * Base Activity that receives results returned by intent. onCreate builds a HaloClient and passes
 * the starting intent to onNewIntent, which hands every intent to handleIntent with the activity
 * as listener; subclasses override onResult.
 */
package com.fenrovio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.fenrovio.model.Result;

public abstract class BaseHaloEntryActivity extends Activity implements ResultListener {

    public HaloClient client;

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // client must exist before onNewIntent runs, because onNewIntent dereferences it.
        client = HaloFactory.createClient(this);
        onNewIntent(getIntent());
    }

    public final void onNewIntent(Intent intent) {
        client.handleIntent(intent, this);
    }

    @Override
    public void onResult(Result result) {
    }

}
