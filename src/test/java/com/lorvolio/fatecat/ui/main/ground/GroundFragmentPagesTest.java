/*
 * Runs the follow feed and the discover feed, reached as pages of GroundFragment's TabLayout. It
 * uses the data and helpers of GroundTestBase. The page helper picks a tab by its title, and each
 * test taps rows, then checks the store under its lock or reloads with onRefresh(null). The feeds
 * are checked for recommendations before and after a follow, a like whose reply is left unread
 * across a refresh, author age and city, a like taken back, and "不喜欢作者".
 */
package com.lorvolio.fatecat.ui.main.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.dialog.GdMoreDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launch.Screens;

/** The older feeds, joined as pages of the ground tab: the follow feed and the feed with its authors' age and city, likes and "not interested". */
@RunWith(RobolectricTestRunner.class)
public class GroundFragmentPagesTest extends GroundTestBase {

    /**
     * Selects every tab whose text equals title, waits 1500 ms for the page to load, then looks up
     * cls among the activity's fragments.
     */
    private <T extends Fragment> T page(Activity main, String title, Class<T> cls) {
        GroundFragment ground = fragment((FragmentActivity) main, GroundFragment.class);
        TabLayout tabs = ground.getView().findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getText returns a CharSequence, possibly null, so String.valueOf is used to compare
            // it as a String.
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        Screens.run(1500);
        return fragment((FragmentActivity) main, cls);
    }

    @Test
    public void followFeedRecommendsUntilAFollowThenShowsTheFollowedUsersPosts() throws Exception {
        Activity main = Screens.launch(4000, 1500);
        AFragment follows = page(main, "结缘", AFragment.class);
        View noMatch = follows.getView().findViewById(R.id.tv_no_match);
        // With no follows yet, the no-match notice shows, and the other user's post is still
        // offered below it.
        assertTrue(noMatch.isShown());
        assertNotNull(text(follows.getView(), "今天的晚霞很好看"));

        // In this feed, the row's related button is what sends the follow.
        row(follows, 0, R.id.tv_gd_item_related).performClick();
        Screens.run(1500);
        synchronized (store) {
            assertTrue(store.follows(me.uid, other.uid));
        }
        // Once a follow exists the notice is hidden, and the followed user's post is listed.
        assertFalse(noMatch.isShown());
        assertNotNull(text(follows.getView(), "今天的晚霞很好看"));
    }

    @Test
    public void aLikeWhoseReplyComesAfterAPullToRefreshLeavesTheFeedWhole() throws Exception {
        Activity main = Screens.launch(4000, 1500);
        BFragment feed = page(main, "发现", BFragment.class);
        row(feed, 0, R.id.iv_item_loves).performClick();
        // A real sleep, not Screens.run, so the reply arrives while the main looper does not run,
        // and the refresh starts before the like's callback is handled.
        Thread.sleep(500); // the like's reply comes, still unread
        feed.onRefresh(null);
        Screens.run(1500);
        // Both posts must still be listed after the late reply is handled.
        assertNotNull(text(feed.getView(), "今天的晚霞很好看"));
        assertNotNull(text(feed.getView(), "我的第一条动态"));
    }

    @Test
    public void dislikingAnAuthorTakesTheirPostsOutOfTheFeed() throws Exception {
        Activity main = Screens.launch(4000, 1500);
        BFragment feed = page(main, "发现", BFragment.class);
        // a row shows its author's age and city from the profile
        int age = java.time.Period.between(java.time.LocalDate.of(2000, 1, 1), java.time.LocalDate.now()).getYears();
        assertEquals(age + " · 双子座", ((TextView) row(feed, 1, R.id.tv_item_age)).getText().toString());
        // Only the city ending is checked, because the part before " · " may vary.
        assertTrue(((TextView) row(feed, 1, R.id.tv_item_location)).getText().toString().endsWith(" · 杭州市"));
        // a like, taken back, says so
        for (int i = 0; i < 2; i++) {
            row(feed, 0, R.id.iv_item_loves).performClick();
            Screens.run(1000);
        }
        assertEquals("已取消点赞", ShadowToast.getTextOfLatestToast());
        // More, then the unlike entry, then the 不喜欢作者 choice found by its text in the same
        // dialog's window.
        row(feed, 0, R.id.tv_gd_item_more).performClick();
        Screens.run(500);
        GdMoreDialog more = fragment(feed.getActivity(), GdMoreDialog.class);
        more.getView().findViewById(R.id.ll_dialog_unlike).performClick();
        Screens.run(500);
        text(more.getDialog().getWindow().getDecorView(), "不喜欢作者").performClick();
        Screens.run(1000);

        feed.onRefresh(null);
        Screens.run(1500);
        // After a reload the disliked author's post is gone, and the user's own post stays.
        assertNull(text(feed.getView(), "今天的晚霞很好看"));
        assertNotNull(text(feed.getView(), "我的第一条动态"));
    }
}
