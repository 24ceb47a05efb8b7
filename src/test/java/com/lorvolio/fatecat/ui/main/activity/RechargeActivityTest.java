/*
 * Follows an Alipay recharge started from the personal-centre tab, with a local BackendServer
 * running. The tab's plan values are checked, then the recharge page is opened and a payment is
 * tapped. The page must stay open and the device's user must remain at active level 0. The pay
 * record list must then hold exactly one row, which names the plan, shows it as unpaid and gives
 * the payment method's failure reason.
 */
package com.lorvolio.fatecat.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** A recharge from the older mine tab (which shows the plans) ends unpaid and is listed in the pay records. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private final BackendServer backend = new BackendServer();

    @Before
    public void startBackend() throws Exception {
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void anAlipayRechargeEndsUnpaidAndIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before Screens.launch, so it is already held when the first
        // activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity main = Screens.launch(4000, 1000);
        Screens.tab(main, "个人中心").performClick();
        Screens.run(1000);
        // the tab's membership plans are the recharge page's
        ViewGroup days = main.findViewById(R.id.mine_umr_vip_day);
        // In each plan group, child 1 is the value view: the plan shown lasts 90 days at 0.98 per
        // day.
        ViewGroup perDay = main.findViewById(R.id.mine_umr_vip_per_day);
        assertEquals("90天", ((TextView) days.getChildAt(1)).getText().toString());
        assertEquals("0.98", ((TextView) perDay.getChildAt(1)).getText().toString());
        Screens.tap(main, "充值");
        Activity recharge = Screens.next(main);
        Screens.run(1500);
        assertTrue(Screens.texts(recharge).contains("黄钻会员"));

        Screens.tap(recharge, "支付宝支付");
        Screens.tap(recharge, "立即支付");
        Screens.run(1500);
        // An open recharge page and a user still at level 0 together show that the unfinished
        // payment granted nothing.
        assertTrue(!recharge.isFinishing());
        User me;
        synchronized (backend.store()) {
            me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
        }
        assertEquals(0, me.activeLevel());

        Screens.tap(recharge, "充值记录");
        RecyclerView records = recharge.findViewById(R.id.pay_record_rv);
        // One record only: the single unpaid attempt, and no duplicate from the two taps.
        assertEquals(1, records.getAdapter().getItemCount());
        View row = records.getChildAt(0);
        assertEquals("黄钻会员 90天", ((TextView) row.findViewById(R.id.item_pay_record_tv_vip)).getText().toString());
        assertEquals("未支付", ((TextView) row.findViewById(R.id.item_pay_record_tv_status)).getText().toString());
        assertEquals("支付宝：支付未完成", ((TextView) row.findViewById(R.id.item_pay_record_tv_reason)).getText().toString());
    }
}
