package com.yayawan.callback;

import com.yayawan.domain.YYWOrder;
import com.yayawan.domain.YYWUser;

/** Stand-in for the YaYaWan account and payment SDK: the payment answers. */
public interface YYWPayCallBack {

    void onPaySuccess(YYWUser user, YYWOrder order, Object data);

    void onPayFailed(String message, Object data);

    void onPayCancel(String message, Object data);
}
