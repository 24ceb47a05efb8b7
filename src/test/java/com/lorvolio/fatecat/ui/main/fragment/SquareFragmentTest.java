/*
 * Runs the works square end to end under Robolectric against a BackendServer started for each
 * test, seeded with two video works by a user of another device. The second work carries a
 * 2-second limit and a notice, and its video gets media info so the player can prepare it. Tests
 * reach the square either by starting MainPageActivity directly or from the launcher through
 * Screens. They search and check the kept SearchKey history, meet the limit as a non-member,
 * comment as a member, or open the video screen for an unknown work id. Each tap is followed by a
 * Screens.run call before its effect is read.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.entity.SearchKey;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.activity.VideoPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;
import standin.backend.WorksEndpoints;

/** The older square lists works, a search finds them and is kept in the history, and a video work plays in its screen. */
@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server and
     * store.
     */
    private final BackendServer backend = new BackendServer();
    /**
     * Kept so setup can set its limit and notice, and so its video address can be given to
     * ShadowMediaPlayer.
     */
    private WorksEndpoints.Work night;

    @Before
    public void startBackend() throws Exception {
        // The returned base is the server's root, which both works' cover and video addresses are
        // built from.
        String base = backend.start();
        User author;
        // Every read or change of the store in these tests holds its monitor;
        // GroundInfoActivityTest relies on replies waiting while it is held.
        synchronized (backend.store()) {
            // A user keyed by a device id other than the app's, so neither work belongs to the
            // device under test.
            author = backend.store().userFor("another-device", null);
        }
        synchronized (backend.store()) {
            backend.works.addVideo("1", author.uid, "海边的日落", base + "/files/splash.png", base + "/files/splash.png", 5);
            // Added after the sunset work; openNewestWork expects this one at adapter position 0,
            // so the square lists the newest first.
            night = backend.works.addVideo("2", author.uid, "城市夜景", base + "/files/splash.png", base + "/files/splash.png", 5);
            // Per the test's own comment, limit is the trial length in seconds, so a non-member's
            // video stops after 2 s.
            night.limit = 2;
            night.notice = "开通VIP观看完整作品";
        }
        // the player stand-in's MediaPlayer: the video lasts 5 s and takes 0.1 s to prepare
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(night.video), new ShadowMediaPlayer.MediaInfo(5000, 100));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Starts MainPageActivity directly, not through the launcher, so no splash wait is needed; it
     * waits 1000 then 1500 so the list has loaded before it is returned.
     */
    private static Activity openSquare() throws Exception {
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        Screens.run(1000);
        Screens.tab(main, "作品").performClick();
        Screens.run(1500);
        return main;
    }

    @Test
    public void listsWorksAndKeepsWhatWasSearched() throws Exception {
        Activity main = openSquare();
        RecyclerView square = main.findViewById(R.id.home_square_rv);
        // Both seeded works are listed.
        assertEquals(2, square.getAdapter().getItemCount());

        main.findViewById(R.id.square_ll_search).performClick();
        Screens.run(1000);
        EditText search = main.findViewById(R.id.search_index_et_search);
        search.setText("日落");
        Screens.run(1000);
        // Sent through onEditorAction with IME_ACTION_SEARCH, as the keyboard's search key would,
        // because the screen has no search button to click.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.run(1500);
        RecyclerView results = main.findViewById(R.id.search_res_rv);
        // Only 海边的日落 contains 日落, so exactly one result.
        assertEquals(1, results.getAdapter().getItemCount());
        List<SearchKey> kept = AiShareApplication.getAiShareAppInstance().getDaoSession().getSearchKeyDao().loadAll();
        // The newest keyword is taken as the last row loadAll returns.
        assertEquals("日落", kept.get(kept.size() - 1).getKeyword());

        // the next start shows the kept word among the search history
        main.finish();
        // A second main page is built after the first is finished; the word must come back from
        // the database, not from the old screen.
        Activity again = openSquare();
        again.findViewById(R.id.square_ll_search).performClick();
        Screens.run(1500);
        assertTrue(Screens.texts(again).toString(), Screens.texts(again).contains("日落"));
    }

    /** From the launcher to the square (tab 作品), whose newest work (城市夜景) opens its video screen. */
    private static Activity openNewestWork() throws Exception {
        // Goes through the launcher, unlike openSquare, so the app starts as a user would start
        // it.
        Activity main = Screens.launch(4000, 1000);
        Screens.tab(main, "作品").performClick();
        Screens.run(1500);
        RecyclerView square = main.findViewById(R.id.home_square_rv);
        // Position 0 is the newest work, 城市夜景, seeded as id 2.
        square.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_sq_article_jump).performClick();
        // The activity that main started, which must be the video screen.
        Activity video = Screens.next(main);
        Screens.run(1000);
        assertTrue(video instanceof VideoPlayActivity);
        assertTrue(Screens.texts(video).toString(), Screens.texts(video).contains("城市夜景"));
        return video;
    }

    private static String vipNotice() {
        // Reads the notice from whichever dialog was shown last, so each call reflects the most
        // recent VIP offer.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.order_vip_tv_notice)).getText().toString();
    }

    @Test
    public void aNonMemberMeetsTheVipLimitOfAVideoWork() throws Exception {
        Activity video = openNewestWork();
        // the trial (the work's limit, 2 s) ends the video and offers the VIP with the work's notice
        Screens.run(3000);
        // 3000 ms passes the 2 s limit, so the trial-ended text must be showing.
        assertTrue(Screens.texts(video).contains("试看已结束，开通VIP观看完整视频"));
        assertEquals("开通VIP观看完整作品", vipNotice());
        // For a non-member, the comment button also opens a VIP dialog, with its own notice.
        video.findViewById(R.id.video_play_iv_comment).performClick();
        assertEquals("开通VIP才可以评论哟", vipNotice());
    }

    /** A work removed since the square listed it: its screen's author opens no page. */
    @Test
    public void theAuthorOfAWorkThatIsGoneOpensNoPage() throws Exception {
        Bundle value = new Bundle();
        // 999999 matches neither seeded id ("1" or "2"), so the screen loads a work that does not
        // exist.
        value.putString("wid", "999999");
        // The work id travels as "wid" inside a Bundle stored under the extra "value".
        FragmentActivity video = (FragmentActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("value", value));
        Screens.run(1000);
        video.findViewById(R.id.video_play_rel_pic).performClick();
        Screens.run(500);
        // Tapping the author's picture must add no UserDetailFragment.
        assertNull(Screens.fragment(video.getSupportFragmentManager(), UserDetailFragment.class));
    }

    @Test
    public void aMemberCommentsOnAVideoWork() throws Exception {
        synchronized (backend.store()) {
            // Makes the app's own device user a member: level 1 and a VIP expiry 86400000 ms, one
            // day, from now.
            User me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
            me.level = 1;
            me.vipExpire = System.currentTimeMillis() + 86400000L;
        }
        Activity video = openNewestWork();
        video.findViewById(R.id.video_play_iv_comment).performClick();
        // The comment button opens the comment dialog, which is now the latest dialog.
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.dialog_comment_et)).setText("夜色真美");
        comment.findViewById(R.id.dialog_comment_tv_send).performClick();
        Screens.run(1500);
        // the comment list asked anew shows it over the video
        assertTrue(Screens.texts(video).toString(), Screens.texts(video).contains("夜色真美"));
        // 5000 ms covers the whole 5 s video and far exceeds the 2 s limit, yet no trial-ended
        // text appears for a member.
        Screens.run(5000);
        assertFalse(Screens.texts(video).contains("试看已结束，开通VIP观看完整视频"));
    }
}
