/*
 * Opens the VIP centre for a user created in the store beforehand and checks the agreement link.
 * It then tries to pay for the third plan, first by Alipay and then by WeChat Pay. Neither payment
 * completes, so the test checks three things: the user's level and coins stay at zero, the centre
 * still shows no membership when opened again, and RechargeRecordActivity lists both orders as
 * unpaid.
 */
package com.lorvolio.fatecat.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.config.RequestConfig;
import com.lorvolio.fatecat.ui.main.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** A VIP plan is chosen and paid for; the payment ends unpaid and the membership stays as it was. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterTest {
    private final BackendServer backend = new BackendServer();
    /**
     * The backend's record for this device's user, taken before any screen opens so the test can
     * read what the backend changed.
     */
    private User me;

    @Before
    public void setUp() throws Exception {
        backend.start();
        synchronized (backend.store()) {
            // The lookup is keyed by the app's device number, which ties this record to the app's
            // own user.
            me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.run(200); // a ButterKnife click waits for the next frame before it takes another
    }

    @Test
    public void payingForAPlanEndsUnpaidAndTheMembershipStays() throws Exception {
        Activity vip = Screens.start(new Intent(RuntimeEnvironment.getApplication(), OldVipCenterActivity.class));
        Screens.run(1500);
        assertTrue(Screens.texts(vip).toString(), Screens.texts(vip).containsAll(Arrays.asList("暂未开通", "绿钻会员", "黄钻会员", "紫钻会员")));
        click(vip, R.id.tv_xieyi);
        Intent agreement = shadowOf(vip).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement link is the base URL plus a fixed path, passed in the url extra.
        assertEquals(RequestConfig.getBaseUrl() + "index/recharge-agreement", agreement.getStringExtra("url"));

        ((RecyclerView) vip.findViewById(R.id.recyclerView)).getChildAt(2).performClick(); // 紫钻会员
        click(vip, R.id.ll_pay_zhiFuBao);
        click(vip, R.id.tv_recharge_pay);
        Screens.run(2000);
        // The Alipay attempt ends in the failed-recharge toast.
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());

        click(vip, R.id.ll_pay_weChat);
        click(vip, R.id.tv_recharge_pay);
        // No toast is checked for the WeChat attempt; only the backend state is read after it.
        Screens.run(2000);
        // The values are read under the store's lock, as every access to the shared store in these
        // tests is.
        synchronized (backend.store()) {
            assertEquals(0, me.activeLevel());
            assertEquals(0, me.miaoCash);
        }

        Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), OldVipCenterActivity.class));
        Screens.run(1500);
        assertTrue(Screens.texts(again).contains("暂未开通"));

        // both orders are in the recharge record, unpaid
        Activity record = Screens.start(new Intent(RuntimeEnvironment.getApplication(), RechargeRecordActivity.class));
        Screens.run(1500);
        List<String> texts = Screens.texts(record);
        // Two rows for the 365-day purple plan and two unpaid marks mean one order per payment
        // method, not one reused order.
        assertEquals(texts.toString(), 2, texts.stream().filter("紫钻会员 365天"::equals).count());
        assertEquals(texts.toString(), 2, texts.stream().filter("未支付"::equals).count());
        // The price 298 and both payment method names appear in the record.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("¥298", "支付宝", "微信支付")));
    }
}
