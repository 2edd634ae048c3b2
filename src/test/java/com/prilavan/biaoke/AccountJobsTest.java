/*
 * Drives the login, registration, password reset, phone binding, logout, follow-switch and cache
 * screens under Robolectric against the test server from Backend. Each test builds real
 * activities, types into fields, clicks views, and waits with waitFor or settle while replies
 * arrive on the main looper. Screen changes are read from the started intents and built with next.
 * Results are checked in toasts, fields, AppConfig statics and the savelogininformation
 * preferences.
 */
package com.prilavan.biaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.lzy.okhttputils.OkHttpUtils;
import com.prilavan.biaoke.activity.BingdingActivity;
import com.prilavan.biaoke.activity.ForgetPWDActivity;
import com.prilavan.biaoke.activity.LoginActivity;
import com.prilavan.biaoke.activity.MyInformationActivity;
import com.prilavan.biaoke.activity.ReginsterActivity;
import com.prilavan.biaoke.activity.SetActivity;
import com.prilavan.biaoke.ui.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs as a user runs them against the server stand-in. */
public class AccountJobsTest extends Backend {

    @Test
    public void logInOpensMainOrProfileAndSavesTheLogin() {
        plainHttp(false);  // account data goes over https only, also below
        // The server's first account leads to the home screen and fills both AppConfig and the
        // saved login.
        assertEquals(MainActivity.class.getName(), logIn(login(), "13800000001", "123456").getComponent().getClassName());
        assertEquals(200, AppConfig.loginStatus);
        assertEquals("101", AppConfig.userId);
        assertEquals("101", prefs().getString("uid", null));
        assertEquals("13800000001", prefs().getString("account", null));
        // Account 13800000004 is sent to the profile screen instead.
        assertEquals(MyInformationActivity.class.getName(), logIn(login(), "13800000004", "abcdef").getComponent().getClassName());
    }

    @Test
    public void logInChecksInputAndShowsServerMessage() {
        LoginActivity login = login();
        // The length filter on the account field keeps 11 characters, so the last two digits are
        // cut.
        type(login, R.id.edt_acount, "1380000000199");
        assertEquals("13800000001", text(login, R.id.edt_acount));
        // The typed text is one insertion, so the rejected "!" discards all of it and the account
        // stays empty.
        type(login, R.id.edt_acount, "13800000001!");
        assertToast(login, R.id.btn_login, "帐号不能为空");
        // The 暂未开放 checks sit between the form checks, so no toast repeats the one just shown; the
        // app drops such a repeat within 2 s.
        assertToast(login, R.id.iv_wxshare, "暂未开放");
        // Ten digits pass the filters but fail the length check.
        type(login, R.id.edt_acount, "1380000000");
        assertToast(login, R.id.btn_login, "电话号码长度有误!");
        assertToast(login, R.id.iv_qqshare, "暂未开放");
        type(login, R.id.edt_acount, "13800000001");
        // Five characters fail the password length check; 654321 below is well formed but wrong.
        type(login, R.id.edt_pwd, "12345");
        assertToast(login, R.id.btn_login, "密码长度有误!");
        assertToast(login, R.id.iv_blog, "暂未开放");
        type(login, R.id.edt_pwd, "654321");
        assertToast(login, R.id.btn_login, "密码错误");
        // A refused login leaves loginStatus at the 0 that Backend set.
        assertEquals(0, AppConfig.loginStatus);
    }

    @Test
    public void refusedLogInClosesTheProgressDialog() {
        LoginActivity login = login();
        type(login, R.id.edt_acount, "13800000001");
        type(login, R.id.edt_pwd, "654321");
        assertToast(login, R.id.btn_login, "密码错误");
        // The progress dialog opened for the request is closed once the refusal arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // also when the request fails: the server can't be reached
        System.setProperty("https.proxyPort", "1");
        // Pooled connections to the server would bypass the new proxy port, so they are dropped.
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        login.findViewById(R.id.btn_login).performClick();
        // settle waits for the failed call to end and then runs its callbacks.
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registerThenLoginScreenHoldsTheAccount() {
        ReginsterActivity reg = open(login(), R.id.tv_add, ReginsterActivity.class);
        type(reg, R.id.edt_phone, "13900000009");
        reg.findViewById(R.id.btn_sendcode).performClick();
        settle();
        // The reply to sending the code starts a countdown on the button.
        assertEquals("发送成功！", toast());
        assertEquals("60秒", text(reg, R.id.btn_sendcode));
        // Sixty seconds of main-looper time run the countdown out and restore the button label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", text(reg, R.id.btn_sendcode));
        // Enters the code the server issued for this number.
        type(reg, R.id.edt_code, server.codeFor("13900000009", 1));
        type(reg, R.id.edt_pwd, "pass99");
        // Registration must succeed over https alone.
        plainHttp(false);
        LoginActivity login = next(reg, R.id.btn_reginster, LoginActivity.class);
        // The login screen opens with the new account filled in.
        assertEquals("13900000009", text(login, R.id.edt_acount));
        // the first login after registering: the loading dialog, then the profile to complete
        type(login, R.id.edt_pwd, "pass99");
        login.findViewById(R.id.btn_login).performClick();
        // The profile screen starts only after the loading dialog, once a second of main-looper
        // time has passed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MyInformationActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        ForgetPWDActivity forget = open(login(), R.id.tv_forgetpwd, ForgetPWDActivity.class);
        type(forget, R.id.edt_phone, "13800000003");
        forget.findViewById(R.id.btn_getcode).performClick();
        // No toast is checked here, so the test waits until the server holds the code, which shows
        // the request arrived.
        waitFor(() -> server.codeFor("13800000003", 2) != null);
        type(forget, R.id.edt_code, server.codeFor("13800000003", 2));
        type(forget, R.id.edt_newpwd, "newpw7");
        plainHttp(false);
        LoginActivity login = next(forget, R.id.btn_finish, LoginActivity.class);
        assertEquals("13800000003", text(login, R.id.edt_acount));
        type(login, R.id.edt_pwd, "654321");
        // The old password is refused after the reset.
        assertToast(login, R.id.btn_login, "密码错误");
        // The same screen then logs in with the new password.
        assertEquals(MainActivity.class.getName(), logIn(login, "13800000003", "newpw7").getComponent().getClassName());
    }

    @Test
    public void bindPhoneSavesTheNumber() {
        // Logs in first, so the later screens run as this account.
        logIn(login(), "13800000002", "123456");
        // The profile screen is built directly rather than from the login's intent.
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        BingdingActivity bind = open(info, R.id.rl_phone, BingdingActivity.class);
        type(bind, R.id.edt_phone, "13900000005");
        assertToast(bind, R.id.btn_sendcode_bd, "发送成功");
        type(bind, R.id.edt_code, server.codeFor("13900000005", 3));
        plainHttp(false);
        bind.findViewById(R.id.btn_binding).performClick();
        // The binding screen finishes itself once the server accepts the number.
        waitFor(bind::isFinishing);
        // The new number reaches both AppConfig.mobile and the saved preferences.
        assertEquals("13900000005", AppConfig.mobile);
        assertEquals("13900000005", prefs().getString("mobile", null));
    }

    @Test
    public void logOutClearsTheLoginAlsoAfterRestart() {
        SetActivity set = settings("13800000001", "123456");
        set.findViewById(R.id.exit).performClick();
        // Confirms the exit dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK makes the login screen replace the whole back stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Every saved login value is gone.
        assertTrue(prefs().getAll().isEmpty());
        // A restart from AppStart with empty preferences reaches the home screen logged out.
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.tv_set).performClick();
        // Without a login, settings does not open, and userId is back to "0".
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("0", AppConfig.userId);
    }

    @Test
    public void followSwitchShowsAndStoresTheStatus() {
        ToggleButton aim = settings("13800000001", "123456").findViewById(R.id.swich_aim);
        // The switch state arrives in a reply, so settle runs that reply before the check.
        settle();
        assertTrue(aim.isChecked());
        aim.performClick();
        settle();
        assertEquals("已关闭！", toast());
        // A new settings screen shows the switch off, so the change outlasts the screen that made
        // it.
        ToggleButton again = Robolectric.buildActivity(SetActivity.class).setup().get().findViewById(R.id.swich_aim);
        settle();
        assertFalse(again.isChecked());
        // Turning the switch on again reports the opposite toast.
        again.performClick();
        settle();
        assertEquals("已开启！", toast());
    }

    @Test
    public void clearCacheEmptiesItAndUpdatesTheSize() throws Exception {
        // A 5000-byte file in the cache directory makes the shown size nonzero.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[5000]);
        }
        SetActivity set = settings("13800000001", "123456");
        assertFalse(text(set, R.id.tv_kb).startsWith("0"));
        set.findViewById(R.id.clear_contents).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the clearing work posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(junk.exists());
        assertTrue(text(set, R.id.tv_kb).startsWith("0"));
    }

    /**
     * Builds a new login screen through create, start and resume.
     */
    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in from the login screen; returns the screen it opens. */
    private static Intent logIn(LoginActivity login, String account, String password) {
        type(login, R.id.edt_acount, account);
        type(login, R.id.edt_pwd, password);
        login.findViewById(R.id.btn_login).performClick();
        // peek leaves the intent in place until getNextStartedActivity takes it, so a later call
        // sees the following start.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in, then opens Settings from the home screen's drawer. */
    private static SetActivity settings(String account, String password) {
        // Home is built from the login's own intent, so it gets any extras the login put there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn(login(), account, password)).setup().get();
        return open(main, R.id.tv_set, SetActivity.class);
    }

    /**
     * For screens opened straight from a click: it builds them with no wait.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        return next(from, screen);
    }

    /** Clicks, waits for the reply to open the next screen, and builds it. */
    private static <T extends Activity> T next(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        // Waits because these screens open only after a server reply.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    /**
     * Clicks the view, then waits until the latest toast shows exactly this text, failing after 10
     * s.
     */
    private static void assertToast(Activity a, int id, String expected) {
        a.findViewById(id).performClick();
        waitFor(() -> expected.equals(toast()));
    }

    /**
     * setText passes the text through the field's input filters as one insertion.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; this is the file where the app keeps its login.
        return RuntimeEnvironment.getApplication().getSharedPreferences("savelogininformation", 0);
    }
}
