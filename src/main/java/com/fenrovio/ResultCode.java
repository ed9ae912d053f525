/*
 * Zero means success and negative values mean failure; launch itself sends UN_INSTALLED.
 */
package com.fenrovio;

public interface ResultCode {

    int SUCCESS = 0; //成功
    int UN_INSTALLED = -1; //没有安装
    int FAILED = -2; //失败
    int USER_CANCEL = -3; //用户取消
    int ACCOUNT_ABNORMAL = -4; //账号异常
    int LOGIN_ABNORMAL = -5; //登录异常

}
