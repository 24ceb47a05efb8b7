package com.lorvolio.fatecat.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** Job 19: the daily sign-in from the task centre, recorded once a day, and the task list that reflects it. */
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
    public void signsInOnceADayAndTheTaskListShowsIt() throws Exception {
        MainPageActivity main = MainPageRun.start();
        MainPageRun.click(main, "我的");
        MainPageRun.click(MainPageRun.fragment(main.getSupportFragmentManager(), NewMineFragment.class).getView().findViewById(R.id.ll_task));
        Activity tasks = Screens.next(main);
        assertTrue(tasks instanceof TaskActivity);
        Screens.run(1500);
        assertEquals("立即签到", text(tasks, R.id.tv_user_sign));
        assertEquals("0天", text(tasks, R.id.tv_signed_day));
        assertEquals(7, ((RecyclerView) tasks.findViewById(R.id.sign_recyclerView)).getAdapter().getItemCount());

        MainPageRun.click(tasks.findViewById(R.id.tv_user_sign));
        assertEquals("签到成功", text(tasks, R.id.tv_user_sign));
        assertEquals("1天", text(tasks, R.id.tv_signed_day));
        assertEquals("5", text(tasks, R.id.tv_growth_value));
        User me = MainPageRun.me(backend);
        assertEquals(User.today(), me.lastSigninDay);

        // a second tap the same day sends nothing; the task centre opened again still shows the day signed
        MainPageRun.click(tasks.findViewById(R.id.tv_user_sign));
        assertEquals("5", text(tasks, R.id.tv_growth_value));
        tasks.finish();
        MainPageRun.click(MainPageRun.fragment(main.getSupportFragmentManager(), NewMineFragment.class).getView().findViewById(R.id.ll_task));
        Activity again = Screens.next(main);
        Screens.run(1500);
        assertEquals("签到成功", text(again, R.id.tv_user_sign));
        assertEquals("1天", text(again, R.id.tv_signed_day));
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
