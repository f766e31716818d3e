package com.yayawan.callback;

import com.yayawan.domain.YYWUser;

/** Stand-in for the YaYaWan account and payment SDK: the login answers. */
public interface YYWUserCallBack {

    void onLoginSuccess(YYWUser user, Object data);

    void onLoginFailed(String code, Object data);

    void onCancel();

    void onLogout(Object data);
}
