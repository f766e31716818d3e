package com.yayawan.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.yayawan.callback.YYWApiCallback;
import com.yayawan.callback.YYWExitCallback;
import com.yayawan.callback.YYWPayCallBack;
import com.yayawan.callback.YYWUserCallBack;
import com.yayawan.domain.YYWOrder;
import com.yayawan.domain.YYWUser;

/**
 * Stand-in for the YaYaWan account and payment SDK; no sign-in or billing service is reached.
 * Login signs in the account that the system properties yayawan.uid, yayawan.token and
 * yayawan.userName give. Exit asks in a dialog. Payments answer unpaid; only a test's own call
 * sets paidForTests.
 */
public class YaYaWan {

    private static final YaYaWan INSTANCE = new YaYaWan();
    private static final String TAG = "YaYaWan";

    /** Set only by a test: payments then succeed. */
    public static boolean paidForTests = false;

    YYWUser user;
    String roleId;

    public static YaYaWan getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the SDK's own sign-in, no account UI is shown. An unset or empty yayawan.uid answers
     * onCancel, and token and userName default to empty strings.
     */
    public void login(Activity activity, YYWUserCallBack callback) {
        String uid = System.getProperty("yayawan.uid");
        if (uid == null || uid.isEmpty()) {
            callback.onCancel();
            return;
        }
        YYWUser signedIn = new YYWUser();
        signedIn.uid = uid;
        signedIn.token = System.getProperty("yayawan.token", "");
        signedIn.userName = System.getProperty("yayawan.userName", "");
        user = signedIn;
        callback.onLoginSuccess(signedIn, null);
    }

    /**
     * Any signed-in account counts as verified and no real-name check is made. Before a login,
     * onVerifyCancel is the answer.
     */
    public void doGetVerifiedInfo(Activity activity, YYWApiCallback callback) {
        if (user == null) {
            callback.onVerifyCancel();
        } else {
            callback.onVerifySuccess("verified " + user.uid);
        }
    }

    public void pay(Activity activity, YYWOrder order, YYWPayCallBack callback) {
        Log.i(TAG, "pay " + order.orderNo + " goods " + order.goods_id + " amount " + order.amount);
        if (paidForTests) {
            callback.onPaySuccess(user, order, null);
        } else {
            callback.onPayFailed("unpaid: the stand-in takes no payment", order);
        }
    }

    /** Asks first, as the SDK's exit flow does: only the 退出 button calls onExit. */
    public void exit(Activity activity, final YYWExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExit();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Only logs here; no forum page is opened.
     */
    public void oPenGameForum(Activity activity) {
        Log.i(TAG, "game forum opened");
    }

    /**
     * Only roleId is kept, for Kgame.accountLogOff to compare; the other role and server arguments
     * are ignored.
     */
    public void setData(Activity activity, String uid, String roleId, String serverId, String serverName,
                        String roleLevel, String roleName, String vipLevel) {
        this.roleId = roleId;
    }

    public void onCreate(Activity activity) {
    }

    public void initSdk(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
