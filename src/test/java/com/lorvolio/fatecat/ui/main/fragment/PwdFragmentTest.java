/*
 * A Robolectric test walks the youth-mode password flow, starting from the mine tab's settings,
 * against a backend seeded with one author and two videos. A password entered twice alike turns
 * youth mode on. The main tabs then give way to a youth list of the author's works, and a work in
 * it opens the works screen. Entering the same password from the youth page turns the mode off
 * again. The mode is read back through the SPUtils flag isYouth, and enter feeds digits to the
 * PasswordView as key events.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.activity.VideoInfoListActivity;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.MainPageRun;
import com.lorvolio.fatecat.ui.main.mine.NewMineFragment;
import com.lorvolio.fatecat.ui.main.mine.NewSettingFragment;
import com.lorvolio.fatecat.ui.main.view.PasswordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** A youth password set twice alike turns youth mode on (the youth list alone, whose works open), and the right one turns it off. */
@RunWith(RobolectricTestRunner.class)
public class PwdFragmentTest {
    private final BackendServer backend = new BackendServer();

    @Before
    public void startBackend() throws Exception {
        backend.start();
        synchronized (backend.store()) {
            // The nickname is set so the youth list can be recognised by the text 小画家.
            User author = backend.store().userFor("youth-author", null);
            author.nickName = "小画家";
            // Two videos are seeded, so the youth list is expected to hold exactly two items.
            backend.works.addVideo("1", author.uid, "画一只熊猫", "http://127.0.0.1/y1.mp4", "", 5);
            backend.works.addVideo("2", author.uid, "折纸飞机", "http://127.0.0.1/y2.mp4", "", 5);
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void setsYouthModeOnAndOffWithThePassword() throws Exception {
        MainPageActivity main = Screens.launch(4500, 1000);
        MainPageRun.click(main, "我的");
        MainPageRun.click(Screens.fragment(main.getSupportFragmentManager(), NewMineFragment.class).getView().findViewById(R.id.ll_mine_setting));
        NewSettingFragment settings = Screens.fragment(main.getSupportFragmentManager(), NewSettingFragment.class);
        MainPageRun.click(settings.getView().findViewById(R.id.ll_set_youth));
        PwdFragment pwd = Screens.fragment(main.getSupportFragmentManager(), PwdFragment.class);
        // The first entry only records the password and moves to the confirm step, shown by the
        // title changing.
        enter(pwd, "1234");
        assertEquals("确认密码", ((TextView) pwd.getView().findViewById(R.id.tv_title)).getText().toString());
        // A second entry that differs is refused, and the flag must stay false.
        enter(pwd, "5678");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getInstance().getBoolean("isYouth"));

        // After the mismatch the test expects the confirm step to still compare against 1234, so
        // this entry matches and turns the mode on.
        enter(pwd, "1234");
        assertEquals("已开启青少年保护模式", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.getInstance().getBoolean("isYouth"));
        YouthFragment youth = Screens.fragment(main.getSupportFragmentManager(), YouthFragment.class);
        assertNotNull(youth);
        // With youth mode on, the mine fragment is expected to be gone from the fragment manager,
        // not just hidden.
        assertNull(Screens.fragment(main.getSupportFragmentManager(), NewMineFragment.class));
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.contains("小画家"));
        // The tab label 我的 no longer appears anywhere on screen while youth mode is on.
        assertFalse(texts.contains("我的"));
        // a work of the list opens on the works screen
        RecyclerView list = youth.getView().findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row's image is clicked, and the opened works screen is expected to show 折纸飞机,
        // the second video seeded.
        list.getChildAt(0).findViewById(R.id.item_img).performClick();
        Activity work = Screens.next(main);
        Screens.run(1500);
        assertTrue(work instanceof VideoInfoListActivity);
        assertTrue(Screens.texts(work).toString(), Screens.texts(work).contains("折纸飞机"));
        // The works screen is closed so the youth page in the main activity is in front again.
        work.finish();

        // off again from the youth page: a wrong password is refused, the right one restores the tabs
        MainPageRun.click(youth.getView().findViewById(R.id.tv_setting));
        pwd = Screens.fragment(main.getSupportFragmentManager(), PwdFragment.class);
        assertEquals("关闭青少年模式", ((TextView) pwd.getView().findViewById(R.id.tv_title)).getText().toString());
        // A wrong password is refused with a toast, and youth mode stays on.
        enter(pwd, "4321");
        assertEquals("密码输入错误", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.getInstance().getBoolean("isYouth"));
        enter(pwd, "1234");
        assertEquals("已关闭青少年保护模式", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getInstance().getBoolean("isYouth"));
        // Turning the mode off removes the youth fragment, and the normal tabs, including 我的,
        // return.
        assertNull(Screens.fragment(main.getSupportFragmentManager(), YouthFragment.class));
        assertTrue(Screens.texts(main).contains("我的"));
    }

    /** Clears the password view, types the digits and presses enter, as the soft keyboard does. */
    private static void enter(PwdFragment pwd, String digits) {
        // Four deletes are enough to clear any four-digit password left from an earlier entry.
        PasswordView view = pwd.getView().findViewById(R.id.pwdView);
        for (int i = 0; i < 4; i++) {
            view.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        for (char c : digits.toCharArray()) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so a digit maps by its offset, e.g. '7'
            // gives KEYCODE_0 + 7 = KEYCODE_7. Digits must be 0-9.
            int key = KeyEvent.KEYCODE_0 + (c - '0');
            view.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        // Enter submits the typed digits, as the soft keyboard's action key would.
        view.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The app runs for 1500 ms so the resulting toast, title change or fragment switch has
        // happened before the caller asserts.
        Screens.run(1500);
    }
}
