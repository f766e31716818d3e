/*
 * Robolectric tests that call AppActivity's static methods the way the game does, then check what
 * comes back: scripts for the game, toasts, dialogs, started intents and the clipboard. start()
 * builds a fresh activity through its launch lifecycle before each test. signOut() clears the
 * shared state afterwards: the yayawan system properties, which the stub login reads as the
 * account, and the static YaYaWan.paidForTests switch. Scripts are read from the log tag CocosJS,
 * where the stub bridge writes each evalString. They are read only after scripts() has run the
 * main looper, because the stub posts game-thread tasks there.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.yayawan.main.YaYaWan;
import com.yayawan.utils.ViewConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Each call the game makes, through AppActivity as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void start() {
        // setup() runs create, start, postCreate, resume and visible, so the activity is in the
        // state the host leaves it in after launch.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void signOut() {
        // The stub login treats a set yayawan.uid as a signed-in account, so a leftover value
        // would turn the next test's cancel into a login.
        System.clearProperty("yayawan.uid");
        System.clearProperty("yayawan.token");
        System.clearProperty("yayawan.userName");
        // The field is static, so without this reset it would outlive the test and make later
        // payments succeed.
        YaYaWan.paidForTests = false;
    }

    /** The scripts that reached the game once the game thread has run. */
    private static List<String> scripts() {
        // Runs every task posted to the main looper, which the stub CocosHelper uses as the game
        // thread; without it, a script posted by the call under test would not be logged yet and
        // the list would come back empty.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> scripts = new ArrayList<>();
        // Items come in log order, so the list keeps the order in which the scripts were sent.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CocosJS")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /**
     * Must run before AppActivity.LoginIn, because the stub login reads these properties at the
     * moment of the call and cancels when the uid is missing or empty.
     */
    private static void account(String uid, String token, String userName) {
        System.setProperty("yayawan.uid", uid);
        System.setProperty("yayawan.token", token);
        System.setProperty("yayawan.userName", userName);
    }

    @Test
    public void startKeepsTheScreenOnAndMakesTheAdLoader() {
        assertSame(activity, AppActivity.ThisApp);
        // FLAG_KEEP_SCREEN_ON is a single bit of the window flags, so it is masked out rather than
        // compared with the whole value.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertNotNull(activity.adNativeLoader);
    }

    @Test
    public void loginSendsTheVerifiedAccountEscaped() {
        account("u-1", "t-1", "Li'Lei");
        AppActivity.LoginIn();
        // The quote in Li'Lei arrives as Li\'Lei, with a backslash before the quote, so it cannot
        // close the single-quoted JavaScript string early.
        assertEquals(List.of("Native2JsInterface.loginSuccess('u-1','t-1','Li\\'Lei')"), scripts());
    }

    @Test
    public void loginCancelShowsAToastOnly() {
        // No account properties are set, so the stub login answers onCancel; the game gets no
        // script and the player only sees the toast.
        AppActivity.LoginIn();
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), scripts());
    }

    @Test
    public void rewardAdSendsItsTransIdAndClassCode() {
        AppActivity.setAppIdAndADId("app-1", "ad-1");
        // With a non-empty ad id, the stub loader loads and shows the ad at once, and the stub ad
        // reports a verified reward whose transId is a random UUID; that is why the middle
        // argument is matched as 36 hex digits and dashes instead of being compared.
        AppActivity.ShowAD("order-1", "daily'bonus");
        List<String> scripts = scripts();
        assertEquals(1, scripts.size());
        // In the Java source, \\\\' becomes \\' in the regex, which matches one literal backslash
        // and then a quote, as in the escaped daily\'bonus.
        assertTrue(scripts.get(0), scripts.get(0).matches(
                "Native2JsInterface\\.onAdShowResultNew\\('true','[0-9a-f-]{36}','daily\\\\'bonus'\\)"));
    }

    @Test
    public void rewardAdWithoutAnAdIdTellsTheGameNothing() {
        // The stub loader answers onError when the code id is empty, and the test expects that
        // failure to reach the game as no script at all, not as a failed result.
        AppActivity.setAppIdAndADId("app-1", "");
        AppActivity.ShowAD("order-1", "daily");
        assertEquals(List.of(), scripts());
    }

    @Test
    public void payFinishesOnlyWhenPaid() {
        // The stub takes no payment unless paidForTests is set, so this first order fails and the
        // game hears nothing; payFinishFunc only follows a successful payment.
        AppActivity.Pay("o-1", "Gold", 600, "60 gold", "g-60");
        assertEquals(List.of(), scripts());
        // Pay is expected to have switched ISKGAME on by the time it pays.
        assertTrue(ViewConstants.ISKGAME);
        // The stub logs the order it received: the goods id g-60 arrived in goods_id, and 600
        // arrived unchanged in the long amount.
        assertEquals("pay o-1 goods g-60 amount 600", ShadowLog.getLogsForTag("YaYaWan").get(0).msg);

        YaYaWan.paidForTests = true;
        AppActivity.Pay("o-2", "Gold", 600, "60 gold", "g-60");
        assertEquals(List.of("Native2JsInterface.payFinishFunc()"), scripts());
    }

    @Test
    public void forumOpens() {
        AppActivity.OpenGameForum();
        assertEquals("game forum opened", ShadowLog.getLogsForTag("YaYaWan").get(0).msg);
    }

    @Test
    public void gameExitAndTheBackKeyFinishOnlyOnceTheSdkConfirms() {
        // GameExit only opens the stub exit dialog; the activity keeps running until confirmExit
        // presses its positive button, which calls onExit.
        AppActivity.GameExit();
        confirmExit();
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first is already finishing; its back key,
        // pressed down and then up, is expected to open the same exit dialog rather than close the
        // activity.
        AppActivity second = Robolectric.buildActivity(AppActivity.class).setup().get();
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling has run everything the key press posted, and the activity still runs: the back
        // key alone never finishes it.
        assertFalse(second.isFinishing());
        confirmExit();
        assertTrue(second.isFinishing());
    }

    private static void confirmExit() {
        // Takes the most recently shown dialog, so it confirms the one opened by the last exit
        // request; in the stub, the positive button is the one that calls onExit.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever onExit posted to the main looper before the caller checks isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void accountLogOffUsesTheLoginAndTheReportedRole() {
        account("u-1", "t-1", "Li");
        AppActivity.LoginIn();
        // The stub Kgame logs off only when the uid matches the signed-in user and the role id
        // matches the one ReportRoleInfo stored, here u-1 and r-7.
        AppActivity.ReportRoleInfo("u-1", "r-7", "s-1", "One", "12", "Hero", "3");
        AppActivity.AccountLogOff();
        List<String> scripts = scripts();
        // Only the last script is checked, because the login before it also sent loginSuccess.
        assertEquals("Native2JsInterface.onAccountLogOffSuccess()", scripts.get(scripts.size() - 1));
    }

    @Test
    public void accountLogOffWithoutLoginTellsTheGameNothing() {
        // The role is reported but nobody has signed in, so the stub user is null and log off
        // fails; a failure sends the game no script.
        AppActivity.ReportRoleInfo("u-1", "r-7", "s-1", "One", "12", "Hero", "3");
        AppActivity.AccountLogOff();
        assertEquals(List.of(), scripts());
    }

    @Test
    public void deviceInfoSendsReleaseAndAndroidId() {
        // Robolectric's settings store returns this value as the device's Android id; the expected
        // version text depends on the Android release the test runs under, so another SDK level
        // changes it.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        AppActivity.getDeviceInfo();
        assertEquals(List.of("Native2JsInterface.getVersionNameBack('Android15')",
                "Native2JsInterface.getAndroidIDBack('a1b2c3')"), scripts());
    }

    @Test
    public void versionsAndBagType() {
        AppActivity.getClientVersion();
        AppActivity.getClient_Ver();
        AppActivity.checkIsTiyanBag();
        // One script per call, in the order the calls were made.
        assertEquals(List.of("Native2JsInterface.clientVersion('1')", "Native2JsInterface.setClient_Ver('1')",
                "Native2JsInterface.setBagType('')"), scripts());
    }

    @Test
    public void channelAndPrivacyLinkComeFromTheManifest() {
        // Both fields are set to "default" before the calls, and the expected values are the
        // manifest's entries, so changing those entries changes what this test expects.
        activity.channel = "default";
        activity.privacyagreementurl = "default";
        AppActivity.getChannelInfo();
        AppActivity.getPrivacyAgreementUrl();
        assertEquals(List.of("Native2JsInterface.setChannel('1_qianguo')",
                "Native2JsInterface.setPrivacyAgreementUrl('https://privacy.example/?page_id=334')"), scripts());
    }

    @Test
    public void openURLStartsAViewIntent() {
        AppActivity.openURL("https://example.com/news");
        // Returns and consumes the first intent this activity started; null would mean openURL
        // started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/news", intent.getDataString());
    }

    @Test
    public void copyTextToclipboardFillsTheClipboard() {
        AppActivity.copyTextToclipboard("invite-42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read back as the first item of the primary clip.
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
