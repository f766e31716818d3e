/*
 * Handles the second login check: when it succeeds, the uid, token and name held by
 * VerifyInfoRunnable go to AppActivity.loginSuccess; a cancel does nothing.
 */
package com.cocos.game;

import com.yayawan.callback.YYWApiCallback;

class VerifyCallback implements YYWApiCallback {

    final VerifyInfoRunnable runnable;

    VerifyCallback(VerifyInfoRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onVerifySuccess(String message) {
        AppActivity.ThisApp.loginSuccess(runnable.uid, runnable.token, runnable.userName);
    }

    @Override
    public void onVerifyCancel() {

    }


}
