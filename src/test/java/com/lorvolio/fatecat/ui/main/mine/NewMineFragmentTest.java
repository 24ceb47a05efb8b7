/*
 * Checks what the mine tab shows for the account as a local BackendServer holds it: name, VIP
 * state and days left, coins, points and the follow, fan and post counts. It also checks the pages
 * that customer service, the disclaimer and the mall open. A second test closes the main page
 * right after the tab asks for the account. It then checks that the reply is still written to
 * SPUtils preferences.
 */
package com.lorvolio.fatecat.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.MainPageRun;
import com.lorvolio.fatecat.ui.main.activity.AiWebActivity;
import com.lorvolio.fatecat.ui.main.activity.NewWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.Post;
import standin.backend.Store;
import standin.backend.User;

/** The mine tab shows the account as the stand-in keeps it, and opens customer service, the disclaimer and the mall. */
@RunWith(RobolectricTestRunner.class)
public class NewMineFragmentTest {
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
    public void showsNameLevelCoinsAndCountsThenOpensServiceAndDisclaimer() throws Exception {
        MainPageActivity main = Screens.launch(4500, 1000);
        User me = MainPageRun.me(backend);
        Store store = backend.store();
        synchronized (store) {
            me.nickName = "小橘";
            me.level = 2;
            // A minute short of three days is still expected to show as 3 days. Rounding (3 ×
            // DAY_MS − 60000) / DAY_MS down would give 2.
            me.vipExpire = System.currentTimeMillis() + 3 * User.DAY_MS - 60000;
            me.miaoCash = 120;
            me.integral = 35;
            // The account follows two uids and one uid follows the account, so the expected counts
            // are 2 follows and 1 fan. The single post below gives 1 post.
            store.follows.put(me.uid, new HashSet<>(Arrays.asList("a", "b")));
            store.follows.put("c", new HashSet<>(Arrays.asList(me.uid)));
            Post post = new Post();
            post.newsId = store.nextId();
            post.uid = me.uid;
            store.posts.add(post);
        }
        // The account is edited before the tab is opened, so the tab's request reads the changed
        // values.
        MainPageRun.click(main, "我的");
        View mine = Screens.fragment(main.getSupportFragmentManager(), NewMineFragment.class).getView();
        assertEquals("小橘", text(mine, R.id.tv_mine_user_name));
        assertEquals("黄钻会员", text(mine, R.id.tv_vip));
        assertEquals("剩余3天", text(mine, R.id.tv_days));
        assertEquals("120", text(mine, R.id.tv_user_miao_cash));
        assertEquals("35", text(mine, R.id.tv_user_points));
        assertEquals("2", text(mine, R.id.tv_mine_user_follow));
        assertEquals("1", text(mine, R.id.tv_mine_user_fans));
        assertEquals("1", text(mine, R.id.tv_mine_user_news));

        // customer service (feedback) and the disclaimer open as web pages of the stand-in
        MainPageRun.click(mine.findViewById(R.id.ll_mine_feedback));
        assertWebPage(main, "service.html");
        MainPageRun.click(mine.findViewById(R.id.ll_mine_statement));
        assertWebPage(main, "disclaimer.html");
        // the mall, in the X5 web page
        MainPageRun.click(mine.findViewById(R.id.ll_mall));
        // The mall is taken as a started activity, and its WebView is checked after the looper has
        // run.
        Activity mall = Screens.next(main);
        assertTrue(mall instanceof NewWebActivity);
        Screens.run(500);
        String url = shadowOf((WebView) mall.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/files/integral_shop.html"));
    }

    /** The account's reply coming after the main page has closed still stores the VIP flag and the uid, and nothing crashes. */
    @Test
    public void theAccountReplyAfterThePageHasClosedIsStillStored() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Activity splash = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Screens.run(4500);
        ActivityController<MainPageActivity> main = Robolectric.buildActivity(MainPageActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        Screens.run(1000);
        User me = MainPageRun.me(backend);
        synchronized (backend.store()) {
            me.level = 1;
            me.vipExpire = System.currentTimeMillis() + 3 * User.DAY_MS;
        }
        // The uid is removed first, so the assertion below can only pass if the late reply wrote
        // it.
        SPUtils.getInstance().remove("uid");
        // the tab asks at once; replies are handled on the main thread, so they come after the page has closed
        Screens.tab(main.get(), "我的").performClick();
        // The tab has already sent its request, and the page is destroyed before the looper can
        // deliver the reply.
        main.pause().stop().destroy();
        // Blocks until the reply handler has set "isVip".
        Screens.waitFor(() -> SPUtils.getInstance().getBoolean("isVip"));
        assertTrue(SPUtils.getInstance().getBoolean("isVip"));
        assertEquals(me.uid, SPUtils.getInstance().getString("uid"));
    }

    /**
     * Reads the intent the main page started most recently and checks its target class and the URL
     * inside its "value" bundle.
     */
    private static void assertWebPage(MainPageActivity main, String page) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AiWebActivity.class.getName(), intent.getComponent().getClassName());
        Bundle value = intent.getBundleExtra("value");
        assertTrue(value.getString("url"), value.getString("url").endsWith("/files/" + page));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
