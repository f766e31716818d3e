package com.yayawan.callback;

/** Stand-in for the YaYaWan account and payment SDK: the account log off answers. */
public interface YYWAccountLogOffApiCallback {

    void accountLogOffSuccess(String message);

    void accountLogOffFail(String message);
}
