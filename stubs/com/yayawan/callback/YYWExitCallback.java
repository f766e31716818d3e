package com.yayawan.callback;

/** Stand-in for the YaYaWan account and payment SDK: the exit confirmation. */
public interface YYWExitCallback {

    void onExit();
}
