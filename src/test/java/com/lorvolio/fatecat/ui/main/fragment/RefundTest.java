/*
 * Robolectric tests cover the refund list and its application form inside RechargeRecordActivity,
 * against a backend started before each test and stopped after. The first test pushes the refund
 * list, sees its empty-state text, sends the form once with a blank reason and once with a real
 * one, and finds the new record listed. The other two tests recreate the activity through an
 * ActivityController, as on a screen turn. They check that the list loads again and that a form
 * open during the turn still sends and closes.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.mine.RechargeRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import launch.Screens;
import standin.backend.BackendServer;

/** A refund application with its reason appears in the refund list; one without a reason is refused. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    private final BackendServer backend = new BackendServer();

    @Before
    public void setUp() throws Exception {
        backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anApplicationWithItsReasonIsListedAndOneWithoutIsRefused() throws Exception {
        // the mine tab pushes the refund list onto its BaseActivity as this does
        RechargeRecordActivity host = (RechargeRecordActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), RechargeRecordActivity.class));
        // The refund list fragment is pushed onto the activity by hand, so its empty-state text
        // can be checked before any application exists.
        host.add(RefundFragment.newInstance(), null);
        Screens.run(1500);
        assertTrue(Screens.texts(host).toString(), Screens.texts(host).contains("暂无退款记录"));

        // The refund button on the list opens the application form in the same activity.
        host.findViewById(R.id.refund_tv_refund).performClick();
        Screens.run(500);
        ((EditText) host.findViewById(R.id.apply_rebound_et_name)).setText("张三");
        ((EditText) host.findViewById(R.id.apply_rebound_et_phone)).setText("13800000000");
        ((EditText) host.findViewById(R.id.apply_rebound_et_account)).setText("zhangsan@example.com");
        ((EditText) host.findViewById(R.id.apply_rebound_et_money)).setText("30");
        ((EditText) host.findViewById(R.id.apply_rebound_et_reason)).setText("  ");
        // The reason is only two spaces, and the test expects it to count as missing, so the
        // incomplete-input toast is shown.
        host.findViewById(R.id.apply_rebound_tv_sure).performClick();
        Screens.run(1000);
        assertEquals("请完整输入内容", ShadowToast.getTextOfLatestToast());
        // No record is listed after the refused attempt.
        assertFalse(Screens.texts(host).contains("退款审核中"));

        ((EditText) host.findViewById(R.id.apply_rebound_et_reason)).setText("误购了会员");
        host.findViewById(R.id.apply_rebound_tv_sure).performClick();
        Screens.run(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The new record is expected to show its status, the amount 30 and the reason text
        // together.
        assertTrue(Screens.texts(host).toString(), Screens.texts(host).containsAll(Arrays.asList("退款审核中", "30", "误购了会员")));
        assertFalse(Screens.texts(host).contains("暂无退款记录"));
    }

    /** The refund list made again (the screen turned) loads again. */
    @Test
    public void theListMadeAgainLoads() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), RechargeRecordActivity.class)).finish();
        // Built through an ActivityController because recreate is offered by the controller, and
        // get returns the new activity after each recreate.
        ActivityController<RechargeRecordActivity> host = Robolectric.buildActivity(RechargeRecordActivity.class).setup();
        host.get().add(RefundFragment.newInstance(), null);
        Screens.run(1500);
        // The activity and its fragment are destroyed and rebuilt, so the list must load again
        // without a fresh add.
        host.recreate();
        Screens.run(1500);
        assertTrue(Screens.texts(host.get()).toString(), Screens.texts(host.get()).contains("暂无退款记录"));
    }

    /** The form made again (the screen turned) sends the application and closes, as before. */
    @Test
    public void theFormMadeAgainSendsTheApplicationAndCloses() throws Exception {
        // a new process, as Screens starts one, for the page that can be turned
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), RechargeRecordActivity.class)).finish();
        ActivityController<RechargeRecordActivity> host = Robolectric.buildActivity(RechargeRecordActivity.class).setup();
        // The title bar's right-hand button opens the application form directly on the activity.
        host.get().findViewById(R.id.tv_right).performClick();
        Screens.run(500);
        // The form is open while the activity is recreated, so the fields filled below belong to
        // the rebuilt form.
        host.recreate();
        Screens.run(1000);
        ((EditText) host.get().findViewById(R.id.apply_rebound_et_name)).setText("张三");
        ((EditText) host.get().findViewById(R.id.apply_rebound_et_phone)).setText("13800000000");
        ((EditText) host.get().findViewById(R.id.apply_rebound_et_account)).setText("zhangsan@example.com");
        ((EditText) host.get().findViewById(R.id.apply_rebound_et_money)).setText("30");
        ((EditText) host.get().findViewById(R.id.apply_rebound_et_reason)).setText("误购了会员");
        host.get().findViewById(R.id.apply_rebound_tv_sure).performClick();
        Screens.run(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A null field shows that the form closed after a successful send.
        assertNull(host.get().findViewById(R.id.apply_rebound_et_name));
    }
}
