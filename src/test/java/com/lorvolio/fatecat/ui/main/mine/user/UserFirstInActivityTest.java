/*
 * Reaches UserFirstInActivity through the app's own path: with the user_status preference at 0,
 * following a fan from their page offers the wizard through a confirm dialog. The wizard hosts one
 * fragment per step, A to D. Each test finds the current step's view by fragment type with step,
 * fills it in, taps next and reads the step label. The first test walks all four steps and reads
 * the saved profile back from /user/basic-info; the second stops at step 1 with the age left
 * unset. Every tap goes through tap so that a looper run follows each click.
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launch.ProfileFlow;
import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** The first-run wizard, opened where following asks for a finished profile, walks its four steps and saves them. */
@RunWith(RobolectricTestRunner.class)
public class UserFirstInActivityTest {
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
    public void theWizardWalksFourStepsAndSavesThem() throws Exception {
        FragmentActivity wizard = openWizard();
        User me;
        synchronized (backend.store()) {
            me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
        }
        // Step 1 takes name, sex and age. Per the profile checks at the end, ll_boy is saved as
        // sex 1 and tv_age_c as years 90年代.
        View a = step(wizard, FirstInAFragment.class);
        ((EditText) a.findViewById(R.id.et_name)).setText("小鱼");
        tap(a.findViewById(R.id.ll_boy));
        tap(a.findViewById(R.id.tv_age_c));
        tap(a.findViewById(R.id.tv_next));
        Screens.run(1500);
        assertEquals("第2", ((TextView) wizard.findViewById(R.id.tv_step)).getText().toString());

        View b = step(wizard, FirstInBFragment.class);
        tap(b.findViewById(R.id.tv_user_height));
        // The picker positions are expected to save as height 175 (index 45), weight 60 (index
        // 20), constellation 双子座 (index 4) and city 浙江省-杭州市 (index 2). A change to any of these
        // picker lists shifts the values.
        ProfileFlow.pick(wizard, 45);
        tap(b.findViewById(R.id.tv_user_weight));
        ProfileFlow.pick(wizard, 20);
        tap(b.findViewById(R.id.tv_user_constellation));
        ProfileFlow.pick(wizard, 4);
        tap(b.findViewById(R.id.tv_user_address));
        ProfileFlow.pick(wizard, 2);
        tap(b.findViewById(R.id.tv_next));
        Screens.run(1500);
        assertEquals("第3", ((TextView) wizard.findViewById(R.id.tv_step)).getText().toString());

        View c = step(wizard, FirstInCFragment.class);
        tap(c.findViewById(R.id.iv_head));
        ProfileFlow.pickPicture(wizard);
        tap(c.findViewById(R.id.tv_next));
        Screens.run(1500);
        assertEquals("第4", ((TextView) wizard.findViewById(R.id.tv_step)).getText().toString());

        View d = step(wizard, FirstInDFragment.class);
        ((EditText) d.findViewById(R.id.et_sign)).setText("喜欢看海");
        tap(d.findViewById(R.id.tv_next));
        Screens.run(1500);
        // The wizard finishing after step 4 is the sign that the last save went through.
        assertTrue(wizard.isFinishing());

        // The profile is read back over HTTP as the same user, so each check runs against the
        // stored JSON, including status 1 for a finished profile.
        String profile = ProfileFlow.callAs(me, "/user/basic-info", "");
        for (String saved : new String[]{"\"nick_name\":\"小鱼\"", "\"sex\":1", "\"years\":\"90年代\"", "\"height\":\"175\"",
                "\"weight\":\"60\"", "\"constellation\":\"双子座\"", "\"city\":\"浙江省-杭州市\"", "\"autograph\":\"喜欢看海\"", "\"status\":1"}) {
            assertTrue(profile, profile.contains(saved));
        }
        assertTrue(profile, profile.contains("\"head_img\":\"http://"));
    }

    @Test
    public void aStepLeftEmptyIsRefused() throws Exception {
        FragmentActivity wizard = openWizard();
        View a = step(wizard, FirstInAFragment.class);
        ((EditText) a.findViewById(R.id.et_name)).setText("小鱼");
        tap(a.findViewById(R.id.ll_girl));
        tap(a.findViewById(R.id.tv_next));
        Screens.run(1000);
        assertTrue(ShadowToast.showedToast("请先完善内容"));
        assertEquals("第1", ((TextView) wizard.findViewById(R.id.tv_step)).getText().toString());
    }

    /** From the start: another user's page, reached from the fans list; following with an unfinished profile offers the wizard. */
    private FragmentActivity openWizard() throws Exception {
        Activity main = ProfileFlow.mineTab();
        User me;
        User other;
        synchronized (backend.store()) {
            me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
            other = backend.store().userFor("wizard-test-device", null);
        }
        // Makes the other user a fan of me so the fans list has a row to open.
        ProfileFlow.callAs(other, "/user/match-set", "match_uid=" + me.uid);
        // as GroundInfoActivity stores it from /user/basic-info's status for an unfinished profile
        SPUtils.getInstance().put("user_status", 0);
        main.findViewById(R.id.ll_my_fans).performClick();
        Activity fans = ProfileFlow.opened(main);
        ProfileFlow.clickRow((RecyclerView) fans.findViewById(R.id.recyclerView), 0, 0);
        FragmentActivity page = (FragmentActivity) ProfileFlow.opened(fans);
        page.findViewById(R.id.iv_user_info_follow).performClick();
        Screens.run(200);
        // Confirming the dialog opens the wizard in place of the follow.
        ProfileFlow.confirmDialog(page);
        FragmentActivity wizard = (FragmentActivity) ProfileFlow.opened(page);
        assertTrue(wizard instanceof UserFirstInActivity);
        // While the profile is unfinished, the follow itself must not be recorded.
        assertFalse(ProfileFlow.callAs(other, "/user/passive-match-user-list", "").contains(me.uid));
        return wizard;
    }

    /** A tap; ButterKnife takes the next click only once the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        Screens.run(100);
    }

    private static View step(FragmentActivity wizard, Class<? extends Fragment> type) {
        // Searches the fragments held by the activity's support manager and returns the view of
        // the first one of the given type. A step that is not found fails the test with the
        // fragment's class name.
        for (Fragment f : wizard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
