/*
 * Walks through the SDK as a host app would use it, printing each step instead of asserting. It
 * sets the app key, checks whether the wallet is installed, and calls authorize with no wallet,
 * feeding the started fallback intent to the app's entry activity. It then installs the wallet,
 * shows the intent that pay starts, and plays two wallet answers into the entry activity.
 */
package com.fenrovio.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.fenrovio.HaloClient;
import com.fenrovio.HaloFactory;
import com.fenrovio.ResultCode;
import com.fenrovio.example.halo.HaloEntryActivity;
import com.fenrovio.model.PayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An app using the SDK on a phone that Robolectric plays; run: mvn -q test -Dtest=HaloExample */
@RunWith(RobolectricTestRunner.class)
public class HaloExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        HaloClient.init("demo-app-key");
        HaloClient client = HaloFactory.createClient(app);
        System.out.println("1. wallet installed: " + client.isInstalled());

        System.out.println("2. authorize() without the wallet:");
        client.authorize();
        // With no wallet, the started intent targets this app's own entry activity; building it
        // delivers the result to onResult, which prints it.
        Robolectric.buildActivity(HaloEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "lxtx.conch.app";
        // 11330 is the lowest versionCode that isInstalled accepts.
        wallet.versionCode = 11330;
        shadowOf(app.getPackageManager()).installPackage(wallet);
        PayInfo payInfo = new PayInfo();
        payInfo.setOrderNo("order-1001");
        client.pay(payInfo);
        Intent started = shadowOf(app).getNextStartedActivity();
        System.out.println("3. pay() with the wallet installed starts " + started.getComponent().flattenToShortString()
                + " with extra_info " + started.getStringExtra("extra_info"));

        System.out.println("4. the wallet's answers:");
        // Opens the entry activity with result extras, as the wallet would: type 6 is a pay answer
        // and type 7 an authorize answer, which alone carries an auth code.
        open(new Intent().putExtra("result_type", 6).putExtra("result_code", ResultCode.USER_CANCEL)
                .putExtra("result_msg", "user cancelled"));
        open(new Intent().putExtra("result_type", 7).putExtra("result_code", ResultCode.SUCCESS)
                .putExtra("result_msg", "ok").putExtra("result_authorize_code", "auth-code-77"));
    }

    private static void open(Intent answer) {
        // setup() runs the activity's creation, where BaseHaloEntryActivity reads the intent and
        // calls onResult.
        Robolectric.buildActivity(HaloEntryActivity.class, answer).setup();
    }
}
