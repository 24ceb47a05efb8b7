/*
 * Tests phone-number login reached from the personal-centre tab's settings, against a local
 * BackendServer started and stopped around each test. openLogin reaches the login screen whether
 * or not a session exists. logIn builds on it: it requests a code, reads the code from the
 * backend's SMS record and submits it. The first test checks that the saved token and uid belong
 * to the backend's user with this phone, and that a second login keeps the uid but replaces the
 * token. The second test checks the toasts for empty fields and for a wrong code, and checks that
 * the screen stays open.
 */
package com.lorvolio.fatecat.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.config.CredentialPreferences;
import com.lorvolio.fatecat.ui.main.MainPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** Log in with a phone number and the code sent to it, from the older mine tab's settings, again after a sign-out. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    /**
     * Users are matched on their mobile field against this number, and the SMS record is looked up
     * by it too.
     */
    private static final String PHONE = "13800000001";
    private final BackendServer backend = new BackendServer();

    @Before
    public void startBackend() throws Exception {
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Main page, tab 个人中心, settings, login. */
    private Activity openLogin() throws Exception {
        // Each step runs 1000 ms so the tab, the settings panel and the button's label have loaded
        // before the next click.
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        Screens.run(1000);
        Screens.tab(main, "个人中心").performClick();
        Screens.run(1000);
        main.findViewById(R.id.mine_iv_setting).performClick();
        Screens.run(1000);
        TextView logout = main.findViewById(R.id.setting_tv_logout);
        // The button's label decides the path: any text other than the login label means a session
        // is active.
        if (!"登录".equals(logout.getText().toString())) {
            // signed in: the button signs out first, then offers the login
            logout.performClick();
            Screens.run(1000);
        }
        // The same view is clicked again: after a sign-out it offers the login, and this click
        // starts UserLoginActivity, which Screens.next returns.
        logout.performClick();
        Activity login = Screens.next(main);
        assertTrue(login instanceof UserLoginActivity);
        return login;
    }

    /**
     * Sets the field's text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in with the phone and the code sent to it. */
    private Activity logIn() throws Exception {
        // Because openLogin signs out any active session first, logIn can be called twice in one
        // test.
        Activity login = openLogin();
        type(login, R.id.login_user_et_mobile, PHONE);
        login.findViewById(R.id.login_user_tv_verify).performClick();
        Screens.run(1000);
        // The code is read from the backend's SMS record, so the test needs no knowledge of how
        // codes are made; receivedCode gives null when no code was sent.
        String code = backend.sms().receivedCode(PHONE);
        assertNotNull(code);
        // The code button's label switching to the resend text confirms that the code request was
        // taken.
        assertTrue(((TextView) login.findViewById(R.id.login_user_tv_verify)).getText().toString().startsWith("重新获取"));
        type(login, R.id.login_user_et_verify, code);
        login.findViewById(R.id.login_user_tv_login).performClick();
        Screens.run(1000);
        return login;
    }

    @Test
    public void theCodeSentToThePhoneLogsInAgainAfterASignOut() throws Exception {
        Activity login = logIn();
        assertTrue(login.isFinishing());
        User user;
        synchronized (backend.store()) {
            user = null;
            // All users are scanned by mobile, and if several shared the phone the last one seen
            // would be kept; assertNotNull then demands at least one.
            for (User u : backend.store().users.values()) {
                if (PHONE.equals(u.mobile)) {
                    user = u;
                }
            }
        }
        assertNotNull(user);
        assertEquals(user.accessToken, CredentialPreferences.getUserToken());
        assertEquals(user.uid, CredentialPreferences.getUserAccount());

        // signed out (the login page's way in signs out first) and in again: a new session of the same account
        String first = CredentialPreferences.getUserToken();
        // The second login must finish the screen again and keep the same uid.
        assertTrue(logIn().isFinishing());
        assertEquals(user.uid, CredentialPreferences.getUserAccount());
        synchronized (backend.store()) {
            // userFor(null, token) looks a user up by token alone: the first token must now map to
            // nothing, while the new one maps to the same user object.
            assertEquals(null, backend.store().userFor(null, first));
            assertEquals(user, backend.store().userFor(null, CredentialPreferences.getUserToken()));
        }
    }

    @Test
    public void emptyFieldsAreRefusedAndAWrongCodeFails() throws Exception {
        Activity login = openLogin();
        View loginButton = login.findViewById(R.id.login_user_tv_login);
        loginButton.performClick();
        Screens.run(100);
        // ShadowToast keeps the latest toast, so each assertion reads the message from the click
        // just made; the short 100 ms run is all these refusals are given.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_user_et_mobile, PHONE);
        loginButton.performClick();
        Screens.run(100);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // with an empty phone the code button sends nothing
        type(login, R.id.login_user_et_mobile, "");
        // The phone field is emptied before the code button is clicked, and afterwards no code may
        // be recorded for PHONE.
        login.findViewById(R.id.login_user_tv_verify).performClick();
        Screens.run(500);
        assertNull(backend.sms().receivedCode(PHONE));

        type(login, R.id.login_user_et_mobile, PHONE);
        login.findViewById(R.id.login_user_tv_verify).performClick();
        Screens.run(1000);
        String code = backend.sms().receivedCode(PHONE);
        // This always types a code other than the real one: if the sent code is 0000 it types
        // 1111, and for any other code it types 0000.
        type(login, R.id.login_user_et_verify, code.equals("0000") ? "1111" : "0000");
        loginButton.performClick();
        Screens.run(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the refused code the login screen stays open.
        assertTrue(!login.isFinishing());
    }
}
