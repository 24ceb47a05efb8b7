/*
 * Seeds another user and that user's posts straight into the backend store, and makes that user a
 * fan of the device's user through /user/match-set. Their page is then reached from the fans list.
 * The first test checks which posts and photos the page shows, and follows and unfollows there.
 * Each change is confirmed through the other user's /user/passive-match-user-list. The second test
 * checks that the more menu's dialog is gone once the activity is recreated. Store changes are
 * made inside synchronized blocks on the store; HTTP calls go through ProfileFlow.callAs as a
 * chosen user.
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import launch.ProfileFlow;
import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.Post;
import standin.backend.User;

/** Another user's page, reached from the fans list, with their photos and posts; follow and unfollow there. */
@RunWith(RobolectricTestRunner.class)
public class NewUserInfoActivityTest {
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
    public void anotherUsersPageShowsPhotosAndPostsAndFollowsAndUnfollows() throws Exception {
        Activity main = ProfileFlow.mineTab();
        // Picture URLs point at the test backend's files path, built from the base URL system
        // property.
        String files = System.getProperty(BackendServer.BASE_URL_PROPERTY) + "files/";
        User me;
        User other;
        // Created outside the lock so its id is still at hand afterwards for the dislike call.
        Post notInterested = new Post();
        synchronized (backend.store()) {
            me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
            // A second device id gives a second user, separate from the device's own.
            other = backend.store().userFor("user-page-test-device", null);
            Post post = new Post();
            post.newsId = backend.store().nextId();
            post.uid = other.uid;
            post.type = 1;
            post.title = "周末去爬山";
            post.content.add(files + "splash.png");
            backend.store().posts.add(post);
            // Built like the public post but with publicType 1, and the page must not show it.
            Post hidden = new Post();
            hidden.newsId = backend.store().nextId();
            hidden.uid = other.uid;
            hidden.type = 1;
            hidden.publicType = 1;
            hidden.title = "只给自己看";
            hidden.content.add(files + "splash.png");
            backend.store().posts.add(hidden);
            // This post has no type set, unlike the other two. It is expected to be hidden because
            // of the dislike call below.
            notInterested.newsId = backend.store().nextId();
            notInterested.uid = other.uid;
            notInterested.title = "天天加班";
            backend.store().posts.add(notInterested);
        }
        // The dislike is sent as me, so it applies to my view of the other user's page.
        ProfileFlow.callAs(me, "/user/news-dislove", "type=1&obj_id=" + notInterested.newsId);
        ProfileFlow.callAs(other, "/user/basic-info-save", "type=2&val=%E9%98%BF%E6%98%8E");
        // The photo value is two URLs joined by a comma, which matches the pager count of 2
        // asserted below.
        ProfileFlow.callAs(other, "/user/basic-info-save", "type=11&val=" + files + "splash.png," + files + "splash.png");
        // The other user matching me is what puts that user at row 0 of my fans list.
        ProfileFlow.callAs(other, "/user/match-set", "match_uid=" + me.uid);

        main.findViewById(R.id.ll_my_fans).performClick();
        Activity fans = ProfileFlow.opened(main);
        ProfileFlow.clickRow((RecyclerView) fans.findViewById(R.id.recyclerView), 0, 0);
        NewUserInfoActivity page = (NewUserInfoActivity) ProfileFlow.opened(fans);
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).containsAll(java.util.Arrays.asList("阿明", "周末去爬山")));
        assertFalse(Screens.texts(page).contains("只给自己看"));
        // as in the feed, a post marked "not interested" is not shown
        assertFalse(Screens.texts(page).contains("天天加班"));
        assertEquals(2, ((ViewPager2) page.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_user_info_follow).getVisibility());

        page.findViewById(R.id.iv_user_info_follow).performClick();
        Screens.run(1000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_user_info_chat).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_user_info_follow).getVisibility());
        // The follow is confirmed on the backend: my uid now appears as a uid field in the other
        // user's passive-match list.
        assertTrue(ProfileFlow.callAs(other, "/user/passive-match-user-list", "page=1").contains("\"uid\":\"" + me.uid + "\""));

        page.findViewById(R.id.iv_more).performClick();
        Screens.run(200);
        // Unfollowing goes through the more menu's like entry and then a confirm dialog, with a
        // short wait after each step.
        ProfileFlow.dialog(page).findViewById(R.id.ll_dialog_like).performClick();
        Screens.run(200);
        ProfileFlow.confirmDialog(page);
        Screens.run(1000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_user_info_follow).getVisibility());
        // This plain uid check is broader than the exact field match above, so any mention of me
        // in the list fails it.
        assertFalse(ProfileFlow.callAs(other, "/user/passive-match-user-list", "page=1").contains(me.uid));
    }

    /** The more menu open on another user's page closes when the page is made again (turned), as it comes back without its actions. */
    @Test
    public void theMoreMenuClosesWhenThePageIsMadeAgain() throws Exception {
        Activity main = ProfileFlow.mineTab();
        User me;
        User other;
        synchronized (backend.store()) {
            me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
            other = backend.store().userFor("user-page-test-device", null);
        }
        ProfileFlow.callAs(other, "/user/match-set", "match_uid=" + me.uid);
        main.findViewById(R.id.ll_my_fans).performClick();
        Activity fans = ProfileFlow.opened(main);
        ProfileFlow.clickRow((RecyclerView) fans.findViewById(R.id.recyclerView), 0, 0);
        Activity page = ProfileFlow.opened(fans);
        page.findViewById(R.id.iv_more).performClick();
        Screens.run(200);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // recreate destroys and rebuilds the activity, and the dialog shown before must not still
        // be showing afterwards.
        page.recreate();
        Screens.run(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
