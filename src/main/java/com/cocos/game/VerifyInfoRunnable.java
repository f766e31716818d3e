/*
 * Carries the first login result and, when run on the UI thread, asks YaYaWan for verified info,
 * handing itself to VerifyCallback so those three values are still available when the check
 * succeeds.
 */
package com.cocos.game;

import com.yayawan.main.YaYaWan;

class VerifyInfoRunnable implements Runnable {

    final AppActivity activity;
    final String uid;
    final String token;
    final String userName;

    VerifyInfoRunnable(AppActivity activity, String uid, String token, String userName) {
        this.activity = activity;
        this.uid = uid;
        this.token = token;
        this.userName = userName;
    }

    @Override
    public void run() {
        YaYaWan.getInstance().doGetVerifiedInfo(activity, new VerifyCallback(this));
    }

}
