package com.yayawan.main;

import android.app.Activity;

import com.yayawan.callback.YYWAccountLogOffApiCallback;

/**
 * Stand-in for the YaYaWan SDK's account service: it logs off the signed-in account when the uid
 * and the reported role id are that account's, and signs it out.
 */
public class Kgame {

    private static final Kgame INSTANCE = new Kgame();

    public static Kgame getInstance() {
        return INSTANCE;
    }

    public void accountLogOff(Activity activity, String uid, String roleId, YYWAccountLogOffApiCallback callback) {
        YaYaWan sdk = YaYaWan.getInstance();
        if (sdk.user == null || !sdk.user.uid.equals(uid) || sdk.roleId == null || !sdk.roleId.equals(roleId)) {
            callback.accountLogOffFail("no signed-in account with uid " + uid + " and role " + roleId);
            return;
        }
        sdk.user = null;
        sdk.roleId = null;
        callback.accountLogOffSuccess("logged off " + uid);
    }
}
