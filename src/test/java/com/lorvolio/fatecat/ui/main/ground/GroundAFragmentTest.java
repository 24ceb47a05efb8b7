package com.lorvolio.fatecat.ui.main.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvolio.fatecat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import launch.Screens;

/** Job 3: the ground feed from the start: posts by two users, a like that stays, a follow. */
@RunWith(RobolectricTestRunner.class)
public class GroundAFragmentTest extends GroundTestBase {

    @Test
    public void feedListsBothUsersPostsAndALikeStaysAfterARefresh() throws Exception {
        Activity main = startMain();
        GroundAFragment feed = fragment((FragmentActivity) main, GroundAFragment.class);
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.contains("今天的晚霞很好看"));
        assertTrue(texts.toString(), texts.contains("我的第一条动态"));
        assertTrue(texts.toString(), texts.contains("小橘"));

        // newest first: the other user's post is row 0
        row(feed, 0, R.id.iv_love).performClick();
        Screens.run(1000);
        assertEquals("1", ((TextView) row(feed, 0, R.id.tv_love)).getText().toString());
        synchronized (store) {
            assertTrue(otherPost.lovers.contains(me.uid));
        }

        feed.onRefresh(null);
        Screens.run(1500);
        assertEquals("1", ((TextView) row(feed, 0, R.id.tv_love)).getText().toString());
    }

    @Test
    public void followingTheAuthorFromTheFeedMakesTheButtonAChat() throws Exception {
        Activity main = startMain();
        GroundAFragment feed = fragment((FragmentActivity) main, GroundAFragment.class);
        assertEquals("结缘", ((TextView) row(feed, 0, R.id.tv_follow)).getText().toString());

        row(feed, 0, R.id.tv_follow).performClick();
        Screens.run(1000);
        synchronized (store) {
            assertTrue(store.follows(me.uid, other.uid));
        }
        assertEquals("私聊", ((TextView) row(feed, 0, R.id.tv_follow)).getText().toString());
    }
}
