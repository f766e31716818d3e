/*
 * Connects the game's script side to native login, payment, account and reward-video SDKs. Public
 * static methods are the entry points; each forwards through the ThisApp instance to an instance
 * method. That method calls YaYaWan, Kgame or TTAdSdk and reports back by evaluating a
 * Native2JsInterface call on the game thread through CocosJavascriptJavaBridge. Login runs
 * onLogin, doVerified, VerifyInfoRunnable, VerifyCallback and then loginSuccess, and ads run
 * initSDK, onShowAD, realAdShow and then onAdShowResultNew. Activity lifecycle events are also
 * passed on to SDKWrapper and YaYaWan.
 */
package com.cocos.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.service.SDKWrapper;
import com.yayawan.callback.YYWAccountLogOffApiCallback;
import com.yayawan.callback.YYWExitCallback;
import com.yayawan.callback.YYWPayCallBack;
import com.yayawan.callback.YYWUserCallBack;
import com.yayawan.domain.YYWOrder;
import com.yayawan.domain.YYWUser;
import com.yayawan.main.Kgame;
import com.yayawan.main.YaYaWan;
import com.yayawan.utils.ViewConstants;

public class AppActivity extends CocosActivity {
    /**
     * Assigned in onCreate right after super.onCreate; every static entry point dereferences it,
     * so any of them called before onCreate throws NullPointerException.
     */
    public static AppActivity ThisApp = null;
    /**
     * Holds the Settings.Secure.ANDROID_ID string written by getAndroidID; stays empty until that
     * method's UI-thread task has run.
     */
    private static String imei = "";
    /**
     * Written by getAndroidLevel as "Android" plus the release string, and read back by its
     * game-thread task.
     */
    private static String versionName = "";
    //游戏参数
    private String uid = "";
    /**
     * uid is set by loginSuccess and roleId by onReportRoleInfo; onAccountLogOff passes both to
     * Kgame, so before login or a role report it sends empty strings.
     */
    private String roleId = "";
    //穿山甲appid
    public String adAppId = "YOUR_CSJ_APP_ID";
    //激励视频广告位ID
    public  String adId = "YOUR_REWARD_AD_ID";
    /**
     * Sent unchanged to script by clientVersion().
     */
    public String clientVersion = "1";  //客户端版本
    /**
     * Overwritten by getChannelInfo from the manifest meta-data key qianguo_channel;
     * setChannelInfo sends it joined to client_Ver with an underscore.
     */
    public String channel = "qianguo"; //渠道名称
    public String client_Ver = "1"; //子包版本号
    /**
     * Set before TTAdSdk.init runs, so a second initSDK returns at once; it stays true even when
     * start reports failure, so a later initSDK does not try again.
     */
    private boolean ttAdsdkInit  =  false; //gromore是否初始化

    /**
     * Replaced by getPrivacyAgreementUrl with the manifest meta-data value of the same name, then
     * pushed to script by setPrivacyAgreementUrl.
     */
    public String privacyagreementurl = "https://privacy.example/?page_id=334"; //隐私协议链接
    /**
     * Replaces whatever the system clipboard's primary clip holds with a plain-text clip described
     * as "label".
     */
    public  static void copyTextToclipboard(String info){//复制文本到剪切板
        ClipboardManager clipboard = (ClipboardManager) ThisApp.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip =  ClipData.newPlainText("label", info);
        clipboard.setPrimaryClip(clip);
    };
    /**
     * Only forwards; onLogin itself moves the SDK login onto the UI thread.
     */
    public static void LoginIn(){
        ThisApp.onLogin();
    };
    /**
     * orderNo becomes the ad request's user id and classCode its extra object; classCode comes
     * back later in the reward bundle.
     */
    public static void ShowAD(String orderNo,String classCode){
        ThisApp.onShowAD(orderNo,classCode);
    }
    /**
     * Parameters map by position: orderNo is the app order id, payPointName the goods name,
     * orderID the goods id set on the order.
     */
    public static void Pay(String orderNo, String payPointName, int payMoney, String productDesc, String orderID){
        ThisApp.onPay(orderNo,payPointName, payMoney, productDesc, orderID);
    };
    //游戏论坛
    public static void OpenGameForum(){
        ThisApp.onOpenGameForum();
    };
    /**
     * The activity finishes only if the SDK calls back its exit callback; see onExit.
     */
    public static void GameExit(){
        ThisApp.onExit();
    };
    /**
     * Only roleId is kept on the activity; all seven values go to YaYaWan.setData.
     */
    public static void ReportRoleInfo(String uid, String roleId, String serverId,
                                      String serverName, String roleLevel,String roleName, String vipLevel){
        ThisApp.onReportRoleInfo(uid,roleId, serverId, serverName, roleLevel, roleName, vipLevel);
    };
    /**
     * Uses the uid stored at login and the roleId from the last ReportRoleInfo call.
     */
    public static void AccountLogOff(){
        ThisApp.onAccountLogOff();
    };
    /**
     * Starts two separate UI-thread tasks; script receives the release string through
     * getVersionNameBack and the ID through getAndroidIDBack.
     */
    public static void getDeviceInfo(){
        ThisApp.getAndroidLevel();
        ThisApp.getAndroidID();
    };

    public static void getClientVersion(){
        ThisApp.clientVersion();
    };
    public static void getClient_Ver(){
        ThisApp.setClient_Ver();
    };

    public static void checkIsTiyanBag(){
        ThisApp.setBagType();
    };

    /**
     * Reads the meta-data on every call rather than caching it, stores it in channel, and then
     * pushes client_Ver plus "_" plus channel to script.
     */
    public static void getChannelInfo() {
        try {

            ApplicationInfo appInfo = ThisApp.getPackageManager()
                    .getApplicationInfo(ThisApp.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            String channel = bundle.getString("qianguo_channel");

            ThisApp.channel = channel;

            // The channel must be assigned before this call, because setChannelInfo reads the
            // field when its game-thread task runs.
            ThisApp.setChannelInfo();

            Log.d("qianguo_channel", channel);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, channel keeps its previous value and nothing is sent to
            // script.
            e.printStackTrace();
        }
    };

    /**
     * Same steps as getChannelInfo, for the privacyagreementurl meta-data key: read it, store it
     * in the field, then push it to script.
     */
    public static void getPrivacyAgreementUrl() {
        try {
            ApplicationInfo appInfo = ThisApp.getPackageManager()
                    .getApplicationInfo(ThisApp.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            String privacyagreementurl = bundle.getString("privacyagreementurl");
            ThisApp.privacyagreementurl = privacyagreementurl;
            ThisApp.setPrivacyAgreementUrl();
            Log.d("privacyagreementurl", privacyagreementurl);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the string straight to CocosHelper.openURL without checking it.
     */
    public static void  openURL(String urlString){
        CocosHelper.openURL(urlString);
    }

    //设置appid 和广告id
    public static void setAppIdAndADId(String appId, String adId) {
        // adAppId is read only by buildConfig during the first initSDK, which onCreate runs, so
        // changing it here does not reach an SDK that is already initialised; adId is read again
        // on every onShowAD, so a new value applies to the next ad request.
        ThisApp.adAppId = appId;
        ThisApp.adId = adId;
    }

    //转义后放入 JS 单引号字符串
    private static String escapeJs(String value) {
        // null passes through unchanged, and String.format then prints it as the text null inside
        // the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added in front of quotes are not
        // doubled again; for example O'Neil\ becomes O\'Neil\\, which stays inside a single-quoted
        // JS literal. Reversing the order would turn ' into \\', which would end the string early.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    //客户端版本
    public void clientVersion() {
        // Posts to the UI thread, and that task posts the evalString to the game thread, where the
        // field's value is read.
        AppActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format("Native2JsInterface.clientVersion('%s')", clientVersion));
                    }
                });
            }
        });
    }

    /**
     * Second login step: the SDK's first login result is checked again through doGetVerifiedInfo,
     * and only a successful check reaches script through loginSuccess.
     */
    protected void doVerified(String uid, String token, String userName) {
        runOnUiThread(new VerifyInfoRunnable(AppActivity.this, uid, token, userName));
    }

    protected void getAndroidID() {
        AppActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Read on the UI thread and kept in the static field, so the nested game-thread
                // task and any later call can use it.
                AppActivity.imei = Settings.Secure.getString(AppActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.d("androidID", AppActivity.imei);
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format("Native2JsInterface.getAndroidIDBack('%s')", AppActivity.imei));
                    }
                });
            }
        });
    }

    //获得安卓版本
    protected void getAndroidLevel() {
        AppActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // For a release string of "13", this gives "Android13".
                    AppActivity.versionName = "Android"+ Build.VERSION.RELEASE  ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format("Native2JsInterface.getVersionNameBack('%s')", versionName));
                    }
                });
            }
        });
    }

    /**
     * Stores uid for a later onAccountLogOff, then escapes all three values for single-quoted JS
     * arguments; for example uid 42, token t, name A'B produce loginSuccess('42','t','A\'B').
     */
    public void loginSuccess(final String uid, final String token, final String userName) {
        this.uid = uid;
        // The try covers only posting the task; an exception thrown inside evalString happens
        // later on the game thread, outside this catch.
        try {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(String.format("Native2JsInterface.loginSuccess('%s','%s','%s')", escapeJs(uid), escapeJs(token), escapeJs(userName)));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries no order data, so script learns only that a payment succeeded, not which one.
     */
    public void paySuccessed() {
        try {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("Native2JsInterface.payFinishFunc()");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * The boolean is formatted as text, so script receives 'true' or 'false' as a string; for
     * example true, transId abc and extra x give onAdShowResultNew('true','abc','x').
     */
    protected void onAdShowResultNew(final boolean result, final String transId,final String extra) {
        Log.d("CSJUnitTest", "onAdShowResultNew" + result);
        try {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(String.format("Native2JsInterface.onAdShowResultNew('%s','%s','%s')", result,escapeJs(transId),escapeJs(extra)));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //广告加载成功回调
    protected void onAdLoadResult(final boolean result) {
        // As in onAdShowResultNew, the boolean reaches script as the quoted string 'true' or
        // 'false'.
        Log.d("CSJUnitTest", "onAdLoadResult" + result);
        try {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(String.format("Native2JsInterface.onAdLoadResult('%s')", result));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reached both from a Kgame account log-off success and from the login listener's onLogout, so
     * script handles both cases through one callback.
     */
    protected void onAccountLogOffSuccess() {
        try {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("Native2JsInterface.onAccountLogOffSuccess()");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Evaluates the given text as-is on the game thread; callers must build and escape the whole
     * script themselves.
     */
    protected void toJsClient(final String js) {
        try {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(js);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any SDK initialisation, so callbacks from those SDKs that go through
        // ThisApp see this instance.
        ThisApp = this;
         // SDKWrapper is initialised before YaYaWan's onCreate and initSdk, and TTAdSdk is set up
         // last through initSDK.
         SDKWrapper.shared().init(this);
        YaYaWan.getInstance().onCreate(this);
        YaYaWan.getInstance().initSdk(this);

        //设置屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Runs with the current adAppId field, because buildConfig reads it here.
        initSDK(AppActivity.this);
        //初始化穿山甲广告
    }


    public void initSDK(Context context) {
        if (ttAdsdkInit) {
            Log.d("CSJUnitTest", "已经初始化过");
            return;
        }
        ttAdsdkInit = true;
        // init must come before start; adNativeLoader is set only in the success callback, so
        // until that arrives, and for good after a failure, onShowAD logs and returns.
        TTAdSdk.init(context, buildConfig(context));
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d("CSJUnitTest", "初始化SDK成功");
                // The loader is created for ThisApp, which onCreate has already assigned by the
                // time this callback can run.
                adNativeLoader = TTAdSdk.getAdManager().createAdNative(ThisApp);
            }

            @Override
            public void fail(int code, String message) {
                Log.d("CSJUnitTest", "初始化SDK失败");
            }
        });


    }

    /**
     * useMediation(true) matches the MediationAdSlot extras that onShowAD attaches; debug logging
     * is off and the privacy answers come from getTTCustomController.
     */
    private TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(adAppId)
                .debug(false) //测试阶段打开，可以通过日志跟踪广告链路
                .customController(getTTCustomController())
                .supportMultiProcess(true)//是否支持多进程
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .useMediation(true)
                .build();
    }
    /**
     * This holds the most recently loaded reward ad. realAdShow shows it; the next load releases
     * it, and onDestroy releases the last one.
     */
    TTRewardVideoAd mTTRewardVideoAd = null;
    /**
     * Null until TTAdSdk.start succeeds; onShowAD checks it before every request.
     */
    TTAdNative adNativeLoader = null;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SDKWrapper gets the result first; YaYaWan's exceptions are caught and dropped, so a
        // failure there does not abort the activity callback.
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
        try {
            YaYaWan.getInstance().onActivityResult(AppActivity.this, requestCode, resultCode, data);

        }catch (Exception e){

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
        try {
            YaYaWan.getInstance().onNewIntent(intent);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // In this callback and in onRestoreInstanceState, onStart, onBackPressed,
        // onConfigurationChanged and onLowMemory, SDKWrapper is told before super runs; onResume,
        // onPause, onStop and onRestart call super first.
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    protected void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
        try {
            YaYaWan.getInstance().onResume(AppActivity.this);

        }catch (Exception e){

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
        try {
            YaYaWan.getInstance().onPause(AppActivity.this);
        }catch (Exception e){

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
        try {
            YaYaWan.getInstance().onStop(AppActivity.this);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the mediation resources of the last reward ad held in mTTRewardVideoAd; any
        // exception from YaYaWan or that release is dropped.
        super.onDestroy();
        try {
            YaYaWan.getInstance().onDestroy(AppActivity.this);
            if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
                mTTRewardVideoAd.getMediationManager().destroy();
            }
        }catch (Exception e){

        }
        // 只有任务栈根 Activity 才销毁 SDKWrapper
        if (!isTaskRoot()) {
            // A non-root activity returns here, so SDKWrapper is shut down only when the task's
            // root activity is destroyed.
            return;
        }
        SDKWrapper.shared().onDestroy();
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        try {
            YaYaWan.getInstance().onRequestPermissionsResult(requestCode, permission, grantResults);
        }catch (Exception e){

        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
        try {
            YaYaWan.getInstance().onRestart(AppActivity.this);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * The SDK login runs on the UI thread. Success goes on to doVerified, a failure does nothing,
     * a cancel shows a short toast, and an SDK logout is reported to script as an account log-off.
     */
    protected void onLogin() {
        AppActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YaYaWan.getInstance().login(ThisApp, new YYWUserCallBack() {
                    @Override
                    public void onLoginSuccess(YYWUser user, Object data) {
                        ThisApp.doVerified(user.uid, user.token, user.userName);
                    }

                    @Override
                    public void onLoginFailed(String code, Object data) {
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(ThisApp,"登录取消",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLogout(Object data) {
                        onAccountLogOffSuccess();
                    }
                });
            }
        });

    }
    protected void onOpenGameForum(){
        try {
            // Any exception from the forum call is dropped, so script gets no signal either way.
            YaYaWan.getInstance().oPenGameForum(AppActivity.this);
        }catch (Exception e){

        }
    }
    /**
     * finish() is called only inside the SDK's exit callback; if the SDK never calls it, or
     * throws, the activity stays open.
     */
    protected void onExit() {
        try {
            YaYaWan.getInstance().exit(AppActivity.this, new YYWExitCallback() {
                @Override
                public void onExit() {
                    System.out.println("退出");
                    ThisApp.finish();
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled entirely here through onExit and consumed, so the default back
        // handling in super is skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //穿山甲
    protected void onShowAD(String orderNo,String classCode) {
        // Without a loader, the request is dropped and script gets no ad result at all.
        if(adNativeLoader == null){
            Log.d("CSJUnitTest", "adNativeLoader == null");
            return;

        };

        // Orientation 1 requests portrait. The orderNo set as user id and the classCode stored
        // under the key gromoreExtra are carried with the ad; onRewardArrived reads gromoreExtra
        // back from the reward bundle.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setOrientation(1)   //期望视频的播放方向：竖屏
                .setUserID(orderNo)        //用户id
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("gromoreExtra",classCode)
                        .build()
                )
                .build();
        Log.d("CSJUnitTest", "adNativeLoader.loadRewardVideoAd");

        adNativeLoader.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("CSJUnitTest", "loadRewardVideoAdonError:" + "codeId:" + code + "msg:" + msg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d("CSJUnitTest", "onRewardVideoCached");
                // When a different ad is loaded, the one held before is released first, so only
                // one loaded ad holds mediation resources at a time.
                if (mTTRewardVideoAd != null && mTTRewardVideoAd != ad && mTTRewardVideoAd.getMediationManager() != null) {
                    mTTRewardVideoAd.getMediationManager().destroy();
                }
                mTTRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // Showing starts from this cached callback, not from onRewardVideoAdLoad, so the
                // video plays only once it is cached.
                mTTRewardVideoAd = ad;
                Log.d("CSJUnitTest", "onRewardVideoCached");
                ThisApp.realAdShow();

            }

        });
    }

    //真的显示广告
    protected void realAdShow() {
        // Returns quietly if no ad has been cached yet.
        if (this.mTTRewardVideoAd == null) {
            Log.d("CSJUnitTest", "mTTRewardVideoAd == null");
            return;
        };
        // Only onRewardArrived reports to script; close, skip, click and error are only logged, so
        // a skipped or failed video sends no result.
        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d("CSJUnitTest", "onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("CSJUnitTest", "onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Log.d("CSJUnitTest", "onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.d("CSJUnitTest", "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.d("CSJUnitTest", "onVideoError");
            }


            //奖励回调，rewardVerify 表示奖励是否有效
            @Override
            public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) {
                // The bundle flag chooses between the server-side result, which carries transId
                // and extra, and the local-only result.
                if (rewardBundle.getBoolean("isGroMoreServerSideVerify")) {
                    //新方案：gromore 的服务端验证结果
                    Integer reason = rewardBundle.getInt("reason");
                    if (reason != null) {
                        Log.d("Demo", "onRewardArrived，开发者服务器回传的reason，开发者不传时为空");
                    }
                    // get returns null when the key is absent, so errorCode is logged only when
                    // the bundle carries one.
                    Integer errorCode = (Integer) rewardBundle.get("errorCode");
                    if (errorCode != null) {
                        String errorMsg = (String) rewardBundle.get("errorMsg");
                        Log.d("Demo", "onRewardArrived, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：errorCode:" + errorCode + ", errMsg: " + errorMsg);
                    }
                    // gromoreExtra holds the classCode that onShowAD put into the MediationAdSlot,
                    // so script can match the reward to its request.
                    String extraStr = (String) rewardBundle.get("gromoreExtra");
                    Log.d("Demo", "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:" + extraStr);
                    String transId = (String) rewardBundle.get("transId");
                    Log.d("Demo", "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + transId);

                    ThisApp.onAdShowResultNew(rewardVerify,transId,extraStr);

                    Log.d("CSJUnitTest", "onRewardArrived");

                } else {
                    // 老方案：gromore 的本地验证结果
                    ThisApp.onAdShowResultNew(rewardVerify,"","");

                }

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            @Override
            public void onSkippedVideo() {
                Log.d("CSJUnitTest", "onSkippedVideo");
            }
        });
        try {
            Log.d("CSJUnitTest", "mTTRewardVideoAd.showRewardVideoAd");
            // Any exception from showing is dropped, and script then gets no ad result.
            mTTRewardVideoAd.showRewardVideoAd(AppActivity.this);
        }catch (Exception e){

        }
    }


    //隐私相关配置，均沿用SDK的默认实现
    private static TTCustomController getTTCustomController() {
        // Each override only returns super's value, so the SDK's default privacy answers apply;
        // changing one of these returns is where a privacy setting would be changed.
        return new TTCustomController() {

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }



            @Override
            public IMediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }


        };
    }


    protected void tapAdReportAction() {
    }

    /**
     * Sends the current bagType field to script through the same UI-thread and game-thread hop as
     * clientVersion.
     */
    protected void setBagType() {
        AppActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format("Native2JsInterface.setBagType('%s')", bagType));
                    }
                });
            }
        });
    }

    public String bagType = ""; //游戏包类型

    /**
     * With client_Ver "1" and the default channel, script receives setChannel('1_qianguo').
     */
    protected void setChannelInfo() {
        AppActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format("Native2JsInterface.setChannel('%s')",  client_Ver + "_" + channel));
                    }
                });
            }
        });
    }

    /**
     * Sends the field as read on the game thread, so getPrivacyAgreementUrl must store the new
     * value before calling this.
     */
    protected void setPrivacyAgreementUrl() {
        AppActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format("Native2JsInterface.setPrivacyAgreementUrl('%s')",  privacyagreementurl));
                    }
                });
            }
        });
    }
    /**
     * Sends client_Ver on its own, without the channel suffix that setChannelInfo adds.
     */
    protected void setClient_Ver() {
        AppActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format("Native2JsInterface.setClient_Ver('%s')", client_Ver));
                    }
                });
            }
        });
    }
    protected void onAccountLogOff() {
        // Runs on the calling thread, unlike onLogin and onPay, which move to the UI thread; only
        // success reaches script, and a failure is only printed.
        Kgame.getInstance().accountLogOff(AppActivity.this, uid, roleId, new YYWAccountLogOffApiCallback() {
            @Override
            public void accountLogOffSuccess(String message) {
                System.out.println("MainActivity  accountLogOffSuccess");
                ThisApp.onAccountLogOffSuccess();
            }

            @Override
            public void accountLogOffFail(String message) {
                System.out.println("MainActivity  accountLogOffFail");
            }
        });
    }
    /**
     * The int amount is widened to long for YYWOrder. appOrderId becomes the order number and
     * orderId becomes the goods id. ISKGAME is set to true before every payment. Only success
     * reaches the game, through payFinishFunc; failure and cancel are only printed.
     */
    protected void onPay(String appOrderId, String goodsName,int money,String productDesc,String orderId) {
        ViewConstants.ISKGAME = true ;

        Log.d("yayalog", "onPay: "+ appOrderId);

        // For example, Pay("A1","Gems",600,"d","G7") builds an order with number A1, goods name
        // Gems, amount 600 and goods id G7; the UI-thread task captures this order.
        YYWOrder order = new YYWOrder(appOrderId,goodsName, money,  productDesc);
        order.setGoods_id(orderId);
        AppActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YaYaWan.getInstance().pay(AppActivity.this, order, new YYWPayCallBack() {
                    @Override
                    public void onPaySuccess(YYWUser user, YYWOrder paidOrder, Object data) {
                        System.out.println("支付成功");
                        ThisApp.paySuccessed();
                    }

                    @Override
                    public void onPayFailed(String message, Object data) {
                        System.out.println("支付失败");
                    }

                    @Override
                    public void onPayCancel(String message, Object data) {
                        System.out.println("支付退出");
                    }
                });
            }
        });

    }

    protected void onReportRoleInfo(String uid,String roleId,String serverId,String serverName,String roleLevel,String roleName,String vipLevel) {
        // The uid argument is sent to setData but not stored, so this.uid keeps the value from
        // loginSuccess.
        this.roleId = roleId;
        try {
            YaYaWan.getInstance().setData(AppActivity.this, uid, roleId, serverId,serverName,roleLevel,roleName,vipLevel);
        }catch (Exception e){

        }
    }

}
