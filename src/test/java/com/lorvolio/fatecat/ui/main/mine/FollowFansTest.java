/*
 * Checks the mine tab's fans and follow lists against a local BackendServer. A second device
 * follows the account through the HTTP endpoints, and the account then follows back from the fans
 * list and unfollows from the follow list. Each change is checked both on screen and through the
 * server's own list endpoint. A second test seeds twelve fans to check that loading more still
 * shows the second page after a follow-back reloads the first.
 */
package com.lorvolio.fatecat.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launch.ProfileFlow;
import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** The mine tab's follow and fans lists, following back and unfollowing from them. */
@RunWith(RobolectricTestRunner.class)
public class FollowFansTest {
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
    public void aFanFollowedBackShowsInBothListsUntilUnfollowed() throws Exception {
        // Opens the app on the mine tab before any fan is created, so the fans list is fetched
        // fresh when opened below.
        Activity main = ProfileFlow.mineTab();
        User me;
        User fan;
        synchronized (backend.store()) {
            me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
            fan = backend.store().userFor("fans-test-device", null);
        }
        // The value is sent already URL-encoded as a form body, as the app sends it.
        ProfileFlow.callAs(fan, "/user/basic-info-save", "type=2&val=%E5%B0%8F%E8%8A%B1");
        // The fan follows the account; the server's reply must carry ret 200 before the lists are
        // checked.
        assertTrue(ProfileFlow.callAs(fan, "/user/match-set", "match_uid=" + me.uid).contains("\"ret\":200"));

        main.findViewById(R.id.ll_my_fans).performClick();
        Activity fans = ProfileFlow.opened(main);
        assertTrue(Screens.texts(fans).toString(), Screens.texts(fans).containsAll(java.util.Arrays.asList("小花", "+ 结缘")));
        // Following back from the first row changes its button text from "+ 结缘" to "已结缘".
        ProfileFlow.clickRow((RecyclerView) fans.findViewById(R.id.recyclerView), 0, R.id.btn_follow);
        Screens.run(1000);
        assertTrue(Screens.texts(fans).toString(), Screens.texts(fans).contains("已结缘"));
        // Asked as the fan, this list must now contain the account's uid, so the follow-back
        // reached the server.
        assertTrue(ProfileFlow.callAs(fan, "/user/passive-match-user-list", "page=1").contains("\"uid\":\"" + me.uid + "\""));

        main.findViewById(R.id.ll_my_follow).performClick();
        Activity follows = ProfileFlow.opened(main);
        assertTrue(Screens.texts(follows).toString(), Screens.texts(follows).contains("小花"));
        // In the follow list the same button unfollows, but only once the confirmation dialog is
        // accepted.
        ProfileFlow.clickRow((RecyclerView) follows.findViewById(R.id.recyclerView), 0, R.id.btn_follow);
        Screens.run(200);
        ProfileFlow.confirmDialog((FragmentActivity) follows);
        Screens.run(1000);
        assertFalse(Screens.texts(follows).toString(), Screens.texts(follows).contains("小花"));
        assertFalse(ProfileFlow.callAs(fan, "/user/passive-match-user-list", "page=1").contains(me.uid));
    }

    @Test
    public void afterFollowingBackOnTheSecondPageLoadingMoreShowsTheSecondPageAgain() throws Exception {
        Activity main = ProfileFlow.mineTab();
        synchronized (backend.store()) {
            User me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
            for (int i = 0; i < 12; i++) {
                User fan = backend.store().userFor("fans-page-device-" + i, null);
                // Follows are seeded directly in the store, keyed by follower uid with the set of
                // uids each one follows.
                backend.store().follows.computeIfAbsent(fan.uid, k -> new java.util.LinkedHashSet<>()).add(me.uid);
            }
        }
        main.findViewById(R.id.ll_my_fans).performClick();
        MyFansActivity fans = (MyFansActivity) ProfileFlow.opened(main);
        RecyclerView rows = fans.findViewById(R.id.recyclerView);
        // Loads the second page; twelve rows afterwards means both pages are shown.
        fans.onLoadMore(fans.findViewById(R.id.smartRefresh));
        Screens.run(1000);
        assertEquals(12, rows.getAdapter().getItemCount());

        // following one back reloads the first page; loading more brings the second one again
        ProfileFlow.clickRow(rows, 0, R.id.btn_follow);
        Screens.run(1000);
        fans.onLoadMore(fans.findViewById(R.id.smartRefresh));
        Screens.run(1000);
        assertEquals(12, rows.getAdapter().getItemCount());
    }
}
