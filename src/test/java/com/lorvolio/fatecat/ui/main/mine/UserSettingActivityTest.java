/*
 * Edits the signed-in user's profile through each settings screen in turn, then checks that the
 * edits come back when the own page and settings are opened again. A BackendServer is started for
 * every test. Name, signature and hobbies are edited in their own activities, which must finish
 * after saving. Character, years and city are chosen by list position inside the settings screen.
 * The second test checks that saving hobbies with none chosen keeps the screen open and stores
 * nothing.
 */
package com.lorvolio.fatecat.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.mine.user.HobbyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import launch.ProfileFlow;
import launch.Screens;
import standin.backend.BackendServer;

/** Editing one's own profile from the own page (settings, photo wall); the edits show after reopening. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {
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
    public void editsAreSavedAndShowAfterReopening() throws Exception {
        Activity main = ProfileFlow.mineTab();
        main.findViewById(R.id.ll_user_info).performClick();
        Activity own = ProfileFlow.opened(main);
        own.findViewById(R.id.tv_setting).performClick();
        Activity settings = ProfileFlow.opened(own);

        settings.findViewById(R.id.ll_user_name).performClick();
        Activity name = ProfileFlow.opened(settings);
        ((EditText) name.findViewById(R.id.et_name)).setText("阿猫");
        name.findViewById(R.id.tv_send).performClick();
        Screens.run(1000);
        // The editor finishing is the sign that the save was accepted.
        assertTrue(name.isFinishing());

        settings.findViewById(R.id.ll_user_sign).performClick();
        Activity sign = ProfileFlow.opened(settings);
        ((EditText) sign.findViewById(R.id.et_sign)).setText("今天也要开心");
        sign.findViewById(R.id.tv_send).performClick();
        Screens.run(1000);
        assertTrue(sign.isFinishing());

        settings.findViewById(R.id.ll_user_character).performClick();
        // Picker positions 2, 3 and 2 are expected to show 成熟稳重, 90年代 and 浙江省-杭州市, which are
        // checked together below. Any change to those picker lists moves these values.
        ProfileFlow.pick(settings, 2);
        settings.findViewById(R.id.ll_user_year).performClick();
        ProfileFlow.pick(settings, 3);
        settings.findViewById(R.id.ll_user_city).performClick();
        ProfileFlow.pick(settings, 2);
        assertTrue(Screens.texts(settings).toString(), Screens.texts(settings).containsAll(Arrays.asList("成熟稳重", "90年代", "浙江省-杭州市")));

        settings.findViewById(R.id.ll_user_hobby).performClick();
        Activity hobby = ProfileFlow.opened(settings);
        // Tags 0 and 2 of the hobby flow are the ones expected later as 旅行 and 美食.
        ProfileFlow.tapTag(hobby.findViewById(R.id.flowLayout), 0);
        ProfileFlow.tapTag(hobby.findViewById(R.id.flowLayout), 2);
        hobby.findViewById(R.id.tv_send).performClick();
        Screens.run(1000);
        assertTrue(hobby.isFinishing());

        // Cell (0, 0) of the own page's photo grid opens the photo wall; the same cell on the wall
        // starts picking a picture.
        ProfileFlow.clickRow((RecyclerView) own.findViewById(R.id.recyclerView), 0, 0);
        Activity photos = ProfileFlow.opened(own);
        ProfileFlow.clickRow((RecyclerView) photos.findViewById(R.id.recyclerView), 0, 0);
        ProfileFlow.pickPicture(photos);
        // After one picture is picked, the wall grid counts two entries, while the reopened page's
        // pager counts one picture.
        assertEquals(2, ((RecyclerView) photos.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Reopening from main, rather than reading the still-open page, makes the page load the
        // saved profile again.
        main.findViewById(R.id.ll_user_info).performClick();
        Activity reopened = ProfileFlow.opened(main);
        assertTrue(Screens.texts(reopened).toString(), Screens.texts(reopened).containsAll(
                Arrays.asList("阿猫", "今天也要开心", "浙江省-杭州市", "90年代", "旅行", "美食")));
        assertEquals(1, ((ViewPager2) reopened.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        reopened.findViewById(R.id.tv_setting).performClick();
        Activity settingsAgain = ProfileFlow.opened(reopened);
        assertTrue(Screens.texts(settingsAgain).toString(), Screens.texts(settingsAgain).containsAll(
                Arrays.asList("阿猫", "今天也要开心", "成熟稳重", "90年代", "浙江省-杭州市", "旅行", "美食")));
    }

    @Test
    public void savingHobbiesWithNoneChosenIsRefused() throws Exception {
        Activity main = ProfileFlow.mineTab();
        // The hobby editor is started directly, without going through settings, because only its
        // save check is under test.
        Activity hobby = Screens.start(new android.content.Intent(main, HobbyActivity.class));
        Screens.run(1000);
        hobby.findViewById(R.id.tv_send).performClick();
        Screens.run(1000);
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        assertTrue(!hobby.isFinishing());
        main.findViewById(R.id.ll_user_info).performClick();
        Activity own = ProfileFlow.opened(main);
        // The own page shows no hobby tags, so nothing was saved.
        assertEquals(0, ((ViewGroup) own.findViewById(R.id.flowLayout)).getChildCount());
    }
}
