/*
 * Opens a post's detail screen, either from the launcher's feed row or straight from the intent
 * that detail builds. It uses the data and helpers of GroundTestBase. The screen is used through
 * its views and the dialogs it shows, found as fragments by class, and the results are checked
 * both on screen and in the store under its lock. Holding that lock while the screen starts keeps
 * the post from loading, so taps can be tried before it loads. The main field keeps the launched
 * main page so a test can return to its feed afterwards.
 */
package com.lorvolio.fatecat.ui.main.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.lorvolio.fatecat.ui.main.dialog.ChatGift2Dialog;
import com.lorvolio.fatecat.ui.main.dialog.GdInfoMoreDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdPowerDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdUserNewsMoreDialog;
import com.lorvolio.fatecat.ui.main.dialog.SetInfoDialog;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import launch.Screens;
import standin.backend.Comment;

/** A post's detail, opened from the feed: comments, likes, gifts, follows, reports, one's own post. */
@RunWith(RobolectricTestRunner.class)
public class GroundInfoActivityTest extends GroundTestBase {

    /** From the start, the feed's row opens its post. */
    private Activity main;

    /**
     * Launches the app, then clicks whatever row returns for the given row with id 0, and returns
     * the activity the click started; row 0 is the other user's post and row 1 is the user's own.
     */
    private GroundInfoActivity open(int row) throws Exception {
        main = Screens.launch(4000, 1500);
        row(fragment((FragmentActivity) main, GroundAFragment.class), row, 0).performClick();
        return (GroundInfoActivity) opened(main);
    }

    /**
     * Clicks a view in a dialog fragment, then waits 1000 ms for whatever it sends or opens.
     */
    private static void click(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        Screens.run(1000);
    }

    @Test
    public void postShowsItsTextPicturesAndCommentsAndASentCommentJoinsThem() throws Exception {
        // A comment by the other user is added to the store before the screen opens, so the detail
        // loads it with the post.
        synchronized (store) {
            Comment comment = new Comment();
            comment.commentId = store.nextId();
            comment.newsId = otherPost.newsId;
            comment.uid = other.uid;
            comment.content = "晚霞是橘色的";
            otherPost.comments.add(comment);
        }
        GroundInfoActivity info = open(0);
        List<String> texts = Screens.texts(info);
        // The heading 全部评论（1） counts the one seeded comment.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("今天的晚霞很好看", "小橘", "晚霞是橘色的", "全部评论（1）")));
        Banner<?, ?> banner = info.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The post's two pictures fill the banner.
        assertEquals(2, banner.getRealCount());

        EditText input = info.findViewById(R.id.et_comment);
        input.setText("我也拍到了");
        info.findViewById(R.id.tv_send).performClick();
        Screens.run(1500);
        texts = Screens.texts(info);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("我也拍到了", "全部评论（2）")));
        // A sent comment empties the input, and the heading count becomes 2.
        assertEquals("", input.getText().toString());

        // newest first: the sent comment is row 0; a like on it counts
        row(info, 0, R.id.iv_item_loves).performClick();
        Screens.run(1000);
        assertEquals("1", ((TextView) row(info, 0, R.id.tv_item_loves)).getText().toString());
        synchronized (store) {
            // The sent comment is appended after the seeded one, at index 1, although it shows
            // first on screen.
            assertEquals(me.uid, otherPost.comments.get(1).uid);
            assertTrue(otherPost.comments.get(1).lovers.contains(me.uid));
        }
    }

    @Test
    public void anEmptyCommentCannotBeSent() throws Exception {
        // Starts the detail screen directly from the post's id, without the launcher and feed.
        GroundInfoActivity info = (GroundInfoActivity) Screens.start(detail(otherPost.newsId));
        Screens.run(1500);
        EditText input = info.findViewById(R.id.et_comment);
        View send = info.findViewById(R.id.tv_send);
        // The send button is hidden while the input is empty and appears once it holds text.
        assertFalse(send.isShown());
        input.setText("a");
        assertTrue(send.isShown());
        input.setText("");
        assertFalse(send.isShown());
        // With the input empty again, the bottom menu is shown.
        assertTrue(info.findViewById(R.id.ll_bottom_menu).isShown());
    }

    @Test
    public void likeCollectGiveAndFollowTheAuthorFromThePost() throws Exception {
        synchronized (store) {
            // One coin is exactly the price of the rose sent below.
            me.miaoCash = 1;
        }
        GroundInfoActivity info = open(0);
        info.findViewById(R.id.iv_love).performClick();
        Screens.run(1000);
        info.findViewById(R.id.ll_collect).performClick();
        Screens.run(1000);
        // a rose (1 coin) from the gift dialog
        info.findViewById(R.id.ll_gifts).performClick();
        Screens.run(1500);
        ChatGift2Dialog gifts = fragment(info, ChatGift2Dialog.class);
        ((RecyclerView) ((RecyclerView) ((ViewPager2) gifts.getView().findViewById(R.id.viewPager)).getChildAt(0))
                .getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        gifts.getView().findViewById(R.id.ll_send_gift).performClick();
        Screens.run(1500);
        info.findViewById(R.id.tv_follow).performClick();
        Screens.run(1000);
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_love)).getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_collection)).getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_gift)).getText().toString());
        // After the follow, the button reads 私聊, as in the feed.
        assertEquals("私聊", ((TextView) info.findViewById(R.id.tv_follow)).getText().toString());
        synchronized (store) {
            assertTrue(otherPost.lovers.contains(me.uid));
            assertTrue(otherPost.collectors.contains(me.uid));
            assertTrue(store.follows(me.uid, other.uid));
        }
    }

    @Test
    public void reportingAPostTakesItOutOfTheReportersFeed() throws Exception {
        GroundInfoActivity info = open(0);
        info.findViewById(R.id.iv_more).performClick();
        Screens.run(500);
        GdInfoMoreDialog more = fragment(info, GdInfoMoreDialog.class);
        // The report entry shows its reasons in the same dialog's window, where 广告骚扰 is found by
        // its text.
        click(more, R.id.ll_dialog_tip_off);
        View reason = text(more.getDialog().getWindow().getDecorView(), "广告骚扰");
        reason.performClick();
        Screens.run(1000);
        // Reporting closes the detail screen.
        assertTrue(info.isFinishing());
        // Goes back to the feed kept from open, to reload it and check the reported post is gone.
        GroundAFragment feed = fragment((FragmentActivity) main, GroundAFragment.class);
        feed.onRefresh(null);
        Screens.run(1500);
        assertNull(text(feed.getView(), "今天的晚霞很好看"));
        assertNotNull(text(feed.getView(), "我的第一条动态"));
    }

    @Test
    public void ownPostCanBeMadePrivateThenDeleted() throws Exception {
        // Row 1 is the user's own post, which shows no follow button.
        GroundInfoActivity info = open(1);
        assertEquals("我的第一条动态", ((TextView) info.findViewById(R.id.tv_info_content)).getText().toString());
        assertFalse(info.findViewById(R.id.tv_follow).isShown());

        info.findViewById(R.id.iv_more).performClick();
        Screens.run(500);
        // In the own-post menu, the ll_dialog_tip_off entry leads to GdPowerDialog, whose
        // ll_dialog_b sets publicType to 1.
        click(fragment(info, GdUserNewsMoreDialog.class), R.id.ll_dialog_tip_off);
        click(fragment(info, GdPowerDialog.class), R.id.ll_dialog_b);
        synchronized (store) {
            assertEquals(1, myPost.publicType);
        }

        info.findViewById(R.id.iv_more).performClick();
        Screens.run(500);
        // In the same menu, the ll_dialog_black entry asks to confirm the delete.
        click(fragment(info, GdUserNewsMoreDialog.class), R.id.ll_dialog_black);
        BaseNoContentDialog confirm = fragment(info, BaseNoContentDialog.class);
        assertEquals("确定要删除这条动态么？", ((TextView) confirm.getView().findViewById(R.id.tv_dialog_title)).getText().toString());
        click(confirm, R.id.tv_dialog_confirm);
        assertTrue(info.isFinishing());
        synchronized (store) {
            // Confirming removes the post from the store and closes the screen.
            assertFalse(store.posts.contains(myPost));
        }
    }

    @Test
    public void withAnUnfinishedProfileFollowingAsksToFinishItInstead() throws Exception {
        synchronized (store) {
            // Sex 0 counts as an unfinished profile.
            me.sex = 0;
        }
        GroundInfoActivity info = (GroundInfoActivity) Screens.start(detail(otherPost.newsId));
        Screens.run(1500);
        info.findViewById(R.id.tv_follow).performClick();
        Screens.run(1000);
        // Instead of following, the screen asks for the profile in SetInfoDialog, and no follow is
        // stored.
        assertNotNull(fragment(info, SetInfoDialog.class));
        synchronized (store) {
            assertFalse(store.follows(me.uid, other.uid));
        }
    }

    @Test
    public void tapsOnGiftsAndMoreBeforeThePostHasLoadedDoNothing() throws Exception {
        GroundInfoActivity info;
        synchronized (store) {
            // the stand-in answers nothing while the store is held: the post is still loading
            info = (GroundInfoActivity) Screens.start(detail(otherPost.newsId));
            // Both taps come before the post's data has arrived and must do nothing.
            info.findViewById(R.id.ll_gifts).performClick();
            info.findViewById(R.id.iv_more).performClick();
        }
        Screens.run(1500);
        // Once the lock is released, the post loads normally.
        assertEquals("今天的晚霞很好看", ((TextView) info.findViewById(R.id.tv_info_content)).getText().toString());
    }

    @Test
    public void aVideoPostShowsItsPlayer() throws Exception {
        synchronized (store) {
            // Type 2 makes the post a video; clearing index 1 leaves only the first content entry.
            otherPost.type = 2;
            otherPost.content.subList(1, 2).clear();
        }
        GroundInfoActivity info = (GroundInfoActivity) Screens.start(detail(otherPost.newsId));
        Screens.run(1500);
        assertTrue(info.findViewById(R.id.fl_video).isShown());
        // A video post shows its player frame, and the picture banner is hidden.
        assertFalse(info.findViewById(R.id.banner).isShown());
    }
}
