/*
 * Tests HaloClient against a simulated device. The app key is set through the static init, a
 * client is made through HaloFactory, and the wallet's install state is controlled by adding
 * packages to the shadow PackageManager. The tests check the intents that authorize and pay start,
 * how handleIntent turns the wallet's answer extras into AuthorizeResult or PayResult, and the
 * fallback when the wallet is missing. In that fallback the client starts the host's own entry
 * activity instead, and handling that intent reports UN_INSTALLED.
 */
package com.fenrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.fenrovio.model.AuthorizeResult;
import com.fenrovio.model.PayInfo;
import com.fenrovio.model.PayResult;
import com.fenrovio.model.Result;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HaloClientTest {

    /** The host app's entry activity. */
    public static class EntryActivity extends BaseHaloEntryActivity {
        /**
         * Keeps the last result that the base class handed to onResult, so a test can read it
         * after setup().
         */
        Result result;

        @Override
        public void onResult(Result result) {
            this.result = result;
        }
    }

    private Application app;
    private HaloClient client;
    private final List<Result> results = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // init stores the app key statically, and it must run before any request: every extra_info
        // JSON below carries it as appId.
        HaloClient.init("key-1");
        client = HaloFactory.createClient(app);
    }

    /**
     * Installs the wallet package under the given versionCode; installing again replaces the
     * earlier entry.
     */
    private void installWallet(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "lxtx.conch.app";
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Builds the extras that the wallet sends back. Type 7 yields an AuthorizeResult and type 6 a
     * PayResult; the authorize code is read only for type 7.
     */
    private Intent answer(int type, int code) {
        return new Intent().putExtra("result_code", code).putExtra("result_type", type)
                .putExtra("result_msg", "msg").putExtra("result_authorize_code", "auth-9");
    }

    @Test(expected = RuntimeException.class)
    public void factoryIsNotInstantiated() {
        // HaloFactory is static-only; its constructor throws.
        new HaloFactory();
    }

    @Test
    public void isInstalledNeedsWalletVersion11330() {
        // 11330 is the lowest version accepted: 11329 fails and 11330 passes.
        assertFalse(client.isInstalled());
        installWallet(11329);
        assertFalse(client.isInstalled());
        installWallet(11330);
        assertTrue(client.isInstalled());
    }

    @Test
    public void authorizeStartsWallet() throws Exception {
        installWallet(11330);
        // The client here wraps the Application, not an Activity.
        client.authorize();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_DEFAULT));
        assertEquals(new ComponentName("lxtx.conch.app", "lxtx.conch.ui.activity.other.OtherActivity"),
                intent.getComponent());
        // A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        JSONObject json = new JSONObject(intent.getStringExtra("extra_info"));
        assertEquals("key-1", json.getString("appId"));
        assertEquals(app.getPackageName(), json.getString("packageName"));
        // Authorize requests use type 7, response type "code" and scope "userinfo".
        assertEquals(7, json.getInt("type"));
        assertEquals("code", json.getString("responseType"));
        assertEquals("userinfo", json.getString("scope"));
    }

    @Test
    public void payFromActivityStartsWalletInSameTask() throws Exception {
        installWallet(11330);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayInfo payInfo = new PayInfo();
        payInfo.setOrderNo("order-42");
        HaloFactory.createClient(activity).pay(payInfo);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("lxtx.conch.app", intent.getComponent().getPackageName());
        // With an Activity context the wallet opens in the caller's task, so NEW_TASK is not set.
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        JSONObject json = new JSONObject(intent.getStringExtra("extra_info"));
        assertEquals("key-1", json.getString("appId"));
        assertEquals(app.getPackageName(), json.getString("packageName"));
        // Pay requests use type 6, and PayInfo's orderNo goes out as "orderId".
        assertEquals(6, json.getInt("type"));
        assertEquals("order-42", json.getString("orderId"));
    }

    @Test
    public void handleIntentReportsWalletAnswer() {
        client.handleIntent(answer(7, ResultCode.SUCCESS), results::add);
        client.handleIntent(answer(6, ResultCode.USER_CANCEL), results::add);
        AuthorizeResult authorize = (AuthorizeResult) results.get(0);
        assertEquals(ResultCode.SUCCESS, authorize.getResultCode());
        assertEquals("auth-9", authorize.getAuthCode());
        assertTrue(results.get(1) instanceof PayResult);
        assertEquals(ResultCode.USER_CANCEL, results.get(1).getResultCode());
        assertEquals("msg", results.get(1).getMessage());

        // An intent without result_type is ignored, and a null callback is skipped without error;
        // neither adds to results, so the count stays at the two from above.
        client.handleIntent(new Intent().putExtra("result_code", 0), results::add);
        client.handleIntent(answer(7, ResultCode.SUCCESS), null);
        assertEquals(2, results.size());
    }

    @Test
    public void entryActivityGetsResult() {
        // Launching the entry activity with an answer intent makes BaseHaloEntryActivity pass the
        // parsed result to onResult during setup().
        Intent intent = answer(6, ResultCode.FAILED).setClass(app, EntryActivity.class);
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class, intent).setup().get();
        assertEquals(ResultCode.FAILED, activity.result.getResultCode());
        assertTrue(activity.result instanceof PayResult);
    }

    @Test
    public void missingWalletIsReportedToEntryActivity() {
        // With no wallet installed, pay starts the host's own entry activity, named package name +
        // ".halo.HaloEntryActivity", with no extra_info.
        client.pay(new PayInfo());
        Intent payIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".halo.HaloEntryActivity", payIntent.getComponent().getClassName());
        assertNull(payIntent.getStringExtra("extra_info"));
        client.authorize();
        // Both fallback intents, passed back to handleIntent, give UN_INSTALLED results of the
        // matching kind, in the order they were started.
        client.handleIntent(payIntent, results::add);
        client.handleIntent(shadowOf(app).getNextStartedActivity(), results::add);
        assertTrue(results.get(0) instanceof PayResult);
        assertEquals(ResultCode.UN_INSTALLED, results.get(0).getResultCode());
        assertTrue(results.get(1) instanceof AuthorizeResult);
        assertEquals(ResultCode.UN_INSTALLED, results.get(1).getResultCode());
    }
}
