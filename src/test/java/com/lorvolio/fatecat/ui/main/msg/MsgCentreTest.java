/*
 * Runs the app under Robolectric against an in-process BackendServer. It fills that server's Store
 * with one post owned by the app's own user plus likes, a comment, a collect, a gift and a notice,
 * then follows the main page's tip into the message centre and each kind's list. The first test
 * starts the splash from the launcher intent and builds the main page from the intent the splash
 * starts. It also checks that the tip is hidden once every list has been read. The second test
 * reaches the likes list from the mine tab and recreates that screen. Every change to the shared
 * store is made while holding its monitor.
 */
package com.lorvolio.fatecat.ui.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.MainPageRun;
import com.lorvolio.fatecat.ui.main.ground.GroundFragment;
import com.lorvolio.fatecat.ui.main.ground.GroundInfoActivity;
import com.lorvolio.fatecat.ui.main.mine.NewMineFragment;
import com.lorvolio.fatecat.ui.main.mine.user.NewUserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.Post;
import standin.backend.Store;
import standin.backend.User;

/** The message centre, after another user liked, commented on, collected and sent a gift for the user's post. */
@RunWith(RobolectricTestRunner.class)
public class MsgCentreTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and store.
     */
    private final BackendServer backend = new BackendServer();
    /**
     * Set while seeding and read again by the assertions on row taps (post.newsId) and on the
     * profile intent (other.uid).
     */
    private Post post;
    private User other;
    private String baseUrl;

    @Before
    public void startBackend() throws Exception {
        // Kept so the seeded post's picture can be a URL on this same server.
        baseUrl = backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void eachKindShowsItsCountAndListAndTheTipClearsAfterReading() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starts the package's launcher activity, as a user tapping the app icon would.
        Activity splash = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Screens.run(1000);
        // Seeding happens after the splash has started but before the main page is built, so the
        // main page's first load already sees these messages.
        Store store = backend.store();
        synchronized (store) {
            // Keyed by the device number the app reports, so the post belongs to the same user the
            // app shows the message centre for.
            User me = store.userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
            other = store.userFor("msg-centre-other", null);
            other.nickName = "小橘";
            post = new Post();
            post.newsId = store.nextId();
            post.uid = me.uid;
            post.type = 1;
            post.title = "今天的晚霞";
            post.content.add(baseUrl + Store.FILES_PATH + "splash.png");
            store.posts.add(post);
            store.messages.love(other, post);
            store.messages.comment(other, post, "真好看");
            store.messages.collect(other, post);
            store.messages.gift(other, me, post, "小鱼干", "", 3);
            store.messages.love(me, post); // one's own like is no message
            store.messages.notice(me.uid, "你的动态已通过审核");
        }
        Screens.run(3000);
        // The main page is built from the intent the splash actually started, so it gets whatever
        // extras the splash put on it.
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainPageActivity> main = Robolectric.buildActivity(MainPageActivity.class, toMain).setup();
        Screens.run(1000);
        View ground = groundView(main.get());
        // Four messages come from the other user (like, comment, collect, gift) and one is a
        // notice; the author's own like is excluded, so the total is 5, not 6.
        assertEquals("5", ((TextView) ground.findViewById(R.id.tv_tip)).getText().toString());

        ground.findViewById(R.id.iv_tip).performClick();
        Activity centre = Screens.next(main.get());
        Screens.run(1000);
        // Each of the five kinds was seeded exactly once, so every per-kind tip reads 1.
        for (int id : new int[]{R.id.tv_tip_comment, R.id.tv_tip_like, R.id.tv_tip_gift, R.id.tv_tip_collect, R.id.tv_tip_notice}) {
            assertEquals("1", ((TextView) centre.findViewById(id)).getText().toString());
        }

        // The likes list shows the liker's nickname set above.
        Activity likes = open(centre, R.id.ll_msg_like, "小橘");
        assertOpens(likes, GroundInfoActivity.class, "id", post.newsId);
        open(centre, R.id.ll_msg_comment, "真好看");
        // "+ 3" comes from the count 3 passed to gift above.
        assertTrue(Screens.texts(open(centre, R.id.ll_msg_gift, "小鱼干")).contains("+ 3"));
        Activity collected = open(centre, R.id.ll_msg_collect, "收藏了你的动态");
        assertTrue(Screens.texts(collected).contains("今天的晚霞"));
        assertOpens(collected, GroundInfoActivity.class, "id", post.newsId);
        // Tapping a row's avatar, rather than the row itself, starts the liker's profile with
        // their uid as the "uid" extra.
        firstRow(collected).findViewById(R.id.iv_user_img).performClick();
        Intent profile = shadowOf(collected).getNextStartedActivity();
        assertEquals(NewUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other.uid, profile.getStringExtra("uid"));
        open(centre, R.id.ll_msg_notice, "你的动态已通过审核");

        // Pausing and resuming the main page makes it load the counts again; by now every kind's
        // list has been opened once.
        main.pause().resume();
        Screens.run(1000);
        assertEquals(View.GONE, ground.findViewById(R.id.tv_tip).getVisibility());
        ground.findViewById(R.id.iv_tip).performClick();
        // The centre is opened afresh, so its per-kind tips also come from the reloaded counts.
        Activity again = Screens.next(main.get());
        Screens.run(1000);
        assertEquals(View.GONE, again.findViewById(R.id.tv_tip_like).getVisibility());
    }

    /** The likes opened from the mine tab show their list again when the screen is made again (turned). */
    @Test
    public void theLikesMadeAgainShowTheirList() throws Exception {
        // The message is seeded after the main page is already up, so the mine tab's like entry,
        // opened next, must fetch it.
        MainPageActivity main = Screens.launch(4500, 1000);
        Store store = backend.store();
        synchronized (store) {
            other = store.userFor("msg-centre-other", null);
            other.nickName = "小橘";
            post = new Post();
            post.newsId = store.nextId();
            post.uid = MainPageRun.me(backend).uid;
            store.posts.add(post);
            store.messages.love(other, post);
        }
        MainPageRun.click(main, "我的");
        Screens.fragment(main.getSupportFragmentManager(), NewMineFragment.class).getView().findViewById(R.id.ll_bottom_love).performClick();
        // The started intent is caught and built here by hand so that the test holds an
        // ActivityController and can recreate the screen.
        ActivityController<MsgDetailActivity> likes = Robolectric.buildActivity(MsgDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Screens.run(1000);
        // Destroys the activity and builds a new one, as a configuration change such as turning
        // the device does.
        likes.recreate();
        Screens.waitFor(() -> Screens.texts(likes.get()).contains("小橘"));
        // Passing the texts as the message means a failure shows what the screen held instead.
        assertTrue(Screens.texts(likes.get()).toString(), Screens.texts(likes.get()).contains("小橘"));
    }

    /** Opens a kind's list from the message centre and checks that it shows the text. */
    private static Activity open(Activity centre, int row, String text) throws Exception {
        centre.findViewById(row).performClick();
        Activity list = Screens.next(centre);
        List<String> texts = Screens.texts(list);
        for (int i = 0; i < 20 && !texts.contains(text); i++) {
            Screens.run(300);
            texts = Screens.texts(list);
        }
        assertTrue(texts.toString(), texts.contains(text));
        return list;
    }

    private static View firstRow(Activity list) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // findViewByPosition returns null when row 0 is not laid out, so callers that click it
        // then fail with a NullPointerException.
        return rows.getLayoutManager().findViewByPosition(0);
    }

    /**
     * Taps the list's first row and checks both the started screen's class and one string extra.
     */
    private static void assertOpens(Activity list, Class<?> screen, String extra, String value) {
        firstRow(list).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(value, opened.getStringExtra(extra));
    }

    private static View groundView(MainPageActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroundFragment) {
                return f.getView();
            }
        }
        // Fails the test outright when no GroundFragment has been added to the main page.
        throw new AssertionError("no ground page");
    }
}
