package com.yayawan.callback;

/** Stand-in for the YaYaWan account and payment SDK: the real-name verification answers. */
public interface YYWApiCallback {

    void onVerifySuccess(String message);

    void onVerifyCancel();
}
