/*
 * Drives the settings page, reached from the mine tab, against a local BackendServer. It covers
 * binding a phone with the SMS code the server issued and the checks the form makes first. It also
 * covers changing a bound number only after the old number's code is confirmed and closing either
 * dialog while its code counts down. The rest covers listing and unblocking blocked users, a
 * blocked-users page that fails once, and the agreements and customer service web pages. Before
 * each test the main page is launched and switched to the mine tab, and each test opens settings
 * from there.
 */
package com.lorvolio.fatecat.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.MainPageRun;
import com.lorvolio.fatecat.ui.main.activity.AiWebActivity;
import com.lorvolio.fatecat.ui.main.activity.WebActivity;
import com.lorvolio.fatecat.ui.main.dialog.BaseConfirmDialog;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.lorvolio.fatecat.ui.main.dialog.BindChangePhoneDialog;
import com.lorvolio.fatecat.ui.main.dialog.BindingPhoneDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.MineEndpoints;
import standin.backend.Store;
import standin.backend.User;

/** Settings binds or changes the phone with the SMS codes, lists and lifts blocks, and opens the agreements and customer service. */
@RunWith(RobolectricTestRunner.class)
public class NewSettingFragmentTest {
    private final BackendServer backend = new BackendServer();
    /**
     * Set up anew before each test; every test opens settings from this main page.
     */
    private MainPageActivity main;

    @Before
    public void startBackend() throws Exception {
        backend.start();
        main = Screens.launch(4500, 1000);
        MainPageRun.click(main, "我的");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Clicks the settings entry on the mine tab and fails at once if no NewSettingFragment
     * appears.
     */
    private NewSettingFragment openSettings() {
        MainPageRun.click(Screens.fragment(main.getSupportFragmentManager(), NewMineFragment.class).getView().findViewById(R.id.ll_mine_setting));
        NewSettingFragment settings = Screens.fragment(main.getSupportFragmentManager(), NewSettingFragment.class);
        assertNotNull(settings);
        return settings;
    }

    @Test
    public void bindsThePhoneWithTheCodeSentAndRefusesAnEmptyOne() {
        NewSettingFragment settings = openSettings();
        MainPageRun.click(settings.getView().findViewById(R.id.ll_set_phone));
        // The phone entry shows a BaseConfirmDialog first, and only confirming it opens the
        // BindingPhoneDialog.
        MainPageRun.click(Screens.fragment(settings.getChildFragmentManager(), BaseConfirmDialog.class).getView().findViewById(R.id.tv_dialog_confirm));
        View dialog = Screens.fragment(settings.getChildFragmentManager(), BindingPhoneDialog.class).getView();
        String phone = "13800138000";
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        MainPageRun.click(dialog.findViewById(R.id.tv_dialog_sms));
        // Reads the code the server issued for the number; a non-null code shows the request
        // reached the server.
        String code = MineEndpoints.of(backend).smsCode(phone);
        assertNotNull(code);

        // an empty code is refused before anything is sent, and so is a form without the agreement
        MainPageRun.click(dialog.findViewById(R.id.tv_dialog_confirm));
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_sms)).setText(code);
        MainPageRun.click(dialog.findViewById(R.id.tv_dialog_confirm));
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        User me = MainPageRun.me(backend);
        // After both refusals the server still has no number for the account.
        assertEquals("", me.mobile);

        // Ticks the agreement so that the same confirm now binds the number.
        MainPageRun.click(dialog.findViewById(R.id.iv_is_agree));
        MainPageRun.click(dialog.findViewById(R.id.tv_dialog_confirm));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, me.mobile);
        assertEquals(phone, ((TextView) settings.getView().findViewById(R.id.tv_phone)).getText().toString());

        // closed and opened again, settings still shows the bound number
        main.onBackPressed();
        Screens.run(500);
        assertEquals(phone, ((TextView) openSettings().getView().findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void closingTheBindingWhileTheCodeCountsDownLeavesTheSettingsShown() {
        NewSettingFragment settings = openSettings();
        MainPageRun.click(settings.getView().findViewById(R.id.ll_set_phone));
        MainPageRun.click(Screens.fragment(settings.getChildFragmentManager(), BaseConfirmDialog.class).getView().findViewById(R.id.tv_dialog_confirm));
        BindingPhoneDialog bind = Screens.fragment(settings.getChildFragmentManager(), BindingPhoneDialog.class);
        ((EditText) bind.getView().findViewById(R.id.et_phone)).setText("13800138000");
        MainPageRun.click(bind.getView().findViewById(R.id.tv_dialog_sms));
        // Cancelling the dialog while the code countdown runs. The 3000 ms run lets the countdown
        // ticks fire, and the dialog must stay gone and settings visible.
        bind.getDialog().cancel(); // back, or a tap outside
        Screens.run(3000);
        assertNull(Screens.fragment(settings.getChildFragmentManager(), BindingPhoneDialog.class));
        assertTrue(settings.isVisible());
    }

    @Test
    public void changesTheBoundPhoneOnlyAfterTheOldOneIsConfirmed() {
        String old = "13900139000";
        String phone = "13700137000";
        User me = MainPageRun.me(backend);
        // The account starts with old bound, and a code for old has already been requested.
        NewSettingFragment settings = askToChangeNumber(old);
        View check = Screens.fragment(settings.getChildFragmentManager(), BindChangePhoneDialog.class).getView();
        String code = MineEndpoints.of(backend).smsCode(old);

        // a wrong code for the old number does not lead on
        ((EditText) check.findViewById(R.id.et_sms)).setText(code.equals("000000") ? "111111" : "000000");
        MainPageRun.click(check.findViewById(R.id.tv_dialog_confirm));
        // A wrong code must not open the BindingPhoneDialog for the new number.
        assertNull(Screens.fragment(settings.getChildFragmentManager(), BindingPhoneDialog.class));
        ((EditText) check.findViewById(R.id.et_sms)).setText(code);
        MainPageRun.click(check.findViewById(R.id.tv_dialog_confirm));

        View bind = Screens.fragment(settings.getChildFragmentManager(), BindingPhoneDialog.class).getView();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        MainPageRun.click(bind.findViewById(R.id.tv_dialog_sms));
        ((EditText) bind.findViewById(R.id.et_sms)).setText(MineEndpoints.of(backend).smsCode(phone));
        MainPageRun.click(bind.findViewById(R.id.iv_is_agree));
        MainPageRun.click(bind.findViewById(R.id.tv_dialog_confirm));
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, me.mobile);
        assertEquals(phone, ((TextView) settings.getView().findViewById(R.id.tv_phone)).getText().toString());
        // The new number must be saved in the server, on screen and in the USER_PHONE preference.
        assertEquals(phone, SPUtils.getInstance().getString("USER_PHONE"));
    }

    /** Cancel closes the number-change dialog, and its code countdown stops with it. */
    @Test
    public void cancellingTheNumberChangeWhileTheCodeCountsDownClosesIt() {
        String old = "13900139000";
        NewSettingFragment settings = askToChangeNumber(old);
        View check = Screens.fragment(settings.getChildFragmentManager(), BindChangePhoneDialog.class).getView();
        // The countdown is still running when cancel is pressed; the 3000 ms run below checks that
        // its later ticks neither reopen the dialog nor hide settings.
        MainPageRun.click(check.findViewById(R.id.tv_dialog_cancel));
        assertNull(Screens.fragment(settings.getChildFragmentManager(), BindChangePhoneDialog.class));
        Screens.run(3000);
        assertTrue(settings.isVisible());
    }

    @Test
    public void listsTheBlockedUsersAndUnblocksOne() throws Exception {
        Store store = backend.store();
        User me = MainPageRun.me(backend);
        synchronized (store) {
            User a = store.userFor("device-block-a", null);
            a.nickName = "阿黄";
            User b = store.userFor("device-block-b", null);
            b.nickName = "小白";
            // The first user is blocked a minute before the second, so the list is expected to
            // show the later block first.
            me.blocked.put(a.uid, System.currentTimeMillis() - 60000);
            me.blocked.put(b.uid, System.currentTimeMillis());
        }
        NewSettingFragment settings = openSettings();
        MainPageRun.click(settings.getView().findViewById(R.id.ll_set_black));
        Activity list = Screens.next(main);
        assertTrue(list instanceof BlackListActivity);
        Screens.run(1500);
        assertTrue(Screens.texts(list).containsAll(List.of("小白", "阿黄")));

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first row is the most recently blocked user, 小白, and clicking it asks for
        // confirmation in the list activity's own fragment manager.
        MainPageRun.click(rows.getChildAt(0));
        BaseNoContentDialog confirm = Screens.fragment(((BlackListActivity) list).getSupportFragmentManager(), BaseNoContentDialog.class);
        MainPageRun.click(confirm.getView().findViewById(R.id.tv_dialog_confirm));
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertFalse(Screens.texts(list).contains("小白"));
        synchronized (store) {
            // Only the other user's uid must remain blocked on the server.
            assertEquals(new ArrayList<>(me.blocked.keySet()), List.of(store.userFor("device-block-a", null).uid));
        }
    }

    @Test
    public void aPageOfBlockedUsersThatFailsComesWithTheNextPull() throws Exception {
        Store store = backend.store();
        User me = MainPageRun.me(backend);
        synchronized (store) {
            for (int i = 0; i < 12; i++) {
                // Twelve blocked users, each with a slightly later time. The first page is
                // expected to show 10 of them, leaving 2 for the next page.
                me.blocked.put(store.userFor("device-block-" + i, null).uid, System.currentTimeMillis() + i);
            }
        }
        NewSettingFragment settings = openSettings();
        MainPageRun.click(settings.getView().findViewById(R.id.ll_set_black));
        Activity list = Screens.next(main);
        Screens.run(1500);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(10, rows.getAdapter().getItemCount());

        // the second page fails once (the server answers 500); the next pull brings it
        backend.on("/user/user-block-list", request -> {
            throw new IllegalStateException("server down");
        });
        pullUp(list);
        // The failed page adds nothing, and the first ten rows stay.
        assertEquals(10, rows.getAdapter().getItemCount());
        // Registers the working endpoints again, so the next pull can load the second page.
        MineEndpoints.of(backend).register(backend);
        pullUp(list);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    /** With old bound, opens the settings' number change and asks for a code for old; the settings are returned. */
    private NewSettingFragment askToChangeNumber(String old) {
        // The old number is set both on the server and in the USER_PHONE preference, so settings
        // opens the number-change dialog instead of the binding one.
        synchronized (backend.store()) {
            MainPageRun.me(backend).mobile = old;
        }
        SPUtils.getInstance().put("USER_PHONE", old);
        NewSettingFragment settings = openSettings();
        MainPageRun.click(settings.getView().findViewById(R.id.ll_set_phone));
        MainPageRun.click(Screens.fragment(settings.getChildFragmentManager(), BaseConfirmDialog.class).getView().findViewById(R.id.tv_dialog_confirm));
        View check = Screens.fragment(settings.getChildFragmentManager(), BindChangePhoneDialog.class).getView();
        ((EditText) check.findViewById(R.id.et_phone)).setText(old);
        MainPageRun.click(check.findViewById(R.id.tv_dialog_sms));
        return settings;
    }

    /** Scrolls the list to its end and pulls it up past the footer, as a person loads more. */
    private static void pullUp(Activity list) {
        // Scrolls to the last row so the gesture reaches the load-more footer rather than
        // scrolling the list.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Screens.run(300);
        View layout = list.findViewById(R.id.smartRefresh);
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The gesture is a press at the layout's centre, ten moves of 60 px upward 20 ms apart,
        // and a release 600 px above the start after 220 ms.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 600, 0));
        // Gives the load request and its reply time to finish before the caller counts rows.
        Screens.run(1500);
    }

    @Test
    public void agreementsAndCustomerServiceOpenInTheWebPage() throws Exception {
        NewSettingFragment settings = openSettings();
        MainPageRun.click(settings.getView().findViewById(R.id.ll_permission));
        assertWebPage(Screens.next(main), "隐私政策", "privacy_agreement.html");
        MainPageRun.click(settings.getView().findViewById(R.id.ll_statement));
        assertWebPage(Screens.next(main), "免责协议", "disclaimer.html");
        MainPageRun.click(settings.getView().findViewById(R.id.ll_feedback));
        // A null title means customer service, which opens in AiWebActivity and is not checked for
        // a title.
        assertWebPage(Screens.next(main), null, "service.html");

        // the user agreement, from the phone binding dialog
        MainPageRun.click(settings.getView().findViewById(R.id.ll_set_phone));
        MainPageRun.click(Screens.fragment(settings.getChildFragmentManager(), BaseConfirmDialog.class).getView().findViewById(R.id.tv_dialog_confirm));
        MainPageRun.click(Screens.fragment(settings.getChildFragmentManager(), BindingPhoneDialog.class).getView().findViewById(R.id.tv_protocol1));
        assertWebPage(Screens.next(main), "用户协议", "user_agreement.html");
    }

    private static void assertWebPage(Activity page, String title, String file) {
        // Pages with a title must be WebActivity and show that title in tv_title. The 500 ms run
        // lets the page's WebView load its URL before it is read.
        assertTrue(String.valueOf(page), title == null ? page instanceof AiWebActivity : page instanceof WebActivity);
        Screens.run(500);
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/files/" + file));
        if (title != null) {
            assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        }
    }
}
