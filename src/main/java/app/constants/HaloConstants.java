/*
 * Shared keys and values for the intent exchange with the target app: the outgoing JSON extra, the
 * result extras read back, and the request type codes.
 */
package app.constants;

public interface HaloConstants {

    String PACKAGE_NAME = "lxtx.conch.app";
    /**
     * isInstalled treats an install whose versionCode is below this as not installed.
     */
    int MIN_VERSION_CODE = 11330;

    String EXTRA_INFO_KEY = "extra_info";

    int TYPE_PAY = 6; //支付
    int TYPE_AUTHORIZE = 7; //登录

    String SCOPE_USER_INFO = "userinfo"; //获取基本信息
    String RESPONSE_TYPE_CODE = "code"; //授权返回code

    String RESULT_CODE_KEY = "result_code";
    String RESULT_MSG_KEY = "result_msg";

    String RESULT_TYPE_KEY = "result_type";
    String RESULT_AUTH_CODE_KEY = "result_authorize_code";

}
