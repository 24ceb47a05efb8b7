/*
 * Drives the task centre through the real screens against a BackendServer that is started before
 * each test and stopped after it, so every test gets its own backend instance. Each test opens the
 * mine tab and reaches TaskActivity through openTasks. It then reads the screen's text before and
 * after taps. Where sign-in or coins matter, it also reads the backend's User object directly. The
 * first test covers sign-in and the daily post task. The second covers the VIP gift row for a
 * non-member and then a member, and its line in the coin records.
 */
package com.lorvolio.fatecat.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.MainPageRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import launch.ProfileFlow;
import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** The daily sign-in from the task centre, recorded once a day, the daily post's growth, the task list that reflects them, and the VIP gift in the coin records. */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {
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
    public void signsInAndPostsOnceADayAndTheTaskListShowsIt() throws Exception {
        MainPageActivity main = Screens.launch(4500, 1000);
        MainPageRun.click(main, "我的");
        // two posts the same day, as the publish page sends them: the first earns the daily task's growth
        User me = MainPageRun.me(backend);
        // The posts go straight to the backend as this user before the task centre opens, so its
        // first load already counts them.
        ProfileFlow.callAs(me, "/user/news-sub", "type=0&public_type=0&title=早安");
        ProfileFlow.callAs(me, "/user/news-sub", "type=0&public_type=0&title=晚安");
        Activity tasks = openTasks(main);
        assertTrue(tasks instanceof TaskActivity);
        assertEquals("立即签到", text(tasks, R.id.tv_user_sign));
        assertEquals("0天", text(tasks, R.id.tv_signed_day));
        assertEquals("10", text(tasks, R.id.tv_growth_value));
        // Row 0 of the daily list is the daily post task; its button reads as done because of the
        // posts sent above.
        assertEquals("已完成", ((TextView) ((RecyclerView) tasks.findViewById(R.id.daily_recyclerView)).getChildAt(0).findViewById(R.id.tv_btn)).getText().toString());
        // Before any sign-in, the sign row already holds seven day cells.
        assertEquals(7, ((RecyclerView) tasks.findViewById(R.id.sign_recyclerView)).getAdapter().getItemCount());

        MainPageRun.click(tasks.findViewById(R.id.tv_user_sign));
        assertEquals("签到成功", text(tasks, R.id.tv_user_sign));
        assertEquals("1天", text(tasks, R.id.tv_signed_day));
        assertEquals("15", text(tasks, R.id.tv_growth_value));
        View firstDay = ((RecyclerView) tasks.findViewById(R.id.sign_recyclerView)).getChildAt(0);
        // After the single sign-in, the first day cell shows its signed mark.
        assertEquals(View.VISIBLE, firstDay.findViewById(R.id.ll_signed).getVisibility());
        // The backend has stored today as the last sign-in day, which the same-day repeat below
        // depends on.
        assertEquals(User.today(), me.lastSigninDay);

        // a second tap the same day sends nothing; the task centre opened again still shows the day signed
        MainPageRun.click(tasks.findViewById(R.id.tv_user_sign));
        assertEquals("15", text(tasks, R.id.tv_growth_value));
        // Finishing and reopening makes the second screen load its state again instead of reusing
        // the first screen's views.
        tasks.finish();
        Activity again = openTasks(main);
        assertEquals("签到成功", text(again, R.id.tv_user_sign));
        assertEquals("1天", text(again, R.id.tv_signed_day));
    }

    @Test
    public void theVipGiftGoesToMembersOnceAndOthersToTheVipCentre() throws Exception {
        MainPageActivity main = Screens.launch(4500, 1000);
        MainPageRun.click(main, "我的");
        Activity tasks = openTasks(main);
        RecyclerView daily = tasks.findViewById(R.id.daily_recyclerView);
        assertEquals("去开通VIP", ((TextView) daily.getChildAt(1).findViewById(R.id.tv_btn)).getText().toString());
        MainPageRun.click(daily.getChildAt(1));
        assertEquals(OldVipCenterActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
        tasks.finish();

        User me = MainPageRun.me(backend);
        // The User object sits in the backend's store, so level and expiry are changed under the
        // store's lock. An expiry one day from now keeps the membership active for the whole test.
        synchronized (backend.store()) {
            me.level = 1;
            me.vipExpire = System.currentTimeMillis() + User.DAY_MS;
        }
        // The task centre is opened again so that it loads the new membership; the earlier screen
        // was finished above.
        tasks = openTasks(main);
        daily = tasks.findViewById(R.id.daily_recyclerView);
        assertEquals("领取", ((TextView) daily.getChildAt(1).findViewById(R.id.tv_btn)).getText().toString());
        MainPageRun.click(daily.getChildAt(1));
        assertEquals("领取成功，猫猫币+10", ShadowToast.getTextOfLatestToast());
        assertEquals(10, me.miaoCash);
        assertEquals("已领取", ((TextView) daily.getChildAt(1).findViewById(R.id.tv_btn)).getText().toString());
        // taken: a second tap does nothing
        MainPageRun.click(daily.getChildAt(1));
        // The count stays at 10 because the button already reads as taken, so the second tap earns
        // nothing.
        assertEquals(10, me.miaoCash);
        // the coins are in the coin records
        Activity records = Screens.start(new Intent(RuntimeEnvironment.getApplication(), UseRecordActivity.class));
        // The record screen gets time to load before its texts are read.
        Screens.run(1500);
        assertTrue(Screens.texts(records).toString(), Screens.texts(records).containsAll(java.util.Arrays.asList("会员每日礼包", "+10")));
    }

    private static Activity openTasks(MainPageActivity main) throws Exception {
        // Reaches the task centre the way a user does, through the task row in the mine fragment's
        // view. The caller's earlier click on the mine tab must already have shown that fragment.
        MainPageRun.click(Screens.fragment(main.getSupportFragmentManager(), NewMineFragment.class).getView().findViewById(R.id.ll_task));
        Activity tasks = Screens.next(main);
        // The new screen gets time to load before callers read it.
        Screens.run(1500);
        return tasks;
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView on the shown screen; any other view fails the cast.
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
