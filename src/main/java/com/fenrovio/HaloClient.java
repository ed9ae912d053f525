/*
 * Starts authorize and pay requests and turns returned intents into results. authorize and pay
 * fill an info object with the static app key, the caller's package and the request type,
 * serialize it through RequestSigner and call launch. If isInstalled passes, launch opens the
 * target app's activity; otherwise it starts the caller's own .halo.HaloEntryActivity with an
 * UN_INSTALLED code, so both outcomes reach handleIntent and then a ResultListener. init must run
 * before authorize or pay, or the app key is null.
 */
package com.fenrovio;

import app.constants.HaloConstants;
import app.util.HaloLog;
import app.util.RequestSigner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenrovio.model.AuthorizeInfo;
import com.fenrovio.model.AuthorizeResult;
import com.fenrovio.model.PayInfo;
import com.fenrovio.model.PayResult;
import com.fenrovio.model.Result;

import java.util.List;

public final class HaloClient implements IHaloClient {

    public Context context;

    /**
     * Static, so one key is shared by every client in the process.
     */
    public static String appKey;

    public static void init(String key) {
        HaloClient.appKey = key;
    }

    public HaloClient(Context context) {
        this.context = context;
        HaloLog.setDebug(false);
    }

    private void launch(Context context, String param, int type) {
        Intent intent = new Intent();
        // A context that is not an Activity has no task to start into, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (isInstalled()) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra(HaloConstants.EXTRA_INFO_KEY, param);
            intent.setClassName(HaloConstants.PACKAGE_NAME, "lxtx.conch.ui.activity.other.OtherActivity");
        } else {
            // The failure is reported by starting the caller's own entry activity with the same
            // extras handleIntent reads, so callers receive UN_INSTALLED through onResult rather
            // than as an exception.
            intent.putExtra(HaloConstants.RESULT_CODE_KEY, ResultCode.UN_INSTALLED);
            intent.putExtra(HaloConstants.RESULT_TYPE_KEY, type);
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".halo.HaloEntryActivity");
        }

        // If the start fails, for example because the activity is missing, the error is only
        // logged and no result is delivered.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            HaloLog.logError(e.getMessage());
        }
    }

    public boolean isInstalled() {
        PackageManager pm = context.getPackageManager();
        if (pm == null) return false;
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos.isEmpty()) return false;
        for (PackageInfo packageInfo : packageInfos) {
            if (packageInfo.packageName != null && packageInfo.packageName.equals(HaloConstants.PACKAGE_NAME)) {
                // The first matching package decides the answer by version alone.
                return packageInfo.versionCode >= HaloConstants.MIN_VERSION_CODE;
            }
        }
        return false;
    }

    public void authorize() {
        AuthorizeInfo info = new AuthorizeInfo();
        info.setType(HaloConstants.TYPE_AUTHORIZE);
        info.setAppKey(appKey);
        info.setScope(HaloConstants.SCOPE_USER_INFO);
        info.setResponseType(HaloConstants.RESPONSE_TYPE_CODE);
        info.setPackageName(context.getPackageName());
        String params = RequestSigner.buildAuthorizeJson(info);
        launch(context, params, info.getType());
    }

    public void pay(PayInfo payInfo) {
        // The caller's PayInfo is modified in place and must already carry its orderNo.
        payInfo.setType(HaloConstants.TYPE_PAY);
        payInfo.setAppKey(appKey);
        payInfo.setPackageName(context.getPackageName());
        String params = RequestSigner.buildPayJson(payInfo);
        launch(context, params, payInfo.getType());
    }

    @Override
    public void handleIntent(Intent intent, ResultListener listener) {
        // Intents without both the result code and type extras are ignored, so an entry activity's
        // ordinary launch intent produces no callback.
        if (listener == null || intent == null) return;
        if (intent.hasExtra(HaloConstants.RESULT_CODE_KEY) && intent.hasExtra(HaloConstants.RESULT_TYPE_KEY)) {
            int code = intent.getIntExtra(HaloConstants.RESULT_CODE_KEY, ResultCode.USER_CANCEL);
            // Both keys are present here; the defaults apply only if an extra holds a value that
            // is not an int.
            int type = intent.getIntExtra(HaloConstants.RESULT_TYPE_KEY, HaloConstants.TYPE_AUTHORIZE);
            // Any type other than TYPE_AUTHORIZE yields a PayResult; for example, type 6 with code
            // 0 gives a PayResult whose getResultCode is SUCCESS.
            boolean isAuthorize = type == HaloConstants.TYPE_AUTHORIZE;
            Result result = isAuthorize ? new AuthorizeResult() : new PayResult();
            result.setResultCode(code);
            if (intent.hasExtra(HaloConstants.RESULT_MSG_KEY)) {
                result.setMessage(intent.getStringExtra(HaloConstants.RESULT_MSG_KEY));
            }
            // The auth code is read only for authorize results, because only AuthorizeResult has a
            // field for it.
            if (isAuthorize && intent.hasExtra(HaloConstants.RESULT_AUTH_CODE_KEY)) {
                ((AuthorizeResult) result).setAuthCode(intent.getStringExtra(HaloConstants.RESULT_AUTH_CODE_KEY));
            }
            listener.onResult(result);
        }
    }

}
