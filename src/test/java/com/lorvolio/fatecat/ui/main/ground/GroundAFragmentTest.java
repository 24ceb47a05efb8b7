/*
 * Runs the ground feed from the launcher against data and helpers inherited from GroundTestBase:
 * store, me, other, otherPost and myPost, and fragment, row, text and opened. Each test finds
 * GroundAFragment, taps a view in a row, waits with Screens.run, and checks both the screen and
 * the store under its lock. A call to onRefresh(null) then reloads the feed, to show that a like
 * lasts or that a blocked author's post is gone.
 */
package com.lorvolio.fatecat.ui.main.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.chat.ChatDetailActivity;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdUserMore2Dialog;
import com.lorvolio.fatecat.ui.main.dialog.ShowPicDialog;
import com.lorvolio.fatecat.ui.main.mine.user.NewUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launch.Screens;

/** The ground feed from the start: posts by two users, a like that stays, a follow, a block. */
@RunWith(RobolectricTestRunner.class)
public class GroundAFragmentTest extends GroundTestBase {

    @Test
    public void feedListsBothUsersPostsAndALikeStaysAfterARefresh() throws Exception {
        // Starts from the launcher and waits for the feed to load before any row is read.
        Activity main = Screens.launch(4000, 1500);
        GroundAFragment feed = fragment((FragmentActivity) main, GroundAFragment.class);
        // text returns null when no view shows the string, so assertNotNull proves the post is on
        // screen.
        assertNotNull(text(feed.getView(), "今天的晚霞很好看"));
        assertNotNull(text(feed.getView(), "我的第一条动态"));
        assertNotNull(text(feed.getView(), "小橘"));

        // its two pictures open in the picture viewer
        row(feed, 0, R.id.ll_img_double).performClick();
        // 500 ms lets the picture viewer's fragment be added before it is looked up.
        Screens.run(500);
        assertNotNull(fragment((FragmentActivity) main, ShowPicDialog.class));

        // newest first: the other user's post is row 0
        row(feed, 0, R.id.iv_love).performClick();
        Screens.run(1000);
        // The count shown under the like button goes from empty to 1.
        assertEquals("1", ((TextView) row(feed, 0, R.id.tv_love)).getText().toString());
        synchronized (store) {
            assertTrue(otherPost.lovers.contains(me.uid));
        }

        // The refresh is started with a null argument, then the feed reloads from the server.
        feed.onRefresh(null);
        Screens.run(1500);
        // After the reload the count is still 1, so the like came from the server, not only from
        // the row's local state.
        assertEquals("1", ((TextView) row(feed, 0, R.id.tv_love)).getText().toString());
    }

    @Test
    public void likesOnTwoPostsTappedBeforeTheRepliesBothCount() throws Exception {
        Activity main = Screens.launch(4000, 1500);
        GroundAFragment feed = fragment((FragmentActivity) main, GroundAFragment.class);
        // Both likes are tapped before any Screens.run, so both requests are out at once and both
        // replies arrive afterwards.
        row(feed, 0, R.id.iv_love).performClick();
        row(feed, 1, R.id.iv_love).performClick();
        Screens.run(1000);
        assertEquals("1", ((TextView) row(feed, 0, R.id.tv_love)).getText().toString());
        // Each row shows 1, so neither reply overwrote the other row's count.
        assertEquals("1", ((TextView) row(feed, 1, R.id.tv_love)).getText().toString());
    }

    @Test
    public void followingTheAuthorFromTheFeedTurnsTheButtonIntoAChat() throws Exception {
        Activity main = Screens.launch(4000, 1500);
        GroundAFragment feed = fragment((FragmentActivity) main, GroundAFragment.class);
        // Before a follow the button reads 结缘.
        assertEquals("结缘", ((TextView) row(feed, 0, R.id.tv_follow)).getText().toString());

        row(feed, 0, R.id.tv_follow).performClick();
        Screens.run(1000);
        synchronized (store) {
            assertTrue(store.follows(me.uid, other.uid));
        }
        // After the follow the same button reads 私聊.
        assertEquals("私聊", ((TextView) row(feed, 0, R.id.tv_follow)).getText().toString());

        // now the button starts a chat with the author's chat account
        row(feed, 0, R.id.tv_follow).performClick();
        Screens.run(1000);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened for the author's chat account, passed as the extra wy_uid.
        assertEquals(other.neteaseAccessId, chat.getStringExtra("wy_uid"));
    }

    @Test
    public void blockingTheAuthorFromTheirPageTakesTheirPostsOutOfTheFeed() throws Exception {
        Activity main = Screens.launch(4000, 1500);
        GroundAFragment feed = fragment((FragmentActivity) main, GroundAFragment.class);
        // The author's avatar opens their NewUserInfoActivity page.
        row(feed, 0, R.id.iv_head).performClick();
        NewUserInfoActivity page = (NewUserInfoActivity) opened(main);
        page.findViewById(R.id.iv_more).performClick();
        Screens.run(500);
        GdUserMore2Dialog more = fragment(page, GdUserMore2Dialog.class);
        // The block entry of the more dialog opens a confirmation dialog, which must be confirmed
        // before anything is sent.
        more.getView().findViewById(R.id.ll_dialog_black).performClick();
        Screens.run(500);
        BaseNoContentDialog confirm = fragment(page, BaseNoContentDialog.class);
        confirm.getView().findViewById(R.id.tv_dialog_confirm).performClick();
        Screens.run(1000);
        // The author's page closes itself once the block is done.
        assertTrue(page.isFinishing());
        synchronized (store) {
            assertTrue(me.blocked.containsKey(other.uid));
        }
        feed.onRefresh(null);
        Screens.run(1500);
        // After a reload the blocked author's post is gone, and the user's own post stays.
        assertNull(text(feed.getView(), "今天的晚霞很好看"));
        assertNotNull(text(feed.getView(), "我的第一条动态"));
    }
}
